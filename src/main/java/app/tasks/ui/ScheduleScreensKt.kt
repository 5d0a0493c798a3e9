package app.tasks.ui

import R.s1_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.alarm.ReminderAction
import app.alarm.ClickDispatcher
import app.calendar.PlaceholderContent
import app.model.DateLabels
import app.model.DateUtils
import app.model.Recurrence
import app.model.Reminder
import app.model.ReminderParser
import app.model.Settings
import app.model.TaskStore
import app.onboarding.ConfirmAction
import app.onboarding.ListContent
import app.onboarding.StatesAction
import app.screens.AppTheme
import app.screens.CardRestartLambda
import app.screens.ColorPalette
import app.screens.CustomRepeat
import app.screens.Deadline
import app.screens.InputRestartLambda
import app.screens.Labels
import app.screens.People
import app.screens.Reminders
import app.screens.RowRestartLambda
import app.screens.Schedule
import app.screens.SheetRestartLambda
import app.screens.TagInputAction
import app.screens.UiComponents
import app.screens.ValueSetter
import app.settings.ContextAction
import app.settings.DateTimeReminderContent
import app.settings.SectionContent
import app.settings.StateContent
import app.settings.StateSetter
import app.settings.StaticAction
import app.settings.ToggleWeekdayAction
import app.settings.TwoStateSetter
import app.work.ActionRunner
import app.work.ImeActionRunner

const val INITIAL_VALUE = 0

private val initialBorder = c1.w_2.s(h0.o_2.a, 0f, o0.t_2.f, H.e_2.a)

