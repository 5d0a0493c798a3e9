/*
 * Passes what Android's TimePickerDialog reports to a Kotlin Function2: the picked hour of day, 0
 * to 23, and the minute, as boxed Integers.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListenerAdapter implements TimePickerDialog.OnTimeSetListener {
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        this.callback.invoke(hourOfDay, minute);
    }
    public TimeSetListenerAdapter(Function2 callback) {
        this.callback = callback;
    }
    public final Function2 callback;
}
