/*
 * Callback that opens a picker for an existing task and sends its result to a StateUpdater built
 * with text and a code. Kind 0 and the default branch open a Labels screen with the task's labels,
 * while kinds 1 and 2 open a Deadline screen with its deadline. The branches differ only in the
 * screen and in the StateUpdater code passed, which is 3, 6, 2 or 5.
 */
package app.tasks.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model.TaskItem;
import app.screens.Deadline;
import app.screens.HomeNavigator;
import app.screens.Labels;

public final class ErrorActionRunner implements Function0 {

    public final int kind;
    public final TaskItem task;
    public final String text;

    public ErrorActionRunner(TaskItem taskItem, String text, int kind) {
        this.kind = kind;
        this.task = taskItem;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HomeNavigator.addItem(new Labels(this.task.getLabels(), (Function1) new StateUpdater(this.text, 3)));
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and 2 open the same Deadline screen; only the StateUpdater code differs,
                // 6 or 2.
                HomeNavigator.addItem(new Deadline(this.task.getDeadline(), (Function1) new StateUpdater(this.text, 6)));
                return Unit.INSTANCE;
            }
            case 2: {
                HomeNavigator.addItem(new Deadline(this.task.getDeadline(), (Function1) new StateUpdater(this.text, 2)));
                return Unit.INSTANCE;
            }
            default: {
                HomeNavigator.addItem(new Labels(this.task.getLabels(), (Function1) new StateUpdater(this.text, 5)));
                return Unit.INSTANCE;
            }
        }
    }
}
