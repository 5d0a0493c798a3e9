package app.settings;

import base.UnitValue;
import context.Resumable;
import w3.BinaryFunction;
import input.InputState;
import app.model.Project;
import pin.TaskScreens;
import scopes.AuthNavigator;
import suspending.ContinuationBase;

/**
 * Coroutine block that resets the input store only when no project is set.
 */
public final class ResetSuspendBlock extends ContinuationBase implements BinaryFunction {
    public final Project settings;
    public final InputState store;

    public ResetSuspendBlock(Project project, InputState inputState, Resumable continuation) {
        super(2, continuation);
        this.settings = project;
        this.store = inputState;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new ResetSuspendBlock(this.settings, this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any reset happens.
        TaskScreens.throwIfFailure(obj);
        if (this.settings == null) {
            try {
                // An exception from the reset is caught, and the block still returns UnitValue.
                InputState.reset(this.store);
                return UnitValue.INSTANCE;
            } catch (Exception unused) {
                return UnitValue.INSTANCE;
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AuthNavigator authNavigator = (AuthNavigator) obj;
        Resumable continuation = (Resumable) obj2;
        // Each call builds a new instance and runs it once with UnitValue as the result.
        ResetSuspendBlock resetSuspendBlock = (ResetSuspendBlock) create(authNavigator, continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        resetSuspendBlock.invokeSuspend(unitValue);
        return unitValue;
    }
}
