package app.onboarding;

import app.pin.UiUtils;

/**
 * Holds the arguments of one pinScreen call so it can be replayed with the composer passed to
 * invoke.
 */
public final class ContentLambda implements w3.e_2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final w3.a_2 onAction;
    public final w3.c_2 onChange;
    public final int changeMask;
    public final int flags;

    public ContentLambda(String title, String subtitle, boolean enabled, boolean visible, w3.a_2 onAction, w3.c_2 onChange, int changeMask, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changeMask = changeMask;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // changeMask is passed with its lowest bit forced on, so 6 becomes 7, while flags goes
        // through unchanged.
        UiUtils.pinScreen(this.title, this.subtitle, this.enabled, this.visible, this.onAction, this.onChange, (V.o_2) first, V.b_2.z(this.changeMask | 1), this.flags);
        return j3.n_2.a;
    }
}
