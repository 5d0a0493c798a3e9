/*
 * Holds one donation choice: an amount with its label and icon.
 */
package app.settings

import androidx.compose.ui.graphics.vector.ImageVector

data class DonateOption(
    val value: Double,
    val label: String,
    val icon: ImageVector,
)
