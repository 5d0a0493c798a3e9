/*
 * Restart bodies that re-invoke a composable with the arguments captured at construction and the
 * composer given to invoke. The changed-flags passed on depend on the form.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.Project;
import app.model.TaskItem;
import app.pin.TaskUi;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.settings.TaskScreensKt;

import java.util.ArrayList;

/**
 * Holds two composable bodies. The constructor sets variant: the TaskItem/Function0 form uses 0 and
 * renders TaskDialog, and the Project/ArrayList form uses 1 and renders FolderItemRow.
 */
public final class SectionContentLambda implements Function2 {
    public final int variant;
    public final Object subject;
    public final Object payload;
    /**
     * For the TaskItem form this holds the changed-flags. For the Project form it is a plain
     * argument forwarded to FolderItemRow.
     */
    public final int number;
    public final boolean flag;

    public SectionContentLambda(TaskItem taskItem, boolean z, Function0 action, int i) {
        this.variant = 0;
        this.subject = taskItem;
        this.flag = z;
        this.payload = action;
        this.number = i;
    }

    public SectionContentLambda(Project project, ArrayList arrayList, int i, boolean z, int i2) {
        this.variant = 1;
        this.subject = project;
        this.payload = arrayList;
        this.number = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // The TaskItem form ORs 1 into the stored flags, for example 4 becomes 5, before
                // updateChangedFlags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                TaskUi.TaskDialog((TaskItem) this.subject, this.flag, (Function0) this.payload, (Composer) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // The Project form always passes updateChangedFlags(1), because number here is
                // FolderItemRow's own argument and not a flags value.
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                TaskScreensKt.FolderItemRow((Project) this.subject, (ArrayList) this.payload, this.number, this.flag, (Composer) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
