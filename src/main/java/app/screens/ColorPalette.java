/*
 * Fourteen fixed color values built once at class load, plus getters that give seven of them role
 * names, and a DEFAULT_INDEX of 0.
 */
package app.screens;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    /**
     * Each field holds the long returned by Compose's ColorKt.Color(long) rather than a Color
     * object, so callers pass and compare it as a packed color value, not as an ordinary number.
     */
    public static final long colorA;
    public static final long colorB;
    public static final long colorC;
    public static final long colorD;
    public static final long colorE;
    public static final long colorF;
    public static final long colorG;
    public static final long colorH;
    public static final long colorI;
    public static final long colorJ;
    public static final long colorK;
    public static final long colorL;
    public static final long colorM;
    public static final long colorN;

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;

        colorA = ColorKt.Color(4294085688L);
        colorB = ColorKt.Color(4294929196L);
        colorC = ColorKt.Color(4281297919L);
        colorD = ColorKt.Color(4284189951L);
        colorE = ColorKt.Color(4278853478L);
        colorF = ColorKt.Color(4294924878L);
        colorG = ColorKt.Color(4280468830L);
        colorH = ColorKt.Color(4294951237L);
        colorI = ColorKt.Color(4281908727L);
        colorJ = ColorKt.Color(4287323382L);
        colorK = ColorKt.Color(4289170426L);
        colorL = ColorKt.Color(4279548070L);
        colorM = ColorKt.Color(4294210230L);
        colorN = ColorKt.Color(4294933018L);
    }

    /**
     * Role getters map primary to colorD, secondary to colorG, accentBlue to colorI, accentRed to
     * colorM, accentGreen to colorL, accentTeal to colorJ and surface2 to colorF; changing one of
     * those constants changes that role wherever its getter is used.
     */
    public static long getPrimary() {
        return colorD;
    }

    public static long getSecondary() {
        return colorG;
    }

    public static long getAccentBlue() {
        return colorI;
    }

    public static long getAccentRed() {
        return colorM;
    }

    public static long getAccentGreen() {
        return colorL;
    }

    public static long getAccentTeal() {
        return colorJ;
    }

    public static long getSurface2() {
        return colorF;
    }
}
