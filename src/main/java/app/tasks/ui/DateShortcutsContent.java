package app.tasks.ui;

import runtime.Composer;
import runtime.ComposeInternals;
import runtime.MutableState;
import app.alarm.ClickDispatcher;
import app.list.ImageVector;
import app.list.ImageVectorBuilder;
import app.list.VectorDefaults;
import app.model.DateLabels;
import app.model.DateUtils;
import app.pin.TaskUi;
import app.screens.ColorPalette;
import app.screens.Schedule;
import app.screens.ThemeKt;
import app.screens.UiComponents;
import common.AppIcons;
import staricons.StarIcons;
import iconcache.IconCache;
import iconset.IconSet;
import materialicons.MaterialIcons;
import path.PathBuilder;
import graphics.Color;
import graphics.SolidColor;
import draw.HashUtils;
import lang.UnitValue;
import w3.Action;
import w3.BinaryFunction;

/**
 * Content for the date shortcuts: today, tomorrow, this weekend, next week and no date. Each row
 * is followed by a divider except the last.
 */
public final class DateShortcutsContent implements BinaryFunction {
  public final long millis;
  public final Schedule task;
  public final Action onPick;
  public final MutableState dueState;
  public final MutableState timeState;
  public final MutableState repeatState;

  public DateShortcutsContent(long j, Schedule schedule, Action action, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
    this.millis = j;
    this.task = schedule;
    this.onPick = action;
    this.dueState = mutableState;
    this.timeState = mutableState2;
    this.repeatState = mutableState3;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    Composer composer = (Composer) arg0;
    int value = ((Number) arg1).intValue();
    // If the low two bits of the change flags equal 2 and the composer is skipping, the previous
    // output is kept and nothing below runs.
    if ((value & 3) == 2) {
      if (composer.isSkipping()) {
        composer.skipToGroupEnd();
        return UnitValue.INSTANCE;
      }
    }
    // All shortcut dates are read once per composition. Tomorrow is millis plus one day.
    long millis = this.millis;
    long addDays = DateUtils.addDays(1, millis);
    long weekendDayMillis = TaskUi.weekendDayMillis();
    long nextWeekDayMillis = TaskUi.nextWeekDayMillis();
    ImageVector todayIcon = AppIcons.todayIcon();
    long todayColor = ColorPalette.colorG;
    // The short weekday name list is indexed by getDayOfWeek, so the two ranges must match.
    String todayLabel = (String) DateLabels.shortWeekdayNames.get(DateUtils.getDayOfWeek(millis));
    Schedule schedule = this.task;
    Action action = this.onPick;
    MutableState mutableState = this.dueState;
    MutableState mutableState2 = this.timeState;
    MutableState mutableState3 = this.repeatState;

    // Each row remembers its click action and rebuilds it only when the schedule, the callback or
    // that row's own date changes. The three states are not keys, so a new state instance alone
    // keeps the old action. Kinds 0 to 3 only keep the row actions distinct.
    composer.startReplaceableGroup(-1224400529);
    boolean datePicker = composer.changedInstance(schedule) | composer.changed(action) | composer.changed(millis);
    Object rememberedValue = composer.rememberedValue();
    if (datePicker || rememberedValue == ComposeInternals.Empty) {
      rememberedValue = new DateSelectAction(millis,schedule,action,mutableState,mutableState2,mutableState3, 0);
      composer.updateRememberedValue(rememberedValue);
    }
    composer.endReplaceableGroup(false);

    Action action2 = (Action) rememberedValue;
    ScheduleScreensKt.InfoRow("Hoje",todayIcon,todayColor,todayLabel,action2,composer,390);
    UiComponents.divider(0f,composer,0,1);

    ImageVector tomorrowIcon = IconCache.tomorrowIcon();
    long colorA = ColorPalette.colorA;
    String tomorrowLabel = (String) DateLabels.shortWeekdayNames.get(DateUtils.getDayOfWeek(addDays));

      composer.startReplaceableGroup(-1224400529);
      boolean datePicker2 = composer.changedInstance(schedule) | composer.changed(action) | composer.changed(addDays);
      Object rememberedValue2 = composer.rememberedValue();
      if (datePicker2 || rememberedValue2 == ComposeInternals.Empty) {
        rememberedValue2 = new DateSelectAction(addDays,schedule,action,mutableState,mutableState2,mutableState3, 1);
        composer.updateRememberedValue(rememberedValue2);
      }
      composer.endReplaceableGroup(false);

      Action action3 = (Action) rememberedValue2;
      ScheduleScreensKt.InfoRow("Amanhã",tomorrowIcon,colorA,tomorrowLabel,action3,composer,390);
    UiComponents.divider(0f,composer,0,1);

    ImageVector weekendIcon = IconSet.weekendIcon();
    long todayColor2 = ColorPalette.colorD;
    // The weekend and next-week rows show a short date instead of a weekday name.
    String weekendLabel = DateLabels.formatShortDate(weekendDayMillis);

    composer.startReplaceableGroup(-1224400529);
    boolean dateContent = composer.changedInstance(schedule) | composer.changed(action) | composer.changed(weekendDayMillis);
    Object rememberedValue3 = composer.rememberedValue();
    if (dateContent || rememberedValue3 == ComposeInternals.Empty) {
      rememberedValue3 = new DateSelectAction(weekendDayMillis,schedule,action,mutableState,mutableState2,mutableState3, 2);
      composer.updateRememberedValue(rememberedValue3);
    }
    composer.endReplaceableGroup(false);

    Action action4 = (Action) rememberedValue3;
    ScheduleScreensKt.InfoRow("Este fim de semana",weekendIcon,todayColor2,weekendLabel,action4,composer,390);
    UiComponents.divider(0f,composer,0,1);

    ImageVector nextWeekIcon = StarIcons.nextWeekIcon();
    long todayColor3 = ColorPalette.colorK;
    String nextWeekLabel = DateLabels.formatShortDate(nextWeekDayMillis);

    composer.startReplaceableGroup(-1224400529);
    boolean dateContent2 = composer.changedInstance(schedule) | composer.changed(action) | composer.changed(nextWeekDayMillis);
    Object rememberedValue4 = composer.rememberedValue();
    if (dateContent2 || rememberedValue4 == ComposeInternals.Empty) {
      rememberedValue4 = new DateSelectAction(nextWeekDayMillis,schedule,action,mutableState,mutableState2,mutableState3, 3);
      composer.updateRememberedValue(rememberedValue4);
    }
    composer.endReplaceableGroup(false);

    Action action5 = (Action) rememberedValue4;
    ScheduleScreensKt.InfoRow("Próxima semana",nextWeekIcon,todayColor3,nextWeekLabel,action5,composer,390);
    UiComponents.divider(0f,composer,0, 1);

    // Builds the "Filled.Block" icon once and caches it.
    ImageVector noDateIcon = MaterialIcons.blockIcon;
    // This check runs on every composition, but the path is built only while the shared cache
    // field is null.
    if(noDateIcon==null){
    ImageVectorBuilder imageVector2 = new ImageVectorBuilder("Filled.Block", false);
    int fillType = VectorDefaults.fillType;
    SolidColor fill = new SolidColor(Color.solid);
    PathBuilder pathBuilder2 = HashUtils.startPath(12.0f,2.0f);
    pathBuilder2.cubicTo(6.48f,2.0f,2.0f,6.48f,2.0f,12.0f);
    pathBuilder2.relativeSmoothCubicTo(4.48f,10.0f,10.0f,10.0f);
    pathBuilder2.relativeSmoothCubicTo(10.0f,-4.48f,10.0f,-10.0f);
    pathBuilder2.smoothCubicTo(17.52f,2.0f,12.0f,2.0f);
    pathBuilder2.close();
    pathBuilder2.moveTo(4.0f,12.0f);
    pathBuilder2.relativeCubicTo(0.0f,-4.42f,3.58f,-8.0f,8.0f,-8.0f);
    pathBuilder2.relativeCubicTo(1.85f,0.0f,3.55f,0.63f,4.9f,1.69f);
    pathBuilder2.lineTo(5.69f,16.9f);
    pathBuilder2.cubicTo(4.63f,15.55f,4.0f,13.85f,4.0f,12.0f);
    pathBuilder2.close();
    pathBuilder2.moveTo(12.0f,20.0f);
    pathBuilder2.relativeCubicTo(-1.85f,0.0f,-3.55f,-0.63f,-4.9f,-1.69f);
    pathBuilder2.lineTo(18.31f,7.1f);
    pathBuilder2.cubicTo(19.37f,8.45f,20.0f,10.15f,20.0f,12.0f);
    pathBuilder2.relativeCubicTo(0.0f,4.42f,-3.58f,8.0f,-8.0f,8.0f);
    pathBuilder2.close();
    ImageVectorBuilder.addPath(imageVector2,pathBuilder2.nodes,0,fill);
      noDateIcon = imageVector2.build();
      MaterialIcons.blockIcon = noDateIcon;
    }

    long accentColor = ThemeKt.getColors(composer).accentColor;
    composer.startReplaceableGroup(-1224400529);
    // The no-date action carries no date, so only the schedule and the callback key it.
    boolean dateContent3 = composer.changedInstance(schedule) | composer.changed(action);
    Object rememberedValue5 = composer.rememberedValue();
    if (dateContent3 || rememberedValue5 == ComposeInternals.Empty) {
      rememberedValue5 = new ClickDispatcher(schedule,action,mutableState,mutableState2,mutableState3);
      composer.updateRememberedValue(rememberedValue5);
    }
    composer.endReplaceableGroup(false);

    Action action6 = (Action) rememberedValue5;
    // This row has no label and no trailing divider.
    ScheduleScreensKt.InfoRow("Sem data",noDateIcon, accentColor,null,action6,composer,3078);
    return UnitValue.INSTANCE;
  }
}
