/*
 * Stores the arguments of one SettingsScreens.optionRow call so that the call can run later as a
 * composable body. The body takes a Composer and a changed-flags integer, and the incoming integer
 * is unboxed and discarded.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionListLambda implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final String description;
    public final List options;
    public final String hint;
    public final String label;
    public final int changedBits;
    public final int defaultBits;

    public OptionListLambda(ImageVector iconPainter, String str, String str2,
            List list, String str3, String str4, int i,
            int i2) {
        this.icon = iconPainter;
        this.title = str;
        this.description = str2;
        this.options = list;
        this.hint = str3;
        this.label = str4;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits is ORed with 1 before updateChangedFlags; defaultBits passes through
        // unchanged. Example: a captured changedBits of 0x30 becomes 0x31 before the update.
        SettingsScreens.optionRow(this.icon, this.title, this.description,
                this.options, this.hint, this.label, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
                this.defaultBits);
        return Unit.INSTANCE;
    }
}
