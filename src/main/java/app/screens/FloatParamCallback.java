package app.screens;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls UiComponents.loadingIndicator again with a captured icon, size and flag when invoked with
 * a Composer. The changed mask sent on is index with bit 0 set, so 0 becomes 1, and count is
 * forwarded as is. The composer passed in is the only runtime input used.
 */
public final class FloatParamCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        UiComponents.loadingIndicator(this.source, this.size, this.flag, (Composer)composer, $changed, this.count);
        return Unit.INSTANCE;
    }
    public final float size;
    public final boolean flag;
    public final int count;
    public final int index;
    public final ImageVector source;

    public FloatParamCallback(ImageVector source, float size, boolean flag, int index, int count) {
        this.source = source;
        this.size = size;
        this.flag = flag;
        this.index = index;
        this.count = count;
    }
}
