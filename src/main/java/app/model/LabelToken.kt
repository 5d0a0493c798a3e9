package app.model

/**
 * Not a data class: two tokens with equal fields still compare unequal.
 */
class LabelToken(val start: Int, val end: Int, val value: String)