fun RecurrenceSection(repeat: CustomRepeat, close: () -> Unit, composer: V.o_2, changed: Int) {
    composer.Y(-1329625810)
    // Bits 4/2 record repeat and bits 32/16 record close. 19 is 16 + 2 + 1 and 18 is 16 + 2, so
    // the else branch is taken only when both slots hold their low values, bit 0 is clear and
    // composer.B() returns true.
    val dirty = changed or (if (composer.i(repeat)) 4 else 2) or if (composer.i(close)) 32 else 16
    if ((dirty and 19) != 18 || !composer.B()) {
        // Without a saved start time the current time is used for both the weekday fallback and
        // the day-of-month fallback.
        val startMillis = repeat.startMillis ?: System.currentTimeMillis()
        val existing = repeat.recurrence
        composer.X(1849434622)
        var frequencyState = composer.L()
        val empty = V.k_2.a
        if (frequencyState == empty) {
            // With no saved recurrence the sheet opens as weekly with an interval of 1.
            frequencyState = V.b_2.s(existing?.frequency ?: "weekly")
            composer.h0(frequencyState)
        }
        val frequency = frequencyState as V.X_2<String>
        var intervalState = s.c_2.i(1849434622, composer, false)
        if (intervalState == empty) {
            intervalState = V.b_2.s(existing?.interval ?: 1)
            composer.h0(intervalState)
        }
        val interval = intervalState as V.X_2<Int>
        var weekdaysState = s.c_2.i(1849434622, composer, false)
        if (weekdaysState == empty) {
            // Without saved weekdays, start from the weekday of the start date.
            val days = if (existing != null) {
                // An empty saved weekday list is treated like no recurrence: both fall back to the
                // weekday of startMillis.
                existing.weekdays.ifEmpty { null } ?: s.c_2.j(
                    startMillis,
                    "pt",
                    "BR"
                ).also { it.setFirstDayOfWeek(DateUtils.FIRST_DAY_OF_WEEK) }.get(7)
                    .let { c1.o_2.q(it) }
            } else {
                s.c_2.j(startMillis, "pt", "BR").also { it.setFirstDayOfWeek(DateUtils.FIRST_DAY_OF_WEEK) }
                    .get(7)
                    .let { c1.o_2.q(it) }
            }
            weekdaysState = V.b_2.s(days)
            composer.h0(weekdaysState)
        }
        val weekdays = weekdaysState as V.X_2<List<Int>>
        var lastDayState = s.c_2.i(1849434622, composer, false)
        if (lastDayState == empty) {
            lastDayState =
                V.b_2.s(existing != null && existing.dayOfMonth != null && existing.dayOfMonth == -1)
            composer.h0(lastDayState)
        }
        val lastDay = lastDayState as V.X_2<Boolean>
        composer.p(false)

        // An interval of 1 takes the singular; every other interval, including 0, takes the
        // plural. Any frequency other than daily, weekly or monthly is labelled in years.
        val unitLabel = when (frequency.value) {
            "daily" -> if (intervalValue(interval) == 1) "dia" else "dias"
            "weekly" -> if (intervalValue(interval) == 1) "semana" else "semanas"
            "monthly" -> if (intervalValue(interval) == 1) "mês" else "meses"
            else -> if (intervalValue(interval) == 1) "ano" else "anos"
        }

        val modifierCompanion = h0.o_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.j(
            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
            0.0f, 0.0f, 0.0f, 24f, 7
        )
        val spacing = 16f
        val columnPolicy = A.v_2.a(A.j_2.g(spacing), h0.c_2.r, composer, 6)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnContent = h0.a_2.c(composer, columnModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        val setPolicy = F0.h_2.e
        V.b_2.w(composer, columnPolicy, setPolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, columnLocals, setLocals)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != columnKey) {
            s.c_2.l(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, columnContent, setModifier)

        composer.X(-1224400529)
        // Besides changes in repeat, existing and startMillis, close's slot holding 32 also forces
        // the save action to be rebuilt.
        val saveInvalid = composer.i(repeat) or composer.i(existing) or composer.f(startMillis) or
            ((dirty and 112) == 32)
        var saveAction = composer.L()
        if (saveInvalid || saveAction == empty) {
            saveAction = SaveRecurrenceAction(repeat, close, existing, startMillis, frequency, interval, weekdays, lastDay)
            composer.h0(saveAction)
        }
        val onSave = saveAction as () -> Unit
        composer.p(false)
        // close's slot (mask 112) is shifted left by 3 into mask 896, the slot of sheetHeader's
        // third argument, where close is passed; e.g. 32 shl 3 = 256.
        UiComponents.sheetHeader("Repetição", null, close, false, onSave, composer, ((dirty shl 3) and 896) or 6, 10)

        val rowModifier = c1.b_2.l(
            androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                spacing, 0.0f, 2
            ),
            H.e_2.a
        )
        val rowColor = AppTheme.colors(composer).background
        val rectangleShape = o0.p_2.a
        val rowBackground = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.a_2.b(rowModifier, rowColor, rectangleShape),
            3f
        )
        val rowArrangement = A.j_2.a
        val rowAlignment = h0.c_2.o
        val rowPolicy = A.X_2.a(rowArrangement, rowAlignment, composer, 0)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowContent = h0.a_2.c(composer, rowBackground)
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, rowPolicy, setPolicy)
        V.b_2.w(composer, rowLocals, setLocals)
        if (composer.O || composer.L() != rowKey) {
            s.c_2.l(rowKey, composer, rowKey, setKeyHash)
        }
        V.b_2.w(composer, rowContent, setModifier)

        composer.X(-1833792288)
        val center = h0.c_2.j
        for ((key, label) in listOf(
            "daily" to "Diária",
            "weekly" to "Semanal",
            "monthly" to "Mensal",
            "yearly" to "Anual"
        )) {
            val selected = frequency.value == key
            if (!(1.0f > 0.0)) {
                B.a_2.a("invalid weight; must be greater than zero")
            }
            val chipModifier = c1.b_2.l(
                androidx.compose.foundation.layout.d_2.g(LayoutWeightElement(1.0f, true), 34f),
                H.e_2.a
            )
            composer.X(-1833788098)
            val chipColor = if (selected) {
                AppTheme.colors(composer).surface
            } else {
                o0.t_2.f
            }
            composer.p(false)
            val chipBackground = androidx.compose.foundation.a_2.b(chipModifier, chipColor, rectangleShape)
            composer.X(-1633490746)
            // The select action depends only on key. frequency is the same remembered state on
            // every pass, so the action stays valid.
            val keyChanged = composer.g(key)
            var selectAction = composer.L()
            if (keyChanged || selectAction == empty) {
                selectAction = ValueSetter(key, frequency, 4)
                composer.h0(selectAction)
            }
            val onSelect = selectAction as () -> Unit
            composer.p(false)
            val chipClickable = androidx.compose.foundation.a_2.f(chipBackground, false, null, onSelect, 7)
            val chipPolicy = A.o_2.d(center, false)
            val chipKey = composer.P
            val chipLocals = composer.m()
            val chipContent = h0.a_2.c(composer, chipClickable)
            val chipConstructor = F0.h_2.b
            composer.a0()
            if (composer.O) {
                composer.l(chipConstructor)
            } else {
                composer.k0()
            }
            V.b_2.w(composer, chipPolicy, F0.h_2.e)
            V.b_2.w(composer, chipLocals, F0.h_2.d)
            val chipKeyHash = F0.h_2.f
            if (composer.O || composer.L() != chipKey) {
                s.c_2.l(chipKey, composer, chipKey, chipKeyHash)
            }
            V.b_2.w(composer, chipContent, F0.h_2.c)
            val textColor: Long
            if (selected) {
                composer.X(-1565554523)
                textColor = AppTheme.colors(composer).onSurface
            } else {
                composer.X(-1565554102)
                textColor = AppTheme.colors(composer).onSurfaceVariant
            }
            composer.p(false)
            s1_2.b(
                label, null, textColor, c1.w_2.B(14), U0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 199680, 0, 131026
            )
            composer.p(true)
        }
        composer.p(false)
        composer.p(true)

        SectionCard(
            d0.j_2.d(-1951889600, SectionContent(unitLabel, interval, frequency, lastDay), composer),
            composer,
            6
        )

        composer.X(793307367)
        // The weekday row is hidden for other frequencies, but the weekdays state is kept.
        // Switching back to weekly restores the earlier choice.
        if (frequency.value == "weekly") {
            val daysModifier = androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                spacing, 0.0f, 2
            )
            val daysPolicy = A.X_2.a(A.j_2.f, rowAlignment, composer, 6)
            val daysKey = composer.P
            val daysLocals = composer.m()
            val daysContent = h0.a_2.c(composer, daysModifier)
            val daysConstructor = F0.h_2.b
            composer.a0()
            if (composer.O) {
                composer.l(daysConstructor)
            } else {
                composer.k0()
            }
            V.b_2.w(composer, daysPolicy, F0.h_2.e)
            V.b_2.w(composer, daysLocals, F0.h_2.d)
            val daysKeyHash = F0.h_2.f
            if (composer.O || composer.L() != daysKey) {
                s.c_2.l(daysKey, composer, daysKey, daysKeyHash)
            }
            V.b_2.w(composer, daysContent, F0.h_2.c)
            composer.X(2052110607)
            // Weekday chips start at the configured first day of the week.
            for (offset in 0 until 7) {
                // Rotates 1..7 to start at FIRST_DAY_OF_WEEK. With FIRST_DAY_OF_WEEK = 2, offsets
                // 0..6 give 2, 3, 4, 5, 6, 7, 1. Any start value in 1..7 yields each day exactly
                // once.
                val day = (DateUtils.FIRST_DAY_OF_WEEK - 1 + offset) % 7 + 1
                val contains = weekdays.value.contains(day)
                val dayModifier = c1.b_2.l(androidx.compose.foundation.layout.d_2.l(modifierCompanion, 42f), H.e_2.a)
                val dayColor: Long
                if (contains) {
                    composer.X(2052116927)
                    dayColor = AppTheme.colors(composer).primary
                } else {
                    composer.X(2052117409)
                    dayColor = AppTheme.colors(composer).background
                }
                composer.p(false)
                val dayBackground = androidx.compose.foundation.a_2.b(dayModifier, dayColor, rectangleShape)
                composer.X(-1746271574)
                // The toggle action is rebuilt whenever contains or day changes, so each chip's
                // action captures that chip's current membership.
                val dayChanged = composer.h(contains) or composer.e(day)
                var toggleAction = composer.L()
                if (dayChanged || toggleAction == empty) {
                    toggleAction = ToggleWeekdayAction(contains, day, weekdays)
                    composer.h0(toggleAction)
                }
                val onToggle = toggleAction as () -> Unit
                composer.p(false)
                val dayClickable = androidx.compose.foundation.a_2.f(dayBackground, false, null, onToggle, 7)
                val dayPolicy = A.o_2.d(center, false)
                val dayKey = composer.P
                val dayLocals = composer.m()
                val dayContent = h0.a_2.c(composer, dayClickable)
                val dayConstructor = F0.h_2.b
                composer.a0()
                if (composer.O) {
                    composer.l(dayConstructor)
                } else {
                    composer.k0()
                }
                V.b_2.w(composer, dayPolicy, F0.h_2.e)
                V.b_2.w(composer, dayLocals, F0.h_2.d)
                val dayKeyHash = F0.h_2.f
                if (composer.O || composer.L() != dayKey) {
                    s.c_2.l(dayKey, composer, dayKey, dayKeyHash)
                }
                V.b_2.w(composer, dayContent, F0.h_2.c)
                // Indexed by day in 1..7, so weekdayShort must hold an entry for each of those
                // keys.
                val dayLabel = DateLabels.weekdayShort[day] as String
                composer.X(1260568561)
                val dayTextColor = if (contains) o0.t_2.c else AppTheme.colors(composer).onSurface
                composer.p(false)
                val dayTextSize = c1.w_2.B(15)
                val dayWeight = U0.k_2.l
                s1_2.b(
                    dayLabel, null, dayTextColor, dayTextSize, dayWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 199680, 0, 131026
                )
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
        }
        composer.p(false)

        // Rebuilt on each pass from unsaved state, so the summary previews the choice before it is
        // saved.
        val summary = c1.w_2.x(unpackRecurrence(existing, startMillis, frequency, interval, weekdays, lastDay))
        val summaryColor = AppTheme.colors(composer).primary
        val summarySize = c1.w_2.B(16)
        val summaryWeight = U0.k_2.k
        s1_2.b(
            summary, androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), summaryColor, summarySize,
            summaryWeight, null, 0L, null, b1.k_2(3), 0L, 0, false, 0, 0, null, composer, 199728, 0, 130512
        )
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SheetRestartLambda(changed, 10, repeat, close)
    }
}

/**
 * Builds a Recurrence from the sheet's live picker state, not from what was saved; existing is
 * read only for a monthly day of month. Weekly passes the chosen weekdays, monthly passes a day of
 * month, and any other frequency passes only frequency and interval.
 */
