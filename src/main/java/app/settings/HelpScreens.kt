/*
 * Builds the settings and help pages as composable functions on one object. Each page is a stack
 * of SettingsSection blocks, icons and text, colored from currentColors(). Most choices are read
 * from and written straight to Settings by key, so a tap is saved at once and the next
 * recomposition shows it. Pages that depend on system permissions (calendar, notifications, exact
 * alarms, full-screen intents) key their checks on rememberResumeCount, so each state is read
 * again whenever the screen resumes, such as after the user returns from a page opened by the
 * open*Settings helpers. Those helpers start the page in a new task and open the app details page
 * instead when the requested one cannot be started.
 */
package app.settings

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewTimeline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import br.com.zenteria.h6list.R
import app.alarm.AlarmSounds
import app.alarm.AlarmReminder
import app.cache.IconCache
import app.extra.ExtraIcons
import app.icons.AppIcons
import app.icons.ListIcons
import app.keys.BoardIcons
import app.labels.StartupIcons
import app.model.DateLabels
import app.model.DateUtils
import app.model.ReminderParser
import app.model.SessionManager
import app.model.Settings
import app.model.TaskStore
import app.motion.MotionIcons
import app.pin.TaskUi2.describeRecurrence
import app.calendar.CalendarEventsToggle
import app.screens.UiComponents
import app.screens.ThemeContentLambda
import app.screens.TaskListLambda
import app.onboarding.TagListContent
import androidx.compose.runtime.currentComposer
import app.screens.SettingsSection
import app.screens.currentColors
import app.screens.themes
import app.icons.StarIcons
import app.ui.SmartTextField
import app.voice.VoiceIcons
import icons.add.AddIcons
import app.screens.ColorPalette
import app.screens.pressClickable
import app.screens.buildColorScheme

/**
 * Holds no state of its own beyond quickActions. Persistent choices live in Settings, and
 * transient UI state is remembered inside each composable.
 */
object HelpScreens {

    // Quick-add actions: key to (label, icon)
    val quickActions = listOf(
        "project" to ("Pasta" to StarIcons.folder()),
        "date" to ("Vencimento" to StarIcons.calendar()),
        "priority" to ("Prioridade" to AppIcons.flag()),
        "reminders" to ("Lembretes" to StarIcons.alarm()),
        "labels" to ("Etiquetas" to ListIcons.labelIcon()),
        "deadline" to ("Prazo" to MotionIcons.deadline()),
    )

    // ---------- Componentes ----------

