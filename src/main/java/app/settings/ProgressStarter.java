/*
 * Zero-argument action that marks the milestone as achieved and then launches ShareFolderCoroutine
 * in the captured scope. The coroutine is handed the folder id, the nine captured states and the
 * scope itself. All work after the flag is set happens in that coroutine, and invoke returns Unit
 * without waiting for it.
 */
package app.settings;

import adapters.Coroutines;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Captured states are stored under their own names but reach the constructor in a different order,
 * and ShareFolderCoroutine takes yet another order. Most are MutableState, so a swapped argument still
 * compiles and silently mixes them up.
 */
public final class ProgressStarter implements Function0 {
    public final String $id;
    public final MutableState $loading$delegate;
    public final MutableState $members$delegate;
    public final MutableState $memberCount$delegate;
    public final MutableState $milestone$delegate;
    public final MutableState $milestoneAchieved$delegate;
    public final MutableState $progressAnnouncedAt$delegate;
    public final MutableState $progressTasks$delegate;
    public final MutableState $sectionError$delegate;
    public final MutableState $sectionMessage$delegate;
    public final CoroutineScope $scope;

    public ProgressStarter(CoroutineScope scope, MutableState milestoneAchieved, String id, MutableState milestone, MutableState progressTasks, MutableState memberCount, MutableState members, MutableState progressAnnouncedAt, MutableState sectionError, MutableState sectionMessage, MutableState loading) {
        this.$scope = scope;
        this.$milestoneAchieved$delegate = milestoneAchieved;
        this.$id = id;
        this.$milestone$delegate = milestone;
        this.$progressTasks$delegate = progressTasks;
        this.$memberCount$delegate = memberCount;
        this.$members$delegate = members;
        this.$progressAnnouncedAt$delegate = progressAnnouncedAt;
        this.$sectionError$delegate = sectionError;
        this.$sectionMessage$delegate = sectionMessage;
        this.$loading$delegate = loading;
    }

    @Override
    public final Object invoke() {
        MutableState milestoneAchieved = this.$milestoneAchieved$delegate;
        Boolean value = Boolean.TRUE;
        // The flag is written before the launch, so the coroutine and any reader of this state
        // already see true when the coroutine starts. Nothing here checks the flag first, so each
        // call starts another coroutine.
        milestoneAchieved.setValue(value);
        CoroutineScope scope = this.$scope;
        MutableState milestone = this.$milestone$delegate;
        MutableState memberCount = this.$memberCount$delegate;
        MutableState progressTasks = this.$progressTasks$delegate;
        MutableState members = this.$members$delegate;
        MutableState progressAnnouncedAt = this.$progressAnnouncedAt$delegate;
        MutableState sectionMessage = this.$sectionMessage$delegate;
        MutableState sectionError = this.$sectionError$delegate;
        MutableState loading = this.$loading$delegate;
        String id = this.$id;
        // The scope passed to Coroutines.launch is also passed into ShareFolderCoroutine as its eighth
        // argument.
        Coroutines.launch(scope, null, null, new ShareFolderCoroutine(id, milestone, progressTasks, memberCount, members, progressAnnouncedAt, sectionError, scope, sectionMessage, loading, milestoneAchieved, null), 3);
        return Unit.INSTANCE;
    }
}