fun unpackRecurrence(
    existing: Recurrence?,
    startMillis: Long,
    frequency: V.X_2<String>,
    interval: V.X_2<Int>,
    weekdays: V.X_2<List<Int>>,
    lastDay: V.X_2<Boolean>
): Recurrence {
    val value = frequency.value
    return when {
        // weekdays.value is passed exactly as the chips left it; nothing here sorts or
        // de-duplicates it.
        value == "weekly" -> DateUtils.create(
            Recurrence.factory,
            "weekly",
            intervalValue(interval),
            weekdays.value,
            null,
            8
        )

        // Day-of-month order: -1 when the last-day toggle is on, else a saved positive dayOfMonth,
        // else the start date's day. A saved 0 or -1 with the toggle off falls back to the start
        // date, so a toggle that is off never yields -1.
        value == "monthly" -> DateUtils.create(
            Recurrence.factory,
            "monthly",
            intervalValue(interval),
            null,
            // -1 marks the last day of the month.
            if (lastDay.value) -1
            else (existing?.dayOfMonth?.takeIf { existingDay ->
                existingDay > 0
            } ?: s.c_2.j(
                startMillis,
                "pt",
                "BR"
            ).also { it.setFirstDayOfWeek(DateUtils.FIRST_DAY_OF_WEEK) }.get(5)),
            4
        )

        else -> DateUtils.create(
            Recurrence.factory,
            frequency.value,
            intervalValue(interval),
            null,
            null,
            12
        )
    }
}

fun intervalValue(state: V.X_2<Int>): Int = state.value