    @Composable
    fun showFeatureCard(icon: ImageVector, title: String, text: String) {
        // The icon column is a fixed 21 dp plus a 14 dp gap, so the titles of stacked cards start
        // at the same x position.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(21.dp), tint = currentColors().accent)
            Spacer(Modifier.width(14.dp))
            Column {
                Text(title, fontSize = 16.sp, color = currentColors().text)
                Text(text, fontSize = 13.sp, color = currentColors().secondary)
            }
        }
    }

    /**
     * Static about page: logo, name, texts and the device's platform release.
     */
    @Composable
    fun AboutSection() {
        val context = LocalContext.current
        Column(Modifier.fillMaxWidth().padding(vertical = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The logo is decoded to a 330×330 bitmap once, because the remember has no key. Any
            // exception while loading or converting yields null.
            val image = remember {
                try {
                    context.getDrawable(R.drawable.brand_logo)?.toBitmap(330, 330)?.asImageBitmap()
                } catch (e: Exception) {
                    null
                }
            }
            // When decoding failed, the image is simply left out and the texts below still render.
            if (image != null) {
                Image(image, contentDescription = null, modifier = Modifier.size(110.dp).clip(RoundedCornerShape(25.dp)))
            }
            Spacer(Modifier.height(14.dp))
            Text("H6LIST", fontSize = 30.sp, fontWeight = FontWeight.ExtraBold, color = currentColors().text)
            Text("Versão 1.0", fontSize = 15.sp, color = currentColors().secondary)
            Spacer(Modifier.height(16.dp))
            Text("Feito com 🧡 pela Estúdio Exemplo no Brasil.", fontSize = 15.sp, color = currentColors().secondary)
            Spacer(Modifier.height(10.dp))
            // Build.VERSION.RELEASE is the release string of the device the app is running on,
            // read at composition.
            Text("Android " + Build.VERSION.RELEASE, fontSize = 12.sp, color = currentColors().secondary.copy(alpha = 0.7f))
        }
    }

    @Composable
    fun ShortcutsSection() {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            UiComponents.heroIcon(VoiceIcons.dictation(), 160)
        }
        Text(
            "Capture tarefas sem abrir o app. O H6LIST entende datas, horários, repetições e lembretes em português.",
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            color = currentColors().secondary,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        // The four sections differ only in their text and in the ready-made content lambda each
        // one receives. Their order here is the order shown on screen.
        SettingsSection(
            title = "Atalhos do ícone",
            subtitle = "Toque e segure o ícone do H6LIST na tela inicial para ver os atalhos. Arraste um atalho para criar um botão próprio.",
            content = PinPadLambdas.pinPadLambdaI as @Composable () -> Unit,
        )
        SettingsSection(
            title = "Configurações rápidas",
            subtitle = "Deslize a barra de notificações para baixo, toque no lápis e adicione o bloco “Nova tarefa” do H6LIST.",
            content = PinPadLambdas.pinPadLambdaJ as @Composable () -> Unit,
        )
        SettingsSection(
            title = "Widgets",
            subtitle = "Toque e segure um espaço vazio da tela inicial → Widgets → H6LIST.",
            content = PinPadLambdas.pinPadLambdaK as @Composable () -> Unit,
        )
        SettingsSection(
            title = "Experimente dizer",
            subtitle = "Com o Google Assistente: “Ok Google, abrir H6LIST”. Depois toque no microfone da adição rápida e fale a tarefa.",
            content = PinPadLambdas.pinPadLambdaL as @Composable () -> Unit,
        )
    }

    /**
     * Shows the calendar toggle plus a link to the app settings when calendar events are enabled
     * but read access is missing.
     */
    @Composable
    fun CalendarSection() {
        val context = LocalContext.current
        // Grows on each ON_RESUME and keys the remember below, so the permission is checked again
        // after the user comes back from the system dialog or the settings page.
        val resumes = rememberResumeCount()
        // Because the remember is keyed on resumes, every resume replaces this state with a fresh
        // checkSelfPermission result. Between resumes only the launcher callback changes it.
        val calendarGranted = remember(resumes) {
            mutableStateOf(
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
            )
        }
        // The request result (true when granted) is written into the same state, so the link below
        // disappears right after the grant without waiting for a resume.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { calendarGranted.value = it }
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            UiComponents.heroIcon(ExtraIcons.event(), 170, true)
        }
        SettingsSection(
            subtitle = "Mostra os eventos das agendas do celular (Google, Outlook, Samsung…) em Hoje e Em breve. Somente leitura — nada é enviado ao servidor.",
        ) { CalendarEventsToggle(context, launcher) }
        // The link appears only when "showCalendarEvents" is on and the permission is still
        // missing. It opens the app details page rather than the runtime permission dialog.
        if (Settings.getBoolean("showCalendarEvents", false) && !calendarGranted.value) {
            Text(
                "Permitir acesso ao Calendário",
                Modifier.padding(horizontal = 24.dp).clickable { openAppSettings(context) },
                color = currentColors().accent,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    @Composable
    fun GeneralSection(go: (String) -> Unit) {
        // Finds the mainMenuItems pair whose first element equals the stored "homeTab" key
        // (default "today") and shows its second element. A stored key with no match falls back to
        // "Hoje".
        val tabName = mainMenuItems.firstOrNull { it.first == Settings.getString("homeTab", "today") }?.second ?: "Hoje"
        SettingsSection(title = "Início") { ThemeContentLambda(6, tabName, go)(currentComposer, 0) }
        SettingsSection(
            title = "Reconhecimento inteligente",
            subtitle = "Entende datas, horários, recorrências, lembretes, #pastas, /etiquetas, @amigos e prioridades enquanto você digita.",
        ) { SettingsSectionsLambda(go as (Any?) -> Unit, 4)() }
        SettingsSection(
            title = "Subtarefas",
            subtitle = "Ao concluir uma tarefa recorrente, as subtarefas voltam a ficar abertas.",
            content = PinPadLambdas.pinPadLambdaA as @Composable () -> Unit,
        )
        SettingsSection(title = "Data e hora", content = PinPadLambdas.pinPadLambdaB as @Composable () -> Unit)
        SettingsSection(title = "Som e toque", content = PinPadLambdas.pinPadLambdaC as @Composable () -> Unit)
        val swipeOptions = listOf(
            "none" to "Nenhum",
            "complete" to "Concluir",
            "schedule" to "Agendar",
            "reminders" to "Lembretes",
            "delete" to "Excluir",
        )
        SettingsSection(title = "Opções de deslizar") { TagListContent(2, swipeOptions)(currentComposer, 0) }
    }

    /**
     * The account card and the content below it share the same context. The card also gets the
     * close callback.
     */
    @Composable
    fun AccountSection(close: () -> Unit) {
        val context = LocalContext.current
        // Collecting the session as state makes this section recompose whenever
        // SessionManager.session emits a new value.
        val session = SessionManager.session.collectAsState()
        SettingsSection { AccountCard(context, close, session) }
        SettingsSection { SettingsContent(context, 0)(currentComposer, 0) }
    }

    @Composable
    fun HomeTabSection() {
        // Maps each home tab key to its icon for the tab chooser built by TaskListLambda.
        val tabIcons = mapOf(
            "inbox" to StarIcons.inbox(),
            "today" to IconCache.today(),
            "upcoming" to Icons.Filled.ViewTimeline,
            "folders" to StarIcons.folder(),
            "browse" to VoiceIcons.browse(),
        )
        SettingsSection(subtitle = "Vale a partir da próxima vez que você abrir o app.") { TaskListLambda(tabIcons, 3)(currentComposer, 0) }
    }

    /**
     * Goal settings followed by a row of seven weekday chips that toggle days off.
     */
    @Composable
    fun GoalsSection() {
        SettingsSection(title = "Definir metas", content = PinPadLambdas.pinPadLambdaE as @Composable () -> Unit)
        SettingsSection(
            subtitle = "Comemore com confete ao alcançar as metas diária e semanal.",
            content = PinPadLambdas.pinPadLambdaF as @Composable () -> Unit,
        )
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(
                "Dias de folga",
                Modifier.padding(start = 4.dp, bottom = 8.dp),
                color = currentColors().secondary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // days is read once per composition. Each click builds a new list from that snapshot
            // with one day added or removed and saves it under "daysOff", which is what toggles a
            // chip.
            val days = Settings.daysOff
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (i in 0 until 7) {
                    // Rotates the weekday numbers 1..7 so the row starts at
                    // DateUtils.firstDayOfWeek. With firstDayOfWeek = 2, i = 0 gives ((1 + 0) % 7)
                    // + 1 = 2, and i = 6 gives (7 % 7) + 1 = 1, wrapping back around.
                    val day = ((DateUtils.firstDayOfWeek - 1 + i) % 7) + 1
                    val off = days.contains(day)
                    // weight(1f) on each chip splits the row into seven equal widths. An off day
                    // is filled with the accent color and shows white text.
                    Box(
                        Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(12.dp))
                            .background(if (off) currentColors().accent else currentColors().surface)
                            .clickable { Settings.putIntList("daysOff", if (off) days - day else days + day) },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label is looked up by the weekday number from the rotation above,
                        // not by the loop index i.
                        Text(
                            DateLabels.weekdayNames[day],
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = if (off) Color.White else currentColors().text,
                        )
                    }
                }
            }
            Text("A sequência diária fica pausada nos dias de folga.", Modifier.padding(8.dp), color = currentColors().secondary, fontSize = 13.sp)
        }
        SettingsSection(
            subtitle = "Com o modo férias, suas metas e sequência não são afetadas.",
            content = PinPadLambdas.pinPadLambdaG as @Composable () -> Unit,
        )
    }

    /**
     * Lists the included quick-add actions and, if some are left out, a section to add them back.
     */
    @Composable
    fun ActionsSection() {
        SettingsSection(content = PinPadLambdas.pinPadLambdaD as @Composable () -> Unit)
        // The stored chip list falls back to Settings.taskKeys both when the key is absent and
        // when the stored list is empty, so an emptied list is replaced by the defaults.
        val shown = Settings.getStringList("quickAddChips", Settings.taskKeys).ifEmpty { Settings.taskKeys }
        SettingsSection(title = "Ações incluídas (toque nas setas para ordenar)") { TagListContent(3, shown)(currentComposer, 0) }
        // Keeps the quickActions entries whose key is not in the shown list, in quickActions
        // order. For example, if shown holds date, priority and reminders, the extra section
        // offers project, labels and deadline.
        val hidden = quickActions.filter { !shown.contains(it.first) }
        // The "Mais ações" section is left out entirely when every action is already included.
        if (hidden.isNotEmpty()) {
            SettingsSection(title = "Mais ações") { ThemeContentLambda(8, hidden, shown)(currentComposer, 0) }
        }
    }

    @Composable
    fun SupportSection() {
        val context = LocalContext.current
        SettingsSection { HelpLinks(context) }
        SettingsSection { SettingsContent(context, 0)(currentComposer, 0) }
    }

    /**
     * Warning rows for missing permissions come first, each shown only while its check fails,
     * followed by the reminder, sound, preference and test sections.
     */
    @JvmStatic
    @Composable
    fun NotificationSettings(go: (String) -> Unit, close: () -> Unit) {
        val context = LocalContext.current
        val resumes = rememberResumeCount()
        // Each check is keyed on the resume counter, so returning from a system settings page
        // re-reads it and hides the matching warning row once access was allowed.
        val notificationsEnabled = remember(resumes) { NotificationManagerCompat.from(context).areNotificationsEnabled() }
        val alarmsAllowed = remember(resumes) { AlarmReminder.canScheduleExact(context) }
        val fullScreenAllowed = remember(resumes) {
            // canUseFullScreenIntent exists from API 34. Below that the permission is treated as
            // allowed, so the full-screen row never appears there.
            if (Build.VERSION.SDK_INT < 34) true
            else context.getSystemService(NotificationManager::class.java)!!.canUseFullScreenIntent()
        }
        if (!notificationsEnabled) {
            PermissionRow(
                StarIcons.bell(),
                "Notificações desativadas",
                "Toque para permitir os lembretes.",
            ) { openNotificationSettings(context) }
        }
        if (!alarmsAllowed) {
            PermissionRow(
                AppIcons.alarmWarn(),
                "Alarmes podem atrasar",
                "Permita alarmes exatos para tocar na hora certa.",
            ) { openExactAlarmSettings(context) }
        }
        // The full-screen warning appears only when the stored alarm style is "alarm", even if the
        // permission is missing.
        if (!fullScreenAllowed && Settings.alarmStyle == "alarm") {
            PermissionRow(
                StartupIcons.fullScreen(),
                "Tela cheia desativada",
                "Permita notificações em tela cheia para o alarme aparecer mesmo com o celular bloqueado.",
            ) { openFullScreenIntentSettings(context) }
        }

        SettingsSection(
            title = "Tipo de lembrete",
            subtitle = "O alarme toca em tela cheia até no modo silencioso. Parar só silencia (a tarefa continua aberta); Adiar faz tocar de novo.",
        ) { SettingsContent(context, 3)(currentComposer, 0) }
        SettingsSection(
            title = "Sons",
            subtitle = "Toque em um som para ouvir. O alarme vale para o horário da tarefa; o lembrete, para os avisos antes.",
        ) { SettingsSectionsLambda(go as (Any?) -> Unit, 5)() }
        SettingsSection(title = "Preferências", content = PinPadLambdas.pinPadLambdaH as @Composable () -> Unit)
        SettingsSection(title = "Testar") { ThemeContentLambda(9, context, close)(currentComposer, 0) }
        SettingsSection(
            title = "Os lembretes não estão tocando?",
            subtitle = "Verifique se as notificações do H6LIST estão permitidas, inclusive no modo Não Perturbe, se os alarmes exatos estão liberados e se o app não está com a bateria restrita. Em celulares Xiaomi, ative o “Início automático”; na Samsung, tire o H6LIST de “Apps em suspensão”.",
        ) { SettingsContent(context, 4)(currentComposer, 0) }
    }

    /**
     * Live demo of the parser: a text field above and a table of the fields the parser extracted
     * from it.
     */
    @Composable
    fun InputPreview() {
        // Seeded with a sample sentence so the table is filled on first display. The edited text
        // is local state only and is not saved.
        var text by remember { mutableStateOf("Pagar boleto dia 10 às 9h me lembre 1 dia antes #Casa p1") }
        // Parsing reruns only when the text changes. An empty set is passed to parserContext.
        val p = remember(text) { ReminderParser.parse(text, TaskStore.parserContext(emptySet())) }
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Escreva do seu jeito. O H6LIST destaca o que entendeu e preenche data, hora, repetição, lembretes, pasta, etiquetas, amigos e prioridade.", color = currentColors().secondary, fontSize = 14.sp)
            SmartTextField(
                value = text,
                onValueChange = { text = it },
                placeholder = "Digite uma tarefa…",
                autoFocus = false,
                minHeight = 70,
                padding = 16.dp,
            )
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(currentColors().surface)) {
                // Names picked up by the parser are resolved with TaskStore.findPerson. A name
                // without a match or without a first name is dropped rather than shown.
                val friends = p.people.mapNotNull { TaskStore.findPerson(it)?.firstName }
                // Each field falls back to "—" when the parser found nothing: an empty title or
                // list, or a null due date, recurrence, folder or priority.
                val lines = listOf(
                    "Título" to p.title.ifEmpty { "—" },
                    "Vencimento" to (p.due?.let { DateLabels.formatDateWithTime(it, p.hasTime) } ?: "—"),
                    "Repetir" to (p.recurrence?.let { describeRecurrence(it) } ?: "—"),
                    "Lembretes" to p.reminders.joinToString(", ") { it.getLabel() }.ifEmpty { "—" },
                    "Pasta" to (p.projectName?.let { "#$it" } ?: "—"),
                    "Etiquetas" to p.labels.joinToString(" ") { "/$it" }.ifEmpty { "—" },
                    "Com" to friends.joinToString(", ").ifEmpty { "—" },
                    "Prioridade" to (p.priority?.let { "P$it" } ?: "—"),
                )
                // A divider is drawn before every row except the first, so none sits above the
                // table or below it.
                lines.forEachIndexed { index, (label, value) ->
                    if (index > 0) {
                        UiComponents.divider(16f)
                    }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 11.dp)) {
                        Text(label, Modifier.width(110.dp), fontSize = 15.sp, color = currentColors().secondary)
                        // The color is chosen by comparing the value to the dash placeholder:
                        // missing fields use the secondary color and found ones the accent color.
                        Text(
                            value,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = if (value == "—") currentColors().secondary else currentColors().accent,
                        )
                    }
                }
            }
        }
    }

    /**
     * Lists AlarmSounds.ringtones for either the alarm or the reminder sound, depending on
     * isAlarm. A tap selects and previews a sound.
     */
    @Composable
    fun SoundPicker(isAlarm: Boolean) {
        val context = LocalContext.current
        // Id of the sound currently being previewed
        var playing by remember { mutableStateOf<String?>(null) }
        // Stops any preview still sounding when the picker leaves the composition, for instance
        // when the user navigates away mid-preview.
        DisposableEffect(Unit) {
            onDispose { AlarmSounds.stopPlayer() }
        }
        // Restarts whenever playing changes. After a tap sets an id, it suspends until AlarmSounds
        // reports the preview ended, then clears playing so the pulse and speaker icon go away.
        // Tapping a different sound cancels the earlier wait and starts a new one.
        LaunchedEffect(playing) {
            if (playing != null) {
                AlarmSounds.awaitPreviewEnd()
                playing = null
            }
        }
        // The scale swings between 0.85 and 1.15, 450 ms each way, so one full pulse takes 900 ms.
        // Only the row whose id equals playing applies it.
        val pulse by rememberInfiniteTransition("snd").animateFloat(
            0.85f,
            1.15f,
            infiniteRepeatable(tween(450), RepeatMode.Reverse),
            label = "p",
        )
        // The two pickers use separate keys and defaults: "alarmSound" defaults to "classico",
        // "reminderSound" to "cristal".
        val current = if (isAlarm) Settings.getString("alarmSound", "classico")
            else Settings.getString("reminderSound", "cristal")
        // A ringtone id missing from this map falls back to the alarm icon when drawn.
        val icons = mapOf(
            "classico" to StarIcons.alarm(),
            "aurora" to AppIcons.smart(),
            "cristal" to MotionIcons.productivity(),
            "brisa" to IconCache.today(),
            "neon" to StarIcons.neon(),
            "gota" to IconCache.upcoming(),
            "pulso" to VoiceIcons.pulse(),
            "zen" to StartupIcons.zen(),
            "despertar" to MotionIcons.wake(),
            "sistema" to BoardIcons.system(),
        )
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            for (s in AlarmSounds.ringtones) {
                val selected = s.id == current
                Row(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp))
                        .background(currentColors().surface)
                        .border(1.5.dp, if (selected) currentColors().accent else Color.Transparent, RoundedCornerShape(20.dp))
                        .clickable {
                            // A tap first saves the sound under the key for this picker's kind,
                            // then starts the preview and marks it as playing. The selection
                            // border follows on the next recomposition.
                            Settings.putString(if (isAlarm) "alarmSound" else "reminderSound", s.id)
                            AlarmSounds.preview(context, s.id)
                            playing = s.id
                        }
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier.size(44.dp).scale(if (playing == s.id) pulse else 1f).clip(CircleShape)
                            .background(if (selected) currentColors().accent else currentColors().background),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(icons[s.id] ?: StarIcons.alarm(), null, tint = if (selected) Color.White else currentColors().secondary)
                    }
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(s.name, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = currentColors().text)
                        Text(s.desc, fontSize = 13.sp, color = currentColors().secondary)
                    }
                    // While a sound plays, the speaker icon replaces the check mark, even on the
                    // selected row.
                    if (playing == s.id) {
                        Icon(VoiceIcons.volume(), null, Modifier.scale(pulse), tint = currentColors().accent)
                    } else if (selected) {
                        Icon(ListIcons.checkIcon(), null, tint = currentColors().accent)
                    }
                }
            }
            Text("Os sons tocam no alarme em tela cheia, nas notificações e no modo silencioso, usando o volume de alarme do celular.", Modifier.padding(8.dp), color = currentColors().secondary, fontSize = 13.sp)
        }
    }

    @Composable
    fun showIcon() {
        val context = LocalContext.current
        val variants = listOf(
            AppIconDef(R.drawable.brand_logo, "default", "H6 Azul", "IconDefault"),
            AppIconDef(R.drawable.brand_logo_dark, "dark", "Escuro", "IconDark"),
            AppIconDef(R.drawable.brand_logo_orange, "orange", "Laranja", "IconOrange"),
            AppIconDef(R.drawable.brand_logo_ocean, "ocean", "Oceano", "IconOcean"),
        )
        SettingsSection(subtitle = "O ícone novo aparece na tela inicial em alguns segundos.") { ThemeContentLambda(7, variants, context)(currentComposer, 0) }
    }

    /**
     * Dark-mode chooser on top, then a grid of theme cards, each with a header and a miniature
     * screen in that theme's colors.
     */
    @Composable
    fun ThemePicker() {
        val darkModes = listOf("automatico" to "Automático", "escuro" to "Escuro", "claro" to "Claro")
        SettingsSection { TagListContent(4, darkModes)(currentComposer, 0) }
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Themes are laid out two per row. With weight(1f) on each card, a lone last card from
            // an odd count spans the whole row.
            for (row in themes.chunked(2)) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    for (t in row) {
                        // Selection is read from the "theme" key, with "laranja" as default, and
                        // is written on tap through pressClickable.
                        val selected = Settings.getString("theme", "laranja") == t.id
                        // Preview colors are built for this theme with the current dark flag, so
                        // the miniature follows the active light or dark mode.
                        val preview = buildColorScheme(t.id, currentColors().dark)
                        Column(
                            Modifier.weight(1f).clip(RoundedCornerShape(18.dp))
                                .border(1.5.dp, if (selected) t.accent else currentColors().separator, RoundedCornerShape(18.dp))
                                .pressClickable(onClick = { Settings.putString("theme", t.id) })
                        ) {
                            // Only the selected card gets the accent-to-second gradient header
                            // with white text. The others use a flat surface brush with
                            // accent-colored text.
                            val brush = if (selected) {
                                Brush.linearGradient(listOf(t.accent, t.second.copy(alpha = 0.85f)))
                            } else {
                                Brush.linearGradient(listOf(currentColors().surface, currentColors().surface))
                            }
                            Row(Modifier.fillMaxWidth().background(brush).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    t.name,
                                    Modifier.weight(1f),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = if (selected) Color.White else t.accent,
                                )
                                if (selected) {
                                    Icon(ListIcons.checkIcon(), null, Modifier.size(18.dp), tint = Color.White)
                                }
                            }
                            // Miniature of the theme's screen
                            Row(Modifier.fillMaxWidth().background(preview.background).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                Box(Modifier.size(18.dp).clip(CircleShape).border(2.dp, t.accent, CircleShape))
                                Spacer(Modifier.width(8.dp))
                                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                    Box(Modifier.fillMaxWidth(0.9f).height(6.dp).clip(CircleShape).background(currentColors().secondary.copy(alpha = 0.4f)))
                                    Box(Modifier.fillMaxWidth(0.6f).height(6.dp).clip(CircleShape).background(currentColors().secondary.copy(alpha = 0.25f)))
                                }
                                Spacer(Modifier.width(8.dp))
                                Box(Modifier.size(24.dp).clip(CircleShape).background(t.accent), contentAlignment = Alignment.Center) {
                                    Icon(AddIcons.add(), null, Modifier.size(16.dp), tint = Color.White)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Orange-tinted warning row. The whole rounded area runs onClick.
     */
    @Composable
    fun PermissionRow(icon: ImageVector, title: String, text: String, onClick: () -> Unit) {
        // The padding before clip gives a 16 dp outer margin and the padding after it the inner
        // spacing, so only the tinted rounded area takes clicks.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(ColorPalette.Orange.copy(alpha = 0.12f))
            .clickable { onClick() }
            .padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = ColorPalette.Orange)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = currentColors().text)
                Text(text, fontSize = 13.sp, color = currentColors().secondary)
            }
        }
    }

    @Composable
    fun HighlightsSection() {
        // Each Triple is icon, title and text, destructured in that order by the loop below.
        val items = listOf(
            Triple(StarIcons.alarm(), "Alarme em tela cheia", "Seus lembretes tocam como despertador, com Concluir e Adiar 30 min, 1h, 3h ou 24h."),
            Triple(AppIcons.smart(), "Reconhecimento inteligente", "Digite “toda segunda às 9h me lembre 1h antes” e pronto."),
            Triple(StarIcons.folder(), "Modelos prontos", "Rotina matinal, finanças, estudos, igreja e mais."),
            Triple(MotionIcons.productivity(), "Produtividade", "Metas diárias, semanais e sequência com comemorações."),
            Triple(VoiceIcons.dictation(), "Ditado e atalhos", "Fale a tarefa — o H6LIST entende."),
        )
        Column(
            Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            for ((icon, title, text) in items) {
                Row(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(currentColors().surface).padding(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Box(
                        Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(ColorPalette.Orange.copy(alpha = 0.16f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(icon, null, tint = ColorPalette.Orange)
                    }
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = currentColors().text)
                        Text(text, fontSize = 14.sp, color = currentColors().secondary)
                    }
                }
            }
        }
    }

    // Formats minutes of the day as HH:MM
    fun formatMinutes(minutes: Int): String {
        // Splits the value with integer division and remainder. For example, 570 gives 570 / 60 =
        // 9 and 570 % 60 = 30, joined as twoDigits(9) + ":" + twoDigits(30). Values of 1440 or
        // more are not wrapped, so 1500 yields hour 25.
        return DateLabels.twoDigits(minutes / 60) + ":" + DateLabels.twoDigits(minutes % 60)
    }

    // The system settings pages the permission rows open; each needs a new task from a non-activity context.
    fun openAppSettings(context: Context) = openSettings(
        context, Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )

    /**
     * The notification page names the app through EXTRA_APP_PACKAGE instead of a package URI.
     */
    fun openNotificationSettings(context: Context) = openSettings(
        context,
        Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
    )

    /**
     * This page action exists from API 31. On older versions starting it throws, and openSettings
     * opens the app details page instead.
     */
    fun openExactAlarmSettings(context: Context) = openSettings(
        context, Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.fromParts("package", context.packageName, null))
    )

    /**
     * This page action exists from API 34. Older versions take the same fallback to the app
     * details page.
     */
    fun openFullScreenIntentSettings(context: Context) = openSettings(
        context, Intent(android.provider.Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.fromParts("package", context.packageName, null))
    )

    /**
     * Every open*Settings helper ends here with its own intent.
     */
    private fun openSettings(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // No such page on this version: fall back to the app's own settings page.
            context.startActivity(
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Any exception while starting the viewer, such as no app able to handle the URL, is caught
     * and ignored, so the tap then does nothing.
     */
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
        }
    }

    // Increments on every ON_RESUME; used as a key so permission states are read again
    @Composable
    fun rememberResumeCount(): Int {
        // Starts at 0 and is kept across recompositions by remember.
        val count = remember { mutableStateOf(0) }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner: a new owner gets a fresh observer, and the old one is
        // removed on dispose, so no observer outlives the composable.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    count.value = count.value + 1
                }
            }
            // addObserver brings a new observer up to the current state. If the screen is already
            // resumed, it gets ON_RESUME at once, so the count is 1 right after the first
            // composition.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // Reading value here subscribes the caller, so each increment recomposes it and changes
        // the key of every remember that uses the result.
        return count.value
    }
}
