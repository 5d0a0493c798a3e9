/*
 * Builds six sheet screens (recurrence, deadline, tags, friends, reminders and schedule) by
 * calling the Compose Composer directly. Each screen opens a restart group and skips when its
 * dirty bits show nothing changed; otherwise it reads its remembered state slots in a fixed order
 * and emits layout nodes one by one. Each sheet seeds local MutableState from its model object
 * only on first composition, edits that state through remembered action objects, and returns
 * results through the model's callbacks and the close lambda. SectionCard, DatePickerSection,
 * ReminderTimeField and InfoRow are shared building blocks. Plain helpers build a Recurrence,
 * normalize a tag, add a reminder offset and commit a schedule. Every startReusableNode needs a
 * matching endNode, and every group needs its end call in the same order, or the slot table falls
 * out of step.
 */
@file:OptIn(InternalComposeApi::class)
@file:JvmName("ScheduleScreensKt")

package app.tasks.ui

import adapters.Calendars
import java.util.Calendar
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import adapters.PlaceholderIcons
import adapters.Foundation
import adapters.Material3
import adapters.Runtime
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.compose.ui.platform.LocalContext
import app.calendar.PlaceholderContent
import app.model.DateLabels
import app.model.DateUtils
import app.model.Recurrence
import app.model.Reminder
import app.model.ReminderParser
import app.model.Settings
import app.model.TaskStore
import app.pin.TaskUi2
import app.onboarding.ListContent
import app.screens.AppTheme
import app.screens.ColorPalette
import app.screens.CustomRepeat
import app.screens.Deadline
import app.screens.Labels
import app.screens.People
import app.screens.Reminders
import app.screens.Schedule
import app.screens.UiComponents
import app.settings.DateTimeReminderContent
import app.settings.SettingsComposable
import app.settings.StateContent
import app.settings.StateSetter

const val INITIAL_VALUE = 0

private val initialBorder = Modifier.border(0f.dp, Color.Transparent, CircleShape)

/**
 * Edits a repeat rule in four remembered states: frequency, interval, weekdays and the last-day
 * flag. It shows a frequency selector, a settings card, a weekday row for weekly repeats and a
 * live summary. The header's save runs ScopedActionRunner2 over those states together with repeat,
 * close, existing and startMillis.
 */
