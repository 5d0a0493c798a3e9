/*
 * Bundles many small single-argument callbacks into one callable class, where the constructor's id
 * picks the branch that invoke runs. The branches return a random number, test for null, cast
 * values, react to a changed setting key, format strings, build Compose enter/exit transitions,
 * fill lazy lists, or write one setting. Each branch casts arg to the type it expects, so an
 * argument of the wrong type throws. Branches that only have side effects return Unit. Any id with
 * no branch of its own falls through to else, which writes lockEnabled.
 */
package functions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import app.alarm.restartWork
import app.AppInitializer
import app.model.DateLabels
import app.model.Settings
import app.model.TaskItem
import app.onboarding.SignResolver
import app.screens.ScaledIntFunction
import app.settings.LockDialogLambdas
import app.settings.routineTemplates
import app.pin.WidgetShortcutUtils
import app.sync.RefreshBlock
import br.com.zenteria.h6list.App
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Single-argument callbacks merged into one class; [id] selects the behaviour. */
class DispatchFunction(@JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // nextInt(2147418112) gives 0..2147418111, and adding 65536 shifts that to
            // 65536..2147483647, so the top of the range is exactly Int.MAX_VALUE and the sum
            // cannot overflow.
            0 -> Random.nextInt(2147418112) + 65536
            1 -> arg == null
            // The cast to Element throws on any other type, while the safe cast to Job gives null
            // for elements that are not jobs.
            2 -> (arg as CoroutineContext.Element) as? Job
            3 -> {
                val key = arg as String
                // Only keys listed in settingKeys call restartWork; other keys go straight to the
                // theme/weekStart check.
                if (key in Settings.settingKeys) {
                    restartWork()
                }
                // These two keys also reset the initializer and replace the refresh job, after
                // restartWork has already run for them.
                if (key == "theme" || key == "weekStart") {
                    try {
                        AppInitializer.reset()
                    } catch (e: Exception) {
                        // If reset throws, the branch returns early, so the old refresh job is
                        // neither cancelled nor replaced.
                        return kotlin.Unit
                    }
                    // Cancelling before launching keeps a single refresh job in appScope; the safe
                    // call covers the case where no job was stored yet.
                    WidgetShortcutUtils.appScope?.cancel(null)
                    WidgetShortcutUtils.appScope = App.scope.launch(block = RefreshBlock(2, null))
                }
                kotlin.Unit
            }
            4 -> "• ${(arg as TaskItem).title}"
            // Formats as two lowercase hex digits: 10 becomes "0a", and a negative byte such as -1
            // is treated as unsigned and becomes "ff".
            5 -> "%02x".format((arg as Byte).toByte())
            6 -> {
                // Fades in over 200 ms while the old content fades out over 150 ms.
                val i = tween<Float>(200)
                val f = fadeOut(tween(150))
                fadeIn(i) togetherWith f
            }
            // Same 180/120 ms fade pairing as branch 28.
            7 -> {
                val i = tween<Float>(180)
                val f = fadeOut(tween(120))
                fadeIn(i) togetherWith f
            }
            8 -> arg as Int
            9 -> {
                val t = arg as AnimatedContentTransitionScope<*>
                // Slide forward when the new state is larger, backward otherwise
                val d = if ((t.targetState as Number).toLong() > (t.initialState as Number).toLong()) 1 else -1
                // Both states must be Numbers or the casts throw; equal states give d = -1 and so
                // count as backward, e.g. 5→2 or 3→3. The slide lasts 320 ms in and 260 ms out,
                // with fades of 220 ms and 160 ms.
                val inTween = tween<IntOffset>(320)
                val slideIn = slideInHorizontally(inTween, ScaledIntFunction(d, 0) as (Int) -> Int).plus(fadeIn(tween(220)))
                val slideOut = slideOutHorizontally(tween(260), ScaledIntFunction(d, 1) as (Int) -> Int).plus(fadeOut(tween(160)))
                slideIn togetherWith slideOut
            }
            // Returns a copy with projectId cleared and leaves the original item unchanged.
            10 -> (arg as TaskItem).copy(projectId = null)
            11 -> {
                val t = arg as AnimatedContentTransitionScope<*>
                // Branches 11 and 12 differ only in SignResolver's second argument and in the
                // fade-out length, 120 ms against 150 ms; both use a spring with damping ratio
                // 0.85.
                val i = spring<IntOffset>(0.85f)
                val f = SignResolver(t, 0) as (Int) -> Int
                val ei = slideInVertically(i, f)
                val fi = fadeIn()
                ei.plus(fi) togetherWith fadeOut(tween(120))
            }
            12 -> {
                val t = arg as AnimatedContentTransitionScope<*>
                val i = spring<IntOffset>(0.85f)
                val f = SignResolver(t, 1) as (Int) -> Int
                val ei = slideInVertically(i, f)
                val fi = fadeIn()
                ei.plus(fi) togetherWith fadeOut(tween(150))
            }
            // Branches 13 and 14 both return the task's id.
            13 -> (arg as TaskItem).id
            14 -> (arg as TaskItem).id
            15 -> {
                val b = arg as LazyListScope
                // Adds one leading item, then one item per routine template; if the template list
                // is empty, only the leading item appears.
                b.item(content = LockDialogLambdas.dialogButtonLambda as @Composable LazyItemScope.() -> Unit)
                b.items(count = routineTemplates.size, itemContent = LockDialogLambdas.dialogFooterLambda as @Composable LazyItemScope.(Int) -> Unit)
                kotlin.Unit
            }
            16 -> {
                val b = arg as LazyListScope
                // The order of these item calls sets the display order: title, body, confirm,
                // dismiss.
                b.item(content = LockDialogLambdas.dialogTitleLambda as @Composable LazyItemScope.() -> Unit)
                b.item(content = LockDialogLambdas.dialogBodyLambda as @Composable LazyItemScope.() -> Unit)
                b.item(content = LockDialogLambdas.dialogConfirmLambda as @Composable LazyItemScope.() -> Unit)
                b.item(content = LockDialogLambdas.dialogDismissLambda as @Composable LazyItemScope.() -> Unit)
                kotlin.Unit
            }
            // Clamping keeps the index in 1..7, e.g. 0 becomes 1 and 9 becomes 7; index 0 of
            // shortWeekdayNames is never read.
            17 -> DateLabels.shortWeekdayNames[(arg as Int).coerceIn(1, 7)]
            18 -> {
                // Branches 18 to 26 each store the callback argument under one fixed key; 23 and
                // 24 take an Int, the others a Boolean.
                Settings.putBoolean("resetSubtasks", arg as Boolean)
                kotlin.Unit
            }
            19 -> {
                Settings.putBoolean("celebrateGoals", arg as Boolean)
                kotlin.Unit
            }
            20 -> {
                Settings.putBoolean("vacationMode", arg as Boolean)
                kotlin.Unit
            }
            21 -> {
                Settings.putBoolean("completeSound", arg as Boolean)
                kotlin.Unit
            }
            22 -> {
                Settings.putBoolean("haptics", arg as Boolean)
                kotlin.Unit
            }
            23 -> {
                Settings.putInt("dailyGoal", arg as Int)
                kotlin.Unit
            }
            24 -> {
                Settings.putInt("weeklyGoal", arg as Int)
                kotlin.Unit
            }
            25 -> {
                Settings.putBoolean("showChipLabels", arg as Boolean)
                kotlin.Unit
            }
            26 -> {
                Settings.putBoolean("smartDetect", arg as Boolean)
                kotlin.Unit
            }
            // Prefixes a slash, e.g. "home" becomes "/home".
            27 -> "/${arg as String}"
            28 -> {
                val i = tween<Float>(180)
                val f = fadeOut(tween(120))
                fadeIn(i) togetherWith f
            }
            else -> {
                // Reached for every id outside 0..28, including negative ids.
                Settings.putBoolean("lockEnabled", arg as Boolean)
                kotlin.Unit
            }
        }
    }
}
