/*
 * Extends DelegatableNode with two methods, k and n, that each take a KeyEvent and return a
 * boolean.
 */
package app.keys;

import androidx.compose.ui.node.DelegatableNode;

import android.view.KeyEvent;

public interface d_2 extends DelegatableNode {
    boolean k(KeyEvent event);

    boolean n(KeyEvent event);
}