fun RecurrenceSection(repeat: CustomRepeat, close: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1329625810)
    // Bits 4/2 record repeat and bits 32/16 record close. 19 is 16 + 2 + 1 and 18 is 16 + 2, so
    // the else branch is taken only when both slots hold their low values, bit 0 is clear and
    // composer.skipping returns true.
    val dirty = changed or (if (composer.changedInstance(repeat)) 4 else 2) or if (composer.changedInstance(close)) 32 else 16
    if ((dirty and 19) != 18 || !composer.skipping) {
        // Falls back to the current time when repeat has no baseDate. This instant supplies the
        // default weekday, the default month day in unpackRecurrence, and one of the save action's
        // remember keys.
        val startMillis = repeat.baseDate ?: System.currentTimeMillis()
        val existing = repeat.initial
        // The four remembered states are read in this fixed order. Each is created from
        // repeat.initial only while its slot still holds Composer.Empty, so a later change to
        // repeat.initial does not reset what the user has edited in this sheet.
        composer.startReplaceGroup(1849434622)
        var frequencyState = composer.rememberedValue()
        val empty = Composer.Empty
        if (frequencyState == empty) {
            // Weekly is the default when there is no existing recurrence or when its frequency is
            // null.
            frequencyState = mutableStateOf(existing?.frequency ?: "weekly")
            composer.updateRememberedValue(frequencyState)
        }
        val frequency = frequencyState as MutableState<String>
        // The result is treated as the next remembered value and compared to Composer.Empty
        // exactly like the first slot. Keeping the order frequency, interval, weekdays, lastDay is
        // what lets each cast land on the state it expects.
        var intervalState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (intervalState == empty) {
            // Interval defaults to 1, which also picks the singular unit nouns below.
            intervalState = mutableStateOf(existing?.interval ?: 1)
            composer.updateRememberedValue(intervalState)
        }
        val interval = intervalState as MutableState<Int>
        var weekdaysState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (weekdaysState == empty) {
            // Without saved weekdays, start from the weekday of the start date.
            val days = if (existing != null) {
                // An existing recurrence whose weekday list is empty counts as having none:
                // ifEmpty turns it into null, so the start date's weekday is used instead.
                // Calendar.DAY_OF_WEEK yields 1 to 7, the same numbering the weekday chips use.
                existing.weekdays.ifEmpty { null } ?: Calendars.forLocale(
                    startMillis,
                    "pt",
                    "BR"
                ).also { it.setFirstDayOfWeek(DateUtils.firstDayOfWeek) }.get(Calendar.DAY_OF_WEEK)
                    .let { listOf(it) }
            } else {
                Calendars.forLocale(startMillis, "pt", "BR").also { it.setFirstDayOfWeek(DateUtils.firstDayOfWeek) }
                    .get(Calendar.DAY_OF_WEEK)
                    .let { listOf(it) }
            }
            weekdaysState = mutableStateOf(days)
            composer.updateRememberedValue(weekdaysState)
        }
        val weekdays = weekdaysState as MutableState<List<Int>>
        var lastDayState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (lastDayState == empty) {
            lastDayState =
                mutableStateOf(existing != null && existing.monthDay != null && existing.monthDay == -1)
            composer.updateRememberedValue(lastDayState)
        }
        val lastDay = lastDayState as MutableState<Boolean>
        composer.endReplaceGroup()

        // Chooses the Portuguese unit noun from frequency and interval. Interval 1 gives the
        // singular and any other value the plural, so monthly with interval 3 gives "meses".
        // Yearly, and any unexpected frequency string, fall into the year nouns.
        val unitLabel = when (frequency.value) {
            "daily" -> if (intervalValue(interval) == 1) "dia" else "dias"
            "weekly" -> if (intervalValue(interval) == 1) "semana" else "semanas"
            "monthly" -> if (intervalValue(interval) == 1) "mês" else "meses"
            else -> if (intervalValue(interval) == 1) "ano" else "anos"
        }

        val modifierCompanion = Modifier
        val columnModifier = modifierCompanion.fillMaxWidth(1.0f).padding(bottom = 24f.dp)
        val spacing = 16f
        // A column with 16 dp spacing holds the header, the frequency row, the settings card, the
        // optional weekday row and the summary. Its node stays open until the endNode after the
        // summary text.
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = UiNodes.materializeModifier(composer, columnModifier)
        val constructor = UiNodes.Constructor
        // Emits a reusable node: the node is created on first insertion and reused afterwards,
        // then its measure policy, locals, key hash and modifier are written. Every later
        // startReusableNode in these composables follows the same steps and is paired with exactly
        // one endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, columnPolicy, setPolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, columnLocals, setLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        // The composite key hash is written only when the node is new or the stored hash differs,
        // so recompositions with an unchanged hash do not rewrite it.
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, columnContent, setModifier)

        composer.startReplaceGroup(-1224400529)
        // Rebuilds the save action when repeat, existing or startMillis changes, or when close is
        // a new instance. A new close shows up as 32 after masking with 112 (64+32+16). The four
        // MutableState objects are not keys, because they are the same remembered objects on every
        // pass.
        val saveInvalid = composer.changedInstance(repeat) or composer.changedInstance(existing) or composer.changed(startMillis) or
            ((dirty and 112) == 32)
        var saveAction = composer.rememberedValue()
        if (saveInvalid || saveAction == empty) {
            saveAction = ScopedActionRunner2(repeat, close, existing, startMillis, frequency, interval, weekdays, lastDay)
            composer.updateRememberedValue(saveAction)
        }
        val onSave = saveAction as () -> Unit
        composer.endReplaceGroup()
        // ((dirty shl 3) and 896) shifts close's 32/16 bits to 256/128, which is the slot of the
        // header's third argument, close. onSave, the fifth argument, gets no bits from dirty.
        UiComponents.sheetHeader("Repetição", null, close, false, onSave, composer, ((dirty shl 3) and 896) or 6, 10)

        // The frequency selector is a pill-shaped row clipped to CircleShape, with the theme
        // background and a 3 dp inset. It holds four equally weighted chips.
        val rowModifier = (modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = spacing.dp)).clip(CircleShape)
        // The theme color is read as a packed Long and wrapped back into a Color through toULong
        // for the background.
        val rowColor = AppTheme.colors(composer).background.value.toLong()
        val rectangleShape = RectangleShape
        val rowBackground = (rowModifier.background(Color(rowColor.toULong()), rectangleShape)).padding(3f.dp)
        val rowArrangement = Arrangement.Start
        val rowAlignment = Alignment.Top
        val rowPolicy = Foundation.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
        val rowKey = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowContent = UiNodes.materializeModifier(composer, rowBackground)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, rowPolicy, setPolicy)
        UiNodes.set(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKey) {
            UiNodes.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
        }
        UiNodes.set(composer, rowContent, setModifier)

        composer.startReplaceGroup(-1833792288)
        val center = Alignment.Center
        // Each chip pairs a stored frequency key with its label. Iterating a fixed list keeps the
        // chip order, and the group structure inside the loop, the same on every pass.
        for ((key, label) in listOf(
            "daily" to "Diária",
            "weekly" to "Semanal",
            "monthly" to "Mensal",
            "yearly" to "Anual"
        )) {
            // Only the chip whose key equals frequency.value gets the surface fill and the primary
            // text color. The others are transparent and use secondary text.
            val selected = frequency.value == key
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Every chip has weight 1 with fill set to true, so the four chips split the row width
            // equally. Each chip is 34 dp tall and clipped to a circle shape.
            val chipModifier = (Foundation.LayoutWeightElement(1.0f, true).height(34f.dp)).clip(CircleShape)
            composer.startReplaceGroup(-1833788098)
            val chipColor = if (selected) {
                AppTheme.colors(composer).surface.value.toLong()
            } else {
                Color.Transparent.value.toLong()
            }
            composer.endReplaceGroup()
            val chipBackground = chipModifier.background(Color(chipColor.toULong()), rectangleShape)
            composer.startReplaceGroup(-1633490746)
            val keyChanged = composer.changed(key)
            var selectAction = composer.rememberedValue()
            // The select lambda is rebuilt only when key changes. frequency is a remembered state,
            // so the reference it captures stays valid across passes.
            if (keyChanged || selectAction == empty) {
                selectAction = { frequency.value = key }
                composer.updateRememberedValue(selectAction)
            }
            val onSelect = selectAction as () -> Unit
            composer.endReplaceGroup()
            val chipClickable = chipBackground.clickable(onClick = onSelect)
            val chipPolicy = Foundation.maybeCachedBoxMeasurePolicy(center, false)
            val chipKey = composer.compoundKeyHash
            val chipLocals = composer.currentCompositionLocalMap
            val chipContent = UiNodes.materializeModifier(composer, chipClickable)
            val chipConstructor = UiNodes.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(chipConstructor)
            } else {
                composer.useNode()
            }
            UiNodes.set(composer, chipPolicy, UiNodes.SetMeasurePolicy)
            UiNodes.set(composer, chipLocals, UiNodes.SetResolvedCompositionLocals)
            val chipKeyHash = UiNodes.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != chipKey) {
                UiNodes.setCompositeKeyHash(chipKey, composer, chipKey, chipKeyHash)
            }
            UiNodes.set(composer, chipContent, UiNodes.SetModifier)
            val textColor: Long
            if (selected) {
                // The two branches open groups with different keys, so a chip switching between
                // selected and unselected swaps that group's content instead of reusing the other
                // branch's slots.
                composer.startReplaceGroup(-1565554523)
                textColor = AppTheme.colors(composer).text.value.toLong()
            } else {
                composer.startReplaceGroup(-1565554102)
                textColor = AppTheme.colors(composer).secondary.value.toLong()
            }
            composer.endReplaceGroup()
            Material3.Text(
                label, null, textColor, UiUnits.sp(14), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 199680, 0, 131026
            )
            // Closes this chip's box node. The enclosing row closes after the loop.
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()

        // The card's content is SettingsComposable, built from the unit label and the interval,
        // frequency and lastDay states and wrapped through rememberComposableLambda.
        SectionCard(
            Runtime.rememberComposableLambda(-1951889600, SettingsComposable(unitLabel, interval, frequency, lastDay), composer),
            composer,
            6
        )

        composer.startReplaceGroup(793307367)
        // The weekday row is emitted only for weekly frequency, and the surrounding replace group
        // keeps the slots aligned whether or not it appears. Weekdays picked while weekly stay in
        // state after switching away, but unpackRecurrence uses them only for weekly.
        if (frequency.value == "weekly") {
            val daysModifier = modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = spacing.dp)
            val daysPolicy = Foundation.rowMeasurePolicy(Arrangement.SpaceEvenly, rowAlignment, composer, 6)
            val daysKey = composer.compoundKeyHash
            val daysLocals = composer.currentCompositionLocalMap
            val daysContent = UiNodes.materializeModifier(composer, daysModifier)
            val daysConstructor = UiNodes.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(daysConstructor)
            } else {
                composer.useNode()
            }
            UiNodes.set(composer, daysPolicy, UiNodes.SetMeasurePolicy)
            UiNodes.set(composer, daysLocals, UiNodes.SetResolvedCompositionLocals)
            val daysKeyHash = UiNodes.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != daysKey) {
                UiNodes.setCompositeKeyHash(daysKey, composer, daysKey, daysKeyHash)
            }
            UiNodes.set(composer, daysContent, UiNodes.SetModifier)
            composer.startReplaceGroup(2052110607)
            // Weekday chips start at the configured first day of the week.
            for (offset in 0 until 7) {
                // Maps offset 0 to 6 onto Calendar day numbers 1 to 7, starting at firstDayOfWeek.
                // With firstDayOfWeek 2, offset 0 gives (1 % 7) + 1 = 2, offset 5 gives 7, and
                // offset 6 gives (7 % 7) + 1 = 1, so the row wraps from Saturday to Sunday.
                val day = (DateUtils.firstDayOfWeek - 1 + offset) % 7 + 1
                val contains = weekdays.value.contains(day)
                // Each weekday chip is a 42 dp circle, and SpaceEvenly spreads the seven chips
                // across the row.
                val dayModifier = modifierCompanion.size(42f.dp).clip(CircleShape)
                val dayColor: Long
                if (contains) {
                    composer.startReplaceGroup(2052116927)
                    dayColor = AppTheme.colors(composer).accent.value.toLong()
                } else {
                    composer.startReplaceGroup(2052117409)
                    dayColor = AppTheme.colors(composer).background.value.toLong()
                }
                composer.endReplaceGroup()
                val dayBackground = dayModifier.background(Color(dayColor.toULong()), rectangleShape)
                composer.startReplaceGroup(-1746271574)
                // The toggle action is keyed on both contains and day. After a tap flips contains,
                // the next pass builds a new ToggleWeekdayAction that carries the new membership.
                val dayChanged = composer.changed(contains) or composer.changed(day)
                var toggleAction = composer.rememberedValue()
                if (dayChanged || toggleAction == empty) {
                    toggleAction = ToggleWeekdayAction(contains, day, weekdays)
                    composer.updateRememberedValue(toggleAction)
                }
                val onToggle = toggleAction as () -> Unit
                composer.endReplaceGroup()
                val dayClickable = dayBackground.clickable(onClick = onToggle)
                val dayPolicy = Foundation.maybeCachedBoxMeasurePolicy(center, false)
                val dayKey = composer.compoundKeyHash
                val dayLocals = composer.currentCompositionLocalMap
                val dayContent = UiNodes.materializeModifier(composer, dayClickable)
                val dayConstructor = UiNodes.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(dayConstructor)
                } else {
                    composer.useNode()
                }
                UiNodes.set(composer, dayPolicy, UiNodes.SetMeasurePolicy)
                UiNodes.set(composer, dayLocals, UiNodes.SetResolvedCompositionLocals)
                val dayKeyHash = UiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != dayKey) {
                    UiNodes.setCompositeKeyHash(dayKey, composer, dayKey, dayKeyHash)
                }
                UiNodes.set(composer, dayContent, UiNodes.SetModifier)
                // shortWeekdayNames is indexed by the day number 1 to 7, not by offset, so the
                // labels follow the same rotation as day.
                val dayLabel = DateLabels.shortWeekdayNames[day] as String
                composer.startReplaceGroup(1260568561)
                // Selected days show white text on the accent fill. Unselected days show the theme
                // text color on the background fill.
                val dayTextColor = if (contains) Color.White.value.toLong() else AppTheme.colors(composer).text.value.toLong()
                composer.endReplaceGroup()
                val dayTextSize = UiUnits.sp(15)
                val dayWeight = FontWeight.Medium
                Material3.Text(
                    dayLabel, null, dayTextColor, dayTextSize, dayWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 199680, 0, 131026
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        composer.endReplaceGroup()

        // The summary is rebuilt on every pass: unpackRecurrence builds a Recurrence from the
        // current states and describeRecurrence turns it into text. It therefore follows each edit
        // before anything is saved.
        val summary = TaskUi2.describeRecurrence(unpackRecurrence(existing, startMillis, frequency, interval, weekdays, lastDay))
        val summaryColor = AppTheme.colors(composer).accent.value.toLong()
        val summarySize = UiUnits.sp(16)
        val summaryWeight = FontWeight.SemiBold
        Material3.Text(
            summary, modifierCompanion.fillMaxWidth(1.0f), summaryColor, summarySize,
            summaryWeight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 199728, 0, 130512
        )
        // Closes the outer column node opened at the start of the body.
        composer.endNode()
    } else {
        // Nothing changed and the composer allows skipping, so the output already recorded for
        // this group is kept.
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // When a restart scope exists, this lambda re-runs the composable on its own. It gets the
        // caller's original changed bits rather than dirty, plus the same repeat and close.
        scope.updateScope(SheetRestartLambda(changed, 10, repeat, close))
    }
}

