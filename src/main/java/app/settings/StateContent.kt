package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.screens.currentColors

/** The label field's frame (Etiquetas): "Nova etiqueta" while empty. [kind] only tells instances apart. */
class StateContent(val value: MutableState<String>, val kind: Int) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(inner: @Composable () -> Unit) {
        Box {
            if (value.value.isEmpty()) Text("Nova etiqueta", color = currentColors().secondary, fontSize = 16.sp)
            inner()
        }
    }
}
