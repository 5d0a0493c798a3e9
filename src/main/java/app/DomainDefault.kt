package app

import androidx.compose.runtime.Composable
import app.screens.AppTheme
import app.screens.AuthScreen

/** The root content MainActivity shows: the app theme around the session's screens. */
object DomainDefault {
    @JvmField
    val content: @Composable () -> Unit = {
        AppTheme { AuthScreen() }
    }
}
