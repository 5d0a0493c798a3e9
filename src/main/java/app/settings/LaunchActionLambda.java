package app.settings;

import app.async.ApiCall;
import app.async.AuthNavigator;
import app.core.UnitValue;
import w3.Action;

/**
 * Mode 0 runs FriendRespondAction with false and mode 1 runs it with true. Any other mode runs
 * CancelFriendRequest. All three are launched on the captured scope and get the same request and
 * state holders.
 */
public final /* synthetic */ class LaunchActionLambda implements Action {
    public final /* synthetic */ int mode;
    public final /* synthetic */ RequestEntry request;
    public final /* synthetic */ AuthNavigator scope;
    public final /* synthetic */ V.X_2 incomingState;
    public final /* synthetic */ V.X_2 outgoingState;
    public final /* synthetic */ V.X_2 friendsState;
    public final /* synthetic */ V.X_2 errorState;

    /**
     * The caller chooses the mode here. Only 0 and 1 give distinct respond calls, and any other
     * value cancels.
     */
    public /* synthetic */ LaunchActionLambda(RequestEntry requestEntry, AuthNavigator authNavigator, V.X_2 incomingState, V.X_2 outgoingState, V.X_2 friendsState, V.X_2 errorState, int mode) {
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
                ApiCall.launchJob(this.scope, null, null, new FriendRespondAction(this.request, false, this.scope, this.incomingState, this.outgoingState, this.friendsState, this.errorState, null), 3);
                return UnitValue.INSTANCE;
            case 1:
                ApiCall.launchJob(this.scope, null, null, new FriendRespondAction(this.request, true, this.scope, this.incomingState, this.outgoingState, this.friendsState, this.errorState, null), 3);
                return UnitValue.INSTANCE;
            default:
                RequestEntry requestEntry = this.request;
                AuthNavigator authNavigator = this.scope;
                V.X_2 incomingState = this.incomingState;
                V.X_2 outgoingState = this.outgoingState;
                UnitValue unitValue = UnitValue.INSTANCE;
                // The scope both launches the job and is handed to it.
                ApiCall.launchJob(authNavigator, null, null, new CancelFriendRequest(requestEntry, authNavigator, incomingState, outgoingState, this.friendsState, this.errorState, null), 3);
                return unitValue;
        }
    }

    /**
     * This constructor fixes mode 2, so it always runs the cancel branch. It takes the scope
     * before the request, unlike the other constructor.
     */
    public LaunchActionLambda(AuthNavigator authNavigator, RequestEntry requestEntry, V.X_2 incomingState, V.X_2 outgoingState, V.X_2 friendsState, V.X_2 errorState) {
        this.mode = 2;
        this.scope = authNavigator;
        this.request = requestEntry;
        this.incomingState = incomingState;
        this.outgoingState = outgoingState;
        this.friendsState = friendsState;
        this.errorState = errorState;
    }
}
