/*
 * Runs a wrapped no-argument action and returns Kotlin's Unit, sometimes followed by a navigation
 * call chosen by kind. Cases 0 to 27 other than 17 and 21, and any value outside 0 to 28, only run
 * the action. Case 17 then adds a Settings entry built with productivity, case 21 calls
 * HomeNavigator.resetItems and case 28 adds the shared ConstantTag.third. Each navigation call
 * comes after the action, so it is skipped if the action throws.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and returns Unit.INSTANCE. Kinds 17, 21 and 28 also update HomeNavigator
 * afterwards.
 */
public final class UnitActionWrapper implements Function0 {

    /**
     * kind is fixed per instance and picks the switch branch on every invoke.
     */
    public final int kind;
    public final Function0 inner;

    /**
     * action is stored as inner and runs only when invoke is called, not at construction.
     */
    public UnitActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.inner = action;
    }

    @Override
    public Object invoke() {
        switch(this.kind) {
            case 0:
                // Unit.INSTANCE is read before the action runs. It is the same singleton either
                // way, so this order does not change what is returned.
                Unit unitValue_0 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_0;
            // Cases 1 to 16 repeat case 0 exactly; each returns after a single call to inner.
            case 1:
                Unit unitValue_1 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_1;
            case 2:
                Unit unitValue_2 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_2;
            case 3:
                Unit unitValue_3 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_3;
            case 4:
                Unit unitValue_4 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_4;
            case 5:
                Unit unitValue_5 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_5;
            case 6:
                Unit unitValue_6 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_6;
            case 7:
                Unit unitValue_7 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_7;
            case 8:
                Unit unitValue_8 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_8;
            case 9:
                Unit unitValue_9 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_9;
            case 10:
                Unit unitValue_10 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_10;
            case 11:
                Unit unitValue_11 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_11;
            case 12:
                Unit unitValue_12 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_12;
            case 13:
                Unit unitValue_13 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_13;
            case 14:
                Unit unitValue_14 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_14;
            case 15:
                Unit unitValue_15 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_15;
            case 16:
                Unit unitValue_16 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_16;
            case 17:
                Unit unitValue_17 = Unit.INSTANCE;
                this.inner.invoke();
                // addItem runs only after inner returns normally, so an exception from the action
                // skips it.
                HomeNavigator.addItem(new Settings("productivity"));
                return unitValue_17;
            case 18:
                Unit unitValue_18 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_18;
            case 19:
                Unit unitValue_19 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_19;
            case 20:
                Unit unitValue_20 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_20;
            case 21:
                Unit unitValue_21 = Unit.INSTANCE;
                this.inner.invoke();
                // Same ordering as case 17: the reset happens only once inner has returned.
                HomeNavigator.resetItems();
                return unitValue_21;
            case 22:
                Unit unitValue_22 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_22;
            case 23:
                Unit unitValue_23 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_23;
            case 24:
                Unit unitValue_24 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_24;
            case 25:
                Unit unitValue_25 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_25;
            case 26:
                Unit unitValue_26 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_26;
            case 27:
                Unit unitValue_27 = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue_27;
            case 28:
                Unit unitValue_28 = Unit.INSTANCE;
                this.inner.invoke();
                // The shared ConstantTag.third instance is passed, not a new object, so every call
                // adds the same reference.
                HomeNavigator.addItem(ConstantTag.third);
                return unitValue_28;
            // Negative kinds and kinds above 28 fall here and behave like the plain cases.
            default:
                Unit unitValue = Unit.INSTANCE;
                this.inner.invoke();
                return unitValue;
        }
    }
}
