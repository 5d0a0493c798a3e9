package app.onboarding;

import adapters.Coroutines;
import android.view.View;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAndLaunchAction implements Function0 {
    public final boolean resetOnStart;
    public final MutableState loading;
    public final MutableIntState scope;
    public final CoroutineScope dispatcher;
    public final MutableState success;
    public final boolean animate;
    public final View view;
    public final MutableState error;
    public final MutableState result;

    public ClearAndLaunchAction(boolean resetOnStart, MutableState loading, MutableIntState scope, CoroutineScope dispatcher, MutableState success, boolean animate, View view, MutableState error, MutableState result) {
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
        // With resetOnStart only scope is set to 1, and otherwise success becomes true and a
        // ProfileUpdateJob is launched on dispatcher.
        if (this.resetOnStart) {
            this.scope.setIntValue(1);
        } else {
            this.success.setValue(Boolean.TRUE);
            this.loading.setValue(null);
            // The job is launched last, after success is already true and loading is null.
            Coroutines.launch(this.dispatcher, null, null, (s, continuation) -> ProfileUpdateJobKt.ProfileUpdateJob(this.animate, null, this.view, this.error, this.result, this.loading, this.scope, this.success, continuation), 3);
        }
        return Unit.INSTANCE;
    }
}
