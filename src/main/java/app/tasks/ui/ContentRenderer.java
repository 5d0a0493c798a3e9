package app.tasks.ui;

import app.screens.ThemeKt;

public final class ContentRenderer implements w3.e_2 {

    public final int index;
    public final int selectedIndex;

    public ContentRenderer(int index, int selectedIndex) {
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        V.o_2 composer = (V.o_2) composerObject;
        // When the low two bits equal 2 and composer.B() is true, drawing is skipped and
        // composer.R() runs instead.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.B()) {
            // Only the selected index draws anything.
            if (this.index == this.selectedIndex) {
                R.J_2.a(O2.a_2.m(), null, null, ThemeKt.currentColors(composer).selectedColor, composer, 48, 4);
            }
        } else {
            composer.R();
        }
        return j3.n_2.a;
    }
}
