/*
 * Pairs a coroutine Mutex, created unlocked, with an atomic reference slot. runExclusive runs the
 * given action inside a new coroutineScope through ExclusiveRun and suspends the caller until that
 * scope completes.
 */
package app.motion;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import java.util.concurrent.atomic.AtomicReference;

public final class MutexHolder {
    public final AtomicReference latestContext;
    public final Mutex mutex;

    public MutexHolder() {
        this.latestContext = new AtomicReference(null);
        this.mutex = MutexKt.Mutex(false);
    }

    public static Object runExclusive(MutexHolder mutexHolder, Function1 action, Continuation continuation) {
        // Calling getClass() throws NullPointerException when mutexHolder is null, before any
        // scope starts.
        mutexHolder.getClass();
        Object result = CoroutineScopeKt.coroutineScope(new ExclusiveRun(mutexHolder, action, null), continuation);
        return result;
    }
}
