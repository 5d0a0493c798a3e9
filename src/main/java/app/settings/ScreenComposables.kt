/*
 * Draws the app's settings and navigation screen pieces, one ScreenComposables instance per piece,
 * chosen by the index it was built with. Callers invoke an instance with a Composer and a changed
 * mask. invoke switches on index and either draws the piece inline or passes both arguments to a
 * private section method. Every piece first checks whether it may skip. If it draws, it reads
 * current values from Settings, TaskStore or AppTheme and hands labels, values and remembered
 * click or toggle actions to shared row helpers. Those actions live in the composer's slots, so
 * later draws reuse them instead of building new ones.
 */
@file:OptIn(InternalComposeApi::class)

package app.settings

import adapters.Foundation
import app.startup.ActionDispatcher
import functions.DispatchFunction
import adapters.Material3
import adapters.PlaceholderIcons
import adapters.Runtime
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddTask
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.TimeZone
import app.model.Settings
import app.model.TaskStore
import app.model.DateLabels
import app.screens.InviteAvatars
import app.screens.UiComponents
import app.screens.AppTheme
import app.screens.ColorPalette
import app.screens.themeColorFor

/**
 * Each instance is a two-argument function value. invoke casts the first argument to Composer and
 * the second to Number without checking, so any other types throw. Every branch returns Unit.
 * index picks the piece: 0 to 28 have their own case, while 29 and any other value, negatives
 * included, fall to the else branch.
 */
class ScreenComposables(@JvmField val index: Int) : (Any?, Any?) -> Any? {

    /**
     * Each name holds one shared instance for one index from 0 to 29, so the same function object
     * can be passed on every draw. ModelTemplatesHint, index 29, has no case of its own in invoke
     * and draws the else branch with the two spoken-task examples.
     */
    companion object {
        @JvmField val MainActionsSection = ScreenComposables(0)
        @JvmField val FeedbackSection = ScreenComposables(1)
        @JvmField val ListIcon = ScreenComposables(2)
        @JvmField val ModelsHint = ScreenComposables(3)
        @JvmField val ModelsEntry = ScreenComposables(4)
        @JvmField val NewFolderLabel = ScreenComposables(5)
        @JvmField val FolderList = ScreenComposables(6)
        @JvmField val FolderIcon = ScreenComposables(7)
        @JvmField val FolderTree = ScreenComposables(8)
        @JvmField val NoParentLabel = ScreenComposables(9)
        @JvmField val ParentIcon = ScreenComposables(10)
        @JvmField val SharingNote = ScreenComposables(11)
        @JvmField val UnfriendLabel = ScreenComposables(12)
        @JvmField val HowItWorks = ScreenComposables(13)
        @JvmField val AddTaskIcon = ScreenComposables(14)
        @JvmField val DeleteAccountDialog = ScreenComposables(15)
        @JvmField val DataKeptNotice = ScreenComposables(16)
        @JvmField val SignOutDialog = ScreenComposables(17)
        @JvmField val ResetSubtasksToggle = ScreenComposables(18)
        @JvmField val ReminderSettings = ScreenComposables(19)
        @JvmField val CelebrateGoalsToggle = ScreenComposables(20)
        @JvmField val TimeZoneAndWeekStart = ScreenComposables(21)
        @JvmField val NewTaskBlockHint = ScreenComposables(22)
        @JvmField val VacationModeToggle = ScreenComposables(23)
        @JvmField val SoundSettings = ScreenComposables(24)
        @JvmField val WidgetPreview = ScreenComposables(25)
        @JvmField val QuickAddButtons = ScreenComposables(26)
        @JvmField val GoalsSettings = ScreenComposables(27)
        @JvmField val DisplaySettings = ScreenComposables(28)
        @JvmField val ModelTemplatesHint = ScreenComposables(29)
    }

