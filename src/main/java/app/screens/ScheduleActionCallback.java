/*
 * Calls one of four UiComponents composables again, chosen by kind: textButton, settingRow,
 * topBar, or selectableRow for any other value. The second and third constructors fix kinds 1 and
 * 2 with typed parameters, while the first stores whatever kind it receives. Every branch builds
 * its flags from count1 and forwards count2. The text, flag and source fields are shared by all
 * branches, while value and callback hold types that differ per branch.
 */
package app.screens;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScheduleActionCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            case 0:
                // count1 | 1 turns on the lowest bit before updateChangedFlags, so 6 becomes 7. count2 is
                // passed through untouched.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.count1 | 1);
                UiComponents.textButton(this.text, (Modifier)this.value, this.flag, this.source, (Function0)(Function0)this.callback, (Composer)composer, $changed, this.count2);
                return Unit.INSTANCE;

            case 1:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.count1 | 1);
                // This branch needs a Function1 callback and a String value, and the constructor that
                // sets kind 1 enforces both types.
                UiComponents.settingRow(this.source, this.text, (String)this.value, this.flag, (Function1)this.callback, (Composer)composer, $changed2, this.count2);
                return Unit.INSTANCE;

            case 2:
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.count1 | 1);
                // Both callback and value are used as Function0 here.
                UiComponents.topBar(this.text, this.source, (Function0)(Function0)this.callback, this.flag, (Function0)(Function0)this.value, (Composer)composer, $changed3, this.count2);
                return Unit.INSTANCE;

            // Any kind other than 0, 1 or 2 lands here, negative values included. value must be a
            // String and callback a Function0.
            default:
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.count1 | 1);
                UiComponents.selectableRow(this.text, (String)this.value, this.flag, this.source, (Function0)(Function0)this.callback, (Composer)composer, $changed4, this.count2);
                return Unit.INSTANCE;
        }
    }
    public final ImageVector source;
    public final boolean flag;
    /**
     * callback holds a Function1 when built by the kind 1 constructor and a Function0 otherwise.
     */
    public final kotlin.Function callback;
    /**
     * value is untyped: a Modifier for textButton, a String for settingRow and selectableRow, and
     * a Function0 for topBar.
     */
    public final Object value;
    /**
     * count1 feeds the changed flags; count2 is passed through as the final argument.
     */
    public final int count1;
    public final int count2;
    public final int kind;
    public final java.lang.String text;

    /**
     * Kind is set explicitly here. value must be an Modifier for kind 0 and a String for kind 3 or
     * above.
     */
    public ScheduleActionCallback(String text, Object value, boolean flag, ImageVector source, Function0 callback, int count1, int count2, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.flag = flag;
        this.source = source;
        this.callback = callback;
        this.count1 = count1;
        this.count2 = count2;
    }

    /**
     * Fixes kind 1 and stores action1, a Function1, in callback, matching the cast in settingRow's
     * branch.
     */
    public ScheduleActionCallback(ImageVector iconPainter, String text, String value, boolean flag, Function1 action1, int count1, int count2) {
        this.kind = 1;
        this.source = iconPainter;
        this.text = text;
        this.value = value;
        this.flag = flag;
        this.callback = action1;
        this.count1 = count1;
        this.count2 = count2;
    }

    /**
     * Fixes kind 2 and stores action in value, which topBar's branch casts back to Function0
     * alongside callback.
     */
    public ScheduleActionCallback(String text, ImageVector source, Function0 callback, boolean flag, Function0 action, int count1, int count2) {
        this.kind = 2;
        this.text = text;
        this.source = source;
        this.callback = callback;
        this.flag = flag;
        this.value = action;
        this.count1 = count1;
        this.count2 = count2;
    }
}
