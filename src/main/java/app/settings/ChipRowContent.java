/*
 * Adapts a two-argument composable call to TaskScreensKt.TaskList, handing over the stored chips
 * and the enabled and expanded flags along with the current Composer.
 */
package app.settings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ChipRowContent implements Function2 {
    public final List chips;
    public final boolean enabled;
    public final boolean expanded;

    public ChipRowContent(List list, boolean z, boolean z2, int i) {
        this.chips = list;
        this.enabled = z;
        this.expanded = z2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        TaskScreensKt.TaskList(this.chips, this.enabled, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
