package r2

import app.alarm.AlarmReminder
import br.com.zenteria.h6list.App

/** After any task change: the next alarm is rescheduled and the widgets are redrawn. */
fun launchUpdateJob() {
    // Before start-up nothing is scheduled or drawn yet.
    if (!App.ready) return
    AlarmReminder.reschedule()
    AlarmReminder.refreshCache()
}
