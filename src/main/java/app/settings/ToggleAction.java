/*
 * Runs one of two project actions, chosen by which constructor built it. ToggleAction(boolean,
 * Project) sets kind 0, which searches for the project's id only when the flag is false.
 * ToggleAction(Project, boolean) sets kind 1, which stores a copy whose archived field is the
 * inverse of the flag.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.Project;
import app.model.TaskStore;
import app.screens.HomeNavigator;

public final class ToggleAction implements Function0 {

    public final int kind;
    public final boolean enabled;
    public final Project project;

    public ToggleAction(Project project, boolean z2) {
        this.kind = 1;
        this.project = project;
        this.enabled = z2;
    }

    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        boolean z2 = this.enabled;
        switch (this.kind) {
            case 0:
                // A true flag makes this click do nothing.
                if (!z2) {
                    HomeNavigator.search(this.project.getId());
                }
                return obj;
            default:
                TaskStore taskStore = TaskStore.INSTANCE;
                Project project = this.project;
                // The eighth copy argument is archived. enabled true stores archived false and
                // enabled false stores archived true, with all other fields passed as read.
                taskStore.addProject(project.copy(project.getId(), project.getName(), project.getColor(), project.getEmoji(), project.getParentId(), project.getFavorite(), project.getLayout(), !z2, project.getOrder(), project.getCreatedAt(), project.getUpdatedAt(), project.getDeleted(), project.getLayoutChosen(), project.getOwnerId(), project.getMembers(), project.getShared(), project.getExtra()));
                return obj;
        }
    }

    public ToggleAction(boolean z2, Project project) {
        this.kind = 0;
        this.enabled = z2;
        this.project = project;
    }
}
