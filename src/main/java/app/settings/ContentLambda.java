/*
 * Wraps one of two card renderings as a two-argument callback. Mode 0 calls
 * WidgetShortcutUtils.StatCard, and any other mode calls HelpScreens.INSTANCE.showFeatureCard.
 * Both get the same icon, key, label and the Composer taken from the first argument. The second
 * argument is ignored and the result is always Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.pin.WidgetShortcutUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ContentLambda implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ String key;
    public final /* synthetic */ String label;
    public final /* synthetic */ ImageVector metrics;

    /**
     * The fourth int parameter is dropped; only mode selects the branch, and the icon is kept in
     * the field named metrics.
     */
    public /* synthetic */ ContentLambda(ImageVector iconPainter, String key, String label, int unused, int mode) {
        this.mode = mode;
        this.metrics = iconPainter;
        this.key = key;
        this.label = label;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
        Unit unitValue = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Both branches compute their flags from the same fixed 433, so the flags never
                // depend on the captured values.
                int cardFlags = RecomposeScopeImplKt.updateChangedFlags(433);
                String cardKey = this.key;
                String cardLabel = this.label;
                WidgetShortcutUtils.StatCard(this.metrics, cardKey, cardLabel, composer, cardFlags);
                return unitValue;
            default:
                int featureFlags = RecomposeScopeImplKt.updateChangedFlags(433);
                String featureKey = this.key;
                String featureLabel = this.label;
                HelpScreens.INSTANCE.showFeatureCard(this.metrics, featureKey, featureLabel, composer, featureFlags);
                return unitValue;
        }
    }
}
