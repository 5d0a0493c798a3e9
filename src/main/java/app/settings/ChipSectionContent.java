package app.settings;

import base.UnitValue;
import w3.Action;
import w3.BinaryFunction;
import runtime.ComposeRuntime;
import runtime.UiComposer;

/**
 * Both kinds draw the same TemplateDetailSheet with the stored index and action. The third
 * constructor argument is not stored.
 */
public final class ChipSectionContent implements BinaryFunction {

    public final int kind;
    public final int index;
    public final Action action;

    public ChipSectionContent(int index, Action action, int i2, int kind) {
        this.kind = kind;
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int changedFlags;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) object;
                ((Number) object2).intValue();
                // The sheet always receives updateChangedFlags(1), whatever flags arrive.
                changedFlags = ComposeRuntime.updateChangedFlags(1);
                TaskScreensKt.TemplateDetailSheet(this.index, this.action, composer, changedFlags);
                return UnitValue.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) object;
                ((Number) object2).intValue();
                changedFlags = ComposeRuntime.updateChangedFlags(1);
                TaskScreensKt.TemplateDetailSheet(this.index, this.action, composer2, changedFlags);
                return UnitValue.INSTANCE;
        }
    }
}
