package app.tasks.ui;

import app.model.TaskItem;
import app.screens.Deadline;
import app.screens.HomeNavigator;
import app.screens.Labels;

public final class ErrorActionRunner implements w3.a_2 {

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
        // Kind 0 and the default open Labels; kinds 1 and 2 open Deadline. Each branch passes a
        // StateUpdater with its own mode number.
        switch (this.kind) {
            case 0: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                // task must be non-null in every branch, since its fields are read directly.
                HomeNavigator.addItem(new Labels(this.task.labels, new StateUpdater(this.text, 3)));
                return j3.n_2.a;
            }
            case 1: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.addItem(new Deadline(this.task.deadline, new StateUpdater(this.text, 6)));
                return j3.n_2.a;
            }
            case 2: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.addItem(new Deadline(this.task.deadline, new StateUpdater(this.text, 2)));
                return j3.n_2.a;
            }
            default: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.addItem(new Labels(this.task.labels, new StateUpdater(this.text, 5)));
                return j3.n_2.a;
            }
        }
    }
}