    /**
     * Draws three option rows separated by dividers: the automatic reminder offset, the hour used
     * for tasks without a time, and the snooze length. Each row shows the stored setting as its
     * current label. Each row also gets one remembered action per choice, and each of those sits
     * in a replace group of its own nested inside the list's outer group.
     */
    private fun ReminderSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        // This is the draw test used everywhere else, written the other way round. The rows are
        // drawn unless the low two bits of changedArg equal 2 and composer.skipping returns true; in
        // that case only composer.skipToGroupEnd() runs. For example, changedArg 6 gives 6 and 3 = 2, so it may
        // skip, while 7 gives 3 and always draws.
        if (((changedArg as Number).toInt() and 3) != 2 || !composer.skipping) {
            // Minutes before the task -> (full label, short label)
            val reminderOptions = listOf(
                Pair(-1, Pair("Desligado", "Desligado")),
                Pair(0, Pair("No horário da tarefa", "No horário")),
                Pair(5, Pair("Na hora + 5 min antes", "+ 5 min antes")),
                Pair(10, Pair("Na hora + 10 min antes", "+ 10 min antes")),
                Pair(15, Pair("Na hora + 15 min antes", "+ 15 min antes")),
                Pair(30, Pair("Na hora + 30 min antes", "+ 30 min antes")),
                Pair(60, Pair("Na hora + 1 h antes", "+ 1 h antes"))
            )
            // Looks up the stored offset among the seven options. A stored value with no match,
            // for example 20, falls back to reminderOptions[1], the zero-minute entry, and the
            // default 0 lands on that same entry. A stored -1 picks the Desligado entry.
            val selected = reminderOptions.firstOrNull { it.first == Settings.getInt("autoReminder", 0) }
                ?: reminderOptions[1]
            val reminderIcon = PlaceholderIcons.d2_D_2_t()
            // The current value uses the short label, for example "+ 10 min antes" for 10. The
            // full label of the same option, "Na hora + 10 min antes", goes to optionRow in a
            // later argument.
            val currentLabel = selected.second.second
            // Every composer.X call in this file is followed by a matching composer.endReplaceGroup(). The
            // per-option pairs nest inside this outer pair around the map, so adding or removing
            // options keeps the pairs balanced.
            composer.startReplaceGroup(-1836098209)
            // Composer.Empty is what rememberedValue returns for a slot that has never been
            // written. It is read once here and captured by all three map lambdas below.
            val empty = Composer.Empty
            // map runs during composition, so the options open and close their groups in list
            // order. The list is fixed at seven entries, so the group count is the same on every
            // draw.
            val reminderChoices = reminderOptions.map { option ->
                val minutes = option.first
                val label = option.second.first
                composer.startReplaceGroup(5004770)
                // A new action is built only when composer.changed reports a different minutes value at
                // this spot, or when the value read back is the Composer.Empty marker. Otherwise the
                // action read back is reused as it is.
                val minutesChanged = composer.changed(minutes)
                // changed is called before rememberedValue because changed keeps minutes in a slot
                // of its own, and the following slot holds the action. Swapping the two calls
                // would read the wrong slot.
                var action = composer.rememberedValue()
                if (minutesChanged || action === empty) {
                    // Each list in this file passes its own second argument to ChoiceAction: 1 for
                    // reminder offsets, 2 for undated-task hours, 3 for snooze, 4 for the
                    // next-week day and 5 for the weekend day.
                    action = ChoiceAction(minutes, 1)
                    composer.updateRememberedValue(action)
                }
                // The cast checks only that the stored object is a function of no arguments.
                // Function parameter and return types are not checked at run time.
                val onSelect = action as () -> Unit
                composer.endReplaceGroup()
                // Choices carry the full label, such as "No horário da tarefa", not the short one
                // shown as the current value.
                Pair(label, onSelect)
            }
            composer.endReplaceGroup()
            optionRow(reminderIcon, "Lembretes automáticos", currentLabel, reminderChoices,
                selected.second.first, "Para tarefas com horário", composer, 196656, 0)
            UiComponents.divider(0.0f, composer, 0, 1)
            // Only these six hours are offered. The current label is built from
            // Settings.allDayHour itself, not looked up in this list. So a stored hour outside it,
            // for example 11, still shows as 11 followed by ":00".
            val undatedHours = listOf(6, 7, 8, 9, 10, 12)
            val undatedIcon = PlaceholderIcons.e2_u_2_y()
            val undatedTime = DateLabels.twoDigits(Settings.allDayHour) + ":00"
            composer.startReplaceGroup(-1836087255)
            val hourChoices = undatedHours.map { hour ->
                val label = DateLabels.twoDigits(hour) + ":00"
                composer.startReplaceGroup(5004770)
                val hourChanged = composer.changed(hour)
                var action = composer.rememberedValue()
                if (hourChanged || action === empty) {
                    // Keyed on hour, so each of the six hours keeps its own remembered action
                    // across draws.
                    action = ChoiceAction(hour, 2)
                    composer.updateRememberedValue(action)
                }
                val onSelect = action as () -> Unit
                composer.endReplaceGroup()
                Pair(label, onSelect)
            }
            composer.endReplaceGroup()
            // This row passes null in the two places where the reminder row passes the full label
            // and the "Para tarefas com horário" note.
            optionRow(undatedIcon, "Tarefas sem horário avisam às", undatedTime, hourChoices, null,
                null, composer, 48, 48)
            UiComponents.divider(0.0f, composer, 0, 1)
            val snoozeOptions = listOf(5, 10, 15, 30, 60)
            val snoozeIcon = PlaceholderIcons.O2_a_2_w()
            // Snooze defaults to 15 minutes when nothing is stored. The label rule turns 60 into
            // "1 hora" and any other number into the number followed by " minutos". A stored 45
            // therefore reads "45 minutos" even though 45 is not a choice.
            val snooze = Settings.getInt("defaultSnooze", 15)
            val snoozeLabel = if (snooze == 60) "1 hora" else "$snooze minutos"
            composer.startReplaceGroup(-1836077767)
            val snoozeChoices = snoozeOptions.map { minutes ->
                val label = if (minutes == 60) "1 hora" else "$minutes minutos"
                composer.startReplaceGroup(5004770)
                val minutesChanged = composer.changed(minutes)
                var action = composer.rememberedValue()
                if (minutesChanged || action === empty) {
                    action = ChoiceAction(minutes, 3)
                    composer.updateRememberedValue(action)
                }
                val onSelect = action as () -> Unit
                composer.endReplaceGroup()
                Pair(label, onSelect)
            }
            composer.endReplaceGroup()
            optionRow(snoozeIcon, "Quando adiado…", snoozeLabel, snoozeChoices, null, null,
                composer, 48, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the time zone line, then three option rows: first day of the week, what "próxima
     * semana" means and what "fim de semana" means. The time zone line only displays a value; the
     * other rows get remembered actions.
     */
    private fun TimeZoneSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Built once and cached
            val languageIcon = Icons.Filled.Language
            // TimeZone.getDefault() is read on every draw that is not skipped, so the id shown
            // follows the JVM default zone at that draw. The argument that other listItem calls in
            // this file fill with a click action is null here.
            UiComponents.listItem(languageIcon, "Fuso horário", null, TimeZone.getDefault().id, null, false, null, null,
                composer, 1572912, 436)
            UiComponents.divider(0.0f, composer, 0, 1)
            val weekStartIcon = PlaceholderIcons.a_a_2_q()
            // Only a stored 2 shows Segunda-feira. The default 1 and any other value, for example
            // 3, show Domingo.
            val weekStartLabel = if (Settings.getInt("weekStart", 1) == 2) "Segunda-feira" else "Domingo"
            // The Sunday and Monday actions depend on no value, so they skip the changed check.
            // Each is built only when its slot still holds Composer.Empty. Each has its own
            // replace group, which keeps the two slots apart.
            composer.startReplaceGroup(1849434622)
            var sundayAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (sundayAction === empty) {
                sundayAction = ActionDispatcher(27)
                composer.updateRememberedValue(sundayAction)
            }
            val onSunday = sundayAction as () -> Unit
            composer.endReplaceGroup()
            val sunday = Pair("Domingo", onSunday)
            composer.startReplaceGroup(1849434622)
            var mondayAction = composer.rememberedValue()
            if (mondayAction === empty) {
                // ActionDispatcher numbers in this file run from 16 to 28, and no number is used twice.
                mondayAction = ActionDispatcher(28)
                composer.updateRememberedValue(mondayAction)
            }
            val onMonday = mondayAction as () -> Unit
            composer.endReplaceGroup()
            optionRow(weekStartIcon, "Iniciar a semana em", weekStartLabel,
                listOf(sunday, Pair("Segunda-feira", onMonday)), null, null, composer, 3120, 48)
            UiComponents.divider(0.0f, composer, 0, 1)
            val nextWeekIcon = PlaceholderIcons.O2_a_2_o()
            // The stored day, default 2, is used directly as an index into
            // DateLabels.weekdayNames. That is the same numbering the seven choices below use, so
            // a stored choice and its label line up.
            val nextWeekLabel = DateLabels.weekdayNames[Settings.getInt("nextWeekDay", 2)]
            composer.startReplaceGroup(-1750789640)
            // (1..7) gives seven choices in day order, each keyed on its day number through
            // composer.changed.
            val nextWeekChoices = (1..7).map { day ->
                val label = DateLabels.weekdayNames[day]
                composer.startReplaceGroup(5004770)
                val dayChanged = composer.changed(day)
                var action = composer.rememberedValue()
                if (dayChanged || action === empty) {
                    action = ChoiceAction(day, 4)
                    composer.updateRememberedValue(action)
                }
                val onSelect = action as () -> Unit
                composer.endReplaceGroup()
                Pair(label, onSelect)
            }
            composer.endReplaceGroup()
            optionRow(nextWeekIcon, "Interpretar “próxima semana” como", nextWeekLabel,
                nextWeekChoices, null, null, composer, 48, 48)
            UiComponents.divider(0.0f, composer, 0, 1)
            val weekendIcon = PlaceholderIcons.k1_c_2_j()
            // The label is looked up by the stored day number, with a default of 7.
            val weekendLabel = DateLabels.weekdayNames[Settings.getInt("weekendDay", 7)]
            composer.startReplaceGroup(-1750782729)
            // Only three days are offered, in the order 6, 7, 1.
            val weekendDays = listOf(6, 7, 1)
            val weekendChoices = weekendDays.map { day ->
                val label = DateLabels.weekdayNames[day]
                composer.startReplaceGroup(5004770)
                val dayChanged = composer.changed(day)
                var action = composer.rememberedValue()
                if (dayChanged || action === empty) {
                    action = ChoiceAction(day, 5)
                    composer.updateRememberedValue(action)
                }
                val onSelect = action as () -> Unit
                composer.endReplaceGroup()
                Pair(label, onSelect)
            }
            composer.endReplaceGroup()
            optionRow(weekendIcon, "Interpretar “fim de semana” como", weekendLabel, weekendChoices,
                null, null, composer, 48, 48)
        }
        return Unit
    }