/**
 * Builds a Recurrence from the sheet's current states through DateUtils.createRecurrence. Weekly
 * passes the selected weekdays, and monthly passes a month day. Any other frequency string passes
 * only the frequency and the interval.
 */
fun unpackRecurrence(
    existing: Recurrence?,
    startMillis: Long,
    frequency: MutableState<String>,
    interval: MutableState<Int>,
    weekdays: MutableState<List<Int>>,
    lastDay: MutableState<Boolean>
): Recurrence {
    val value = frequency.value
    return when {
        value == "weekly" -> DateUtils.createRecurrence(
            "weekly",
            intervalValue(interval),
            weekdays.value
        )

        // Resolves the month day in order: lastDay gives -1; otherwise a positive stored monthDay
        // is kept; otherwise the day of month of startMillis is used. With no existing recurrence
        // and a start on the 15th, byMonthDay is 15. A stored -1 with lastDay switched off fails
        // takeIf and falls through to the start date's day.
        value == "monthly" -> DateUtils.createRecurrence(
            "monthly",
            intervalValue(interval),
            byMonthDay =
            // -1 marks the last day of the month.
            if (lastDay.value) -1
            else (existing?.monthDay?.takeIf { existingDay ->
                existingDay > 0
            } ?: Calendars.forLocale(
                startMillis,
                "pt",
                "BR"
            ).also { it.setFirstDayOfWeek(DateUtils.firstDayOfWeek) }.get(Calendar.DAY_OF_MONTH))
        )

        else -> DateUtils.createRecurrence(
            frequency.value,
            intervalValue(interval)
        )
    }
}

/**
 * Reads the interval state; both RecurrenceSection and unpackRecurrence read it through here.
 */
fun intervalValue(state: MutableState<Int>): Int = state.value

/**
 * Edits the deadline. A remembered long state holds the chosen day, and DatePickerSection changes
 * it through DeadlineDateSetter. The header's save runs ConfirmAction with that state, and a
 * remove row appears only when the deadline already has a value. Unlike the other sheets, deadline
 * is compared with changed, which tests equality, rather than changedInstance.
 */
fun DeadlineSection(deadline: Deadline, close: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1327016826)
    val dirty =
        changed or (if (composer.changed(deadline)) 4 else 2) or if (composer.changedInstance(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1849434622)
        var selectedState = composer.rememberedValue()
        val empty = Composer.Empty
        val existing = deadline.value
        if (selectedState == empty) {
            // With no deadline, the picker starts seven days after the start of today. The state
            // is created once, so a later change to deadline.value does not move it.
            val initial = existing ?: DateUtils.addDays(7, DateUtils.startOfDay(System.currentTimeMillis()))
            selectedState = mutableLongStateOf(initial)
            composer.updateRememberedValue(selectedState)
        }
        val selected = selectedState as MutableLongState
        composer.endReplaceGroup()
        val modifierCompanion = Modifier
        val columnModifier = modifierCompanion.fillMaxWidth(1.0f).padding(bottom = 24f.dp)
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(14f.dp), Alignment.Start, composer, 6)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = UiNodes.materializeModifier(composer, columnModifier)
        val constructor = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, columnPolicy, setPolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, columnLocals, setLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, columnContent, setModifier)

        composer.startReplaceGroup(-1746271574)
        // A deadline slot reading 4 after masking with 14 (8+4+2) means the deadline compared
        // unequal. A close slot reading 32 means close is a new instance. Either one rebuilds the
        // save action.
        val deadlineBits = dirty and 14
        val closeBits = dirty and 112
        val saveInvalid = (deadlineBits == 4) or (closeBits == 32)
        var saveAction = composer.rememberedValue()
        if (saveInvalid || saveAction == empty) {
            saveAction = ConfirmAction(deadline, close, selected, 8)
            composer.updateRememberedValue(saveAction)
        }
        val onSave = saveAction as () -> Unit
        composer.endReplaceGroup()
        UiComponents.sheetHeader("Prazo final", null, close, false, onSave, composer, ((dirty shl 3) and 896) or 6, 10)
        val hintColor = AppTheme.colors(composer).secondary.value.toLong()
        val hintSize = UiUnits.sp(15)
        Material3.Text(
            "O prazo é a data limite real. A data de vencimento é quando você planeja fazer.",
            modifierCompanion.padding(horizontal = 22f.dp), hintColor, hintSize, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056
        )
        // The picker receives the current long value. The date setter is remembered once with no
        // keys, because selected is the same state object on every pass.
        val selectedDate = selected.longValue
        composer.startReplaceGroup(5004770)
        var dateSetter = composer.rememberedValue()
        if (dateSetter == empty) {
            dateSetter = DeadlineDateSetter(selected, 0)
            composer.updateRememberedValue(dateSetter)
        }
        val onDateChanged = dateSetter as (Long?) -> Unit
        composer.endReplaceGroup()
        // 48 is 32+16. DatePickerSection masks its changed bits with 19, so only the 16 bit
        // survives, and whether it skips then depends on selectedDate.
        DatePickerSection(selectedDate, onDateChanged, composer, 48)

        composer.startReplaceGroup(148108467)
        // existing is the deadline value captured at the top of this pass. The remove row is
        // emitted only when it is non-null, inside its own replace group so the slots stay aligned
        // either way.
        if (existing != null) {
            val removeWidth = modifierCompanion.fillMaxWidth(1.0f)
            val removePadding = 16f
            val removeModifier = (removeWidth.padding(horizontal = removePadding.dp).clip(RoundedCornerShape(18f.dp))).background(AppTheme.colors(composer).surface, RectangleShape)
            composer.startReplaceGroup(-1633490746)
            // Uses the same invalidation rule as the save action: a changed deadline or a new
            // close.
            val removeInvalid = (closeBits == 32) or (deadlineBits == 4)
            var removeAction = composer.rememberedValue()
            if (removeInvalid || removeAction == empty) {
                removeAction = ActionRunner(17, deadline, close)
                composer.updateRememberedValue(removeAction)
            }
            val onRemove = removeAction as () -> Unit
            composer.endReplaceGroup()
            // The row's 16 dp padding is applied after clickable, so the padded area is still part
            // of the click target.
            val removeClickable = removeModifier.clickable(onClick = onRemove).padding(removePadding.dp)
            val boxPolicy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val boxKey = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxContent = UiNodes.materializeModifier(composer, removeClickable)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            UiNodes.set(composer, boxPolicy, setPolicy)
            UiNodes.set(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKey) {
                UiNodes.setCompositeKeyHash(boxKey, composer, boxKey, setKeyHash)
            }
            UiNodes.set(composer, boxContent, setModifier)
            Material3.Text(
                "Remover prazo", null, ColorPalette.Red.value.toLong(), UiUnits.sp(17), FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 200070, 0, 131026
            )
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SheetRestartLambda(changed, 4, deadline, close))
    }
}

/**
 * Picks tags. The selected tags live in a list state created from labels.tags. A text field with a
 * "/" prefix and a "Criar" button add new tags, and a SectionCard lists every known or selected
 * tag through ListContent. The header's save slot is close itself. addTag passes each new list to
 * labels.onChange.
 */
