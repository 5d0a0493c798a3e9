/*
 * Editor field holding an optional deadline timestamp plus its change callback.
 */
package app.screens

data class Deadline(val value: Long?, val onChange: (Long?) -> Unit) : EditorField()
