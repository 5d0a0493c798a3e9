/*
 * Captures the arguments of TaskUi2.FolderCard so the call can run later as a Function2 of
 * Composer and Integer; invoke ignores the integer it receives.
 */
package app.calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.pin.TaskUi2;
import kotlin.Unit;

public final class SettingsRowContent implements Function2 {
    public final boolean $checked;
    public final boolean $enabled;
    public final int $field;
    public final Function0 $onClick;
    public final int $variant;
    public final long $view;
    public final String $weeks;
    public final String $title;

    public SettingsRowContent(String title, String weeks, long view, boolean enabled, int variant, boolean checked, Function0 onClick, int field) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored $field is reused with its lowest bit forced on, so 4 becomes 5 before
        // updateChangedFlags. The result is passed as FolderCard's changed flags, alongside the
        // stored title, weeks text, view value, enabled and checked flags, variant and click
        // action.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$field | 1);
        TaskUi2.FolderCard(this.$title, this.$weeks, this.$view, this.$enabled, this.$variant, this.$checked, this.$onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
