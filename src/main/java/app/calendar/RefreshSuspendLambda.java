package app.calendar;

import app.coroutines.ContinuationBase;
import w3.BinaryFunction;
import V.X_2;
import V.c0_2;
import V.d0_2;
import app.context.c_2;
import app.navigation.AuthNavigator;
import app.pin.TaskScreens;
import app.screens.HomeNavigator;
import app.core.UnitValue;

/**
 * Suspend body that applies a pending date, if one is set, through DateSelection.selectDate.
 */
public final class RefreshSuspendLambda extends ContinuationBase implements BinaryFunction {
    public final long $widthPercent;
    public final boolean $view;
    public final d0_2 $weeks;
    public final c0_2 $pageSize;
    public final d0_2 $endState;
    public final X_2 $editState;
    public final X_2 $pendingDate;

    public RefreshSuspendLambda(X_2 pendingDate, long widthPercent, boolean view, d0_2 weeks, c0_2 pageSize, d0_2 endState, X_2 editState, c_2 continuation) {
        super(2, continuation);
        this.$pendingDate = pendingDate;
        this.$widthPercent = widthPercent;
        this.$view = view;
        this.$weeks = weeks;
        this.$pageSize = pageSize;
        this.$endState = endState;
        this.$editState = editState;
    }

    /**
     * Returns a fresh instance with the same captured values and the given continuation. The first
     * argument is ignored.
     */
    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new RefreshSuspendLambda(this.$pendingDate, this.$widthPercent, this.$view, this.$weeks, this.$pageSize, this.$endState, this.$editState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Whatever TaskScreens.throwIfFailure raises escapes here, before any state is touched.
        TaskScreens.throwIfFailure(obj);
        int stability = DateSelection.stability;
        Long l = (Long) this.$pendingDate.getValue();
        UnitValue unitValue = UnitValue.INSTANCE;
        if (l != null) {
            long longValue = l.longValue();
            // selectedId is cleared before selectDate runs, so nothing read during that call sees
            // the old id. A null pending date leaves both untouched.
            HomeNavigator.selectedId.setValue(null);
            DateSelection.selectDate(this.$widthPercent, this.$view, this.$weeks, this.$pageSize, this.$endState, this.$editState, longValue);
        }
        return unitValue;
    }

    /**
     * The first argument must be an AuthNavigator. The body runs at once on a new instance, and
     * the result is always UnitValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshSuspendLambda refreshSuspendLambda = (RefreshSuspendLambda) create((AuthNavigator) obj, (c_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        refreshSuspendLambda.invokeSuspend(unitValue);
        return unitValue;
    }
}
