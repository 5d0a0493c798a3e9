/*
 * Suspend lambda whose only job is to start a second coroutine. When run, it builds a
 * LoadFolderMembers from the captured folder id and seven task-view states and launches it in the
 * captured scope. create copies every capture into a new instance bound to the given continuation,
 * and invoke calls create and then runs invokeSuspend once with Unit. The body never suspends, so
 * it returns Unit as soon as the launch is queued and does not wait for the loading to finish.
 */
package app.settings;

import java.util.List;

public final class LoadTasksCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $activeTask$delegate;
    public final androidx.compose.runtime.MutableState $countdownKey$delegate;
    public final androidx.compose.runtime.MutableState $expandedSet$delegate;
    public final String $id;
    public final androidx.compose.runtime.MutableState $labels$delegate;
    public final androidx.compose.runtime.MutableState $mode$delegate;
    public final androidx.compose.runtime.MutableState $sortBy$delegate;
    public final androidx.compose.runtime.MutableState $tasks$delegate;
    public final kotlinx.coroutines.CoroutineScope $this_launch;

    /**
     * Every state after id is a MutableState, so a reordered argument still compiles. create passes mode and
     * sortBy in constructor order even though it reads them separately.
     */
    public LoadTasksCoroutine(kotlinx.coroutines.CoroutineScope scope, String id, androidx.compose.runtime.MutableState tasks, androidx.compose.runtime.MutableState activeTask, androidx.compose.runtime.MutableState countdownKey, androidx.compose.runtime.MutableState expandedSet, androidx.compose.runtime.MutableState mode, androidx.compose.runtime.MutableState sortBy, androidx.compose.runtime.MutableState labels, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the Function2 it implements: a scope argument and a continuation.
        super(2, completion);
        this.$this_launch = scope;
        this.$id = id;
        this.$tasks$delegate = tasks;
        this.$activeTask$delegate = activeTask;
        this.$countdownKey$delegate = countdownKey;
        this.$expandedSet$delegate = expandedSet;
        this.$mode$delegate = mode;
        this.$sortBy$delegate = sortBy;
        this.$labels$delegate = labels;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored: the copy keeps the scope captured at construction, not
        // the one passed in.
        kotlinx.coroutines.CoroutineScope scope = this.$this_launch;
        String id = this.$id;
        androidx.compose.runtime.MutableState tasks = this.$tasks$delegate;
        androidx.compose.runtime.MutableState activeTask = this.$activeTask$delegate;
        androidx.compose.runtime.MutableState countdownKey = this.$countdownKey$delegate;
        androidx.compose.runtime.MutableState expandedSet = this.$expandedSet$delegate;
        androidx.compose.runtime.MutableState sortBy = this.$sortBy$delegate;
        return new LoadTasksCoroutine(scope, id, tasks, activeTask, countdownKey, expandedSet, this.$mode$delegate, sortBy, this.$labels$delegate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries a failure, it is rethrown here before anything is
        // launched.
        kotlin.ResultKt.throwOnFailure(result);
        // Reading this static field makes sure FolderScreens is initialized before the launch; the
        // list itself is not passed on.
        List folderIcons = FolderScreens.FOLDER_ICONS;
        LoadFolderMembers loadFolderMembers = new LoadFolderMembers(this.$id, this.$tasks$delegate, this.$activeTask$delegate, this.$countdownKey$delegate, this.$expandedSet$delegate, this.$mode$delegate, this.$sortBy$delegate, this.$labels$delegate, null);
        kotlinx.coroutines.CoroutineScope scope = this.$this_launch;
        // LoadFolderMembers receives every captured state except the scope. The scope is used only
        // to hand it to launch.
        adapters.Coroutines.launch(scope, null, null, loadFolderMembers, 3);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both arguments are cast without checks, so a caller must pass a CoroutineScope and a
        // Continuation. The copy is cast back to this class to reach invokeSuspend.
        LoadTasksCoroutine loadTasksCoroutine = (LoadTasksCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The copy runs, not this instance, so this object's captured fields are left as they
        // were.
        loadTasksCoroutine.invokeSuspend(unit);
        return unit;
    }
}
