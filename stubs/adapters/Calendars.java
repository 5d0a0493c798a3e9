package adapters;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stands for the R8-outlined java.util.Calendar call runs that sat in s.c_2 (j and f; also written as the pseudo
 * time.Calendars.forLocale): forLocale(millis, language, country) = Calendar.getInstance(new Locale(language,
 * country)) set to millis; setAndGetMillis(calendar, field1, value1, field2, value2) = two Calendar.set calls, then
 * getTimeInMillis().
 */
public final class Calendars {
    private Calendars() {}

    /** s.c_2.j(millis, "pt", "BR"). */
    public static Calendar forLocale(long millis, String language, String country) {
        Calendar calendar = Calendar.getInstance(new Locale(language, country));
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** s.c_2.f(calendar, 13, 0, 14, 0): set two fields, then read the time. */
    public static long setAndGetMillis(Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar.getTimeInMillis();
    }
}
