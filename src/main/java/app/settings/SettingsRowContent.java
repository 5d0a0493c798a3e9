package app.settings;

import base.LabelAction;
import base.UnitValue;
import w3.BinaryFunction;
import graphics.BrushDefaults;
import layouts.SpacerViews;
import modifiers.ModifierCompanion;
import app.pin.AppHelpers;
import runtime.UiComposer;
import shapes.ShapeConstants;
import widgets.TextViews;

/**
 * Kind 0 draws the label of content as text. Any other kind draws a spacer filled from the value
 * of content.
 */
public final class SettingsRowContent implements BinaryFunction {

    public final int kind;
    public final LabelAction content;

    public SettingsRowContent(LabelAction labelAction, int i2) {
        this.kind = i2;
        this.content = labelAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // label must be a String, or this cast throws.
                TextViews.text((String) this.content.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // value must be a Number. Its long value becomes the solid brush applied to the
                // spacer.
                SpacerViews.spacer(androidx.compose.foundation.a_2.b(AppHelpers.withBackground(androidx.compose.foundation.layout.d_2.l(ModifierCompanion.INSTANCE, 16), ShapeConstants.DEFAULT_SHAPE), BrushDefaults.solid(((Number) this.content.value).longValue()), BrushDefaults.DEFAULT), composer2, 0);
                return UnitValue.INSTANCE;
        }
    }
}
