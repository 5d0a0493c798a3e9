/*
 * Draws an option card's body through a function that takes the composer, so compiled-form callers
 * such as ScreenComposable can invoke it directly. invoke passes the option list to the
 * UseCaseCard lambda, which shows the emoji beside the title and description.
 */
package app.onboarding

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.currentColors

/**
 * Body of an option card in compiled form (for ScreenComposable): kind 0 is a use-case card, its
 * option being (key, emoji, title, description).
 */
class OptionContent(private val kind: Int, private val option: List<*>) : (Composer, Int) -> Unit {
    /**
     * A changed value of 0 makes the lambda compare the option itself instead of relying on the
     * caller's flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (UseCaseCard as Any as ComposableLambda).invoke(option, composer, 0)
    }
}

private val UseCaseCard: @Composable (List<*>) -> Unit = { option ->
    val colors = currentColors()
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Index 0, the key, is not shown. Index 1, the emoji, is drawn as large text.
        Text(option[1] as String, fontSize = 28.sp)
        Spacer(Modifier.width(12.dp))
        Column {
            // Indexes 1 to 3 must be Strings. A shorter list or another type throws when the card
            // is composed.
            Text(option[2] as String, color = colors.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(option[3] as String, color = colors.secondary, fontSize = 13.sp)
        }
    }
}
