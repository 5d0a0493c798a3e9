package app.model

/** One regex match copied out of its Matcher: every group's text and bounds (index 0 = whole match). */
class IndexedMatch(
    private val groups: Array<String?>,
    private val starts: IntArray,
    private val ends: IntArray,
) {
    fun group(index: Int): String? = groups[index]
    fun start(index: Int): Int = starts[index]
    fun end(index: Int): Int = ends[index]
}
