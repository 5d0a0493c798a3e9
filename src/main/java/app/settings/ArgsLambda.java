/*
 * Wraps one of two UI calls as a two-argument callback that takes a Compose Composer as its first
 * argument. Mode 0 draws a bar chart from a title and two lists. Any other mode shows a
 * confirmation dialog for a project. Each constructor fixes the mode and fills the shared subject,
 * primaryArg and secondaryArg fields, and invoke casts them back to that constructor's types, so
 * fields and mode must stay matched. The second argument is ignored and the result is always Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.Project;
import app.pin.TaskUi2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;

public final /* synthetic */ class ArgsLambda implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object subject;
    public final /* synthetic */ Object primaryArg;
    public final /* synthetic */ Object secondaryArg;
    public final /* synthetic */ int value;

    /**
     * Mode 0: the trailing int is not stored, and value becomes the chart's int argument.
     */
    public /* synthetic */ ArgsLambda(String title, ArrayList primaryList, ArrayList secondaryList, int value, int unused) {
        this.mode = 0;
        this.subject = title;
        this.primaryArg = primaryList;
        this.secondaryArg = secondaryList;
        this.value = value;
    }

    /**
     * Mode 1: value is not a dialog argument here; invoke ORs it with 1 and passes the result
     * through updateChangedFlags as the dialog's flags.
     */
    public /* synthetic */ ArgsLambda(Project project, Function0 action, Function0 secondAction, int value) {
        this.mode = 1;
        this.subject = project;
        this.primaryArg = action;
        this.secondaryArg = secondAction;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
        Unit unitValue = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Unlike the dialog branch, these flags come from a fixed 7, not from any stored
                // field.
                int chartFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                AppScreens.drawBarChart((String) this.subject, (ArrayList) this.primaryArg, (ArrayList) this.secondaryArg, this.value, composer, chartFlags);
                return unitValue;
            default:
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                TaskUi2.ConfirmDialog((Project) this.subject, (Function0) this.primaryArg, (Function0) this.secondaryArg, composer, dialogFlags);
                return unitValue;
        }
    }
}
