package app.tasks.ui;

import app.model.DateUtils;

public final class ValueSetterLambda implements w3.c_2 {
    public final int index;
    public final V.d0_2 target;

    public ValueSetterLambda(V.d0_2 target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Index 0 passes the Long through, so null reaches target. The default case unboxes first, so
     * null throws NullPointerException there.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                this.target.h((Long) obj);
                return j3.n_2.a;
            case 1: {
                int value = (Integer) obj;
                int cornerDp = ScheduleScreensKt.MENU_BOTTOM_CORNER_DP;
                // Reads the current value before writing and merges the Integer into it with
                // DateUtils.withComponent.
                this.target.h(DateUtils.withComponent(value, this.target.g()));
                return j3.n_2.a;
            }
            default: {
                long value = (Long) obj;
                int cornerDp = ScheduleScreensKt.MENU_BOTTOM_CORNER_DP;
                this.target.h(value);
                return j3.n_2.a;
            }
        }
    }
}
