/*
 * Renders one group of settings rows, chosen by screenIndex, and an instance can stand in directly
 * for a composable. Each branch of the when emits rows separated by section dividers. Most rows
 * carry an action built from navigate and a distinct number, kept with remember so recomposition
 * reuses it while navigate stays the same. Subtitles and switch states are read from Settings,
 * with fallback defaults, each time the branch composes. The toggles and the reminder option row
 * instead take selector objects remembered without navigate.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material.icons.filled.ShowChart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import adapters.PlaceholderIcons
import app.screens.SettingsNavigationAction
import app.screens.UiComponents
import app.model.Settings
import app.alarm.AlarmSounds
import app.screens.findTheme

class SettingsSectionsLambda(val navigate: (Any?) -> Unit, val screenIndex: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indexes 0 to 4 each select their own group; any other value, including negatives or 5
        // and up, falls to the else branch with the two sound rows.
        when (screenIndex) {
            0 -> {
            UiComponents.listItem(
                Icons.Filled.AccountCircle,
                "Conta",
                action = remember(navigate) { SettingsNavigationAction(navigate, 5) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                PlaceholderIcons.x0_c_2_x(),
                "Geral",
                action = remember(navigate) { SettingsNavigationAction(navigate, 6) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                PlaceholderIcons.O2_a_2_l(),
                "Calendário",
                action = remember(navigate) { SettingsNavigationAction(navigate, 7) }
            )
        }
            1 -> {
            UiComponents.listItem(
                PlaceholderIcons.y3_a_2_q(),
                "Tema",
                subtitle = findTheme(Settings.getString("theme", "laranja")).name,
                action = remember(navigate) { SettingsNavigationAction(navigate, 8) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                Icons.Filled.Apps,
                "Ícone do app",
                action = remember(navigate) { SettingsNavigationAction(navigate, 9) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                PlaceholderIcons.d2_D_2_z(), "Página inicial",
                subtitle = mainMenuItems.firstOrNull { it.first == Settings.getString("homeTab", "today") }?.second as String?
                    ?: "Hoje",
                action = remember(navigate) { SettingsNavigationAction(navigate, 10) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                PlaceholderIcons.k1_c_2_t(),
                "Adição rápida",
                action = remember(navigate) { SettingsNavigationAction(navigate, 11) }
            )
        }
            2 -> {
            UiComponents.listItem(
                Icons.Filled.ShowChart,
                "Produtividade",
                action = remember(navigate) { SettingsNavigationAction(navigate, 12) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                PlaceholderIcons.d2_D_2_t(), "Lembretes e alarmes",
                subtitle = if (Settings.alarmStyle == "alarm") "Alarme" else "Notificação",
                action = remember(navigate) { SettingsNavigationAction(navigate, 13) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                PlaceholderIcons.m2_f_2_u(),
                "Notificações",
                action = remember(navigate) { SettingsNavigationAction(navigate, 14) }
            )
        }
            3 -> {
            UiComponents.listItem(
                PlaceholderIcons.y3_a_2_p(), "Assistente e atalhos",
                action = remember(navigate) { SettingsNavigationAction(navigate, 15) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                Icons.AutoMirrored.Filled.HelpOutline, "Ajuda",
                action = remember(navigate) { SettingsNavigationAction(navigate, 16) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                Icons.Filled.Info, "Sobre",
                action = remember(navigate) { SettingsNavigationAction(navigate, 17) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                Icons.Filled.NewReleases, "Novidades",
                action = remember(navigate) { SettingsNavigationAction(navigate, 18) }
            )
        }
            4 -> {
            UiComponents.toggleSwitch(
                PlaceholderIcons.a_a_2_p(), "Detectar datas em tarefas",
                subtitle = null,
                checked = Settings.getBoolean("smartDetect", true),
                onCheckedChange = remember { MappedSelector(4) }
            )
            UiComponents.sectionDivider()
            UiComponents.toggleSwitch(
                PlaceholderIcons.a_a_2_E(), "Remover a data do título",
                subtitle = "“Pagar luz amanhã” vira “Pagar luz” + Amanhã",
                checked = Settings.getBoolean("removeDetectedText", true),
                onCheckedChange = remember {
                    MappedSelector(
                        5
                    )
                }
            )
            UiComponents.sectionDivider()
            optionRow(
                PlaceholderIcons.d2_D_2_t(), "“Me lembre antes” significa",
                value = Settings.getInt("defaultBeforeMinutes", 15)
                    .let { if (it == 60) "1 h antes" else "$it min antes" },
                options = listOf(5, 10, 15, 30, 60).map {
                    Pair(
                        if (it == 60) "1 h antes" else "$it min antes",
                        remember(it) { ReminderSelector(it, 7) }
                    )
                },
                emptyOption = null, label = null, composer = currentComposer, changed = 0, defaults = 0x30
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                PlaceholderIcons.d2_D_2_E(), "Experimentar o reconhecimento",
                action = remember(navigate) { SettingsNavigationAction(navigate, 20) }
            )
        }
            else -> {
            // Sound names come from AlarmSounds.find using the stored id. When nothing is stored,
            // the id falls back to "classico" here and to "cristal" for the reminder row.
            UiComponents.listItem(
                PlaceholderIcons.d2_D_2_t(), "Som do alarme",
                subtitle = AlarmSounds.find(
                    Settings.getString(
                        "alarmSound",
                        "classico"
                    )
                ).name,
                action = remember(navigate) { SettingsNavigationAction(navigate, 21) }
            )
            UiComponents.sectionDivider()
            UiComponents.listItem(
                PlaceholderIcons.m2_f_2_u(), "Som do lembrete",
                subtitle = AlarmSounds.find(
                    Settings.getString(
                        "reminderSound",
                        "cristal"
                    )
                ).name,
                action = remember(navigate) { SettingsNavigationAction(navigate, 22) }
            )
        }
    }
}
}