fun DeadlineSection(deadline: Deadline, close: () -> Unit, composer: V.o_2, changed: Int) {
    composer.Y(-1327016826)
    val dirty =
        changed or (if (composer.g(deadline)) 4 else 2) or if (composer.i(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.B()) {
        composer.R()
    } else {
        composer.X(1849434622)
        var selectedState = composer.L()
        val empty = V.k_2.a
        val existing = deadline.deadline
        if (selectedState == empty) {
            // With no saved deadline, the picker starts at DateUtils.addDays(7, ...) applied to
            // the start of today.
            val initial = existing ?: DateUtils.addDays(7, DateUtils.startOfDay(System.currentTimeMillis()))
            selectedState = V.d0_2(initial)
            composer.h0(selectedState)
        }
        val selected = selectedState as V.d0_2
        composer.p(false)
        val modifierCompanion = h0.o_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.j(
            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
            0.0f, 0.0f, 0.0f, 24f, 7
        )
        val columnPolicy = A.v_2.a(A.j_2.g(14f), h0.c_2.r, composer, 6)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnContent = h0.a_2.c(composer, columnModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        val setPolicy = F0.h_2.e
        V.b_2.w(composer, columnPolicy, setPolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, columnLocals, setLocals)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != columnKey) {
            s.c_2.l(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, columnContent, setModifier)

        composer.X(-1746271574)
        val deadlineBits = dirty and 14
        val closeBits = dirty and 112
        // 4 under mask 14 is deadline's slot and 32 under mask 112 is close's. The confirm action
        // is rebuilt when either slot holds that value; otherwise the remembered one is reused.
        val saveInvalid = (deadlineBits == 4) or (closeBits == 32)
        var saveAction = composer.L()
        if (saveInvalid || saveAction == empty) {
            saveAction = ConfirmAction(deadline, close, selected, 8)
            composer.h0(saveAction)
        }
        val onSave = saveAction as () -> Unit
        composer.p(false)
        UiComponents.sheetHeader("Prazo final", null, close, false, onSave, composer, ((dirty shl 3) and 896) or 6, 10)
        val hintColor = AppTheme.colors(composer).onSurfaceVariant
        val hintSize = c1.w_2.B(15)
        s1_2.b(
            "O prazo é a data limite real. A data de vencimento é quando você planeja fazer.",
            androidx.compose.foundation.layout.c_2.h(modifierCompanion, 22f, 0.0f, 2), hintColor, hintSize, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056
        )
        val selectedDate = selected.g()
        composer.X(5004770)
        var dateSetter = composer.L()
        // Created once and never rebuilt; it captures only the remembered selected state.
        if (dateSetter == empty) {
            dateSetter = DeadlineDateSetter(selected, 0)
            composer.h0(dateSetter)
        }
        val onDateChanged = dateSetter as (Long?) -> Unit
        composer.p(false)
        DatePickerSection(selectedDate, onDateChanged, composer, 48)

        composer.X(148108467)
        // The remove option depends on the deadline passed in, not on the date being picked. A
        // date chosen in this sheet shows no remove option until it has been saved.
        if (existing != null) {
            val removeWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
            val removePadding = 16f
            val removeModifier = androidx.compose.foundation.a_2.b(
                c1.b_2.l(
                    androidx.compose.foundation.layout.c_2.h(removeWidth, removePadding, 0.0f, 2),
                    H.e_2.a(18f)
                ),
                AppTheme.colors(composer).surface,
                o0.p_2.a
            )
            composer.X(-1633490746)
            val removeInvalid = (closeBits == 32) or (deadlineBits == 4)
            var removeAction = composer.L()
            if (removeInvalid || removeAction == empty) {
                removeAction = ActionRunner(17, deadline, close)
                composer.h0(removeAction)
            }
            val onRemove = removeAction as () -> Unit
            composer.p(false)
            val removeClickable = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.a_2.f(removeModifier, false, null, onRemove, 7),
                removePadding
            )
            val boxPolicy = A.o_2.d(h0.c_2.j, false)
            val boxKey = composer.P
            val boxLocals = composer.m()
            val boxContent = h0.a_2.c(composer, removeClickable)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            V.b_2.w(composer, boxPolicy, setPolicy)
            V.b_2.w(composer, boxLocals, setLocals)
            if (composer.O || composer.L() != boxKey) {
                s.c_2.l(boxKey, composer, boxKey, setKeyHash)
            }
            V.b_2.w(composer, boxContent, setModifier)
            s1_2.b(
                "Remover prazo", null, ColorPalette.danger, c1.w_2.B(17), U0.k_2.k, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 200070, 0, 131026
            )
            composer.p(true)
        }
        composer.p(false)
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SheetRestartLambda(changed, 4, deadline, close)
    }
}

fun TagsSection(labels: Labels, close: () -> Unit, composer: V.o_2, changed: Int) {
    composer.Y(1582469268)
    val dirty =
        changed or (if (composer.i(labels)) 4 else 2) or if (composer.i(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.B()) {
        composer.R()
    } else {
        // Observed only to recompose on store updates.
        V.b_2.k(TaskStore.revision, composer).value
        composer.X(1849434622)
        var tagsState = composer.L()
        val empty = V.k_2.a
        if (tagsState == empty) {
            tagsState = V.b_2.s(labels.tags)
            composer.h0(tagsState)
        }
        val selectedTags = tagsState as V.X_2<List<String>>
        var currentValueState = s.c_2.i(1849434622, composer, false)
        if (currentValueState == empty) {
            currentValueState = V.b_2.s("")
            composer.h0(currentValueState)
        }
        val currentValue = currentValueState as V.X_2<String>
        composer.p(false)
        val knownTags = TaskStore.tagStats().map { it.first }
        // Merges store tags with the sheet's selection, removes duplicates, then sorts with
        // TagComparator. A selected tag missing from TaskStore.tagStats() still appears.
        val allTags = (knownTags + selectedTags.value).distinct().sortedWith(TagComparator())

        val modifierCompanion = h0.o_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.j(
            A.c_2.e(
                c1.q_2.D(
                    androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 0.0f, 700f, 1
                    ),
                    c1.q_2.B(composer),
                    true
                )
            ),
            0.0f, 0.0f, 0.0f, 24f, 7
        )
        val spacing = 14f
        val columnPolicy = A.v_2.a(A.j_2.g(spacing), h0.c_2.r, composer, 6)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnContent = h0.a_2.c(composer, columnModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        val setPolicy = F0.h_2.e
        V.b_2.w(composer, columnPolicy, setPolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, columnLocals, setLocals)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != columnKey) {
            s.c_2.l(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, columnContent, setModifier)
        UiComponents.sheetHeader(
            "Etiquetas", null, close, false, close, composer,
            ((dirty shl 3) and 896) or 6 or ((dirty shl 9) and 57344), 10
        )

        val rowWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
        val padding = 16f
        val rowModifier = androidx.compose.foundation.layout.c_2.h(rowWidth, padding, 0.0f, 2)
        val verticalAlignment = h0.c_2.p
        val rowArrangement = A.j_2.a
        val rowPolicy = A.X_2.a(rowArrangement, verticalAlignment, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowContent = h0.a_2.c(composer, rowModifier)
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, rowPolicy, setPolicy)
        V.b_2.w(composer, rowLocals, setLocals)
        if (composer.O || composer.L() != rowKey) {
            s.c_2.l(rowKey, composer, rowKey, setKeyHash)
        }
        V.b_2.w(composer, rowContent, setModifier)

        if (!(1.0f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        val fieldWeight = LayoutWeightElement(1.0f, true)
        val fieldHeight = 48f
        val fieldModifier = c1.b_2.l(
            androidx.compose.foundation.layout.d_2.g(fieldWeight, fieldHeight),
            H.e_2.a(spacing)
        )
        val fieldColor = AppTheme.colors(composer).surface
        val rectangleShape = o0.p_2.a
        val fieldBackground = androidx.compose.foundation.layout.c_2.h(
            androidx.compose.foundation.a_2.b(fieldModifier, fieldColor, rectangleShape),
            spacing, 0.0f, 2
        )
        val fieldPolicy = A.X_2.a(rowArrangement, verticalAlignment, composer, 48)
        val fieldKey = composer.P
        val fieldLocals = composer.m()
        val fieldContent = h0.a_2.c(composer, fieldBackground)
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, fieldPolicy, setPolicy)
        V.b_2.w(composer, fieldLocals, setLocals)
        if (composer.O || composer.L() != fieldKey) {
            s.c_2.l(fieldKey, composer, fieldKey, setKeyHash)
        }
        V.b_2.w(composer, fieldContent, setModifier)
        s1_2.b(
            "/", null, ColorPalette.hint, c1.w_2.B(17), U0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 200070, 0, 131026
        )
        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(4f))
        val inputValue = currentValue.value
        if (!(1.0f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        val inputWeight = LayoutWeightElement(1.0f, true)
        val textStyle = Q0.L_2(AppTheme.colors(composer).onSurface, c1.w_2.B(16), null, 0L, null, 0, 0L, 16777212)
        val cursorBrush = o0.M_2(AppTheme.colors(composer).primary)
        val keyboardOptions = I.e0_2(0, 7, 119)
        composer.X(-1746271574)
        val labelsChanged = composer.i(labels)
        var doneAction = composer.L()
        if (labelsChanged || doneAction == empty) {
            doneAction = TagInputAction(currentValue, selectedTags, labels, 4)
            composer.h0(doneAction)
        }
        val onDone = doneAction as (Any?) -> Unit
        composer.p(false)
        val keyboardActions = I.d0_2(onDone, null, null, null, 62)
        composer.X(5004770)
        var changeAction = composer.L()
        if (changeAction == empty) {
            changeAction = StateSetter(currentValue, 12)
            composer.h0(changeAction)
        }
        val onValueChange = changeAction as (String) -> Unit
        composer.p(false)
        I.n_2.b(
            inputValue, onValueChange, inputWeight, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0,
            null, null, cursorBrush, d0.j_2.d(-1264729159, StateContent(currentValue, 7), composer), composer,
            102236208, 196608, 15896
        )
        composer.p(true)

        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(10f))
        val buttonModifier = c1.b_2.l(
            androidx.compose.foundation.layout.d_2.g(modifierCompanion, fieldHeight),
            H.e_2.a(spacing)
        )
        val buttonColor = AppTheme.colors(composer).primary
        // Blank input dims the button to 0.4 alpha, and enabled below turns its click off.
        val buttonBackground = androidx.compose.foundation.a_2.b(
            buttonModifier,
            o0.t_2.c(if (currentValue.value.isBlank()) 0.4f else 1.0f, buttonColor),
            rectangleShape
        )
        val enabled = !currentValue.value.isBlank()
        composer.X(-1746271574)
        val labelsChangedForAdd = composer.i(labels)
        var addAction = composer.L()
        if (labelsChangedForAdd || addAction == empty) {
            addAction = ConfirmAction(currentValue, selectedTags, labels)
            composer.h0(addAction)
        }
        val onAdd = addAction as () -> Unit
        composer.p(false)
        val buttonClickable = androidx.compose.foundation.layout.c_2.h(
            androidx.compose.foundation.a_2.f(buttonBackground, enabled, null, onAdd, 6),
            padding, 0.0f, 2
        )
        val boxPolicy = A.o_2.d(h0.c_2.j, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxContent = h0.a_2.c(composer, buttonClickable)
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, boxPolicy, setPolicy)
        V.b_2.w(composer, boxLocals, setLocals)
        if (composer.O || composer.L() != boxKey) {
            s.c_2.l(boxKey, composer, boxKey, setKeyHash)
        }
        V.b_2.w(composer, boxContent, setModifier)
        s1_2.b(
            "Criar", null, o0.t_2.c, c1.w_2.B(15), U0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 200070, 0, 131026
        )
        composer.p(true)
        composer.p(true)
        SectionCard(d0.j_2.d(-374301274, ListContent(allTags, labels, selectedTags, 6), composer), composer, 6)
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SheetRestartLambda(changed, 5, labels, close)
    }
}

fun addTag(
    currentValue: V.X_2<String>,
    selectedTags: V.X_2<List<String>>,
    labels: Labels
) {
    // Trims the input, turns each run of whitespace into one "_" and strips every "@" and "/". For
    // example "  weekly  review " becomes "weekly_review", and "@a / b" becomes "a__b".
    val trimmed =
        currentValue.value.trim().replace("\\s+".toRegex(), "_")
            .replace("@", "").replace("/", "")
    // Input that is empty after normalising, such as "@/", returns here without clearing the
    // field.
    if (trimmed.isEmpty()) return
    // A tag that is already selected is not added again and onChange is not called, but the field
    // is still cleared below.
    if (!selectedTags.value.contains(trimmed)) {
        val updated = selectedTags.value + trimmed
        // Local state is set before labels.onChange runs, and both receive the same list.
        selectedTags.value = updated
        labels.onChange.invoke(updated)
    }
    currentValue.value = ""
}

fun FriendsSection(people: People, close: () -> Unit, composer: V.o_2, changed: Int) {
    composer.Y(-1044796510)
    val dirty =
        changed or (if (composer.i(people)) 4 else 2) or if (composer.i(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.B()) {
        composer.R()
    } else {
        // Observed only to recompose on store updates.
        V.b_2.k(TaskStore.revision, composer).value
        composer.X(1849434622)
        var selectedState = composer.L()
        val empty = V.k_2.a
        if (selectedState == empty) {
            selectedState = V.b_2.s(people.selected)
            composer.h0(selectedState)
        }
        val selected = selectedState as V.X_2<Any?>
        composer.p(false)
        val friends = TaskStore.friends()
        val modifierCompanion = h0.o_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.j(
            c1.q_2.D(
                androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 0.0f, 700f, 1
                ),
                c1.q_2.B(composer),
                true
            ),
            0.0f, 0.0f, 0.0f, 24f, 7
        )
        val columnPolicy = A.v_2.a(A.j_2.g(14f), h0.c_2.r, composer, 6)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnContent = h0.a_2.c(composer, columnModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        val setPolicy = F0.h_2.e
        V.b_2.w(composer, columnPolicy, setPolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, columnLocals, setLocals)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != columnKey) {
            s.c_2.l(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, columnContent, setModifier)
        UiComponents.sheetHeader(
            "Fazer junto com", null, close, false, close, composer,
            ((dirty shl 9) and 57344) or (((dirty shl 3) and 896) or 6), 10
        )
        // With no friends the sheet shows the invite prompt instead of a list; selected is still
        // seeded from people.selected.
        if (friends.isEmpty()) {
            composer.X(1051736933)
            val emptyModifier = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                30f, 20f
            )
            val horizontalAlignment = h0.c_2.s
            val emptyPolicy = A.v_2.a(A.j_2.g(10f), horizontalAlignment, composer, 54)
            val emptyKey = composer.P
            val emptyLocals = composer.m()
            val emptyContent = h0.a_2.c(composer, emptyModifier)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            V.b_2.w(composer, emptyPolicy, setPolicy)
            V.b_2.w(composer, emptyLocals, setLocals)
            if (composer.O || composer.L() != emptyKey) {
                s.c_2.l(emptyKey, composer, emptyKey, setKeyHash)
            }
            V.b_2.w(composer, emptyContent, setModifier)
            val emptyIcon = O2.a_2.r()
            val iconTint = ColorPalette.iconSubtle
            R.J_2.a(emptyIcon, null, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 40f), iconTint,
                composer, 3504, 0)
            s1_2.b(
                "Você ainda não tem amigos", null, AppTheme.colors(composer).onSurface, c1.w_2.B(17), U0.k_2.k,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
            )
            s1_2.b(
                "Convide pelo e-mail ou celular em Navegar → Amigos. Depois que aceitarem, dá para fazer tarefas juntos.",
                null, AppTheme.colors(composer).onSurfaceVariant, c1.w_2.B(14), null, null, 0L, null, b1.k_2(3), 0L,
                0, false, 0, 0, null, composer, 3078, 0, 130546
            )
            A.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifierCompanion, 6f))
            composer.X(1849434622)
            var inviteAction = composer.L()
            if (inviteAction == empty) {
                inviteAction = StaticAction(20)
                composer.h0(inviteAction)
            }
            val onInvite = inviteAction as () -> Unit
            composer.p(false)
            UiComponents.primaryButton("Convidar amigos", null, false, null, onInvite, composer, 196614, 30)
            composer.p(true)
            composer.p(false)
        } else {
            composer.X(1052507128)
            val hintColor = AppTheme.colors(composer).onSurfaceVariant
            val hintSize = c1.w_2.B(14)
            s1_2.b(
                "A tarefa aparece para os amigos escolhidos. Dica: digite @nome ao criar a tarefa.",
                androidx.compose.foundation.layout.c_2.h(modifierCompanion, 22f, 0.0f, 2), hintColor, hintSize, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056
            )
            SectionCard(d0.j_2.d(-1053220848, ListContent(friends, people, selected, 7), composer), composer, 6)
            composer.p(false)
        }
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SheetRestartLambda(changed, 6, people, close)
    }
}

