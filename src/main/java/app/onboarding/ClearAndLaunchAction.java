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
    public final MutableState errorState;
    public final MutableIntState stepState;
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final boolean withName;
    public final View view;
    public final MutableState phoneState;
    public final MutableState nameState;

    public ClearAndLaunchAction(boolean resetOnStart, MutableState errorState, MutableIntState stepState, CoroutineScope scope, MutableState loadingState, boolean withName, View view, MutableState phoneState, MutableState nameState) {
        this.resetOnStart = resetOnStart;
        this.errorState = errorState;
        this.stepState = stepState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.withName = withName;
        this.view = view;
        this.phoneState = phoneState;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke() {
        // errorState is cleared first on both paths.
        this.errorState.setValue(null);
        // With resetOnStart only stepState is set to 1, and otherwise loadingState becomes true and a
        // ProfileUpdateJob is launched on scope.
        if (this.resetOnStart) {
            this.stepState.setIntValue(1);
        } else {
            this.loadingState.setValue(Boolean.TRUE);
            this.errorState.setValue(null);
            // The job is launched last, after loadingState is already true and errorState is null.
            Coroutines.launch(this.scope, null, null, (s, continuation) -> ProfileUpdateJobKt.ProfileUpdateJob(this.withName, null, this.view, this.phoneState, this.nameState, this.errorState, this.stepState, this.loadingState, continuation), 3);
        }
        return Unit.INSTANCE;
    }
}
