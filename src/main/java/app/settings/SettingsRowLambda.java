/*
 * Captures every argument of one ComposeUtils.TextInputField call, including two callbacks, a
 * Modifier, two floats and two line limits. It replays that call when invoked as a composable body
 * with a Composer and a changed-flags integer. The integer it receives is unboxed and dropped.
 * What reaches the call is the captured changedBits with its low bit forced on.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.pin.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda implements Function2 {
    public final String label;
    public final Function1 onChange;
    public final String hint;
    public final Modifier icon;
    public final int tint;
    public final boolean enabled;
    public final float startPadding;
    public final float endPadding;
    public final int maxLines;
    public final int minLines;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Arguments map one to one onto fields in the order given. For example, the Modifier becomes
     * icon, and the two floats become startPadding then endPadding.
     */
    public SettingsRowLambda(String str, Function1 action1, String str2, Modifier modifier,
            int i, boolean z, float f, float f2, int i2, int i3,
            Function0 action, int i4, int i5) {
        this.label = str;
        this.onChange = action1;
        this.hint = str2;
        this.icon = modifier;
        this.tint = i;
        this.enabled = z;
        this.startPadding = f;
        this.endPadding = f2;
        this.maxLines = i2;
        this.minLines = i3;
        this.onClick = action;
        this.changedBits = i4;
        this.defaultBits = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The call uses the constructor's argument order, followed by the composer, the updated
        // flags, a literal 0 and then defaultBits.
        ComposeUtils.TextInputField(this.label, this.onChange, this.hint,
                this.icon, this.tint, this.enabled, this.startPadding,
                this.endPadding, this.maxLines, this.minLines, this.onClick,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0,
                this.defaultBits);
        return Unit.INSTANCE;
    }
}
