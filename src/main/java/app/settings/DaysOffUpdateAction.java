package app.settings;

import android.content.SharedPreferences;

import java.util.List;

import app.model.Settings;

public final class DaysOffUpdateAction implements kotlin.jvm.functions.Function0 {
    public final int $t;
    public final boolean $checked;
    // the list of days for type 0, the state holding that list for type 1
    public final Object $days;
    public final int $dayIndex;

    /**
     * The constructor used fixes the type: this one gives 1 with a state, the other gives 0 with a
     * plain list.
     */
    public DaysOffUpdateAction(boolean checked, int dayIndex, androidx.compose.runtime.MutableState daysState) {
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int dayIndex = this.$dayIndex;
        boolean checked = this.$checked;
        Object days = this.$days;
        switch (this.$t) {
            case 0:
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                List dayList = (List) days;
                Integer day = Integer.valueOf(dayIndex);
                // Type 0 writes straight to the "daysOff" preference. Type 1 changes only the
                // in-memory state.
                Settings.INSTANCE.putIntList("daysOff", checked ? kotlin.collections.CollectionsKt.minus(dayList, day) : kotlin.collections.CollectionsKt.sorted(kotlin.collections.CollectionsKt.plus(dayList, day)));
                break;
            default:
                androidx.compose.runtime.MutableState daysState = (androidx.compose.runtime.MutableState) days;
                // When checked, the list is changed only if it already holds more than one entry.
                // A list of one or zero entries is written back unchanged. Unchecked always goes
                // through the plus/sorted path.
                daysState.setValue(checked ? ((List) daysState.getValue()).size() > 1 ? kotlin.collections.CollectionsKt.minus((List) daysState.getValue(), Integer.valueOf(dayIndex)) : (List) daysState.getValue() : kotlin.collections.CollectionsKt.sorted(kotlin.collections.CollectionsKt.plus((List) daysState.getValue(), Integer.valueOf(dayIndex))));
                break;
        }
        return unit;
    }
}
