/*
 * Acts as the context with no elements: get finds nothing, minusKey and fold return their input,
 * and plus returns the other context, so combining with it changes nothing.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import java.io.Serializable

/**
 * An empty coroutine context.
 */
public object EmptyCoroutineContext : CoroutineContext, Serializable {
    override fun minusKey(key: Key): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun get(key: Key): Element? = null
    override fun fold(initial: Any?, operation: (Any?, Element) -> Any?): Any? = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun toString(): String = "EmptyCoroutineContext"
}
