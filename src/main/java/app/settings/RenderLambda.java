package app.settings;

import app.core.UnitValue;
import w3.Action;
import w3.BinaryFunction;
import app.list.IconPainter;
import app.pin.WidgetShortcutUtils;
import app.runtime.ComposeRuntime;

/**
 * This callback re-invokes ActionRow with the label, icon, color, enabled flag and click action it
 * captured. The second argument is ignored.
 */
public final /* synthetic */ class RenderLambda implements BinaryFunction {
    public final /* synthetic */ String label;
    public final /* synthetic */ IconPainter icon;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ Action onClick;
    public final /* synthetic */ int defaultFlags;
    public final /* synthetic */ long color;
    public final /* synthetic */ boolean enabled;

    public /* synthetic */ RenderLambda(String label, IconPainter iconPainter, long color, boolean enabled, Action action, int changedFlags, int defaultFlags) {
        this.label = label;
        this.icon = iconPainter;
        this.color = color;
        this.enabled = enabled;
        this.onClick = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String label = this.label;
        IconPainter iconPainter = this.icon;
        long color = this.color;
        boolean enabled = this.enabled;
        Action action = this.onClick;
        int defaultFlags = this.defaultFlags;
        V.o_2 composer = (V.o_2) first;
        // Bit 0 is OR-ed into the captured changed flags before updating, so 4 becomes 5.
        // defaultFlags is passed on unchanged.
        int updatedFlags = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        WidgetShortcutUtils.ActionRow(label, iconPainter, color, enabled, action, composer, updatedFlags, defaultFlags);
        return UnitValue.INSTANCE;
    }
}
