/*
 * Lays out one informational row in Compose and offers a second entry point for callers that pass
 * a Composer and changed flags explicitly. That entry wraps the composable overload in a lambda
 * and runs it directly on the given composer.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.currentColors

/** Rows that only inform (an icon, a title and a line of text), with no action. */
object InfoRows {
    @Composable
    fun InfoRow(icon: ImageVector, title: String, text: String) {
        val colors = currentColors()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = colors.accent)
            Spacer(Modifier.width(14.dp))
            // weight(1f) makes the text column take the width left after the icon and the spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = colors.text, fontSize = 16.sp)
                Text(text, color = colors.secondary, fontSize = 13.sp)
            }
        }
    }

    /** InfoRow for callers in compiled form, which hand their composer over. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("InfoRowC")
    fun InfoRow(icon: ImageVector, title: String, text: String, composer: Composer, changed: Int) {
        // The lambda is cast to its compiled (Composer, Int) shape so it can run on the caller's
        // composer; the caller's changed value isn't passed on, and the fixed 1 is used instead.
        val content: @Composable () -> Unit = { InfoRow(icon, title, text) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
