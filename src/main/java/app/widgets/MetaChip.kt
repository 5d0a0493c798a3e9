/*
 * Draws a rounded, full-width header chip that is clickable over its whole surface. It holds an
 * icon, a one-line label and up to two trailing marks. The label takes either the tint or the
 * theme text color from currentColors(), and both trailing marks use the theme's secondary color.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.currentColors

/**
 * A full-width chip of the task page's header (folder, schedule): icon and text in [tint]; the text
 * is drawn in the main text color unless [emphasized]. [trailingIcon] follows the text (the folder's
 * drop-down mark); with [onClear] a close mark clears the value.
 */
@Composable
fun MetaChip(
    icon: ImageVector,
    tint: Color,
    label: String,
    emphasized: Boolean,
    trailingIcon: ImageVector? = null,
    onClear: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val colors = currentColors()
    // clip comes before background and clickable, so the 10% tint and the press ripple both follow
    // the 14 dp rounded corners. Padding comes last, so both still cover the full chip.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .background(tint.copy(alpha = 0.10f))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, null, Modifier.size(18.dp), tint)
        Spacer(Modifier.width(8.dp))
        // weight(1f), one line and an ellipsis keep the trailing marks in view however long the
        // label is; a long folder name is cut with "…".
        Text(label, Modifier.weight(1f), color = if (emphasized) tint else colors.text, fontSize = 14.sp,
            maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (trailingIcon != null) Icon(trailingIcon, null, Modifier.size(18.dp), colors.secondary)
        // The close mark has its own clickable, so a tap on it runs onClear instead of the chip's
        // onClick. It is the only icon here with a content description, "Remover".
        if (onClear != null) Icon(Icons.Filled.Close, "Remover", Modifier.size(18.dp).clickable(onClick = onClear), colors.secondary)
    }
}
