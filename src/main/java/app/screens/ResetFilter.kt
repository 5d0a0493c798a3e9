package app.screens

import app.model.Project

/**
 * Stack entry of the folder editor: [project] to edit, or null for a new folder (the browse menu's
 * "Nova pasta"). Its sheet isn't in the tree yet, so HomeScreen shows an empty sheet for it.
 */
data class ResetFilter(val project: Project?) : EditorField()
