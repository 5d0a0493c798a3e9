/*
 * Stores the arguments of one PinComposablesKt.pinInputField call and replays them when invoke
 * receives a composer as its first argument; the second argument is ignored.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final String value;
    public final int maxLength;
    public final int keyboardType;
    public final Function0 onAction;
    public final FocusRequester style;
    public final Modifier shape;
    public final int changed;
    public final int flags;

    /**
     * changed is ORed with 1 before updateChangedFlags, so 8 becomes 9, while flags passes through
     * unchanged as pinInputField's last argument.
     */
    public TextFieldLambda(String label, Function1 onValueChange, String value, int maxLength, int keyboardType, Function0 onAction, FocusRequester style, Modifier shape, int changed, int flags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.value = value;
        this.maxLength = maxLength;
        this.keyboardType = keyboardType;
        this.onAction = onAction;
        this.style = style;
        this.shape = shape;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Every stored field reaches pinInputField in constructor order, with the composer
        // inserted after shape.
        PinComposablesKt.pinInputField(this.label, this.onValueChange, this.value, this.maxLength, this.keyboardType, this.onAction, this.style, this.shape, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
