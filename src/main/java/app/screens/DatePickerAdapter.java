/*
 * Turns a date picked in an Android DatePickerDialog into epoch milliseconds at midnight and hands
 * them to the stored DateTimeLambda.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

public final class DatePickerAdapter implements DatePickerDialog.OnDateSetListener {
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops every field, so the milliseconds come out zero. The month stays
        // zero-based, as DatePicker reports it.
        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
        Long millis = calendar.getTimeInMillis();
        this.callback.invoke(millis);
    }
    public DatePickerAdapter(DateTimeLambda callback) {
        this.callback = callback;
    }
    public final DateTimeLambda callback;
}