fun TagsSection(labels: Labels, close: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(1582469268)
    val dirty =
        changed or (if (composer.changedInstance(labels)) 4 else 2) or if (composer.changedInstance(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Observed only to recompose on store updates.
        Runtime.collectAsState(TaskStore.version, composer).value
        composer.startReplaceGroup(1849434622)
        var tagsState = composer.rememberedValue()
        val empty = Composer.Empty
        if (tagsState == empty) {
            // labels.tags is read only once. The text state below starts empty each time the sheet
            // enters composition.
            tagsState = mutableStateOf(labels.tags)
            composer.updateRememberedValue(tagsState)
        }
        val selectedTags = tagsState as MutableState<List<String>>
        var currentValueState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (currentValueState == empty) {
            currentValueState = mutableStateOf("")
            composer.updateRememberedValue(currentValueState)
        }
        val currentValue = currentValueState as MutableState<String>
        composer.endReplaceGroup()
        // Rebuilt on every pass: the first element of each tagStats entry, plus the selected tags,
        // with duplicates removed, then sorted by TagComparator. With known [work, home] and
        // selected [home, trip], distinct gives [work, home, trip] before sorting. A newly created
        // tag therefore appears even if the store does not list it yet.
        val knownTags = TaskStore.tagStats().map { it.first }
        val allTags = (knownTags + selectedTags.value).distinct().sortedWith(TagComparator())

        val modifierCompanion = Modifier
        // The column is capped at 700 dp, scrolls vertically, and adds IME padding so the input
        // stays above the keyboard.
        val columnModifier = (((modifierCompanion.fillMaxWidth(1.0f).heightIn(max = 700f.dp)).verticalScroll(Foundation.rememberScrollState(composer), true)).imePadding()).padding(bottom = 24f.dp)
        val spacing = 14f
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = UiNodes.materializeModifier(composer, columnModifier)
        val constructor = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, columnPolicy, setPolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, columnLocals, setLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, columnContent, setModifier)
        // close fills both the header's third and fifth argument slots, so its 32/16 dirty bits
        // are copied into both. shl 3 and 896 gives 256/128, and shl 9 and 57344 gives 16384/8192.
        UiComponents.sheetHeader(
            "Etiquetas", null, close, false, close, composer,
            ((dirty shl 3) and 896) or 6 or ((dirty shl 9) and 57344), 10
        )

        val rowWidth = modifierCompanion.fillMaxWidth(1.0f)
        val padding = 16f
        val rowModifier = rowWidth.padding(horizontal = padding.dp)
        val verticalAlignment = Alignment.CenterVertically
        val rowArrangement = Arrangement.Start
        val rowPolicy = Foundation.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48)
        val rowKey = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowContent = UiNodes.materializeModifier(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, rowPolicy, setPolicy)
        UiNodes.set(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKey) {
            UiNodes.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
        }
        UiNodes.set(composer, rowContent, setModifier)

        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // The input container takes the remaining row width. It is 48 dp tall with 14 dp rounded
        // corners and holds the "/" prefix, a 4 dp spacer and the text field.
        val fieldWeight = Foundation.LayoutWeightElement(1.0f, true)
        val fieldHeight = 48f
        val fieldModifier = fieldWeight.height(fieldHeight.dp).clip(RoundedCornerShape(spacing.dp))
        val fieldColor = AppTheme.colors(composer).surface.value.toLong()
        val rectangleShape = RectangleShape
        val fieldBackground = (fieldModifier.background(Color(fieldColor.toULong()), rectangleShape)).padding(horizontal = spacing.dp)
        val fieldPolicy = Foundation.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48)
        val fieldKey = composer.compoundKeyHash
        val fieldLocals = composer.currentCompositionLocalMap
        val fieldContent = UiNodes.materializeModifier(composer, fieldBackground)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, fieldPolicy, setPolicy)
        UiNodes.set(composer, fieldLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != fieldKey) {
            UiNodes.setCompositeKeyHash(fieldKey, composer, fieldKey, setKeyHash)
        }
        UiNodes.set(composer, fieldContent, setModifier)
        Material3.Text(
            "/", null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(17), FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 200070, 0, 131026
        )
        Foundation.Spacer(composer, Modifier.width(4f.dp))
        val inputValue = currentValue.value
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val inputWeight = Foundation.LayoutWeightElement(1.0f, true)
        val textStyle = TextStyle(color = AppTheme.colors(composer).text, fontSize = 16.sp)
        val cursorBrush = SolidColor(AppTheme.colors(composer).accent)
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        composer.startReplaceGroup(-1746271574)
        val labelsChanged = composer.changedInstance(labels)
        var doneAction = composer.rememberedValue()
        // The keyboard Done action and the "Criar" button are separate remembered objects, and
        // each is rebuilt only when labels is a new instance. currentValue and selectedTags are
        // stable remembered states, so they need no keys.
        if (labelsChanged || doneAction == empty) {
            doneAction = TagInputAction(currentValue, selectedTags, labels, 4)
            composer.updateRememberedValue(doneAction)
        }
        val onDone = doneAction as (Any?) -> Unit
        composer.endReplaceGroup()
        val keyboardActions = KeyboardActions(onDone = onDone)
        composer.startReplaceGroup(5004770)
        var changeAction = composer.rememberedValue()
        // The value-change setter is remembered once with no keys, since it only targets the
        // currentValue state.
        if (changeAction == empty) {
            changeAction = StateSetter(currentValue as MutableState<Any?>, 12)
            composer.updateRememberedValue(changeAction)
        }
        val onValueChange = changeAction as (String) -> Unit
        composer.endReplaceGroup()
        Foundation.BasicTextField(
            inputValue, onValueChange, inputWeight, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0,
            null, null, cursorBrush, Runtime.rememberComposableLambda(-1264729159, StateContent(currentValue, 7), composer), composer,
            102236208, 196608, 15896
        )
        composer.endNode()

        Foundation.Spacer(composer, Modifier.width(10f.dp))
        val buttonModifier = modifierCompanion.height(fieldHeight.dp).clip(RoundedCornerShape(spacing.dp))
        val buttonColor = AppTheme.colors(composer).accent.value.toLong()
        // A blank input dims the "Criar" button to 40% alpha and disables its click.
        // Whitespace-only text counts as blank, which agrees with addTag trimming it away to
        // nothing.
        val buttonBackground = buttonModifier.background(Color(buttonColor.toULong()).copy(alpha = if (currentValue.value.isBlank()) 0.4f else 1.0f), rectangleShape)
        val enabled = !currentValue.value.isBlank()
        composer.startReplaceGroup(-1746271574)
        val labelsChangedForAdd = composer.changedInstance(labels)
        var addAction = composer.rememberedValue()
        if (labelsChangedForAdd || addAction == empty) {
            addAction = ConfirmAction(currentValue, selectedTags, labels)
            composer.updateRememberedValue(addAction)
        }
        val onAdd = addAction as () -> Unit
        composer.endReplaceGroup()
        val buttonClickable = buttonBackground.clickable(enabled = enabled, onClick = onAdd).padding(horizontal = padding.dp)
        val boxPolicy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxContent = UiNodes.materializeModifier(composer, buttonClickable)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, boxPolicy, setPolicy)
        UiNodes.set(composer, boxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            UiNodes.setCompositeKeyHash(boxKey, composer, boxKey, setKeyHash)
        }
        UiNodes.set(composer, boxContent, setModifier)
        Material3.Text(
            "Criar", null, Color.White.value.toLong(), UiUnits.sp(15), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 200070, 0, 131026
        )
        composer.endNode()
        composer.endNode()
        // The tag list card comes after the input row's node closes, and the following endNode
        // closes the column.
        SectionCard(Runtime.rememberComposableLambda(-374301274, ListContent(allTags, labels, selectedTags, 6), composer), composer, 6)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SheetRestartLambda(changed, 5, labels, close))
    }
}

/**
 * Normalizes the typed text and appends it to the selected tags. It trims, replaces each run of
 * whitespace with "_", then removes every "@" and "/". For "  my  tag/x " the result is "my_tagx".
 * An empty result returns without clearing the field, so typing just "@" leaves "@" in place.
 */
fun addTag(
    currentValue: MutableState<String>,
    selectedTags: MutableState<List<String>>,
    labels: Labels
) {
    val trimmed =
        currentValue.value.trim().replace("\\s+".toRegex(), "_")
            .replace("@", "").replace("/", "")
    if (trimmed.isEmpty()) return
    // A tag that is already selected is not appended and onChange is not called, but the field is
    // still cleared below.
    if (!selectedTags.value.contains(trimmed)) {
        val updated = selectedTags.value + trimmed
        selectedTags.value = updated
        // onChange receives the whole updated list, not just the new tag.
        labels.onChange.invoke(updated)
    }
    currentValue.value = ""
}

