package app.settings

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.LocalCafe
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateLabels
import app.model.DateUtils
import app.model.SessionManager
import app.model.Settings
import app.model.TaskStore
import app.pin.ComposeUtils
import app.pin.PinKeyboard
import app.screens.ColorPalette
import app.screens.SettingsSection
import app.screens.UiComponents
import app.screens.currentColors
import app.text.pluralize
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * Settings screens that Java calls statically (DispatchLambda restarts them with the screen's one
 * action and the composer), so every member is @JvmStatic.
 */
object AppScreens {

    /**
     * Tela "Notificações" (settings route "notifications"): the daily summary notifications, the
     * morning overview and the evening review, each a switch with its "Enviar às" time
     * (SettingsContent kinds 1 and 2). [close] closes the settings, as for the other pages.
     */
    @JvmStatic
    @Composable
    fun notificationsScreen(@Suppress("UNUSED_PARAMETER") close: () -> Unit) {
        val context = LocalContext.current
        SettingsSection { SettingsContent(context, 1)(currentComposer, 0) }
        SettingsSection { SettingsContent(context, 2)(currentComposer, 0) }
    }

    /**
     * The kinds of report of the feedback form (its kind picker, [CategoryDropdown]); the id is
     * sent as "kind" by SubmitFeedbackCoroutine.
     */
    @JvmField
    val FEEDBACK_TYPES: List<FbKind> = listOf(
        FbKind("bug", "Bug", Icons.Filled.BugReport, ColorPalette.Red),
        FbKind("idea", "Sugestão de melhoria", Icons.Filled.Lightbulb, ColorPalette.Yellow),
    )

