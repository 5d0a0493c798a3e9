package app.tasks.ui;

import app.pin.TaskUi;
import app.pin.TaskUi2;

/**
 * One class serves three layouts: the constructor used fixes kind, and kind picks the call made in
 * invoke.
 */
public final class ComponentRenderer implements w3.e_2 {
    public final int kind;
    public final String title;
    public final u0.e_2 icon;
    public final long color;
    public final boolean enabled;
    /**
     * The type of content and secondary depends on kind: content is d0.d_2 or u0.e_2, secondary is
     * w3.a_2 or String.
     */
    public final Object content;
    public final w3.a_2 onClick;
    public final Object secondary;
    public final int changedBits;
    public final int bits;

    /**
     * kind 0 takes title first; overloads are told apart only by parameter types.
     */
    public ComponentRenderer(String title, u0.e_2 icon, boolean enabled, long color,
                             d0.d_2 content, w3.a_2 onClick, w3.a_2 secondary,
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
     * kind 1 stores the subtitle String in secondary.
     */
    public ComponentRenderer(u0.e_2 icon, long color, String title, String subtitle,
                             d0.d_2 content, boolean enabled, w3.a_2 onClick,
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
     * kind 2 stores a u0.e_2 in content, not a d0.d_2.
     */
    public ComponentRenderer(u0.e_2 icon, long color, String title, boolean enabled,
                             u0.e_2 content, w3.a_2 onClick, w3.a_2 secondary,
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
        // The casts in each branch must match the constructor that set kind, or they throw
        // ClassCastException.
        switch (kind) {
            case 0: {
                V.o_2 composerObj = (V.o_2) composer;
                ((Integer) intParam).getClass();
                // Every branch sets bit 0 of changedBits; bits passes through unchanged.
                TaskUi.LabeledButton(title, icon, enabled, color,
                        (d0.d_2) content, onClick, (w3.a_2) secondary, composerObj,
                        V.b_2.z(changedBits | 1), bits);
                return j3.n_2.a;
            }
            case 1: {
                V.o_2 composerObj = (V.o_2) composer;
                ((Integer) intParam).getClass();
                TaskUi2.IconRow(icon, color, title, (String) secondary,
                        (d0.d_2) content, enabled, onClick, composerObj,
                        V.b_2.z(changedBits | 1), bits);
                return j3.n_2.a;
            }
            default: {
                V.o_2 composerObj = (V.o_2) composer;
                ((Integer) intParam).getClass();
                TaskUi2.ActionRow(icon, color, title, enabled, (u0.e_2) content, onClick,
                        (w3.a_2) secondary, composerObj, V.b_2.z(changedBits | 1), bits);
                return j3.n_2.a;
            }
        }
    }
}
