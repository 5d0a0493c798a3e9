package app.screens;

import app.calendar.CalendarLambdas;
import app.collections.CollectionUtils;
import app.core.LabelAction;
import app.core.UnitValue;
import w3.Action;
import w3.BinaryFunction;
import app.icons.ListIcons;
import app.list.IconPainter;
import app.material.DividerView;
import app.material.TextKt;
import app.model.DateLabels;
import app.model.Settings;
import app.model.TaskItem;
import app.pin.TaskUi;
import app.runtime.ComposeInternals;
import app.runtime.Composer;
import app.settings.FriendEntry;
import app.settings.PreferenceAction;
import app.settings.SettingsScreens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Six bodies are selected by variant, and the type of payload depends on it: Long for 0, TaskItem
 * for 1, FriendEntry for 2, a Map from key to icon for 3, Action for 4, and ArrayList otherwise. A
 * mismatched pair throws ClassCastException.
 */
public final class TaskListLambda implements BinaryFunction {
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
                // When the low two bits equal 2 and the composer is skipping, the last output is
                // reused. The same check opens every branch below.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconPainter labelIcon = ListIcons.labelIcon();
                    List list = DateLabels.weekdayNames;
                    // The payload is cast to Long, so a null value passes through to formatTime.
                    TaskUi.IconLabel(labelIcon, DateLabels.formatTime((Long) obj3), ColorPalette.colorD, 0, composer, 384, 8);
                }
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A completed task shows "Reabrir"; any other task shows "Concluir".
                    TextKt.Text(((TaskItem) obj3).completed ? "Reabrir" : "Concluir", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text("Criar tarefa com ".concat(((FriendEntry) obj3).person.displayName()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.skipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Each menu entry pairs a stored key (first) with its visible label (second).
                    Iterator it = SettingsScreens.mainMenuItems.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // The index goes negative only after an int overflow past
                        // Integer.MAX_VALUE rows. In that case this throws instead of continuing.
                        if (i < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        LabelAction labelAction = (LabelAction) next;
                        String value = (String) labelAction.first;
                        String str = (String) labelAction.second;
                        // The group opens and closes on every row, whether or not a divider is
                        // drawn, so each row keeps the same group structure.
                        composer4.startGroup(-341678926);
                        if (i > 0) {
                            UiComponents.divider(0.0f, composer4, 0, 1);
                        }
                        composer4.endGroup(false);
                        // The row is marked selected when the stored homeTab equals its key. When
                        // the setting is unset, "today" is compared.
                        boolean zEquals = Settings.getString("homeTab", "today").equals(value);
                        // A key missing from the map yields a null icon for that row.
                        IconPainter iconPainter = (IconPainter) ((Map) obj3).get(value);
                        composer4.startGroup(5004770);
                        // The action is rebuilt only when the key changes or nothing is stored
                        // yet. Later recompositions reuse the remembered instance.
                        boolean zChanged = composer4.changed(value);
                        Object objRememberedValue = composer4.rememberedValue();
                        if (zChanged || objRememberedValue == ComposeInternals.EMPTY) {
                            objRememberedValue = new PreferenceAction(value, 3);
                            composer4.updateRememberedValue(objRememberedValue);
                        }
                        Action action = (Action) objRememberedValue;
                        composer4.endGroup(false);
                        UiComponents.selectableRow(str, null, zEquals, iconPainter, action, composer4, 0, 2);
                        i = i2;
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.skipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    DividerView.ClickableItem((Action) obj3, null, false, null, null, null, CalendarLambdas.content, composer5, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer6.skipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    UiComponents.legend((ArrayList) obj3, 24, 4, composer6, 432);
                }
                return UnitValue.INSTANCE;
        }
    }
}
