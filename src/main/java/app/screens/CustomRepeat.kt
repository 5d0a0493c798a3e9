/*
 * Editor field carrying an optional recurrence, an optional base date and an apply action.
 */
package app.screens

import app.model.Recurrence
import app.onboarding.PinScreenAction

data class CustomRepeat(val initial: Recurrence?, val baseDate: Long?, val onApply: PinScreenAction) : EditorField()
