/*
 * Composable body, run as a Function2 of Composer and changed flags, that shows either one day's
 * entries or the whole item list. Either way it uses a full-size LazyColumn with 120 of bottom
 * padding. dayMode decides which list appears. In day mode the date held in dateState is looked up
 * in entriesByDay, and TaskUi.entriesForDay fetches that day's entries using context. In list mode
 * the items list is used. Each branch remembers its item-building Function1 and builds a new
 * handler only when its inputs change.
 */
package app.calendar;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import app.screens.ActionHandler;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import adapters.Foundation;
import app.pin.TaskUi;
import kotlin.Unit;

public final class ListContent implements Function2 {
    public final Map entriesByDay;
    public final Context context;
    public final LazyListState scrollPosition;
    public final List items;
    public final MutableLongState dateState;
    public final boolean dayMode;

    public ListContent(boolean dayMode, Map entriesByDay, Context context, LazyListState scrollPosition, List items, MutableLongState dateState) {
        this.dayMode = dayMode;
        this.entriesByDay = entriesByDay;
        this.context = context;
        this.scrollPosition = scrollPosition;
        this.items = items;
        this.dateState = dateState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaddingValues contentPadding;
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer allows skipping, none of the
        // inputs changed, so the group is skipped and the previous output stays.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean dayMode = this.dayMode;
            MutableLongState dateState = this.dateState;
            // Each branch opens a replace group with its own key, so flipping dayMode replaces the
            // slots instead of reusing the other branch's remembered handler.
            if (dayMode) {
                composer.startReplaceGroup(1583920356);
                Long l = dateState.getLongValue();
                // The map is keyed by the boxed date. A date with no entry falls back to an empty
                // list, so the handler never receives null.
                List list = (List) this.entriesByDay.get(l);
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                long longValue = dateState.getLongValue();
                List dayEntries = TaskUi.entriesForDay(this.context, longValue);
                Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                contentPadding = Foundation.PaddingValues(0f, 0f, 0f, 120f);
                composer.startReplaceGroup(-1746271574);
                // The handler is rebuilt when either list is a different instance from the last
                // composition, or when nothing has been remembered yet. dateState is not part of
                // this check.
                boolean changed = composer.changedInstance(dayEntries) | composer.changedInstance(list);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    ActionHandler dayHandler = new ActionHandler(dayEntries, list, dateState, 3);
                    composer.updateRememberedValue(dayHandler);
                    remembered = dayHandler;
                }
                Function1 content = (Function1) remembered;
                composer.endReplaceGroup();
                // No LazyListState is passed here, unlike in list mode, so the day view does not
                // use scrollPosition.
                LazyDslKt.LazyColumn(fillElement, null, contentPadding, false, null, null, null, false, null, content, composer, 390, 506);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1584904575);
                Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                contentPadding = Foundation.PaddingValues(0f, 0f, 0f, 120f);
                composer.startReplaceGroup(-1633490746);
                List list = this.items;
                boolean changed = composer.changedInstance(list);
                Object remembered = composer.rememberedValue();
                // Only a new items instance, or an empty slot on first composition, rebuilds the
                // list handler.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    app.alarm.screen.ActionHandler listHandler = new app.alarm.screen.ActionHandler(13, list, dateState);
                    composer.updateRememberedValue(listHandler);
                    remembered = listHandler;
                }
                Function1 content = (Function1) remembered;
                composer.endReplaceGroup();
                // Passing scrollPosition lets the list view keep the caller's scroll state across
                // recompositions.
                LazyDslKt.LazyColumn(fillElement, this.scrollPosition, contentPadding, false, null, null, null, false, null, content, composer, 390, 504);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
