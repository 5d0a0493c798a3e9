/*
 * Three-way click action over a coroutine scope and five mutable states. Modes 0 and 1 call
 * WidgetShortcutUtils.submitSearch with all six values in the same order. Any other mode sets
 * loading to true and clears the error. It then launches a coroutine on the scope that runs
 * UpdateProfileCoroutineKt.updateProfile with the name, status, result, error and loading states.
 */
package app.settings;

import adapters.Coroutines;
import androidx.compose.runtime.MutableState;
import app.pin.WidgetShortcutUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class ResetStateLambda implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ MutableState loadingState;
    public final /* synthetic */ MutableState errorState;
    public final /* synthetic */ MutableState nameState;
    public final /* synthetic */ MutableState statusState;
    public final /* synthetic */ MutableState resultState;

    public /* synthetic */ ResetStateLambda(CoroutineScope authNavigator, MutableState loadingState, MutableState errorState, MutableState nameState, MutableState statusState, MutableState resultState, int mode) {
        this.mode = mode;
        this.scope = authNavigator;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.nameState = nameState;
        this.statusState = statusState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 and mode 1 make the identical call, so either value yields the same
                // search.
                WidgetShortcutUtils.submitSearch(this.scope, this.loadingState, this.errorState, this.nameState, this.statusState, this.resultState);
                return Unit.INSTANCE;
            case 1:
                WidgetShortcutUtils.submitSearch(this.scope, this.loadingState, this.errorState, this.nameState, this.statusState, this.resultState);
                return Unit.INSTANCE;
            default:
                // Loading is raised and any earlier error cleared before the launch, so a previous
                // message is gone when the update starts.
                this.loadingState.setValue(Boolean.TRUE);
                this.errorState.setValue(null);
                // The launched lambda ignores its scope parameter and forwards its continuation,
                // so updateProfile runs as a suspend call in the new coroutine. Its argument order
                // (name, status, result, error, loading) differs from the field order.
                Coroutines.launch(this.scope, null, null, (scope, continuation) -> UpdateProfileCoroutineKt.updateProfile(this.nameState, this.statusState, this.resultState, this.errorState, this.loadingState, continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
