package app.settings;

import android.content.SharedPreferences;

import java.util.List;

import app.model.Settings;

public final class DaysOffUpdateAction implements w3.a_2 {
    public final int $t;
    public final boolean $checked;
    // the list of days for type 0, the state holding that list for type 1
    public final Object $days;
    public final int $dayIndex;

    /**
     * The constructor used fixes the type: this one gives 1 with a state, the other gives 0 with a
     * plain list.
     */
    public DaysOffUpdateAction(boolean checked, int dayIndex, V.X_2 daysState) {
        this.$t = 1;
        this.$checked = checked;
        this.$dayIndex = dayIndex;
        this.$days = daysState;
    }

    public DaysOffUpdateAction(int dayIndex, List workDays, boolean checked) {
        this.$t = 0;
        this.$checked = checked;
        this.$days = workDays;
        this.$dayIndex = dayIndex;
    }

    @Override
    public final Object invoke() {
        j3.n_2 unit = j3.n_2.a;
        int dayIndex = this.$dayIndex;
        boolean checked = this.$checked;
        Object days = this.$days;
        switch (this.$t) {
            case 0:
                SharedPreferences prefs = Settings.prefs;
                List dayList = (List) days;
                Integer day = Integer.valueOf(dayIndex);
                // Type 0 writes straight to the "daysOff" preference. Type 1 changes only the
                // in-memory state.
                Settings.putIntList("daysOff", checked ? k3.n_2.b0(dayList, day) : k3.n_2.f0(k3.n_2.d0(dayList, day)));
                break;
            default:
                V.X_2 daysState = (V.X_2) days;
                // When checked, the list is changed only if it already holds more than one entry.
                // A list of one or zero entries is written back unchanged. Unchecked always goes
                // through the d0/f0 path.
                daysState.setValue(checked ? ((List) daysState.getValue()).size() > 1 ? k3.n_2.b0((List) daysState.getValue(), Integer.valueOf(dayIndex)) : (List) daysState.getValue() : k3.n_2.f0(k3.n_2.d0((List) daysState.getValue(), Integer.valueOf(dayIndex))));
                break;
        }
        return unit;
    }
}
