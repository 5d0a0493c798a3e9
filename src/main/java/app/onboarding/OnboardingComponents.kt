package app.onboarding

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The sign-up form's pieces in compiled form (they take the composer), for SignUpStepContent2. */
object OnboardingComponents {
    /**
     * The one-line field of the "Complete seu cadastro" form: the same field as [pinInputField],
     * without a length limit. [onImeAction] runs on the keyboard's action key. Bits 5–7 of [default]
     * mean the last three arguments were not given.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        keyboardType: KeyboardType,
        imeAction: ImeAction,
        onImeAction: (() -> Unit)?,
        focusRequester: FocusRequester?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        (TextFieldContent as Any as ComposableLambda).invoke(
            value, onValueChange, placeholder, keyboardType, onImeAction, focusRequester, modifier, composer, 0,
        )
    }
}

private val TextFieldContent: @Composable (String, (String) -> Unit, String, KeyboardType, (() -> Unit)?, FocusRequester?, Modifier?) -> Unit =
    { value, onValueChange, placeholder, keyboardType, onImeAction, focusRequester, modifier ->
        pinInputField(
            value, onValueChange, placeholder, Int.MAX_VALUE, keyboardType, onImeAction ?: {},
            focusRequester ?: remember { FocusRequester() }, modifier ?: Modifier,
        )
    }
