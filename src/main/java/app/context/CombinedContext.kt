/*
 * Keeps a coroutine context as a chain of nodes, each with one element and a left context that is
 * either another node or the end of the chain. Lookup, equality and removal walk from the newest
 * element leftwards, while fold starts at the far left, so elements reach its operation oldest
 * first.
 */
package app.context

import D.s_2
import G3.p_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import java.io.Serializable

/**
 * A [CoroutineContext] made of a [left] context and one more [element].
 */
class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Sums the hashes down the chain, so element order does not change the result, matching
     * equals, which also ignores order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Loops instead of recursing. The first node whose element matches the key wins, and the end
     * of the chain is asked last.
     */
    override fun get(key: Key): Element? {
        // Walk down the left side as long as it is another CombinedContext
        var cur = this
        while (true) {
            cur.element.get(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CombinedContext) {
            // Both contexts must hold the same number of elements
            var cur: CombinedContext = other
            // Starts at 2 because the end of the chain counts as one element. A node whose left is
            // a node whose left is an element gives 3.
            var curElementsSize = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: break
                curElementsSize++
            }
            cur = this
            var count = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: break
                count++
            }
            if (count != curElementsSize) return false
            // Every element of this context must be found in the other one
            cur = this
            while (true) {
                if (other[cur.element.key] != cur.element) return false
                val next = cur.left
                if (next !is CombinedContext) {
                    next as Element
                    return other[next.key] == next
                }
                cur = next
            }
        }
        return false
    }

    override fun minusKey(key: Key): CoroutineContext {
        // If this node's element has the key, the whole node is dropped by returning left as it
        // is.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left returns this same node, and a left that became empty collapses to
            // the bare element instead of a node with an empty side.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun fold(initial: Any?, operation: (Any?, Element) -> Any?): Any? =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext {
        if (context === EmptyCoroutineContext) return this
        return context.fold(this, p_2(8)) as CoroutineContext
    }

    override fun toString(): String = s_2.r(StringBuilder("["), fold("", p_2(7)) as String, ']')
}
