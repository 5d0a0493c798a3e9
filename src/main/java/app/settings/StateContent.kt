package app.settings

import adapters.Foundation
import adapters.Material3
import adapters.UiUnits
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pin.emitNode
import app.screens.AppTheme

/**
 * The label field's frame (Etiquetas): "Nova etiqueta" while empty. [kind] only tells instances apart. Compiled
 * form (the caller passes the inner field, the composer and its changed flags), as rememberComposableLambda calls it.
 */
@OptIn(InternalComposeApi::class)
class StateContent(val value: MutableState<String>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(inner: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        // A Box: the placeholder under the field.
        emitNode(composer, Foundation.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), Modifier) {
            composer.startReplaceGroup(-1264729159)
            if (value.value.isEmpty()) {
                Material3.Text(
                    "Nova etiqueta", null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(16), null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 3078, 0, 131058
                )
            }
            composer.endReplaceGroup()
            (inner as (Any?, Any?) -> Any?).invoke(composer, 0)
        }
        return Unit
    }
}
