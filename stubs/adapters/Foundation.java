package adapters;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

/**
 * foundation / foundation-layout 1.8.2 members that explicit-composer Kotlin can't call as written: the
 * @PublishedApi internal measure policies of Row/Column/Box, the internal LayoutWeightElement (what
 * RowScope/ColumnScope.weight adds), @Composable Spacer, Box, BasicTextField, Image (ImageBitmap) and
 * rememberScrollState called with a composer,
 * and LazyListScope.item's $default form (synthetic, so javac can't call it).
 */
public final class Foundation {
    private Foundation() {}

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
                                                 Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
                                                    Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The element weight(weight, fill) adds to a Row/Column child's modifier. */
    public static Modifier LayoutWeightElement(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    /** BoxScopeInstance, the BoxScope a Box's content runs in (internal, so Kotlin can't name it). */
    public static final androidx.compose.foundation.layout.BoxScope BoxScopeInstance =
            androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

    /** Spacer(modifier), as the compiled calls give it: composer first. */
    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Box(modifier) with no content. */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** rememberScrollState() with initial 0. */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    private static final java.lang.invoke.MethodHandle PADDING_VALUES;

    static {
        try {
            PADDING_VALUES = java.lang.invoke.MethodHandles.publicLookup().findStatic(
                    androidx.compose.foundation.layout.PaddingKt.class, "PaddingValues-a9UjIt4",
                    java.lang.invoke.MethodType.methodType(androidx.compose.foundation.layout.PaddingValues.class,
                            float.class, float.class, float.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("PaddingValues-a9UjIt4", e);
        }
    }

    /** PaddingValues(start, top, end, bottom) in dp (JVM name PaddingKt.PaddingValues-a9UjIt4). */
    public static androidx.compose.foundation.layout.PaddingValues PaddingValues(float start, float top, float end,
                                                                               float bottom) {
        try {
            return (androidx.compose.foundation.layout.PaddingValues) PADDING_VALUES.invokeExact(start, top, end, bottom);
        } catch (Throwable t) {
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        }
    }

    /**
     * LazyListScope.items(count, key, contentType, itemContent) with a compiled item-content lambda (a Function4 taking
     * the composer), which Kotlin can't pass where a @Composable lambda is expected.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType,
                             kotlin.jvm.functions.Function4 itemContent) {
        scope.items(count, key, contentType, itemContent);
    }

    /**
     * LazyListScope.item(key, content) as item$default(scope, key, contentType, content, mask) writes it: both
     * defaults are null, so a defaulted key (mask bit 1) is the null the caller passes.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void item(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item((defaults & 1) != 0 ? null : key, null, content);
    }

    private static final java.lang.invoke.MethodHandle IMAGE;

    static {
        try {
            IMAGE = java.lang.invoke.MethodHandles.publicLookup().findStatic(androidx.compose.foundation.ImageKt.class,
                    "Image-5h-nEew", java.lang.invoke.MethodType.methodType(void.class,
                            androidx.compose.ui.graphics.ImageBitmap.class, String.class, Modifier.class, Alignment.class,
                            androidx.compose.ui.layout.ContentScale.class, float.class,
                            androidx.compose.ui.graphics.ColorFilter.class, int.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("Image-5h-nEew", e);
        }
    }

    /**
     * Image(bitmap, contentDescription = null, modifier) (JVM name ImageKt.Image-5h-nEew); R8 had dropped the constant
     * arguments: alignment, contentScale, alpha, colorFilter and filterQuality go back as their defaults.
     */
    public static void Image(androidx.compose.ui.graphics.ImageBitmap bitmap, Modifier modifier, Composer composer) {
        try {
            IMAGE.invokeExact(bitmap, (String) null, modifier, (Alignment) null, (androidx.compose.ui.layout.ContentScale) null,
                    0f, (androidx.compose.ui.graphics.ColorFilter) null, 0, composer, 48, 248);
        } catch (Throwable t) {
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        }
    }

    /**
     * BasicTextField(value: String, ...) as the compiled calls give it, without enabled and interactionSource:
     * those go back as their defaults (true, null).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void BasicTextField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly,
                                      TextStyle textStyle, KeyboardOptions keyboardOptions,
                                      KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
                                      VisualTransformation visualTransformation, Function1 onTextLayout,
                                      Brush cursorBrush, Function3 decorationBox, Composer composer, int changed,
                                      int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, true, readOnly, textStyle, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, null, cursorBrush,
                decorationBox, composer, changed, changed1, defaults);
    }
}
