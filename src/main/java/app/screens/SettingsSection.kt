package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One block of a settings page: [title] above, [content] in the rounded card and [subtitle] as the
 * explanation under it. Without content only the explanation is shown.
 */
@Composable
fun SettingsSection(
    title: String? = null,
    subtitle: String? = null,
    content: (@Composable () -> Unit)? = null,
) {
    if (content != null) {
        UiComponents.section(title, subtitle) { content() }
    } else {
        if (title != null) UiComponents.section(title, subtitle) {}
        else if (subtitle != null) {
            Text(
                subtitle, color = currentColors().secondary, fontSize = 13.sp,
                modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 8.dp),
            )
        }
    }
}