/**
 * Chooses friends to share the task with. It remembers a selection created from people.selected
 * and reads TaskStore.friends() on every pass. It then shows either an empty state with an invite
 * button, or a hint plus a SectionCard that lists friends through ListContent. As in TagsSection,
 * close fills the header's save slot.
 */
fun FriendsSection(people: People, close: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1044796510)
    val dirty =
        changed or (if (composer.changedInstance(people)) 4 else 2) or if (composer.changedInstance(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Observed only to recompose on store updates.
        Runtime.collectAsState(TaskStore.version, composer).value
        composer.startReplaceGroup(1849434622)
        var selectedState = composer.rememberedValue()
        val empty = Composer.Empty
        if (selectedState == empty) {
            selectedState = mutableStateOf(people.selected)
            composer.updateRememberedValue(selectedState)
        }
        val selected = selectedState as MutableState<Any?>
        composer.endReplaceGroup()
        // Read on every composition. Together with the collectAsState read above, this lets a
        // store update change which branch is shown.
        val friends = TaskStore.friends()
        val modifierCompanion = Modifier
        val columnModifier = ((modifierCompanion.fillMaxWidth(1.0f).heightIn(max = 700f.dp)).verticalScroll(Foundation.rememberScrollState(composer), true)).padding(bottom = 24f.dp)
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(14f.dp), Alignment.Start, composer, 6)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = UiNodes.materializeModifier(composer, columnModifier)
        val constructor = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, columnPolicy, setPolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, columnLocals, setLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, columnContent, setModifier)
        UiComponents.sheetHeader(
            "Fazer junto com", null, close, false, close, composer,
            ((dirty shl 9) and 57344) or (((dirty shl 3) and 896) or 6), 10
        )
        // The two branches open replace groups with different keys. Going from no friends to some
        // friends therefore replaces the whole block instead of reusing slots laid out for the
        // other branch.
        if (friends.isEmpty()) {
            composer.startReplaceGroup(1051736933)
            val emptyModifier = modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = 30f.dp, vertical = 20f.dp)
            val horizontalAlignment = Alignment.CenterHorizontally
            val emptyPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(10f.dp), horizontalAlignment, composer, 54)
            val emptyKey = composer.compoundKeyHash
            val emptyLocals = composer.currentCompositionLocalMap
            val emptyContent = UiNodes.materializeModifier(composer, emptyModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            UiNodes.set(composer, emptyPolicy, setPolicy)
            UiNodes.set(composer, emptyLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != emptyKey) {
                UiNodes.setCompositeKeyHash(emptyKey, composer, emptyKey, setKeyHash)
            }
            UiNodes.set(composer, emptyContent, setModifier)
            val emptyIcon = PlaceholderIcons.O2_a_2_r()
            val iconTint = AppTheme.colors(composer).secondary.value.toLong()
            Material3.Icon(emptyIcon, null, modifierCompanion.size(40f.dp), iconTint,
                composer, 3504, 0)
            Material3.Text(
                "Você ainda não tem amigos", null, AppTheme.colors(composer).text.value.toLong(), UiUnits.sp(17), FontWeight.SemiBold,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
            )
            Material3.Text(
                "Convide pelo e-mail ou celular em Navegar → Amigos. Depois que aceitarem, dá para fazer tarefas juntos.",
                null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(14), null, null, 0L, null, TextAlign.Center, 0L,
                0, false, 0, 0, null, composer, 3078, 0, 130546
            )
            Foundation.Spacer(composer, modifierCompanion.height(6f.dp))
            composer.startReplaceGroup(1849434622)
            var inviteAction = composer.rememberedValue()
            // The invite action is remembered once with no keys, because StaticAction captures
            // only a constant and no state.
            if (inviteAction == empty) {
                inviteAction = StaticAction(20)
                composer.updateRememberedValue(inviteAction)
            }
            val onInvite = inviteAction as () -> Unit
            composer.endReplaceGroup()
            UiComponents.primaryButton("Convidar amigos", null, false, null, onInvite, composer, 196614, 30)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1052507128)
            val hintColor = AppTheme.colors(composer).secondary.value.toLong()
            val hintSize = UiUnits.sp(14)
            Material3.Text(
                "A tarefa aparece para os amigos escolhidos. Dica: digite @nome ao criar a tarefa.",
                modifierCompanion.padding(horizontal = 22f.dp), hintColor, hintSize, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056
            )
            SectionCard(Runtime.rememberComposableLambda(-1053220848, ListContent(friends, people, selected, 7), composer), composer, 6)
            composer.endReplaceGroup()
        }
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SheetRestartLambda(changed, 6, people, close))
    }
}

/**
 * Shows a date picker card. A remembered long state is created once from DateUtils.toPickerMillis
 * of value, or of the current time when value is null. ListContent then receives value,
 * onDateChanged and that state. Only value is compared when deciding to skip; the onDateChanged
 * slot comes from the caller's changed bits.
 */
fun DatePickerSection(
    value: Long?,
    onDateChanged: (Long?) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(89013997)
    // For callers passing 48, masking 48 with 19 leaves 16. An unchanged value adds 2, giving 18,
    // so the body is skipped when the composer allows it. A changed value adds 4, which the mask
    // drops, giving 16, so the body runs.
    if ((((if (composer.changed(value)) 4 else 2) or changed) and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1849434622)
        var selectedState = composer.rememberedValue()
        if (selectedState == Composer.Empty) {
            // Created only on first composition. A later value does not move the picker's state,
            // although ListContent still receives the new value next to it.
            val initial = DateUtils.toPickerMillis(value ?: System.currentTimeMillis())
            val created = mutableLongStateOf(initial)
            composer.updateRememberedValue(created)
            selectedState = created
        }
        val selected = selectedState as MutableLongState
        composer.endReplaceGroup()
        SectionCard(Runtime.rememberComposableLambda(158503205, ListContent(value, onDateChanged, selected, 8), composer), composer, 6)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SheetRestartLambda(changed, 8, value, onDateChanged))
    }
}

/**
 * Wraps content in a full-width column with 16 dp side padding, 22 dp rounded corners and the
 * theme surface background. content is invoked with 6 between the node's setup and its endNode.
 */
fun SectionCard(content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1348786161)
    // Only the low two bits of changed are tested. Every caller passes 6, and 6 and 3 = 2, so for
    // those callers the branch depends on composer.skipping alone.
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val cardModifier = ((Modifier.fillMaxWidth(1.0f).padding(horizontal = 16f.dp)).clip(RoundedCornerShape(22f.dp))).background(AppTheme.colors(composer).surface, RectangleShape)
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = UiNodes.materializeModifier(composer, cardModifier)
        val constructor = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, columnPolicy, UiNodes.SetMeasurePolicy)
        UiNodes.set(composer, columnLocals, UiNodes.SetResolvedCompositionLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        UiNodes.set(composer, columnContent, UiNodes.SetModifier)
        content.invoke(composer, 6)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the same content and the original changed bits, so recomposing
        // this card alone invokes it the same way.
        scope.updateScope(CardRestartLambda(content, changed, 2))
    }
}

/**
 * Draws a single-line input row: a leading icon, a 10 dp spacer, and a weighted BasicTextField
 * whose placeholder comes from PlaceholderContent. Typing goes straight to onValueChange, and the
 * keyboard Done action runs onSubmit through ImeActionRunner. Only value and onSubmit are
 * compared; the placeholder and onValueChange slots come from changed.
 */
