package app.screens

import java.util.UUID

/**
 * People field. onChange takes the same List<UUID> type as selected.
 */
data class People(val selected: List<UUID>, val onChange: (List<UUID>) -> Unit) : EditorField()
