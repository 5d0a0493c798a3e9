package app.screens

/** Settings destination opened at the given page. */
data class Settings(val page: String) : EditorField()
