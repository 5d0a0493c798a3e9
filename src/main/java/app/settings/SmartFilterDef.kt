package app.settings

import app.list.IconPainter
import app.theme.Color

/**
 * Smart filter entry; its color may be null.
 */
data class SmartFilterDef(
    val id: String,
    val name: String,
    val icon: IconPainter,
    val color: Color?
)
