/*
 * One matched span of input: start and end offsets, its kind and its text.
 */
package app.model

data class ParsedToken(val start: Int, val end: Int, val kind: String, val text: String)
