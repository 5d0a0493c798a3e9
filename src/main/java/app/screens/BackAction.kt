package app.screens

import androidx.compose.runtime.MutableState

/** The settings bar's back button: pops the current sub-page off [history], or runs [close] on the first page. */
class BackAction(private val close: () -> Unit, private val history: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val pages = history.value as List<*>
        if (pages.size > 1) history.value = pages.dropLast(1) else close()
    }
}
