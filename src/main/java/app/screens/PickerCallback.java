/*
 * Calls either UiComponents.titleBar or TaskUi.SwipeActions again with two captured flags and two
 * untyped values. The single constructor takes kind as given, so the caller must supply value and
 * value2 of the types the chosen branch casts to. The flags are index with bit 0 set, so 10
 * becomes 11, and both branches forward index2 as the trailing argument.
 */
package app.screens;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.TaskItem;
import app.pin.TaskUi;

/**
 * Kind 0 renders titleBar with a String value and a Function0 value2. Every other kind renders
 * SwipeActions with a TaskItem and a Modifier.
 */
public final class PickerCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            // default is written first, but Java still sends kind 0 to case 0; the order of the
            // labels does not affect matching.
            default:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                TaskUi.SwipeActions((TaskItem)this.value, this.flag1, this.flag2, (Modifier)this.value2, (Composer)composer, $changed, this.index2);
                return Unit.INSTANCE;

            case 0:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                UiComponents.titleBar((String)this.value, this.flag1, this.flag2, (Function0)this.value2, (Composer)composer, $changed2, this.index2);
                return Unit.INSTANCE;
        }
    }
    public final int kind;
    public final boolean flag1;
    public final boolean flag2;
    public final int index;
    public final int index2;
    public final Object value;
    public final Object value2;

    public PickerCallback(Object value, boolean flag1, boolean flag2, Object value2, int index, int index2, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.value2 = value2;
        this.index = index;
        this.index2 = index2;
    }
}
