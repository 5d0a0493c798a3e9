/*
 * Draws one clickable row: a tinted icon, a text column and an optional trailing slot inside a
 * full-width padded Row. The text colors come from currentColors(), so the row follows the active
 * theme.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.currentColors

/**
 * One line of the task page (repeat, shared with, deadline, reminders, labels): icon in [tint],
 * the text, an optional second line, and an optional trailing slot (avatars). [highlighted] tints
 * the row's background.
 */
@Composable
fun DetailRow(
    icon: ImageVector,
    tint: Color,
    text: String,
    subtitle: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    highlighted: Boolean = false,
    onClick: () -> Unit,
) {
    val colors = currentColors()
    // Background and clickable come before padding, so the highlight and the touch target cover
    // the whole padded row, not only its content.
    Row(
        Modifier.fillMaxWidth()
            .background(if (highlighted) tint.copy(alpha = 0.08f) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description leaves the icon silent; screen readers get the row's text.
        Icon(icon, null, Modifier.size(20.dp), tint)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text whatever width the icon and the trailing slot leave, which
        // pushes the slot to the row's end.
        Column(Modifier.weight(1f)) {
            Text(text, color = colors.text, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            // The second line is added only when a subtitle is passed.
            if (subtitle != null) Text(subtitle, color = colors.secondary, fontSize = 12.sp)
        }
        if (trailing != null) trailing()
    }
}
