package app.settings

class IndexedItemLambda(
    private val caseIndex: Int,
    private val items: List<Any?>
) : (Int) -> Any? {
    // Reads the item at the index and always yields null.
    override fun invoke(p1: Int): Any? {
        // The read still throws IndexOutOfBoundsException when p1 is outside items.
        items[p1]
        return null
    }
}
