package app.pin

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.alarm.FireEvent
import app.model.DateLabels
import app.model.SyncManager
import app.model.TaskItem
import app.model.TaskStore
import app.settings.LoadFriendsCoroutine
import app.settings.updateProfile
import br.com.zenteria.h6list.App
import br.com.zenteria.h6list.MainActivity
import br.com.zenteria.h6list.R
import br.com.zenteria.h6list.widget.TodayWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home-screen widget "Hoje e Próximo alarme" (today's open tasks and the next alarm), the
 * launcher shortcuts of the app icon, and a few friends/profile helpers and composables.
 */
object WidgetShortcutUtils {

    /** The running launcher-shortcut update; callers cancel it before starting the next one. */
    @JvmField
    var refreshJob: Job? = null

    /** The running widget refresh / app-state rebuild; callers cancel it before starting the next one. */
    @JvmField
    var appScope: Job? = null

    /** How many of today's tasks the widget lists. */
    private const val WIDGET_ROWS = 5

    // ---------------------------------------------------------------- launcher shortcuts

    /**
     * Publishes the app-icon shortcuts: "Nova tarefa", "Ditar tarefa", "Hoje" and "Em breve", each an
     * h6list: link that MainActivity hands to the deep-link router.
     */
    suspend fun updateShortcuts() {
        val context = App.appContext ?: return
        val shortcuts = listOf(
            shortcut(context, "new_task", "Nova tarefa", "Digite do seu jeito", "h6list://nova"),
            shortcut(context, "dictate_task", "Ditar tarefa", "Fale e o H6LIST anota", "h6list://ditar"),
            shortcut(context, "today", "Hoje", "Veja o que tem para hoje", "h6list://hoje"),
            shortcut(context, "upcoming", "Em breve", "Planeje os próximos dias", "h6list://upcoming"),
        )
        withContext(Dispatchers.IO) {
            // The launcher caps the number per activity; the first ones are kept.
            val max = ShortcutManagerCompat.getMaxShortcutCountPerActivity(context).coerceAtLeast(1)
            ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts.take(max))
        }
    }

    private fun shortcut(context: Context, id: String, label: String, longLabel: String, uri: String): ShortcutInfoCompat =
        ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setLongLabel(longLabel)
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_h6))
            .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri), context, MainActivity::class.java))
            .build()

    // ---------------------------------------------------------------- widget

    /** Today's open tasks as the widget lists them: overdue ones first, then those due today. */
    private fun todayTasks(): List<TaskItem> =
        TaskStore.sortTasks(TaskStore.overdue()) + TaskStore.tasksForDay(0, System.currentTimeMillis(), false)

    /**
     * The next task alarm not yet fired, from the same 8-day window the alarm scheduler uses; null
     * when signed out or read-only (no alarm is scheduled then).
     */
    private fun nextAlarm(context: Context): FireEvent? {
        if (AppHelpers.token == null || TaskStore.readOnly) return null
        val now = System.currentTimeMillis()
        val fired = context.getSharedPreferences("h6list_fired", Context.MODE_PRIVATE)
        return UiUtils.buildReminders(now, now + 8L * 86_400_000L).firstOrNull { e ->
            // "sum" events are the morning/evening summaries, not task alarms.
            e.taskId != "sum" && !fired.contains(e.key())
        }
    }

    /** "Próximo alarme: Hoje 09:00 · Pagar internet", or "Nenhum alarme". */
    private fun alarmLabel(event: FireEvent?): String {
        event ?: return "Nenhum alarme"
        val title = TaskStore.findTask(event.taskId)?.title ?: event.title
        return "Próximo alarme: ${DateLabels.formatDateWithTime(event.at, true)} · $title"
    }

    private fun timeLabel(task: TaskItem): String {
        val due = task.due ?: return ""
        return when {
            task.isOverdueDay() -> DateLabels.formatRelativeDay(due)
            task.hasTime -> DateLabels.formatTime(due)
            else -> ""
        }
    }

    private fun TaskItem.isOverdueDay(): Boolean {
        val due = due ?: return false
        return app.model.DateUtils.startOfDay(due) < app.model.DateUtils.startOfDay(System.currentTimeMillis())
    }

    /** Redraws every placed "Hoje e Próximo alarme" widget with today's tasks and the next alarm. */
    suspend fun refreshAllWidgets() {
        val context = App.appContext ?: return
        val manager = AppWidgetManager.getInstance(context) ?: return
        val ids = manager.getAppWidgetIds(ComponentName(context, TodayWidgetProvider::class.java))
        if (ids.isEmpty()) return
        val views = buildWidgetViews(context)
        withContext(Dispatchers.IO) {
            manager.updateAppWidget(ids, views)
        }
    }

    private fun buildWidgetViews(context: Context): RemoteViews {
        val tasks = todayTasks()
        val views = RemoteViews(context.packageName, R.layout.widget_today)
        views.setTextViewText(R.id.widget_title, if (tasks.isEmpty()) "Hoje" else "Hoje · ${tasks.size}")
        views.removeAllViews(R.id.widget_tasks)
        for (task in tasks.take(WIDGET_ROWS)) {
            val row = RemoteViews(context.packageName, R.layout.widget_task_row)
            row.setTextViewText(R.id.widget_task_title, task.title)
            row.setTextViewText(R.id.widget_task_time, timeLabel(task))
            // The circle completes the task through the notification action receiver.
            row.setOnClickPendingIntent(
                R.id.widget_task_done,
                TaskUi.actionPendingIntent(context, "br.com.zenteria.h6list.DONE", task.id, 0),
            )
            views.addView(R.id.widget_tasks, row)
        }
        // The line under the list says the day is clear, or how many tasks did not fit.
        val hidden = tasks.size - WIDGET_ROWS
        when {
            tasks.isEmpty() -> {
                views.setTextViewText(R.id.widget_empty, "Nenhuma tarefa para hoje")
                views.setViewVisibility(R.id.widget_empty, View.VISIBLE)
            }
            hidden > 0 -> {
                views.setTextViewText(R.id.widget_empty, "+ $hidden ${if (hidden == 1) "tarefa" else "tarefas"}")
                views.setViewVisibility(R.id.widget_empty, View.VISIBLE)
            }
            else -> views.setViewVisibility(R.id.widget_empty, View.GONE)
        }
        views.setTextViewText(R.id.widget_alarm, alarmLabel(nextAlarm(context)))
        // Tapping the widget anywhere else opens today.
        val open = android.app.PendingIntent.getActivity(
            context,
            0,
            Intent(Intent.ACTION_VIEW, Uri.parse("h6list://hoje"), context, MainActivity::class.java),
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.widget_root, open)
        return views
    }

    // ---------------------------------------------------------------- friends and profile

    /**
     * Reloads the friends screen's lists (friends, received and sent invites) on [scope]; with
     * [syncTasks] (a friendship began or ended) the tasks are synced too, since shared folders and
     * people change with it.
     */
    @JvmStatic
    fun launchInitialLoads(
        scope: CoroutineScope,
        friends: MutableState<*>,
        incoming: MutableState<*>,
        outgoing: MutableState<*>,
        loading: MutableState<*>,
        syncTasks: Boolean,
    ) {
        // The screen's states hold what the load writes into them.
        val load = LoadFriendsCoroutine(friends.cast(), incoming.cast(), outgoing.cast(), loading.cast())
        scope.launch { load() }
        if (syncTasks) SyncManager.startSync(0L)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableState<*>.cast(): MutableState<T> = this as MutableState<T>

    /**
     * Sends the edited profile (name, WhatsApp, e-mail): shows the progress and clears the earlier
     * error before the request starts.
     */
    @JvmStatic
    fun submitSearch(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        name: MutableState<String>,
        whatsapp: MutableState<String>,
        email: MutableState<String>,
    ) {
        loading.value = true
        error.value = null
        scope.launch { updateProfile(name, whatsapp, email, error, loading) }
    }

    // ---------------------------------------------------------------- composables

    /**
     * A list section's title with its count, e.g. "Meus amigos · 2". Compiled form: callers pass
     * the composer and the changed flags.
     */
    @JvmStatic
    fun SectionTitle(text: String, count: Int, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1218427581)
        var dirty = changed
        if ((changed and 6) == 0) dirty = dirty or (if (c.changed(text)) 4 else 2)
        if ((changed and 48) == 0) dirty = dirty or (if (c.changed(count)) 32 else 16)
        if ((dirty and 19) == 18 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val color = adapters.Material3.colorScheme(c).onSurfaceVariant
            adapters.Material3.Text(
                "$text · $count",
                Modifier.padding(start = 24.dp, end = 24.dp, top = 20.dp, bottom = 8.dp),
                color.value.toLong(),
                adapters.UiUnits.sp(13),
                FontWeight.SemiBold,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c, 0, 0, 131024,
            )
        }
        c.endRestartGroup()?.updateScope { next, _ ->
            SectionTitle(text, count, next, adapters.Runtime.updateChangedFlags(changed or 1))
        }
    }

    /** A clickable row with an icon and a label in [color]; dimmed and inert when not [enabled]. */
    @JvmStatic
    @JvmName("ActionRow")
    @Composable
    fun ActionRow(label: String, icon: ImageVector, color: Color, enabled: Boolean = true, onClick: () -> Unit) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onClick)
                .alpha(if (enabled) 1f else 0.4f)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(21.dp), tint = color)
            Spacer(Modifier.width(14.dp))
            Text(label, color = color, fontSize = 16.sp)
        }
    }

    /** A small card: icon, a value or title, and a caption under it. */
    @JvmStatic
    @Composable
    fun StatCard(icon: ImageVector, title: String, text: String) {
        val colors = MaterialTheme.colorScheme
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors.surfaceVariant, RoundedCornerShape(14.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Icon(icon, null, Modifier.size(22.dp), tint = colors.primary)
            Text(title, color = colors.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(text, color = colors.onSurfaceVariant, fontSize = 13.sp)
        }
    }

    /** What the home-screen widget shows, drawn in the app: today's open tasks and the next alarm. */
    @JvmStatic
    @Composable
    fun WidgetContent() {
        val context = LocalContext.current
        // Reading the store's version redraws it after every task change.
        TaskStore.version.collectAsState().value
        val tasks = todayTasks()
        val colors = MaterialTheme.colorScheme
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors.surface, RoundedCornerShape(18.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                if (tasks.isEmpty()) "Hoje" else "Hoje · ${tasks.size}",
                color = colors.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            if (tasks.isEmpty()) {
                Text("Nenhuma tarefa para hoje", color = colors.onSurfaceVariant, fontSize = 13.sp)
            }
            for (task in tasks.take(WIDGET_ROWS)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "○",
                        // Completes it the way the home-screen widget does.
                        Modifier.width(28.dp).clickable {
                            TaskUi.actionPendingIntent(context, "br.com.zenteria.h6list.DONE", task.id, 0).send()
                        },
                        color = colors.primary,
                        fontSize = 16.sp,
                    )
                    Text(
                        task.title,
                        Modifier.weight(1f),
                        color = colors.onSurface,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(timeLabel(task), color = colors.onSurfaceVariant, fontSize = 12.sp)
                }
            }
            val hidden = tasks.size - WIDGET_ROWS
            if (hidden > 0) {
                Text("+ $hidden ${if (hidden == 1) "tarefa" else "tarefas"}", color = colors.onSurfaceVariant, fontSize = 13.sp)
            }
            Text(alarmLabel(nextAlarm(context)), color = colors.primary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
