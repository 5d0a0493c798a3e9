package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Project
import app.screens.currentColors

// The chips of a folder row (ActionHandler kind 8): "all" first, one chip per folder keyed by its
// id, then "new". The row's selection is "all" or a folder id. Only ActionHandler calls these.

/** The first chip, for all folders; selected while the selection is "all". */
@Composable
fun AllListsChip(lists: List<Any>, selected: String) {
    ListChipLabel("Todas", selected == "all")
}

/** One folder's chip; selected while the selection is this folder's id. */
@Composable
fun ListChip(entry: Any, selected: String) {
    val project = entry as Project
    ListChipLabel(project.emoji.let { if (it.isEmpty()) project.name else "$it ${project.name}" }, project.id == selected)
}

/** The last chip, for a new folder. */
@Composable
fun NewListChip() {
    val colors = currentColors()
    Row(
        Modifier.padding(end = 8.dp).clip(RoundedCornerShape(16.dp)).background(colors.surface2)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Add, null, Modifier.size(16.dp), colors.secondary)
        Spacer(Modifier.width(4.dp))
        Text("Nova pasta", color = colors.secondary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun ListChipLabel(label: String, selected: Boolean) {
    val colors = currentColors()
    Text(
        label,
        Modifier.padding(end = 8.dp).clip(RoundedCornerShape(16.dp))
            .background(if (selected) colors.accent.copy(alpha = 0.15f) else colors.surface2)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = if (selected) colors.accent else colors.text,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        maxLines = 1
    )
}
