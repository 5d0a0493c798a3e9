/*
 * Checks that the Robolectric-built application, with no activity launched, has already enqueued
 * exactly one unique work named h6_safety, periodic every six hours.
 */
package br.com.zenteria.h6list

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** Job 1: the app's start enqueues the unique periodic safety work, every 6 hours. */
    @Test
    fun startEnqueuesSafetyWork() {
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("h6_safety").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
        // periodicityInfo is null for one-time work, so !! fails if h6_safety was enqueued as
        // one-time work.
        assertEquals(TimeUnit.HOURS.toMillis(6), work[0].periodicityInfo!!.repeatIntervalMillis)
    }
}
