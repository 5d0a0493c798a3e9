/*
 * Zero-argument callback that clears the quick-add text and then opens a picker screen seeded from
 * the draft. Kind 0 pushes a Reminders screen with the draft's due value, time flag and reminders,
 * and its result goes through ResultSetter into resultState and shownState. Any other kind pushes
 * a Labels screen with the draft's labels and a FolderLambda callback on the same two states.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import app.screens.HomeNavigator;
import app.screens.Labels;
import app.screens.Reminders;
import app.settings.FolderLambda;

public final class ActionSetter implements Function0 {

    public final int kind;
    public final TaskDraft draft;
    public final MutableState textState;
    public final MutableState resultState;
    public final MutableState shownState;

    public ActionSetter(TaskDraft draft, MutableState textState, MutableState resultState, MutableState shownState, int kind) {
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
                // The text is emptied before addItem runs, so it is already blank when the screen
                // is pushed.
                this.textState.setValue("");
                HomeNavigator.addItem(new Reminders(this.draft.due, this.draft.hasTime, this.draft.reminders, null, (Function2) new ResultSetter(this.resultState, this.shownState, 1)));
                return Unit.INSTANCE;
            }
            default: {
                List examples = QuickAddSheet.EXAMPLES;
                this.textState.setValue("");
                HomeNavigator.addItem(new Labels(this.draft.labels, (Function1) new FolderLambda(this.resultState, this.shownState, 4)));
                return Unit.INSTANCE;
            }
        }
    }
}
