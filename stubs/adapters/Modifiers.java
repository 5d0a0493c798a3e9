package adapters;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * foundation / foundation-layout 1.8.2 Modifier factories whose parameters are value classes (Dp, Color), so their
 * JVM names carry a '-' that Java can't write: Modifier.size(dp) (SizeKt.size-3ABfNKs) and
 * Modifier.background(color, shape) (BackgroundKt.background-bw27NRU), Modifier.padding(horizontal, vertical) as its
 * $default form (PaddingKt.padding-VpY3zN4$default). Dp goes as its float, Color as its packed
 * long; arguments go on as given.
 */
public final class Modifiers {
    private Modifiers() {}

    private static MethodHandle find(Class<?> owner, String name, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(Modifier.class, params));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(name, e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    private static final MethodHandle SIZE = find(SizeKt.class, "size-3ABfNKs", Modifier.class, float.class);
    private static final MethodHandle BACKGROUND = find(BackgroundKt.class, "background-bw27NRU", Modifier.class,
            long.class, Shape.class);

    /** modifier.size(size.dp). */
    public static Modifier size(Modifier modifier, float size) {
        try {
            return (Modifier) SIZE.invokeExact(modifier, size);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** modifier.background(Color(color), shape). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        try {
            return (Modifier) BACKGROUND.invokeExact(modifier, color, shape);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final MethodHandle PADDING_HV = find(androidx.compose.foundation.layout.PaddingKt.class,
            "padding-VpY3zN4$default", Modifier.class, float.class, float.class, int.class, Object.class);

    /** modifier.padding(horizontal = h.dp, vertical = v.dp) as padding-VpY3zN4$default writes it (mask bit 1: horizontal, 2: vertical default). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        try {
            return (Modifier) PADDING_HV.invokeExact(modifier, horizontal, vertical, defaults, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
