package adapters;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * ui-unit's Int.sp (TextUnitKt.getSp(int)) as the raw packed long that explicit-composer Kotlin hands to Text;
 * from Kotlin, 15.sp is a TextUnit value.
 */
public final class UiUnits {
    private UiUnits() {}

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
