/*
 * Recomposition callback that re-renders a selectable option with the captured key, icon, selected
 * flag and click callback. Type 0 draws FolderScreens.ViewModeChip; any other type draws
 * CalendarComponents.ViewOptionItem.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.calendar.CalendarComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsClickHandler implements Function2 {
    public final boolean $selected;
    public final Function0 $onClick;
    public final String $prefKey;
    public final ImageVector $viewMode;
    public final int $t;

    /**
     * The changed argument is not stored; each branch of invoke uses its own fixed flag constant
     * instead.
     */
    public SettingsClickHandler(int changed, int type, String prefKey, ImageVector viewMode, Function0 onClick, boolean selected) {
        this.$t = type;
        this.$prefKey = prefKey;
        this.$viewMode = viewMode;
        this.$selected = selected;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$t) {
            case 0:
                ((Integer) changed).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3079);
                // Arguments go positionally as key, vector, flag and callback, so both composables
                // must take them in that order.
                FolderScreens.ViewModeChip(this.$prefKey, this.$viewMode, this.$selected, this.$onClick, (Composer) composer, changedFlags);
                break;
            default:
                ((Integer) changed).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(24631);
                CalendarComponents.ViewOptionItem(this.$prefKey, this.$viewMode, this.$selected, this.$onClick, (Composer) composer, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
