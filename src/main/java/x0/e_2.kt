package x0

import androidx.compose.ui.Modifier

import android.view.KeyEvent

class e_2 : Modifier.Node(), d_2 {
    @JvmField
    var t: ((b_2) -> Boolean)? = null

    @JvmField
    var u: ((b_2) -> Boolean)? = null

    /**
     * k passes the event to u, n passes it to t; an unset handler returns false.
     */
    override fun k(event: KeyEvent): Boolean {
        return u?.invoke(b_2(event)) ?: false
    }

    override fun n(event: KeyEvent): Boolean {
        return t?.invoke(b_2(event)) ?: false
    }
}
