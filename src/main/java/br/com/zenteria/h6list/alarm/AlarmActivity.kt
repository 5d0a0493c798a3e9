/*
 * Shows a full-screen alarm for one task over the lock screen, with a live clock, animated bell,
 * slide-to-dismiss track and snooze buttons. Incoming intents pass through startRingingFromIntent
 * into AlarmState, and AlarmScreen redraws from AlarmState's current alarm and queue and from
 * TaskRepository's version counter. Every dismissal path (close button, back, slide, "Apenas
 * fechar", a missing task) goes through dismissNotification; the snooze buttons go through snooze.
 * When AlarmState has no current alarm, the screen finishes the activity.
 */
package br.com.zenteria.h6list.alarm

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import adapters.PlaceholderIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import br.com.zenteria.h6list.App
import app.alarm.AlarmSounds
import app.alarm.AlarmStore
import app.model.SyncManager
import app.model.TaskStore
import app.model.DateLabels
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.screens.ColorPalette
import ui.Emoji
import ui.weekdaysText
import kotlin.math.roundToInt

class AlarmActivity : ComponentActivity() {

    /**
     * Hooks the activity up, lets it wake and show over the keyguard, and registers the launching
     * intent before any UI is composed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        App.attach(this)

        // setShowWhenLocked and setTurnScreenOn exist only from API 27. Older releases get the
        // same effect from the window flags in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // Keeps the display on for as long as the alarm is visible, whatever the API level.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // This runs before setContent, so AlarmState already holds this intent's alarm when
        // AlarmScreen first composes. Otherwise the first frame could see no current alarm and
        // finish the activity.
        startRingingFromIntent(intent)

        setContent {
            AlarmScreen()
        }
    }

    /**
     * Recomposes whenever the current alarm, the queue or the repository version changes. When
     * there is no alarm, or its task cannot be found, it draws a plain backdrop and returns early
     * instead of the alarm UI.
     */
    @Composable
    fun AlarmScreen() {
        val alarm by AlarmStore.currentAlarm.collectAsState()
        val queue by AlarmStore.alarmQueue.collectAsState()
        val version by TaskStore.version.collectAsState()

        val current = alarm
        // Keyed on the null check itself, so finish() runs once when the alarm turns null and not
        // on every recomposition. The solid Box below fills the frames drawn before the activity
        // closes.
        LaunchedEffect(current == null) {
            if (current == null) finish()
        }
        if (current == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF050A1A))
            )
            return
        }

        // Reading the repository version makes the lookup run again whenever the tasks change.
        val task = version.let { TaskStore.findTask(current.taskId) }
        // If the task disappears, for example when it is deleted elsewhere, the alarm is dismissed
        // instead of staying on screen with nothing to show. Including taskId in the key re-arms
        // the check when a different alarm takes over.
        LaunchedEffect(current.taskId, task == null) {
            if (task == null) dismissNotification(current.taskId)
        }
        // Back does not just close the screen. It dismisses the alarm through the same path as the
        // close button, so the notification and sound stop as well.
        BackHandler {
            dismissNotification(current.taskId)
        }
        if (task == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF050A1A))
            )
            return
        }

        val view = LocalView.current
        val ringing = current.ringing
        val infinite = rememberInfiniteTransition(label = "alarm")
        // Swings between -40 and 40 and reverses every 1100 ms. Added to 40 further down, it moves
        // the first aurora blob between 0 and 80 dp from the top.
        val orbPulse by infinite.animateFloat(
            initialValue = -40f,
            targetValue = 40f,
            animationSpec = infiniteRepeatable(tween(1100, easing = FastOutSlowInEasing), RepeatMode.Reverse),
            label = "orb"
        )
        // Scale factor for the ripple rings, between 0.92 and 1.08. Rings read it directly or
        // mirrored as 2 - value, so their scales always add up to 2.
        val ringFx by infinite.animateFloat(
            initialValue = 0.92f,
            targetValue = 1.08f,
            animationSpec = infiniteRepeatable(tween(1100, easing = FastOutSlowInEasing), RepeatMode.Reverse),
            label = "ring"
        )
        // Bell tilt in degrees, from -8 to 8 every 260 ms. It is applied only while the alarm is
        // ringing.
        val shake by infinite.animateFloat(
            initialValue = -8f,
            targetValue = 8f,
            animationSpec = infiniteRepeatable(tween(260), RepeatMode.Reverse),
            label = "sway"
        )

        // Clock source for the time and date text. The effect below refreshes it once a second and
        // is cancelled when the composable leaves composition.
        val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
        LaunchedEffect(Unit) {
            while (true) {
                delay(1_000)
                now.longValue = System.currentTimeMillis()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        listOf(Color(0xFF0A1F66), Color(0xFF050A1A))
                    )
                )
        ) {
            // Aurora
            Box(
                modifier = Modifier
                    .offset(x = (-60).dp, y = (orbPulse + 40).dp)
                    .size(420.dp)
                    .blur(90.dp)
                    .clip(CircleShape)
                    .background(ColorPalette.Orange.copy(alpha = 0.35f))
            )
            Box(
                modifier = Modifier
                    .offset(x = 120.dp, y = 260.dp)
                    .size(360.dp)
                    .blur(100.dp)
                    .clip(CircleShape)
                    .background(ColorPalette.Ocean.copy(alpha = 0.45f))
            )

            // verticalScroll keeps the snooze buttons reachable on short screens or with large
            // fonts. The system-bar paddings keep content clear of the edge-to-edge insets.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 22.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Header badge / pill
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.14f))
                            .padding(horizontal = 12.dp, vertical = 7.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = PlaceholderIcons.e2_u_2_k(),
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier.size(15.dp)
                        )
                        Spacer(Modifier.width(6.dp))
                        // The badge says whether this is a ringing alarm or a silent reminder,
                        // based on the ringing flag AlarmState holds for the current alarm.
                        Text(
                            text = if (ringing) "TOCANDO" else "LEMBRETE",
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Black
                        )
                    }
                    // Queued alarms indicator
                    if (queue.isNotEmpty()) {
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(ColorPalette.Orange)
                                .padding(horizontal = 9.dp, vertical = 5.dp)
                        ) {
                            // Counts only alarms waiting behind the current one. With two queued
                            // the badge reads "+2", and with none it is not drawn.
                            Text(
                                text = "+${queue.size}",
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    // The weighted spacer takes all the leftover width, which pushes the close
                    // button to the right edge of the header row.
                    Spacer(Modifier.weight(1f))

                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.14f))
                            .clickable {
                                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                dismissNotification(current.taskId)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Fechar",
                            tint = Color.White,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }

                Spacer(Modifier.height(18.dp))

                // Both lines are formatted from the ticking now value, not from the alarm's
                // scheduled time, so they show the current wall-clock time.
                Text(
                    text = DateLabels.formatTime(now.longValue),
                    color = Color.White,
                    fontSize = 84.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily.Serif
                )
                Text(
                    text = DateLabels.formatFullDate(now.longValue),
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(Modifier.height(22.dp))

                // Ring card with animated bell
                Box(
                    modifier = Modifier.size(230.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Concentric ripple rings
                    listOf(222, 176, 130).forEachIndexed { i, diameter ->
                        val factor = if (i % 2 == 0) ringFx else 2f - ringFx
                        // Diameters go from outer to inner: 222, 176 and 130 dp. Indices 0 and 2
                        // use ringFx and index 1 uses 2 - ringFx, so when ringFx is 1.08 the
                        // middle ring is at 0.92 and the rings pulse against each other. Border
                        // alpha rises inward: 0.25, 0.40, 0.55.
                        Box(
                            modifier = Modifier
                                .size(diameter.dp)
                                .scale(factor)
                                .clip(CircleShape)
                                .border(
                                    width = 2.dp,
                                    color = ColorPalette.Orange.copy(alpha = i * 0.15f + 0.25f),
                                    shape = CircleShape
                                )
                        )
                    }
                    // Bell
                    Box(
                        modifier = Modifier
                            .size(120.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.12f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = PlaceholderIcons.d2_D_2_t(),
                            contentDescription = null,
                            tint = Color(0xFFFFB866),
                            modifier = Modifier
                                .size(58.dp)
                                .rotate(if (ringing) shake else 0f)
                        )
                    }
                }

                Spacer(Modifier.height(18.dp))

                Text(
                    text = task.title,
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                // Joins only the non-blank parts with " · ". With an emoji and weekday text you
                // get both separated by the dot. With only one part you get that part alone. With
                // neither the string is empty and the row is skipped.
                val meta = listOf(Emoji.id(task), weekdaysText(task.recurrence?.weekdays.orEmpty())).filterNot { it.isBlank() }
                    .joinToString(" · ")
                if (meta.isNotEmpty()) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = meta,
                        color = Color.White.copy(alpha = 0.75f),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
                // The note is shown only when it has visible text, capped at two lines with an
                // ellipsis.
                if (!task.notes.isBlank()) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = task.notes,
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                Spacer(Modifier.height(26.dp))

                // Completing the slide has the same effect as the close button: haptic feedback,
                // then dismissNotification for the current task.
                SlideToDismiss {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    dismissNotification(current.taskId)
                }

                Spacer(Modifier.height(24.dp))

                Text(
                    text = "ADIAR",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Black
                )
                Spacer(Modifier.height(10.dp))

                // Each pair holds a duration in minutes and its label; 24 * 60 is 1440 minutes for
                // the "24 horas" entry.
                val snoozeOptions = listOf(
                    10 to "10 min", 30 to "30 min", 60 to "1 hora",
                    180 to "3 horas", 24 * 60 to "24 horas", -1 to "Outro…"
                )

                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // chunked(3) turns the six options into two rows of three. Each cell has
                    // weight 1f, so the cells in a row share its width equally.
                    snoozeOptions.chunked(3).forEach { row: List<Pair<Int, String>> ->
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            row.forEach { (min: Int, label: String) ->
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(50.dp)
                                        .clip(RoundedCornerShape(16.dp))
                                        .background(Color.White.copy(alpha = 0.12f))
                                        .clickable {
                                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                            // Only the minute value from the pair is passed on.
                                            // snooze decides whether the task is actually
                                            // rescheduled.
                                            snooze(current.taskId, min)
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = label,
                                        color = Color.White,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                        }
                    }
                }

                Spacer(Modifier.height(20.dp))

                // Dismiss
                Text(
                    text = "Apenas fechar",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            dismissNotification(current.taskId)
                        }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    /** Track with a thumb that calls [onComplete] once it is dragged to the end. */
    @Composable
    fun SlideToDismiss(onComplete: () -> Unit) {
        val scope = rememberCoroutineScope()
        val offset = remember { Animatable(0f) }
        val density = LocalDensity.current
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.12f))
        ) {
            // Furthest distance the thumb can travel: track width minus the thumb's width (it is
            // square, so that equals the height), converted to pixels and never negative. For a
            // 320 dp track that is 256 dp.
            val limit = with(density) { (maxWidth - maxHeight).toPx() }.coerceAtLeast(0f)
            Box(
                modifier = Modifier
                    .offset { IntOffset(offset.value.roundToInt(), 0) }
                    .size(maxHeight)
                    .clip(CircleShape)
                    .background(Color.White)
                    .draggable(
                        orientation = Orientation.Horizontal,
                        state = rememberDraggableState { delta ->
                            scope.launch { offset.snapTo((offset.value + delta).coerceIn(0f, limit)) }
                        },
                        onDragStopped = {
                            if (offset.value >= limit * 0.9f) onComplete()
                            offset.animateTo(0f)
                        }
                    )
            )
        }
    }

    /**
     * A singleTop or reused activity receives later alarms here. setIntent makes the activity's
     * intent the newest one, and the new alarm is routed through the same entry point as in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        startRingingFromIntent(intent)
    }

    /**
     * Accepts a null id. In that case no notification is cancelled, but AlarmState and the player
     * are still stopped.
     */
    fun dismissNotification(taskId: String?) {
        if (taskId != null) {
            val nm = NotificationManagerCompat.from(this)
            // The alarm may also be shown under an id derived from the task id.
            nm.cancel(taskId.hashCode())
            // Both the plain hash and the hash XORed with a fixed constant are cancelled, so
            // whichever of the two ids posted the alarm goes away. snooze cancels the same pair.
            nm.cancel(taskId.hashCode() xor 0x5770)
        }
        AlarmStore.updateRinging(this, taskId)
        AlarmSounds.stopPlayer()
    }

    /** Dismiss this alarm and ring again after [minutes] minutes (at least one). */
    fun snooze(taskId: String, minutes: Int) {
        val nm = NotificationManagerCompat.from(this)
        nm.cancel(taskId.hashCode())
        nm.cancel(taskId.hashCode() xor 0x5770)
        AlarmStore.updateRinging(this, taskId)

        val task = TaskStore.findTask(taskId)
        // Only an existing task that is neither done nor deleted is rescheduled. For any other
        // task the alarm is still stopped and the notifications are still cleared.
        if (task != null && !task.completed && !task.deleted) {
            // Values below one are raised to one minute before reaching the repository, so zero or
            // negative input still yields a future reminder.
            TaskStore.snoozeTask(taskId, minutes.coerceAtLeast(1))
        }

        AlarmSounds.stopPlayer()
        // Asks SyncScheduler for a sync with the value 300 so the snoozed time gets synced. The
        // unit is whatever SyncScheduler.schedule expects.
        SyncManager.startSync(300L)
    }

    companion object {

        /**
         * Lives in the companion object, so it reads only the intent and the shared singletons and
         * needs no activity instance. An intent without a "taskId" string extra does nothing, and
         * a missing "ringing" extra means a silent reminder.
         */
        fun startRingingFromIntent(intent: Intent?) {
            if (intent == null) return
            val taskId = intent.getStringExtra("taskId") ?: return
            val ringing = intent.getBooleanExtra("ringing", false)

            // A request for the alarm already shown, or one arriving while an alarm rings, is ignored.
            val current = AlarmStore.currentAlarm.value
            // Also covers a redelivered intent for the alarm already on screen: it does not
            // restart that alarm. A new request while another alarm is silent replaces it through
            // AlarmState.start.
            if (current?.taskId == taskId || current?.ringing == true) return

            // The task name falls back to an empty string when the task cannot be found. The
            // screen still dismisses such an alarm later, because its lookup by id returns null.
            val task = TaskStore.findTask(taskId)
            AlarmStore.start(
                taskId = taskId,
                taskName = task?.title ?: "",
                ringing = ringing
            )
        }
    }
}
