/*
 * Holds two lists, labels and entries, and gives instances value semantics over them: equality and
 * hashing depend on exactly those two lists. Iteration is delegated to an ItemListIterator built
 * around this instance.
 */
package app.list

import app.iteration.ItemListIterator

class ItemList(
    public val labels: List<Any?>,
    public val entries: ArrayList<Any?>,
) : ItemBase(), Iterable<Any?> {

    public override fun equals(other: Any?): Boolean {
        // Identity returns true at once; otherwise the other object must be an ItemList whose
        // labels and entries are each equal.
        return if (this !== other) {
            if (other is ItemList &&
                labels == other.labels &&
                entries == other.entries
            ) {
                true
            } else {
                false
            }
        } else {
            true
        }
    }

    public override fun hashCode(): Int {
        // Seven fixed float components are hashed ahead of the two lists.
        var result: Int = 0.0f.hashCode()
        result = result * 31 + 0.0f.hashCode()
        result = result * 31 + 0.0f.hashCode()
        result = result * 31 + 1.0f.hashCode()
        result = result * 31 + 1.0f.hashCode()
        result = result * 31 + 0.0f.hashCode()
        result = result * 31 + 0.0f.hashCode()
        // The constant prefix adds the same seed to every instance, so equal lists always give
        // equal hashes, as equals requires.
        result = result * 31 + labels.hashCode()
        return result * 31 + entries.hashCode()
    }

    public override fun iterator(): Iterator<Any?> = ItemListIterator(this)
}