/**
 * Shows a date card whose picker state is seeded once from value, or from the current time when
 * value is null, through DateUtils.toPickerMillis. A later value does not reseed it.
 */
fun DatePickerSection(
    value: Long?,
    onDateChanged: (Long?) -> Unit,
    composer: V.o_2,
    changed: Int
) {
    composer.Y(89013997)
    // Only value's slot is probed here. onDateChanged's slot comes from changed, and both callers
    // pass 48.
    if ((((if (composer.g(value)) 4 else 2) or changed) and 19) == 18 && composer.B()) {
        composer.R()
    } else {
        composer.X(1849434622)
        var selectedState = composer.L()
        if (selectedState == V.k_2.a) {
            val initial = DateUtils.toPickerMillis(value ?: System.currentTimeMillis())
            val created = V.d0_2(initial)
            composer.h0(created)
            selectedState = created
        }
        val selected = selectedState as V.d0_2
        composer.p(false)
        SectionCard(d0.j_2.d(158503205, ListContent(value, onDateChanged, selected, 8), composer), composer, 6)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SheetRestartLambda(changed, 8, value, onDateChanged)
    }
}

fun SectionCard(content: d0.d_2, composer: V.o_2, changed: Int) {
    composer.Y(-1348786161)
    // Only the low two bits of changed are tested. Every caller passes 6, and 6 and 3 = 2, so for
    // those callers the branch depends on composer.B() alone.
    if ((changed and 3) == 2 && composer.B()) {
        composer.R()
    } else {
        val cardModifier = androidx.compose.foundation.a_2.b(
            c1.b_2.l(
                androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.d_2.e(h0.o_2.a, 1.0f), 16f, 0.0f, 2
                ),
                H.e_2.a(22f)
            ),
            AppTheme.colors(composer).surface,
            o0.p_2.a
        )
        val columnPolicy = A.v_2.a(A.j_2.c, h0.c_2.r, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnContent = h0.a_2.c(composer, cardModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, columnPolicy, F0.h_2.e)
        V.b_2.w(composer, columnLocals, F0.h_2.d)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != columnKey) {
            s.c_2.l(columnKey, composer, columnKey, setKeyHash)
        }
        V.b_2.w(composer, columnContent, F0.h_2.c)
        content.invoke(composer, 6)
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = CardRestartLambda(content, changed, 2)
    }
}

fun ReminderTimeField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    composer: V.o_2,
    changed: Int
) {
    composer.Y(-1730334134)
    // Only value (2 or 4) and onSubmit (1024 or 2048) are probed here. The slots for placeholder
    // and onValueChange come from changed alone. Both callers pass 432, whose bits under mask 1171
    // are 128 + 16, so with those callers the skip test turns on value and onSubmit.
    val dirty =
        changed or (if (composer.g(value)) 4 else 2) or (if (composer.i(onSubmit)) 2048 else 1024)
    // 1171 is 1024 + 128 + 16 + 3 and 1170 is 1024 + 128 + 16 + 2. The body is skipped only when
    // all four slots sit at their low values, bit 0 is clear and composer.B() returns true.
    if ((dirty and 1171) == 1170 && composer.B()) {
        composer.R()
    } else {
        val modifierCompanion = h0.o_2.a
        val fieldWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
        val padding = 16f
        val fieldModifier = androidx.compose.foundation.layout.c_2.h(
            androidx.compose.foundation.a_2.b(
                c1.b_2.l(
                    androidx.compose.foundation.layout.d_2.g(
                        androidx.compose.foundation.layout.c_2.h(fieldWidth, padding, 0.0f, 2), 50f
                    ),
                    H.e_2.a(padding)
                ),
                AppTheme.colors(composer).surface,
                o0.p_2.a
            ),
            14f, 0.0f, 2
        )
        val verticalAlignment = h0.c_2.p
        val rowPolicy = A.X_2.a(A.j_2.a, verticalAlignment, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowContent = h0.a_2.c(composer, fieldModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, rowPolicy, F0.h_2.e)
        V.b_2.w(composer, rowLocals, F0.h_2.d)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != rowKey) {
            s.c_2.l(rowKey, composer, rowKey, setKeyHash)
        }
        V.b_2.w(composer, rowContent, F0.h_2.c)
        val icon = a.a_2.p()
        val iconTint = AppTheme.colors(composer).primary
        R.J_2.a(icon, null, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 18f), iconTint, composer,
            432, 0)
        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(10f))
        if (!(1.0f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        val inputWeight = LayoutWeightElement(1.0f, true)
        val textStyle = Q0.L_2(AppTheme.colors(composer).onSurface, c1.w_2.B(16), null, 0L, null, 0, 0L, 16777212)
        val cursorBrush = o0.M_2(AppTheme.colors(composer).primary)
        val keyboardOptions = I.e0_2(0, 7, 119)
        composer.X(5004770)
        // 7168 masks onSubmit's slot. The IME action is rebuilt when that slot equals 2048, so it
        // captures the current onSubmit.
        val submitChanged = (dirty and 7168) == 2048
        var doneAction = composer.L()
        if (submitChanged || doneAction == V.k_2.a) {
            doneAction = ImeActionRunner(5, onSubmit)
            composer.h0(doneAction)
        }
        val onDone = doneAction as (Any?) -> Unit
        composer.p(false)
        I.n_2.b(
            value, onValueChange, inputWeight, false, textStyle, keyboardOptions,
            I.d0_2(onDone, null, null, null, 62), true, 0, 0, null, null, cursorBrush,
            d0.j_2.d(71422281, PlaceholderContent(value, placeholder, 3), composer), composer,
            (dirty and 14) or 102236208, 196608, 15896
        )
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = InputRestartLambda(value, placeholder, onValueChange, onSubmit, changed)
    }
}

