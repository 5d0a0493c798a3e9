package app.ui

import android.app.DatePickerDialog
import android.content.Context
import app.screens.DatePickerAdapter
import app.screens.DateTimeLambda
import java.util.Calendar

/**
 * The system date picker, then the time picker: opens on [initialMillis]'s day, no day before
 * [minMillis]; [onPicked] gets the chosen day at the chosen time (hour and minute seeded from
 * [initialMillis]), as DatePickerAdapter and DateTimeLambda chain them.
 */
fun showDatePicker(context: Context, initialMillis: Long, minMillis: Long, onPicked: (Long) -> Any?) {
    val c = Calendar.getInstance().apply { timeInMillis = initialMillis }
    val dialog = DatePickerDialog(
        context,
        DatePickerAdapter(DateTimeLambda(context, initialMillis) { onPicked(it) }),
        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
    )
    dialog.datePicker.minDate = minMillis
    dialog.show()
}
