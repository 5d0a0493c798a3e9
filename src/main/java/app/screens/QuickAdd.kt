package app.screens

/** Quick-add editor field. */
data class QuickAdd(val due: Long? = null,
                    val hasTime: Boolean = false,
                    val projectId: String? = null,
                    val text: String = "",
                    val dictate: Boolean = false) : EditorField()
