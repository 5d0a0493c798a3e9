package androidx.compose.foundation

import V.k_2
import V.o_2
import kotlin.jvm.internal.Lambda
import u.W_2
import w3.f_2
import y.j_2

/**
 * Composed clickable modifier. It remembers an interaction source, applies the indication [f]
 * and adds a [ClickableElement] built from [g], [h] and [i].
 */
class b_2(
    @JvmField val f: W_2,
    @JvmField val g: Boolean,
    @JvmField val h: String?,
    @JvmField val i: w3.a_2
) : Lambda<Any?>(3), f_2 {
    override fun d(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as o_2
        // Every path after this call reaches p(false) below, and no early return sits between
        // them.
        composer.X(-1525724089)
        var remembered = composer.L()
        // A new j_2 is built and handed to h0 only when the composer yields the k_2.a sentinel;
        // otherwise the earlier instance is reused.
        if (remembered === k_2.a) {
            remembered = j_2()
            composer.h0(remembered)
        }
        val interactionSource = remembered as j_2

        // The same interactionSource must go to both the indication and the element.
        val result = d_2.a(h0.o_2.a, interactionSource, f).d(
            ClickableElement(interactionSource, null, g, h, i)
        )
        composer.p(false)
        return result
    }
}
