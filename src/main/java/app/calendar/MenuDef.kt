package app.calendar

import app.list.e_2

/**
 * A label of "-" turns the entry into a divider in SortMenuContent.
 */
data class MenuDef(
    val label: String,
    val icon: e_2? = null,
    val destructive: Boolean = false,
    val checked: Boolean = false,
    val onClick: () -> Unit,
)
