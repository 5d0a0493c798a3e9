package app.tasks.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model.Project;
import app.model.TaskItem;
import app.screens.FolderMembers;
import app.screens.HomeNavigator;
import app.screens.People;

public final class ConditionalAction implements Function0 {

    public final boolean together;
    public final TaskItem task;
    public final boolean canShare;
    public final Project folder;
    public final String taskId;

    public ConditionalAction(boolean together, TaskItem task, boolean canShare, Project folder, String taskId) {
        this.together = together;
        this.task = task;
        this.canShare = canShare;
        this.folder = folder;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        // together wins over canShare; with neither set, or with folder null, nothing is pushed.
        if (this.together) {
            // task must be non-null whenever together is true.
            HomeNavigator.addItem(new People(this.task.getPeople(), (Function1) new StateUpdater(this.taskId, 4)));
        } else if (this.canShare && this.folder != null) {
            // Only the folder's id is passed on.
            HomeNavigator.addItem(new FolderMembers(this.folder.getId()));
        }
        return Unit.INSTANCE;
    }
}
