/*
 * Renders a text button whose content is TimerLambdas.timerLambdaF and whose click handler is a
 * KeypadActions built from a coroutine scope, five mutable states and a person. The handler object
 * lives in the composer's remembered slot, so later compositions reuse the same instance instead
 * of allocating a new one. Only the scope and the person are compared to decide on a rebuild. The
 * second argument of invoke is used only for the skip check, and the result is always Unit.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.Person;
import androidx.compose.runtime.Composer;

/**
 * Content callback that renders a TextButton with a click action. The action is remembered across
 * calls and builds KeypadActions from the captured states and person.
 */
public final /* synthetic */ class ComposableContentLambda implements Function2 {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ Person person;
    public final /* synthetic */ androidx.compose.runtime.MutableState codeState;
    public final /* synthetic */ androidx.compose.runtime.MutableState confirmCodeState;
    public final /* synthetic */ androidx.compose.runtime.MutableState stageState;
    public final /* synthetic */ androidx.compose.runtime.MutableState errorState;
    public final /* synthetic */ androidx.compose.runtime.MutableState savingState;

    /**
     * The first parameter becomes scope and person comes last, so the parameter order differs from
     * the field order.
     */
    public /* synthetic */ ComposableContentLambda(CoroutineScope authNavigator, androidx.compose.runtime.MutableState codeState, androidx.compose.runtime.MutableState confirmCodeState, androidx.compose.runtime.MutableState stageState, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState savingState, Person person) {
        this.scope = authNavigator;
        this.person = person;
        this.codeState = codeState;
        this.confirmCodeState = confirmCodeState;
        this.stageState = stageState;
        this.errorState = errorState;
        this.savingState = savingState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unitValue = Unit.INSTANCE;
        Composer composer = (Composer) first;
        // When the low two bits of the second argument equal 2 and the composer reports it may
        // skip, the whole body is skipped. Otherwise it composes in full.
        if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This group brackets the remember step so the slot read below belongs to it;
            // startReplaceGroup and endReplaceGroup must stay paired around it.
            composer.startReplaceGroup(-1224400529);
            // The click action is remembered and rebuilt when the scope or person changes.
            boolean changed = composer.changedInstance(this.scope) | composer.changed(this.person);
            CoroutineScope authNavigator = this.scope;
            Person person = this.person;
            Object remembered = composer.rememberedValue();
            // A new KeypadActions is built on first composition, while the slot still holds
            // Composer.Companion.getEmpty(), or when either compared value changed. Otherwise the
            // stored object is reused and cast to Function0, so KeypadActions must implement
            // Function0.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                KeypadActions keypadActions = new KeypadActions(authNavigator, this.codeState, this.confirmCodeState, this.stageState, this.errorState, this.savingState, person);
                composer.updateRememberedValue(keypadActions);
                remembered = keypadActions;
            }
            Function0 action = (Function0) remembered;
            composer.endReplaceGroup();
            // The remembered action is the button's click handler, and the remaining parameters
            // stay null or false with fixed flag values.
            adapters.Material3.TextButton(action, null, false, null, null, null, TimerLambdas.timerLambdaF, composer, 805306368, 510);
        }
        return unitValue;
    }
}
