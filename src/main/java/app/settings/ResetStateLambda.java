package app.settings;

import app.async.ApiCall;
import app.async.AuthNavigator;
import app.core.UnitValue;
import w3.Action;
import app.pin.WidgetShortcutUtils;

/**
 * Modes 0 and 1 both run submitSearch with identical arguments. Any other mode starts a profile
 * update.
 */
public final /* synthetic */ class ResetStateLambda implements Action {
    public final /* synthetic */ int mode;
    public final /* synthetic */ AuthNavigator scope;
    public final /* synthetic */ V.X_2 loadingState;
    public final /* synthetic */ V.X_2 errorState;
    public final /* synthetic */ V.X_2 nameState;
    public final /* synthetic */ V.X_2 statusState;
    public final /* synthetic */ V.X_2 resultState;

    public /* synthetic */ ResetStateLambda(AuthNavigator authNavigator, V.X_2 loadingState, V.X_2 errorState, V.X_2 nameState, V.X_2 statusState, V.X_2 resultState, int mode) {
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
                // Modes 0 and 1 run the same call, so either value gives the same behavior.
                WidgetShortcutUtils.submitSearch(this.scope, this.loadingState, this.errorState, this.nameState, this.statusState, this.resultState);
                return UnitValue.INSTANCE;
            case 1:
                WidgetShortcutUtils.submitSearch(this.scope, this.loadingState, this.errorState, this.nameState, this.statusState, this.resultState);
                return UnitValue.INSTANCE;
            default:
                // Loading is set and the old error is cleared before the update starts. This way
                // an error from an earlier attempt is not shown while the new one runs.
                this.loadingState.setValue(Boolean.TRUE);
                this.errorState.setValue(null);
                ApiCall.launchJob(this.scope, null, null, new UpdateProfileCoroutine(this.nameState, this.statusState, this.resultState, this.errorState, this.loadingState, null), 3);
                return UnitValue.INSTANCE;
        }
    }
}
