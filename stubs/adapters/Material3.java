/*
 * Each method forwards its arguments, with the caller's composer and $changed/$default ints, to
 * the matching material3 composable. Names containing '-' are called through a MethodHandle held
 * in a static field, and the rest are called directly. Unlike the library functions, these methods
 * have no way to pass Text's fontStyle or onTextLayout, AlertDialog's icon or DropdownMenu's
 * border. Each of those always goes in as null, and AlertDialog and DropdownMenu always get 0 for
 * $changed1.
 */
package adapters;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * material3 1.3.2 composables called with an explicit composer: Text, Icon, DropdownMenuItem, HorizontalDivider,
 * AlertDialog, DropdownMenu, MaterialTheme, and the @Composable getter MaterialTheme.colorScheme.
 * Arguments go on as given, with the parameters the compiled calls leave out put back as their defaults (Text:
 * fontStyle and onTextLayout; DropdownMenuItem: interactionSource). Names with '-' are reached by MethodHandle.
 */
public final class Material3 {
    private Material3() {}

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

    private static final MethodHandle TEXT = find(TextKt.class, "Text--4IGK_g", void.class,
            String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class,
            long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
            Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);

    private static final MethodHandle ICON = find(IconKt.class, "Icon-ww6aTOc", void.class,
            ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);

    private static final MethodHandle HORIZONTAL_DIVIDER = find(DividerKt.class, "HorizontalDivider-9IZ8Weo", void.class,
            Modifier.class, float.class, long.class, Composer.class, int.class, int.class);

    /** Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style). */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
                            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
                            Composer composer, int changed, int changed1, int defaults) {
        try {
            TEXT.invokeExact(text, modifier, color, fontSize, (FontStyle) null, fontWeight, fontFamily, letterSpacing,
                    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, (Function1) null, style,
                    composer, changed, changed1, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
                            Composer composer, int changed, int defaults) {
        try {
            ICON.invokeExact(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void DropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
                                        Function2 trailingIcon, boolean enabled, MenuItemColors colors,
                                        PaddingValues contentPadding, Composer composer, int changed, int defaults) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
                contentPadding, null, composer, changed, defaults);
    }

    /**
     * TextButton(onClick, modifier, enabled, shape, colors, elevation, content); border, contentPadding and
     * interactionSource (left out of the compiled calls) go back as null, their defaults (the mask marks them).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled,
                                  androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
                                  androidx.compose.material3.ButtonElevation elevation, kotlin.jvm.functions.Function3 content,
                                  Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null,
                null, content, composer, changed, defaults);
    }

    private static final MethodHandle ALERT_DIALOG = find(androidx.compose.material3.AndroidAlertDialog_androidKt.class,
            "AlertDialog-Oix01E0", void.class, Function0.class, Function2.class, Modifier.class, Function2.class,
            Function2.class, Function2.class, Function2.class, androidx.compose.ui.graphics.Shape.class, long.class,
            long.class, long.class, long.class, float.class, androidx.compose.ui.window.DialogProperties.class,
            Composer.class, int.class, int.class, int.class);

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
     * iconContentColor, titleContentColor, textContentColor, tonalElevation, properties); the compiled calls leave
     * out icon (index 4, null) and $changed1 (0).
     */
    public static void AlertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
                                   Function2 dismissButton, Function2 title, Function2 text,
                                   androidx.compose.ui.graphics.Shape shape, long containerColor, long iconContentColor,
                                   long titleContentColor, long textContentColor, float tonalElevation,
                                   androidx.compose.ui.window.DialogProperties properties, Composer composer, int changed,
                                   int defaults) {
        try {
            ALERT_DIALOG.invokeExact(onDismissRequest, confirmButton, modifier, dismissButton, (Function2) null, title,
                    text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation,
                    properties, composer, changed, 0, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final MethodHandle DROPDOWN_MENU = find(AndroidMenu_androidKt.class, "DropdownMenu-IlH_yew",
            void.class, boolean.class, Function0.class, Modifier.class, long.class,
            androidx.compose.foundation.ScrollState.class, androidx.compose.ui.window.PopupProperties.class,
            androidx.compose.ui.graphics.Shape.class, long.class, float.class, float.class,
            androidx.compose.foundation.BorderStroke.class, kotlin.jvm.functions.Function3.class, Composer.class,
            int.class, int.class, int.class);

    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
     * tonalElevation, shadowElevation, content); the compiled calls leave out border (index 10, null) and
     * $changed1 (0).
     */
    public static void DropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
                                    androidx.compose.foundation.ScrollState scrollState,
                                    androidx.compose.ui.window.PopupProperties properties,
                                    androidx.compose.ui.graphics.Shape shape, long containerColor, float tonalElevation,
                                    float shadowElevation, kotlin.jvm.functions.Function3 content, Composer composer,
                                    int changed, int defaults) {
        try {
            DROPDOWN_MENU.invokeExact(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
                    containerColor, tonalElevation, shadowElevation, (androidx.compose.foundation.BorderStroke) null,
                    content, composer, changed, 0, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** HorizontalDivider(modifier, thickness, color). */
    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed,
                                         int defaults) {
        try {
            HORIZONTAL_DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** MaterialTheme.colorScheme read with the composer (a @Composable getter). */
    public static androidx.compose.material3.ColorScheme colorScheme(Composer composer) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }

    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes/typography is its default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void MaterialTheme(androidx.compose.material3.ColorScheme colorScheme, androidx.compose.material3.Shapes shapes,
                                     androidx.compose.material3.Typography typography, Function2 content, Composer composer,
                                     int changed) {
        // Bits 1, 2 and 4 mark colorScheme, shapes and typography. For example, a given
        // colorScheme with null shapes and typography gives 0|2|4 = 6, so MaterialTheme falls back
        // to its own shapes and typography. A null colorScheme sets bit 1, and the theme's current
        // MaterialTheme.colorScheme is used in its place, even though the library signature takes
        // a non-null ColorScheme.
        int defaults = (colorScheme == null ? 1 : 0) | (shapes == null ? 2 : 0) | (typography == null ? 4 : 0);
        androidx.compose.material3.MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed,
                defaults);
    }
}
