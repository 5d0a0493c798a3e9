package common

import adapters.Material3
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer

/**
 * Trailing icon of an option row in the simple option dropdown (TaskScreenContent kind 2; compiled
 * form: the caller passes the composer and its changed flags): a check when [label] is the
 * [selected] option, else nothing. [style] comes with the row but draws nothing of its own;
 * [kind] only tells instances apart.
 */
class SelectedMarker(val label: String, val selected: String, val style: String, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (label == selected) {
            // Default modifier and tint (defaults bits 2 and 3).
            Material3.Icon(Icons.Filled.Check, null, null, 0L, composer, 48, 12)
        }
        return Unit
    }
}
