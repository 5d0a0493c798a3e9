package app.settings;

/**
 * Captured states are stored under their own names but reach the constructor in a different order,
 * and ShareFolderCoroutine takes yet another order. Most are V.X_2, so a swapped argument still
 * compiles and silently mixes them up.
 */
public final class ProgressStarter implements w3.a_2 {
    public final String $id;
    public final V.X_2 $loading$delegate;
    public final V.X_2 $members$delegate;
    public final V.X_2 $memberCount$delegate;
    public final V.X_2 $milestone$delegate;
    public final V.X_2 $milestoneAchieved$delegate;
    public final V.X_2 $progressAnnouncedAt$delegate;
    public final V.X_2 $progressTasks$delegate;
    public final V.X_2 $sectionError$delegate;
    public final V.X_2 $sectionMessage$delegate;
    public final G3.v_2 $scope;

    public ProgressStarter(G3.v_2 scope, V.X_2 milestoneAchieved, String id, V.X_2 milestone, V.X_2 progressTasks, V.X_2 memberCount, V.X_2 members, V.X_2 progressAnnouncedAt, V.X_2 sectionError, V.X_2 sectionMessage, V.X_2 loading) {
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
        // milestoneAchieved is set to TRUE before ShareFolderCoroutine is built, and the same
        // state is then handed to it.
        V.X_2 milestoneAchieved = this.$milestoneAchieved$delegate;
        Boolean value = Boolean.TRUE;
        milestoneAchieved.setValue(value);
        G3.v_2 scope = this.$scope;
        V.X_2 milestone = this.$milestone$delegate;
        V.X_2 memberCount = this.$memberCount$delegate;
        V.X_2 progressTasks = this.$progressTasks$delegate;
        V.X_2 members = this.$members$delegate;
        V.X_2 progressAnnouncedAt = this.$progressAnnouncedAt$delegate;
        V.X_2 sectionMessage = this.$sectionMessage$delegate;
        V.X_2 sectionError = this.$sectionError$delegate;
        V.X_2 loading = this.$loading$delegate;
        String id = this.$id;
        // The scope passed to G3.y_2.r is also passed into ShareFolderCoroutine as its eighth
        // argument.
        G3.y_2.r(scope, null, null, new ShareFolderCoroutine(id, milestone, progressTasks, memberCount, members, progressAnnouncedAt, sectionError, scope, sectionMessage, loading, milestoneAchieved, null), 3);
        return j3.n_2.a;
    }
}
