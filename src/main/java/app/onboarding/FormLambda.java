/*
 * Holds every argument of one OnboardingScreens.FormStep call so that the form can be rendered
 * later with the composer given as invoke's first argument.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String value;
    public final String label;
    public final int maxLength;
    public final Function1 keyboardAction;
    public final String errorText;
    public final boolean required;
    public final Function0 onSubmit;
    public final int flags;

    /**
     * flags is FormStep's changed mask. invoke ORs it with 1, so 0 becomes 1 and 4 becomes 5, and
     * no separate default mask is passed.
     */
    public FormLambda(String title, String subtitle, String hint, String value, String label, int maxLength, Function1 keyboardAction, String errorText, boolean required, Function0 onSubmit, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.value = value;
        this.label = label;
        this.maxLength = maxLength;
        this.keyboardAction = keyboardAction;
        this.errorText = errorText;
        this.required = required;
        this.onSubmit = onSubmit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments reach FormStep in constructor order. label, maxLength and keyboardAction are
        // read without "this." but refer to the same fields.
        OnboardingScreens.FormStep(this.title, this.subtitle, this.hint, this.value, label, maxLength, keyboardAction, this.errorText, this.required, this.onSubmit, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
