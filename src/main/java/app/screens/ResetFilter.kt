package app.screens

import app.model.Project

/**
 * Stack entry of the folder editor: [project] to edit, or null for a new folder (the browse menu's
 * "Nova pasta"). SheetContent shows it in FolderEditorSheet.
 */
data class ResetFilter(val project: Project?) : EditorField()
