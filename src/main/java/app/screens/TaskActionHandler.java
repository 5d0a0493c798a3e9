/*
 * Runs one task action chosen by variant: delete, an update through DispatchFunction, toggle
 * completion, schedule, send reminders, or duplicate and open the copy. Every branch calls
 * TaskScreenContent.setMainAndRun with the onDone callback and the navigator state. For delete,
 * schedule, reminders and duplicate that call comes before the store change; for update and toggle
 * it comes after.
 */
package app.screens;

import app.alarm.TaskScreenContent;
import app.model.TaskItem;
import app.model.TaskStore;
import app.pin.TaskUi;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import functions.DispatchFunction;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class TaskActionHandler implements Function0 {
    public final int variant;
    public final TaskItem task;
    public final Function0 onDone;
    public final MutableState navigator;

    public TaskActionHandler(TaskItem taskItem, Function0 action, MutableState mutableState, int i) {
        this.variant = i;
        this.task = taskItem;
        this.onDone = action;
        this.navigator = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        final TaskItem item2 = this.task;
        final MutableState navigator = this.navigator;
        Function0 onDone = this.onDone;
        switch (this.variant) {
            case 0:
                TaskScreenContent.setMainAndRun(onDone, navigator);
                TaskStore taskStore = TaskStore.INSTANCE;
                TaskStore.INSTANCE.deleteTask(item2.getId());
                return unitValue;
            case 1:
                TaskStore.INSTANCE.updateTask(item2.getId(), new DispatchFunction(10));
                TaskScreenContent.setMainAndRun(onDone, navigator);
                return unitValue;
            case 2:
                TaskStore.INSTANCE.toggleTaskCompletion(item2.getId());
                TaskScreenContent.setMainAndRun(onDone, navigator);
                return unitValue;
            case 3:
                TaskScreenContent.setMainAndRun(onDone, navigator);
                // Wraps the single id in a list because scheduleAll takes a collection of ids.
                TaskUi.scheduleAll(CollectionsKt.listOf(item2.getId()));
                return unitValue;
            case 4:
                TaskScreenContent.setMainAndRun(onDone, navigator);
                TaskUi.sendReminders(item2.getId());
                return unitValue;
            default:
                TaskScreenContent.setMainAndRun(onDone, navigator);
                // duplicateTask can return null, and then nothing is opened. Otherwise the copy's
                // id goes to HomeNavigator.openItem.
                TaskItem duplicateTask = TaskStore.INSTANCE.duplicateTask(item2.getId());
                if (duplicateTask != null) {
                    HomeNavigator.openItem(duplicateTask.getId());
                }
                return unitValue;
        }
    }
}
