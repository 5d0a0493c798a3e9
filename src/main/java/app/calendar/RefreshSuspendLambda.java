/*
 * Coroutine body that applies a pending date, if one is set. It first clears
 * HomeNavigator.selectedId, then calls DateSelection.selectDate with the captured width value,
 * view flag and Compose states. As a SuspendLambda it takes a CoroutineScope and a Continuation.
 * invoke builds a fresh copy through create and runs invokeSuspend on it once. The body never
 * suspends, so it finishes within that single call.
 */
package app.calendar;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.screens.HomeNavigator;
import kotlin.Unit;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $widthPercent;
    public final boolean $view;
    public final MutableLongState $weeks;
    public final MutableIntState $pageSize;
    public final MutableLongState $endState;
    public final MutableState $editState;
    public final MutableState $pendingDate;

    public RefreshSuspendLambda(MutableState pendingDate, long widthPercent, boolean view, MutableLongState weeks, MutableIntState pageSize, MutableLongState endState, MutableState editState, Continuation continuation) {
        super(2, continuation);
        this.$pendingDate = pendingDate;
        this.$widthPercent = widthPercent;
        this.$view = view;
        this.$weeks = weeks;
        this.$pageSize = pageSize;
        this.$endState = endState;
        this.$editState = editState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a new instance bound to the given continuation; the
        // scope argument is not kept.
        return new RefreshSuspendLambda(this.$pendingDate, this.$widthPercent, this.$view, this.$weeks, this.$pageSize, this.$endState, this.$editState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        Long l = (Long) this.$pendingDate.getValue();
        Unit unitValue = Unit.INSTANCE;
        // A null pending date means there is nothing to apply, so the body returns Unit without
        // touching any state.
        if (l != null) {
            long longValue = l.longValue();
            // selectedId is cleared before the date is applied, so selectDate runs with no
            // selected id.
            HomeNavigator.selectedId.setValue(null);
            DateSelection.selectDate(this.$widthPercent, this.$view, this.$weeks, this.$pageSize, this.$endState, this.$editState, longValue);
        }
        return unitValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshSuspendLambda refreshSuspendLambda = (RefreshSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        refreshSuspendLambda.invokeSuspend(unitValue);
        return unitValue;
    }
}
