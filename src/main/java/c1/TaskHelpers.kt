package c1

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.model.Announcer
import app.model.DateUtils
import app.model.IconType

/**
 * Task helpers (callers: n2.l_2 kind 2 "Copiar texto"; the schedule sheet's confirmSchedule,
 * ScheduleActions and FolderLambda).
 */
object TaskHelpers {
    /**
     * The schedule sheet's date: the picked [day] (any time in it), at the time of day of [timeFrom]
     * when [withTime], else at the start of the day. Without a picked day, [timeFrom] as it is.
     */
    @JvmStatic
    fun dayWithTimeOf(day: Long?, timeFrom: Long?, withTime: Boolean): Long? {
        if (day == null) return timeFrom
        val start = DateUtils.startOfDay(day)
        return if (withTime && timeFrom != null) start + (timeFrom - DateUtils.startOfDay(timeFrom)) else start
    }

    /** Copies a task's text to the clipboard and says so. */
    @JvmStatic
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Tarefa", text))
        Announcer.announce("Texto copiado", IconType.CHECK, null, null)
    }
}