fun InfoRow(
    label: String,
    icon: u0.e_2,
    tint: Long,
    title: String?,
    onClick: () -> Unit,
    composer: V.o_2,
    changed: Int
) {
    composer.Y(1150183408)
    var dirty = (if (composer.g(icon)) 32 else 16) or changed
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composer.f(tint)) 256 else 128)
    }
    // tint's bits (mask 384) and title's bits (mask 3072) are probed here only when changed leaves
    // them clear. icon (16/32) and onClick (8192/16384) are always probed. label's slot (bits 0 to
    // 2) is never probed and comes from changed alone.
    val allDirty = (if ((changed and 3072) == 0) dirty or (if (composer.g(title)) 2048 else 1024) else dirty) or
        (if (composer.i(onClick)) 16384 else 8192)
    // 9363 is 8192 + 1024 + 128 + 16 + 3, and 9362 is the same with 2 in place of 3. The skip
    // needs onClick, title, tint and icon at their low values and label's slot at exactly 2.
    if ((allDirty and 9363) == 9362 && composer.B()) {
        composer.R()
    } else {
        val modifierCompanion = h0.o_2.a
        val rowWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
        composer.X(5004770)
        // 57344 is onClick's slot mask. The click action is rebuilt only when that slot holds
        // exactly 16384.
        val clickChanged = (57344 and allDirty) == 16384
        var clickAction = composer.L()
        if (clickChanged || clickAction == V.k_2.a) {
            clickAction = ClickDispatcher(6, onClick)
            composer.h0(clickAction)
        }
        val onRowClick = clickAction as () -> Unit
        composer.p(false)
        val rowModifier = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.a_2.f(rowWidth, false, null, onRowClick, 7),
            16f, 13f
        )
        val verticalAlignment = h0.c_2.p
        val rowPolicy = A.X_2.a(A.j_2.a, verticalAlignment, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowContent = h0.a_2.c(composer, rowModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        V.b_2.w(composer, rowPolicy, F0.h_2.e)
        V.b_2.w(composer, rowLocals, F0.h_2.d)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != rowKey) {
            s.c_2.l(rowKey, composer, rowKey, setKeyHash)
        }
        V.b_2.w(composer, rowContent, F0.h_2.c)
        R.J_2.a(
            icon, null, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 21f), tint, composer,
            ((allDirty shl 3) and 7168) or (((allDirty shr 3) and 14) or 432), 0
        )
        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(14f))
        val labelColor = AppTheme.colors(composer).onSurface
        val labelSize = c1.w_2.B(17)
        if (!(1.0f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        s1_2.b(
            label, LayoutWeightElement(1.0f, true), labelColor, labelSize, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 3078, 0, 131056
        )
        composer.X(-1290990510)
        if (title != null) {
            s1_2.b(
                title, null, AppTheme.colors(composer).onSurfaceVariant, c1.w_2.B(15), null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, ((allDirty shr 9) and 14) or 3072, 0, 131058
            )
        }
        composer.p(false)
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = RowRestartLambda(label, icon, tint, title, onClick, changed)
    }
}

