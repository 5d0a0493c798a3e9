/*
 * Holds two optional Compose key handlers. k passes a wrapped platform KeyEvent to u and n passes
 * one to t, and each returns false when its handler is null.
 */
package x0

import androidx.compose.ui.Modifier

import android.view.KeyEvent

class e_2 : Modifier.Node(), d_2 {
    @JvmField
    var t: ((androidx.compose.ui.input.key.KeyEvent) -> Boolean)? = null

    @JvmField
    var u: ((androidx.compose.ui.input.key.KeyEvent) -> Boolean)? = null

    override fun k(event: KeyEvent): Boolean {
        return u?.invoke(androidx.compose.ui.input.key.KeyEvent(event)) ?: false
    }

    override fun n(event: KeyEvent): Boolean {
        return t?.invoke(androidx.compose.ui.input.key.KeyEvent(event)) ?: false
    }
}
