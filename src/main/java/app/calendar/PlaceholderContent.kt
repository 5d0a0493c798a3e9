package app.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.screens.currentColors

/** A text field's frame (ReminderTimeField): [placeholder] while [value] is empty. [kind] only tells instances apart. */
class PlaceholderContent(val value: String, val placeholder: String, val kind: Int) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(inner: @Composable () -> Unit) {
        Box {
            if (value.isEmpty()) Text(placeholder, color = currentColors().secondary, fontSize = 16.sp)
            inner()
        }
    }
}
