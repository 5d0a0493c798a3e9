package app.tasks.ui;

import app.model.TaskItem;

public final class StateCollector extends p3.i_2 implements w3.e_2 {
    public final TaskItem settings;
    public final w3.a_2 action;

    public StateCollector(TaskItem user, w3.a_2 action, n3.c_2 continuation) {
        super(2, continuation);
        this.settings = user;
        this.action = action;
    }

    @Override
    public final n3.c_2 e(Object authDetails, n3.c_2 continuation) {
        // Each call builds a new collector; the passed value is not stored.
        return new StateCollector(settings, action, continuation);
    }

    @Override
    public final Object g(Object obj) {
        j3.n_2 returnType = j3.n_2.a;
        c1.q_2.F(obj);
        TaskItem user = this.settings;
        // A missing or deleted task runs the action; otherwise nothing happens.
        if (user == null || user.deleted) {
            this.action.invoke();
        }
        return returnType;
    }


    @Override
    public final Object invoke(Object authDetails, Object passedContinuation) {
        // authDetails must be a G3.v_2, or the cast throws even though e ignores it.
        StateCollector collector = (StateCollector) e((G3.v_2) authDetails, (n3.c_2) passedContinuation);
        j3.n_2 instance = j3.n_2.a;
        // g runs right away with j3.n_2.a, and that same value is returned.
        collector.g(instance);
        return instance;
    }
}
