package app.settings

import adapters.Foundation
import adapters.Material3
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
        val policy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val modifier = UiNodes.materializeModifier(composer, Modifier)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(UiNodes.Constructor) else composer.useNode()
        UiNodes.set(composer, policy, UiNodes.SetMeasurePolicy)
        UiNodes.set(composer, locals, UiNodes.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            UiNodes.setCompositeKeyHash(keyHash, composer, keyHash, UiNodes.SetCompositeKeyHash)
        }
        UiNodes.set(composer, modifier, UiNodes.SetModifier)
        composer.startReplaceGroup(-1264729159)
        if (value.value.isEmpty()) {
            Material3.Text(
                "Nova etiqueta", null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(16), null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 3078, 0, 131058
            )
        }
        composer.endReplaceGroup()
        (inner as (Any?, Any?) -> Any?).invoke(composer, 0)
        composer.endNode()
        return Unit
    }
}
