package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Composed clickable modifier. It remembers an interaction source, applies the indication [f]
 * and adds a [ClickableElement] built from [g], [h] and [i].
 */
class b_2(
    @JvmField val f: Indication,
    @JvmField val g: Boolean,
    @JvmField val h: String?,
    @JvmField val i: () -> Unit
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        // Every path after this call reaches endReplaceGroup below, and no early return sits between
        // them.
        composer.startReplaceGroup(-1525724089)
        var remembered = composer.rememberedValue()
        // A new MutableInteractionSource is built and handed to updateRememberedValue only when the
        // composer yields the Composer.Empty sentinel; otherwise the earlier instance is reused.
        if (remembered === Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource

        // The same interactionSource must go to both the indication and the element.
        val result = Modifier.indication(interactionSource, f).then(
            ClickableElement(interactionSource, null, g, h, i)
        )
        composer.endReplaceGroup()
        return result
    }
}
