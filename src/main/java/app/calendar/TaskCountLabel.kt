/*
 * Renders a task-count caption such as "1 tarefa" or "3 tarefas" in the theme's secondary colour
 * at 13 sp, with padding at start, top and bottom.
 */
package app.calendar

import adapters.Material3
import adapters.UiUnits
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.AppTheme

class TaskCountLabel(
    val count: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // The composer is the second argument and the mask the third. The first argument is never
        // read.
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only a count of exactly 1 takes the singular, so 0 gives "0 tarefas", and a negative
            // count also takes the plural.
            val label = "$count " + if (count == 1) "tarefa" else "tarefas"
            val color = AppTheme.colors(composer).secondary.value.toLong()
            val fontSize = UiUnits.sp(13)
            Material3.Text(
                label,
                Modifier.padding(start = 18f.dp, top = 2f.dp, bottom = 4f.dp),
                color, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056
            )
        }
    }
}
