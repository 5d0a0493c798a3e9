package app.settings

import D3.ItemAction
import D3.SettingChange
import K1.ClickAction
import R.s1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import java.util.TimeZone
import app.model.Settings
import app.model.Store
import app.model.TimeFormat
import app.screens.InviteAvatars
import app.screens.Palette
import app.screens.SettingsRows
import app.screens.Theme

/**
 * Each instance draws one settings section, chosen by index in invoke. The numbers given to the
 * companion constants must match the when branches: 0 to 28 have their own branch, and every other
 * value falls into else.
 */
class ScreenComposables(@JvmField val index: Int) : w3.e_2 {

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
        /**
         * Index 29 has no branch of its own and relies on else in invoke. A constant added after
         * it would draw the same model-template examples unless a branch is added.
         */
        @JvmField val ModelTemplatesHint = ScreenComposables(29)
    }

    /**
     * Draws three rows: the automatic reminder offset, the hour used for tasks with no time, and
     * the default snooze. It is reached only through index 19.
     */
    private fun ReminderSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as V.o_2
        // This is the draw test used everywhere else, written the other way round. The rows are
        // drawn unless the low two bits of changedArg equal 2 and composer.B() returns true; in
        // that case only composer.R() runs. For example, changedArg 6 gives 6 and 3 = 2, so it may
        // skip, while 7 gives 3 and always draws.
        if (((changedArg as Number).toInt() and 3) != 2 || !composer.B()) {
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
            // A stored value that is not in the list, such as 20, falls back to entry 1 (0
            // minutes, "No horário"). The default 0 lands on the same entry, so nothing stored and
            // 0 look alike.
            val selected = reminderOptions.firstOrNull { it.first == Settings.getInt("autoReminder", 0) }
                ?: reminderOptions[1]
            val reminderIcon = d2.D_2.t()
            // The current value uses the short label, while the choices use the full label from
            // the same pair, so the two always change together.
            val currentLabel = selected.second.second
            // Every composer.X call in this file is followed by a matching composer.p(false). The
            // per-option pairs nest inside this outer pair around the map, so adding or removing
            // options keeps the pairs balanced.
            composer.X(-1836098209)
            val empty = V.k_2.a
            val reminderChoices = reminderOptions.map { option ->
                val minutes = option.first
                val label = option.second.first
                composer.X(5004770)
                // A new action is built only when composer.e reports a different minutes value at
                // this spot, or when the value read back is the V.k_2.a marker. Otherwise the
                // action read back is reused as it is.
                val minutesChanged = composer.e(minutes)
                var action = composer.L()
                if (minutesChanged || action === empty) {
                    // The second argument is what tells the rows apart: 1 here, 2 for the undated
                    // hour, 3 for snooze, and 4 and 5 in TimeZoneSection. The same number in two
                    // rows therefore gives two different actions.
                    action = ChoiceAction(minutes, 1)
                    composer.h0(action)
                }
                val onSelect = action as w3.a_2
                composer.p(false)
                Pair(label, onSelect)
            }
            composer.p(false)
            SettingsPickers.ChoiceRow(reminderIcon, "Lembretes automáticos", currentLabel, reminderChoices,
                selected.second.first, "Para tarefas com horário", composer, 196656, 0)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            // Only these six hours are offered. A stored hour outside them, such as 11, still
            // shows as its own label but matches no choice.
            val undatedHours = listOf(6, 7, 8, 9, 10, 12)
            val undatedIcon = e2.u_2.y()
            // This label is built the same way as the choice labels below, so a stored hour equal
            // to an option reads exactly like that option.
            val undatedTime = TimeFormat.twoDigits(Settings.undatedHour()) + ":00"
            composer.X(-1836087255)
            val hourChoices = undatedHours.map { hour ->
                val label = TimeFormat.twoDigits(hour) + ":00"
                composer.X(5004770)
                val hourChanged = composer.e(hour)
                var action = composer.L()
                if (hourChanged || action === empty) {
                    action = ChoiceAction(hour, 2)
                    composer.h0(action)
                }
                val onSelect = action as w3.a_2
                composer.p(false)
                Pair(label, onSelect)
            }
            composer.p(false)
            SettingsPickers.ChoiceRow(undatedIcon, "Tarefas sem horário avisam às", undatedTime, hourChoices, null,
                null, composer, 48, 48)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            val snoozeOptions = listOf(5, 10, 15, 30, 60)
            val snoozeIcon = O2.a_2.w()
            // The default is 15 when nothing is stored, and it appears in the choice list.
            val snooze = Settings.getInt("defaultSnooze", 15)
            // Only 60 is shown in hours; every other value is shown in minutes, including values
            // not in snoozeOptions. For example, 15 (the default) gives "15 minutos" and 45 gives
            // "45 minutos".
            val snoozeLabel = if (snooze == 60) "1 hora" else "$snooze minutos"
            composer.X(-1836077767)
            val snoozeChoices = snoozeOptions.map { minutes ->
                val label = if (minutes == 60) "1 hora" else "$minutes minutos"
                composer.X(5004770)
                val minutesChanged = composer.e(minutes)
                var action = composer.L()
                if (minutesChanged || action === empty) {
                    action = ChoiceAction(minutes, 3)
                    composer.h0(action)
                }
                val onSelect = action as w3.a_2
                composer.p(false)
                Pair(label, onSelect)
            }
            composer.p(false)
            SettingsPickers.ChoiceRow(snoozeIcon, "Quando adiado…", snoozeLabel, snoozeChoices, null, null,
                composer, 48, 48)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Draws four rows: time zone, week start, the meaning of "próxima semana", and the meaning of
     * "fim de semana". It is reached only through index 21.
     */
    private fun TimeZoneSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as V.o_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.R()
        } else {
            // Built once and cached
            var languageIcon = x0.c_2.k
            if (languageIcon == null) {
                val builder = u0.d_2("Filled.Language", false)
                val fill = o0.M_2(o0.t_2.b)
                val path = D.s_2.i(11.99f, 2.0f)
                path.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.j(4.47f, 10.0f, 9.99f, 10.0f)
                path.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                path.i(17.52f, 2.0f, 11.99f, 2.0f)
                path.a()
                path.h(18.92f, 8.0f)
                path.e(-2.95f)
                path.c(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
                path.c(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
                path.a()
                path.h(12.0f, 4.04f)
                path.c(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
                path.e(-3.82f)
                path.c(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
                path.a()
                path.h(4.26f, 14.0f)
                path.b(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
                path.j(0.1f, -1.36f, 0.26f, -2.0f)
                path.e(3.38f)
                path.c(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
                path.c(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f)
                path.f(4.26f, 14.0f)
                path.a()
                path.h(5.08f, 16.0f)
                path.e(2.95f)
                path.c(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
                path.c(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
                D.s_2.u(path, 8.03f, 8.0f, 5.08f, 8.0f)
                path.c(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
                path.b(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
                path.a()
                path.h(12.0f, 19.96f)
                path.c(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
                path.e(3.82f)
                path.c(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
                D.s_2.u(path, 14.34f, 14.0f, 9.66f, 14.0f)
                path.c(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
                path.c(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f)
                path.e(4.68f)
                path.c(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
                path.c(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f)
                path.a()
                path.h(14.59f, 19.56f)
                path.c(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
                path.e(2.95f)
                path.c(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
                path.a()
                path.h(16.36f, 14.0f)
                path.c(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
                path.c(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f)
                path.e(3.38f)
                path.c(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
                path.j(-0.1f, 1.36f, -0.26f, 2.0f)
                path.e(-3.38f)
                path.a()
                u0.d_2.a(builder, path.a, 0, fill)
                languageIcon = builder.b()
                x0.c_2.k = languageIcon
            }
            // The zone id is the JVM default at draw time, for example "America/Sao_Paulo", not a
            // value from Settings. The row changes only when that process default changes.
            SettingsRows.NavRow(languageIcon, "Fuso horário", null, TimeZone.getDefault().id, null, false, null, null,
                composer, 1572912, 436)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            val weekStartIcon = a.a_2.q()
            // Only the stored value 2 reads as Monday. The default 1, and any other value, reads
            // as Sunday.
            val weekStartLabel = if (Settings.getInt("weekStart", 1) == 2) "Segunda-feira" else "Domingo"
            composer.X(1849434622)
            var sundayAction = composer.L()
            val empty = V.k_2.a
            // The Sunday and Monday actions take no value, so each is built once, when the
            // read-back is the marker, and reused after that.
            if (sundayAction === empty) {
                sundayAction = ClickAction(27)
                composer.h0(sundayAction)
            }
            val onSunday = sundayAction as w3.a_2
            composer.p(false)
            val sunday = Pair("Domingo", onSunday)
            composer.X(1849434622)
            var mondayAction = composer.L()
            if (mondayAction === empty) {
                // ClickAction numbers in this file run from 16 to 28, and no number is used twice.
                mondayAction = ClickAction(28)
                composer.h0(mondayAction)
            }
            val onMonday = mondayAction as w3.a_2
            composer.p(false)
            SettingsPickers.ChoiceRow(weekStartIcon, "Iniciar a semana em", weekStartLabel,
                listOf(sunday, Pair("Segunda-feira", onMonday)), null, null, composer, 3120, 48)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            val nextWeekIcon = O2.a_2.o()
            // The default is 2 when nothing is stored. The current label comes from weekdayName,
            // the same function that builds each choice below.
            val nextWeekLabel = SettingsPickers.weekdayName(Settings.getInt("nextWeekDay", 2))
            composer.X(-1750789640)
            // All seven values, 1 through 7, are offered in ascending order.
            val nextWeekChoices = (1..7).map { day ->
                val label = SettingsPickers.weekdayName(day)
                composer.X(5004770)
                val dayChanged = composer.e(day)
                var action = composer.L()
                if (dayChanged || action === empty) {
                    action = ChoiceAction(day, 4)
                    composer.h0(action)
                }
                val onSelect = action as w3.a_2
                composer.p(false)
                Pair(label, onSelect)
            }
            composer.p(false)
            SettingsPickers.ChoiceRow(nextWeekIcon, "Interpretar “próxima semana” como", nextWeekLabel,
                nextWeekChoices, null, null, composer, 48, 48)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            val weekendIcon = k1.c_2.j()
            // The default is 7 when nothing is stored.
            val weekendLabel = SettingsPickers.weekdayName(Settings.getInt("weekendDay", 7))
            composer.X(-1750782729)
            // Only three days are offered, in the order 6, 7, then 1. A stored value outside them
            // still gets a label from weekdayName but matches no choice.
            val weekendDays = listOf(6, 7, 1)
            val weekendChoices = weekendDays.map { day ->
                val label = SettingsPickers.weekdayName(day)
                composer.X(5004770)
                val dayChanged = composer.e(day)
                var action = composer.L()
                if (dayChanged || action === empty) {
                    action = ChoiceAction(day, 5)
                    composer.h0(action)
                }
                val onSelect = action as w3.a_2
                composer.p(false)
                Pair(label, onSelect)
            }
            composer.p(false)
            SettingsPickers.ChoiceRow(weekendIcon, "Interpretar “fim de semana” como", weekendLabel, weekendChoices,
                null, null, composer, 48, 48)
        }
        return Unit
    }

    /**
     * A single switch for vacation mode, off by default. It is reached only through index 23.
     */
    private fun VacationSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as V.o_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.R()
        } else {
            val vacationIcon = k1.c_2.j()
            val vacationMode = Settings.getBoolean("vacationMode", false)
            composer.X(1849434622)
            var onChange = composer.L()
            if (onChange === V.k_2.a) {
                // The toggle action is built on the first draw that reads back the marker, then
                // reused. SettingChange numbers in this file run from 18 to 26, and none is
                // repeated.
                onChange = SettingChange(20)
                composer.h0(onChange)
            }
            val onToggle = onChange as w3.c_2
            composer.p(false)
            SettingsRows.SwitchRow(vacationIcon, "Modo férias", null, vacationMode, onToggle, composer, 25008, 0)
        }
        return Unit
    }

    /**
     * Two switches. The completion sound reads a keyed value with default true. Vibration reads
     * Settings.vibrationEnabled() instead, so its default is not set here.
     */
    private fun SoundSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as V.o_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.R()
        } else {
            val soundIcon = y3.a_2.t()
            val completeSound = Settings.getBoolean("completeSound", true)
            composer.X(1849434622)
            var soundChange = composer.L()
            // One read of the marker serves both switches below.
            val empty = V.k_2.a
            if (soundChange === empty) {
                soundChange = SettingChange(21)
                composer.h0(soundChange)
            }
            val onSoundToggle = soundChange as w3.c_2
            composer.p(false)
            SettingsRows.SwitchRow(soundIcon, "Som de tarefa concluída", null, completeSound, onSoundToggle, composer,
                25008, 0)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            val vibrationIcon = y3.a_2.s()
            val vibration = Settings.vibrationEnabled()
            composer.X(1849434622)
            var vibrationChange = composer.L()
            if (vibrationChange === empty) {
                vibrationChange = SettingChange(22)
                composer.h0(vibrationChange)
            }
            val onVibrationToggle = vibrationChange as w3.c_2
            composer.p(false)
            SettingsRows.SwitchRow(vibrationIcon, "Vibração", null, vibration, onVibrationToggle, composer, 25008, 0)
        }
        return Unit
    }

    /**
     * An information row only; nothing in this section reads or writes Settings.
     */
    private fun WidgetSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as V.o_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.R()
        } else {
            // Built once and cached
            var widgetsIcon = m2.f_2.r
            if (widgetsIcon == null) {
                val builder = u0.d_2("Filled.Widgets", false)
                val fill = o0.M_2(o0.t_2.b)
                val path = i2.m_2()
                path.h(13.0f, 13.0f)
                path.l(8.0f)
                path.e(8.0f)
                path.l(-8.0f)
                path.e(-8.0f)
                path.a()
                path.h(3.0f, 21.0f)
                path.e(8.0f)
                path.l(-8.0f)
                path.f(3.0f, 13.0f)
                path.l(8.0f)
                path.a()
                path.h(3.0f, 3.0f)
                path.l(8.0f)
                path.e(8.0f)
                path.f(11.0f, 3.0f)
                path.f(3.0f, 3.0f)
                path.a()
                path.h(16.66f, 1.69f)
                path.f(11.0f, 7.34f)
                path.f(16.66f, 13.0f)
                path.g(5.66f, -5.66f)
                path.g(-5.66f, -5.65f)
                path.a()
                u0.d_2.a(builder, path.a, 0, fill)
                widgetsIcon = builder.b()
                m2.f_2.r = widgetsIcon
            }
            InfoRows.InfoRow(widgetsIcon, "Hoje e Próximo alarme", "Conclua tarefas direto da tela inicial", composer,
                432)
        }
        return Unit
    }

    private fun QuickAddSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as V.o_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.R()
        } else {
            // Four information rows with no actions, separated by three dividers and shown in this
            // order.
            InfoRows.InfoRow(y3.a_2.i(), "Nova tarefa", "Digite do seu jeito", composer, 432)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            InfoRows.InfoRow(y3.a_2.p(), "Ditar tarefa", "Fale e o H6LIST anota", composer, 432)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            InfoRows.InfoRow(e2.u_2.y(), "Hoje", "Veja o que tem para hoje", composer, 432)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            InfoRows.InfoRow(a.a_2.q(), "Em breve", "Planeje os próximos dias", composer, 432)
        }
        return Unit
    }

    private fun GoalsSection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as V.o_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.R()
        } else {
            // The goal is read twice, once for the label and once for the slider. Both reads use
            // the default 5, so the two agree when nothing is stored.
            val dailyLabel = D.s_2.m("Objetivo diário: ", Settings.getInt("dailyGoal", 5))
            val dailyGoal = Settings.getInt("dailyGoal", 5)
            composer.X(1849434622)
            var dailyChange = composer.L()
            val empty = V.k_2.a
            if (dailyChange === empty) {
                dailyChange = SettingChange(23)
                composer.h0(dailyChange)
            }
            val onDailyChange = dailyChange as w3.c_2
            composer.p(false)
            SettingsPickers.SliderRow(dailyLabel, dailyGoal, 50, 0, onDailyChange, composer, 200064, 16)
            SettingsRows.Gap(16, composer, 6, 0)
            // Both reads here use the default 30, for the same reason as the daily goal above.
            val weeklyLabel = D.s_2.m("Objetivo semanal: ", Settings.getInt("weeklyGoal", 30))
            val weeklyGoal = Settings.getInt("weeklyGoal", 30)
            composer.X(1849434622)
            var weeklyChange = composer.L()
            if (weeklyChange === empty) {
                weeklyChange = SettingChange(24)
                composer.h0(weeklyChange)
            }
            val onWeeklyChange = weeklyChange as w3.c_2
            composer.p(false)
            SettingsPickers.SliderRow(weeklyLabel, weeklyGoal, 300, 5, onWeeklyChange, composer, 224640, 0)
        }
        return Unit
    }

    /**
     * Two switches, chip labels and date detection, both on by default.
     */
    private fun DisplaySection(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as V.o_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.R()
        } else {
            val labelsIcon = a.a_2.E()
            val showChipLabels = Settings.getBoolean("showChipLabels", true)
            composer.X(1849434622)
            var labelsChange = composer.L()
            val empty = V.k_2.a
            if (labelsChange === empty) {
                labelsChange = SettingChange(25)
                composer.h0(labelsChange)
            }
            val onLabelsToggle = labelsChange as w3.c_2
            composer.p(false)
            SettingsRows.SwitchRow(labelsIcon, "Mostrar nome das ações", null, showChipLabels, onLabelsToggle,
                composer, 25008, 0)
            SettingsRows.Divider(0.0f, composer, 0, 1)
            val detectIcon = a.a_2.p()
            val smartDetect = Settings.getBoolean("smartDetect", true)
            composer.X(1849434622)
            var detectChange = composer.L()
            if (detectChange === empty) {
                detectChange = SettingChange(26)
                composer.h0(detectChange)
            }
            val onDetectToggle = detectChange as w3.c_2
            composer.p(false)
            SettingsRows.SwitchRow(detectIcon, "Detectar datas ao digitar", null, smartDetect, onDetectToggle,
                composer, 25008, 0)
        }
        return Unit
    }

    /**
     * Every branch returns Unit. The when on index is the only dispatch, so each companion
     * constant always draws the same section.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (index) {
            0 -> {
                val composer = composerArg as V.o_2
                // This is the draw test shared by every branch: when changedArg and 3 equal 2 and
                // composer.B() is true, only composer.R() runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val searchIcon = e2.u_2.w()
                    composer.X(1849434622)
                    var searchAction = composer.L()
                    val empty = V.k_2.a
                    if (searchAction === empty) {
                        searchAction = ClickAction(16)
                        composer.h0(searchAction)
                    }
                    val onSearch = searchAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(searchIcon, "Buscar", null, null, null, false, null, onSearch, composer,
                        100663344, 252)
                    SettingsRows.Divider(0.0f, composer, 0, 1)
                    // The count and the list are read from Store separately. The subtitle uses
                    // only the count, while the avatar badge is given both.
                    val inviteCount = Store.pendingInviteCount
                    val invites = Store.invites()
                    val friendsIcon = O2.a_2.r()
                    val friendsColor = Palette.friends
                    // For example, a count of 1 gives "1 convite esperando você" and 3 gives "3
                    // convites esperando você". Zero or a negative count shows the generic
                    // invitation text instead.
                    val friendsSubtitle = if (inviteCount > 0)
                        inviteCount.toString() + " " + (if (inviteCount == 1) "convite esperando" else "convites esperando") + " você"
                    else
                        "Faça tarefas juntos e compartilhe pastas"
                    val friendsTint = o0.t_2(friendsColor)
                    val inviteBadge = d0.j_2.d(-1368287150, InviteAvatars(inviteCount, invites), composer)
                    composer.X(1849434622)
                    var friendsAction = composer.L()
                    if (friendsAction === empty) {
                        friendsAction = ClickAction(17)
                        composer.h0(friendsAction)
                    }
                    val onFriends = friendsAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(friendsIcon, "Amigos", friendsSubtitle, null, friendsTint, false, inviteBadge,
                        onFriends, composer, 113270832, 104)
                    SettingsRows.Divider(0.0f, composer, 0, 1)
                    val filtersIcon = y3.a_2.o()
                    composer.X(1849434622)
                    var filtersAction = composer.L()
                    if (filtersAction === empty) {
                        filtersAction = ClickAction(18)
                        composer.h0(filtersAction)
                    }
                    val onFilters = filtersAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(filtersIcon, "Filtros e etiquetas", null, null, null, false, null, onFilters,
                        composer, 100663344, 252)
                    SettingsRows.Divider(0.0f, composer, 0, 1)
                    // Built once and cached
                    var chartIcon = d2.D_2.k
                    // Three bars are added as separate paths, each with its own fill, in the order
                    // given to the builder.
                    if (chartIcon == null) {
                        val builder = u0.d_2("Filled.BarChart", false)
                        val black = o0.t_2.b
                        val firstFill = o0.M_2(black)
                        val close = u0.h_2.b
                        val firstBar = arrayListOf(u0.l_2(4.0f, 9.0f), u0.p_2(4.0f), u0.t_2(11.0f), u0.p_2(-4.0f), close)
                        u0.d_2.a(builder, firstBar, 0, firstFill)
                        val secondFill = o0.M_2(black)
                        val secondBar = arrayListOf(u0.l_2(16.0f, 13.0f), u0.p_2(4.0f), u0.t_2(7.0f), u0.p_2(-4.0f), close)
                        u0.d_2.a(builder, secondBar, 0, secondFill)
                        val thirdFill = o0.M_2(black)
                        val thirdBar = arrayListOf(u0.l_2(10.0f, 4.0f), u0.p_2(4.0f), u0.t_2(16.0f), u0.p_2(-4.0f), close)
                        u0.d_2.a(builder, thirdBar, 0, thirdFill)
                        chartIcon = builder.b()
                        d2.D_2.k = chartIcon
                    }
                    composer.X(1849434622)
                    var reportsAction = composer.L()
                    if (reportsAction === empty) {
                        reportsAction = ClickAction(19)
                        composer.h0(reportsAction)
                    }
                    val onReports = reportsAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(chartIcon, "Relatórios e produtividade", null, null, null, false, null,
                        onReports, composer, 100663344, 252)
                    SettingsRows.Divider(0.0f, composer, 0, 1)
                    val completedIcon = y3.a_2.l()
                    composer.X(1849434622)
                    var completedAction = composer.L()
                    if (completedAction === empty) {
                        completedAction = ClickAction(20)
                        composer.h0(completedAction)
                    }
                    val onCompleted = completedAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(completedIcon, "Concluídas", null, null, null, false, null, onCompleted,
                        composer, 100663344, 252)
                }
                Unit
            }
            1 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val modifier = h0.o_2.a
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    composer.X(1849434622)
                    var feedbackAction = composer.L()
                    if (feedbackAction === V.k_2.a) {
                        feedbackAction = ClickAction(21)
                        composer.h0(feedbackAction)
                    }
                    val onFeedback = feedbackAction as w3.a_2
                    composer.p(false)
                    val rowModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.a_2.f(fullWidth, false, null, onFeedback, 7), 16)
                    val verticalAlignment = h0.c_2.p
                    val rowPolicy = A.X_2.a(A.j_2.a, verticalAlignment, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowContentModifier = h0.a_2.c(composer, rowModifier)
                    val nodeFactory = F0.h_2.b
                    // This branch opens three nodes: the row here, the badge box, and the text
                    // column. Each one is closed by a composer.p(true) in reverse order, so the
                    // box closes first, then the column, then the row.
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = F0.h_2.e
                    V.b_2.w(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = F0.h_2.d
                    V.b_2.w(composer, rowLocals, setLocals)
                    val setKey = F0.h_2.f
                    if (composer.O || composer.L() != rowKey) {
                        s.c_2.l(rowKey, composer, rowKey, setKey)
                    }
                    val setModifier = F0.h_2.c
                    V.b_2.w(composer, rowContentModifier, setModifier)
                    val badgeModifier = c1.b_2.l(androidx.compose.foundation.layout.d_2.l(modifier, 40), H.e_2.a(12))
                    val gradient = listOf(o0.t_2(Palette.primary), o0.t_2(Palette.secondary))
                    val badgeBackground = androidx.compose.foundation.a_2.a(badgeModifier,
                        o0.B_2(gradient, null, 0L, 9187343241974906880L))
                    val boxPolicy = A.o_2.d(h0.c_2.j, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxContentModifier = h0.a_2.c(composer, badgeBackground)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, boxPolicy, setMeasurePolicy)
                    V.b_2.w(composer, boxLocals, setLocals)
                    if (composer.O || composer.L() != boxKey) {
                        s.c_2.l(boxKey, composer, boxKey, setKey)
                    }
                    V.b_2.w(composer, boxContentModifier, setModifier)
                    val feedbackIcon = y3.a_2.k()
                    val white = o0.t_2.c
                    R.J_2.a(feedbackIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 22), white,
                        composer, 3504, 0)
                    // This closes the badge box opened by the second composer.a0(). The spacer and
                    // the text column that follow sit beside it inside the row.
                    composer.p(true)
                    A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(14))
                    if (!(1.0f > 0.0)) {
                        B.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the text column take the width the other
                    // children of the row leave over. That keeps the trailing icon at the end of
                    // the row.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = A.v_2.a(A.j_2.c, h0.c_2.r, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnContentModifier = h0.a_2.c(composer, element)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, columnPolicy, setMeasurePolicy)
                    V.b_2.w(composer, columnLocals, setLocals)
                    if (composer.O || composer.L() != columnKey) {
                        s.c_2.l(columnKey, composer, columnKey, setKey)
                    }
                    V.b_2.w(composer, columnContentModifier, setModifier)
                    s1_2.b("Comunicar bug ou sugerir melhoria", null, Theme.colors(composer).text, c1.w_2.B(16),
                        U0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                    s1_2.b("Fale direto com o desenvolvedor", null, Theme.colors(composer).textMuted, c1.w_2.B(13),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                    // This closes the text column. The trailing icon drawn next belongs to the
                    // row, not the column.
                    composer.p(true)
                    R.J_2.a(a.a_2.x(), null, null, Theme.colors(composer).textMuted, composer, 48, 4)
                    // This closes the row opened first in this branch. The three composer.p(true)
                    // calls must stay in this order.
                    composer.p(true)
                }
                Unit
            }
            2 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    R.J_2.a(y3.a_2.m(), null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            3 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b("Navegar por modelos", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                Unit
            }
            4 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val modelsIcon = y3.a_2.m()
                    composer.X(1849434622)
                    var modelsAction = composer.L()
                    val empty = V.k_2.a
                    if (modelsAction === empty) {
                        modelsAction = ClickAction(22)
                        composer.h0(modelsAction)
                    }
                    val onModels = modelsAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(modelsIcon, "Navegar por modelos", "Pastas prontas com tarefas e recorrências",
                        null, null, false, null, onModels, composer, 100663728, 248)
                    SettingsRows.Divider(0.0f, composer, 0, 1)
                    val settingsIcon = x0.c_2.x()
                    composer.X(1849434622)
                    var settingsAction = composer.L()
                    if (settingsAction === empty) {
                        settingsAction = ClickAction(23)
                        composer.h0(settingsAction)
                    }
                    val onSettings = settingsAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(settingsIcon, "Configurações", null, null, null, false, null, onSettings,
                        composer, 100663344, 252)
                }
                Unit
            }
            5 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b("Nova pasta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                Unit
            }
            6 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    // The order is the inbox first, then every folder in the order Store.folders()
                    // returns, then the manage row.
                    composer.R()
                } else {
                    val inboxIcon = d2.D_2.x()
                    // Badge only when there is something open
                    val inboxBadge = Store.openCount(null).takeIf { it > 0 }?.toString()
                    val inboxColor = Theme.colors(composer).accent
                    val inboxTint = o0.t_2(inboxColor)
                    composer.X(1849434622)
                    var inboxAction = composer.L()
                    val empty = V.k_2.a
                    if (inboxAction === empty) {
                        inboxAction = ClickAction(24)
                        composer.h0(inboxAction)
                    }
                    val onInbox = inboxAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(inboxIcon, "Entrada", null, inboxBadge, inboxTint, false, null, onInbox,
                        composer, 100663344, 228)
                    composer.X(262378635)
                    // A divider comes before each folder, which separates the inbox row from the
                    // first folder. With no folders, only the divider before "Gerenciar pastas" is
                    // drawn.
                    for (folder in Store.folders()) {
                        SettingsRows.Divider(0.0f, composer, 0, 1)
                        // Highlighted takes precedence over shared, so a folder that is both gets
                        // the highlighted icon. The same precedence picks the highlight color
                        // below.
                        val folderIcon = if (folder.highlighted) d2.D_2.G() else if (folder.shared) e2.u_2.r() else d2.D_2.w()
                        val folderTitle = folder.title()
                        // A count of zero or less gives a null badge, as for the inbox. The inbox
                        // passes null to openCount, while folders pass their own id.
                        val folderBadge = Store.openCount(folder.id).takeIf { it > 0 }?.toString()
                        val folderColor = if (folder.highlighted) Palette.highlight else Theme.folderColor(folder.color)
                        val folderTint = o0.t_2(folderColor)
                        composer.X(5004770)
                        // The folder action is rebuilt when composer.i reports a change for this
                        // folder, or when only the marker was read back.
                        val folderChanged = composer.i(folder)
                        var folderAction = composer.L()
                        if (folderChanged || folderAction === empty) {
                            folderAction = FolderClick(folder, 1)
                            composer.h0(folderAction)
                        }
                        val onFolder = folderAction as w3.a_2
                        composer.p(false)
                        SettingsRows.NavRow(folderIcon, folderTitle, null, folderBadge, folderTint, false, null,
                            onFolder, composer, 0, 228)
                    }
                    composer.p(false)
                    SettingsRows.Divider(0.0f, composer, 0, 1)
                    val manageIcon = k1.c_2.l()
                    val manageColor = Theme.colors(composer).textMuted
                    val manageTint = o0.t_2(manageColor)
                    composer.X(1849434622)
                    var manageAction = composer.L()
                    if (manageAction === empty) {
                        manageAction = ClickAction(25)
                        composer.h0(manageAction)
                    }
                    val onManage = manageAction as w3.a_2
                    composer.p(false)
                    SettingsRows.NavRow(manageIcon, "Gerenciar pastas", null, null, manageTint, false, null, onManage,
                        composer, 100663344, 236)
                }
                Unit
            }
            7 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    R.J_2.a(d2.D_2.w(), null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            8 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    SmartLists.all.forEachIndexed { position, smartList ->
                        composer.X(-803133072)
                        // Dividers go only between lists, so n smart lists get n - 1 dividers and
                        // none sits above the first. The X/p(false) pair wraps the check even when
                        // no divider is drawn.
                        if (position > 0) {
                            SettingsRows.Divider(0.0f, composer, 0, 1)
                        }
                        composer.p(false)
                        val listIcon = smartList.icon
                        // The count is the size of the task list for that id. Unlike folder
                        // badges, zero is shown here as "0".
                        val taskCount = Store.tasksIn(smartList.id).size.toString()
                        composer.X(-803128560)
                        val customColor = smartList.color
                        // A list with no color of its own uses the muted text color; otherwise the
                        // a of its color is used.
                        val listColor = if (customColor == null) Theme.colors(composer).textMuted else customColor.a
                        composer.p(false)
                        val listTint = o0.t_2(listColor)
                        composer.X(5004770)
                        // The list action is rebuilt when composer.g reports a change for this
                        // list, or when only the marker was read back.
                        val listChanged = composer.g(smartList)
                        var listAction = composer.L()
                        if (listChanged || listAction === V.k_2.a) {
                            listAction = ItemAction(smartList, 6)
                            composer.h0(listAction)
                        }
                        val onList = listAction as w3.a_2
                        composer.p(false)
                        SettingsRows.NavRow(listIcon, smartList.title, null, taskCount, listTint, false, null, onList,
                            composer, 0, 228)
                    }
                }
                Unit
            }
            9 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b("Sem pasta principal", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                Unit
            }
            10 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    R.J_2.a(d2.D_2.C(), null, null, Palette.primary, composer, 3120, 4)
                }
                Unit
            }
            11 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b("Vocês saem das pastas um do outro e deixam de ver as tarefas compartilhadas. Cada um continua com as tarefas que criou.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            12 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b("Desfazer amizade", null, Palette.primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 390, 0, 131066)
                }
                Unit
            }
            13 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.c_2.f(h0.o_2.a, 16)
                    val columnPolicy = A.v_2.a(A.j_2.g(14), h0.c_2.r, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnContentModifier = h0.a_2.c(composer, paddedModifier)
                    val nodeFactory = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, columnPolicy, F0.h_2.e)
                    V.b_2.w(composer, columnLocals, F0.h_2.d)
                    val setKey = F0.h_2.f
                    if (composer.O || composer.L() != columnKey) {
                        s.c_2.l(columnKey, composer, columnKey, setKey)
                    }
                    V.b_2.w(composer, columnContentModifier, F0.h_2.c)
                    s1_2.b("Como funciona", null, Theme.colors(composer).textMuted, c1.w_2.B(15), U0.k_2.k, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                    c1.j_2.c(k1.c_2.i(), "Mencione com @",
                        "Digite @Maria na tarefa e ela aparece para vocês dois.", composer, 432)
                    c1.j_2.c(e2.u_2.r(), "Pastas compartilhadas",
                        "Todas as tarefas da pasta ficam visíveis para quem participa.", composer, 432)
                    c1.j_2.c(d2.D_2.C(), "Desfazer amizade", "Cada um continua com as tarefas que criou.", composer,
                        432)
                    composer.p(true)
                }
                Unit
            }
            14 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    // Built once and cached
                    var addTaskIcon = a.a_2.b
                    if (addTaskIcon == null) {
                        val builder = u0.d_2("Filled.AddTask", false)
                        val fill = o0.M_2(o0.t_2.b)
                        val path = i2.m_2()
                        path.h(22.0f, 5.18f)
                        path.f(10.59f, 16.6f)
                        path.g(-4.24f, -4.24f)
                        path.g(1.41f, -1.41f)
                        path.g(2.83f, 2.83f)
                        path.g(10.0f, -10.0f)
                        path.f(22.0f, 5.18f)
                        path.a()
                        path.h(12.0f, 20.0f)
                        path.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.j(3.59f, -8.0f, 8.0f, -8.0f)
                        path.c(1.57f, 0.0f, 3.04f, 0.46f, 4.28f, 1.25f)
                        path.g(1.45f, -1.45f)
                        path.b(16.1f, 2.67f, 14.13f, 2.0f, 12.0f, 2.0f)
                        path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.j(4.48f, 10.0f, 10.0f, 10.0f)
                        path.c(1.73f, 0.0f, 3.36f, -0.44f, 4.78f, -1.22f)
                        path.g(-1.5f, -1.5f)
                        path.b(14.28f, 19.74f, 13.17f, 20.0f, 12.0f, 20.0f)
                        path.a()
                        path.h(19.0f, 15.0f)
                        path.e(-3.0f)
                        path.l(2.0f)
                        path.e(3.0f)
                        path.l(3.0f)
                        path.e(2.0f)
                        path.l(-3.0f)
                        path.e(3.0f)
                        path.l(-2.0f)
                        path.e(-3.0f)
                        path.l(-3.0f)
                        path.e(-2.0f)
                        path.k(15.0f)
                        path.a()
                        u0.d_2.a(builder, path.a, 0, fill)
                        addTaskIcon = builder.b()
                        a.a_2.b = addTaskIcon
                    }
                    R.J_2.a(addTaskIcon, null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            15 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b("Excluir conta definitivamente?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            16 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b("Suas tarefas continuam salvas no servidor.", null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            17 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b("Sair da sua conta?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                Unit
            }
            18 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val resetIcon = O2.a_2.u()
                    // Subtask reset is on by default and uses SettingChange 18.
                    val resetSubtasks = Settings.getBoolean("resetSubtasks", true)
                    composer.X(1849434622)
                    var resetChange = composer.L()
                    if (resetChange === V.k_2.a) {
                        resetChange = SettingChange(18)
                        composer.h0(resetChange)
                    }
                    val onResetToggle = resetChange as w3.c_2
                    composer.p(false)
                    SettingsRows.SwitchRow(resetIcon, "Redefinir subtarefas", null, resetSubtasks, onResetToggle,
                        composer, 25008, 0)
                }
                Unit
            }
            // Longer sections live in their own methods, and each one still applies the same draw
            // test at its start.
            19 -> ReminderSection(composerArg, changedArg)
            20 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val celebrateIcon = m2.f_2.l()
                    // Goal celebrations are on by default and use SettingChange 19.
                    val celebrateGoals = Settings.getBoolean("celebrateGoals", true)
                    composer.X(1849434622)
                    var celebrateChange = composer.L()
                    if (celebrateChange === V.k_2.a) {
                        celebrateChange = SettingChange(19)
                        composer.h0(celebrateChange)
                    }
                    val onCelebrateToggle = celebrateChange as w3.c_2
                    composer.p(false)
                    SettingsRows.SwitchRow(celebrateIcon, "Comemorações de metas", null, celebrateGoals,
                        onCelebrateToggle, composer, 25008, 0)
                }
                Unit
            }
            21 -> TimeZoneSection(composerArg, changedArg)
            22 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    InfoRows.InfoRow(y3.a_2.i(), "Bloco “Nova tarefa”", "Abre a adição rápida de qualquer lugar",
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
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    InfoRows.InfoRow(m2.f_2.m(), "“Pagar internet amanhã às 10h me lembre 1 hora antes”",
                        "Cria a tarefa com data, hora e lembrete", composer, 432)
                    SettingsRows.Divider(0.0f, composer, 0, 1)
                    InfoRows.InfoRow(m2.f_2.m(), "“Academia toda segunda, quarta e sexta às 7h”",
                        "Cria uma rotina que se repete", composer, 432)
                }
                Unit
            }
        }
    }
}
