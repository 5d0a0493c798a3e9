/*
 * Draws a round toggle whose look depends on two inputs. resolveAccent picks the color from the
 * priority, with the theme's secondary color as the fallback, and the completed flag chooses
 * between an outline and a solid fill with a check.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The round completion mark of a task, ringed in its priority's color (P4 uses the secondary text
 * color); filled with a check once completed. The whole area toggles.
 */
@Composable
fun TaskCheckbox(priority: Int, completed: Boolean, size: Dp, onToggle: () -> Unit) {
    val ring = resolveAccent(priority, currentColors().secondary)
    // The 12 dp padding comes before size, clip and clickable, so it only adds space around the
    // mark and the tap area is the size-wide circle; the click label reads "Reabrir" or "Concluir"
    // depending on the current state.
    Box(
        Modifier.padding(12.dp).size(size).clip(CircleShape)
            .clickable(role = Role.Checkbox, onClickLabel = if (completed) "Reabrir" else "Concluir", onClick = onToggle)
            .then(if (completed) Modifier.background(ring) else Modifier.border(2.dp, ring, CircleShape)),
        contentAlignment = Alignment.Center
    ) {
        // The check is 70% of the mark, so a 20 dp mark gets a 14 dp check.
        if (completed) Icon(Icons.Filled.Check, "Concluída", Modifier.size(size * 0.7f), Color.White)
    }
}
