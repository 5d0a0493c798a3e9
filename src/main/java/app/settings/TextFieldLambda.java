package app.settings;

import core.UnitValue;
import w3.Action1;
import w3.BinaryFunction;
import runtime.ComposeRuntime;
import runtime.Composer;

/**
 * Restart lambda that stores the title, three ints, the callback and the flags of one counterField
 * call, so the composer can re-run it.
 */
public final class TextFieldLambda implements BinaryFunction {
    public final String title;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final Action1 onChange;
    public final int changedBits;
    public final int defaultBits;

    public TextFieldLambda(String str, int i, int i2, int i3, Action1 action1,
            int i4, int i5) {
        this.title = str;
        this.flagsA = i;
        this.flagsB = i2;
        this.flagsC = i3;
        this.onChange = action1;
        this.changedBits = i4;
        this.defaultBits = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest changed bit is forced on. The default bits pass through unchanged.
        SettingsScreens.counterField(this.title, this.flagsA, this.flagsB,
                this.flagsC, this.onChange, composer,
                ComposeRuntime.updateChangedFlags(this.changedBits | 1),
                this.defaultBits);
        return UnitValue.INSTANCE;
    }
}