    /**
     * Tela "Comunicar bug ou sugerir melhoria". Tab "Enviar": kind, title, message and the app
     * area, sent by ViewClickLambda (SubmitFeedbackCoroutine, feedback_send), whose thank-you text
     * then shows under the form. Tab "Meus envios": what the user sent before (FeedbackLoader,
     * feedback_mine, loaded each time the tab opens).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun feedbackScreen(@Suppress("UNUSED_PARAMETER") close: () -> Unit) {
        val view: View = LocalView.current
        val scope = rememberCoroutineScope()
        val tab = remember { mutableStateOf<Number>(0) }
        val sent = remember { mutableStateOf<List<Any?>>(emptyList()) }
        val kind = remember { mutableStateOf(FEEDBACK_TYPES.first().id) }
        val title = remember { mutableStateOf("") }
        val message = remember { mutableStateOf("") }
        val area = remember { mutableStateOf("") }
        val result = remember { mutableStateOf("") }
        val sending = remember { mutableStateOf(false) }
        LaunchedEffect(tab.value) { FeedbackLoader(tab, sent).load() }
        val colors = currentColors()
        TabRow(selectedTabIndex = tab.value.toInt(), containerColor = Color.Transparent, contentColor = colors.accent) {
            Tab(selected = tab.value.toInt() == 0, onClick = { tab.value = 0 }, text = { Text("Enviar") })
            Tab(selected = tab.value.toInt() == 1, onClick = { tab.value = 1 }, text = { Text("Meus envios") })
        }
        if (tab.value.toInt() == 0) {
            SettingsSection { CategoryDropdown(kind) }
            SettingsSection(title = "Mensagem") {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    ComposeUtils.TextInputField(title.value, { title.value = it }, "Título")
                    ComposeUtils.TextInputField(
                        message.value, { message.value = it }, "Conte o que aconteceu ou o que você gostaria",
                        singleLine = false, minHeight = 120.dp,
                    )
                    ComposeUtils.TextInputField(area.value, { area.value = it }, "Onde no app? (opcional)")
                }
            }
            if (result.value.isNotEmpty()) {
                Text(
                    result.value, color = ColorPalette.Green, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 4.dp),
                )
            }
            val onSend = remember(scope, view) {
                ViewClickLambda(scope, sending, view, kind, title, message, area, result) as () -> Unit
            }
            Box(Modifier.padding(16.dp)) {
                UiComponents.primaryButton(
                    text = if (sending.value) "Enviando…" else "Enviar",
                    enabled = !sending.value && message.value.isNotBlank(),
                    icon = Icons.AutoMirrored.Filled.Send,
                    onClick = onSend,
                )
            }
        } else {
            val items = sent.value.filterIsInstance<JSONObject>()
            if (items.isEmpty()) {
                SettingsSection(subtitle = "Nada enviado ainda. Seus bugs e sugestões aparecem aqui.")
            } else {
                SettingsSection {
                    items.forEachIndexed { index, item ->
                        if (index > 0) UiComponents.divider(52f)
                        val type = FEEDBACK_TYPES.firstOrNull { it.id == DateUtils.optStringOrNull(item, "kind") }
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                            Icon(
                                type?.icon ?: Icons.Filled.Lightbulb, null,
                                Modifier.size(22.dp), tint = type?.color ?: colors.accent,
                            )
                            Spacer(Modifier.width(14.dp))
                            Column(Modifier.weight(1f)) {
                                val heading = DateUtils.optStringOrNull(item, "title")?.ifBlank { null } ?: type?.label ?: "Envio"
                                Text(heading, color = colors.text, fontSize = 16.sp)
                                DateUtils.optStringOrNull(item, "message")?.ifBlank { null }?.let {
                                    Text(it, color = colors.secondary, fontSize = 13.sp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The feedback kind picker: the chosen kind, and a menu of [FEEDBACK_TYPES] with a check on it. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun CategoryDropdown(kind: MutableState<String>) {
        val expanded = remember { mutableStateOf(false) }
        val selected = FEEDBACK_TYPES.firstOrNull { it.id == kind.value } ?: FEEDBACK_TYPES.first()
        Box {
            UiComponents.selectField(selected.icon, "Tipo", null, selected.label, tint = selected.color, onOpen = { expanded.value = true })
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                for (type in FEEDBACK_TYPES) {
                    DropdownMenuItem(
                        text = { Text(type.label) },
                        onClick = remember(type.id) { ValueSetLambda(type.id, kind, expanded, 1) as () -> Unit },
                        leadingIcon = { Icon(type.icon, null, tint = type.color) },
                        trailingIcon = { ConditionalLauncher(type.id, kind, 0)() },
                    )
                }
            }
        }
    }

    /**
     * Tela "Relatórios e produtividade": today's and this week's completed tasks against the daily
     * and weekly goals ("dailyGoal", "weeklyGoal"), the daily streak, and the last seven days as bars
     * with the daily goal as a dashed line.
     */
    @JvmStatic
    @Composable
    fun productivityScreen(@Suppress("UNUSED_PARAMETER") close: () -> Unit) {
        // The store's version keys the counts, so they follow every completion.
        val version by TaskStore.version.collectAsState()
        val dailyGoal = Settings.getInt("dailyGoal", 5)
        val weeklyGoal = Settings.getInt("weeklyGoal", 30)
        val today = DateUtils.startOfDay(System.currentTimeMillis())
        val days = remember(today) { (6 downTo 0).map { DateUtils.addDays(-it, today) } }
        val counts = remember(version, today) { ArrayList(days.map { TaskStore.completedCount(it) }) }
        val labels = remember(today) {
            ArrayList(days.map { day ->
                DateLabels.shortWeekdayNames[Calendar.getInstance().apply { timeInMillis = day }.get(Calendar.DAY_OF_WEEK)]
            })
        }
        val weekDone = remember(version, today) {
            generateSequence(DateUtils.startOfWeek(today)) { DateUtils.addDays(1, it) }
                .takeWhile { it <= today }
                .sumOf { TaskStore.completedCount(it) }
        }
        // Sequência diária: the days in a row back from today that met the daily goal. A day off,
        // and today while "Modo férias" is on (the only day the setting tells of), is passed over;
        // today, not over yet, breaks nothing. A year back at most, so a week all off ends too.
        val streak = remember(version, today) {
            val daysOff = Settings.daysOff
            val vacation = Settings.getBoolean("vacationMode", false)
            var n = 0
            for (back in 0..365) {
                val day = DateUtils.addDays(-back, today)
                val weekday = Calendar.getInstance().apply { timeInMillis = day }.get(Calendar.DAY_OF_WEEK)
                if (weekday in daysOff || vacation && back == 0) continue
                if (dailyGoal in 1..TaskStore.completedCount(day)) n++ else if (back > 0) break
            }
            n
        }
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            goalCard("Hoje", counts.last(), dailyGoal, "Meta diária", "🎯")
            goalCard("Esta semana", weekDone, weeklyGoal, "Meta semanal", "🏆")
            UiComponents.sectionCard {
                Text("🔥 Sequência diária: " + pluralize(streak, "dia", "dias"), color = currentColors().text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            }
            drawBarChart("Concluídas nos últimos 7 dias", labels, counts, dailyGoal)
        }
    }

