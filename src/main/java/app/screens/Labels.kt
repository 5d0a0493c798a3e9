package app.screens

import java.util.UUID

/**
 * Label field. onChange takes the same List<UUID> type as selected.
 */
data class Labels(val selected: List<UUID>, val onChange: (List<UUID>) -> Unit) : EditorField()