fun ReminderTimeField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1730334134)
    // Both callers pass 432. Masking 432 with 1171 keeps 16 and 128, so those two slots already
    // read low, and skipping then depends only on value, onSubmit and composer.skipping.
    val dirty =
        changed or (if (composer.changed(value)) 4 else 2) or (if (composer.changedInstance(onSubmit)) 2048 else 1024)
    // 1171 is 1024 + 128 + 16 + 3 and 1170 is 1024 + 128 + 16 + 2. The body is skipped only when
    // all four slots sit at their low values, bit 0 is clear and composer.skipping returns true.
    if ((dirty and 1171) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifierCompanion = Modifier
        val fieldWidth = modifierCompanion.fillMaxWidth(1.0f)
        val padding = 16f
        val fieldModifier = (((fieldWidth.padding(horizontal = padding.dp).height(50f.dp)).clip(RoundedCornerShape(padding.dp))).background(AppTheme.colors(composer).surface, RectangleShape)).padding(horizontal = 14f.dp)
        val verticalAlignment = Alignment.CenterVertically
        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
        val rowKey = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowContent = UiNodes.materializeModifier(composer, fieldModifier)
        val constructor = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, rowPolicy, UiNodes.SetMeasurePolicy)
        UiNodes.set(composer, rowLocals, UiNodes.SetResolvedCompositionLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowKey) {
            UiNodes.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
        }
        UiNodes.set(composer, rowContent, UiNodes.SetModifier)
        val icon = PlaceholderIcons.a_a_2_p()
        val iconTint = AppTheme.colors(composer).accent.value.toLong()
        Material3.Icon(icon, null, modifierCompanion.size(18f.dp), iconTint, composer,
            432, 0)
        Foundation.Spacer(composer, Modifier.width(10f.dp))
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val inputWeight = Foundation.LayoutWeightElement(1.0f, true)
        val textStyle = TextStyle(color = AppTheme.colors(composer).text, fontSize = 16.sp)
        val cursorBrush = SolidColor(AppTheme.colors(composer).accent)
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        composer.startReplaceGroup(5004770)
        // 7168 is 4096+2048+1024, the onSubmit slot. A result of 2048 means onSubmit is a new
        // instance, so the Done action is rebuilt around it.
        val submitChanged = (dirty and 7168) == 2048
        var doneAction = composer.rememberedValue()
        if (submitChanged || doneAction == Composer.Empty) {
            doneAction = ImeActionRunner(5, onSubmit)
            composer.updateRememberedValue(doneAction)
        }
        val onDone = doneAction as (Any?) -> Unit
        composer.endReplaceGroup()
        Foundation.BasicTextField(
            value, onValueChange, inputWeight, false, textStyle, keyboardOptions,
            KeyboardActions(onDone = onDone), true, 0, 0, null, null, cursorBrush,
            Runtime.rememberComposableLambda(71422281, PlaceholderContent(value, placeholder, 3), composer), composer,
            (dirty and 14) or 102236208, 196608, 15896
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(InputRestartLambda(value, placeholder, onValueChange, onSubmit, changed))
    }
}

/**
 * Draws a clickable row: an icon tinted with tint, a 14 dp spacer, the label taking the remaining
 * width, and an optional secondary title at the end. label is never compared, so its slot comes
 * straight from changed.
 */
fun InfoRow(
    label: String,
    icon: ImageVector,
    tint: Long,
    title: String?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1150183408)
    var dirty = (if (composer.changed(icon)) 32 else 16) or changed
    // tint is compared only when the caller left its slot at zero in changed (384 = 256+128); the
    // same holds for title with 3072 = 2048+1024. Otherwise the caller's bits stand as given.
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composer.changed(tint)) 256 else 128)
    }
    val allDirty = (if ((changed and 3072) == 0) dirty or (if (composer.changed(title)) 2048 else 1024) else dirty) or
        (if (composer.changedInstance(onClick)) 16384 else 8192)
    // 9363 is 8192+1024+128+16+3, and 9362 is the same sum with 2 instead of 3. Skipping needs the
    // label slot from changed to read 2 and icon, tint, title and onClick all unchanged.
    if ((allDirty and 9363) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifierCompanion = Modifier
        val rowWidth = modifierCompanion.fillMaxWidth(1.0f)
        composer.startReplaceGroup(5004770)
        // 57344 is 32768+16384+8192, the onClick slot, and 16384 marks a new instance. The
        // remembered value is onClick itself, so the row keeps the same lambda until the caller
        // passes a different one.
        val clickChanged = (57344 and allDirty) == 16384
        var clickAction = composer.rememberedValue()
        if (clickChanged || clickAction == Composer.Empty) {
            clickAction = onClick
            composer.updateRememberedValue(clickAction)
        }
        val onRowClick = clickAction as () -> Unit
        composer.endReplaceGroup()
        val rowModifier = rowWidth.clickable(onClick = onRowClick).padding(horizontal = 16f.dp, vertical = 13f.dp)
        val verticalAlignment = Alignment.CenterVertically
        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
        val rowKey = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowContent = UiNodes.materializeModifier(composer, rowModifier)
        val constructor = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, rowPolicy, UiNodes.SetMeasurePolicy)
        UiNodes.set(composer, rowLocals, UiNodes.SetResolvedCompositionLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowKey) {
            UiNodes.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
        }
        UiNodes.set(composer, rowContent, UiNodes.SetModifier)
        Material3.Icon(
            icon, null, modifierCompanion.size(21f.dp), tint, composer,
            ((allDirty shl 3) and 7168) or (((allDirty shr 3) and 14) or 432), 0
        )
        Foundation.Spacer(composer, Modifier.width(14f.dp))
        val labelColor = AppTheme.colors(composer).text.value.toLong()
        val labelSize = UiUnits.sp(17)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        Material3.Text(
            label, Foundation.LayoutWeightElement(1.0f, true), labelColor, labelSize, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 3078, 0, 131056
        )
        composer.startReplaceGroup(-1290990510)
        // The title text exists only when title is non-null. Its changed bits come from allDirty
        // shr 9, which moves 2048/1024 down to 4/2.
        if (title != null) {
            Material3.Text(
                title, null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(15), null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, ((allDirty shr 9) and 14) or 3072, 0, 131058
            )
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RowRestartLambda(label, icon, tint, title, onClick, changed))
    }
}

/**
 * Edits reminders through four remembered states, created once from reminders and the current
 * time: the reminder list, a nullable alarm flag, the typed input and a picked date-time. A banner
 * appears when notifications are off, the alarm section only when the alarm state is non-null, and
 * the before-due section only when reminders.due is set. A note is added for a dated task without
 * a time. close fills the header's save slot.
 */
