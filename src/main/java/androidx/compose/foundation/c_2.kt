package androidx.compose.foundation

import V.k_2
import V.o_2
import kotlin.jvm.internal.Lambda
import u.W_2
import w3.f_2
import y.j_2

/**
 * Composed combined-clickable modifier. It remembers an interaction source, applies the indication [f]
 * and adds a [CombinedClickableElement] built from [g] and [h].
 */
class c_2(
    @JvmField val f: W_2,
    @JvmField val g: w3.a_2,
    @JvmField val h: w3.a_2
) : Lambda<Any?>(3), f_2 {
    override fun d(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as o_2
        // Same group key as b_2; it is paired with the p(false) call below, and nothing returns in
        // between.
        composer.X(-1525724089)
        var remembered = composer.L()
        // A new j_2 is made only on the k_2.a sentinel; otherwise the earlier one is reused.
        if (remembered === k_2.a) {
            remembered = j_2()
            composer.h0(remembered)
        }
        val interactionSource = remembered as j_2

        // One interactionSource instance feeds both the indication and the element.
        val result = d_2.a(h0.o_2.a, interactionSource, f).d(
            CombinedClickableElement(null, g, h, interactionSource)
        )
        composer.p(false)
        return result
    }
}
