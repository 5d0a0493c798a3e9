/*
 * Draws one icon-and-label row through TaskUi.IconLabel in one of two forms, chosen by variant.
 * With 0 it shows the sub-directory arrow icon next to payload read as a String. With any other
 * value it shows the comment icon next to the number of comments on payload read as a TaskItem.
 * Both forms pass tint as the color, and both skip drawing when the composer reports that the
 * group can be skipped.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.model.TaskItem;
import app.pin.TaskUi;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import app.taskicons.TaskIcons;

public final class CountBadgeLambda implements Function2 {
    public final int variant;
    /**
     * Its type must match variant: a String for 0 and a TaskItem otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object payload;
    public final long tint;

    public CountBadgeLambda(Object obj, long j, int i) {
        this.variant = i;
        this.payload = obj;
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed mask equal 2 and the composer is skipping,
                // nothing is emitted; otherwise the row is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon is built once and cached (Icons.Filled.SubdirectoryArrowRight)
                    ImageVector arrowIcon = androidx.compose.material.icons.filled.SubdirectoryArrowRightKt.getSubdirectoryArrowRight(Icons.Filled.INSTANCE);
                    long j = this.tint;
                    TaskUi.IconLabel(arrowIcon, (String) this.payload, j, 0, composer, 0, 8);
                }
                return unitValue;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The label is the size of the comment list as text, so a task with 3 comments
                    // shows "3" and one with none shows "0".
                    TaskUi.IconLabel(TaskIcons.commentIcon(), String.valueOf(((TaskItem) this.payload).getComments().size()), this.tint, 0, composer3, 0, 8);
                }
                return unitValue;
        }
    }
}
