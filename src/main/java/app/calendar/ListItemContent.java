package app.calendar;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.d_2;

import java.util.List;

import app.layout.ContentPadding;
import V.X_2;
import V.o_2;
import app.runtime.ComposeInternals;
import w3.Action1;
import w3.BinaryFunction;
import app.widgets.StarIcons;
import app.core.UnitValue;

/**
 * Builds a full-size lazy column whose item content is a cached DayAgendaContent holding every
 * constructor value.
 */
public final class ListItemContent implements BinaryFunction {
    public final int $field;
    public final X_2 $leading;
    public final long $seed;
    public final X_2 $trailing;
    public final long $widthPercent;
    public final boolean enabled;
    public final Long date;
    public final List listItems;
    public final List headerItems;
    public final List footerItems;
    public final List extraItems;

    public ListItemContent(int field, long widthPercent, long seed, X_2 leading, X_2 trailing, Long date, List listItems, List headerItems, List footerItems, List extraItems, boolean enabled) {
        this.enabled = enabled;
        this.date = date;
        this.$widthPercent = widthPercent;
        this.$field = field;
        this.listItems = listItems;
        this.headerItems = headerItems;
        this.footerItems = footerItems;
        this.$seed = seed;
        this.extraItems = extraItems;
        this.$leading = leading;
        this.$trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // When the low two bits of the second argument equal 2 and composer.B() is true, only
        // composer.R() runs and nothing is laid out.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            FillElement fillElement = d_2.c;
            ContentPadding contentPadding = c_2.a(120);
            composer.X(-1224400529);
            // Single | rather than || so every composer check runs on each pass. A short-circuit
            // would skip the later calls once an earlier one returns true.
            boolean changedFirst = composer.h(this.enabled) | composer.g(this.date) | composer.f(this.$widthPercent) | composer.e(this.$field) | composer.i(this.listItems);
            List list = this.headerItems;
            boolean changedHeader = changedFirst | composer.i(list);
            List list2 = this.footerItems;
            boolean changedFooter = changedHeader | composer.i(list2);
            long seed = this.$seed;
            boolean changedSeed = changedFooter | composer.f(seed);
            List list3 = this.extraItems;
            boolean changedAll = changedSeed | composer.i(list3);
            Object remembered = composer.L();
            // The content is rebuilt when any checked value changed or the stored slot is
            // ComposeInternals.EMPTY. $leading and $trailing are not checked, so changing only
            // them keeps the old DayAgendaContent.
            if (changedAll || remembered == ComposeInternals.EMPTY) {
                DayAgendaContent dayAgendaContent = new DayAgendaContent(this.$field, this.$widthPercent, seed, this.$leading, this.$trailing, this.date, this.listItems, list, list2, list3, this.enabled);
                composer.h0(dayAgendaContent);
                remembered = dayAgendaContent;
            }
            Action1 content = (Action1) remembered;
            composer.p(false);
            StarIcons.lazyColumn(fillElement, null, contentPadding, null, null, null, false, null, content, composer, 390, 506);
        }
        return UnitValue.INSTANCE;
    }
}
