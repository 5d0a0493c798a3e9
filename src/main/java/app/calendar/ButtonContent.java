package app.calendar;

import w3.Action;
import w3.BinaryFunction;
import V.o_2;
import app.runtime.ComposeRuntime;
import app.pin.TaskUi2;
import app.core.UnitValue;

/**
 * payload is a String when $variant is 0 and an Action when it is 1. invoke casts it according to
 * that rule.
 */
public final class ButtonContent implements BinaryFunction {
    public final Object payload;
    public final boolean checked;
    public final int $variant;

    /**
     * The int argument is ignored. This constructor always sets variant 1, which renders
     * CalendarComponents.FilterSheet.
     */
    public ButtonContent(boolean checked, Action action, int unused) {
        this.$variant = 1;
        this.checked = checked;
        this.payload = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                int folderFlags = ComposeRuntime.updateChangedFlags(49);
                TaskUi2.FolderContent((String) this.payload, this.checked, composer, folderFlags);
                return UnitValue.INSTANCE;
            default:
                int sheetFlags = ComposeRuntime.updateChangedFlags(1);
                CalendarComponents.FilterSheet(this.checked, (Action) this.payload, composer, sheetFlags);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * The int argument is ignored. This constructor always sets variant 0, which renders
     * TaskUi2.FolderContent.
     */
    public ButtonContent(int unused, String text, boolean checked) {
        this.$variant = 0;
        this.payload = text;
        this.checked = checked;
    }
}
