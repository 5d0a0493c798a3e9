/*
 * Draws a dropdown of repeat options for a date: seven menu items with a divider before the last
 * one, where the weekly and monthly labels are built from the selected date or, if none is
 * selected, from initialMillis. Each item's click handler is stored in the composer's remembered
 * slots so that it survives recomposition. All handlers share the same five MutableState objects
 * the menu was built with. The weekly and monthly handlers are rebuilt whenever the displayed date
 * changes, and the others are built only once. The companion applies a chosen recurrence and moves
 * the picked date to that recurrence's first occurrence.
 */
package app.tasks.ui

import adapters.Material3
import adapters.Runtime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.DateLabels
import app.model.DateUtils
import app.model.Recurrence
import app.screens.HeaderTextLambda
import app.screens.ScreenLambda
import app.screens.StateAction
import app.util.firstOccurrence
import java.util.Locale

/**
 * A Function3 called with an unused first argument, the Composer, and the change flags; the five
 * states are handed unchanged to every item handler.
 */
class DateFilterMenu(val initialMillis: Long, val selectedDate: MutableState<Any?>, val startDate: MutableState<Any?>, val endDate: MutableState<Any?>, val pendingDate: MutableState<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        @JvmStatic
        fun onDatePicked(showRecurrencePicker: MutableState<Any?>, recurrence: MutableState<Any?>, pickedMillis: MutableState<Any?>, tab: MutableState<Any?>, pendingRecurrence: Recurrence?) {
            showRecurrencePicker.value = false
            recurrence.value = pendingRecurrence
            if (pendingRecurrence != null && pickedMillis.value == null) {
                pickedMillis.value = firstOccurrence(pendingRecurrence, referenceDate(tab))
            } else if (pendingRecurrence != null) {
                val currentMillis = pickedMillis.value as Long?
                pickedMillis.value = firstOccurrence(pendingRecurrence, currentMillis!!)
            }
        }

        /** The day a repeat starts from when no date is picked: [tab]'s day if it holds one, else today. */
        @JvmStatic
        fun referenceDate(tab: MutableState<Any?>): Long =
            (tab.value as? Long) ?: DateUtils.startOfDay(System.currentTimeMillis())
    }

    /**
     * p1 is ignored, p2 must be the Composer, and p3 the change flags as a Number; any other types
     * fail the casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        // Skips only when bit 0 is clear, bit 4 is set and the composer allows skipping: flags 16
        // give 16 and may skip, while flags 17 give 17 and always redraw.
        if ((changedFlags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val activeDateMillis = selectedDate.value as Long?
            val displayDateMillis = activeDateMillis ?: initialMillis
            // The day-of-week result indexes weekdayNames directly; Locale.ROOT keeps the
            // lowercasing the same on every device locale.
            val dayOfWeekAbbr = DateLabels.weekdayNames[DateUtils.getDayOfWeek(displayDateMillis)].lowercase(Locale.ROOT)
            // Saturday and Sunday take the masculine form
            val prefix = if (DateUtils.getDayOfWeek(displayDateMillis) != 1 && DateUtils.getDayOfWeek(displayDateMillis) != 7) "Toda" else "Todo"
            val noRepeatContent = RepeatOptionLambdas.noRepeatOption
            // Every item wraps its handler lookup in a replace group under the same key, so
            // rememberedValue reads the slot this item wrote on the previous pass.
            composer.startReplaceGroup(-1224400529)
            var noRepeatHandler = composer.rememberedValue()
            // Composer.Empty is the marker for a slot that has never been written, and it is
            // compared by identity to spot the first composition.
            val cachedHandler = Composer.Empty
            if (noRepeatHandler === cachedHandler) {
                // Built once and reused, because its only captures are state objects that stay the
                // same for the life of this menu.
                noRepeatHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 3)
                composer.updateRememberedValue(noRepeatHandler)
            }
            composer.endReplaceGroup()
            Material3.DropdownMenuItem(noRepeatContent, noRepeatHandler as Function0<Unit>, null, null, null, false, null, null, composer, 54, 508)
            val everyDayContent = RepeatOptionLambdas.everyDayOption
            composer.startReplaceGroup(-1224400529)
            var everyDayHandler = composer.rememberedValue()
            if (everyDayHandler === cachedHandler) {
                everyDayHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 4)
                composer.updateRememberedValue(everyDayHandler)
            }
            composer.endReplaceGroup()
            Material3.DropdownMenuItem(everyDayContent, everyDayHandler as Function0<Unit>, null, null, null, false, null, null, composer, 54, 508)
            val weekdaysContent = RepeatOptionLambdas.weekdaysOption
            composer.startReplaceGroup(-1224400529)
            var weekdaysHandler = composer.rememberedValue()
            if (weekdaysHandler === cachedHandler) {
                weekdaysHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 5)
                composer.updateRememberedValue(weekdaysHandler)
            }
            composer.endReplaceGroup()
            Material3.DropdownMenuItem(weekdaysContent, weekdaysHandler as Function0<Unit>, null, null, null, false, null, null, composer, 54, 508)
            val weeklyContent = Runtime.rememberComposableLambda(-204373845, ScreenLambda(11, prefix, dayOfWeekAbbr), composer)
            composer.startReplaceGroup(-1224400529)
            // changed() uses a slot of its own, so it must run before rememberedValue on every
            // pass. If it did not rebuild the handler on a new date, a click would still use the
            // old one.
            val weeklyChanged = composer.changed(displayDateMillis)
            var weeklyHandler = composer.rememberedValue()
            if (weeklyChanged || weeklyHandler === cachedHandler) {
                weeklyHandler = RecurrenceAction(displayDateMillis, startDate, endDate, selectedDate, pendingDate, 0)
                composer.updateRememberedValue(weeklyHandler)
            }
            composer.endReplaceGroup()
            Material3.DropdownMenuItem(weeklyContent, weeklyHandler as Function0<Unit>, null, null, null, false, null, null, composer, 6, 508)
            // The monthly label is keyed to displayDateMillis in the same way as the weekly one.
            val monthlyContent = Runtime.rememberComposableLambda(-528382228, HeaderTextLambda(displayDateMillis, 2), composer)
            composer.startReplaceGroup(-1224400529)
            val monthlyChanged = composer.changed(displayDateMillis)
            var monthlyHandler = composer.rememberedValue()
            if (monthlyChanged || monthlyHandler === cachedHandler) {
                monthlyHandler = RecurrenceAction(displayDateMillis, startDate, endDate, selectedDate, pendingDate, 1)
                composer.updateRememberedValue(monthlyHandler)
            }
            composer.endReplaceGroup()
            Material3.DropdownMenuItem(monthlyContent, monthlyHandler as Function0<Unit>, null, null, null, false, null, null, composer, 6, 508)
            val yearlyContent = RepeatOptionLambdas.everyYearOption
            composer.startReplaceGroup(-1224400529)
            var yearlyHandler = composer.rememberedValue()
            if (yearlyHandler === cachedHandler) {
                yearlyHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 6)
                composer.updateRememberedValue(yearlyHandler)
            }
            composer.endReplaceGroup()
            Material3.DropdownMenuItem(yearlyContent, yearlyHandler as Function0<Unit>, null, null, null, false, null, null, composer, 54, 508)
            // Sets the personalize item apart from the preset repeat options above it.
            Material3.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
            val personalizeContent = RepeatOptionLambdas.personalizeOption
            composer.startReplaceGroup(-1224400529)
            var personalizeHandler = composer.rememberedValue()
            if (personalizeHandler === cachedHandler) {
                personalizeHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 7)
                composer.updateRememberedValue(personalizeHandler)
            }
            composer.endReplaceGroup()
            Material3.DropdownMenuItem(personalizeContent, personalizeHandler as Function0<Unit>, null, null, null, false, null, null, composer, 54, 508)
        }
        return Unit
    }

}
