/*
 * Composable lambda that, when called with a Composer and a changed-flags integer, draws one of
 * three task-row widgets from arguments captured at construction. Each constructor fixes kind: 0
 * calls TaskUi.LabeledButton, 1 calls TaskUi2.IconRow and 2 calls TaskUi2.ActionRow. invoke
 * switches on that value and casts content and secondary back to the types that widget expects.
 * changedBits is forwarded with bit 0 set, and bits is passed unchanged.
 */
package app.tasks.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.pin.TaskUi;
import app.pin.TaskUi2;

public final class ComponentRenderer implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and the switch sends every value other than 0
     * and 1 to ActionRow.
     */
    public final int kind;
    public final String title;
    public final ImageVector icon;
    public final long color;
    public final boolean enabled;
    /**
     * The type of content and secondary depends on kind: content is ComposableLambda or ImageVector, secondary is
     * Function0 or String.
     */
    public final Object content;
    public final Function0 onClick;
    public final Object secondary;
    public final int changedBits;
    public final int bits;

    /**
     * For kind 0, secondary is a Function0 and content a ComposableLambda, which is later cast to
     * Function2 for LabeledButton.
     */
    public ComponentRenderer(String title, ImageVector icon, boolean enabled, long color,
                             ComposableLambda content, Function0 onClick, Function0 secondary,
                             int changedBits, int bits) {
        this.kind = 0;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.color = color;
        this.content = content;
        this.onClick = onClick;
        this.secondary = secondary;
        this.changedBits = changedBits;
        this.bits = bits;
    }

    /**
     * For kind 1, the subtitle string is stored in secondary and cast back to String in invoke.
     */
    public ComponentRenderer(ImageVector icon, long color, String title, String subtitle,
                             ComposableLambda content, boolean enabled, Function0 onClick,
                             int changedBits, int bits) {
        this.kind = 1;
        this.icon = icon;
        this.color = color;
        this.title = title;
        this.secondary = subtitle;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.bits = bits;
    }

    /**
     * kind 2 stores a ImageVector in content, not a ComposableLambda.
     */
    public ComponentRenderer(ImageVector icon, long color, String title, boolean enabled,
                             ImageVector content, Function0 onClick, Function0 secondary,
                             int changedBits, int bits) {
        this.kind = 2;
        this.icon = icon;
        this.color = color;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.secondary = secondary;
        this.changedBits = changedBits;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        switch (kind) {
            case 0: {
                // The integer argument is only cast on the next line, which throws if it is null
                // or not an Integer; its value is otherwise unused.
                Composer composerObj = (Composer) composer;
                ((Integer) intParam).getClass();
                // Bit 0 is forced on before updateChangedFlags, so changedBits 6 goes in as 7.
                TaskUi.LabeledButton(title, icon, enabled, color,
                        (Function2) content, onClick, (Function0) secondary, composerObj,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), bits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerObj = (Composer) composer;
                ((Integer) intParam).getClass();
                // secondary must hold a String here; a Function0 stored by another constructor
                // would fail this cast.
                TaskUi2.IconRow(icon, color, title, (String) secondary,
                        (ComposableLambda) content, enabled, onClick, composerObj,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), bits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerObj = (Composer) composer;
                ((Integer) intParam).getClass();
                // content is cast to ImageVector, as stored by the third constructor, and
                // secondary is cast to Function0.
                TaskUi2.ActionRow(icon, color, title, enabled, (ImageVector) content, onClick,
                        (Function0) secondary, composerObj, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), bits);
                return Unit.INSTANCE;
            }
        }
    }
}
