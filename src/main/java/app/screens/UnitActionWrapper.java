package app.screens;

/**
 * Runs the wrapped action and returns j3.n_2.a. Kinds 17, 21 and 28 also update HomeNavigator
 * afterwards.
 */
public final class UnitActionWrapper implements w3.a_2 {

    public final int kind;
    public final w3.a_2 inner;

    public UnitActionWrapper(int kind, w3.a_2 action) {
        this.kind = kind;
        this.inner = action;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 28 are listed, but only 17, 21 and 28 behave differently. Any other value,
        // including a negative one, takes the default branch and only runs inner.
        switch(this.kind) {
            case 0:
                j3.n_2 unitValue_0 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_0;
            case 1:
                j3.n_2 unitValue_1 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_1;
            case 2:
                j3.n_2 unitValue_2 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_2;
            case 3:
                j3.n_2 unitValue_3 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_3;
            case 4:
                j3.n_2 unitValue_4 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_4;
            case 5:
                j3.n_2 unitValue_5 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_5;
            case 6:
                j3.n_2 unitValue_6 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_6;
            case 7:
                j3.n_2 unitValue_7 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_7;
            case 8:
                j3.n_2 unitValue_8 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_8;
            case 9:
                j3.n_2 unitValue_9 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_9;
            case 10:
                j3.n_2 unitValue_10 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_10;
            case 11:
                j3.n_2 unitValue_11 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_11;
            case 12:
                j3.n_2 unitValue_12 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_12;
            case 13:
                j3.n_2 unitValue_13 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_13;
            case 14:
                j3.n_2 unitValue_14 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_14;
            case 15:
                j3.n_2 unitValue_15 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_15;
            case 16:
                j3.n_2 unitValue_16 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_16;
            case 17:
                j3.n_2 unitValue_17 = j3.n_2.a;
                this.inner.invoke();
                // The navigation step runs only after inner returns, so if inner throws, nothing
                // is added. A new Settings with the fixed key "productivity" is built on each
                // call.
                HomeNavigator.addItem(new Settings("productivity"));
                return unitValue_17;
            case 18:
                j3.n_2 unitValue_18 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_18;
            case 19:
                j3.n_2 unitValue_19 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_19;
            case 20:
                j3.n_2 unitValue_20 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_20;
            case 21:
                j3.n_2 unitValue_21 = j3.n_2.a;
                this.inner.invoke();
                // The reset comes after inner and is skipped if inner throws.
                HomeNavigator.resetItems();
                return unitValue_21;
            case 22:
                j3.n_2 unitValue_22 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_22;
            case 23:
                j3.n_2 unitValue_23 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_23;
            case 24:
                j3.n_2 unitValue_24 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_24;
            case 25:
                j3.n_2 unitValue_25 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_25;
            case 26:
                j3.n_2 unitValue_26 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_26;
            case 27:
                j3.n_2 unitValue_27 = j3.n_2.a;
                this.inner.invoke();
                return unitValue_27;
            case 28:
                j3.n_2 unitValue_28 = j3.n_2.a;
                this.inner.invoke();
                // ConstantTag.third is a single shared static instance, so this kind adds the same
                // object every time rather than a new one.
                HomeNavigator.addItem(ConstantTag.third);
                return unitValue_28;
            default:
                j3.n_2 unitValue = j3.n_2.a;
                this.inner.invoke();
                return unitValue;
        }
    }
}
