package app.screens;

import java.util.ArrayList;
import app.calendar.CalendarComponents;
import app.pin.TaskScreens;
import app.settings.AppScreens;

/**
 * Kind 2 comes only from the String constructor, because goalCard casts second and third to
 * String. Kinds 0, 1 and 3 or above come from the general constructor.
 */
public final class MultiModeCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            case 0:
                int $changed = V.b_2.z(this.index | 1);
                TaskScreens.SectionCard((String)this.first, ((d0.d_2)(d0.d_2)this.second), (w3.f_2)this.third, (V.o_2)composer, $changed, this.count);
                return j3.n_2.a;

            case 1:
                int $changed2 = V.b_2.z(this.index | 1);
                TaskScreens.PageHeader((String)this.first, (w3.a_2)this.second, (w3.f_2)this.third, (V.o_2)composer, $changed2, this.count);
                return j3.n_2.a;

            case 2:
                // Here index and count are data for goalCard, so the fixed 7 is passed instead of
                // index | 1.
                int $changed3 = V.b_2.z(7);
                AppScreens.goalCard((String)this.first, this.index, this.count, (String)this.second, (String)this.third, (V.o_2)composer, $changed3);
                return j3.n_2.a;

            default:
                int $changed4 = V.b_2.z(this.index | 1);
                // Any kind above 2, or a negative kind, ends up here. first must be a Boolean and
                // third an ArrayList, or the casts throw ClassCastException.
                CalendarComponents.OverdueActions((Boolean)this.first, (w3.a_2)this.second, (ArrayList)this.third, (V.o_2)composer, $changed4, this.count);
                return j3.n_2.a;
        }
    }
    public final int count;
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MultiModeCallback(String first, int index, int count, String second, String third, int changed) {
        this.kind = 2;
        this.first = first;
        this.index = index;
        this.count = count;
        this.second = second;
        this.third = third;
    }

    public MultiModeCallback(Object first, j3.c_2 second, Object third, int index, int count, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
        this.count = count;
    }
}