fun RemindersSection(reminders: Reminders, close: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(1034624388)
    val dirty = changed or (if (composer.changedInstance(reminders)) 4 else 2) or if (composer.changedInstance(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context

        composer.startReplaceGroup(1849434622)
        var remindersState = composer.rememberedValue()
        val empty = Composer.Empty
        if (remindersState == empty) {
            remindersState = mutableStateOf(reminders.reminders)
            composer.updateRememberedValue(remindersState)
        }
        val reminderList = remindersState as MutableState<List<Reminder>>
        var alarmState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (alarmState == empty) {
            alarmState = mutableStateOf(reminders.alarmEnabled)
            composer.updateRememberedValue(alarmState)
        }
        // A null alarm hides the alarm section below; both true and false show it.
        val alarm = alarmState as MutableState<Boolean?>
        var inputState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (inputState == empty) {
            inputState = mutableStateOf("")
            composer.updateRememberedValue(inputState)
        }
        val input = inputState as MutableState<String>
        var pickedDateState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (pickedDateState == empty) {
            // Default the specific reminder to one hour from now.
            val inOneHour = System.currentTimeMillis() + 3600000L
            pickedDateState = mutableLongStateOf(inOneHour)
            composer.updateRememberedValue(pickedDateState)
        }
        val pickedDate = pickedDateState as MutableLongState
        composer.endReplaceGroup()
        // Queried on every composition. The banner's visibility therefore changes only when
        // something recomposes this sheet, for example after returning from system settings.
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

        val modifierCompanion = Modifier
        val scrollModifier = ((modifierCompanion.fillMaxWidth(1.0f).heightIn(max = 760f.dp)).verticalScroll(Foundation.rememberScrollState(composer), true)).imePadding()
        val bottomPadding = 24f
        val columnModifier = scrollModifier.padding(bottom = bottomPadding.dp)
        val spacing = 14f
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = UiNodes.materializeModifier(composer, columnModifier)
        val constructor = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, columnPolicy, setPolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, columnLocals, setLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, columnContent, setModifier)
        UiComponents.sheetHeader(
            "Lembretes", null, close, false, close, composer,
            ((dirty shl 3) and 896) or 6 or ((dirty shl 9) and 57344), 10
        )

        composer.startReplaceGroup(366332267)
        if (!notificationsEnabled) {
            val bannerWidth = modifierCompanion.fillMaxWidth(1.0f)
            val bannerPadding = 16f
            val bannerModifier = bannerWidth.padding(horizontal = bannerPadding.dp).clip(RoundedCornerShape(bannerPadding.dp))
            val warning = ColorPalette.Yellow.value.toLong()
            // The warning yellow fills the banner at 12% alpha and tints the icon at full
            // strength.
            val bannerBackground = bannerModifier.background(Color(warning.toULong()).copy(alpha = 0.12f), RectangleShape)
            composer.startReplaceGroup(5004770)
            // The open-settings action is rebuilt whenever the context instance changes.
            val contextChanged = composer.changedInstance(context)
            var settingsAction = composer.rememberedValue()
            if (contextChanged || settingsAction == empty) {
                settingsAction = ContextAction(context, 14)
                composer.updateRememberedValue(settingsAction)
            }
            val onOpenSettings = settingsAction as () -> Unit
            composer.endReplaceGroup()
            val bannerClickable = bannerBackground.clickable(onClick = onOpenSettings).padding(spacing.dp)
            val verticalAlignment = Alignment.CenterVertically
            val bannerPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            val bannerKey = composer.compoundKeyHash
            val bannerLocals = composer.currentCompositionLocalMap
            val bannerContent = UiNodes.materializeModifier(composer, bannerClickable)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            UiNodes.set(composer, bannerPolicy, setPolicy)
            UiNodes.set(composer, bannerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != bannerKey) {
                UiNodes.setCompositeKeyHash(bannerKey, composer, bannerKey, setKeyHash)
            }
            UiNodes.set(composer, bannerContent, setModifier)
            Material3.Icon(PlaceholderIcons.x0_c_2_u(), null, null, warning, composer, 3120, 4)
            Foundation.Spacer(composer, Modifier.width(10f.dp))
            Material3.Text(
                "Ative as notificações para os lembretes tocarem", null, AppTheme.colors(composer).text.value.toLong(),
                UiUnits.sp(15), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
            )
            composer.endNode()
        }
        composer.endReplaceGroup()

        val alarmValue = alarm.value
        composer.startReplaceGroup(366352323)
        // The alarm section receives alarmValue, the reminders object, and both the list and alarm
        // states.
        if (alarmValue != null) {
            UiComponents.section(
                null,
                "Com o alarme, o lembrete abre em tela cheia e toca até você concluir ou adiar. O tipo padrão fica em Configurações → Lembretes.",
                null,
                Runtime.rememberComposableLambda(658061749, SettingsComposable(alarmValue, reminders, reminderList, alarm, 2), composer),
                composer,
                3120,
                5
            )
        }
        composer.endReplaceGroup()
        // The active-list section and the before-due section both use ReminderContent and differ
        // only in the first argument, 0 or 1. Each gets the same list and alarm states, passed as
        // MutableState<Any?>.
        UiComponents.section(
            "Ativos", null, null,
            Runtime.rememberComposableLambda(-1797826489, ReminderContent(0, reminderList as MutableState<Any?>, alarm as MutableState<Any?>, reminders), composer),
            composer, 3078, 6
        )
        val inputValue = input.value
        composer.startReplaceGroup(5004770)
        var changeAction = composer.rememberedValue()
        if (changeAction == empty) {
            changeAction = StateSetter(input as MutableState<Any?>, 14)
            composer.updateRememberedValue(changeAction)
        }
        val onInputChange = changeAction as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val remindersChanged = composer.changedInstance(reminders)
        var submitAction = composer.rememberedValue()
        // Keyed only on reminders. input, reminderList and alarm are remembered states whose
        // identity does not change.
        if (remindersChanged || submitAction == empty) {
            submitAction = n2.l_2(input, reminderList, alarm, reminders, 7)
            composer.updateRememberedValue(submitAction)
        }
        val onSubmit = submitAction as () -> Unit
        composer.endReplaceGroup()
        ReminderTimeField(inputValue, "Digite: 2 horas antes, amanhã às 8h…", onInputChange, onSubmit, composer, 432)

        composer.startReplaceGroup(366408045)
        val dueDate = reminders.due
        if (dueDate != null) {
            UiComponents.section(
                "Antes do vencimento", null, null,
                Runtime.rememberComposableLambda(-3527724, ReminderContent(1, reminderList as MutableState<Any?>, alarm as MutableState<Any?>, reminders), composer),
                composer, 3078, 6
            )
        }
        composer.endReplaceGroup()
        UiComponents.section(
            "Data e hora específicas", null, null,
            Runtime.rememberComposableLambda(647359344, DateTimeReminderContent(context, reminders, pickedDate, reminderList, alarm), composer),
            composer, 3078, 6
        )
        composer.startReplaceGroup(366469543)
        // The note appears only for a dated task without a time. Its hour text is built from
        // Settings.allDayHour as read during this composition, followed by ":00". It reuses the 24
        // dp of bottomPadding as horizontal padding.
        if (dueDate != null && !reminders.hasTime) {
            val note = "Lembretes de tarefas sem horário usam como base as " +
                DateLabels.twoDigits(Settings.allDayHour) + ":00 (Configurações → Lembretes)."
            val noteColor = AppTheme.colors(composer).secondary.value.toLong()
            val noteSize = UiUnits.sp(13)
            Material3.Text(
                note, modifierCompanion.padding(horizontal = bottomPadding.dp), noteColor,
                noteSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056
            )
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SheetRestartLambda(changed, 9, reminders, close))
    }
}

/**
 * Adds a relative reminder unless one with the same minutesBefore already exists. With offsets 15
 * and 60 present, adding 60 does nothing, while adding 30 passes a three-item list to
 * applyReminders. The alarm flag is passed through unchanged.
 */
