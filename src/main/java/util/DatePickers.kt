package util

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/** The system date picker for a day alone (no time). */
object DatePickers {
    /**
     * Opens on [initialMillis]'s day with no day before [minMillis]; [onPicked] gets the chosen
     * day at local midnight (month 0-based as DatePicker reports it).
     */
    @JvmStatic
    fun show(context: Context, initialMillis: Long, minMillis: Long, onPicked: (Long?) -> Unit) {
        val c = Calendar.getInstance().apply { timeInMillis = initialMillis }
        val dialog = DatePickerDialog(context, { _, y, m, d ->
            val day = Calendar.getInstance().apply { clear(); set(y, m, d, 0, 0, 0) }
            onPicked(day.timeInMillis)
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = minMillis
        dialog.show()
    }
}
