package app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model.Project

/**
 * Kind 11: the weekly entry of the repeat menu (DateFilterMenu), e.g. "Toda quarta" (prefix and
 * weekday are Strings). Kind 12: the trailing mark of a folder row in the folder picker
 * (TaskScreenContent kind 7): a check when prefix, the picked folder id, is the id of weekday, the
 * row's Project.
 */
class ScreenLambda(val kind: Int, val prefix: Any?, val weekday: Any?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (kind == 12) {
            if (prefix == (weekday as Project).id) Icon(Icons.Filled.Check, contentDescription = null, tint = currentColors().accent)
        } else {
            Text("$prefix $weekday")
        }
    }
}