fun addReminderOffset(
    minutesBefore: Int,
    remindersState: MutableState<List<Reminder>>,
    alarmState: MutableState<Boolean?>,
    reminders: Reminders
) {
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
 * Writes the list and alarm states first, then passes the same list and flag to
 * reminders.onChange. The local states are never recreated from reminders after first composition,
 * so they are what this sheet keeps showing.
 */
fun applyReminders(
    reminders: Reminders,
    remindersState: MutableState<List<Reminder>>,
    alarmState: MutableState<Boolean?>,
    newReminders: List<Reminder>,
    hasAlarm: Boolean?
) {
    remindersState.value = newReminders
    alarmState.value = hasAlarm
    reminders.onChange.invoke(newReminders, hasAlarm)
}

/**
 * Sets the due date, whether it has a time, and the recurrence. Five remembered states are created
 * once. The typed text is parsed on every pass, and a preview row offers to apply the parse. Below
 * come a shortcuts card, a DatePickerSection and a time card. The header's save runs StatesAction
 * with the due, time and recurrence states, and parsed results are applied through
 * SaveDueDateAction.
 */
fun ScheduleSection(schedule: Schedule, close: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(972487364)
    val dirty =
        changed or (if (composer.changedInstance(schedule)) 4 else 2) or if (composer.changedInstance(close)) 32 else 16
    if ((dirty and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context

        composer.startReplaceGroup(1849434622)
        var dueState = composer.rememberedValue()
        val empty = Composer.Empty
        if (dueState == empty) {
            dueState = mutableStateOf(schedule.due)
            composer.updateRememberedValue(dueState)
        }
        val manualDueDate = dueState as MutableState<Long?>
        var hasTimeState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (hasTimeState == empty) {
            // hasTime starts true only when there is a due date and schedule.hasTime is set, so a
            // time flag without a date is dropped.
            hasTimeState = mutableStateOf(schedule.due != null && schedule.hasTime)
            composer.updateRememberedValue(hasTimeState)
        }
        val dueTime = hasTimeState as MutableState<Boolean>
        var recurrenceState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (recurrenceState == empty) {
            // A recurrence is kept here even when due is null; commitSchedule passes null for it
            // when the committed date is null.
            recurrenceState = mutableStateOf(schedule.recurrence)
            composer.updateRememberedValue(recurrenceState)
        }
        val recurrence = recurrenceState as MutableState<Recurrence?>
        var inputState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (inputState == empty) {
            inputState = mutableStateOf("")
            composer.updateRememberedValue(inputState)
        }
        val input = inputState as MutableState<String>
        var timePickerState = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
        if (timePickerState == empty) {
            timePickerState = mutableStateOf(false)
            composer.updateRememberedValue(timePickerState)
        }
        // timePickerOpen starts false and is passed only to the time card.
        val timePickerOpen = timePickerState as MutableState<Boolean>
        composer.endReplaceGroup()

        // todayStart is the start of the current day: a pt-BR calendar for now with hour and
        // minute set to 0, then seconds and milliseconds zeroed through setAndGetMillis. It is
        // recomputed on every pass and passed to the shortcuts and time cards.
        val calendar = Calendars.forLocale(System.currentTimeMillis(), "pt", "BR")
        calendar.setFirstDayOfWeek(DateUtils.firstDayOfWeek)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        val todayStart = Calendars.setAndGetMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
        // Blank input gives no parse, so nothing is previewed. Otherwise the text is parsed
        // against TaskStore.parserContext with an empty set on every recomposition. Since input is
        // read here, that includes each keystroke.
        val parsed = if (input.value.isBlank()) {
            null
        } else {
            ReminderParser.parse(input.value, TaskStore.parserContext(emptySet()))
        }

        val modifierCompanion = Modifier
        val columnModifier = (((modifierCompanion.fillMaxWidth(1.0f).heightIn(max = 760f.dp)).verticalScroll(Foundation.rememberScrollState(composer), true)).imePadding()).padding(bottom = 20f.dp)
        val spacing = 14f
        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnContent = UiNodes.materializeModifier(composer, columnModifier)
        val constructor = UiNodes.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodes.SetMeasurePolicy
        UiNodes.set(composer, columnPolicy, setPolicy)
        val setLocals = UiNodes.SetResolvedCompositionLocals
        UiNodes.set(composer, columnLocals, setLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = UiNodes.SetModifier
        UiNodes.set(composer, columnContent, setModifier)

        composer.startReplaceGroup(-1224400529)
        val scheduleChanged = composer.changedInstance(schedule)
        val closeBits = dirty and 112
        // Save is rebuilt when schedule is a new instance or when close's dirty slot reads 32.
        val saveInvalid = scheduleChanged or (closeBits == 32)
        var saveAction = composer.rememberedValue()
        if (saveInvalid || saveAction == empty) {
            saveAction = StatesAction(manualDueDate, dueTime, recurrence, schedule, close, 1)
            composer.updateRememberedValue(saveAction)
        }
        val onSave = saveAction as () -> Unit
        composer.endReplaceGroup()
        UiComponents.sheetHeader("Agendar", null, close, false, onSave, composer, ((dirty shl 3) and 896) or 6, 10)

        val inputValue = input.value
        composer.startReplaceGroup(5004770)
        var changeAction = composer.rememberedValue()
        if (changeAction == empty) {
            changeAction = StateSetter(input as MutableState<Any?>, 13)
            composer.updateRememberedValue(changeAction)
        }
        val onInputChange = changeAction as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1746271574)
        // Also keyed on parsed: whenever the parser returns a different instance, the submit
        // action is rebuilt so that Done applies the latest text.
        val applyInvalid = composer.changedInstance(parsed) or composer.changedInstance(schedule) or (closeBits == 32)
        var applyAction = composer.rememberedValue()
        if (applyInvalid || applyAction == empty) {
            applyAction = SaveDueDateAction(parsed, schedule, close, 0)
            composer.updateRememberedValue(applyAction)
        }
        val onApply = applyAction as () -> Unit
        composer.endReplaceGroup()
        ReminderTimeField(
            inputValue, "Digite: toda segunda às 9h, dia 10, amanhã à tarde…", onInputChange, onApply, composer, 432
        )

        composer.startReplaceGroup(-1936519538)
        if (parsed != null) {
            val parsedDate = parsed.due
            // The preview is emitted only when the parse found a date or a recurrence; a parse
            // with neither shows nothing.
            if (parsedDate != null || parsed.recurrence != null) {
                val dateLabel = if (parsedDate != null) {
                    DateLabels.formatDateWithTime(parsedDate, parsed.hasTime)
                } else {
                    null
                }
                val parsedRecurrence = parsed.recurrence
                // Joins the non-null parts with " · ". A date with a recurrence shows both, and a
                // recurrence alone shows only its description.
                val preview = listOfNotNull(
                    dateLabel,
                    if (parsedRecurrence != null) TaskUi2.describeRecurrence(parsedRecurrence) else null
                ).joinToString(" · ")
                // The preview background is the accent color at 12% alpha, with 14 dp rounded
                // corners.
                val previewModifier = ((modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = 16f.dp)).clip(RoundedCornerShape(spacing.dp))).background(AppTheme.colors(composer).accent.copy(alpha = 0.12f), RectangleShape)
                composer.startReplaceGroup(-1746271574)
                val previewInvalid = composer.changedInstance(schedule) or (closeBits == 32) or composer.changedInstance(parsed)
                var useAction = composer.rememberedValue()
                if (previewInvalid || useAction == empty) {
                    useAction = SaveDueDateAction(parsed, schedule, close, 1)
                    composer.updateRememberedValue(useAction)
                }
                val onUse = useAction as () -> Unit
                composer.endReplaceGroup()
                val previewClickable = UiComponents.pressable(previewModifier, false, onUse, composer, 0, 3).padding(horizontal = spacing.dp, vertical = 12f.dp)
                val verticalAlignment = Alignment.CenterVertically
                val previewPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                val previewKey = composer.compoundKeyHash
                val previewLocals = composer.currentCompositionLocalMap
                val previewContent = UiNodes.materializeModifier(composer, previewClickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                UiNodes.set(composer, previewPolicy, setPolicy)
                UiNodes.set(composer, previewLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != previewKey) {
                    UiNodes.setCompositeKeyHash(previewKey, composer, previewKey, setKeyHash)
                }
                UiNodes.set(composer, previewContent, setModifier)
                val previewColor = AppTheme.colors(composer).accent.value.toLong()
                val previewSize = UiUnits.sp(15)
                val previewWeight = FontWeight.SemiBold
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                Material3.Text(
                    preview, Foundation.LayoutWeightElement(1.0f, true), previewColor, previewSize, previewWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024
                )
                Material3.Text(
                    "Usar", null, AppTheme.colors(composer).accent.value.toLong(), UiUnits.sp(15), FontWeight.Medium, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 199686, 0, 131026
                )
                composer.endNode()
            }
        }
        composer.endReplaceGroup()

        // The shortcuts card, the picker and the time card all share manualDueDate, dueTime and
        // recurrence, so a change made in one is seen by the others and by the save action.
        SectionCard(
            Runtime.rememberComposableLambda(
                -1635504426,
                DateShortcutsContent(todayStart, schedule, close, manualDueDate, dueTime, recurrence),
                composer
            ),
            composer,
            6
        )
        val dueValue = manualDueDate.value
        composer.startReplaceGroup(-1633490746)
        var pickAction = composer.rememberedValue()
        if (pickAction == empty) {
            // Remembered once with no keys. It passes the picker's choice to TwoStateSetter, which
            // is built over manualDueDate and dueTime.
            pickAction = TwoStateSetter(manualDueDate, dueTime, 2)
            composer.updateRememberedValue(pickAction)
        }
        val onPick = pickAction as (Long?) -> Unit
        composer.endReplaceGroup()
        DatePickerSection(dueValue, onPick, composer, 48)
        SectionCard(
            Runtime.rememberComposableLambda(
                -2085056385,
                ScheduleTimeContent(todayStart, context, schedule, dueTime, manualDueDate, recurrence, timePickerOpen),
                composer
            ),
            composer,
            6
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SheetRestartLambda(changed, 7, schedule, close))
    }
}

/**
 * Sends the result to schedule.onApply, then closes the sheet. hasTime is true only when there is
 * a date, and the recurrence is dropped when there is no date. For example, dueDate null, dueTime
 * true and a weekly recurrence give onApply(null, false, null).
 */
fun commitSchedule(
    schedule: Schedule,
    close: () -> Unit,
    dueDate: Long?,
    dueTime: Boolean,
    recurrence: Recurrence?
) {
    schedule.onApply.invoke(dueDate, dueDate != null && dueTime, if (dueDate == null) null else recurrence)
    close.invoke()
}

/**
 * Reads the picker's has-time flag.
 */
fun hasTimeValue(pickerHasTime: MutableState<Boolean>): Boolean {
    return pickerHasTime.value
}

/**
 * hasTime needs both the picker flag and a non-null manualDueDate. commitSchedule then also
 * requires the combined date from c1.TaskHelpers.dayWithTimeOf to be non-null.
 */
fun confirmSchedule(
    schedule: Schedule,
    close: () -> Unit,
    manualDueDate: MutableState<Long?>,
    pickerHasTime: MutableState<Boolean>,
    recurrence: MutableState<Recurrence?>,
    pickerDate: Long?
) {
    // commitSchedule calls close only after onApply returns, so the schedule is applied before the
    // sheet goes away.
    commitSchedule(
        schedule,
        close,
        c1.TaskHelpers.dayWithTimeOf(pickerDate, manualDueDate.value, hasTimeValue(pickerHasTime)),
        pickerHasTime.value && manualDueDate.value != null,
        recurrence.value
    )
}
