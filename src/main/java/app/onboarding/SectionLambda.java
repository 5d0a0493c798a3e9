package app.onboarding;

import app.settings.TaskScreensKt;
import java.util.List;

/**
 * Fields serve two shapes: kind 0 keeps a title in items and a subtitle in onSelect, and kind 1
 * keeps a list and a callback.
 */
public final class SectionLambda implements w3.e_2 {
    public final int kind;
    public final Object items;
    public final Object onSelect;
    public final int count;
    public final int flags;

    public SectionLambda(int count, int flags, String title, String subtitle) {
        this.kind = 0;
        this.items = title;
        this.onSelect = subtitle;
        this.count = count;
        this.flags = flags;
    }

    public SectionLambda(List list, int count, w3.c_2 onSelect, int flags) {
        this.kind = 1;
        this.items = list;
        this.count = count;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        V.o_2 composer = (V.o_2) first;
        ((Number) second).intValue();
        switch (kind) {
            case 0:
                // Kind 0 sets bit 0 on count and passes flags plain, and kind 1 does the reverse.
                PinComposablesKt.titleSection((String) this.items, (String) this.onSelect, composer, V.b_2.z(this.count | 1), this.flags);
                return j3.n_2.a;
            default:
                TaskScreensKt.SegmentedRow((List) this.items, this.count, (w3.c_2) this.onSelect, composer, V.b_2.z(this.flags | 1));
                return j3.n_2.a;
        }
    }
}
