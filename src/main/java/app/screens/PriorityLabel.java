/*
 * Renders the label and icon for a priority choice, picking one of eight bodies by variant.
 * Variants 0, 2, 4 and 6 write Prioridade followed by the number. The other variants draw an icon
 * tinted by ThemeKt.resolveAccent from the priority and the theme's secondary color. Variant 1
 * picks between two fixed icons by a threshold, while 3, 5 and any value outside 0 to 6 ask
 * TaskUi.iconForLevel for the icon. Each body skips itself when the changed flags' low two bits
 * are 2 and the composer may skip.
 */
package app.screens;

import adapters.Material3;
import app.pin.TaskUi;
import kotlin.Unit;
import app.icons.AppIcons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PriorityLabel implements Function2 {
    public final int variant;
    /**
     * The number that is shown and compared. It is concatenated as a plain int, so 3 appears as
     * Prioridade 3.
     */
    public final int priority;

    /**
     * The first int is the priority and the second the variant, the reverse of the field order.
     */
    public PriorityLabel(int i, int i2) {
        this.variant = i2;
        this.priority = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.priority;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3.Text("Prioridade " + i, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Priorities below 4 get the low-priority icon and 4 or above get the high
                    // one: 3, 0 and negatives give low, while 4 and 5 give high. The tint comes
                    // from resolveAccent with the secondary color as its second argument.
                    Material3.Icon(i < 4 ? AppIcons.lowPriorityIcon() : AppIcons.highPriorityIcon(), null, null, ThemeKt.resolveAccent(i, AppTheme.colors(composer2).getSecondary()), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    Material3.Text("Prioridade " + i, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // The icon for each level is left to TaskUi.iconForLevel instead of the fixed
                    // threshold used by variant 1.
                    Material3.Icon(TaskUi.iconForLevel(i), null, null, ThemeKt.resolveAccent(i, AppTheme.colors(composer4).getSecondary()), composer4, 48, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    Material3.Text("Prioridade " + i, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    Material3.Icon(TaskUi.iconForLevel(i), null, null, ThemeKt.resolveAccent(i, AppTheme.colors(composer6).getSecondary()), composer6, 48, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    Material3.Text("Prioridade " + i, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Material3.Icon(TaskUi.iconForLevel(i), null, null, ThemeKt.resolveAccent(i, AppTheme.colors(composer8).getSecondary()), composer8, 48, 4);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
