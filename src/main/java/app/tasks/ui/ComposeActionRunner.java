package app.tasks.ui;

import android.content.Context;
import android.view.View;

import app.screens.QuickAdd;

/**
 * Zero-argument callback that forwards every captured value to QuickAddSheet.submitQuickAdd and
 * then returns j3.n_2.a.
 */
public final class ComposeActionRunner implements w3.a_2 {

    public final VoiceInputController navigator;
    public final w3.a_2 onDone;
    public final View view;
    public final Context context;
    public final V.X_2 dueState;
    public final QuickAdd quickAdd;
    public final V.X_2 projectState;
    public final V.X_2 labelsState;
    public final V.X_2 priorityState;
    public final V.X_2 deadlineState;
    public final V.X_2 notesState;
    public final V.X_2 repeatState;
    public final V.X_2 remindersState;
    public final V.X_2 peopleState;
    public final V.X_2 folderState;
    public final V.X_2 dictateState;
    public final V.X_2 searchState;
    public final V.X_2 loadingState;
    public final V.X_2 errorState;
    public final V.X_2 resultState;
    public final V.X_2 itemsState;
    public final V.X_2 sizeState;
    public final V.X_2 modeState;

    /**
     * Constructor order differs from the call order below: navigator comes first here, but
     * dueState is passed first to submitQuickAdd.
     */
    public ComposeActionRunner(VoiceInputController navigator, w3.a_2 onDone, View view, Context context, V.X_2 dueState, QuickAdd quickAdd, V.X_2 projectState, V.X_2 labelsState, V.X_2 priorityState, V.X_2 deadlineState, V.X_2 notesState, V.X_2 repeatState, V.X_2 remindersState, V.X_2 peopleState, V.X_2 folderState, V.X_2 dictateState, V.X_2 searchState, V.X_2 loadingState, V.X_2 errorState, V.X_2 resultState, V.X_2 itemsState, V.X_2 sizeState, V.X_2 modeState) {
        this.navigator = navigator;
        this.onDone = onDone;
        this.view = view;
        this.context = context;
        this.dueState = dueState;
        this.quickAdd = quickAdd;
        this.projectState = projectState;
        this.labelsState = labelsState;
        this.priorityState = priorityState;
        this.deadlineState = deadlineState;
        this.notesState = notesState;
        this.repeatState = repeatState;
        this.remindersState = remindersState;
        this.peopleState = peopleState;
        this.folderState = folderState;
        this.dictateState = dictateState;
        this.searchState = searchState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.itemsState = itemsState;
        this.sizeState = sizeState;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke() {
        // Order is dueState, navigator, onDone, view, context, quickAdd, then the other states as
        // declared; it must match submitQuickAdd's parameters exactly.
        QuickAddSheet.submitQuickAdd(this.dueState, this.navigator, this.onDone, this.view, this.context, this.quickAdd, this.projectState, this.labelsState, this.priorityState, this.deadlineState, this.notesState, this.repeatState, this.remindersState, this.peopleState, this.folderState, this.dictateState, this.searchState, this.loadingState, this.errorState, this.resultState, this.itemsState, this.sizeState, this.modeState);
        // The same value is returned on every call, whatever submitQuickAdd did.
        return j3.n_2.a;
    }
}
