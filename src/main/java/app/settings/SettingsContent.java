package app.settings;

import android.content.Context;

import base.UnitValue;
import drawing.HashUtils;
import w3.Action;
import w3.Action1;
import w3.BinaryFunction;
import graphics.ColorConstants;
import graphics.SolidBrush;
import iconcache.IconCache;
import icons.AppIcons;
import app.keys.BoardIcons;
import app.model.Settings;
import notifyicons.NotificationIcons;
import paths.PathCommands;
import runtime.ComposeInternals;
import runtime.ComposerCompanion;
import runtime.UiComposer;
import app.screens.UiComponents;
import vector.HorizontalTo;
import app.list.IconPainter;
import vector.ImageVectorBuilder;
import vector.PathNodeFillRule;
import vector.PathNodeMoveTo;
import vector.VectorDefaults;

import java.util.ArrayList;

/**
 * Renders one settings section per kind. Kind 0 shows the terms and privacy rows, 1 the morning
 * overview switch and its time, 2 the evening review switch and its time, 3 the two alarm-style
 * options, and any other kind the three shortcut rows for phone, notification and battery
 * settings.
 */
public final class SettingsContent implements BinaryFunction {

    public final int kind;
    public final Context context;

    public SettingsContent(Context context, int index) {
        this.kind = index;
        this.context = context;
    }

