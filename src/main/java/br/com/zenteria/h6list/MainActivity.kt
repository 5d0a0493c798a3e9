package br.com.zenteria.h6list

import C2.i_2
import G0.a1_2
import H1.I_2
import H1.y_2
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.o_2
import androidx.lifecycle.v_2
import app.DomainDefault
import c.C_2
import c.j_2
import c.n_2
import f.c_2
import f.e_2
import f.g_2
import app.screens.HomeNavigator
import app.screens.QuickAdd
import app.splash.b_2
import session.Prefs
import app.model.SessionManager
import app.model.SessionState

class MainActivity : y_2() {

    override fun onCreate(savedInstanceState: Bundle?) {

        val splash =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) b_2(this)
            else i_2(this, 24)
        // The splash object is chosen and started before super.onCreate runs.
        splash.f()

        n_2.a(this, C_2.l(0, 0), C_2.l(0, 0))

        super.onCreate(savedInstanceState)
        App.appInitializer.initialize(this)
        // The companion keeps the latest live activity for code outside it, such as handleIntent
        // callers.
        instance = this

        // This runs only on a fresh start. A recreated activity keeps its tab, and with no saved
        // value the tab falls back to "today".
        if (savedInstanceState == null) {
            HomeNavigator.selectTab(Prefs.get("homeTab", "today"))
        }

        d.e_2.a(this, DomainDefault.content)

        handleIntent(intent)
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

    @JvmField
    val launcher: g_2

    // Registers the activity-result launcher; this must happen before the lifecycle reaches STARTED.
    init {
        val contract = I_2(false)
        val callback = a1_2(15)
        val registry: j_2 = this.n
        // The counter makes each key unique, for example "activity_rq#0" and then "activity_rq#1".
        val key = "activity_rq#" + m.getAndIncrement()
        val lifecycle: v_2 = f
        if (lifecycle.c.compareTo(o_2.STARTED) >= 0) {
            val message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.c +
                ". LifecycleOwners must call register before they are STARTED."
            throw IllegalStateException(message)
        }
        registry.d(key)
        val containers = registry.c
        // An existing container for the key is reused; otherwise a new one is bound to this
        // lifecycle.
        var container = containers.get(key) as e_2?
        if (container == null) {
            container = e_2(lifecycle)
        }
        val observer = c_2(registry, key, callback, contract)
        container.a.a(observer)
        container.b.add(observer)
        containers.put(key, container)
        launcher = g_2(registry, key, contract, 0)
    }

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
                    if (SessionManager.state.value == SessionState.READY) {
                        val it = E3.g_2.b0(shared, 500)
                        HomeNavigator.submit(QuickAdd(text = it))
                    }
                }
                Intent.ACTION_VIEW -> {
                    val data = intent?.data ?: return
                    // Only the h6list scheme is routed. Other schemes, and null or other actions,
                    // do nothing.
                    if (data.scheme == "h6list") c1.g_2.p(data)
                }
            }
        }
    }

}
