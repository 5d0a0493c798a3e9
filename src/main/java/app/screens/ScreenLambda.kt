package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Kind 11: the weekly entry of the repeat menu (DateFilterMenu), e.g. "Toda quarta". */
class ScreenLambda(val kind: Int, val prefix: String, val weekday: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text("$prefix $weekday")
}
