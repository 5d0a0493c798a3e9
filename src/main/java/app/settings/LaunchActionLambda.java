/*
 * Turns a friend-request entry into a click action that starts a coroutine on the captured scope.
 * Mode 0 launches FriendRespondAction with false, and mode 1 launches it with true. Any other mode
 * launches CancelFriendRequest. Every branch hands over the same request, scope and four mutable
 * states (incoming, outgoing, friends, error). Whatever those coroutines write to those states is
 * therefore seen by the screen that owns them. Each call returns Unit once the launch call
 * returns.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class LaunchActionLambda implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ RequestEntry request;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ androidx.compose.runtime.MutableState incomingState;
    public final /* synthetic */ androidx.compose.runtime.MutableState outgoingState;
    public final /* synthetic */ androidx.compose.runtime.MutableState friendsState;
    public final /* synthetic */ androidx.compose.runtime.MutableState errorState;

    /**
     * The trailing mode picks which of the three coroutines invoke starts; pass 0 or 1 to respond,
     * or anything else to cancel.
     */
    public /* synthetic */ LaunchActionLambda(RequestEntry requestEntry, CoroutineScope authNavigator, androidx.compose.runtime.MutableState incomingState, androidx.compose.runtime.MutableState outgoingState, androidx.compose.runtime.MutableState friendsState, androidx.compose.runtime.MutableState errorState, int mode) {
        this.mode = mode;
        this.request = requestEntry;
        this.scope = authNavigator;
        this.incomingState = incomingState;
        this.outgoingState = outgoingState;
        this.friendsState = friendsState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 differ only in the boolean given to FriendRespondAction; the scope
                // is passed both to launch and into the coroutine itself.
                adapters.Coroutines.launch(this.scope, null, null, new FriendRespondAction(this.request, false, this.scope, this.incomingState, this.outgoingState, this.friendsState, this.errorState, null), 3);
                return Unit.INSTANCE;
            case 1:
                adapters.Coroutines.launch(this.scope, null, null, new FriendRespondAction(this.request, true, this.scope, this.incomingState, this.outgoingState, this.friendsState, this.errorState, null), 3);
                return Unit.INSTANCE;
            default:
                // Mode 2 and any unrecognised mode cancel the request rather than respond to it.
                RequestEntry requestEntry = this.request;
                CoroutineScope authNavigator = this.scope;
                androidx.compose.runtime.MutableState incomingState = this.incomingState;
                androidx.compose.runtime.MutableState outgoingState = this.outgoingState;
                Unit unitValue = Unit.INSTANCE;
                adapters.Coroutines.launch(authNavigator, null, null, new CancelFriendRequest(requestEntry, authNavigator, incomingState, outgoingState, this.friendsState, this.errorState, null), 3);
                return unitValue;
        }
    }

    /**
     * This constructor takes the scope before the request and always sets mode 2, so instances
     * made with it always launch CancelFriendRequest.
     */
    public LaunchActionLambda(CoroutineScope authNavigator, RequestEntry requestEntry, androidx.compose.runtime.MutableState incomingState, androidx.compose.runtime.MutableState outgoingState, androidx.compose.runtime.MutableState friendsState, androidx.compose.runtime.MutableState errorState) {
        this.mode = 2;
        this.scope = authNavigator;
        this.request = requestEntry;
        this.incomingState = incomingState;
        this.outgoingState = outgoingState;
        this.friendsState = friendsState;
        this.errorState = errorState;
    }
}
