/*
 * Robolectric tests of the "Em breve" list and the calendar setting, run against a phone calendar
 * built into this class. The nested PhoneCalendar provider is registered under
 * CalendarContract.AUTHORITY, and it answers every query with one fixed row. Each test registers
 * an account on the BackendServer, which is started in start() and stopped in stop(). It then
 * launches the app, logs in and drives the screen by its visible Portuguese labels. The first test
 * grants READ_CALENDAR up front, while the second turns the setting on through the UI and answers
 * the permission request itself.
 */
package br.com.zenteria.h6list

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import app.model.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgendaTest {
    /**
     * Assigned in start(), so stop() relies on start() having run first.
     */
    private lateinit var server: BackendServer
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * SignIn.fresh() runs before the server starts here and again after it stops in stop().
     */
    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun stop() { server.stop(); SignIn.fresh() }

    /** The phone's calendar as its provider answers: one event today, 10:00 to 11:00, whatever range is asked. */
    class PhoneCalendar : ContentProvider() {
        /**
         * Returning true reports the provider as loaded, so the resolver will route queries to it.
         */
        override fun onCreate() = true
        /**
         * The uri, selection, args and sort are ignored, so the app's date-range filter never
         * narrows the answer.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Gives today at 10:00:00.000 in the default time zone, and END adds 3_600_000 ms (60
            // minutes), which is where the expected "10:00 – 11:00" comes from.
            val begin = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val row = mapOf(
                CalendarContract.Instances.EVENT_ID to 7L,
                CalendarContract.Instances.TITLE to "Reunião de equipe",
                CalendarContract.Instances.BEGIN to begin,
                CalendarContract.Instances.END to begin + 3_600_000L,
                CalendarContract.Instances.ALL_DAY to 0,
                CalendarContract.Instances.DISPLAY_COLOR to 0xFF3366CC.toInt(),
            )
            // With no projection, all six keys are returned in map order. Any requested column
            // that row lacks gets a null cell.
            val columns = projection ?: row.keys.toTypedArray()
            return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Job 24: with calendar events on and READ_CALENDAR granted, Em breve lists today's device event beside the tasks. */
    @Test
    fun upcomingShowsDeviceEvents() {
        // This must happen before launch so that the app's calendar queries reach PhoneCalendar.
        Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR)
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        SignIn.quickAdd(ui, "pagar conta hoje")
        // The setting is turned on after the quick add and before "Em breve" is opened.
        Settings.putBoolean("showCalendarEvents", true)
        ui.click("Em breve")
        val w = AllWindows(ui)
        w.waitForText("Reunião de equipe")
        w.waitForText("10:00 – 11:00")
        w.waitForText("Pagar conta")
    }

    /** Job 25: Configurações → Calendário turns the events on and asks for READ_CALENDAR; once granted, the settings link goes. */
    @Test
    fun calendarToggleAsksForPermission() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val w = SignIn.openSettings(ui)
        w.click("Calendário")
        w.click("Mostrar eventos do calendário")
        // The setting is already on right after the tap, before any permission is granted.
        assertTrue(Settings.getBoolean("showCalendarEvents", false))
        val request = shadowOf(activity).lastRequestedPermission
        // single() fails unless exactly one permission was requested.
        assertEquals(Manifest.permission.READ_CALENDAR, request.requestedPermissions.single())
        w.waitForText("Permitir acesso ao Calendário")
        // No system dialog answers here, so the test grants first and then calls the callback with
        // the same request code. A permission check made inside that callback therefore sees the
        // grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ui.waitUntil { !w.shows("Permitir acesso ao Calendário") }
    }
}
