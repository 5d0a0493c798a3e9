/*
 * A browse-path entry holding one label; data-class equality compares that label.
 */
package app.screens

data class LabelResult(val label: String) : HandlerHolder()
