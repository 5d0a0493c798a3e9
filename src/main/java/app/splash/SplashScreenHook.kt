/*
 * Splash screen helper for MainActivity built on SplashScreenBase. install passes the activity
 * theme and a scratch TypedValue to the base's applyTheme, then registers the hierarchy listener
 * on the decor view.
 */
package app.splash

import compat.SplashScreenBase
import android.util.TypedValue
import android.view.ViewGroup
import br.com.zenteria.h6list.MainActivity

class SplashScreenHook(activity: MainActivity) : SplashScreenBase(
    activity,
    24
) {
    /**
     * Created once per hook; it detaches itself after the first splash view.
     */
    val listener: SplashHierarchyListener = SplashHierarchyListener(this, activity)

    override fun install() {
        val activity = host as MainActivity
        val theme = activity.getTheme()
        val outTypedValue = TypedValue()

        applyTheme(theme, outTypedValue)

        val decorView = activity.window.decorView as ViewGroup
        decorView.setOnHierarchyChangeListener(listener)
    }
}
