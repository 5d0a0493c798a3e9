/*
 * Composable lambda that, on each call with a Composer, draws TaskUi.ActionButton from the label,
 * description, icon, colour, enabled flag and click handler captured at construction.
 */
package app.tasks.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.pin.TaskUi;

public final class TextFieldRenderer implements Function2 {

    public final String label;
    public final String description;
    public final ImageVector icon;
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * The caller's changed flags; flags 4 reach the button as updateChangedFlags(5).
     */
    public final int flags;

    public TextFieldRenderer(String label, String description, ImageVector icon, long color,
                             boolean enabled, Function0 onClick, int flags) {
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object intParam) {
        // The second argument is only cast on the next line, so a null or non-Integer value throws
        // and any other value is ignored.
        Composer composerObj = (Composer) composer;
        ((Integer) intParam).getClass();
        // flags always gets bit 0 set before passing through updateChangedFlags.
        TaskUi.ActionButton(label, description, icon, color, enabled, onClick, composerObj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
