package br.com.zenteria.h6list

import android.app.Application
import android.content.Context
import androidx.lifecycle.G_2
import app.AppInitializer
import app.AppLifecycle
import br.com.zenteria.h6list.alarm.SafetyWorker
import d2.C_2
import d2.v_2
import d2.w_2
import e2.p_2
import e2.s_2
import java.util.Collections
import java.util.concurrent.TimeUnit
import m2.o_2
import session.Prefs
import work.WorkerHandler
import D3.k_2
import G3.n0_2
import G3.p0_2
import G3.y_2
import L3.d_2
import L3.n_2
import R1.t_2

class App : Application() {

    @JvmField
    var appComponent: n0_2? = null

    companion object {
        @JvmField
        val appInitializer = AppInitializer()

        @JvmField
        var appContext: Context? = null

        @JvmField
        val scope: d_2 = y_2.a(c1.a_2.x(p0_2(null), n_2.a.k))

        @JvmField
        @Volatile
        var ready = false

        @JvmField
        var enabled = false
    }

    override fun onCreate() {
        super.onCreate()
        appInitializer.initialize(this)
        Prefs.listeners.add(k_2(3))
        G_2.n.k.a(AppLifecycle(this))
        WorkerHandler.getWorker()

        // Periodic safety work every 6 hours; interval and flex are clamped to the minimums allowed.
        val unit = TimeUnit.HOURS
        val builder: t_2 = w_2(SafetyWorker::class.java, 1)
        val workSpec = builder.b as o_2
        // Six hours is 21,600,000 ms, far above the 900,000 ms floor, so none of the clamping
        // branches below run.
        var flexMillis = unit.toMillis(6L)
        val minimumInterval = 900000L
        val tag = o_2.y
        if (flexMillis < 900000L) {
            v_2.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        // The interval has a floor of 900,000 ms (15 minutes). Here it equals flexMillis,
        // 21,600,000.
        val intervalMillis = if (flexMillis < 900000L) 900000L else flexMillis
        if (flexMillis < 900000L) {
            flexMillis = 900000L
        }
        if (intervalMillis < 900000L) {
            v_2.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        workSpec.h = if (intervalMillis >= 900000L) intervalMillis else minimumInterval
        if (flexMillis < 300000L) {
            v_2.e().h(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        // workSpec.h and intervalMillis hold the same value here, so the logged number matches the
        // bound used.
        if (flexMillis > workSpec.h) {
            v_2.e().h(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis)
        }
        // The log messages name 300,000 ms and the interval as the flex bounds.
        workSpec.i = a.a_2.l(flexMillis, 300000L, workSpec.h)
        val request = builder.b() as C_2

        val workManager = s_2.V(this)
        // Every launch enqueues under the fixed name "h6_safety".
        p_2(workManager, "h6_safety", 2, Collections.singletonList(request)).C()
    }

}
