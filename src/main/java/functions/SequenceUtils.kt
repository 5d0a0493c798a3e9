/*
 * Turns an iterator into a sequence that can be iterated only once, and collects a sequence into a
 * list without allocating an ArrayList for zero or one element.
 */
package functions

fun <T> Iterator<T>.asSequence(): Sequence<T> {
    return Sequence { this }.constrainOnce()
}

fun <T> Sequence<T>.toList(): List<T> {
    val it = iterator()
    if (!it.hasNext()) return emptyList()
    val first = it.next()
    if (!it.hasNext()) return listOf(first)
    val list = kotlin.collections.ArrayList<T>()
    list.add(first)
    while (it.hasNext()) list.add(it.next())
    return list
}
