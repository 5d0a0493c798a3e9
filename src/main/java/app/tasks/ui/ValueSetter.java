package app.tasks.ui;

import java.util.List;

public final class ValueSetter implements w3.a_2 {

    public final int kind;
    public final int value;
    public final V.X_2 valueState;
    public final V.X_2 textState;

    /**
     * value comes first and kind last in this constructor.
     */
    public ValueSetter(int value, V.X_2 valueState, V.X_2 textState, int kind) {
        this.kind = kind;
        this.value = value;
        this.valueState = valueState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List examples = QuickAddSheet.EXAMPLES;
                this.valueState.setValue(Integer.valueOf(this.value));
                // kind 0 clears the text state to an empty string.
                this.textState.setValue("");
                return j3.n_2.a;
            }
            default: {
                List examples = QuickAddSheet.EXAMPLES;
                this.valueState.setValue(Integer.valueOf(this.value));
                // Any other kind stores false instead, so the state's value type depends on kind.
                this.textState.setValue(Boolean.FALSE);
                return j3.n_2.a;
            }
        }
    }
}
