/*
 * Captures the arguments of one ComposeUtils.LabeledTextField call so that the call can run later
 * as a composable body taking a Composer and a changed-flags integer.
 */
package app.settings;

import app.pin.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FieldRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onValueChange;
    public final String value;
    public final int min;
    public final int changedBits;
    public final int flags;

    public FieldRowLambda(String str, String str2, Function1 action1, String str3,
            int i, int i2, int i3) {
        this.title = str;
        this.subtitle = str2;
        this.onValueChange = action1;
        this.value = str3;
        this.min = i;
        this.changedBits = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is ignored. The stored changedBits is ORed with 1 before
        // updateChangedFlags, so its low bit is always set whatever value was captured. The flags
        // field is passed unchanged as the last argument.
        ComposeUtils.LabeledTextField(this.title, this.subtitle, this.onValueChange, this.value, this.min, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
