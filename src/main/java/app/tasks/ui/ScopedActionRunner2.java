package app.tasks.ui;

import app.model.Recurrence;
import app.onboarding.PinScreenAction;
import app.screens.CustomRepeat;

/**
 * Apply action for the custom repeat sheet. It keeps the state holders rather than their values,
 * so the rule is built from what they hold when it runs.
 */
public final class ScopedActionRunner2 implements w3.a_2 {
    public final CustomRepeat $this_CustomRepeatSheet;
    public final long $this_addReminderRecurring;
    public final w3.a_2 $onClose;
    public final V.X_2 $selectedDate$delegate;
    public final Recurrence $source;
    public final V.X_2 $time$delegate;
    public final V.X_2 $weekDays$delegate;
    public final V.X_2 $yearly$delegate;

    public ScopedActionRunner2(CustomRepeat customRepeat, w3.a_2 onClose, Recurrence recurrence, long startMillis, V.X_2 selectedDate, V.X_2 time, V.X_2 weekDays, V.X_2 yearly) {
        this.$this_CustomRepeatSheet = customRepeat;
        this.$onClose = onClose;
        this.$source = recurrence;
        this.$this_addReminderRecurring = startMillis;
        this.$selectedDate$delegate = selectedDate;
        this.$time$delegate = time;
        this.$weekDays$delegate = weekDays;
        this.$yearly$delegate = yearly;
    }

    @Override
    public final Object invoke() {
        PinScreenAction pinScreenAction = this.$this_CustomRepeatSheet.onApply;
        V.X_2 selectedDate = this.$selectedDate$delegate;
        V.X_2 time = this.$time$delegate;
        V.X_2 weekDays = this.$weekDays$delegate;
        V.X_2 yearly = this.$yearly$delegate;
        // The rule goes to onApply before the sheet closes. If building or applying throws,
        // onClose is never called.
        pinScreenAction.invoke(ScheduleScreensKt.buildRecurrenceRule(this.$source, this.$this_addReminderRecurring, selectedDate, time, weekDays, yearly));
        this.$onClose.invoke();
        return j3.n_2.a;
    }
}
