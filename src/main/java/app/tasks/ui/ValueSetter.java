/*
 * Callback that writes value into valueState as an Integer and then resets textState. Kind 0
 * resets it to an empty String, while any other kind writes Boolean.FALSE, so the holder's content
 * type has to match the kind chosen.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class ValueSetter implements Function0 {

    public final int kind;
    public final int value;
    public final MutableState valueState;
    public final MutableState textState;

    /**
     * kind is the last constructor argument: value 3 with kind 0 leaves valueState at 3 and
     * textState empty.
     */
    public ValueSetter(int value, MutableState valueState, MutableState textState, int kind) {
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
                this.textState.setValue("");
                return Unit.INSTANCE;
            }
            default: {
                List examples = QuickAddSheet.EXAMPLES;
                this.valueState.setValue(Integer.valueOf(this.value));
                this.textState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
