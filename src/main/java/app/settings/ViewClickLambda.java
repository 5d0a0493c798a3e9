/*
 * Submit action that sets a sending flag to true and then launches SubmitFeedbackCoroutine on the
 * captured scope. The coroutine receives the view, the category, message and email states, the
 * success and error states, and the sending state itself. Each call returns Unit after the launch
 * call.
 */
package app.settings;

import android.view.View;
import adapters.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class ViewClickLambda implements Function0 {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ MutableState sendingState;
    public final /* synthetic */ View view;
    public final /* synthetic */ MutableState categoryState;
    public final /* synthetic */ MutableState messageState;
    public final /* synthetic */ MutableState emailState;
    public final /* synthetic */ MutableState successState;
    public final /* synthetic */ MutableState errorState;

    public /* synthetic */ ViewClickLambda(CoroutineScope authNavigator, MutableState sendingState, View view, MutableState categoryState, MutableState messageState, MutableState emailState, MutableState successState, MutableState errorState) {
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
        // Set before the launch, so the state is already true when the coroutine receives it.
        this.sendingState.setValue(Boolean.TRUE);
        MutableState sendingState = this.sendingState;
        MutableState categoryState = this.categoryState;
        MutableState messageState = this.messageState;
        MutableState emailState = this.emailState;
        MutableState successState = this.successState;
        MutableState errorState = this.errorState;
        View view = this.view;
        // sendingState is passed last, after the view and five other states; this order differs
        // from the field order, so keep the two aligned when editing.
        Coroutines.launch(this.scope, null, null, new SubmitFeedbackCoroutine(view, categoryState, messageState, emailState, successState, errorState, sendingState, null), 3);
        return Unit.INSTANCE;
    }
}
