/*
 * Builds a composable lambda for an AnimatedContentScope that draws one month page, given as the
 * timestamp pageMonth, as rows of seven day cells. DateUtils supplies the page's weekday, month
 * length and per-day timestamps. Blank leading cells shift day 1 into the column that matches
 * firstDayOfWeek. Each day is compared with selectedDate and with the start of today to choose its
 * text colour, weight, fill and border. Tapping a day sends its timestamp to onDateSelected, and
 * dotCounter is asked once per day, with the result capped at three dots.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateUtils
import java.util.Calendar

/**
 * Month-grid page shown inside `AnimatedContent`. Day cells are in columns
 * aligned to `firstDayOfWeek`; each day gets up to three dots from `dotCounter`.
 */
fun CalendarMonthContent(
    firstDayOfWeek: Int,
    selectedDate: Long?,
    onDateSelected: (Long) -> Unit,
    dotCounter: (Long) -> Int,
): @Composable AnimatedContentScope.(Long) -> Unit = { pageMonth ->
    val firstDow = DateUtils.getDayOfWeek(pageMonth)
    val leadingEmpty = ((firstDow - firstDayOfWeek) + 7) % 7
    val daysInMonth = DateUtils.calendarOf(pageMonth).getActualMaximum(Calendar.DAY_OF_MONTH)
    val totalCells = leadingEmpty + daysInMonth
    val rows = (totalCells + 6) / 7
    val today = DateUtils.startOfDay(System.currentTimeMillis())
    val colors = currentColors()

    Column {
        // The row count rounds the filled cells up to whole weeks. For example, a month starting
        // on Calendar SUNDAY (1) with firstDayOfWeek MONDAY (2) gives leadingEmpty (1-2+7)%7 = 6.
        // With 31 days that makes 37 cells, and (37+6)/7 = 6 rows.
        for (row in 0 until rows) {
            Row(modifier = Modifier.fillMaxWidth()) {
                for (col in 0 until 7) {
                    val cell = row * 7 + col
                    // dayNumber is zero-based and is negative for the leading blanks. Past the
                    // month's end it reaches daysInMonth or more.
                    val dayNumber = cell - leadingEmpty

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(46.dp),
                    ) {
                        // Cells outside the month still get the weighted Box, so every row keeps
                        // seven equal columns; they just draw nothing.
                        if (dayNumber in 0 until daysInMonth) {
                            // Day 0 maps to pageMonth itself, so pageMonth must be the first day
                            // of the month for the numbers to line up.
                            val date = DateUtils.addDays(dayNumber, pageMonth)
                            val isSelected = selectedDate != null && DateUtils.isSameDay(date, selectedDate)
                            // This is an exact comparison with today's start, so it holds only
                            // when addDays returns a start-of-day value.
                            val isToday = date == today
                            val isPast = date < today
                            val dotCount = minOf(3, dotCounter(date))

                            // The branches are checked in order, so selection wins over today and
                            // today wins over past.
                            val textColor: Color = when {
                                isSelected -> Color.White
                                isToday -> colors.accent
                                isPast -> colors.secondary.copy(alpha = 0.7f)
                                else -> colors.text
                            }

                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(36.dp)
                                        .then(
                                            if (isSelected) {
                                                // The shadow comes before clip, so it is drawn
                                                // outside the clipped circle rather than cut off by
                                                // it.
                                                Modifier.shadow(6.dp, CircleShape, spotColor = colors.accent)
                                            } else {
                                                Modifier
                                            },
                                        )
                                        .clip(CircleShape)
                                        .background(if (isSelected) colors.accent else Color.Transparent)
                                        .then(
                                            if (isToday && !isSelected) {
                                                // Today gets an outline only when unselected, since
                                                // a selected day already shows the accent fill.
                                                Modifier.border(1.5.dp, colors.accent, CircleShape)
                                            } else {
                                                Modifier
                                            },
                                        )
                                        .clickable { onDateSelected(date) },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // One is added to turn the zero-based dayNumber into the
                                    // calendar day shown.
                                    Text(
                                        text = "${dayNumber + 1}",
                                        color = textColor,
                                        fontSize = 16.sp,
                                        fontWeight = if (!isSelected && !isToday) FontWeight.Normal else FontWeight.SemiBold,
                                    )
                                }

                                // The fixed 6dp height keeps cells the same height whether they
                                // show zero or three dots.
                                Row(
                                    modifier = Modifier.height(6.dp),
                                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // A zero or negative count from dotCounter leaves this loop
                                    // empty.
                                    for (i in 0 until dotCount) {
                                        Box(
                                            modifier = Modifier
                                                .size(4.dp)
                                                .clip(CircleShape)
                                                .background(
                                                    color = when {
                                                        // Selected days use the full accent colour, past
                                                        // days the secondary colour, and others a slightly
                                                        // faded accent.
                                                        isSelected -> colors.accent
                                                        isPast -> colors.secondary
                                                        else -> colors.accent.copy(alpha = 0.85f)
                                                    },
                                                ),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
