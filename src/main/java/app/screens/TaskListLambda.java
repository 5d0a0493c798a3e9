/*
 * Composable bodies for several screens that share one payload slot. They draw a time label with
 * the label icon in blue, a reopen-or-complete action label, and a "create task with" label using
 * a friend's name. The others are the home-tab picker list, a text button with the shared
 * CalendarLambdas.content, and a legend from UiComponents.legend. Each body checks first whether
 * the composer can skip the group. Only variant 3 loops, emitting one selectable row per entry in
 * SettingsScreens.mainMenuItems.
 */
package app.screens;

import kotlin.collections.CollectionsKt;
import adapters.Material3;
import app.calendar.CalendarLambdas;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.icons.ListIcons;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.model.DateLabels;
import app.model.Settings;
import app.model.TaskItem;
import app.pin.TaskUi;
import androidx.compose.runtime.Composer;
import app.settings.FriendEntry;
import app.settings.PreferenceAction;
import app.settings.SettingsScreens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Six bodies are selected by variant, and the type of payload depends on it: Long for 0, TaskItem
 * for 1, FriendEntry for 2, a Map from key to icon for 3, Function0 for 4, and ArrayList otherwise. A
 * mismatched pair throws ClassCastException.
 */
public final class TaskListLambda implements Function2 {
    public final int variant;
    public final Object payload;

    public TaskListLambda(Object obj, int i) {
        this.variant = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.payload;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector labelIcon = ListIcons.labelIcon();
                    List list = DateLabels.INSTANCE.getWeekdayNames();
                    TaskUi.IconLabel(labelIcon, DateLabels.INSTANCE.formatTime((Long) obj3), ColorPalette.getBlue(), 0, composer, 384, 8);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A completed task gets "Reabrir" and an open one gets "Concluir".
                    Material3.Text(((TaskItem) obj3).getCompleted() ? "Reabrir" : "Concluir", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // String.concat throws NullPointerException when getName returns null.
                    Material3.Text("Criar tarefa com ".concat(((FriendEntry) obj3).getPerson().getName()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Each entry is a Pair whose first value is the setting key and whose second
                    // is the row label shown to the user.
                    Iterator it = SettingsScreens.mainMenuItems.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i only turns negative after the index overflows past Integer.MAX_VALUE.
                        // throwIndexOverflow throws in that case, so the following throw is never
                        // reached.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Pair labelAction = (Pair) next;
                        String value = (String) labelAction.getFirst();
                        String str = (String) labelAction.getSecond();
                        composer4.startReplaceGroup(-341678926);
                        // The divider is inside its own replace group and is drawn above every row
                        // except index 0, so three entries give two dividers.
                        if (i > 0) {
                            UiComponents.divider(0.0f, composer4, 0, 1);
                        }
                        composer4.endReplaceGroup();
                        // The row is marked selected when the stored homeTab setting, which
                        // defaults to "today", equals this row's key.
                        boolean zEquals = Settings.INSTANCE.getString("homeTab", "today").equals(value);
                        // The payload map is looked up by key, and a missing key yields a null
                        // icon that is passed on unchanged.
                        ImageVector iconPainter = (ImageVector) ((Map) obj3).get(value);
                        composer4.startReplaceGroup(5004770);
                        boolean zChanged = composer4.changed(value);
                        Object objRememberedValue = composer4.rememberedValue();
                        // The PreferenceAction is rebuilt only when the key changed or nothing is
                        // remembered yet, so recompositions with the same key reuse the same
                        // Function0.
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = new PreferenceAction(value, 3);
                            composer4.updateRememberedValue(objRememberedValue);
                        }
                        Function0 action = (Function0) objRememberedValue;
                        composer4.endReplaceGroup();
                        UiComponents.selectableRow(str, null, zEquals, iconPainter, action, composer4, 0, 2);
                        i = i2;
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // payload becomes the button's click action, and the button body is always the
                    // shared CalendarLambdas.content.
                    Material3.TextButton((Function0) obj3, null, false, null, null, null, CalendarLambdas.content, composer5, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The payload list goes to the legend together with the fixed arguments 24 and
                    // 4.
                    UiComponents.legend((ArrayList) obj3, 24, 4, composer6, 432);
                }
                return Unit.INSTANCE;
        }
    }
}
