package app.settings;

import app.calendar.CalendarComponents;

public final class SettingsClickHandler implements w3.e_2 {
    public final boolean $selected;
    public final w3.a_2 $onClick;
    public final String $prefKey;
    public final u0.e_2 $viewMode;
    public final int $t;

    /**
     * Constructor order differs from field order. The changed argument is not kept.
     */
    public SettingsClickHandler(int changed, int type, String prefKey, u0.e_2 viewMode, w3.a_2 onClick, boolean selected) {
        this.$t = type;
        this.$prefKey = prefKey;
        this.$viewMode = viewMode;
        this.$selected = selected;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$t) {
            case 0:
                ((Integer) changed).getClass();
                // Each branch passes its own fixed constant, so the chip and the item get
                // different flags for the same input.
                int changedFlags = V.b_2.z(3079);
                FolderScreens.ViewModeChip(this.$prefKey, this.$viewMode, this.$selected, this.$onClick, (V.o_2) composer, changedFlags);
                break;
            // Every $t other than 0 renders ViewOptionItem.
            default:
                ((Integer) changed).getClass();
                int changedFlags2 = V.b_2.z(24631);
                CalendarComponents.ViewOptionItem(this.$prefKey, this.$viewMode, this.$selected, this.$onClick, (V.o_2) composer, changedFlags2);
                break;
        }
        return j3.n_2.a;
    }
}
