/*
 * Coroutine body that hands a waiting deep link to ComposeUtils.handleDeepLink once the session
 * state is READY and handled is false. The static MainActivity.pendingUri is read and then cleared
 * before dispatch, so a later run of this body finds null and does nothing.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model.SessionState;
import app.pin.ComposeUtils;
import androidx.compose.runtime.MutableState;
import br.com.zenteria.h6list.MainActivity;

public final class PendingDeepLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState appState;
    public final MutableState handled;

    public PendingDeepLinkCoroutine(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.appState = mutableState;
        this.handled = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the new continuation, sharing the same two state
        // holders; invoke runs the body on that instance.
        return new PendingDeepLinkCoroutine(this.appState, this.handled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uri uri;
        ResultKt.throwOnFailure(obj);
        // All three conditions must hold. If the session is not READY, handled is true, or no Uri
        // is waiting, pendingUri is left untouched for a later run.
        if (((SessionState) this.appState.getValue()) == SessionState.READY && !((Boolean) this.handled.getValue()).booleanValue() && (uri = MainActivity.pendingUri) != null) {
            MainActivity.pendingUri = null;
            ComposeUtils.handleDeepLink(uri);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension points, so invoke runs invokeSuspend directly on the new
        // instance and returns Unit itself.
        PendingDeepLinkCoroutine coroutine = (PendingDeepLinkCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }
}
