package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.screens.ColorPalette

/** Composable contents of the settings screens shared by every caller. */
object SettingsLambdas {
    /** Label of the delete-account confirm button. */
    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Text("Excluir", color = ColorPalette.Red, fontWeight = FontWeight.SemiBold)
    }
}
