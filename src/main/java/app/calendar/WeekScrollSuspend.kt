/*
 * Scrolls the pager to the week holding targetMillis, counted in whole weeks from the anchor's
 * week start.
 */
package app.calendar

import androidx.compose.foundation.pager.PagerState
import app.model.DateUtils

internal suspend fun weekScrollSuspend(anchorMillis: Long, pagerState: PagerState, targetMillis: Long) {
    sortOptions
    val anchorWeek = DateUtils.startOfWeek(anchorMillis)
    // Integer division drops partial weeks, so 20 days gives page 2; the clamp keeps the result
    // within pages 0 to 53.
    val diff = DateUtils.daysBetween(targetMillis, anchorWeek) / 7
    val page = diff.coerceIn(0, 53)
    if (page != pagerState.currentPage) pagerState.animateScrollToPage(page)
}
