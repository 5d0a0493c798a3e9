package app.calendar;

import w3.Action;
import w3.BinaryFunction;
import V.o_2;
import app.runtime.ComposeRuntime;
import app.pin.TaskUi2;
import app.core.UnitValue;

/**
 * Recomposes TaskUi2.FolderCard with the captured row values. The second argument is only cast to
 * Integer, so another type throws ClassCastException.
 */
public final class SettingsRowContent implements BinaryFunction {
    public final boolean $checked;
    public final boolean $enabled;
    public final int $field;
    public final Action $onClick;
    public final int $variant;
    public final long $view;
    public final String $weeks;
    public final String $title;

    public SettingsRowContent(String title, String weeks, long view, boolean enabled, int variant, boolean checked, Action onClick, int field) {
        this.$field = field;
        this.$title = title;
        this.$weeks = weeks;
        this.$view = view;
        this.$enabled = enabled;
        this.$variant = variant;
        this.$checked = checked;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of $field is always set before the flags are passed on, e.g. 6 becomes 7.
        int flags = ComposeRuntime.updateChangedFlags(this.$field | 1);
        TaskUi2.FolderCard(this.$title, this.$weeks, this.$view, this.$enabled, this.$variant, this.$checked, this.$onClick, composer, flags);
        return UnitValue.INSTANCE;
    }
}
