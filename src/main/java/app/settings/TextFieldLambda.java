/*
 * Replays a captured SettingsScreens.counterField call as a composable body. The title, three
 * integer arguments and the onChange callback are passed in their stored order.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextFieldLambda implements Function2 {
    public final String title;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final Function1 onChange;
    public final int changedBits;
    public final int defaultBits;

    public TextFieldLambda(String str, int i, int i2, int i3, Function1 action1,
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
        // Only the Composer from the caller is used. The incoming flags integer is ignored, and
        // changedBits ORed with 1 goes through updateChangedFlags instead. defaultBits is passed
        // unchanged as the last argument.
        SettingsScreens.counterField(this.title, this.flagsA, this.flagsB,
                this.flagsC, this.onChange, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
                this.defaultBits);
        return Unit.INSTANCE;
    }
}
