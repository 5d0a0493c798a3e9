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

    public final boolean isEnabled;
    public final TaskItem settings;
    public final boolean showError;
    public final Project pageInfo;
    public final String message;

    public ConditionalAction(boolean isEnabled, TaskItem taskItem, boolean showError, Project pageInfo, String message) {
        this.isEnabled = isEnabled;
        this.settings = taskItem;
        this.showError = showError;
        this.pageInfo = pageInfo;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // isEnabled wins over showError; with neither set, or with pageInfo null, nothing is
        // pushed.
        if (this.isEnabled) {
            // settings must be non-null whenever isEnabled is true.
            HomeNavigator.addItem(new People(this.settings.getPeople(), (Function1) new StateUpdater(this.message, 4)));
        } else if (this.showError && this.pageInfo != null) {
            // Only the project's id is passed on.
            HomeNavigator.addItem(new FolderMembers(this.pageInfo.getId()));
        }
        return Unit.INSTANCE;
    }
}
