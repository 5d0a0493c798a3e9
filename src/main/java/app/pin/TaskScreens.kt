package app.pin

import adapters.Foundation
import adapters.Material3
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateLabels
import app.model.DateUtils
import app.screens.AppTheme
import app.screens.HomeNavigator
import kotlin.math.abs

/**
 * Helpers of the task pages: the fired-alarm log, the phone mask, the time picker, a round icon
 * button, the month grid of the date picker and the page header of the browse pages.
 */
object TaskScreens {

    /** Fired keys are kept this long after their event time, well past the receiver's look-back. */
    private const val FIRED_KEEP_MS = 2L * 86_400_000L

    /**
     * Records [key] (a FireEvent key, "taskId:KIND:at") in the "h6list_fired" prefs so the event
     * never fires twice, and drops keys whose event is older than two days. "lastCheck" stays.
     */
    @JvmStatic
    fun markFiredAndPrune(ctx: Context, key: String) {
        val prefs = ctx.getSharedPreferences("h6list_fired", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val edit = prefs.edit()
        edit.putLong(key, eventTime(key) ?: now)
        for ((k, v) in prefs.all) {
            if (k == "lastCheck" || k == key) continue
            val at = (v as? Long) ?: eventTime(k) ?: continue
            if (at < now - FIRED_KEEP_MS) edit.remove(k)
        }
        edit.apply()
    }

    /** The `at` part of a FireEvent key. */
    private fun eventTime(key: String): Long? = key.substringAfterLast(':', "").toLongOrNull()

    /**
     * Brazilian phone mask over the digits typed so far, at most 11:
     * "11" -> "(11", "1199999" -> "(11) 9999-9", "11999999999" -> "(11) 99999-9999".
     */
    @JvmStatic
    fun formatPhoneNumber(input: String): String {
        val d = input.filter { it.isDigit() }.take(11)
        return when {
            d.isEmpty() -> ""
            d.length <= 2 -> "($d"
            d.length <= 6 -> "(${d.substring(0, 2)}) ${d.substring(2)}"
            d.length <= 10 -> "(${d.substring(0, 2)}) ${d.substring(2, 6)}-${d.substring(6)}"
            else -> "(${d.substring(0, 2)}) ${d.substring(2, 7)}-${d.substring(7)}"
        }
    }

    /** The system 24-hour time picker, opened at [hour]:[minute]; [onPicked] gets hour and minute. */
    @JvmStatic
    fun showTimePicker(context: Context, hour: Int, minute: Int, onPicked: (Int, Int) -> Any?) {
        TimePickerDialog(context, { _, h, m -> onPicked(h, m) }, hour, minute, true).show()
    }

    /**
     * A round icon button (compiled form, the caller passes the composer): [icon] in [tint] (ARGB
     * as a long), [label] read by accessibility services. [defaults] bit 2 takes the theme's text
     * colour instead of [tint].
     */
    @JvmStatic
    fun LabeledIconButton(
        icon: ImageVector,
        label: String,
        tint: Long,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int = 0,
    ) {
        composer.startRestartGroup(1046931211)
        val color = if (defaults and 4 != 0) AppTheme.colors(composer).text.value.toLong() else tint
        val center = Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        emitNode(composer, center, Modifier.size(40.dp).clip(CircleShape).clickable(onClick = onClick)) {
            Material3.Icon(icon, label, Modifier.size(22.dp), color, composer, 0, 0)
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            LabeledIconButton(icon, label, tint, onClick, c, changed or 1, defaults)
        }
    }

    /**
     * A month grid (compiled form): weekday initials from the first day of the week, then the days
     * of [month]'s month. [selected] is filled in the accent colour and today is written in it;
     * a tap hands the day's midnight to [onSelect]. [dayValue] maps a day to its number of tasks
     * (a dot under the day when above zero). A horizontal swipe passes the first day of the
     * previous or next month to [onMonthChange].
     */
    @JvmStatic
    fun MonthCalendar(
        month: Long,
        selected: Long?,
        onSelect: (Long) -> Unit,
        dayValue: (Long) -> Any?,
        onMonthChange: (Long) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-306141207)
        val colors = AppTheme.colors(composer)
        val first = DateUtils.firstDayOfMonth(month)
        val today = DateUtils.startOfDay(System.currentTimeMillis())
        // Days shown before the 1st so the grid starts on the first day of the week.
        val lead = (DateUtils.getDayOfWeek(first) - DateUtils.firstDayOfWeek + 7) % 7
        val days = DateUtils.calendarOf(first).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        val weeks = (lead + days + 6) / 7
        val swipe = Modifier.pointerInput(first) {
            var total = 0f
            detectHorizontalDragGestures(
                onDragStart = { total = 0f },
                onDragEnd = {
                    if (abs(total) > 60.dp.toPx()) {
                        onMonthChange(DateUtils.addMonthsKeepingDay(if (total < 0) 1 else -1, first))
                    }
                },
            ) { _, amount -> total += amount }
        }
        val column = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val row = Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0)
        val center = Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        emitNode(composer, column, Modifier.fillMaxWidth().then(swipe)) {
            emitNode(composer, row, Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
                for (i in 0 until 7) {
                    val weekday = (DateUtils.firstDayOfWeek - 1 + i) % 7 + 1
                    emitNode(composer, center, Foundation.LayoutWeightElement(1f, true)) {
                        emitText(composer, DateLabels.weekdayInitials[weekday], Modifier, colors.secondary, 12, FontWeight.SemiBold)
                    }
                }
            }
            for (w in 0 until weeks) {
                emitNode(composer, row, Modifier.fillMaxWidth()) {
                    for (d in 0 until 7) {
                        val n = w * 7 + d - lead + 1
                        val cell = Foundation.LayoutWeightElement(1f, true).height(44.dp)
                        if (n < 1 || n > days) {
                            composer.startReplaceGroup(-1045317541)
                            Foundation.Box(cell, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1045309212)
                            val day = DateUtils.withDayOfMonthClamped(n, first)
                            val isSelected = selected != null && DateUtils.isSameDay(selected, day)
                            val count = (dayValue(day) as? Number)?.toInt() ?: 0
                            emitNode(composer, center, cell.clickable { onSelect(day) }) {
                                val circle = Modifier.size(36.dp).clip(CircleShape)
                                    .background(if (isSelected) colors.accent else Color.Transparent)
                                emitNode(composer, center, circle) {
                                    val tint = when {
                                        isSelected -> Color.White
                                        day == today -> colors.accent
                                        else -> colors.text
                                    }
                                    emitText(composer, n.toString(), Modifier, tint, 15, if (day == today) FontWeight.Bold else null)
                                }
                                composer.startReplaceGroup(1583110914)
                                if (count > 0 && !isSelected) {
                                    Foundation.Box(
                                        Modifier.padding(top = 30.dp).size(4.dp).clip(CircleShape).background(colors.accent),
                                        composer, 0,
                                    )
                                }
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                    }
                }
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            MonthCalendar(month, selected, onSelect, dayValue, onMonthChange, c, changed or 1)
        }
    }

    /**
     * Title bar of a page: a back arrow, the title and optional [actions] at the end. Without
     * [onBack] the arrow leaves the current browse page, and is hidden when there is none.
     */
    @JvmStatic
    @Composable
    fun PageHeader(title: String, onBack: (() -> Unit)? = null, actions: (@Composable RowScope.() -> Unit)? = null) {
        val path = HomeNavigator.itemList.collectAsState().value
        val back: (() -> Unit)? = onBack ?: if (path.isNotEmpty()) ({ HomeNavigator.reverseList() }) else null
        val colors = MaterialTheme.colorScheme
        Row(
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(start = 4.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (back != null) {
                IconButton(onClick = back) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar", tint = colors.onSurface)
                }
            } else {
                Spacer(Modifier.width(12.dp))
            }
            Text(
                title,
                Modifier.weight(1f),
                color = colors.onSurface,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            actions?.invoke(this)
        }
    }
}
