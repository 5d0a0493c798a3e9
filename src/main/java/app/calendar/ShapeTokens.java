package app.calendar;

import d0.d_2;

/**
 * Icon size tokens, created once at class initialization and shared by all readers.
 */
public abstract class ShapeTokens {

    public static final d_2 iconSmall = new d_2(-737711094, HandlerHolder.smallIconContent, false);
    public static final d_2 iconMedium = new d_2(653030418, MonthTitleContent.content, false);
    public static final d_2 iconLarge = new d_2(-1308373463, TaskScreenSlots.emptyTaskItem, false);
}
