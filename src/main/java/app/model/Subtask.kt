/*
 * Immutable subtask value; data class equality compares id, title and done.
 */
package app.model

data class Subtask(val id: String, val title: String, val done: Boolean)
