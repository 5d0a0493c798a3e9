/*
 * Click handlers in one class: the constructor stores a kind code and up to two captured values,
 * and invoke switches on kind, casts first and second back to the types that kind expects and acts
 * on them. Branches reach the task store, navigation, announcements, haptics, the clipboard and
 * coroutine jobs of this package. The values are untyped, so each call site must pair a kind with
 * values of the matching types.
 */
package app.alarm

import android.view.HapticFeedbackConstants
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import br.com.zenteria.h6list.alarm.AlarmActivity
import app.model.Subtask
import app.model.Settings
import data.Label
import app.model.IconType
import app.model.Announcer
import app.model.ParserOptions
import app.model.Project
import app.model.ToastMessage
import app.model.TaskStore
import app.model.TaskItem
import app.model.ReminderParser
import app.model.DateUtils
import app.tasks.ui.commitSchedule
import app.tasks.ui.SubtaskUpdater
import app.tasks.ui.DeadlineDateSetter
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.HelpScreens
import app.settings.FriendEntry
import screens.OptionItem
import app.settings.TemplateDef
import app.settings.AvatarColorUpdate
import adapters.Calendars
import app.screens.HomeNavigator
import app.screens.Schedule
import app.screens.Deadline
import util.Counters
import util.DatePickers
import work.LoadingJob

/** Click callbacks chosen by [kind]; the captured values are kept in [first] and [second]. */
class ClickDispatcher(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {

    /**
     * Builds kind 19, with editor as first and onDone as second, the shapes that branch casts them
     * back to.
     */
    constructor(
        editor: Schedule,
        onDone: () -> Unit,
        firstState: MutableState<*>?,
        secondState: MutableState<*>?,
        thirdState: MutableState<*>?
    ) : this(19, editor, onDone)

    /**
     * A kind whose captured values have other types throws ClassCastException at click time; kinds
     * outside 0 to 19 fall to the subtask update.
     */
    override fun invoke() {
        when (kind) {
            0 -> (first as AlarmActivity).dismissNotification((second as RingingAlarm).taskId)
            // Launches the spring back to 0 in the given scope, so the click returns without
            // waiting for the animation.
            1 -> (first as CoroutineScope).launch(block = ResetSpring(second as Animatable<Float, AnimationVector1D>))
            // Haptic feedback only when Settings.haptics is on; the callback runs either way.
            2 -> { if (Settings.haptics) (first as View).performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP); (second as () -> Unit)() }
            // onAction may be null, and then only the visibility state is cleared.
            3 -> { (first as ToastMessage).onAction?.invoke(); (second as MutableState<Boolean>).value = false }
            4 -> { if (Settings.haptics) (first as View).performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK); (second as MutableState<Boolean>).value = true }
            5 -> { if (Settings.haptics) (first as View).performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP); HomeNavigator.openItem((second as TaskItem).id) }
            // Clears the three-state flag to null and lowers the counter by one, e.g. 3 becomes 2.
            6 -> { (first as MutableState<Boolean?>).value = null; val s = second as MutableIntState; Counters.updateCounter(s, s.intValue - 1) }
            7 -> {
                // Cria a pasta com suas tarefas e, depois do callback, abre a pasta criada.
                val p = first as TemplateDef
                // Order is the current epoch time in seconds; a null result skips adding tasks and
                // opening the folder, but the callback still runs.
                val np = TaskStore.addProject(Project(p.name, color = p.color, emoji = p.emoji, order = System.currentTimeMillis() / 1000.0))
                if (np != null) {
                    // The parser gets the names of the active projects, so template lines can
                    // refer to them.
                    val ptI = TaskStore.activeProjects(); val ctx = TaskStore.parserContext(emptySet()).copy(projects = ptI.map { it.name })
                    p.lines.forEachIndexed { i, text ->
                        val parsed = ReminderParser.parse(text, ctx)
                        // The raw line is the title when parsing leaves it empty, priority
                        // defaults to 4, and order is seconds plus index, so tasks keep the
                        // template's line order.
                        TaskStore.addTask(TaskItem(title = parsed.title.ifEmpty { text }, projectId = np.id, labels = parsed.labels, priority = parsed.priority ?: 4, due = parsed.due, hasTime = parsed.hasTime, recurrence = parsed.recurrence, reminders = parsed.reminders, order = System.currentTimeMillis() / 1000.0 + i))
                    }
                    Announcer.announce("Pasta \u201c" + p.name + "\u201d criada", IconType.FOLDER, null, null)
                }
                (second as () -> Unit)()
                if (np != null) HomeNavigator.openFolder(np.id)
            }
            8 -> (second as MutableState<String>).value = (first as OptionItem).key
            // e.g. label id 7 gives "remove:7".
            9 -> (second as MutableState<String?>).value = "remove:" + (first as Label).id
            // Closes the sheet, then searches for the person's id with a trailing space, e.g. "@42
            // ".
            10 -> { (second as MutableState<Boolean>).value = false; HomeNavigator.search("@${(first as FriendEntry).person.id} ") }
            11 -> (first as CoroutineScope).launch(block = AvatarColorUpdate(second as String))
            12 -> HelpScreens.openUrl(first as Context, "https://wa.me/" + (second as String))
            13 -> {
                // Pré-visualização do alarme com a primeira tarefa da visão "smart".
                val task = TaskStore.applyFilters("smart", TaskStore.activeTasks()).firstOrNull()
                if (task == null) Announcer.announce("Crie uma tarefa para pré-visualizar.", IconType.INFO, null, null)
                else {
                    val title = task.title; val tid = task.id
                    // The alarm is registered before the activity starts, and the intent carries
                    // the same task id with ringing set to false.
                    AlarmStore.setDueAlarm(tid, title, false)
                    (first as () -> Unit)()
                    (second as Context).startActivity(Intent(second as Context, AlarmActivity::class.java).putExtra("taskId", tid).putExtra("ringing", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            14 -> (first as (Project) -> Unit)(second as Project)
            // Loading is set to true before the launch, so the UI shows it at once; LoadingJob
            // gets the same state.
            15 -> { val loading = second as MutableState<Boolean>; loading.value = true; (first as CoroutineScope).launch(block = LoadingJob(loading)) }
            16 -> {
                // Cola o texto da área de transferência no campo.
                (first as Context).let { ctx ->
                    val cb = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Null when the clip is absent or has no items; coerceToText also turns
                    // non-text items into text.
                    val text = cb.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(ctx)?.toString()
                    val q = second as MutableState<String>
                    // Blank clipboard text is ignored; an empty field is replaced, otherwise the
                    // text goes on a new line, e.g. "a  " and "b" give "a\nb".
                    if (!text.isNullOrBlank()) q.value = if (q.value.isBlank()) text else q.value.trimEnd() + "\n" + text
                }
            }
            // Clears the deadline through onChange(null), then runs the callback.
            17 -> { (first as Deadline).onChange.invoke(null); (second as () -> Unit)() }
            // The picker starts at the state's value; the third argument is today's local
            // midnight, from a pt-BR calendar set to the app's first day of week.
            18 -> { val sc = second as MutableLongState; DatePickers.show(first as Context, sc.value, Calendars.forLocale(System.currentTimeMillis(), "pt", "BR").apply { firstDayOfWeek = DateUtils.firstDayOfWeek; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis, DeadlineDateSetter(sc, 2)) }
            19 -> commitSchedule(first as Schedule, second as () -> Unit, null, false, null)
            else -> { TaskStore.updateTask(first as String, SubtaskUpdater(second as Subtask, 0)) }
        }
    }
}
