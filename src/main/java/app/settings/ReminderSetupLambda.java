/*
 * Click action that sets a loading flag to true and then starts DonateLinkOpener on the captured
 * scope. It passes along the amount, the context, a completion callback and the loading state
 * itself. Each call returns Unit after the launch call.
 */
package app.settings;

import android.content.Context;
import adapters.Coroutines;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class ReminderSetupLambda implements Function0 {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ MutableState loadingState;
    public final /* synthetic */ double amount;
    public final /* synthetic */ Context context;
    public final /* synthetic */ Function0 onDone;

    /**
     * The completion callback is stored as onDone and reaches DonateLinkOpener unchanged.
     */
    public /* synthetic */ ReminderSetupLambda(CoroutineScope authNavigator, MutableState loadingState, double amount, Context context, Function0 action) {
        this.scope = authNavigator;
        this.loadingState = loadingState;
        this.amount = amount;
        this.context = context;
        this.onDone = action;
    }

    @Override
    public final Object invoke() {
        // Set before launching, so the state is already true by the time the coroutine is handed
        // it.
        this.loadingState.setValue(Boolean.TRUE);
        MutableState loadingState = this.loadingState;
        Context context = this.context;
        Function0 action = this.onDone;
        double amount = this.amount;
        Coroutines.launch(this.scope, null, null, new DonateLinkOpener(amount, context, action, loadingState, null), 3);
        return Unit.INSTANCE;
    }
}
