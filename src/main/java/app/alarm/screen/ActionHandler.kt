/*
 * Bundles many small UI and alarm callbacks into a single function object whose `kind` picks the
 * branch to run. `primary` and `secondary` hold the values captured when the handler is built, and
 * `obj0` is the argument passed at call time. Each branch casts these three values to the types it
 * expects, so the caller must pair each `kind` with matching arguments or a ClassCastException
 * follows. Most branches return Unit. Kind 6 returns its dispose registration, and kind 15 returns
 * a new task.
 */
package app.alarm.screen

import android.view.HapticFeedbackConstants
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.alarm.RingingAlarm
import kotlinx.coroutines.Job
import app.lifecycle.LifecycleStateObserver
import app.model.Announcer
import app.model.DateUtils
import app.model.IconType
import app.model.Settings
import app.model.Subtask
import app.model.TaskItem
import app.model.TaskStore
import androidx.compose.runtime.State
import androidx.activity.result.ActivityResultLauncher
import app.screens.WaveBar
import app.settings.MappedSelector
import app.tasks.ui.EditSubtaskAction
import app.tasks.ui.VoiceInputController
import app.ui.AllListsChip
import app.ui.EmptySectionHint
import app.ui.ListChip
import app.calendar.ListRow
import app.ui.NewListChip
import app.ui.SectionContent
import app.ui.SectionHeader
import androidx.compose.ui.text.input.TextFieldValue
import br.com.zenteria.h6list.alarm.AlarmActivity

