/*
 * Draws the rows of several settings sections as composable content, with kind choosing the
 * section. 0 holds the terms and privacy links, 1 and 2 the morning and evening summary switches
 * with their send times, and 3 the choice of alarm style. Any other kind links to the phone's app,
 * notification and battery settings. Every click action is an object kept in the composition slot,
 * built once and reused until its key changes. Setting values are read straight from
 * Settings.INSTANCE while drawing, so each recomposition shows the current stored values.
 */
package app.settings;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BatteryAlertKt;
import androidx.compose.material.icons.filled.PolicyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.cache.IconCache;
import app.icons.AppIcons;
import app.icons.StarIcons;
import app.model.Settings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import notifyicons.NotificationIcons;
import app.screens.UiComponents;
import app.tasks.ui.ContextAction;

public final class SettingsContent implements Function2 {

    /**
     * Picks the section. Values 0 to 3 have their own layout, and every other value falls through
     * to the settings-links layout.
     */
    public final int kind;
    /**
     * Given to each ContextAction, and also the key that decides when those actions are rebuilt.
     */
    public final Context context;

    public SettingsContent(Context context, int index) {
        this.kind = index;
        this.context = context;
    }

    /**
     * object is the composer and object2 the changed-flags int. Every branch returns
     * Unit.INSTANCE, whether it drew or skipped.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Unit obj = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot holding nothing yet. It is compared by
        // identity to detect the first composition of each group.
        Object companion = Composer.Companion.getEmpty();
        Context context = this.context;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) object;
                    // Low two bits equal to 2 mean no input changed. Together with getSkipping,
                    // the whole section is skipped and its earlier output kept.
                    if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ImageVector termsIcon = AppIcons.termsIcon();
                        // Replace group around the remembered action. Each start must be matched
                        // by endReplaceGroup in the same order, or the composition's slot layout
                        // goes out of step.
                        composer.startReplaceGroup(5004770);
                        // The action is recreated when a different Context instance arrives or the
                        // slot is empty, so a replaced Context is not kept inside the action.
                        boolean changedInstance = composer.changedInstance(context);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == companion) {
                            // The number given to ContextAction selects what it does on click; 5
                            // and 6 belong to this section's two links.
                            rememberedValue = new ContextAction(context, 5);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 action = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        UiComponents.listItem(termsIcon, "Termos de uso", null, null, null, false, null, action, composer, 48, 252);
                        UiComponents.divider(0.0F, composer, 0, 1);
                        ImageVector iconPainter = PolicyKt.getPolicy(Icons.Filled.INSTANCE);
                        composer.startReplaceGroup(5004770);
                        boolean changedInstance2 = composer.changedInstance(context);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue2 == companion) {
                            rememberedValue2 = new ContextAction(context, 6);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function0 action2 = (Function0) rememberedValue2;
                        composer.endReplaceGroup();
                        UiComponents.listItem(iconPainter, "Pol\u00edtica de privacidade", null, null, null, false, null, action2, composer, 48, 252);
                    }
                    return obj;
                }
            case 1:
                {
                    Composer composer2 = (Composer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        ImageVector morningIcon = IconCache.morningIcon();
                        // Defaults to true, so a missing preference shows the switch on.
                        boolean bool2 = Settings.INSTANCE.getBoolean("morningOverview", true);
                        // No changedInstance check here, because MappedSelector is built from a
                        // constant alone. It is created on first composition and then reused.
                        composer2.startReplaceGroup(1849434622);
                        Object object5 = composer2.rememberedValue();
                        if (object5 == companion) {
                            // MappedSelector(6) serves the morning switch; the evening switch uses
                            // 7.
                            object5 = new MappedSelector(6);
                            composer2.updateRememberedValue(object5);
                        }
                        Function1 action1 = (Function1) object5;
                        composer2.endReplaceGroup();
                        UiComponents.settingRow(morningIcon, "Vis\u00e3o geral da manh\u00e3", "Organize suas tarefas do dia", bool2, action1, composer2, 25008, 0);
                        // Read again instead of reusing bool2; the send-time row appears only
                        // while the preference is true.
                        if (Settings.INSTANCE.getBoolean("morningOverview", true)) {
                            UiComponents.divider(0.0F, composer2, 0, 1);
                            ImageVector scheduleIcon = StarIcons.schedule();
                            // Stored as an int that defaults to 480 when unset, then turned into
                            // display text by formatMinutes.
                            String text = HelpScreens.INSTANCE.formatMinutes(Settings.INSTANCE.getInt("morningMinutes", 480));
                            composer2.startReplaceGroup(5004770);
                            boolean changedInstance3 = composer2.changedInstance(context);
                            Object rememberedValue3 = composer2.rememberedValue();
                            if (changedInstance3 || rememberedValue3 == companion) {
                                // ContextAction 7 handles a click on the morning time row and is
                                // keyed on the Context like the other link actions.
                                rememberedValue3 = new ContextAction(context, 7);
                                composer2.updateRememberedValue(rememberedValue3);
                            }
                            Function0 action4 = (Function0) rememberedValue3;
                            composer2.endReplaceGroup();
                            UiComponents.listItem(scheduleIcon, "Enviar \u00e0s", null, text, null, false, null, action4, composer2, 1572912, 180);
                        }
                    }
                    return obj;
                }
            case 2:
                {
                    Composer composer3 = (Composer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        ImageVector eveningIcon = IconCache.eveningIcon();
                        boolean bool3 = Settings.INSTANCE.getBoolean("eveningReview", true);
                        composer3.startReplaceGroup(1849434622);
                        Object object8 = composer3.rememberedValue();
                        // Alias of the empty sentinel, compared exactly as in the other branches.
                        Object companion2 = companion;
                        if (object8 == companion2) {
                            object8 = new MappedSelector(7);
                            composer3.updateRememberedValue(object8);
                        }
                        Function1 action3 = (Function1) object8;
                        composer3.endReplaceGroup();
                        UiComponents.settingRow(eveningIcon, "Revis\u00e3o noturna", "Revise o que ainda precisa ser feito", bool3, action3, composer3, 25008, 0);
                        // As in the morning section, the time row and its divider exist only while
                        // eveningReview is true.
                        if (Settings.INSTANCE.getBoolean("eveningReview", true)) {
                            UiComponents.divider(0.0F, composer3, 0, 1);
                            ImageVector scheduleIcon2 = StarIcons.schedule();
                            // Defaults to 1200 when eveningMinutes is unset.
                            String text2 = HelpScreens.INSTANCE.formatMinutes(Settings.INSTANCE.getInt("eveningMinutes", 1200));
                            composer3.startReplaceGroup(5004770);
                            boolean changedInstance4 = composer3.changedInstance(context);
                            Object rememberedValue4 = composer3.rememberedValue();
                            if (changedInstance4 || rememberedValue4 == companion2) {
                                rememberedValue4 = new ContextAction(context, 8);
                                composer3.updateRememberedValue(rememberedValue4);
                            }
                            Function0 action8 = (Function0) rememberedValue4;
                            composer3.endReplaceGroup();
                            UiComponents.listItem(scheduleIcon2, "Enviar \u00e0s", null, text2, null, false, null, action8, composer3, 1572912, 180);
                        }
                    }
                    return obj;
                }
            case 3:
                {
                    Composer composer4 = (Composer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer4.getSkipping()) {
                        composer4.skipToGroupEnd();
                    } else {
                        // Each row compares the stored style to a fixed string. A stored value
                        // that is neither "alarm" nor "notification" leaves both rows unselected.
                        boolean equals = Settings.INSTANCE.getAlarmStyle().equals("alarm");
                        composer4.startReplaceGroup(5004770);
                        boolean changedInstance5 = composer4.changedInstance(context);
                        Object rememberedValue5 = composer4.rememberedValue();
                        if (changedInstance5 || rememberedValue5 == companion) {
                            // ContextAction 9 serves the full-screen alarm row; it is keyed on the
                            // Context because it captures it.
                            rememberedValue5 = new ContextAction(context, 9);
                            composer4.updateRememberedValue(rememberedValue5);
                        }
                        Function0 action5 = (Function0) rememberedValue5;
                        composer4.endReplaceGroup();
                        UiComponents.selectableRow("Alarme em tela cheia", "Toca como despertador, mesmo no modo silencioso, até você concluir ou adiar.", equals, null, action5, composer4, 54, 8);
                        // Puts a gap of 16 between the two choice rows.
                        UiComponents.gap(16, composer4, 6, 0);
                        boolean equals2 = Settings.INSTANCE.getAlarmStyle().equals("notification");
                        composer4.startReplaceGroup(1849434622);
                        Object object13 = composer4.rememberedValue();
                        if (object13 == companion) {
                            // PreferenceResetAction captures no Context, so it is remembered
                            // without a key and built once.
                            object13 = new PreferenceResetAction(1);
                            composer4.updateRememberedValue(object13);
                        }
                        Function0 action12 = (Function0) object13;
                        composer4.endReplaceGroup();
                        UiComponents.selectableRow("Notificação normal", "Banner com som e botões de ação.", equals2, null, action12, composer4, 24630, 8);
                    }
                    return obj;
                }
            default:
                {
                    Composer composer5 = (Composer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer5.getSkipping()) {
                        composer5.skipToGroupEnd();
                    } else {
                        // Three link rows separated by dividers, each with its own ContextAction
                        // (11, 12, 13), all rebuilt when the Context instance changes.
                        ImageVector settingsIcon = StarIcons.settings();
                        composer5.startReplaceGroup(5004770);
                        boolean changedInstance6 = composer5.changedInstance(context);
                        Object rememberedValue6 = composer5.rememberedValue();
                        // Alias of the empty sentinel, shared by the three remembered actions
                        // below.
                        Object companion3 = companion;
                        if (changedInstance6 || rememberedValue6 == companion3) {
                            rememberedValue6 = new ContextAction(context, 11);
                            composer5.updateRememberedValue(rememberedValue6);
                        }
                        Function0 action7 = (Function0) rememberedValue6;
                        composer5.endReplaceGroup();
                        UiComponents.listItem(settingsIcon, "Abrir ajustes do celular", null, null, null, false, null, action7, composer5, 48, 252);
                        UiComponents.divider(0.0F, composer5, 0, 1);
                        ImageVector notificationSettingsIcon = NotificationIcons.notificationSettingsIcon();
                        composer5.startReplaceGroup(5004770);
                        boolean changedInstance7 = composer5.changedInstance(context);
                        Object rememberedValue7 = composer5.rememberedValue();
                        if (changedInstance7 || rememberedValue7 == companion3) {
                            rememberedValue7 = new ContextAction(context, 12);
                            composer5.updateRememberedValue(rememberedValue7);
                        }
                        Function0 action6 = (Function0) rememberedValue7;
                        composer5.endReplaceGroup();
                        UiComponents.listItem(notificationSettingsIcon, "Ajustes de notificação", null, null, null, false, null, action6, composer5, 48, 252);
                        UiComponents.divider(0.0F, composer5, 0, 1);
                        ImageVector iconPainter2 = BatteryAlertKt.getBatteryAlert(Icons.Filled.INSTANCE);
                        composer5.startReplaceGroup(5004770);
                        boolean changedInstance8 = composer5.changedInstance(context);
                        Object rememberedValue8 = composer5.rememberedValue();
                        if (changedInstance8 || rememberedValue8 == companion3) {
                            rememberedValue8 = new ContextAction(context, 13);
                            composer5.updateRememberedValue(rememberedValue8);
                        }
                        Function0 action10 = (Function0) rememberedValue8;
                        composer5.endReplaceGroup();
                        UiComponents.listItem(iconPainter2, "Otimização de bateria", null, null, null, false, null, action10, composer5, 48, 252);
                    }
                    return obj;
                }
        }
    }
}