fun RemindersSection(reminders: Reminders, close: () -> Unit, composer: V.o_2, changed: Int) {
    composer.Y(1034624388)
    val dirty = changed or (if (composer.i(reminders)) 4 else 2) or if (composer.i(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.B()) {
        composer.R()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context

        composer.X(1849434622)
        var remindersState = composer.L()
        val empty = V.k_2.a
        if (remindersState == empty) {
            remindersState = V.b_2.s(reminders.reminders)
            composer.h0(remindersState)
        }
        val reminderList = remindersState as V.X_2<List<Reminder>>
        var alarmState = s.c_2.i(1849434622, composer, false)
        if (alarmState == empty) {
            alarmState = V.b_2.s(reminders.alarm)
            composer.h0(alarmState)
        }
        val alarm = alarmState as V.X_2<Boolean?>
        var inputState = s.c_2.i(1849434622, composer, false)
        if (inputState == empty) {
            inputState = V.b_2.s("")
            composer.h0(inputState)
        }
        val input = inputState as V.X_2<String>
        var pickedDateState = s.c_2.i(1849434622, composer, false)
        if (pickedDateState == empty) {
            // Default the specific reminder to one hour from now.
            val inOneHour = System.currentTimeMillis() + 3600000L
            pickedDateState = V.d0_2(inOneHour)
            composer.h0(pickedDateState)
        }
        val pickedDate = pickedDateState as V.d0_2
        composer.p(false)
        // Read on every pass through this branch rather than observed, so the banner reflects the
        // value at the latest recomposition.
        val notificationsEnabled = i1.k_2(context).b.areNotificationsEnabled()

        val modifierCompanion = h0.o_2.a
        val scrollModifier = A.c_2.e(
            c1.q_2.D(
                androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 0.0f, 760f, 1
                ),
                c1.q_2.B(composer),
                true
            )
        )
        val bottomPadding = 24f
        val columnModifier = androidx.compose.foundation.layout.c_2.j(scrollModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
        val spacing = 14f
        val columnPolicy = A.v_2.a(A.j_2.g(spacing), h0.c_2.r, composer, 6)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnContent = h0.a_2.c(composer, columnModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        val setPolicy = F0.h_2.e
        V.b_2.w(composer, columnPolicy, setPolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, columnLocals, setLocals)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != columnKey) {
            s.c_2.l(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, columnContent, setModifier)
        UiComponents.sheetHeader(
            "Lembretes", null, close, false, close, composer,
            ((dirty shl 3) and 896) or 6 or ((dirty shl 9) and 57344), 10
        )

        composer.X(366332267)
        if (!notificationsEnabled) {
            val bannerWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
            val bannerPadding = 16f
            val bannerModifier = c1.b_2.l(
                androidx.compose.foundation.layout.c_2.h(bannerWidth, bannerPadding, 0.0f, 2),
                H.e_2.a(bannerPadding)
            )
            val warning = ColorPalette.warning
            val bannerBackground = androidx.compose.foundation.a_2.b(bannerModifier, o0.t_2.c(0.12f, warning), o0.p_2.a)
            composer.X(5004770)
            val contextChanged = composer.i(context)
            var settingsAction = composer.L()
            if (contextChanged || settingsAction == empty) {
                settingsAction = ContextAction(context, 14)
                composer.h0(settingsAction)
            }
            val onOpenSettings = settingsAction as () -> Unit
            composer.p(false)
            val bannerClickable = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.a_2.f(bannerBackground, false, null, onOpenSettings, 7),
                spacing
            )
            val verticalAlignment = h0.c_2.p
            val bannerPolicy = A.X_2.a(A.j_2.a, verticalAlignment, composer, 48)
            val bannerKey = composer.P
            val bannerLocals = composer.m()
            val bannerContent = h0.a_2.c(composer, bannerClickable)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            V.b_2.w(composer, bannerPolicy, setPolicy)
            V.b_2.w(composer, bannerLocals, setLocals)
            if (composer.O || composer.L() != bannerKey) {
                s.c_2.l(bannerKey, composer, bannerKey, setKeyHash)
            }
            V.b_2.w(composer, bannerContent, setModifier)
            R.J_2.a(x0.c_2.u(), null, null, warning, composer, 3120, 4)
            A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(10f))
            s1_2.b(
                "Ative as notificações para os lembretes tocarem", null, AppTheme.colors(composer).onSurface,
                c1.w_2.B(15), U0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
            )
            composer.p(true)
        }
        composer.p(false)

        val alarmValue = alarm.value
        composer.X(366352323)
        // A null alarm value hides the alarm section entirely; both true and false show it.
        if (alarmValue != null) {
            UiComponents.section(
                null,
                "Com o alarme, o lembrete abre em tela cheia e toca até você concluir ou adiar. O tipo padrão fica em Configurações → Lembretes.",
                null,
                d0.j_2.d(658061749, SectionContent(alarmValue, reminders, reminderList, alarm, 2), composer),
                composer,
                3120,
                5
            )
        }
        composer.p(false)
        UiComponents.section(
            "Ativos", null, null,
            d0.j_2.d(-1797826489, ReminderOptionsContent(0, reminderList, alarm, reminders), composer),
            composer, 3078, 6
        )
        val inputValue = input.value
        composer.X(5004770)
        var changeAction = composer.L()
        if (changeAction == empty) {
            changeAction = StateSetter(input, 14)
            composer.h0(changeAction)
        }
        val onInputChange = changeAction as (String) -> Unit
        composer.p(false)
        composer.X(-1224400529)
        val remindersChanged = composer.i(reminders)
        var submitAction = composer.L()
        if (remindersChanged || submitAction == empty) {
            submitAction = ReminderAction(input, reminderList, alarm, reminders, 7)
            composer.h0(submitAction)
        }
        val onSubmit = submitAction as () -> Unit
        composer.p(false)
        ReminderTimeField(inputValue, "Digite: 2 horas antes, amanhã às 8h…", onInputChange, onSubmit, composer, 432)

        composer.X(366408045)
        val dueDate = reminders.dueDate
        // Offsets before the due date are offered only when the task has a due date.
        if (dueDate != null) {
            UiComponents.section(
                "Antes do vencimento", null, null,
                d0.j_2.d(-3527724, ReminderOptionsContent(1, reminderList, alarm, reminders), composer),
                composer, 3078, 6
            )
        }
        composer.p(false)
        UiComponents.section(
            "Data e hora específicas", null, null,
            d0.j_2.d(647359344, DateTimeReminderContent(context, reminders, pickedDate, reminderList, alarm), composer),
            composer, 3078, 6
        )
        composer.X(366469543)
        // Shown only for a due date without a time. The hour is padded to two digits, e.g. 8 gives
        // "08:00".
        if (dueDate != null && !reminders.hasTime) {
            val note = "Lembretes de tarefas sem horário usam como base as " +
                DateLabels.twoDigits(Settings.defaultReminderHour()) + ":00 (Configurações → Lembretes)."
            val noteColor = AppTheme.colors(composer).onSurfaceVariant
            val noteSize = c1.w_2.B(13)
            s1_2.b(
                note, androidx.compose.foundation.layout.c_2.h(modifierCompanion, bottomPadding, 0.0f, 2), noteColor,
                noteSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056
            )
        }
        composer.p(false)
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SheetRestartLambda(changed, 9, reminders, close)
    }
}

fun addReminderOffset(
    minutesBefore: Int,
    remindersState: V.X_2<List<Reminder>>,
    alarmState: V.X_2<Boolean?>,
    reminders: Reminders
) {
    // An offset already present with the same minutesBefore is ignored and onChange is not called.
    // A new offset is appended at the end, and the current alarm value is kept.
    if (remindersState.value.any { it.minutesBefore == minutesBefore }) return
    applyReminders(
        reminders,
        remindersState,
        alarmState,
        remindersState.value + Reminder(
            minutesBefore = minutesBefore
        ),
        alarmState.value
    )
}

/**
 * Writes both local states first, then reports the same list and alarm flag through
 * reminders.onChange.
 */
fun applyReminders(
    reminders: Reminders,
    remindersState: V.X_2<List<Reminder>>,
    alarmState: V.X_2<Boolean?>,
    newReminders: List<Reminder>,
    hasAlarm: Boolean?
) {
    remindersState.value = newReminders
    alarmState.value = hasAlarm
    reminders.onChange.invoke(newReminders, hasAlarm)
}

