package brush.style

import kotlin.jvm.internal.Lambda

/**
 * Supplies the alpha of [g] when [f] is 0, otherwise [g] itself.
 */
class o_2(
    @JvmField val g: p_2,
    @JvmField val f: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * The return type depends on f: a Float for 0, a p_2 otherwise.
     */
    override fun invoke(): Any? {
        return when (f) {
            0 -> g.a()
            else -> g
        }
    }
}
