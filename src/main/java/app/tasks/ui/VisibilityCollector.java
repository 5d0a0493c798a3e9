package app.tasks.ui;

import app.model.TaskItem;

public final class VisibilityCollector extends p3.i_2 implements w3.e_2 {
    public final TaskItem settings;
    public final V.X_2 visible;
    public final V.X_2 result;

    public VisibilityCollector(TaskItem taskItem, V.X_2 visible, V.X_2 result, n3.c_2 continuation) {
        super(2, continuation);
        this.settings = taskItem;
        this.visible = visible;
        this.result = result;
    }

    @Override
    public final n3.c_2 e(Object permissions, n3.c_2 continuation) {
        // The same visible and result states carry over to the new instance.
        V.X_2 preference = this.visible;
        return new VisibilityCollector(this.settings, preference, result, continuation);
    }

    @Override
    public final Object g(Object obj) {
        c1.q_2.F(obj);
        Boolean visible = (Boolean) this.visible.getValue();
        // Unboxing throws if visible holds null.
        if (!visible) {
            TaskItem taskItem = this.settings;
            V.X_2 FieldState = this.result;
            // When not visible, result takes the task title, so settings must be non-null here.
            FieldState.setValue(taskItem.title);
        }
        return j3.n_2.a;
    }

    @Override
    public final Object invoke(Object authDetails, Object passedContinuation) {
        // authDetails must be a G3.v_2, or the cast throws before g runs.
        VisibilityCollector collector = (VisibilityCollector) e((G3.v_2) authDetails, (n3.c_2) passedContinuation);
        j3.n_2 instance = j3.n_2.a;
        collector.g(instance);
        return instance;
    }
}
