/*
 * Renders either PinComposablesKt.titleSection for kind 0 or TaskScreensKt.SegmentedRow for kind
 * 1, using a composer from invoke's first argument. Both shapes store their data in the untyped
 * items and onSelect fields, and invoke casts them back according to kind.
 */
package app.onboarding;

import app.settings.TaskScreensKt;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final Object items;
    public final Object onSelect;
    public final int count;
    public final int flags;

    /**
     * For titleSection, items holds the title, onSelect holds the subtitle, count is the changed
     * mask (ORed with 1) and flags is the default mask.
     */
    public SectionLambda(int count, int flags, String title, String subtitle) {
        this.kind = 0;
        this.items = title;
        this.onSelect = subtitle;
        this.count = count;
        this.flags = flags;
    }

    /**
     * For SegmentedRow, count is a plain argument and flags is the changed mask, ORed with 1 in
     * invoke, so 0 becomes 1.
     */
    public SectionLambda(List list, int count, Function1 onSelect, int flags) {
        this.kind = 1;
        this.items = list;
        this.count = count;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        switch (kind) {
            case 0:
                PinComposablesKt.titleSection((String) this.items, (String) this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.count | 1), this.flags);
                return Unit.INSTANCE;
            default:
                TaskScreensKt.SegmentedRow((List) this.items, this.count, (Function1) this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
