/*
 * Watches the activity's decor view for a SplashScreenView being attached and probes the system
 * window insets against it. It then unregisters itself, so it reacts only to the first splash
 * view; SplashScreenHook.install registers it.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import br.com.zenteria.h6list.MainActivity

class SplashHierarchyListener(
    val controller: SplashScreenHook,
    val activity: MainActivity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        // Other children are ignored, and the listener stays registered until a splash view
        // arrives.
        if (child is SplashScreenView) {
            // Checks whether the splash view consumes the system window insets
            val insets = WindowInsets.Builder().build()
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty
            }

            val decorView = activity.window.decorView as ViewGroup
            // Detaching here keeps later child changes on the decor view from reaching this
            // listener.
            decorView.setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
