/*
 * Composable content for a quick date menu that draws five rows with dividers between them: today,
 * tomorrow, the weekend day, the next week day and no date. Each date row shows an icon, a colour
 * and a subtitle, and gets a remembered DateSelectAction that commits that row's instant through
 * confirmSchedule. The no-date row gets a ClickDispatcher instead. All handlers share the same
 * task, pick callback and due, time and repeat states, so a pick in any row writes into the same
 * state.
 */
package app.tasks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BlockKt;
import androidx.compose.runtime.MutableState;
import app.alarm.ClickDispatcher;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.model.DateLabels;
import app.model.DateUtils;
import app.pin.TaskUi;
import app.screens.ColorPalette;
import app.screens.Schedule;
import app.screens.AppTheme;
import app.screens.UiComponents;
import app.icons.StarIcons;
import app.cache.IconCache;
import iconset.IconSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DateShortcutsContent implements Function2 {
  public final long millis;
  public final Schedule task;
  public final Function0 onPick;
  public final MutableState dueState;
  public final MutableState timeState;
  public final MutableState repeatState;

  public DateShortcutsContent(long j, Schedule schedule, Function0 action, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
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
    // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
    // whole content is skipped and nothing is emitted again.
    if ((value & 3) == 2) {
      if (composer.getSkipping()) {
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
      }
    }
    long millis = this.millis;
    // Tomorrow is one day after millis, computed with DateUtils.addDays. The weekend and next-week
    // instants come from TaskUi and are not derived from millis.
    long addDays = DateUtils.INSTANCE.addDays(1, millis);
    long weekendDayMillis = TaskUi.weekendDayMillis();
    long nextWeekDayMillis = TaskUi.nextWeekDayMillis();
    ImageVector todayIcon = IconCache.today();
    long todayColor = ColorPalette.getGreen();
    // Today's subtitle is the short weekday name indexed by getDayOfWeek of millis. Tomorrow's row
    // uses the same list with addDays, while the weekend and next-week rows show formatShortDate
    // instead.
    String todayLabel = (String) DateLabels.INSTANCE.getShortWeekdayNames().get(DateUtils.INSTANCE.getDayOfWeek(millis));
    Schedule schedule = this.task;
    Function0 action = this.onPick;
    MutableState mutableState = this.dueState;
    MutableState mutableState2 = this.timeState;
    MutableState mutableState3 = this.repeatState;

    composer.startReplaceGroup(-1224400529);
    // The handler is rebuilt only when the task instance, the callback or this row's instant
    // changes, or when the slot is still empty. Otherwise the remembered instance is reused across
    // recompositions. Every row repeats this pattern with its own instant.
    boolean datePicker = composer.changedInstance(schedule) | composer.changed(action) | composer.changed(millis);
    Object rememberedValue = composer.rememberedValue();
    if (datePicker || rememberedValue == Composer.Companion.getEmpty()) {
      rememberedValue = new DateSelectAction(millis,schedule,action,mutableState,mutableState2,mutableState3, 0);
      composer.updateRememberedValue(rememberedValue);
    }
    composer.endReplaceGroup();

    Function0 action2 = (Function0) rememberedValue;
    ScheduleScreensKt.InfoRow("Hoje",todayIcon,todayColor,todayLabel,action2,composer,390);
    // Dividers sit between rows, so none follows the last row.
    UiComponents.divider(0f,composer,0,1);

    ImageVector tomorrowIcon = IconCache.tomorrowIcon();
    long colorA = ColorPalette.getOrange();
    String tomorrowLabel = (String) DateLabels.INSTANCE.getShortWeekdayNames().get(DateUtils.INSTANCE.getDayOfWeek(addDays));

      composer.startReplaceGroup(-1224400529);
      boolean datePicker2 = composer.changedInstance(schedule) | composer.changed(action) | composer.changed(addDays);
      Object rememberedValue2 = composer.rememberedValue();
      if (datePicker2 || rememberedValue2 == Composer.Companion.getEmpty()) {
        rememberedValue2 = new DateSelectAction(addDays,schedule,action,mutableState,mutableState2,mutableState3, 1);
        composer.updateRememberedValue(rememberedValue2);
      }
      composer.endReplaceGroup();

      Function0 action3 = (Function0) rememberedValue2;
      ScheduleScreensKt.InfoRow("Amanhã",tomorrowIcon,colorA,tomorrowLabel,action3,composer,390);
    UiComponents.divider(0f,composer,0,1);

    ImageVector weekendIcon = IconSet.weekendIcon();
    long todayColor2 = ColorPalette.getBlue();
    String weekendLabel = DateLabels.INSTANCE.formatShortDate(weekendDayMillis);

    composer.startReplaceGroup(-1224400529);
    boolean dateContent = composer.changedInstance(schedule) | composer.changed(action) | composer.changed(weekendDayMillis);
    Object rememberedValue3 = composer.rememberedValue();
    if (dateContent || rememberedValue3 == Composer.Companion.getEmpty()) {
      rememberedValue3 = new DateSelectAction(weekendDayMillis,schedule,action,mutableState,mutableState2,mutableState3, 2);
      composer.updateRememberedValue(rememberedValue3);
    }
    composer.endReplaceGroup();

    Function0 action4 = (Function0) rememberedValue3;
    ScheduleScreensKt.InfoRow("Este fim de semana",weekendIcon,todayColor2,weekendLabel,action4,composer,390);
    UiComponents.divider(0f,composer,0,1);

    ImageVector nextWeekIcon = StarIcons.nextWeekIcon();
    long todayColor3 = ColorPalette.getLavender();
    String nextWeekLabel = DateLabels.INSTANCE.formatShortDate(nextWeekDayMillis);

    composer.startReplaceGroup(-1224400529);
    boolean dateContent2 = composer.changedInstance(schedule) | composer.changed(action) | composer.changed(nextWeekDayMillis);
    Object rememberedValue4 = composer.rememberedValue();
    if (dateContent2 || rememberedValue4 == Composer.Companion.getEmpty()) {
      rememberedValue4 = new DateSelectAction(nextWeekDayMillis,schedule,action,mutableState,mutableState2,mutableState3, 3);
      composer.updateRememberedValue(rememberedValue4);
    }
    composer.endReplaceGroup();

    Function0 action5 = (Function0) rememberedValue4;
    ScheduleScreensKt.InfoRow("Próxima semana",nextWeekIcon,todayColor3,nextWeekLabel,action5,composer,390);
    UiComponents.divider(0f,composer,0, 1);

    // The "Filled.Block" icon.
    ImageVector noDateIcon = BlockKt.getBlock(Icons.Filled.INSTANCE);

    long accentColor = AppTheme.colors(composer).getAccent();
    composer.startReplaceGroup(-1224400529);
    // The no-date handler has no instant, so only the task and the callback decide when it is
    // rebuilt.
    boolean dateContent3 = composer.changedInstance(schedule) | composer.changed(action);
    Object rememberedValue5 = composer.rememberedValue();
    if (dateContent3 || rememberedValue5 == Composer.Companion.getEmpty()) {
      // ClickDispatcher takes the same task, callback and three states as the date rows, but no
      // instant.
      rememberedValue5 = new ClickDispatcher(schedule,action,mutableState,mutableState2,mutableState3);
      composer.updateRememberedValue(rememberedValue5);
    }
    composer.endReplaceGroup();

    Function0 action6 = (Function0) rememberedValue5;
    // This row passes null where the others pass a date label, and it takes its colour from the
    // theme accent instead of ColorPalette.
    ScheduleScreensKt.InfoRow("Sem data",noDateIcon, accentColor,null,action6,composer,3078);
    return Unit.INSTANCE;
  }
}
