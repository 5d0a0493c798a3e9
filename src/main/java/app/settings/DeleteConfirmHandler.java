/*
 * Recomposition callback that re-renders FolderScreens.MemberRow with the member, current user id,
 * label, leave flag and dismiss callback captured when it was created. It returns Unit.
 */
package app.settings;

import app.model.Person;

public final class DeleteConfirmHandler implements kotlin.jvm.functions.Function2 {
    public final Person $member;
    public final String $currentUserId;
    public final String $label;
    public final boolean $leaveAction;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final int $$changed;

    public DeleteConfirmHandler(Person member, String currentUserId, String label, boolean leaveAction, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.$member = member;
        this.$currentUserId = currentUserId;
        this.$label = label;
        this.$leaveAction = leaveAction;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ((Integer) changed).getClass();
        // The captured flag bits are kept and the lowest bit is forced on before
        // updateChangedFlags, so a captured 6 is passed in as 7 and a captured 7 stays 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Person member = this.$member;
        String currentUserId = this.$currentUserId;
        String label = this.$label;
        boolean leaveAction = this.$leaveAction;
        kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Arguments go on in the same order the constructor took them.
        FolderScreens.MemberRow(member, currentUserId, label, leaveAction, onDismiss, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
