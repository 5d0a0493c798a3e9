/*
 * Editor field that carries only a project's string id.
 */
package app.screens

data class FolderMembers(val projectId: String) : EditorField()
