/*
 * Multiplies an Integer by factor and divides by three, negating the result unless kind is 0. With
 * factor 2, input 7 gives 14 / 3 = 4, or -4 for other kinds; Java division truncates toward zero.
 */
package app.screens;

import kotlin.jvm.functions.Function1;

public final class ScaledIntFunction implements Function1 {

    public final int kind;
    public final int factor;

    public ScaledIntFunction(int factor, int kind) {
        this.kind = kind;
        this.factor = factor;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            default:
                return -(Integer)value * this.factor / 3;
            case 0:
                return (Integer)value * this.factor / 3;
        }
    }
}
