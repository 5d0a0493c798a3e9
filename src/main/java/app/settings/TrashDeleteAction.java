/*
 * Confirmation action that clears the pending-delete state and then takes one of three paths. With
 * a person id it launches RemovePersonFromFolder with the folder name, the id and the member and
 * message states. With folderKey "leave" it launches RemoveFolderSuspend, which receives
 * onLeaveSuccess. Otherwise it deletes the project at once, clears the search query, posts a trash
 * announcement and calls onLeaveSuccess.
 */
package app.settings;

import java.util.List;

import adapters.Coroutines;
import app.model.TaskStore;
import app.model.Announcer;
import app.model.IconType;
import app.screens.HomeNavigator;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class TrashDeleteAction implements Function0 {
    public final String $folderKey;
    public final String $folderName;
    public final Integer $folderPersonId;
    public final Function0 $onLeaveSuccess;
    public final MutableState $pendingDelete$delegate;
    public final CoroutineScope $scope;
    public final MutableState $storeMembers$delegate;
    public final MutableState $storeTasks$delegate;
    public final MutableState $taskMessage$delegate;
    public final MutableState $whoAllowed$delegate;
    public final MutableState $whoAlsoEnabled$delegate;
    public final MutableState $whoDisallowed$delegate;
    public final MutableState $whoLabel$delegate;

    public TrashDeleteAction(Integer folderPersonId, CoroutineScope scope, String folderKey, String folderName, Function0 onLeaveSuccess, MutableState pendingDelete, MutableState storeTasks, MutableState storeMembers, MutableState whoAllowed, MutableState whoDisallowed, MutableState whoLabel, MutableState taskMessage, MutableState whoAlsoEnabled) {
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
        // Cleared before branching, so the pending state is empty on all three paths, even while a
        // launched coroutine is still running.
        this.$pendingDelete$delegate.setValue(null);
        Integer personId = this.$folderPersonId;
        CoroutineScope scope = this.$scope;
        String folderName = this.$folderName;
        // A non-null person id wins over folderKey, so "leave" is not checked in that case.
        if (personId != null) {
            MutableState whoLabel = this.$whoLabel$delegate;
            MutableState whoAlsoEnabled = this.$whoAlsoEnabled$delegate;
            MutableState whoDisallowed = this.$whoDisallowed$delegate;
            MutableState storeMembers = this.$storeMembers$delegate;
            MutableState storeTasks = this.$storeTasks$delegate;
            MutableState taskMessage = this.$taskMessage$delegate;
            MutableState whoAllowed = this.$whoAllowed$delegate;
            // The states go in a different order from the constructor's, and the scope sits
            // eighth. Most are MutableState, so a swap still compiles.
            Coroutines.launch(scope, null, null, new RemovePersonFromFolder(folderName, personId, storeTasks, storeMembers, whoAllowed, whoDisallowed, whoLabel, scope, taskMessage, whoAlsoEnabled, null), 3);
        } else if (this.$folderKey.equals("leave")) {
            // folderKey must be non-null whenever the person id is null, since equals is called on
            // it. onLeaveSuccess is not called here; it is passed to the coroutine instead.
            Coroutines.launch(scope, null, null, new RemoveFolderSuspend(folderName, this.$onLeaveSuccess, null), 3);
        } else {
            TaskStore.INSTANCE.deleteProject(folderName);
            HomeNavigator.setSearchQuery(null);
            MutableSharedFlow queue = Announcer.INSTANCE.getQueue();
            Announcer.INSTANCE.announce("Pasta exclu\u00edda", IconType.TRASH, null, null);
            // On this synchronous path the callback runs only after the project is deleted and the
            // announcement posted.
            this.$onLeaveSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
