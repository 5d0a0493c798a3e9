package app.settings;

import android.content.Context;
import app.async.ApiCall;
import app.async.AuthNavigator;
import app.core.UnitValue;
import w3.Action;

/**
 * Click callback that sets loading and starts DonateLinkOpener with the captured amount, context
 * and completion action.
 */
public final /* synthetic */ class ReminderSetupLambda implements Action {
    public final /* synthetic */ AuthNavigator scope;
    public final /* synthetic */ V.X_2 loadingState;
    public final /* synthetic */ double amount;
    public final /* synthetic */ Context context;
    public final /* synthetic */ Action onDone;

    public /* synthetic */ ReminderSetupLambda(AuthNavigator authNavigator, V.X_2 loadingState, double amount, Context context, Action action) {
        this.scope = authNavigator;
        this.loadingState = loadingState;
        this.amount = amount;
        this.context = context;
        this.onDone = action;
    }

    @Override
    public final Object invoke() {
        // Loading is TRUE before the job is launched. The same holder goes to the job along with
        // onDone.
        this.loadingState.setValue(Boolean.TRUE);
        V.X_2 loadingState = this.loadingState;
        Context context = this.context;
        Action action = this.onDone;
        double amount = this.amount;
        ApiCall.launchJob(this.scope, null, null, new DonateLinkOpener(amount, context, action, loadingState, null), 3);
        return UnitValue.INSTANCE;
    }
}
