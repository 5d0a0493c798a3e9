/*
 * Data class whose fields all default: `offset` and `day` to null, `h` and `mi` to 0.
 */
package app.model

data class Spec(
    val offset: Int? = null,
    val day: Long? = null,
    val h: Int = 0,
    val mi: Int = 0
)
