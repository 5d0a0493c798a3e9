/*
 * Holds a VoiceInputController, a completion callback, the view, the context, a QuickAdd value and
 * eighteen MutableState holders so that one call can submit them together. It stores the holders
 * themselves, not their values, so each invoke hands submitQuickAdd whatever the states hold at
 * that moment. Nothing is read or changed here; every effect comes from submitQuickAdd.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.View;

import app.screens.QuickAdd;

/**
 * Zero-argument callback that forwards every captured value to QuickAddSheet.submitQuickAdd and
 * then returns Unit.INSTANCE.
 */
public final class ComposeActionRunner implements Function0 {

    /**
     * Typed VoiceInputController; passed to submitQuickAdd as its second argument, after dueState.
     */
    public final VoiceInputController navigator;
    /**
     * onDone is not called here; it is only passed on.
     */
    public final Function0 onDone;
    public final View view;
    public final Context context;
    public final MutableState dueState;
    public final QuickAdd quickAdd;
    public final MutableState projectState;
    public final MutableState labelsState;
    public final MutableState priorityState;
    public final MutableState deadlineState;
    public final MutableState notesState;
    public final MutableState repeatState;
    public final MutableState remindersState;
    public final MutableState peopleState;
    public final MutableState folderState;
    public final MutableState dictateState;
    public final MutableState searchState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState itemsState;
    public final MutableState sizeState;
    public final MutableState modeState;

    /**
     * The argument order here differs from submitQuickAdd's: dueState comes fifth in this
     * constructor but first in the call, so a new field has to be placed correctly in each order
     * separately.
     */
    public ComposeActionRunner(VoiceInputController navigator, Function0 onDone, View view, Context context, MutableState dueState, QuickAdd quickAdd, MutableState projectState, MutableState labelsState, MutableState priorityState, MutableState deadlineState, MutableState notesState, MutableState repeatState, MutableState remindersState, MutableState peopleState, MutableState folderState, MutableState dictateState, MutableState searchState, MutableState loadingState, MutableState errorState, MutableState resultState, MutableState itemsState, MutableState sizeState, MutableState modeState) {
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
        // Every reference is forwarded unchanged and in submitQuickAdd's own order. A swapped pair
        // of MutableState arguments would still compile, because they all share one type.
        QuickAddSheet.submitQuickAdd(this.dueState, this.navigator, this.onDone, this.view, this.context, this.quickAdd, this.projectState, this.labelsState, this.priorityState, this.deadlineState, this.notesState, this.repeatState, this.remindersState, this.peopleState, this.folderState, this.dictateState, this.searchState, this.loadingState, this.errorState, this.resultState, this.itemsState, this.sizeState, this.modeState);
        return Unit.INSTANCE;
    }
}
