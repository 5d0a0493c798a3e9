package app.tasks.ui;

import app.pin.TaskUi;

public final class TextFieldRenderer implements w3.e_2 {

    public final String label;
    public final String description;
    public final u0.e_2 icon;
    public final long color;
    public final boolean enabled;
    public final w3.a_2 onClick;
    public final int flags;

    public TextFieldRenderer(String label, String description, u0.e_2 icon, long color,
                             boolean enabled, w3.a_2 onClick, int flags) {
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
        V.o_2 composerObj = (V.o_2) composer;
        ((Integer) intParam).getClass();
        // flags always gets bit 0 set before passing through V.b_2.z.
        TaskUi.ActionButton(label, description, icon, color, enabled, onClick, composerObj, V.b_2.z(flags | 1));
        return j3.n_2.a;
    }
}
