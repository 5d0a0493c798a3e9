package app.pin

/**
 * Up to two initials of [name], upper-cased: the first letters of its first and last words
 * ("Ana Maria Souza" → "AS", "ana" → "A"); "" while the name is blank.
 */
fun initialsOf(name: String): String {
    val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    if (words.isEmpty()) return ""
    val last = if (words.size > 1) words.last().take(1) else ""
    return (words.first().take(1) + last).uppercase()
}
