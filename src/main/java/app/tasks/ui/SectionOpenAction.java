/*
 * Chip click handler for a quick-add draft. Kinds 0, 2, 3, 4 and the default add tag kinds to the
 * draft through QuickAddSheet.addTags. Kind 1 instead opens a People screen with the draft's
 * assignees.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import app.screens.HomeNavigator;
import app.screens.People;
import app.settings.StateSetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionOpenAction implements Function0 {
  public final TaskDraft task;
  public final MutableState state;

  public final int kind;

  public SectionOpenAction(TaskDraft draft,MutableState  parentText, int i0) {
    this.kind = i0;
    this.task = draft;
    this.state = parentText;
  }

  @Override
  public final Object invoke() {
    Unit unitValue = Unit.INSTANCE;
    MutableState state = this.state;
    TaskDraft task = this.task;
    switch (kind) {
      case 0:
        QuickAddSheet.addTags(task,state,"project");
        return unitValue;
      case 1:
        // The StateSetter callback wraps the same state that the other kinds pass to addTags.
        HomeNavigator.addItem(new People(task.assignees,(Function1) new StateSetter(state,18)));
        return unitValue;
      case 2:
        // Date and time are added together in one call.
        QuickAddSheet.addTags(task,state,"date","time");
        return unitValue;
      case 3:
        QuickAddSheet.addTags(task,state,"recurrence");
        return unitValue;
      case 4:
        QuickAddSheet.addTags(task,state,"reminder");
        return unitValue;
      default:
        QuickAddSheet.addTags(task,state,"priority");
        return unitValue;
    }
  }
}
