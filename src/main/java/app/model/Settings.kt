/*
 * A singleton over SharedPreferences that reads typed values with defaults and, on every put,
 * saves asynchronously with apply and then calls notifyChanged. notifyChanged bumps a revision
 * counter exposed read-only as changes and calls each registered listener with the changed key.
 * List values are stored as JSON array strings. sp must be assigned before any getter or setter
 * runs.
 */
package app.model

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

object Settings {

    /**
     * Being lateinit, any access before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var sp: SharedPreferences

    val revision = MutableStateFlow(0)
    val changes: StateFlow<Int> = revision.asStateFlow()

    fun saveLastSyncDate(date: Long) {
        sp.edit().putLong("lastSyncDate", date).apply()
        notifyChanged("lastSyncDate")
    }

    val listeners = ArrayList<(String) -> Any?>()

    /**
     * The counter only grows, so each change yields a distinct value that StateFlow collectors
     * see, since an equal value would not be emitted; listeners then run synchronously on the
     * caller's thread in the order they were added.
     */
    fun notifyChanged(key: String) {
        revision.value = revision.value + 1
        for (l in listeners) l(key)
    }

    fun getString(key: String, default: String): String = sp.getString(key, default) ?: default
    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
        notifyChanged(key)
    }

    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)
    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
        notifyChanged(key)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)
    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
        notifyChanged(key)
    }

    /**
     * A missing key returns default, and a stored string that fails to parse as a JSON array falls
     * back to default instead of throwing.
     */
    fun getStringList(key: String, default: List<String>): List<String> {
        val raw = sp.getString(key, null) ?: return default
        return try {
            val arr = JSONArray(raw)
            (0 until arr.length()).map { arr.getString(it) }
        } catch (e: Exception) { default }
    }

    fun putStringList(key: String, value: List<String>) {
        sp.edit().putString(key, JSONArray(value).toString()).apply()
        notifyChanged(key)
    }

    /**
     * Works like getStringList but reads elements as ints; any failure while parsing returns the
     * whole default list.
     */
    fun getIntList(key: String, default: List<Int>): List<Int> {
        val raw = sp.getString(key, null) ?: return default
        return try {
            val arr = JSONArray(raw)
            (0 until arr.length()).map { arr.getInt(it) }
        } catch (e: Exception) { default }
    }

    fun putIntList(key: String, value: List<Int>) {
        sp.edit().putString(key, JSONArray(value).toString()).apply()
        notifyChanged(key)
    }

    val taskKeys = listOf("project", "date", "priority", "reminders", "labels")
    val settingKeys = setOf("autoReminder", "allDayHour", "insistentRepeats", "defaultSnooze", "alarmSound", "reminderSound", "alarmStyle", "morningOverview", "morningMinutes", "eveningReview", "eveningMinutes", "weekStart")

    val alarmStyle: String get() = getString("alarmStyle", "alarm")
    val allDayHour: Int get() = getInt("allDayHour", 9)
    val calendarExpanded: Boolean get() = getBoolean("calendarExpanded", false)
    val daysOff: List<Int> get() = getIntList("daysOff", listOf(1, 7))
    val haptics: Boolean get() = getBoolean("haptics", true)
    val showCompleted: Boolean get() = getBoolean("showCompleted", false)
    /** Height in dp of the home tab bar (the root's snackbar sits 96 dp up over the tabs, 30 dp without). */
    val barHeight: Int get() = getInt("barHeight", 66)
}
