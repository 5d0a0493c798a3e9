/*
 * Turns a list position into the key the selector derives for that element.
 */
package app.calendar

import app.settings.MappedSelector

internal class ListIndexMapper(val selector: (Any?) -> Any?, val items: List<Any?>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = (selector as MappedSelector).invoke(items[index])
}
