package adapters;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * Stands for the R8-outlined run s.c_2.k(a, b, c, d, e) in the compiled Key table (app/keys/a_2.java): five
 * Key(nativeKeyCode) values built in order (androidx.compose.ui.input.key.Key_androidKt.Key), results unused.
 */
public final class Keys {
    private Keys() {}

    /** s.c_2.k(a, b, c, d, e). */
    public static void keys(int a, int b, int c, int d, int e) {
        Key_androidKt.Key(a);
        Key_androidKt.Key(b);
        Key_androidKt.Key(c);
        Key_androidKt.Key(d);
        Key_androidKt.Key(e);
    }
}