fun ScheduleSection(schedule: Schedule, close: () -> Unit, composer: V.o_2, changed: Int) {
    composer.Y(972487364)
    val dirty =
        changed or (if (composer.i(schedule)) 4 else 2) or if (composer.i(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.B()) {
        composer.R()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context

        composer.X(1849434622)
        var dueState = composer.L()
        val empty = V.k_2.a
        if (dueState == empty) {
            dueState = V.b_2.s(schedule.dueDate)
            composer.h0(dueState)
        }
        val manualDueDate = dueState as V.X_2<Long?>
        var hasTimeState = s.c_2.i(1849434622, composer, false)
        if (hasTimeState == empty) {
            // hasTime starts true only when there is a due date and the schedule says it has a
            // time.
            hasTimeState = V.b_2.s(schedule.dueDate != null && schedule.hasTime)
            composer.h0(hasTimeState)
        }
        val dueTime = hasTimeState as V.X_2<Boolean>
        var recurrenceState = s.c_2.i(1849434622, composer, false)
        if (recurrenceState == empty) {
            recurrenceState = V.b_2.s(schedule.recurrence)
            composer.h0(recurrenceState)
        }
        val recurrence = recurrenceState as V.X_2<Recurrence?>
        var inputState = s.c_2.i(1849434622, composer, false)
        if (inputState == empty) {
            inputState = V.b_2.s("")
            composer.h0(inputState)
        }
        val input = inputState as V.X_2<String>
        var timePickerState = s.c_2.i(1849434622, composer, false)
        if (timePickerState == empty) {
            timePickerState = V.b_2.s(false)
            composer.h0(timePickerState)
        }
        val timePickerOpen = timePickerState as V.X_2<Boolean>
        composer.p(false)

        // todayStart is recomputed on every pass from the current time and shared by the date card
        // and the time card.
        val calendar = s.c_2.j(System.currentTimeMillis(), "pt", "BR")
        calendar.setFirstDayOfWeek(DateUtils.FIRST_DAY_OF_WEEK)
        calendar.set(11, 0)
        calendar.set(12, 0)
        val todayStart = s.c_2.f(calendar, 13, 0, 14, 0)
        // Blank input skips the parser. Otherwise the text is parsed again on every pass, so the
        // preview follows each edit.
        val parsed = if (input.value.isBlank()) {
            null
        } else {
            ReminderParser.parse(input.value, TaskStore.parserContext(k3.x_2.f))
        }

        val modifierCompanion = h0.o_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.j(
            A.c_2.e(
                c1.q_2.D(
                    androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 0.0f, 760f, 1
                    ),
                    c1.q_2.B(composer),
                    true
                )
            ),
            0.0f, 0.0f, 0.0f, 20f, 7
        )
        val spacing = 14f
        val columnPolicy = A.v_2.a(A.j_2.g(spacing), h0.c_2.r, composer, 6)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnContent = h0.a_2.c(composer, columnModifier)
        val constructor = F0.h_2.b
        composer.a0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        val setPolicy = F0.h_2.e
        V.b_2.w(composer, columnPolicy, setPolicy)
        val setLocals = F0.h_2.d
        V.b_2.w(composer, columnLocals, setLocals)
        val setKeyHash = F0.h_2.f
        if (composer.O || composer.L() != columnKey) {
            s.c_2.l(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = F0.h_2.c
        V.b_2.w(composer, columnContent, setModifier)

        composer.X(-1224400529)
        val scheduleChanged = composer.i(schedule)
        val closeBits = dirty and 112
        val saveInvalid = scheduleChanged or (closeBits == 32)
        var saveAction = composer.L()
        if (saveInvalid || saveAction == empty) {
            saveAction = StatesAction(manualDueDate, dueTime, recurrence, schedule, close, 1)
            composer.h0(saveAction)
        }
        val onSave = saveAction as () -> Unit
        composer.p(false)
        UiComponents.sheetHeader("Agendar", null, close, false, onSave, composer, ((dirty shl 3) and 896) or 6, 10)

        val inputValue = input.value
        composer.X(5004770)
        var changeAction = composer.L()
        if (changeAction == empty) {
            changeAction = StateSetter(input, 13)
            composer.h0(changeAction)
        }
        val onInputChange = changeAction as (String) -> Unit
        composer.p(false)
        composer.X(-1746271574)
        // The apply action is rebuilt when parsed or schedule changes or close's slot holds 32, so
        // submitting uses the latest parse.
        val applyInvalid = composer.i(parsed) or composer.i(schedule) or (closeBits == 32)
        var applyAction = composer.L()
        if (applyInvalid || applyAction == empty) {
            applyAction = ParsedScheduleAction(parsed, schedule, close, 0)
            composer.h0(applyAction)
        }
        val onApply = applyAction as () -> Unit
        composer.p(false)
        ReminderTimeField(
            inputValue, "Digite: toda segunda às 9h, dia 10, amanhã à tarde…", onInputChange, onApply, composer, 432
        )

        composer.X(-1936519538)
        if (parsed != null) {
            val parsedDate = parsed.dueDate
            // The preview appears only when the parse produced a date or a recurrence. Its parts
            // are joined with " · ", e.g. "date · recurrence", or it shows just one part when the
            // other is absent.
            if (parsedDate != null || parsed.recurrence != null) {
                val dateLabel = if (parsedDate != null) {
                    DateLabels.formatDateTime(parsedDate.toLong(), parsed.hasTime)
                } else {
                    null
                }
                val parsedRecurrence = parsed.recurrence
                val preview = listOfNotNull(
                    dateLabel,
                    if (parsedRecurrence != null) c1.w_2.x(parsedRecurrence) else null
                ).joinToString(" · ")
                val previewModifier = androidx.compose.foundation.a_2.b(
                    c1.b_2.l(
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 16f, 0.0f, 2
                        ),
                        H.e_2.a(spacing)
                    ),
                    o0.t_2.c(0.12f, AppTheme.colors(composer).primary),
                    o0.p_2.a
                )
                composer.X(-1746271574)
                val previewInvalid = composer.i(schedule) or (closeBits == 32) or composer.i(parsed)
                var useAction = composer.L()
                if (previewInvalid || useAction == empty) {
                    useAction = ParsedScheduleAction(parsed, schedule, close, 1)
                    composer.h0(useAction)
                }
                val onUse = useAction as () -> Unit
                composer.p(false)
                val previewClickable = androidx.compose.foundation.layout.c_2.g(
                    UiComponents.pressable(previewModifier, false, onUse, composer, 0, 3),
                    spacing, 12f
                )
                val verticalAlignment = h0.c_2.p
                val previewPolicy = A.X_2.a(A.j_2.a, verticalAlignment, composer, 48)
                val previewKey = composer.P
                val previewLocals = composer.m()
                val previewContent = h0.a_2.c(composer, previewClickable)
                composer.a0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                V.b_2.w(composer, previewPolicy, setPolicy)
                V.b_2.w(composer, previewLocals, setLocals)
                if (composer.O || composer.L() != previewKey) {
                    s.c_2.l(previewKey, composer, previewKey, setKeyHash)
                }
                V.b_2.w(composer, previewContent, setModifier)
                val previewColor = AppTheme.colors(composer).primary
                val previewSize = c1.w_2.B(15)
                val previewWeight = U0.k_2.k
                if (!(1.0f > 0.0)) {
                    B.a_2.a("invalid weight; must be greater than zero")
                }
                s1_2.b(
                    preview, LayoutWeightElement(1.0f, true), previewColor, previewSize, previewWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024
                )
                s1_2.b(
                    "Usar", null, AppTheme.colors(composer).primary, c1.w_2.B(15), U0.k_2.l, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 199686, 0, 131026
                )
                composer.p(true)
            }
        }
        composer.p(false)

        SectionCard(
            d0.j_2.d(
                -1635504426,
                ScheduleDateContent(todayStart, schedule, close, manualDueDate, dueTime, recurrence),
                composer
            ),
            composer,
            6
        )
        val dueValue = manualDueDate.value
        composer.X(-1633490746)
        var pickAction = composer.L()
        if (pickAction == empty) {
            // Created once; it captures the remembered manualDueDate and dueTime states.
            pickAction = TwoStateSetter(manualDueDate, dueTime, 2)
            composer.h0(pickAction)
        }
        val onPick = pickAction as (Long?) -> Unit
        composer.p(false)
        DatePickerSection(dueValue, onPick, composer, 48)
        SectionCard(
            d0.j_2.d(
                -2085056385,
                ScheduleTimeContent(todayStart, context, schedule, dueTime, manualDueDate, recurrence, timePickerOpen),
                composer
            ),
            composer,
            6
        )
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SheetRestartLambda(changed, 7, schedule, close)
    }
}

/**
 * A null dueDate forces hasTime to false and drops the recurrence, so a recurrence is never saved
 * without a date. close runs only after onSave.save returns.
 */
fun commitSchedule(
    schedule: Schedule,
    close: () -> Unit,
    dueDate: Long?,
    dueTime: Boolean,
    recurrence: Recurrence?
) {
    schedule.onSave.save(dueDate, dueDate != null && dueTime, if (dueDate == null) null else recurrence)
    close.invoke()
}

fun hasTimeValue(pickerHasTime: V.X_2<Boolean>): Boolean {
    return pickerHasTime.value
}

/**
 * hasTime needs both the picker flag and a non-null manualDueDate. commitSchedule then also
 * requires the combined date from c1.s_2.S to be non-null.
 */
fun confirmSchedule(
    schedule: Schedule,
    close: () -> Unit,
    manualDueDate: V.X_2<Long?>,
    pickerHasTime: V.X_2<Boolean>,
    recurrence: V.X_2<Recurrence?>,
    pickerDate: Long?
) {
    commitSchedule(
        schedule,
        close,
        c1.s_2.S(pickerDate, manualDueDate.value, hasTimeValue(pickerHasTime)),
        pickerHasTime.value && manualDueDate.value != null,
        recurrence.value
    )
}
