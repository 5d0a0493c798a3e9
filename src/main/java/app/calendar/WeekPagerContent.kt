/*
 * Draws one page of a week strip for a horizontal pager, where page n shows seven days starting n
 * weeks after startMillis. Each day is a tappable column with a short weekday name, the day number
 * in a circle and a small dot below it. Tapping a column passes that day's millis to onDayClick.
 * Colors come from comparing each day with selectedMillis and todayMillis, and hasDot decides
 * whether the dot is visible.
 */
package app.calendar

import adapters.Calendars
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateLabels
import app.model.DateUtils
import app.screens.currentColors
import java.util.Calendar

internal class WeekPagerContent(
    private val startMillis: Long,
    private val selectedMillis: Long,
    private val todayMillis: Long,
    private val onDayClick: (Long) -> Unit,
    private val hasDot: (Long) -> Boolean,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {

        // Moves startMillis forward 7 days per page, so page 2 adds 14 days; nothing snaps it to a
        // week boundary, so the page begins on startMillis's own weekday.
        val weekStart = Calendars.forLocale(startMillis, "pt", "BR").apply {
            firstDayOfWeek = DateUtils.firstDayOfWeek
            add(Calendar.DAY_OF_MONTH, page * 7)
        }.timeInMillis

        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            for (i in 0..6) {
                // Day i is weekStart plus i days, and i runs 0 to 6 for one full week.
                val day = DateUtils.addDays(i, weekStart)
                val selected = DateUtils.isSameDay(day, selectedMillis)
                // isToday needs an exact millis match with todayMillis and isPast is a plain
                // less-than, unlike the same-day check used for selection.
                val isToday = day == todayMillis
                val isPast = day < todayMillis
                Column(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(14.dp))
                        .clickable { onDayClick(day) }
                        .padding(vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Indexes shortWeekdayNames with whatever value getDayOfWeek returns for this
                    // day.
                    Text(
                        DateLabels.shortWeekdayNames[DateUtils.getDayOfWeek(day)],
                        color = currentColors().secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(4.dp))
                    // The circle is always 36dp; only a selected day fills it with the accent
                    // color.
                    Box(
                        Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(if (selected) currentColors().accent else Color.Transparent),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            DateUtils.getDayOfMonth(day).toString(),
                            color = when {
                                selected -> Color.White
                                isToday -> currentColors().accent
                                isPast -> currentColors().secondary
                                else -> currentColors().text
                            },
                            fontSize = 16.sp,
                            fontWeight = if (!selected && !isToday) FontWeight.Normal else FontWeight.SemiBold
                        )
                    }
                    Spacer(Modifier.height(3.dp))
                    // The dot is always laid out at 4dp so every column keeps the same height;
                    // only its color changes, transparent when hasDot is false.
                    Box(
                        Modifier
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(
                                if (hasDot(day)) {
                                    // Past days get the muted secondary dot, today and later the
                                    // accent one.
                                    if (isPast) currentColors().secondary else currentColors().accent
                                } else Color.Transparent
                            )
                    )
                }
            }
        }
    }
}