    /**
     * Draws a single switch row for vacation mode. The switch reads off when nothing is stored,
     * because the default passed to getBoolean is false.
     */
    private fun VacationSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val vacationIcon = PlaceholderIcons.k1_c_2_j()
            val vacationMode = Settings.getBoolean("vacationMode", false)
            composer.startReplaceGroup(1849434622)
            var onChange = composer.rememberedValue()
            if (onChange === Composer.Empty) {
                // The toggle action is built on the first draw that reads back the marker, then
                // reused. DispatchFunction numbers in this file run from 18 to 26, and none is
                // repeated.
                onChange = DispatchFunction(20)
                composer.updateRememberedValue(onChange)
            }
            // The cast checks only that the stored object takes one argument. The Boolean
            // parameter type is not checked at run time.
            val onToggle = onChange as (Boolean) -> Unit
            composer.endReplaceGroup()
            UiComponents.settingRow(vacationIcon, "Modo férias", null, vacationMode, onToggle, composer, 25008, 0)
        }
        return Unit
    }

    /**
     * Draws two switch rows, completion sound and vibration, each with its own remembered toggle
     * in a separate replace group.
     */
    private fun SoundSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val soundIcon = PlaceholderIcons.y3_a_2_t()
            // The sound switch defaults to on when nothing is stored.
            val completeSound = Settings.getBoolean("completeSound", true)
            composer.startReplaceGroup(1849434622)
            var soundChange = composer.rememberedValue()
            // Composer.Empty is read once here and reused for both slot checks in this section.
            val empty = Composer.Empty
            if (soundChange === empty) {
                soundChange = DispatchFunction(21)
                composer.updateRememberedValue(soundChange)
            }
            val onSoundToggle = soundChange as (Boolean) -> Unit
            composer.endReplaceGroup()
            UiComponents.settingRow(soundIcon, "Som de tarefa concluída", null, completeSound, onSoundToggle, composer,
                25008, 0)
            UiComponents.divider(0.0f, composer, 0, 1)
            val vibrationIcon = PlaceholderIcons.y3_a_2_s()
            // Vibration reads the Settings.haptics property directly instead of a getBoolean
            // lookup with a default.
            val vibration = Settings.haptics
            composer.startReplaceGroup(1849434622)
            var vibrationChange = composer.rememberedValue()
            if (vibrationChange === empty) {
                vibrationChange = DispatchFunction(22)
                composer.updateRememberedValue(vibrationChange)
            }
            val onVibrationToggle = vibrationChange as (Boolean) -> Unit
            composer.endReplaceGroup()
            UiComponents.settingRow(vibrationIcon, "Vibração", null, vibration, onVibrationToggle, composer, 25008, 0)
        }
        return Unit
    }

    /**
     * Draws one information row with the Widgets icon and two fixed strings. It has no action and
     * reads no settings.
     */
    private fun WidgetSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Built once and cached
            val widgetsIcon = Icons.Filled.Widgets
            InfoRows.InfoRow(widgetsIcon, "Hoje e Próximo alarme", "Conclua tarefas direto da tela inicial", composer,
                432)
        }
        return Unit
    }

    /**
     * Draws four information rows in a fixed order with a divider between each neighbouring pair,
     * so three dividers in all. None of the rows carries an action or reads any state.
     */
    private fun QuickAddSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            InfoRows.InfoRow(PlaceholderIcons.y3_a_2_i(), "Nova tarefa", "Digite do seu jeito", composer, 432)
            UiComponents.divider(0.0f, composer, 0, 1)
            InfoRows.InfoRow(PlaceholderIcons.y3_a_2_p(), "Ditar tarefa", "Fale e o H6LIST anota", composer, 432)
            UiComponents.divider(0.0f, composer, 0, 1)
            InfoRows.InfoRow(PlaceholderIcons.e2_u_2_y(), "Hoje", "Veja o que tem para hoje", composer, 432)
            UiComponents.divider(0.0f, composer, 0, 1)
            InfoRows.InfoRow(PlaceholderIcons.a_a_2_q(), "Em breve", "Planeje os próximos dias", composer, 432)
        }
        return Unit
    }

    /**
     * Draws the daily and weekly goal counters with a gap of 16 between them. Each counter gets a
     * label with the current number appended, that same number as its value, and a remembered
     * (Int) -> Unit action.
     */
    private fun GoalsSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The stored goal is read twice, once for the label and once for the value. With
            // nothing stored, the label reads "Objetivo diário: 5" and the value is 5.
            val dailyLabel = "Objetivo diário: " + Settings.getInt("dailyGoal", 5)
            val dailyGoal = Settings.getInt("dailyGoal", 5)
            composer.startReplaceGroup(1849434622)
            var dailyChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (dailyChange === empty) {
                dailyChange = DispatchFunction(23)
                composer.updateRememberedValue(dailyChange)
            }
            val onDailyChange = dailyChange as (Int) -> Unit
            composer.endReplaceGroup()
            counterField(dailyLabel, dailyGoal, 50, 0, onDailyChange, composer, 200064, 16)
            UiComponents.gap(16, composer, 6, 0)
            // Same pattern for the week: with nothing stored, the label reads "Objetivo semanal:
            // 30" and the value is 30.
            val weeklyLabel = "Objetivo semanal: " + Settings.getInt("weeklyGoal", 30)
            val weeklyGoal = Settings.getInt("weeklyGoal", 30)
            composer.startReplaceGroup(1849434622)
            var weeklyChange = composer.rememberedValue()
            if (weeklyChange === empty) {
                weeklyChange = DispatchFunction(24)
                composer.updateRememberedValue(weeklyChange)
            }
            val onWeeklyChange = weeklyChange as (Int) -> Unit
            composer.endReplaceGroup()
            counterField(weeklyLabel, weeklyGoal, 300, 5, onWeeklyChange, composer, 224640, 0)
        }
        return Unit
    }

    /**
     * Draws two switch rows, one for action names on chips and one for date detection while
     * typing. Both are on by default, and each toggle is remembered in its own replace group.
     */
    private fun DisplaySection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val labelsIcon = PlaceholderIcons.a_a_2_E()
            val showChipLabels = Settings.getBoolean("showChipLabels", true)
            composer.startReplaceGroup(1849434622)
            var labelsChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (labelsChange === empty) {
                labelsChange = DispatchFunction(25)
                composer.updateRememberedValue(labelsChange)
            }
            val onLabelsToggle = labelsChange as (Boolean) -> Unit
            composer.endReplaceGroup()
            UiComponents.settingRow(labelsIcon, "Mostrar nome das ações", null, showChipLabels, onLabelsToggle,
                composer, 25008, 0)
            UiComponents.divider(0.0f, composer, 0, 1)
            val detectIcon = PlaceholderIcons.a_a_2_p()
            val smartDetect = Settings.getBoolean("smartDetect", true)
            composer.startReplaceGroup(1849434622)
            var detectChange = composer.rememberedValue()
            if (detectChange === empty) {
                detectChange = DispatchFunction(26)
                composer.updateRememberedValue(detectChange)
            }
            val onDetectToggle = detectChange as (Boolean) -> Unit
            composer.endReplaceGroup()
            UiComponents.settingRow(detectIcon, "Detectar datas ao digitar", null, smartDetect, onDetectToggle,
                composer, 25008, 0)
        }
        return Unit
    }

    /**
     * Maps index to the piece to draw. Cases 19, 21 and 23 to 28 pass both arguments unchanged to
     * a section method, which runs its own skip check. Every other case checks inline. The result
     * is Unit in every case, returned as Any?.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (index) {
            0 -> {
                val composer = composerArg as Composer
                // This is the draw test shared by every branch: when changedArg and 3 equal 2 and
                // composer.skipping is true, only composer.skipToGroupEnd() runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds five navigation rows with dividers between them: search, friends,
                    // filters and labels, reports, and completed tasks. None of the actions
                    // depends on a value, so each is built once, when its slot holds
                    // Composer.Empty.
                    val searchIcon = PlaceholderIcons.e2_u_2_w()
                    composer.startReplaceGroup(1849434622)
                    var searchAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (searchAction === empty) {
                        searchAction = ActionDispatcher(16)
                        composer.updateRememberedValue(searchAction)
                    }
                    val onSearch = searchAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(searchIcon, "Buscar", null, null, null, false, null, onSearch, composer,
                        100663344, 252)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    // The request count and the invites list are read on every draw that is not
                    // skipped. Both feed the subtitle and the avatar content of the friends row.
                    val inviteCount = TaskStore.friendRequestCount
                    val invites = TaskStore.invites()
                    val friendsIcon = PlaceholderIcons.O2_a_2_r()
                    val friendsColor = ColorPalette.Ocean.value.toLong()
                    // Any count above zero produces the waiting-invites subtitle: 1 gives "1
                    // convite esperando você" and 3 gives "3 convites esperando você". Zero or a
                    // negative count shows the generic line.
                    val friendsSubtitle = if (inviteCount > 0)
                        inviteCount.toString() + " " + (if (inviteCount == 1) "convite esperando" else "convites esperando") + " você"
                    else
                        "Faça tarefas juntos e compartilhe pastas"
                    // The palette colour's packed ULong goes to Long and back with toULong, which
                    // keeps the same 64 bits. So friendsTint equals ColorPalette.Ocean.
                    val friendsTint = Color(friendsColor.toULong())
                    // A new InviteAvatars instance holding the current count and invites is passed
                    // on each draw. The returned value is cast to a composable lambda for the
                    // friends row.
                    val inviteBadge = Runtime.rememberComposableLambda(-1368287150, InviteAvatars(inviteCount, invites), composer)
                    composer.startReplaceGroup(1849434622)
                    var friendsAction = composer.rememberedValue()
                    if (friendsAction === empty) {
                        friendsAction = ActionDispatcher(17)
                        composer.updateRememberedValue(friendsAction)
                    }
                    val onFriends = friendsAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(friendsIcon, "Amigos", friendsSubtitle, null, friendsTint, false, inviteBadge as @Composable () -> Unit,
                        onFriends, composer, 113270832, 104)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val filtersIcon = PlaceholderIcons.y3_a_2_o()
                    composer.startReplaceGroup(1849434622)
                    var filtersAction = composer.rememberedValue()
                    if (filtersAction === empty) {
                        filtersAction = ActionDispatcher(18)
                        composer.updateRememberedValue(filtersAction)
                    }
                    val onFilters = filtersAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(filtersIcon, "Filtros e etiquetas", null, null, null, false, null, onFilters,
                        composer, 100663344, 252)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    // Built once and cached
                    val chartIcon = Icons.Filled.BarChart
                    composer.startReplaceGroup(1849434622)
                    var reportsAction = composer.rememberedValue()
                    if (reportsAction === empty) {
                        reportsAction = ActionDispatcher(19)
                        composer.updateRememberedValue(reportsAction)
                    }
                    val onReports = reportsAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(chartIcon, "Relatórios e produtividade", null, null, null, false, null,
                        onReports, composer, 100663344, 252)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val completedIcon = PlaceholderIcons.y3_a_2_l()
                    composer.startReplaceGroup(1849434622)
                    var completedAction = composer.rememberedValue()
                    if (completedAction === empty) {
                        completedAction = ActionDispatcher(20)
                        composer.updateRememberedValue(completedAction)
                    }
                    val onCompleted = completedAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(completedIcon, "Concluídas", null, null, null, false, null, onCompleted,
                        composer, 100663344, 252)
                }
                Unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Lays out the feedback row by hand. It is a clickable full-width row holding
                    // a gradient badge box with an icon, a 14 dp spacer, a weighted text column
                    // and a trailing icon. Each node is set up the same way between
                    // startReusableNode and endNode: measure policy, composition locals, key hash,
                    // then modifier.
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(1849434622)
                    var feedbackAction = composer.rememberedValue()
                    if (feedbackAction === Composer.Empty) {
                        feedbackAction = ActionDispatcher(21)
                        composer.updateRememberedValue(feedbackAction)
                    }
                    val onFeedback = feedbackAction as () -> Unit
                    composer.endReplaceGroup()
                    // clickable comes before padding, so the touch area includes the 16 dp padding
                    // as well as the content.
                    val rowModifier = fullWidth.clickable(onClick = onFeedback).padding(16.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContentModifier = composer.materialize(rowModifier)
                    val nodeFactory = UiNodes.Constructor
                    // This branch opens three nodes: the row here, the badge box, and the text
                    // column. Each one is closed by a composer.endNode() in reverse order, so the
                    // box closes first, then the column, then the row.
                    composer.startReusableNode()
                    // A node is created only while inserting, the first draw at this position.
                    // Later draws call useNode and keep the node that is already there.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodes.SetMeasurePolicy
                    UiNodes.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = UiNodes.SetResolvedCompositionLocals
                    UiNodes.set(composer, rowLocals, setLocals)
                    val setKey = UiNodes.SetCompositeKeyHash
                    // The key hash is written when the node is new, or when the value read back
                    // differs from the current hash. A node whose hash is unchanged skips the
                    // write.
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        UiNodes.setCompositeKeyHash(rowKey, composer, rowKey, setKey)
                    }
                    val setModifier = UiNodes.SetModifier
                    UiNodes.set(composer, rowContentModifier, setModifier)
                    // clip is applied before background, so the orange gradient is cut to the 12
                    // dp rounded corners of the 40 dp square.
                    val badgeModifier = modifier.size(40.dp).clip(RoundedCornerShape(12.dp))
                    val gradient = listOf(ColorPalette.Orange, ColorPalette.OrangeDeep)
                    val badgeBackground = badgeModifier.background(Brush.linearGradient(gradient))
                    val boxPolicy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxContentModifier = composer.materialize(badgeBackground)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, boxPolicy, setMeasurePolicy)
                    UiNodes.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        UiNodes.setCompositeKeyHash(boxKey, composer, boxKey, setKey)
                    }
                    UiNodes.set(composer, boxContentModifier, setModifier)
                    val feedbackIcon = PlaceholderIcons.y3_a_2_k()
                    val white = Color.White.value.toLong()
                    // The 22 dp icon is tinted with Color.White's packed value passed as a Long.
                    Material3.Icon(feedbackIcon, null, modifier.size(22.dp), white,
                        composer, 3504, 0)
                    // This closes the badge box opened by the second composer.startReusableNode(). The spacer and
                    // the text column that follow sit beside it inside the row.
                    composer.endNode()
                    Foundation.Spacer(composer, Modifier.width(14.dp))
                    // The check compares the literal 1.0f with zero, so it passes and the throw is
                    // not reached.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The text column is the only child of the row given a weight element, 1.0f.
                    // The badge, the spacer and the trailing icon are not weighted.
                    val element = Foundation.LayoutWeightElement(1.0f, true)
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContentModifier = composer.materialize(element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, columnPolicy, setMeasurePolicy)
                    UiNodes.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKey)
                    }
                    UiNodes.set(composer, columnContentModifier, setModifier)
                    // Both texts read AppTheme.colors(composer) on this draw, so the title uses
                    // the theme's text colour and the subtitle its secondary colour.
                    Material3.Text("Comunicar bug ou sugerir melhoria", null, AppTheme.colors(composer).text.value.toLong(), UiUnits.sp(16),
                        FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                    Material3.Text("Fale direto com o desenvolvedor", null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(13),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                    composer.endNode()
                    // The trailing icon is added after the column's endNode and before the row's,
                    // so it becomes the row's last child.
                    Material3.Icon(PlaceholderIcons.a_a_2_x(), null, null, AppTheme.colors(composer).secondary.value.toLong(), composer, 48, 4)
                    // This closes the row opened first in this branch. The three composer.endNode()
                    // calls must stay in this order.
                    composer.endNode()
                }
                Unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws only the y3_a_2_m icon and passes 0L as its tint.
                    Material3.Icon(PlaceholderIcons.y3_a_2_m(), null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws a single fixed text, passing 0L for both of its Long arguments.
                    Material3.Text("Navegar por modelos", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                Unit
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Two navigation rows, templates and settings, separated by one divider. Each
                    // action is built once, when its slot holds Composer.Empty.
                    val modelsIcon = PlaceholderIcons.y3_a_2_m()
                    composer.startReplaceGroup(1849434622)
                    var modelsAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (modelsAction === empty) {
                        modelsAction = ActionDispatcher(22)
                        composer.updateRememberedValue(modelsAction)
                    }
                    val onModels = modelsAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(modelsIcon, "Navegar por modelos", "Pastas prontas com tarefas e recorrências",
                        null, null, false, null, onModels, composer, 100663728, 248)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val settingsIcon = PlaceholderIcons.x0_c_2_x()
                    composer.startReplaceGroup(1849434622)
                    var settingsAction = composer.rememberedValue()
                    if (settingsAction === empty) {
                        settingsAction = ActionDispatcher(23)
                        composer.updateRememberedValue(settingsAction)
                    }
                    val onSettings = settingsAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(settingsIcon, "Configurações", null, null, null, false, null, onSettings,
                        composer, 100663344, 252)
                }
                Unit
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("Nova pasta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                Unit
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    // The order is the inbox first, then every folder in the order TaskStore.folders()
                    // returns, then the manage row.
                    composer.skipToGroupEnd()
                } else {
                    // Draws the folder list: the inbox row first, then one row per entry of
                    // TaskStore.activeProjects() in that order, each preceded by a divider, then a
                    // divider and the manage-folders row.
                    val inboxIcon = PlaceholderIcons.d2_D_2_x()
                    // Badge only when there is something open
                    val inboxBadge = TaskStore.countTasksInProject(null).takeIf { it > 0 }?.toString()
                    val inboxColor = AppTheme.colors(composer).accent.value.toLong()
                    val inboxTint = Color(inboxColor.toULong())
                    composer.startReplaceGroup(1849434622)
                    var inboxAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (inboxAction === empty) {
                        inboxAction = ActionDispatcher(24)
                        composer.updateRememberedValue(inboxAction)
                    }
                    val onInbox = inboxAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(inboxIcon, "Entrada", null, inboxBadge, inboxTint, false, null, onInbox,
                        composer, 100663344, 228)
                    // The loop sits in its own replace group, so the number of folder rows can
                    // change between draws without shifting the groups of the manage row that
                    // follows.
                    composer.startReplaceGroup(262378635)
                    for (folder in TaskStore.activeProjects()) {
                        UiComponents.divider(0.0f, composer, 0, 1)
                        // Favourite is checked before shared, so a folder that is both gets the
                        // d2_D_2_G icon.
                        val folderIcon = if (folder.favorite) PlaceholderIcons.d2_D_2_G() else if (folder.shared) PlaceholderIcons.e2_u_2_r() else PlaceholderIcons.d2_D_2_w()
                        val folderTitle = folder.displayName
                        // Same badge rule as the inbox: a count of 0 gives null and no badge text,
                        // while 4 gives "4".
                        val folderBadge = TaskStore.countTasksInProject(folder.id).takeIf { it > 0 }?.toString()
                        // A favourite folder is always tinted yellow. Any other folder takes
                        // themeColorFor(folder.color).
                        val folderColor = if (folder.favorite) ColorPalette.Yellow.value.toLong() else themeColorFor(folder.color).value.toLong()
                        val folderTint = Color(folderColor.toULong())
                        composer.startReplaceGroup(5004770)
                        // The folder action is rebuilt when composer.changedInstance reports a change for this
                        // folder, or when only the marker was read back.
                        val folderChanged = composer.changedInstance(folder)
                        var folderAction = composer.rememberedValue()
                        if (folderChanged || folderAction === empty) {
                            // changedInstance compares by identity, so a new folder object with
                            // the same contents still gets a new FolderClick. Passing the same
                            // object again reuses the stored one.
                            folderAction = FolderClick(folder, 1)
                            composer.updateRememberedValue(folderAction)
                        }
                        val onFolder = folderAction as () -> Unit
                        composer.endReplaceGroup()
                        UiComponents.listItem(folderIcon, folderTitle, null, folderBadge, folderTint, false, null,
                            onFolder, composer, 0, 228)
                    }
                    composer.endReplaceGroup()
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val manageIcon = PlaceholderIcons.k1_c_2_l()
                    val manageColor = AppTheme.colors(composer).secondary.value.toLong()
                    val manageTint = Color(manageColor.toULong())
                    composer.startReplaceGroup(1849434622)
                    var manageAction = composer.rememberedValue()
                    if (manageAction === empty) {
                        manageAction = ActionDispatcher(25)
                        composer.updateRememberedValue(manageAction)
                    }
                    val onManage = manageAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(manageIcon, "Gerenciar pastas", null, null, manageTint, false, null, onManage,
                        composer, 100663344, 236)
                }
                Unit
            }
            7 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Icon(PlaceholderIcons.d2_D_2_w(), null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // filters is walked in order. For each entry the code decides whether a
                    // divider goes above it, counts its tasks, picks its tint and remembers an
                    // ItemAction, then draws its row.
                    filters.forEachIndexed { position, smartList ->
                        composer.startReplaceGroup(-803133072)
                        // Dividers go only between lists, so n smart lists get n - 1 dividers and
                        // none sits above the first. The X/endReplaceGroup() pair wraps the check even when
                        // no divider is drawn.
                        if (position > 0) {
                            UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.endReplaceGroup()
                        val listIcon = smartList.icon
                        // Unlike the folder badges, the count is always passed, so a list with no
                        // tasks shows "0".
                        val taskCount = TaskStore.tasksForFilter(smartList.id).size.toString()
                        // AppTheme.colors is read only when the list has no colour of its own.
                        // That conditional call sits in its own replace group, so the composer
                        // sees the same group structure whichever branch runs.
                        composer.startReplaceGroup(-803128560)
                        val customColor = smartList.color
                        val listColor = if (customColor == null) AppTheme.colors(composer).secondary.value.toLong() else customColor.value.toLong()
                        composer.endReplaceGroup()
                        val listTint = Color(listColor.toULong())
                        composer.startReplaceGroup(5004770)
                        // The list action is rebuilt when composer.changed reports a change for this
                        // list, or when only the marker was read back.
                        val listChanged = composer.changed(smartList)
                        var listAction = composer.rememberedValue()
                        if (listChanged || listAction === Composer.Empty) {
                            // composer.changed compares with equals, so an equal smartList reuses
                            // the stored ItemAction even when it is a new object. The folder rows
                            // compare by identity instead.
                            listAction = ItemAction(smartList, 6)
                            composer.updateRememberedValue(listAction)
                        }
                        val onList = listAction as () -> Unit
                        composer.endReplaceGroup()
                        UiComponents.listItem(listIcon, smartList.name, null, taskCount, listTint, false, null, onList,
                            composer, 0, 228)
                    }
                }
                Unit
            }
            9 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws a single fixed text, passing 0L for both of its Long arguments.
                    Material3.Text("Sem pasta principal", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                Unit
            }
            10 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is tinted with ColorPalette.Orange's packed value passed as a Long.
                    Material3.Icon(PlaceholderIcons.d2_D_2_C(), null, null, ColorPalette.Orange.value.toLong(), composer, 3120, 4)
                }
                Unit
            }
            11 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("Vocês saem das pastas um do outro e deixam de ver as tarefas compartilhadas. Cada um continua com as tarefas que criou.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            12 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This text passes the orange packed value as its colour, where the other
                    // plain texts in this file pass 0L.
                    Material3.Text("Desfazer amizade", null, ColorPalette.Orange.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 390, 0, 131066)
                }
                Unit
            }
            13 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Lays out a column padded by 16 dp with 14 dp between children: a title and
                    // three information rows. All four sit inside the one node closed by the
                    // endNode at the end of this branch.
                    val paddedModifier = Modifier.padding(16.dp)
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(14.dp), Alignment.Start, composer, 6)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContentModifier = composer.materialize(paddedModifier)
                    val nodeFactory = UiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, columnPolicy, UiNodes.SetMeasurePolicy)
                    UiNodes.set(composer, columnLocals, UiNodes.SetResolvedCompositionLocals)
                    val setKey = UiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setKey)
                    }
                    UiNodes.set(composer, columnContentModifier, UiNodes.SetModifier)
                    // The title uses the theme's secondary colour read on this draw, at sp(15) and
                    // semibold weight.
                    Material3.Text("Como funciona", null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(15), FontWeight.SemiBold, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                    InfoRows.InfoRow(PlaceholderIcons.k1_c_2_i(), "Mencione com @",
                        "Digite @Maria na tarefa e ela aparece para vocês dois.", composer, 432)
                    InfoRows.InfoRow(PlaceholderIcons.e2_u_2_r(), "Pastas compartilhadas",
                        "Todas as tarefas da pasta ficam visíveis para quem participa.", composer, 432)
                    InfoRows.InfoRow(PlaceholderIcons.d2_D_2_C(), "Desfazer amizade", "Cada um continua com as tarefas que criou.", composer,
                        432)
                    composer.endNode()
                }
                Unit
            }
            14 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Built once and cached
                    val addTaskIcon = Icons.Filled.AddTask
                    // Draws only the AddTask icon and passes 0L as its tint.
                    Material3.Icon(addTaskIcon, null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            15 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws a single fixed text, passing 0L for both of its Long arguments.
                    Material3.Text("Excluir conta definitivamente?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            16 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("Suas tarefas continuam salvas no servidor.", null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            17 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("Sair da sua conta?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                Unit
            }
            18 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One switch row, with its toggle built once when the slot holds
                    // Composer.Empty.
                    val resetIcon = PlaceholderIcons.O2_a_2_u()
                    // Subtask reset is on by default and uses DispatchFunction 18.
                    val resetSubtasks = Settings.getBoolean("resetSubtasks", true)
                    composer.startReplaceGroup(1849434622)
                    var resetChange = composer.rememberedValue()
                    if (resetChange === Composer.Empty) {
                        resetChange = DispatchFunction(18)
                        composer.updateRememberedValue(resetChange)
                    }
                    val onResetToggle = resetChange as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    UiComponents.settingRow(resetIcon, "Redefinir subtarefas", null, resetSubtasks, onResetToggle,
                        composer, 25008, 0)
                }
                Unit
            }
            19 -> ReminderSection(composerArg, changedArg)
            20 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One switch row, with its toggle built once when the slot holds
                    // Composer.Empty.
                    val celebrateIcon = PlaceholderIcons.m2_f_2_l()
                    // Goal celebrations are on by default and use DispatchFunction 19.
                    val celebrateGoals = Settings.getBoolean("celebrateGoals", true)
                    composer.startReplaceGroup(1849434622)
                    var celebrateChange = composer.rememberedValue()
                    if (celebrateChange === Composer.Empty) {
                        celebrateChange = DispatchFunction(19)
                        composer.updateRememberedValue(celebrateChange)
                    }
                    val onCelebrateToggle = celebrateChange as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    UiComponents.settingRow(celebrateIcon, "Comemorações de metas", null, celebrateGoals,
                        onCelebrateToggle, composer, 25008, 0)
                }
                Unit
            }
            21 -> TimeZoneSection(composerArg, changedArg)
            22 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws one information row with fixed strings and no action.
                    InfoRows.InfoRow(PlaceholderIcons.y3_a_2_i(), "Bloco “Nova tarefa”", "Abre a adição rápida de qualquer lugar",
                        composer, 432)
                }
                Unit
            }
            23 -> VacationSection(composerArg, changedArg)
            24 -> SoundSection(composerArg, changedArg)
            25 -> WidgetSection(composerArg, changedArg)
            26 -> QuickAddSection(composerArg, changedArg)
            27 -> GoalsSection(composerArg, changedArg)
            28 -> DisplaySection(composerArg, changedArg)
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws two example task phrases with their outcomes, separated by one
                    // divider. This branch is reached for index 29 and for any index without its
                    // own case.
                    InfoRows.InfoRow(PlaceholderIcons.m2_f_2_m(), "“Pagar internet amanhã às 10h me lembre 1 hora antes”",
                        "Cria a tarefa com data, hora e lembrete", composer, 432)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    InfoRows.InfoRow(PlaceholderIcons.m2_f_2_m(), "“Academia toda segunda, quarta e sexta às 7h”",
                        "Cria uma rotina que se repete", composer, 432)
                }
                Unit
            }
        }
    }
}
