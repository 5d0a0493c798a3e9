/*
 * Renders one routine template per index as a tappable card: invoke casts its untyped arguments
 * and forwards them to the composable lambda held in row, which calls ItemRow to read
 * routineTemplates[idx] and the current colors.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.themeColorFor
import app.screens.currentColors

/**
 * One row of the routine-templates list. LockDialogLambdas.dialogFooterLambda wraps this object as
 * the items(count) body, so the runtime calls it as (scope, index, composer, changed).
 */
internal object ItemRowContent : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Kept as a composable extension lambda so invoke can call it with the composer and changed
     * flags passed explicitly after the receiver and index.
     */
    private val row: @Composable LazyItemScope.(Int) -> Unit = { ItemRow(it) }

    /**
     * Each argument cast throws ClassCastException if the caller passes other types; the function
     * returns Unit on every successful call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, idx: Any?, composer: Any?, changed: Any?): Any? {
        (row as (LazyItemScope, Int, Composer, Int) -> Unit)(scope as LazyItemScope, idx as Int, composer as Composer, changed as Int)
        return Unit
    }

    @Composable
    fun LazyItemScope.ItemRow(idx: Int) {
        // The index must lie within routineTemplates, otherwise the lookup throws.
        val rt = routineTemplates[idx]; val c = currentColors()
        // remember(idx) keeps one PrefWriterLambda (mode 0, the template preview) per index across
        // recompositions. The outer 16dp padding sits outside the clipped, clickable background.
        // The inner 14dp is inside it.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(20.dp)).background(c.surface)
                .clickable(onClick = remember(idx) { PrefWriterLambda(idx, 0) } as () -> Unit).padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 56dp badge shows the emoji over the template's theme color at 18% opacity.
            Box(Modifier.size(56.dp).clip(RoundedCornerShape(16.dp)).background(themeColorFor(rt.color).copy(alpha = 0.18f)), contentAlignment = Alignment.Center) { Text(rt.emoji, fontSize = 30.sp) }
            Spacer(Modifier.width(14.dp))
            // The weight gives this column the width left after the badge, spacer and chevron, so
            // the arrow stays at the right edge.
            Column(Modifier.weight(1f)) {
                Text(rt.name, color = c.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Text(rt.summary, color = c.secondary, fontSize = 14.sp)
            }
            // The chevron is decorative, so it carries no content description.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = c.secondary)
        }
    }
}
