/*
 * Draws a check icon tinted with the theme accent color when the held task's priority equals the
 * count given at construction, and draws nothing otherwise. Instances act as two-argument
 * composable lambdas: the caller passes a Composer and a changed-flags Number, and the body is
 * skipped when the flags' low two bits equal 2 and the composer reports it may skip.
 */
package app.screens;

import adapters.Material3;
import app.model.TaskItem;
import kotlin.Unit;
import app.icons.ListIcons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CountMatchIcon implements Function2 {
    public final int variant;
    public final TaskItem task;
    public final int count;

    public CountMatchIcon(TaskItem taskItem, int i, int i2) {
        this.variant = i2;
        this.task = taskItem;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.count;
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Composes unless the low two bits of obj2 are 2 and the composer allows skipping,
                // in which case skipToGroupEnd leaves the group as it was.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Marks the option matching the task's priority
                    if (this.task.getPriority() == i) {
                        Material3.Icon(ListIcons.checkIcon(), null, null, AppTheme.colors(composer).getAccent(), composer, 48, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Same output as variant 0, so every variant number draws the same check icon.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    if (this.task.getPriority() == i) {
                        Material3.Icon(ListIcons.checkIcon(), null, null, AppTheme.colors(composer2).getAccent(), composer2, 48, 4);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
