package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Composed combined-clickable modifier. It remembers an interaction source, applies the indication [f]
 * and adds a [CombinedClickableElement] built from [g] and [h].
 */
class c_2(
    @JvmField val f: Indication,
    @JvmField val g: () -> Unit,
    @JvmField val h: () -> Unit
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        // Same group key as b_2; it is paired with the endReplaceGroup call below, and nothing returns in
        // between.
        composer.startReplaceGroup(-1525724089)
        var remembered = composer.rememberedValue()
        // A new MutableInteractionSource is made only on the Composer.Empty sentinel; otherwise the earlier one is reused.
        if (remembered === Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource

        // One interactionSource instance feeds both the indication and the element.
        val result = Modifier.indication(interactionSource, f).then(
            CombinedClickableElement(null, g, h, interactionSource)
        )
        composer.endReplaceGroup()
        return result
    }
}
