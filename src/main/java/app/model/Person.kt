/*
 * A person record whose firstName is the trimmed name's first word.
 */
package app.model

data class Person(
    val id: Int,
    val name: String,
    val color: String,
    val contact: String?
) {
    val firstName: String
        get() = name.trim().split("\\s+".toRegex()).firstOrNull() ?: ""
}
