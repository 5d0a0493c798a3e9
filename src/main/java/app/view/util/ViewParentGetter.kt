package app.view.util

import android.view.ViewParent

/** Referência a [ViewParent.getParent] usada como função. */
object ViewParentGetter {
    /**
     * Casts without a check, so a non-ViewParent argument throws ClassCastException.
     */
    val PARENT_GETTER: (Any) -> Any? = { (it as ViewParent).parent }
}
