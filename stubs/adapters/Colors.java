/*
 * Reaches these Color and Brush members through method handles looked up once at class load with
 * publicLookup; a member that cannot be found fails class initialisation with a LinkageError. Each
 * wrapper forwards with invokeExact and passes unchecked exceptions and errors through, wrapping
 * any other throwable in a RuntimeException.
 */
package adapters;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

/**
 * ui-graphics 1.8.2 Color (a value class: a packed long in compiled code) and Brush members whose JVM names carry a
 * '-' that Java can't write: Color.box-impl, Color.copy-wmQWz5c$default (copy(alpha = …)), Color.toString-impl,
 * Color.equals-impl0, and Brush.linearGradient-mHitzGk(colors, start, end, tileMode). Arguments go on as given.
 */
public final class Colors {
    private Colors() {}

    private static MethodHandle find(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(name, e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    private static final MethodHandle BOX = find(Color.class, "box-impl", Color.class, long.class);
    private static final MethodHandle COPY = find(Color.class, "copy-wmQWz5c$default", long.class,
            long.class, float.class, float.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle TO_STRING = find(Color.class, "toString-impl", String.class, long.class);
    private static final MethodHandle EQUALS = find(Color.class, "equals-impl0", boolean.class, long.class, long.class);
    private static final MethodHandle LINEAR_GRADIENT;

    static {
        try {
            LINEAR_GRADIENT = MethodHandles.publicLookup().findVirtual(Brush.Companion.class, "linearGradient-mHitzGk",
                    MethodType.methodType(Brush.class, List.class, long.class, long.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("linearGradient-mHitzGk", e);
        }
    }

    /** Color(value): the boxed Color of a packed color long. */
    public static Color box(long color) {
        try {
            return (Color) BOX.invokeExact(color);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** color.copy(alpha = alpha). */
    public static long copyAlpha(float alpha, long color) {
        try {
            return (long) COPY.invokeExact(color, alpha, 0f, 0f, 0f, 14, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Color.toString(). */
    public static String toString(long color) {
        try {
            return (String) TO_STRING.invokeExact(color);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Color equality (==). */
    public static boolean equals(long a, long b) {
        try {
            return (boolean) EQUALS.invokeExact(a, b);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Brush.linearGradient(colors, start, end) with the default TileMode.Clamp. */
    @SuppressWarnings("rawtypes")
    public static Brush linearGradient(List colors, long start, long end) {
        try {
            return (Brush) LINEAR_GRADIENT.invokeExact(Brush.Companion, colors, start, end, 0);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
