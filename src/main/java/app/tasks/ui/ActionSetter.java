package app.tasks.ui;

import java.util.List;

import app.screens.HomeNavigator;
import app.screens.Labels;
import app.screens.Reminders;
import app.settings.FolderLambda;

public final class ActionSetter implements w3.a_2 {

    public final int kind;
    public final TaskDraft draft;
    public final V.X_2 textState;
    public final V.X_2 resultState;
    public final V.X_2 shownState;

    public ActionSetter(TaskDraft draft, V.X_2 textState, V.X_2 resultState, V.X_2 shownState, int kind) {
        this.kind = kind;
        this.draft = draft;
        this.textState = textState;
        this.resultState = resultState;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List examples = QuickAddSheet.EXAMPLES;
                // The text is cleared before any screen is pushed, for both kinds.
                this.textState.setValue("");
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                // kind 0 opens Reminders with the draft's due date, time flag and reminders; its
                // callback receives resultState and shownState.
                HomeNavigator.addItem(new Reminders(this.draft.dueDate, this.draft.hasTime, this.draft.reminders, null, new ResultSetter(this.resultState, this.shownState, 1)));
                return j3.n_2.a;
            }
            default: {
                List examples = QuickAddSheet.EXAMPLES;
                this.textState.setValue("");
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                // Any other kind opens Labels for the draft's labels, with the same two states in
                // its callback.
                HomeNavigator.addItem(new Labels(this.draft.labels, new FolderLambda(this.resultState, this.shownState, 4)));
                return j3.n_2.a;
            }
        }
    }
}