    /**
     * object is the composer and object2 the changed-flags int. Every branch returns
     * UnitValue.INSTANCE, whether it drew or skipped.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        UnitValue obj = UnitValue.INSTANCE;
        ComposerCompanion companion = ComposeInternals.EMPTY;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) object;
                    // If the low two bits of the flags equal 2 and the composer allows skipping,
                    // nothing is redrawn and the previous output stays.
                    if ((((Number) object2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        IconPainter termsIcon = AppIcons.termsIcon();
                        // The click action is stored in a remembered slot. It is rebuilt when the
                        // context instance changes or the slot is still empty, so it never keeps a
                        // context that has been replaced. On other recompositions the same object
                        // is reused.
                        composer.startReplaceableGroup(5004770);
                        boolean changedInstance = composer.changedInstance(context);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == companion) {
                            // The number given to ClickAction picks which screen or action a click
                            // opens. Each row here uses its own number (5 to 9 and 11 to 13).
                            rememberedValue = new ClickAction(context, 5);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Action action = (Action) rememberedValue;
                        composer.endGroup(false);
                        UiComponents.listItem(termsIcon, "Termos de uso", null, null, null, false, null, action, composer, 48, 252);
                        UiComponents.divider(0.0F, composer, 0, 1);
                        IconPainter policyIcon = IconCache.policyIcon;
                        // iconPainter ends up as either the cached painter or the one built below,
                        // so listItem never receives a null icon.
                        IconPainter iconPainter = policyIcon;
                        // Build the policy icon once and cache it
                        if (policyIcon == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Policy", false);
                            int i2 = VectorDefaults.DefaultFill;
                            long j = ColorConstants.DefaultColor;
                            SolidBrush linearGradient = new SolidBrush(j);
                            PathCommands path = HashUtils.startPath(21.0F, 5.0F, -9.0F, -4.0F);
                            path.lineTo(3.0f, 5.0f);
                            path.relativeVerticalTo(6.0f);
                            path.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                            path.curveToRelative(2.3f, -0.56f, 4.33f, -1.9f, 5.88f, -3.71f);
                            path.reflectiveCurveToRelative(-3.12f, -3.12f);
                            path.curveToRelative(-1.94f, 1.29f, -4.58f, 1.07f, -6.29f, -0.64f);
                            path.curveToRelative(-1.95f, -1.95f, -1.95f, -5.12f, 0.0f, -7.07f);
                            path.curveToRelative(1.95f, -1.95f, 5.12f, -1.95f, 7.07f, 0.0f);
                            path.curveToRelative(1.71f, 1.71f, 1.92f, 4.35f, 0.64f, 6.29f);
                            path.reflectiveCurveToRelative(2.9f, 2.9f);
                            path.curveTo(20.29f, 15.69f, 21.0f, 13.38f, 21.0f, 11.0f);
                            path.horizontalTo(5.0f);
                            path.close();
                            // The outline path and the second path below each get their own
                            // SolidBrush, both in ColorConstants.DefaultColor.
                            ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, 0, linearGradient);
                            SolidBrush solid = new SolidBrush(j);
                            ArrayList arrayList = new ArrayList(32);
                            arrayList.add(new PathNodeMoveTo(12.0f, 12.0f));
                            arrayList.add(new PathNodeFillRule(3));
                            arrayList.add(new HorizontalTo(6.0f));
                            arrayList.add(new HorizontalTo(-6.0f));
                            ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solid);
                            IconPainter build = imageVectorBuilder.build();
                            IconCache.policyIcon = build;
                            iconPainter = build;
                        }
                        // This is a second remembered slot for the privacy row. It follows the
                        // same rebuild rule as the terms row above.
                        composer.startReplaceableGroup(5004770);
                        boolean changedInstance2 = composer.changedInstance(context);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue2 == companion) {
                            rememberedValue2 = new ClickAction(context, 6);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Action action2 = (Action) rememberedValue2;
                        composer.endGroup(false);
                        UiComponents.listItem(iconPainter, "Pol\u00edtica de privacidade", null, null, null, false, null, action2, composer, 48, 252);
                    }
                    return obj;
                }
            case 1:
                {
                    UiComposer composer2 = (UiComposer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer2.isSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        IconPainter morningIcon = IconCache.morningIcon();
                        // The switch shows the stored flag, which defaults to true when nothing is
                        // saved.
                        boolean bool2 = Settings.getBoolean("morningOverview", true);
                        composer2.startReplaceableGroup(1849434622);
                        Object object5 = composer2.rememberedValue();
                        if (object5 == companion) {
                            // MappedSelector depends on nothing from this scope. It is therefore
                            // created once per slot and never rebuilt.
                            object5 = new MappedSelector(6);
                            composer2.updateRememberedValue(object5);
                        }
                        Action1 action1 = (Action1) object5;
                        composer2.endGroup(false);
                        UiComponents.settingRow(morningIcon, "Vis\u00e3o geral da manh\u00e3", "Organize suas tarefas do dia", bool2, action1, composer2, 25008, 0);
                        // The flag is read again here, so the divider and time row appear only
                        // while the overview is on.
                        if (Settings.getBoolean("morningOverview", true)) {
                            UiComponents.divider(0.0F, composer2, 0, 1);
                            IconPainter scheduleIcon = AppIcons.scheduleIcon();
                            // The default of 480 is 8 × 60, which is 8 hours if counted in
                            // minutes.
                            String text = HelpScreens.formatTime(Settings.getInt("morningMinutes", 480));
                            composer2.startReplaceableGroup(5004770);
                            boolean changedInstance3 = composer2.changedInstance(context);
                            Object rememberedValue3 = composer2.rememberedValue();
                            if (changedInstance3 || rememberedValue3 == companion) {
                                rememberedValue3 = new ClickAction(context, 7);
                                composer2.updateRememberedValue(rememberedValue3);
                            }
                            Action action4 = (Action) rememberedValue3;
                            composer2.endGroup(false);
                            UiComponents.listItem(scheduleIcon, "Enviar \u00e0s", null, text, null, false, null, action4, composer2, 1572912, 180);
                        }
                    }
                    return obj;
                }
            case 2:
                {
                    UiComposer composer3 = (UiComposer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer3.isSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        IconPainter eveningIcon = IconCache.eveningIcon();
                        boolean bool3 = Settings.getBoolean("eveningReview", true);
                        composer3.startReplaceableGroup(1849434622);
                        Object object8 = composer3.rememberedValue();
                        ComposerCompanion companion2 = companion;
                        if (object8 == companion2) {
                            // Like the morning switch, this toggle depends on nothing here and is
                            // remembered without any change check.
                            object8 = new MappedSelector(7);
                            composer3.updateRememberedValue(object8);
                        }
                        Action1 action3 = (Action1) object8;
                        composer3.endGroup(false);
                        UiComponents.settingRow(eveningIcon, "Revis\u00e3o noturna", "Revise o que ainda precisa ser feito", bool3, action3, composer3, 25008, 0);
                        // The divider and time row appear only while the evening review flag is
                        // true. The default is true.
                        if (Settings.getBoolean("eveningReview", true)) {
                            UiComponents.divider(0.0F, composer3, 0, 1);
                            IconPainter scheduleIcon2 = AppIcons.scheduleIcon();
                            // The default of 1200 is 20 × 60, which is 20 hours if counted in
                            // minutes.
                            String text2 = HelpScreens.formatTime(Settings.getInt("eveningMinutes", 1200));
                            composer3.startReplaceableGroup(5004770);
                            boolean changedInstance4 = composer3.changedInstance(context);
                            Object rememberedValue4 = composer3.rememberedValue();
                            if (changedInstance4 || rememberedValue4 == companion2) {
                                rememberedValue4 = new ClickAction(context, 8);
                                composer3.updateRememberedValue(rememberedValue4);
                            }
                            Action action8 = (Action) rememberedValue4;
                            composer3.endGroup(false);
                            UiComponents.listItem(scheduleIcon2, "Enviar \u00e0s", null, text2, null, false, null, action8, composer3, 1572912, 180);
                        }
                    }
                    return obj;
                }
            case 3:
                {
                    UiComposer composer4 = (UiComposer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer4.isSkipping()) {
                        composer4.skipToGroupEnd();
                    } else {
                        // Selection is an exact string match on the stored style. A value other
                        // than "alarm" or "notification" leaves both rows unselected.
                        boolean equals = Settings.getAlarmStyle().equals("alarm");
                        composer4.startReplaceableGroup(5004770);
                        boolean changedInstance5 = composer4.changedInstance(context);
                        Object rememberedValue5 = composer4.rememberedValue();
                        if (changedInstance5 || rememberedValue5 == companion) {
                            rememberedValue5 = new ClickAction(context, 9);
                            composer4.updateRememberedValue(rememberedValue5);
                        }
                        Action action5 = (Action) rememberedValue5;
                        composer4.endGroup(false);
                        UiComponents.selectableRow("Alarme em tela cheia", "Toca como despertador, mesmo no modo silencioso, até você concluir ou adiar.", equals, null, action5, composer4, 54, 8);
                        UiComponents.gap(16, composer4, 6, 0);
                        // The style is read again rather than reused. The second row therefore
                        // always reflects the current stored value.
                        boolean equals2 = Settings.getAlarmStyle().equals("notification");
                        composer4.startReplaceableGroup(1849434622);
                        Object object13 = composer4.rememberedValue();
                        if (object13 == companion) {
                            // PreferenceResetAction takes no context, so it is built only when the
                            // slot is empty.
                            object13 = new PreferenceResetAction(1);
                            composer4.updateRememberedValue(object13);
                        }
                        Action action12 = (Action) object13;
                        composer4.endGroup(false);
                        UiComponents.selectableRow("Notificação normal", "Banner com som e botões de ação.", equals2, null, action12, composer4, 24630, 8);
                    }
                    return obj;
                }
            default:
                {
                    UiComposer composer5 = (UiComposer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer5.isSkipping()) {
                        composer5.skipToGroupEnd();
                    } else {
                        // This branch runs for every kind outside 0 to 3.
                        IconPainter settingsIcon = BoardIcons.settingsIcon();
                        composer5.startReplaceableGroup(5004770);
                        boolean changedInstance6 = composer5.changedInstance(context);
                        Object rememberedValue6 = composer5.rememberedValue();
                        ComposerCompanion companion3 = companion;
                        if (changedInstance6 || rememberedValue6 == companion3) {
                            rememberedValue6 = new ClickAction(context, 11);
                            composer5.updateRememberedValue(rememberedValue6);
                        }
                        Action action7 = (Action) rememberedValue6;
                        composer5.endGroup(false);
                        UiComponents.listItem(settingsIcon, "Abrir ajustes do celular", null, null, null, false, null, action7, composer5, 48, 252);
                        UiComponents.divider(0.0F, composer5, 0, 1);
                        IconPainter notificationSettingsIcon = NotificationIcons.notificationSettingsIcon();
                        composer5.startReplaceableGroup(5004770);
                        boolean changedInstance7 = composer5.changedInstance(context);
                        Object rememberedValue7 = composer5.rememberedValue();
                        if (changedInstance7 || rememberedValue7 == companion3) {
                            rememberedValue7 = new ClickAction(context, 12);
                            composer5.updateRememberedValue(rememberedValue7);
                        }
                        Action action6 = (Action) rememberedValue7;
                        composer5.endGroup(false);
                        UiComponents.listItem(notificationSettingsIcon, "Ajustes de notificação", null, null, null, false, null, action6, composer5, 48, 252);
                        UiComponents.divider(0.0F, composer5, 0, 1);
                        // The battery icon uses the same lazy cache as the policy icon.
                        // iconPainter2 is never null when it reaches listItem.
                        IconPainter batteryAlertIcon = IconCache.batteryIcon;
                        IconPainter iconPainter2 = batteryAlertIcon;
                        // Build the battery alert icon once and cache it
                        if (batteryAlertIcon == null) {
                            ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.BatteryAlert", false);
                            int i3 = VectorDefaults.DefaultFill;
                            SolidBrush solid2 = new SolidBrush(ColorConstants.DefaultColor);
                            PathCommands pathBuilder5 = new PathCommands();
                            pathBuilder5.moveTo(15.67f, 4.0f);
                            pathBuilder5.lineTo(14.0f, 4.0f);
                            pathBuilder5.lineTo(14.0f, 2.0f);
                            pathBuilder5.relativeHorizontalTo(-4.0f);
                            pathBuilder5.relativeVerticalTo(2.0f);
                            pathBuilder5.lineTo(8.33f, 4.0f);
                            pathBuilder5.curveTo(7.6f, 4.0f, 7.0f, 4.6f, 7.0f, 5.33f);
                            pathBuilder5.relativeVerticalTo(15.33f);
                            pathBuilder5.curveTo(7.0f, 21.4f, 7.6f, 22.0f, 8.33f, 22.0f);
                            pathBuilder5.relativeHorizontalTo(7.33f);
                            pathBuilder5.curveToRelative(0.74f, 0.0f, 1.34f, -0.6f, 1.34f, -1.33f);
                            pathBuilder5.lineTo(17.0f, 5.33f);
                            pathBuilder5.curveTo(17.0f, 4.6f, 16.4f, 4.0f, 15.67f, 4.0f);
                            pathBuilder5.close();
                            pathBuilder5.moveTo(13.0f, 18.0f);
                            pathBuilder5.relativeHorizontalTo(-2.0f);
                            pathBuilder5.relativeVerticalTo(-2.0f);
                            pathBuilder5.relativeHorizontalTo(2.0f);
                            pathBuilder5.relativeVerticalTo(2.0f);
                            pathBuilder5.close();
                            pathBuilder5.moveTo(13.0f, 14.0f);
                            pathBuilder5.relativeHorizontalTo(-2.0f);
                            pathBuilder5.lineTo(11.0f, 9.0f);
                            pathBuilder5.relativeHorizontalTo(2.0f);
                            pathBuilder5.relativeVerticalTo(5.0f);
                            pathBuilder5.close();
                            ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder5.nodes, 0, solid2);
                            IconPainter imageVector = imageVectorBuilder2.build();
                            IconCache.batteryIcon = imageVector;
                            iconPainter2 = imageVector;
                        }
                        composer5.startReplaceableGroup(5004770);
                        boolean changedInstance8 = composer5.changedInstance(context);
                        Object rememberedValue8 = composer5.rememberedValue();
                        if (changedInstance8 || rememberedValue8 == companion3) {
                            rememberedValue8 = new ClickAction(context, 13);
                            composer5.updateRememberedValue(rememberedValue8);
                        }
                        Action action10 = (Action) rememberedValue8;
                        composer5.endGroup(false);
                        UiComponents.listItem(iconPainter2, "Otimização de bateria", null, null, null, false, null, action10, composer5, 48, 252);
                    }
                    return obj;
                }
        }
    }
}
