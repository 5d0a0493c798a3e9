/*
 * Replays a call to WidgetShortcutUtils.ActionRow as a two-argument callback whose first argument
 * is the Composer. It uses a stored label, icon, colour, enabled flag and click action. The second
 * argument is ignored and each call returns Unit.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.pin.WidgetShortcutUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class RenderLambda implements Function2 {
    public final /* synthetic */ String label;
    public final /* synthetic */ ImageVector icon;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int defaultFlags;
    /**
     * A packed long colour value, forwarded to ActionRow without conversion.
     */
    public final /* synthetic */ long color;
    public final /* synthetic */ boolean enabled;

    /**
     * Parameter order differs from field order: color and enabled come before the action, and the
     * two flag ints come last.
     */
    public /* synthetic */ RenderLambda(String label, ImageVector iconPainter, long color, boolean enabled, Function0 action, int changedFlags, int defaultFlags) {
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
        ImageVector iconPainter = this.icon;
        long color = this.color;
        boolean enabled = this.enabled;
        Function0 action = this.onClick;
        int defaultFlags = this.defaultFlags;
        Composer composer = (Composer) first;
        // The lowest bit of changedFlags is set before updateChangedFlags, while defaultFlags is
        // passed untouched as ActionRow's last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WidgetShortcutUtils.ActionRow(label, iconPainter, color, enabled, action, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
