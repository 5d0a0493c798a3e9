package app.motion;

public final class AnimationHost {
    public final X.e_2 animations = new X.e_2(new AnimatedState[16]);
    public final V.f0_2 isAnimating = V.b_2.s(Boolean.FALSE);
    /**
     * Long.MIN_VALUE is the initial startTime.
     */
    public long startTime = Long.MIN_VALUE;
    public final V.f0_2 isEnabled = V.b_2.s(Boolean.TRUE);

    public final void renderContent(int changed, V.o_2 composer) {
        composer.Y(-318043801);
        int $changed = changed | (composer.i(this) ? 4 : 2);
        if (composer.O($changed & 1, ($changed & 3) != 2)) {
            Object current$iv = composer.L();
            V.S_2 empty = V.k_2.a;
            // Created only while the slot holds the empty marker, so later passes reuse the same
            // frame-time holder.
            if (current$iv == empty) {
                current$iv = V.b_2.s(null);
                composer.h0(current$iv);
            }
            V.X_2 lastFrameTimeState = (V.X_2) current$iv;
            // Runs the effect while enabled or while still animating, so disabling does not cut
            // off a running animation.
            if (((Boolean) this.isEnabled.getValue()).booleanValue() || ((Boolean) this.isAnimating.getValue()).booleanValue()) {
                composer.X(1719883733);
                boolean invalid$iv = composer.i(this);
                Object it$iv = composer.L();
                // Rebuilt when composer.i(this) is true or the slot is empty, so the effect
                // captures the current host.
                if (invalid$iv || it$iv == empty) {
                    it$iv = new AnimationEffect(lastFrameTimeState, this, null);
                    composer.h0(it$iv);
                }
                V.b_2.f(composer, this, (w3.e_2) it$iv);
                composer.p(false);
            } else {
                composer.X(1721270456);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        V.o0_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new A.n0_2(changed, 20, this);
        }
    }
}
