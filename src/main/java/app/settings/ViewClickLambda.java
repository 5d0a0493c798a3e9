package app.settings;

import android.view.View;
import app.async.ApiCall;
import app.async.AuthNavigator;
import app.core.UnitValue;
import w3.Action;

/**
 * Click callback that marks feedback as sending and starts the submit coroutine with the view and
 * all form state holders.
 */
public final /* synthetic */ class ViewClickLambda implements Action {
    public final /* synthetic */ AuthNavigator scope;
    public final /* synthetic */ V.X_2 sendingState;
    public final /* synthetic */ View view;
    public final /* synthetic */ V.X_2 categoryState;
    public final /* synthetic */ V.X_2 messageState;
    public final /* synthetic */ V.X_2 emailState;
    public final /* synthetic */ V.X_2 successState;
    public final /* synthetic */ V.X_2 errorState;

    public /* synthetic */ ViewClickLambda(AuthNavigator authNavigator, V.X_2 sendingState, View view, V.X_2 categoryState, V.X_2 messageState, V.X_2 emailState, V.X_2 successState, V.X_2 errorState) {
        this.scope = authNavigator;
        this.sendingState = sendingState;
        this.view = view;
        this.categoryState = categoryState;
        this.messageState = messageState;
        this.emailState = emailState;
        this.successState = successState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // The sending flag is set before the job is launched, so it is already TRUE when the
        // coroutine starts. The same holder is passed to that coroutine.
        this.sendingState.setValue(Boolean.TRUE);
        V.X_2 sendingState = this.sendingState;
        V.X_2 categoryState = this.categoryState;
        V.X_2 messageState = this.messageState;
        V.X_2 emailState = this.emailState;
        V.X_2 successState = this.successState;
        V.X_2 errorState = this.errorState;
        View view = this.view;
        ApiCall.launchJob(this.scope, null, null, new SubmitFeedbackCoroutine(view, categoryState, messageState, emailState, successState, errorState, sendingState, null), 3);
        return UnitValue.INSTANCE;
    }
}
