package app.screens;

import collections.ArrayUtils;
import graphics.Brush;
import graphics.Color;
import java.util.List;
import strings.HashUtils;
import util.CalendarHelper;

/**
 * Immutable theme: a dark flag and eight packed color longs.
 */
public final class ThemeColors {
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
     * All eight colors are long, so passing them in the wrong order still compiles. The order is
     * background, surface, surface2, separator, text, secondary, accent, accent2.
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

    public final Brush gradientBrush() {
        // The gradient runs from accent to accent2, with accent2 drawn at 0.85 alpha.
        List colors = ArrayUtils.listOf(new Color(this.accent), new Color(Color.withAlpha(0.85f, this.accent2)));
        return new Brush(colors, null, 0L, 9187343241974906880L);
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
        // Colors are compared with Color.areEqual rather than ==; a new field must be added here
        // as well as in hashCode.
        return this.dark == themeColors.dark
                && Color.areEqual(this.background, themeColors.background)
                && Color.areEqual(this.surface, themeColors.surface)
                && Color.areEqual(this.surface2, themeColors.surface2)
                && Color.areEqual(this.separator, themeColors.separator)
                && Color.areEqual(this.text, themeColors.text)
                && Color.areEqual(this.secondary, themeColors.secondary)
                && Color.areEqual(this.accent, themeColors.accent)
                && Color.areEqual(this.accent2, themeColors.accent2);
    }

    @Override
    public int hashCode() {
        int stable = Color.stable;
        // Starts from dark × 31, then folds in each color in field order through combineHash with
        // factor 31; accent2 is added last without scaling.
        return Long.hashCode(this.accent2) + CalendarHelper.combineHash(CalendarHelper.combineHash(CalendarHelper.combineHash(CalendarHelper.combineHash(CalendarHelper.combineHash(CalendarHelper.combineHash(CalendarHelper.combineHash(Boolean.hashCode(this.dark) * 31, 31, this.background), 31, this.surface), 31, this.surface2), 31, this.separator), 31, this.text), 31, this.secondary), 31, this.accent);
    }

    @Override
    public String toString() {
        String bgString = Color.asString(this.background);
        String surfaceString = Color.asString(this.surface);
        String surface2String = Color.asString(this.surface2);
        String separatorString = Color.asString(this.separator);
        String textString = Color.asString(this.text);
        String secondaryString = Color.asString(this.secondary);
        String accentString = Color.asString(this.accent);
        String accent2String = Color.asString(this.accent2);
        // The printed label is "H6Colors", not the class name.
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
        return HashUtils.appendAndBuild(sb, accent2String, ")");
    }
}
