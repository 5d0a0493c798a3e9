/*
 * Draws a home tab's top bar as one full-width Compose row, with the title coloured from
 * currentColors so it follows the active palette.
 */
package app.motion

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.currentColors

/**
 * Top bar of a home tab: the [title] (left out when empty), then [content] after it, and
 * [actions] at the end.
 */
@Composable
fun ScreenHeader(
    title: String,
    content: @Composable RowScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With an empty title no Text is emitted at all, so content starts right at the 18dp start
        // inset.
        if (title.isNotEmpty()) {
            // One line with an ellipsis keeps a long title from wrapping and growing the bar's
            // height.
            Text(
                title,
                color = currentColors().text,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        content()
        // The weighted spacer takes only the width left over, pushing actions to the row's end.
        Spacer(Modifier.weight(1f))
        actions()
    }
}
