/*
 * Renders a rounded toolbar pill whose colors all follow the active flag. The icon and the label
 * share one color, and the background is either a faint wash of the tint or the theme's second
 * surface.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A pill of the task page's toolbar: icon and label, tinted with [tint] while [active] (the task
 * has that data), in the secondary color otherwise. [rotation] turns the icon, in degrees.
 */
@Composable
fun ToolChip(label: String, icon: ImageVector, tint: Color, active: Boolean, rotation: Float, onClick: () -> Unit) {
    val colors = currentColors()
    val color = if (active) tint else colors.secondary
    // Clip comes before background and clickable, so the fill and the press feedback both follow
    // the 16 dp rounded corners. Padding comes last, so the padded area is tappable too.
    Row(
        Modifier.clip(RoundedCornerShape(16.dp))
            .background(if (active) tint.copy(alpha = 0.12f) else colors.surface2)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rotation is applied to the icon alone, after it is sized, so the label is never
        // turned; 0f leaves the icon upright.
        Icon(icon, null, Modifier.size(16.dp).rotate(rotation), color)
        Spacer(Modifier.width(6.dp))
        Text(label, color = color, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
