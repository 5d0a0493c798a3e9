package app.settings;

import java.util.List;
import app.pin.TaskScreens;

/**
 * Copies of this object carry the same captured scope, id and states. Only the completion differs
 * between copies.
 */
public final class LoadTasksCoroutine extends p3.i_2 implements w3.e_2 {
    public final V.X_2 $activeTask$delegate;
    public final V.X_2 $countdownKey$delegate;
    public final V.X_2 $expandedSet$delegate;
    public final String $id;
    public final V.X_2 $labels$delegate;
    public final V.X_2 $mode$delegate;
    public final V.X_2 $sortBy$delegate;
    public final V.X_2 $tasks$delegate;
    public final G3.v_2 $this_launch;

    /**
     * Every state after id is a V.X_2, so a reordered argument still compiles. e passes mode and
     * sortBy in constructor order even though it reads them separately.
     */
    public LoadTasksCoroutine(G3.v_2 scope, String id, V.X_2 tasks, V.X_2 activeTask, V.X_2 countdownKey, V.X_2 expandedSet, V.X_2 mode, V.X_2 sortBy, V.X_2 labels, n3.c_2 completion) {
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
    public final n3.c_2 e(Object value, n3.c_2 completion) {
        G3.v_2 scope = this.$this_launch;
        String id = this.$id;
        V.X_2 tasks = this.$tasks$delegate;
        V.X_2 activeTask = this.$activeTask$delegate;
        V.X_2 countdownKey = this.$countdownKey$delegate;
        V.X_2 expandedSet = this.$expandedSet$delegate;
        V.X_2 sortBy = this.$sortBy$delegate;
        return new LoadTasksCoroutine(scope, id, tasks, activeTask, countdownKey, expandedSet, this.$mode$delegate, sortBy, this.$labels$delegate, completion);
    }

    @Override
    public final Object g(Object result) {
        // Must run first, so a failure result stops the method before LoadFolderMembers is built.
        TaskScreens.throwIfFailure(result);
        List folderIcons = FolderScreens.FOLDER_ICONS;
        LoadFolderMembers loadFolderMembers = new LoadFolderMembers(this.$id, this.$tasks$delegate, this.$activeTask$delegate, this.$countdownKey$delegate, this.$expandedSet$delegate, this.$mode$delegate, this.$sortBy$delegate, this.$labels$delegate, null);
        G3.v_2 scope = this.$this_launch;
        // LoadFolderMembers receives every captured state except the scope. The scope is used only
        // to hand it to G3.y_2.r.
        G3.y_2.r(scope, null, null, loadFolderMembers, 3);
        return j3.n_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadTasksCoroutine loadTasksCoroutine = (LoadTasksCoroutine) e((G3.v_2) scope, (n3.c_2) completion);
        j3.n_2 unit = j3.n_2.a;
        loadTasksCoroutine.g(unit);
        return unit;
    }
}
