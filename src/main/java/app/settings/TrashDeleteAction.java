package app.settings;

import java.util.List;

import app.model.TaskStore;
import app.model.Announcer;
import app.model.IconType;
import app.screens.HomeNavigator;

/**
 * A single confirmation handler for three outcomes: removing a person, leaving a folder, or
 * deleting it.
 */
public final class TrashDeleteAction implements w3.a_2 {
    public final String $folderKey;
    public final String $folderName;
    public final Integer $folderPersonId;
    public final w3.a_2 $onLeaveSuccess;
    public final V.X_2 $pendingDelete$delegate;
    public final G3.v_2 $scope;
    public final V.X_2 $storeMembers$delegate;
    public final V.X_2 $storeTasks$delegate;
    public final V.X_2 $taskMessage$delegate;
    public final V.X_2 $whoAllowed$delegate;
    public final V.X_2 $whoAlsoEnabled$delegate;
    public final V.X_2 $whoDisallowed$delegate;
    public final V.X_2 $whoLabel$delegate;

    public TrashDeleteAction(Integer folderPersonId, G3.v_2 scope, String folderKey, String folderName, w3.a_2 onLeaveSuccess, V.X_2 pendingDelete, V.X_2 storeTasks, V.X_2 storeMembers, V.X_2 whoAllowed, V.X_2 whoDisallowed, V.X_2 whoLabel, V.X_2 taskMessage, V.X_2 whoAlsoEnabled) {
        this.$folderPersonId = folderPersonId;
        this.$scope = scope;
        this.$folderKey = folderKey;
        this.$folderName = folderName;
        this.$onLeaveSuccess = onLeaveSuccess;
        this.$pendingDelete$delegate = pendingDelete;
        this.$storeTasks$delegate = storeTasks;
        this.$storeMembers$delegate = storeMembers;
        this.$whoAllowed$delegate = whoAllowed;
        this.$whoDisallowed$delegate = whoDisallowed;
        this.$whoLabel$delegate = whoLabel;
        this.$taskMessage$delegate = taskMessage;
        this.$whoAlsoEnabled$delegate = whoAlsoEnabled;
    }

    @Override
    public final Object invoke() {
        List folderIcons = FolderScreens.FOLDER_ICONS;
        // The pending request is cleared first in every branch, before any removal work is
        // started.
        this.$pendingDelete$delegate.setValue(null);
        Integer personId = this.$folderPersonId;
        G3.v_2 scope = this.$scope;
        String folderName = this.$folderName;
        // A person id takes precedence. The person is removed even when folderKey is "leave", and
        // onLeaveSuccess is not called in this branch.
        if (personId != null) {
            V.X_2 whoLabel = this.$whoLabel$delegate;
            V.X_2 whoAlsoEnabled = this.$whoAlsoEnabled$delegate;
            V.X_2 whoDisallowed = this.$whoDisallowed$delegate;
            V.X_2 storeMembers = this.$storeMembers$delegate;
            V.X_2 storeTasks = this.$storeTasks$delegate;
            V.X_2 taskMessage = this.$taskMessage$delegate;
            V.X_2 whoAllowed = this.$whoAllowed$delegate;
            G3.y_2.r(scope, null, null, new RemovePersonFromFolder(folderName, personId, storeTasks, storeMembers, whoAllowed, whoDisallowed, whoLabel, scope, taskMessage, whoAlsoEnabled, null), 3);
        } else if (this.$folderKey.equals("leave")) {
            // Here onLeaveSuccess goes to RemoveFolderSuspend instead of being invoked directly.
            G3.y_2.r(scope, null, null, new RemoveFolderSuspend(folderName, this.$onLeaveSuccess, null), 3);
        } else {
            // Deletion runs inline by folderName. The search query is cleared and the announcement
            // made before onLeaveSuccess runs.
            TaskStore.INSTANCE.deleteProject(folderName);
            J3.Q_2 daysFilter = HomeNavigator.daysFilter;
            HomeNavigator.setSearchQuery(null);
            J3.F_2 queue = Announcer.queue;
            Announcer.announce("Pasta exclu\u00edda", IconType.TRASH, null, null);
            this.$onLeaveSuccess.invoke();
        }
        return j3.n_2.a;
    }
}
