/*
 * Adapts one of two composable calls into a Function2 that takes a Composer and an Integer, with
 * $variant choosing which call runs. The (boolean, Function0, int) constructor fixes $variant at 1
 * and stores the action in payload. The (int, String, boolean) constructor fixes $variant at 0 and
 * stores the text there. invoke casts payload back to the type its constructor stored, so payload
 * and $variant must stay paired.
 */
package app.calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.pin.TaskUi2;
import kotlin.Unit;

public final class ButtonContent implements Function2 {
    /**
     * Holds a String when $variant is 0 and a Function0 when it is 1.
     */
    public final Object payload;
    public final boolean checked;
    public final int $variant;

    public ButtonContent(boolean checked, Function0 action, int unused) {
        this.$variant = 1;
        this.checked = checked;
        this.payload = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 reads payload as a String for FolderContent; any other value reads it as a
        // Function0 for FilterSheet.
        switch (variant) {
            case 0:
                int folderFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                TaskUi2.FolderContent((String) this.payload, this.checked, composer, folderFlags);
                return Unit.INSTANCE;
            default:
                int sheetFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CalendarComponents.FilterSheet(this.checked, (Function0) this.payload, composer, sheetFlags);
                return Unit.INSTANCE;
        }
    }

    public ButtonContent(int unused, String text, boolean checked) {
        this.$variant = 0;
        this.payload = text;
        this.checked = checked;
    }
}