// One-argument callback; `kind` selects which action runs on the two captured values
class ActionHandler(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj0: Any?): Any? {
        // Kinds 0 to 15 each have their own branch, and every other value falls through to the
        // notes-editing branch at the end.
        return when (kind) {
            0 -> {
                val h = (primary as HandlerHolder).handler
                // Removes only this one pending Runnable from the holder's handler; other
                // callbacks queued on it stay posted.
                h.removeCallbacks(secondary as Runnable)
                Unit
            }
            1 -> {
                (primary as Job).cancel(null)
                Unit
            }
            2 -> {
                // At call time the argument is the snooze target as epoch milliseconds.
                val triggerAt = obj0 as Long
                val activity = primary as AlarmActivity
                val alarm = secondary as RingingAlarm
                // Integer division truncates, so 330000 ms ahead gives 5 minutes, and 30000 ms
                // gives 0, which is raised to 1. A time already in the past also yields 1, so the
                // activity is always asked for at least one minute.
                val remainMin = ((triggerAt - System.currentTimeMillis()) / 60_000L).toInt().coerceAtLeast(1)
                activity.snooze(alarm.taskId, remainMin)
                Unit
            }
            3 -> {
                val scope = obj0 as DrawScope
                // Reads the animated state's current value, so this draw pass follows the running
                // animation.
                val pulse = ((primary as State<*>).value as Number).toFloat()
                for (bar in secondary as List<WaveBar>) {
                    val delay = bar.delay
                    val height = bar.height
                    // Each bar starts moving only once the pulse passes its own delay and then
                    // covers the rest of the range. For example, pulse 0.5 with delay 0.2 gives
                    // 0.3 / 0.8 = 0.375, and the result is clamped to 0..1.
                    val progress = ((pulse - delay) / (1f - delay)).coerceIn(0f, 1f)
                    // Horizontal drift grows linearly with progress and is scaled by density, so
                    // it is measured in dp rather than pixels.
                    val x = scope.size.width * bar.xFraction + scope.density * (bar.drift * progress)
                    // falls from above the top edge to below the bottom edge
                    val y = (scope.size.height + 80f) * (progress * progress) + -40f
                    // Rotation is about the bar's own anchor point, and the angle grows with
                    // progress, so bars spin more as they fall.
                    scope.rotate(bar.spin * progress, Offset(x, y)) {
                        val width = bar.width
                        // The anchor point sits at the rectangle's bottom-right area because
                        // topLeft subtracts both the width and the height. The drawn size is then
                        // stretched by density.
                        drawRoundRect(
                            color = bar.color,
                            topLeft = Offset(x - width, y - height),
                            size = Size(2 * width * density / 2.5f + width, density * height / 1.5f),
                            cornerRadius = CornerRadius(4f, 4f),
                        )
                    }
                }
                Unit
            }
            4 -> {
                (primary as MutableFloatState).floatValue = 0f
                (secondary as MutableFloatState).floatValue = 0f
                Unit
            }
            5 -> {
                // Emits the list items in a fixed order: a header, then an optional empty hint,
                // then the content.
                val section = obj0 as LazyListScope
                section.item { SectionHeader() }
                val loading = primary as ArrayList<*>
                // The hint is added only when the captured list is empty at the moment the section
                // is built.
                val showEmpty = loading.isEmpty()
                val state = secondary as MutableState<*>
                if (showEmpty) {
                    section.item { EmptySectionHint(state) }
                }
                section.item { SectionContent(loading, state) }
                Unit
            }
            6 -> {
                val effect = obj0 as DisposableEffectScope
                // Registers an observer when the effect enters composition. The same instance is
                // removed in onDispose, so observers do not pile up when the effect restarts.
                val observer = LifecycleStateObserver(secondary as MutableState<*>, 1)
                val owner = primary as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The value returned by onDispose is the result of this branch, which is the
                // disposal handle the effect expects.
                effect.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
            7 -> {
                val enabled = obj0 as Boolean
                // Turning the option on while the captured permission flag is false asks for
                // READ_CALENDAR instead of saving. Turning it off, or turning it on with the flag
                // true, stores the choice directly.
                if (enabled && (!(secondary as MutableState<Boolean>).value)) {
                    (primary as ActivityResultLauncher<String>).launch("android.permission.READ_CALENDAR")
                    Unit
                } else {
                    Settings.putBoolean("showCalendarEvents", enabled)
                    Unit
                }
            }
            8 -> {
                val section = obj0 as LazyListScope
                val flat = primary as List<Any>
                val selected = secondary as String
                // The fixed keys "all" and "new" frame the per-entry chips, whose keys come from
                // the mapped selector.
                section.item(key = "all") { AllListsChip(flat, selected) }
                section.items(flat, key = MappedSelector(9) as (Any) -> Any) { entry -> ListChip(entry, selected) }
                section.item(key = "new") { NewListChip() }
                Unit
            }
            9 -> {
                val time = obj0 as Long
                // A null here means no day is currently selected.
                val selected = secondary as Long?
                val same = selected != null && DateUtils.isSameDay(selected, time)
                (primary as (Long?) -> Any?).invoke(if (same) null else time)
                // Works as a toggle. Tapping the already selected day passes null to clear the
                // selection, and any other day passes its time to select it.
                Unit
            }
            10 -> {
                val time = obj0 as Long
                val view = primary as View
                // Haptic feedback is given only when the global setting allows it. The callback
                // runs either way.
                if (Settings.haptics) {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
                (secondary as (Long) -> Any?).invoke(time)
                Unit
            }
            11 -> {
                val y = obj0 as Int
                val view = primary as View
                if (Settings.haptics) {
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
                val month = secondary as MutableLongState
                // Moves the stored month to the chosen year and then snaps it to that month's
                // first day.
                month.longValue = DateUtils.firstDayOfMonth(DateUtils.withYear(y, month.longValue))
                Unit
            }
            12 -> {
                val enabled = obj0 as Boolean
                val context = primary as Context
                // Unlike kind 7, this checks the live permission status through the context rather
                // than a captured flag.
                if (enabled && ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
                    (secondary as ActivityResultLauncher<String>).launch("android.permission.READ_CALENDAR")
                    Unit
                } else {
                    Settings.putBoolean("showCalendarEvents", enabled)
                    Unit
                }
            }
            13 -> {
                val section = obj0 as LazyListScope
                val probes = primary as List<Any>
                val status = secondary as MutableLongState
                section.items(probes, key = MappedSelector(25) as (Any) -> Any) { probe -> ListRow(probe, status) }
                Unit
            }
            14 -> {
                val hasPermission = obj0 as Boolean
                // A granted permission starts voice input seeded with the current field text. A
                // denial only shows an announcement.
                if (hasPermission) {
                    val state = (secondary as MutableState<TextFieldValue>).value
                    (primary as VoiceInputController).start(state.annotatedString.text)
                } else {
                    Announcer.announce("Permita microfone e reconhecimento de fala nos Ajustes.", IconType.MIC, null, null)
                }
                Unit
            }
            15 -> {
                val task = obj0 as TaskItem
                val subtasks = task.subtasks
                // Replaces the title only on the subtask whose id matches the edit action. All
                // others are kept as they are, and their order is unchanged.
                val updated = subtasks.map { subtask0: Subtask ->
                    if (subtask0.id == (primary as EditSubtaskAction).id) {
                        subtask0.copy(title = secondary as String)
                    } else {
                        subtask0
                    }
                }
                // Returns a modified copy and leaves the passed task untouched. The caller decides
                // what to do with the result.
                task.copy(subtasks = updated)
            }
            else -> {
                val newValue = obj0 as String
                // Newlines become spaces, so pasted multi-line text is kept on a single line.
                val flat = newValue.replace("\n", " ")
                (secondary as MutableState<String>).value = flat
                // The field state always receives the flattened text. The store is updated only
                // for non-blank text, and with trimmed notes, so clearing the field does not erase
                // the saved notes.
                if (!flat.isBlank()) {
                    val id = primary as String
                    // If no task has the captured id, nothing is written.
                    TaskStore.findTask(id)?.let { task ->
                        TaskStore.updateTaskInternal(task.copy(notes = flat.trim()))
                    }
                }
                Unit
            }
        }
    }
}
