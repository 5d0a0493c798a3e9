/*
 * Composable adapter that draws TaskScreensKt.TemplateDetailSheet for the stored index and action.
 * Both branches of the kind switch make the same call with the same arguments, so the kind value
 * does not change what is drawn.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ChipSectionContent implements Function2 {

    public final int kind;
    public final int index;
    public final Function0 action;

    public ChipSectionContent(int index, Function0 action, int i2, int kind) {
        this.kind = kind;
        this.index = index;
        this.action = action;
    }

    /**
     * object must be a Composer and object2 a Number. The number is only converted, and the sheet
     * always gets updateChangedFlags(1) as its flags.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TaskScreensKt.TemplateDetailSheet(this.index, this.action, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) object;
                ((Number) object2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TaskScreensKt.TemplateDetailSheet(this.index, this.action, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
