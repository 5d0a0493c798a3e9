/*
 * Click handlers for a project row, chosen by kind. Navigation kinds push a screen onto
 * HomeNavigator or start a search, and view-mode kinds pass a fixed mode string to
 * TaskUi2.applyViewMode. The favourite toggle writes an edited copy through TaskStore. Several
 * numbers share one behaviour, and the project is read on each call without a null check, so every
 * kind needs a non-null project.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.Project;
import app.model.TaskStore;
import app.pin.TaskUi2;
import app.screens.FolderMembers;
import app.screens.HomeNavigator;
import app.screens.ResetFilter;

/**
 * One click handler per kind for a project row. Kinds 0, 10 and 15 open the folder editor, 1
 * searches by id, and 2, 3, 5 and 9 open the folder members. 4 selects the agenda view, 6 and 12
 * the list, 7 and 13 the board, and 8 and 14 the calendar.
 */
public final class SettingsClickAction implements Function0 {

    /**
     * Selects the branch in invoke; the class comment lists what each value does.
     */
    public final int kind;
    public final Project project;

    public SettingsClickAction(Project project, int i2) {
        this.kind = i2;
        this.project = project;
    }

    @Override
    public final Object invoke() {
        Project project = this.project;
        Object obj = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // ResetFilter is given the whole project, while FolderMembers and search get only
                // its id.
                HomeNavigator.addItem(new ResetFilter(project));
                return obj;
            case 1:
                // Runs a search for the project's id instead of pushing a screen.
                HomeNavigator.search(project.getId());
                return obj;
            case 2:
                HomeNavigator.addItem(new FolderMembers(project.getId()));
                return obj;
            case 3:
                HomeNavigator.addItem(new FolderMembers(project.getId()));
                return obj;
            case 4:
                // The mode goes in as a lowercase literal; this class only ever passes "agenda",
                // "list", "board" or "calendar".
                TaskUi2.applyViewMode(project, "agenda");
                return obj;
            case 5:
                HomeNavigator.addItem(new FolderMembers(project.getId()));
                return obj;
            case 6:
                TaskUi2.applyViewMode(project, "list");
                return obj;
            case 7:
                TaskUi2.applyViewMode(project, "board");
                return obj;
            case 8:
                TaskUi2.applyViewMode(project, "calendar");
                return obj;
            case 9:
                HomeNavigator.addItem(new FolderMembers(project.getId()));
                return obj;
            case 10:
                HomeNavigator.addItem(new ResetFilter(project));
                return obj;
            // Kind 11 and every kind above 15 flip the favorite flag and store the project through
            // addProject.
            case 11:
                TaskStore taskStore = TaskStore.INSTANCE;
                Project project2 = this.project;
                // The copy passes every field through unchanged except the sixth, favorite, which
                // is negated. A project with favorite false is stored with favorite true, and
                // calling again flips it back. The arguments must follow copy's parameter order,
                // or values land in the wrong fields.
                taskStore.addProject(project2.copy(project2.getId(), project2.getName(), project2.getColor(), project2.getEmoji(), project2.getParentId(), !project2.getFavorite(), project2.getLayout(), project2.getArchived(), project2.getOrder(), project2.getCreatedAt(), project2.getUpdatedAt(), project2.getDeleted(), project2.getLayoutChosen(), project2.getOwnerId(), project2.getMembers(), project2.getShared(), project2.getExtra()));
                return obj;
            case 12:
                TaskUi2.applyViewMode(project, "list");
                return obj;
            case 13:
                TaskUi2.applyViewMode(project, "board");
                return obj;
            case 14:
                TaskUi2.applyViewMode(project, "calendar");
                return obj;
            case 15:
                HomeNavigator.addItem(new ResetFilter(project));
                return obj;
            default:
                TaskStore taskStore2 = TaskStore.INSTANCE;
                Project project3 = this.project;
                // Same favourite flip as kind 11, built from this.project.
                taskStore2.addProject(project3.copy(project3.getId(), project3.getName(), project3.getColor(), project3.getEmoji(), project3.getParentId(), !project3.getFavorite(), project3.getLayout(), project3.getArchived(), project3.getOrder(), project3.getCreatedAt(), project3.getUpdatedAt(), project3.getDeleted(), project3.getLayoutChosen(), project3.getOwnerId(), project3.getMembers(), project3.getShared(), project3.getExtra()));
                return obj;
        }
    }
}
