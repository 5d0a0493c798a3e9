package app.iteration

import app.list.ItemList

/** Walks the entries of an [ItemList] in order, as the list's own iterator. */
class ItemListIterator(list: ItemList) : Iterator<Any?> {
    private val entries = list.entries.iterator()

    override fun hasNext(): Boolean = entries.hasNext()

    override fun next(): Any? = entries.next()
}
