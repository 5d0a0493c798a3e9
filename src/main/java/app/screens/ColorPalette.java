package app.screens;

import graphics.BrushDefaults;

/**
 * Each literal is a 32-bit ARGB value written as an unsigned long. Values above Integer.MAX_VALUE
 * need the L suffix, and all are converted once during class initialization.
 */
public abstract class ColorPalette {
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
        // Always 0; nothing in this class changes it.
        DEFAULT_INDEX = 0;

        colorA = BrushDefaults.fromArgb(4294085688L);
        colorB = BrushDefaults.fromArgb(4294929196L);
        colorC = BrushDefaults.fromArgb(4281297919L);
        colorD = BrushDefaults.fromArgb(4284189951L);
        colorE = BrushDefaults.fromArgb(4278853478L);
        colorF = BrushDefaults.fromArgb(4294924878L);
        colorG = BrushDefaults.fromArgb(4280468830L);
        colorH = BrushDefaults.fromArgb(4294951237L);
        colorI = BrushDefaults.fromArgb(4281908727L);
        colorJ = BrushDefaults.fromArgb(4287323382L);
        colorK = BrushDefaults.fromArgb(4289170426L);
        colorL = BrushDefaults.fromArgb(4279548070L);
        colorM = BrushDefaults.fromArgb(4294210230L);
        colorN = BrushDefaults.fromArgb(4294933018L);
    }

    /**
     * The getters expose only D, G, I, M, L, J and F. The other colors are read through their
     * fields directly.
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
