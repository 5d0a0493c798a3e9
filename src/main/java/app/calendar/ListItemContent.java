/*
 * Composable body that renders a full-size LazyColumn with 120 of bottom padding, whose items come
 * from a remembered DayAgendaContent. Nine of the eleven captured values are compared against the
 * previous composition; only the two MutableState objects are left out. If any compared value
 * differs, or nothing is remembered yet, a new DayAgendaContent is built from all eleven values
 * and stored. Otherwise the remembered one is reused.
 */
package app.calendar;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import adapters.Foundation;
import kotlin.Unit;

public final class ListItemContent implements Function2 {
    public final int $field;
    public final MutableState $leading;
    public final long $seed;
    public final MutableState $trailing;
    public final long $widthPercent;
    public final boolean enabled;
    public final Long date;
    public final List listItems;
    public final List headerItems;
    public final List footerItems;
    public final List extraItems;

    public ListItemContent(int field, long widthPercent, long seed, MutableState leading, MutableState trailing, Long date, List listItems, List headerItems, List footerItems, List extraItems, boolean enabled) {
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
        Composer composer = (Composer) obj;
        // Low two bits equal to 2, with skipping allowed, mean no input changed, so the whole
        // LazyColumn call is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            PaddingValues contentPadding = Foundation.PaddingValues(0f, 0f, 0f, 120f);
            composer.startReplaceGroup(-1224400529);
            // Primitive and boxed values go through changed, which compares by equality, while the
            // lists go through changedInstance, which compares by identity. A list mutated in
            // place keeps its identity and does not trigger a rebuild.
            boolean changedFirst = composer.changed(this.enabled) | composer.changed(this.date) | composer.changed(this.$widthPercent) | composer.changed(this.$field) | composer.changedInstance(this.listItems);
            List list = this.headerItems;
            boolean changedHeader = changedFirst | composer.changedInstance(list);
            List list2 = this.footerItems;
            boolean changedFooter = changedHeader | composer.changedInstance(list2);
            long seed = this.$seed;
            boolean changedSeed = changedFooter | composer.changed(seed);
            List list3 = this.extraItems;
            boolean changedAll = changedSeed | composer.changedInstance(list3);
            Object remembered = composer.rememberedValue();
            // $leading and $trailing are not compared, so replacing only those states does not
            // rebuild the content.
            if (changedAll || remembered == Composer.Companion.getEmpty()) {
                // Arguments follow the same order this class's own constructor takes them, with
                // field first and enabled last.
                DayAgendaContent dayAgendaContent = new DayAgendaContent(this.$field, this.$widthPercent, seed, this.$leading, this.$trailing, this.date, this.listItems, list, list2, list3, this.enabled);
                composer.updateRememberedValue(dayAgendaContent);
                remembered = dayAgendaContent;
            }
            Function1 content = (Function1) remembered;
            composer.endReplaceGroup();
            LazyDslKt.LazyColumn(fillElement, null, contentPadding, false, null, null, null, false, null, content, composer, 390, 506);
        }
        return Unit.INSTANCE;
    }
}
