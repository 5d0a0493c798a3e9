/*
 * Stores a loaded list into items and sets loading to true. Both modes do the same writes, the
 * second argument is never read and the result is always Unit.
 */
package app.tasks.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

class ResultSetter(
    val loading: MutableState<Boolean>,
    val items: MutableState<List<Any?>>,
    val mode: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val list = o as List<Any?>
        when (mode) {
            0 -> {
                loading.value = true
                items.value = list
                return Unit
            }
            else -> {
                val defaults = EXAMPLES
                loading.value = true
                items.value = list
                return Unit
            }
        }
    }
}
