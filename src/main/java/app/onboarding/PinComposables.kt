@file:JvmName("PinComposablesKt")

package app.onboarding

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.currentColors
import br.com.zenteria.h6list.R

/**
 * PINs too easy to guess: the sign-up and the PIN change refuse them ("Escolha uma senha menos
 * óbvia"). Repeated digits, straight runs and a few well-known ones.
 */
@JvmField
val commonPins: Set<String> = (0..9).map { "$it".repeat(4) }.toSet() + setOf(
    "0123", "1234", "2345", "3456", "4567", "5678", "6789", "7890",
    "9876", "8765", "7654", "6543", "5432", "4321", "3210", "0987",
    "1212", "1122", "1313", "2020", "2121", "1010", "6969", "2580", "1004", "2000", "1357", "2468",
)

/**
 * Title and optional subtitle at the top of an onboarding or sign-in step. In compiled form (it
 * takes the composer; bit 2 of [default] means no subtitle was given); idiomatic callers hand over
 * `currentComposer`.
 */
@Suppress("UNCHECKED_CAST")
fun titleSection(title: String, subtitle: String?, composer: Composer, changed: Int, default: Int) {
    val sub = if (default and 2 != 0) null else subtitle
    (TitleSectionContent as Any as ComposableLambda).invoke(title, sub, composer, 0)
}

private val TitleSectionContent: @Composable (String, String?) -> Unit = { title, subtitle ->
    val colors = currentColors()
    Column(Modifier.fillMaxWidth().padding(horizontal = 22.dp)) {
        Text(title, color = colors.text, fontSize = 26.sp, fontWeight = FontWeight.Bold, lineHeight = 32.sp)
        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            Text(subtitle, color = colors.secondary, fontSize = 15.sp, lineHeight = 21.sp)
        }
    }
}

/** The app's logo, [size] dp square with rounded corners. */
@Composable
fun showLogo(size: Float, modifier: Modifier) {
    Image(
        painterResource(R.drawable.brand_logo),
        contentDescription = null,
        modifier = modifier.size(size.dp).clip(RoundedCornerShape((size * 0.22f).dp))
    )
}

/**
 * The one-line text field of the sign-in steps (e-mail, name, WhatsApp, code): at most [maxLength]
 * characters, the keyboard of [keyboardType], and [onDone] on the keyboard's action key.
 */
@JvmName("pinInputField")
@Composable
fun pinInputField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    maxLength: Int,
    keyboardType: KeyboardType,
    onDone: () -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() },
    modifier: Modifier = Modifier,
) {
    val colors = currentColors()
    OutlinedTextField(
        value = value,
        // Longer input (typed or pasted) is refused as a whole, so the field keeps its last value.
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        modifier = modifier.fillMaxWidth().padding(top = 6.dp).focusRequester(focusRequester),
        placeholder = { Text(placeholder, color = colors.secondary) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        shape = RoundedCornerShape(16.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colors.text,
            unfocusedTextColor = colors.text,
            focusedContainerColor = colors.surface,
            unfocusedContainerColor = colors.surface,
            focusedBorderColor = colors.accent,
            unfocusedBorderColor = colors.separator,
            cursorColor = colors.accent,
        ),
    )
}
