package app.settings;

import app.core.UnitValue;
import w3.BinaryFunction;
import app.list.IconPainter;
import app.pin.WidgetShortcutUtils;
import app.runtime.ComposeRuntime;

/**
 * Mode 0 renders StatCard and every other mode renders the feature card. Both receive the same
 * icon, key and label, and flags from updateChangedFlags(433).
 */
public final /* synthetic */ class ContentLambda implements BinaryFunction {
    public final /* synthetic */ int mode;
    public final /* synthetic */ String key;
    public final /* synthetic */ String label;
    public final /* synthetic */ IconPainter metrics;

    /**
     * The fourth argument is ignored. Only the mode is kept.
     */
    public /* synthetic */ ContentLambda(IconPainter iconPainter, String key, String label, int unused, int mode) {
        this.mode = mode;
        this.metrics = iconPainter;
        this.key = key;
        this.label = label;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        V.o_2 composer = (V.o_2) first;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (mode) {
            case 0:
                int cardFlags = ComposeRuntime.updateChangedFlags(433);
                String cardKey = this.key;
                String cardLabel = this.label;
                WidgetShortcutUtils.StatCard(this.metrics, cardKey, cardLabel, composer, cardFlags);
                return unitValue;
            default:
                int featureFlags = ComposeRuntime.updateChangedFlags(433);
                String featureKey = this.key;
                String featureLabel = this.label;
                HelpScreens.showFeatureCard(this.metrics, featureKey, featureLabel, composer, featureFlags);
                return unitValue;
        }
    }
}
