/*
 * Immutable set of theme colors, each stored as a packed color long, plus a dark flag. Getters
 * expose six of the colors, gradientBrush builds a two-color brush from the accents, and equals,
 * hashCode and toString cover all nine fields.
 */
package app.screens;

import adapters.Colors;
import androidx.compose.ui.graphics.Brush;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class ThemeColors {
    /**
     * dark takes part in equality and hashing, so two instances with identical colors but
     * different dark values are unequal.
     */
    public final boolean dark;
    public final long background;
    public final long surface;
    public final long surface2;
    public final long separator;
    public final long text;
    public final long secondary;
    public final long accent;
    public final long accent2;

    /**
     * Parameters run dark, background, surface, surface2, separator, text, secondary, accent,
     * accent2; the eight longs share one type, so a swapped pair still compiles and shows up only
     * as wrong colors at runtime.
     */
    public ThemeColors(boolean z, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8) {
        this.dark = z;
        this.background = j;
        this.surface = j2;
        this.surface2 = j3;
        this.separator = j4;
        this.text = j5;
        this.secondary = j6;
        this.accent = j7;
        this.accent2 = j8;
    }

    public final long getAccent() {
        return this.accent;
    }

    /**
     * Lists accent first, then accent2 passed through Colors.copyAlpha with 0.85f, boxing each
     * long with Colors.box; the list and the two long values go to Colors.linearGradient, and a
     * new Brush is built on every call.
     */
    public final Brush gradientBrush() {
        List colors = CollectionsKt.listOf(Colors.box(this.accent), Colors.box(Colors.copyAlpha(0.85f, this.accent2)));
        return Colors.linearGradient(colors, 0L, 9187343241974906880L);
    }

    public final long getSecondary() {
        return this.secondary;
    }

    public final long getSeparator() {
        return this.separator;
    }

    public final long getSurface() {
        return this.surface;
    }

    public final long getSurface2() {
        return this.surface2;
    }

    public final long getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeColors)) {
            return false;
        }
        ThemeColors themeColors = (ThemeColors) obj;
        // Colors are compared with Colors.equals (Color equality) rather than ==; a new field must be added here
        // as well as in hashCode.
        return this.dark == themeColors.dark
                && Colors.equals(this.background, themeColors.background)
                && Colors.equals(this.surface, themeColors.surface)
                && Colors.equals(this.surface2, themeColors.surface2)
                && Colors.equals(this.separator, themeColors.separator)
                && Colors.equals(this.text, themeColors.text)
                && Colors.equals(this.secondary, themeColors.secondary)
                && Colors.equals(this.accent, themeColors.accent)
                && Colors.equals(this.accent2, themeColors.accent2);
    }

    @Override
    public int hashCode() {
        // Starts from dark × 31, then folds in each color in field order as (h + hash) × 31 with
        // factor 31; accent2 is added last without scaling.
        return Long.hashCode(this.accent2) + (((((((Boolean.hashCode(this.dark) * 31 + Long.hashCode(this.background)) * 31 + Long.hashCode(this.surface)) * 31 + Long.hashCode(this.surface2)) * 31 + Long.hashCode(this.separator)) * 31 + Long.hashCode(this.text)) * 31 + Long.hashCode(this.secondary)) * 31 + Long.hashCode(this.accent)) * 31;
    }

    /**
     * Formats each color with Colors.toString before building the string; the output uses the
     * prefix "H6Colors(" and the label bg for background, so it does not echo the class or field
     * names.
     */
    @Override
    public String toString() {
        String bgString = Colors.toString(this.background);
        String surfaceString = Colors.toString(this.surface);
        String surface2String = Colors.toString(this.surface2);
        String separatorString = Colors.toString(this.separator);
        String textString = Colors.toString(this.text);
        String secondaryString = Colors.toString(this.secondary);
        String accentString = Colors.toString(this.accent);
        String accent2String = Colors.toString(this.accent2);
        StringBuilder sb = new StringBuilder("H6Colors(dark=");
        sb.append(this.dark);
        sb.append(", bg=");
        sb.append(bgString);
        sb.append(", surface=");
        sb.append(surfaceString);
        sb.append(", surface2=");
        sb.append(surface2String);
        sb.append(", separator=");
        sb.append(separatorString);
        sb.append(", text=");
        sb.append(textString);
        sb.append(", secondary=");
        sb.append(secondaryString);
        sb.append(", accent=");
        sb.append(accentString);
        sb.append(", accent2=");
        sb.append(accent2String);
        sb.append(")");
        return sb.toString();
    }
}
