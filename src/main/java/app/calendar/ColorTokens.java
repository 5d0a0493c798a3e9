package app.calendar;

import d0.d_2;

/**
 * Holds shared color tokens as static finals, built once when this class initializes. Reading any
 * one of them first initializes HandlerHolder, whose content fields it captures.
 */
public abstract class ColorTokens {

    public static final d_2 colorBackground = new d_2(453402184, HandlerHolder.backgroundContent, false);
    public static final d_2 colorSurface = new d_2(85849610, HandlerHolder.surfaceContent, false);
    public static final d_2 colorOnSurface = new d_2(-1504593962, HandlerHolder.onSurfaceContent, false);
    public static final d_2 colorPrimary = new d_2(2114015859, HandlerHolder.primaryContent, false);
    public static final d_2 colorSecondary = new d_2(206056885, HandlerHolder.secondaryContent, false);
    public static final d_2 colorError = new d_2(-470300590, HandlerHolder.errorContent, false);
    public static final d_2 colorOutline = new d_2(-1938576035, HandlerHolder.outlineContent, false);
    public static final d_2 colorDivider = new d_2(705992826, HandlerHolder.dividerContent, false);
}
