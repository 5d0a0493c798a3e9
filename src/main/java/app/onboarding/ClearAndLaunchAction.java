package app.onboarding;

import android.view.View;
import app.pin.ComposeUtils;

public final class ClearAndLaunchAction implements w3.a_2 {
    public final boolean resetOnStart;
    public final V.X_2 loading;
    public final V.c0_2 scope;
    public final G3.v_2 dispatcher;
    public final V.X_2 success;
    public final boolean animate;
    public final View view;
    public final V.X_2 error;
    public final V.X_2 result;

    public ClearAndLaunchAction(boolean resetOnStart, V.X_2 loading, V.c0_2 scope, G3.v_2 dispatcher, V.X_2 success, boolean animate, View view, V.X_2 error, V.X_2 result) {
        this.resetOnStart = resetOnStart;
        this.loading = loading;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.success = success;
        this.animate = animate;
        this.view = view;
        this.error = error;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // loading is cleared first on both paths.
        this.loading.setValue(null);
        // With resetOnStart only updateCounter runs, and otherwise success becomes true and a
        // ProfileUpdateJob is launched on dispatcher.
        if (this.resetOnStart) {
            ComposeUtils.updateCounter(this.scope, 1);
        } else {
            this.success.setValue(Boolean.TRUE);
            this.loading.setValue(null);
            // The job is launched last, after success is already true and loading is null.
            G3.y_2.r(this.dispatcher, null, null, new ProfileUpdateJob(this.animate, null, this.view, this.error, this.result, this.loading, this.scope, this.success, null), 3);
        }
        return j3.n_2.a;
    }
}
