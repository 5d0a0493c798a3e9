package app.calendar;

import d0.d_2;

/**
 * Text style tokens, built once at class initialization, capturing content from both HandlerHolder
 * and TaskScreenSlots.
 */
public abstract class TextStyleTokens {

    public static final d_2 textHeadline = new d_2(1465418494, HandlerHolder.headlineContent, false);
    public static final d_2 textTitle = new d_2(-1956348747, TaskScreenSlots.titleBarAlt, false);
    public static final d_2 textBody = new d_2(1033567316, TaskScreenSlots.tipItem, false);
    public static final d_2 textLabel = new d_2(-1367680757, TaskScreenSlots.dayFooter, false);
    public static final d_2 textCaption = new d_2(62198621, TaskScreenSlots.spacerItem, false);
}
