package br.com.zenteria.h6list

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import app.DomainDefault
import app.pin.ComposeUtils
import app.screens.HomeNavigator
import app.screens.QuickAdd
import app.model.Settings
import app.model.SessionManager
import app.model.SessionState

class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // The splash object is chosen and started before super.onCreate runs.
        installSplashScreen()

        enableEdgeToEdge(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        super.onCreate(savedInstanceState)
        App.appInitializer.init(this)
        // The companion keeps the latest live activity for code outside it, such as handleIntent
        // callers.
        instance = this

        // This runs only on a fresh start. A recreated activity keeps its tab, and with no saved
        // value the tab falls back to "today".
        if (savedInstanceState == null) {
            HomeNavigator.navigateHome(Settings.getString("homeTab", "today"))
        }

        setContent(content = DomainDefault.content)

        handleIntent(intent)
    }

    /**
     * The activity-result registry (activity 1.10: document pickers, the export) launches with request codes above
     * 16 bits, which this build's FragmentActivity (fragment 1.2.5) refuses unless a fragment started the launch,
     * and takes their results for a fragment's: the registry's launches pass as a fragment's, and their results go
     * to the registry first, as from fragment 1.3 on.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        val fromFragment = FragmentActivity::class.java.getDeclaredField("mStartedActivityFromFragment").apply { isAccessible = true }
        fromFragment.setBoolean(this, true)
        try {
            super.startActivityForResult(intent, requestCode, options)
        } finally {
            fromFragment.setBoolean(this, false)
        }
    }

    @Deprecated("The registry's results; see startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This replaces the stored intent so later reads of intent see the newest one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        // Only clear the reference if it still points here. A newer instance created before this
        // one is destroyed must stay reachable.
        if (instance === this) instance = null
        super.onDestroy()
    }

    // Registers the activity-result launcher; this must happen before the lifecycle reaches STARTED.
    // The result callback's body is not in the code (R8 lambda G0.a1_2 kind 15).
    @JvmField
    val launcher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    companion object {
        @JvmField
        var instance: MainActivity? = null

        @JvmField
        var pendingUri: Uri? = null

        @JvmStatic
        fun handleIntent(intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SEND -> {
                    // A share with no EXTRA_TEXT is ignored.
                    val shared = intent?.getStringExtra(Intent.EXTRA_TEXT) ?: return
                    // Shared text is dropped, not queued, unless the session is READY.
                    if (SessionManager.session.value == SessionState.READY) {
                        val it = shared.take(500)
                        HomeNavigator.addItem(QuickAdd(text = it))
                    }
                }
                Intent.ACTION_VIEW -> {
                    val data = intent?.data ?: return
                    // Only the h6list scheme is routed. Other schemes, and null or other actions,
                    // do nothing.
                    if (data.scheme == "h6list") ComposeUtils.handleDeepLink(data)
                }
            }
        }
    }

}
