package app.calendar;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.d_2;

import java.util.List;
import java.util.Map;

import app.layout.ContentPadding;
import app.lists.ScrollPosition;
import app.screens.ActionHandler;
import k3.v_2;
import app.runtime.ComposeInternals;
import V.o_2;
import V.d0_2;
import w3.Action1;
import w3.BinaryFunction;
import app.widgets.StarIcons;
import app.pin.TaskUi;
import app.core.UnitValue;

/**
 * Shows either one day's entries or the whole item list in a full-size lazy column, chosen by
 * dayMode.
 */
public final class ListContent implements BinaryFunction {
    public final Map entriesByDay;
    public final Context context;
    public final ScrollPosition scrollPosition;
    public final List items;
    public final d0_2 dateState;
    public final boolean dayMode;

    public ListContent(boolean dayMode, Map entriesByDay, Context context, ScrollPosition scrollPosition, List items, d0_2 dateState) {
        this.dayMode = dayMode;
        this.entriesByDay = entriesByDay;
        this.context = context;
        this.scrollPosition = scrollPosition;
        this.items = items;
        this.dateState = dateState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContentPadding contentPadding;
        o_2 composer = (o_2) obj;
        // When the low two bits of the second argument equal 2 and composer.B() is true, only
        // composer.R() runs and nothing is laid out.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            boolean dayMode = this.dayMode;
            d0_2 dateState = this.dateState;
            if (dayMode) {
                composer.X(1583920356);
                Long l = dateState.g();
                List list = (List) this.entriesByDay.get(l);
                // A day missing from entriesByDay falls back to v_2.f instead of passing null on.
                if (list == null) {
                    list = v_2.f;
                }
                // dateState.g() is unboxed here, so a null value throws NullPointerException even
                // though the map lookup above accepted it.
                long longValue = dateState.g();
                List dayEntries = TaskUi.entriesForDay(this.context, longValue);
                FillElement fillElement = d_2.c;
                contentPadding = c_2.a(120);
                composer.X(-1746271574);
                // The handler is rebuilt only when dayEntries or the map list changes, or when the
                // slot is ComposeInternals.EMPTY. dateState itself is not checked.
                boolean changed = composer.i(dayEntries) | composer.i(list);
                Object remembered = composer.L();
                if (changed || remembered == ComposeInternals.EMPTY) {
                    ActionHandler dayHandler = new ActionHandler(dayEntries, list, dateState, 3);
                    composer.h0(dayHandler);
                    remembered = dayHandler;
                }
                Action1 content = (Action1) remembered;
                composer.p(false);
                StarIcons.lazyColumn(fillElement, null, contentPadding, null, null, null, false, null, content, composer, 390, 506);
                // Each branch ends with two composer.p(false) calls that match its two composer.X
                // calls. Keep them in step when editing either branch.
                composer.p(false);
            } else {
                composer.X(1584904575);
                FillElement fillElement = d_2.c;
                contentPadding = c_2.a(120);
                composer.X(-1633490746);
                List list = this.items;
                boolean changed = composer.i(list);
                Object remembered = composer.L();
                if (changed || remembered == ComposeInternals.EMPTY) {
                    app.alarm.screen.ActionHandler listHandler = new app.alarm.screen.ActionHandler(13, list, dateState);
                    composer.h0(listHandler);
                    remembered = listHandler;
                }
                Action1 content = (Action1) remembered;
                composer.p(false);
                // Only the list branch passes scrollPosition; the day branch passes null in that
                // position.
                StarIcons.lazyColumn(fillElement, this.scrollPosition, contentPadding, null, null, null, false, null, content, composer, 390, 504);
                composer.p(false);
            }
        }
        return UnitValue.INSTANCE;
    }
}
