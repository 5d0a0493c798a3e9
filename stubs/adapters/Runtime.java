package adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime (androidx.compose.runtime 1.8.2) members that explicit-composer code can't call as written:
 * internal ones (updateChangedFlags, createCompositionCoroutineScope), @Composable ones called with a composer
 * (collectAsState, rememberComposableLambda), and the compiled "end group, start the next, read the slot" run.
 */
public final class Runtime {
    private Runtime() {}

    /** RecomposeScopeImplKt.updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** collectAsState(flow) with the default context. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** The scope rememberCoroutineScope() remembers: createCompositionCoroutineScope(EmptyCoroutineContext). */
    public static CoroutineScope createCompositionCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, Bridged.of(block), composer, 6);
    }

    /**
     * A class written as a composable function type (`class C : @Composable () -> Unit`) gets from the compiler its
     * invoke(…, Composer, int) but a bridge of the wrong shape, so the runtime's FunctionN call on it fails
     * (AbstractMethodError). Such a block is handed on behind this, which calls that invoke.
     */
    static class Bridged {
        private final Object block;
        private final java.lang.reflect.Method invoke;

        Bridged(Object block, java.lang.reflect.Method invoke) {
            this.block = block;
            this.invoke = invoke;
        }

        /** Per class, the composable invoke to call behind a bridge, or null where the class needs none. */
        private static final ClassValue<java.lang.reflect.Method> BRIDGED_INVOKE = new ClassValue<java.lang.reflect.Method>() {
            @Override
            protected java.lang.reflect.Method computeValue(Class<?> type) {
                for (java.lang.reflect.Method m : type.getMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    if (m.getName().equals("invoke") && m.getReturnType() == void.class && p.length >= 2
                            && p[p.length - 2] == Composer.class && p[p.length - 1] == int.class) {
                        try {
                            java.lang.reflect.Method generic = type.getMethod("invoke", p.length == 2
                                    ? new Class<?>[] {Object.class, Object.class} : new Class<?>[] {Object.class, Object.class, Object.class});
                            if (!java.lang.reflect.Modifier.isAbstract(generic.getModifiers())) return null;
                        } catch (NoSuchMethodException e) {
                            // none at all: bridged
                        }
                        return m;
                    }
                }
                return null;
            }
        };

        static Object of(Object block) {
            java.lang.reflect.Method m = BRIDGED_INVOKE.get(block.getClass());
            if (m == null) return block;
            return m.getParameterCount() == 2 ? new Bridged2(block, m) : new Bridged3(block, m);
        }

        Object call(Object... args) {
            try {
                invoke.invoke(block, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override public boolean equals(Object o) { return o instanceof Bridged && ((Bridged) o).block == block; }

        @Override public int hashCode() { return System.identityHashCode(block); }
    }

    /** (Kotlin's function casts check the arity, so each arity is a class of its own.) */
    static final class Bridged2 extends Bridged implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        Bridged2(Object block, java.lang.reflect.Method invoke) { super(block, invoke); }

        @Override public Object invoke(Object composer, Object changed) { return call(composer, changed); }
    }

    static final class Bridged3 extends Bridged implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
        Bridged3(Object block, java.lang.reflect.Method invoke) { super(block, invoke); }

        @Override public Object invoke(Object arg, Object composer, Object changed) { return call(arg, composer, changed); }
    }

    /** Ends the current group (a node when isNode), starts replace group key and returns its remembered value. */
    public static Object endAndStartReplaceGroup(int key, Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
