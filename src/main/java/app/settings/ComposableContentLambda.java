package app.settings;

import app.async.AuthNavigator;
import app.core.UnitValue;
import w3.Action;
import w3.BinaryFunction;
import app.model.Person;
import app.runtime.ComposeInternals;
import app.widgets.DividerView;

/**
 * Content callback that renders DividerView with a click action. The action is remembered across
 * calls and builds KeypadActions from the captured states and person.
 */
public final /* synthetic */ class ComposableContentLambda implements BinaryFunction {
    public final /* synthetic */ AuthNavigator scope;
    public final /* synthetic */ Person person;
    public final /* synthetic */ V.X_2 codeState;
    public final /* synthetic */ V.X_2 confirmCodeState;
    public final /* synthetic */ V.X_2 stageState;
    public final /* synthetic */ V.X_2 errorState;
    public final /* synthetic */ V.X_2 savingState;

    public /* synthetic */ ComposableContentLambda(AuthNavigator authNavigator, V.X_2 codeState, V.X_2 confirmCodeState, V.X_2 stageState, V.X_2 errorState, V.X_2 savingState, Person person) {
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
        UnitValue unitValue = UnitValue.INSTANCE;
        V.o_2 composer = (V.o_2) first;
        // Only the low two bits of the flags are tested. 6 gives 6 & 3 = 2 and may take the first
        // branch, while 3 or 7 gives 3 and always renders.
        if ((((Number) second).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            composer.X(-1224400529);
            // The click action is remembered and rebuilt when the scope or person changes.
            boolean changed = composer.i(this.scope) | composer.g(this.person);
            AuthNavigator authNavigator = this.scope;
            Person person = this.person;
            Object remembered = composer.L();
            // A new action is built only when the scope or person changed, or when nothing is
            // stored yet. The state holders are not part of this check, so a reused action keeps
            // the holders it captured when it was first built.
            if (changed || remembered == ComposeInternals.EMPTY) {
                KeypadActions keypadActions = new KeypadActions(authNavigator, this.codeState, this.confirmCodeState, this.stageState, this.errorState, this.savingState, person);
                composer.h0(keypadActions);
                remembered = keypadActions;
            }
            Action action = (Action) remembered;
            composer.p(false);
            DividerView.render(action, null, false, null, null, null, TimerLambdas.content, composer, 805306368, 510);
        }
        return unitValue;
    }
}
