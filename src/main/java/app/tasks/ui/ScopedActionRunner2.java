/*
 * A zero-argument callback that applies a custom repeat. It builds a recurrence with
 * ScheduleScreensKt.unpackRecurrence from the captured source recurrence, the start long and four
 * state holders. It hands the result to the action returned by the CustomRepeat's getOnApply, then
 * invokes onClose.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.Recurrence;
import app.onboarding.PinScreenAction;
import app.screens.CustomRepeat;

public final class ScopedActionRunner2 implements Function0 {
    public final CustomRepeat $this_CustomRepeatSheet;
    public final long $this_addReminderRecurring;
    public final Function0 $onClose;
    public final MutableState $selectedDate$delegate;
    public final Recurrence $source;
    public final MutableState $time$delegate;
    public final MutableState $weekDays$delegate;
    public final MutableState $yearly$delegate;

    /**
     * The four MutableState holders are stored themselves rather than their values, so
     * unpackRecurrence gets the holders as they are at invoke time and not values captured at
     * construction.
     */
    public ScopedActionRunner2(CustomRepeat customRepeat, Function0 onClose, Recurrence recurrence, long startMillis, MutableState selectedDate, MutableState time, MutableState weekDays, MutableState yearly) {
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
        // getOnApply is called on each invoke rather than cached in the constructor.
        PinScreenAction pinScreenAction = this.$this_CustomRepeatSheet.getOnApply();
        MutableState selectedDate = this.$selectedDate$delegate;
        MutableState time = this.$time$delegate;
        MutableState weekDays = this.$weekDays$delegate;
        MutableState yearly = this.$yearly$delegate;
        pinScreenAction.invoke(ScheduleScreensKt.unpackRecurrence(this.$source, this.$this_addReminderRecurring, selectedDate, time, weekDays, yearly));
        // Runs only after onApply returns. If building the recurrence or onApply throws, onClose
        // is skipped.
        this.$onClose.invoke();
        return Unit.INSTANCE;
    }
}
