package app.screens;

import app.model.TaskItem;
import core.UnitValue;
import glyphs.ListIcons;
import w3.BinaryFunction;
import material.IconKt;
import runtime.Composer;

/**
 * Both variants behave identically. The check icon appears only on the option whose count equals
 * the task's priority, and every other option leaves its slot empty.
 */
public final class CountMatchIcon implements BinaryFunction {
    public final int variant;
    public final TaskItem task;
    public final int count;

    /**
     * Argument order is task, then the value to match, then the variant.
     */
    public CountMatchIcon(TaskItem taskItem, int i, int i2) {
        this.variant = i2;
        this.task = taskItem;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.count;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Marks the option matching the task's priority
                    if (this.task.getPriority() == i) {
                        IconKt.Icon(ListIcons.activeIcon(), null, null, ThemeKt.currentColors(composer).accent, composer, 48, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    if (this.task.getPriority() == i) {
                        IconKt.Icon(ListIcons.activeIcon(), null, null, ThemeKt.currentColors(composer2).accent, composer2, 48, 4);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
