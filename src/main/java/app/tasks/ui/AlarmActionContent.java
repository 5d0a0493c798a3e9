package app.tasks.ui;

import R.s1_2;
import app.iconcache.IconCache;
import app.screens.ThemeKt;
import app.staricons.StarIcons;

/**
 * Three more bodies for the alarm menu, in the same form as TaskSheetContent. Index 0 draws the
 * copy icon, 1 the accent-tinted inbox icon, and any other value the "Abrir tela de alarme" text.
 */
public final class AlarmActionContent implements w3.e_2 {
    public static final AlarmActionContent duplicateIconAction = new AlarmActionContent(0);
    public static final AlarmActionContent inboxIconAction = new AlarmActionContent(1);
    public static final AlarmActionContent alarmOpenAction = new AlarmActionContent(2);
    public final int index;

    public AlarmActionContent(int index) {
        this.index = index;
    }

    /**
     * As in TaskSheetContent, obj must be the composer and obj2 a Number carrying the change
     * flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips its content when nothing changed and the composer allows skipping.
        switch (this.index) {
            case 0: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(IconCache.copyIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 1: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    // The accent color is read on each composition, so it follows theme changes.
                    R.J_2.a(StarIcons.inboxIcon(), null, null, ThemeKt.currentColors(composer).accentColor, composer, 48, 4);
                }
                return j3.n_2.a;
            }
            default: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Abrir tela de alarme", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
        }
    }
}
