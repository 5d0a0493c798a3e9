@file:OptIn(InternalComposeApi::class)

package app.pin

import adapters.Material3
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight

/*
 * Building blocks of the compiled-form composables in this package (the callers pass the composer).
 */

/**
 * One layout node as the compiled Row/Column/Box calls emit it: [policy] measures the children
 * that [content] emits.
 */
internal inline fun emitNode(composer: Composer, policy: MeasurePolicy, modifier: Modifier, content: () -> Unit) {
    val hash = composer.compoundKeyHash
    val locals = composer.currentCompositionLocalMap
    val materialized = UiNodes.materializeModifier(composer, modifier)
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(UiNodes.Constructor) else composer.useNode()
    UiNodes.set(composer, policy, UiNodes.SetMeasurePolicy)
    UiNodes.set(composer, locals, UiNodes.SetResolvedCompositionLocals)
    if (composer.inserting || composer.rememberedValue() != hash) {
        UiNodes.setCompositeKeyHash(hash, composer, hash, UiNodes.SetCompositeKeyHash)
    }
    UiNodes.set(composer, materialized, UiNodes.SetModifier)
    content()
    composer.endNode()
}

/** Material3 Text with a colour, a size in sp and an optional weight, on one line; the rest default. */
internal fun emitText(composer: Composer, value: String, modifier: Modifier, color: Color, sizeSp: Int, weight: FontWeight?) {
    // Default bits: fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    // overflow, softWrap, minLines, onTextLayout, style (4, 6-11, 12, 14-16); fontWeight (5) when null.
    val defaults = 0x1DFD0 or (if (weight == null) 0x20 else 0)
    Material3.Text(
        value, modifier, color.value.toLong(), UiUnits.sp(sizeSp), weight, null, 0L, null, null,
        0L, 0, true, 1, 0, null, composer, 0, 0, defaults,
    )
}