    /** A goal's card: [emoji], [title], "[caption]: [done] de [goal]" and a progress bar (green once reached). */
    @JvmStatic
    @Composable
    fun goalCard(title: String, done: Int, goal: Int, caption: String, emoji: String) {
        val colors = currentColors()
        val reached = goal in 1..done
        UiComponents.sectionCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(emoji, fontSize = 30.sp)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(title, color = colors.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Text("$caption: $done de $goal", color = colors.secondary, fontSize = 13.sp)
                }
            }
            Spacer(Modifier.height(12.dp))
            LinearProgressIndicator(
                progress = { if (goal > 0) (done.toFloat() / goal).coerceAtMost(1f) else 0f },
                modifier = Modifier.fillMaxWidth().height(8.dp).clip(CircleShape),
                color = if (reached) ColorPalette.Green else colors.accent,
                trackColor = colors.surface2,
            )
        }
    }

    /**
     * A bar chart card: one bar per value with its label under it, the last bar highlighted, and
     * [goal] drawn as a dashed line (DashedLineDrawer) when above 0.
     */
    @JvmStatic
    @Composable
    fun drawBarChart(title: String, labels: ArrayList<String>, values: ArrayList<Int>, goal: Int) {
        val colors = currentColors()
        // The scale fits both the highest bar and the goal line.
        val max = maxOf(values.maxOrNull() ?: 0, goal, 1)
        UiComponents.sectionCard(title = title) {
            Spacer(Modifier.height(8.dp))
            Row(
                Modifier.fillMaxWidth().height(120.dp)
                    .then(if (goal > 0) Modifier.drawBehind(DashedLineDrawer(goal, max.toFloat())) else Modifier),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                values.forEachIndexed { index, value ->
                    Column(Modifier.weight(1f).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom) {
                        Text(value.toString(), color = colors.secondary, fontSize = 11.sp)
                        Box(
                            Modifier.fillMaxWidth(0.7f).fillMaxHeight(value.toFloat() / max * 0.85f)
                                .clip(RoundedCornerShape(6.dp))
                                .background(if (index == values.lastIndex) colors.accent else colors.accent.copy(alpha = 0.45f)),
                        )
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                labels.forEach { label ->
                    Text(label, Modifier.weight(1f), color = colors.secondary, fontSize = 12.sp, textAlign = TextAlign.Center)
                }
            }
        }
    }

    /**
     * Tela "Alterar/Criar senha de 4 dígitos" (LockSettingsScreen's PIN row): the current PIN when
     * the user has one, then the new PIN and its confirmation (PinEntryHandler), saved by
     * SetPinLambda (set_pin, "Senha atualizada"), which then runs [close].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun passwordForm(close: () -> Unit) {
        val scope = rememberCoroutineScope()
        val user by SessionManager.user.collectAsState()
        val hasPin = user?.hasPin == true
        val step = remember { mutableStateOf(if (hasPin) "current" else "new") }
        val currentPin = remember { mutableStateOf("") }
        val status = remember { mutableStateOf("") }
        val newPin = remember { mutableStateOf("") }
        val onPin = remember(scope, hasPin, close) {
            PinEntryHandler(scope, step, currentPin, status, newPin, hasPin, close) as (String) -> Boolean
        }
        val title = when (step.value) {
            "current" -> "Digite sua senha atual"
            "new" -> if (hasPin) "Digite a nova senha" else "Crie uma senha de 4 dígitos"
            else -> "Confirme a nova senha"
        }
        PinKeyboard(
            title = title,
            subtitle = status.value.ifEmpty { null },
            isError = status.value.isNotEmpty(),
            onPinComplete = onPin,
        )
    }

    /** The amounts the donation page offers. */
    private val donateOptions = listOf(
        DonateOption(5.0, "R$ 5", Icons.Filled.LocalCafe),
        DonateOption(10.0, "R$ 10", Icons.Filled.Favorite),
        DonateOption(25.0, "R$ 25", Icons.Filled.VolunteerActivism),
    )

    /**
     * Tela de doação: what the user gave so far (DonationTotalLoader, donations_mine) and the
     * amounts; tapping one opens the payment page (ReminderSetupLambda → DonateLinkOpener,
     * donate_link), then [close] runs.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun donationScreen(close: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val total = remember { mutableStateOf(0.0) }
        val count = remember { mutableStateOf(0) }
        val opening = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { DonationTotalLoader(total, count).load() }
        val colors = currentColors()
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.VolunteerActivism, null, Modifier.size(64.dp), tint = colors.accent)
            Spacer(Modifier.height(12.dp))
            Text("Apoie o H6LIST", color = colors.text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            Text("Sua doação ajuda a manter o app.", color = colors.secondary, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
        if (count.value > 0) {
            val amount = String.format(Locale("pt", "BR"), "%.2f", total.value)
            SettingsSection(subtitle = "Você já doou ${count.value} ${if (count.value == 1) "vez" else "vezes"}, R$ $amount no total. Obrigado!")
        }
        SettingsSection(title = "Doar") {
            donateOptions.forEachIndexed { index, option ->
                if (index > 0) UiComponents.divider(52f)
                val open = remember(option.value, context, close) {
                    ReminderSetupLambda(scope, opening, option.value, context, close) as () -> Unit
                }
                UiComponents.listItem(option.icon, option.label, action = { if (!opening.value) open() })
            }
        }
        if (opening.value) {
            UiComponents.loadingIndicator(overlay = false)
        }
    }
}
