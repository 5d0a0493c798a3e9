package app.keys;

import F0.k_2;

import android.view.KeyEvent;

/**
 * Adds two key event callbacks, k and n, each returning a boolean.
 */
public interface d_2 extends k_2 {
    boolean k(KeyEvent event);

    boolean n(KeyEvent event);
}
