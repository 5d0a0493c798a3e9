/*
 * Holds two callbacks in one class, chosen by the constructor that built it. Kind 0 calls
 * UiComponents.caption with the text again, and kind 1 calls WidgetShortcutUtils.SectionTitle with
 * the text and number. Both branches forward the composer given to invoke and ignore the changed
 * Integer apart from unboxing it.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.pin.WidgetShortcutUtils;

/**
 * number means different things per kind. Kind 0 ORs it with 1 for updateChangedFlags, so 2 becomes 3. Kind 1
 * passes it to SectionTitle as data and sends a fixed 7.
 */
public final class IntDispatchCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        // The first constructor sets kind 0 and the second sets 1, so kind 1 lands in default.
        switch (this.kind) {
            case 0:
            Composer $composer = (Composer)composer;
            ((Integer)changed).intValue();
            int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
            UiComponents.caption(this.text, (Composer)composer, $changed2);
            return Unit.INSTANCE;
            default:
            Composer $composer2 = (Composer)composer;
            ((Integer)changed).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
            WidgetShortcutUtils.SectionTitle(this.text, this.number, (Composer)composer, $changed);
            return Unit.INSTANCE;
        }
    }
    public final int kind;
    public final int number;
    public final java.lang.String text;

    /**
     * This constructor takes the changed mask as number, which case 0 later ORs with 1.
     */
    public IntDispatchCallback(String text, int number) {
        this.kind = 0;
        this.text = text;
        this.number = number;
    }

    public IntDispatchCallback(int number, int changed, String text) {
        this.kind = 1;
        this.text = text;
        this.number = number;
    }
}
