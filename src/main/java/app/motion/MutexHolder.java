package app.motion;

import java.util.concurrent.atomic.AtomicReference;

public final class MutexHolder {
    public final AtomicReference latestContext;
    public final O3.d_2 mutex;

    public MutexHolder() {
        this.latestContext = new AtomicReference(null);
        this.mutex = new O3.d_2();
    }

    public static Object runExclusive(MutexHolder mutexHolder, w3.c_2 action, n3.c_2 continuation) {
        // getClass() throws NullPointerException on a null holder before any work starts.
        mutexHolder.getClass();
        Object result = G3.y_2.e(new ExclusiveRun(mutexHolder, action, null), continuation);
        return result;
    }
}
