package app.tasks.ui

import app.model.DateLabels
import app.model.DateUtils
import app.model.RecurrenceRule
import app.screens.HeaderTextLambda
import app.screens.ScreenLambda
import app.screens.StateAction
import java.util.Locale

class DateFilterMenu(val initialMillis: Long, val selectedDate: V.X_2<Any?>, val startDate: V.X_2<Any?>, val endDate: V.X_2<Any?>, val pendingDate: V.X_2<Any?>) : w3.f_2<Any?, Any?, Any?, Any?> {
    companion object {
        @JvmStatic
        fun onDatePicked(showRecurrencePicker: V.X_2<Any?>, recurrence: V.X_2<Any?>, pickedMillis: V.X_2<Any?>, tab: V.X_2<Any?>, pendingRecurrence: RecurrenceRule?) {
            showRecurrencePicker.value = false
            recurrence.value = pendingRecurrence
            if (pendingRecurrence != null && pickedMillis.value == null) {
                pickedMillis.value = c1.s_2.O(pendingRecurrence, referenceDate(tab))
            } else if (pendingRecurrence != null) {
                // Non-null here, because the null case took the branch above.
                val currentMillis = pickedMillis.value as Long?
                pickedMillis.value = c1.w_2.y(pendingRecurrence, currentMillis!!)
            }
        }
    }

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as V.o_2
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 17) == 16 && composer.B()) {
            composer.R()
        } else {
            val activeDateMillis = selectedDate.value as Long?
            val displayDateMillis = activeDateMillis ?: initialMillis
            // Locale.ROOT keeps the lowercasing the same whatever the device locale.
            val dayOfWeekAbbr = DateLabels.weekdayNames[DateUtils.getDayOfWeek(displayDateMillis)].lowercase(Locale.ROOT)
            // Saturday and Sunday take the masculine form
            val prefix = if (DateUtils.getDayOfWeek(displayDateMillis) != 1 && DateUtils.getDayOfWeek(displayDateMillis) != 7) "Toda" else "Todo"
            val noRepeatContent = RepeatOptionLambdas.noRepeatOption
            composer.X(-1224400529)
            // The fixed options capture only the state holders, so their handlers are made once
            // and then reused from the slot.
            var noRepeatHandler = composer.L()
            val cachedHandler = V.k_2.a
            if (noRepeatHandler === cachedHandler) {
                noRepeatHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 3)
                composer.h0(noRepeatHandler)
            }
            composer.p(false)
            // Options appear in a fixed order: no repeat, every day, weekdays, weekly, monthly,
            // yearly, then personalize.
            R.n_2.b(noRepeatContent, noRepeatHandler as w3.a_2<j3.n_2>, null, null, null, false, null, null, composer, 54, 508)
            val everyDayContent = RepeatOptionLambdas.everyDayOption
            composer.X(-1224400529)
            var everyDayHandler = composer.L()
            if (everyDayHandler === cachedHandler) {
                everyDayHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 4)
                composer.h0(everyDayHandler)
            }
            composer.p(false)
            R.n_2.b(everyDayContent, everyDayHandler as w3.a_2<j3.n_2>, null, null, null, false, null, null, composer, 54, 508)
            val weekdaysContent = RepeatOptionLambdas.weekdaysOption
            composer.X(-1224400529)
            var weekdaysHandler = composer.L()
            if (weekdaysHandler === cachedHandler) {
                weekdaysHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 5)
                composer.h0(weekdaysHandler)
            }
            composer.p(false)
            R.n_2.b(weekdaysContent, weekdaysHandler as w3.a_2<j3.n_2>, null, null, null, false, null, null, composer, 54, 508)
            // The label is the gendered prefix followed by the lowercased weekday name.
            val weeklyContent = d0.j_2.d(-204373845, ScreenLambda(11, prefix, dayOfWeekAbbr), composer)
            composer.X(-1224400529)
            // Weekly and monthly handlers capture the date, so they are rebuilt whenever
            // displayDateMillis changes.
            val weeklyChanged = composer.f(displayDateMillis)
            var weeklyHandler = composer.L()
            if (weeklyChanged || weeklyHandler === cachedHandler) {
                weeklyHandler = RecurrenceAction(displayDateMillis, startDate, endDate, selectedDate, pendingDate, 0)
                composer.h0(weeklyHandler)
            }
            composer.p(false)
            R.n_2.b(weeklyContent, weeklyHandler as w3.a_2<j3.n_2>, null, null, null, false, null, null, composer, 6, 508)
            val monthlyContent = d0.j_2.d(-528382228, HeaderTextLambda(displayDateMillis, 2), composer)
            composer.X(-1224400529)
            val monthlyChanged = composer.f(displayDateMillis)
            var monthlyHandler = composer.L()
            if (monthlyChanged || monthlyHandler === cachedHandler) {
                monthlyHandler = RecurrenceAction(displayDateMillis, startDate, endDate, selectedDate, pendingDate, 1)
                composer.h0(monthlyHandler)
            }
            composer.p(false)
            R.n_2.b(monthlyContent, monthlyHandler as w3.a_2<j3.n_2>, null, null, null, false, null, null, composer, 6, 508)
            val yearlyContent = RepeatOptionLambdas.everyYearOption
            composer.X(-1224400529)
            var yearlyHandler = composer.L()
            if (yearlyHandler === cachedHandler) {
                yearlyHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 6)
                composer.h0(yearlyHandler)
            }
            composer.p(false)
            R.n_2.b(yearlyContent, yearlyHandler as w3.a_2<j3.n_2>, null, null, null, false, null, null, composer, 54, 508)
            R.R0_2.c(null, 0.0f, 0L, composer, 0, 7)
            val personalizeContent = RepeatOptionLambdas.personalizeOption
            composer.X(-1224400529)
            var personalizeHandler = composer.L()
            if (personalizeHandler === cachedHandler) {
                personalizeHandler = StateAction(startDate, endDate, selectedDate, pendingDate, 7)
                composer.h0(personalizeHandler)
            }
            composer.p(false)
            R.n_2.b(personalizeContent, personalizeHandler as w3.a_2<j3.n_2>, null, null, null, false, null, null, composer, 54, 508)
        }
        return j3.n_2.a
    }

}
