/*
 * Declares a single method c taking an M0_2, two Floats, a d_2 and a g_2 continuation.
 */
package w32;

import app.selection.M0_2;

public interface b_2 {
    Object c(M0_2 state, Float value, Float x, d_2 scope, g_2 continuation);
}
