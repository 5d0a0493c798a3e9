package app.screens;

import app.pin.AppHelpers;
import app.tasks.ui.ScheduleScreensKt;

/**
 * Kind picks which content function runs: 0 for AppTheme, 1 for LayoutFrame, and any other value
 * for SectionCard. Each one receives target unchanged.
 */
public final class TypedActionDispatcher implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            default:
                // Every branch passes the fixed value 7 to V.b_2.z rather than a stored field.
                int $changed = V.b_2.z(7);
                ScheduleScreensKt.SectionCard(this.target, (V.o_2)composer, $changed);
                return j3.n_2.a;

            case 0:
                int $changed2 = V.b_2.z(7);
                ThemeKt.AppTheme(this.target, (V.o_2)composer, $changed2);
                return j3.n_2.a;

            case 1:
                int $changed3 = V.b_2.z(7);
                AppHelpers.LayoutFrame(this.target, (V.o_2)composer, $changed3);
                return j3.n_2.a;
        }
    }
    public final int kind;
    public final d0.d_2 target;

    public TypedActionDispatcher(d0.d_2 content, int changed, int kind) {
        this.kind = kind;
        this.target = content;
    }
}
