/*
 * Keeps the signed-in user, session state, lock gate and blocked flag as observable flows, and
 * moves the session between SIGNED_OUT, NEEDS_PROFILE, ONBOARDING and READY. onLogin stores the
 * token and user, resets the task store when a different account signs in, and starts a full task
 * sync in the background. restoreSession rebuilds the user from the cached JSON at start-up, and
 * refreshSession re-fetches the profile and turns unseen announcements into activities.
 * updateSessionState derives the state from the current user and the stored token, so the token
 * and saveUser must be in place before it runs. ApiExceptions from sync and refresh go through
 * handleApiError, which can end in logout.
 */
package app.model

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.alarm.AlarmStore
import app.alarm.restartWork
import app.pin.AppHelpers
import app.pin.WidgetShortcutUtils
import br.com.zenteria.h6list.App
import br.com.zenteria.h6list.alarm.AlarmReceiver
import br.com.zenteria.h6list.alarm.AlarmRingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object SessionManager {

    private val _userState: MutableStateFlow<UserProfile?> = MutableStateFlow(null)
    val user: StateFlow<UserProfile?> = _userState.asStateFlow()

    private val _sessionState: MutableStateFlow<SessionState> = MutableStateFlow(SessionState.SIGNED_OUT)
    val session: StateFlow<SessionState> = _sessionState.asStateFlow()

    /**
     * True means the PIN or biometric lock must be passed before content shows. restoreSession and
     * lock raise it; unlock, onLogin and logout lower it.
     */
    private val _loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * Mirrors whether the subscription status is "bloqueado", set only in saveUser together with
     * TaskStore.readOnly.
     */
    private val _blockedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val blocked: StateFlow<Boolean> = _blockedState.asStateFlow()

    /**
     * Taken from the login response's "is_new". It is not restored at start-up, so a restored
     * session never reaches ONBOARDING.
     */
    var isNewUser = false
    var lastSyncTime: Long = 0L

    fun onLogin(json: JSONObject, pin: String?) {
        // A missing or JSON-null token ends the call before any state changes. opt().toString()
        // also accepts a non-string token.
        val token = if (json.has("token") && !json.isNull("token")) json.opt("token")?.toString() else null
        if (token == null) return
        // A response without a "user" object is parsed as an empty object.
        val userObj = json.optJSONObject("user") ?: JSONObject()
        val user = AppHelpers.parseUser(userObj)

        // Falls back to the cached user when none is in memory. A corrupt cache gives null instead
        // of throwing.
        val prevUserId = _userState.value?.id ?: try {
            val cached = Settings.sp.getString("cachedUser", null)
            if (cached != null) AppHelpers.parseUser(JSONObject(cached)).id else null
        } catch (e: Exception) { null }

        // Switching accounts wipes task data, e.g. cached user 5 logging in as 7 resets, while 5
        // again keeps it. With no earlier user known, a TaskStore owner other than 0 and the new
        // id also resets.
        if (prevUserId != null && prevUserId != user.id) {
            TaskStore.reset()
        } else if (prevUserId == null && TaskStore.currentUserId != 0 && TaskStore.currentUserId != user.id) {
            TaskStore.reset()
        }

        // Must be stored before updateSessionState, which reads the token back. Without it the
        // state would stay SIGNED_OUT.
        AppHelpers.putEncryptedPref("token", token)
        if (pin != null) AppHelpers.savePinHash(pin)

        isNewUser = DateUtils.optBoolean(json, "is_new", false)
        Settings.putBoolean("onboardingDone", !isNewUser)

        saveUser(user)
        _loadingState.value = false
        updateSessionState()

        TaskStore.lastSyncTime = 0L
        // The sync runs on App.scope without blocking login. A 401 during this first sync logs the
        // user straight out; exceptions other than ApiException are not caught here.
        App.scope.launch {
            try {
                TaskStore.fullSync()
            } catch (e: ApiException) {
                handleApiError(e)
            }
        }

        restartWork()
    }

    fun handleApiError(error: ApiException) {
        // Only 401 and a 403 with the blocked flag act. Other codes, e.g. 500, leave the session
        // unchanged.
        if (error.code == 401) {
            logout()
        } else if (error.code == 403 && error.blocked) {
            Announcer.announce("Conta bloqueada. Fale com o suporte.", IconType.ERROR, null, null)
            logout()
        }
    }

    fun restoreSession() {
        val cached = Settings.sp.getString("cachedUser", null)
        val token = AppHelpers.decryptPref("token")
        // The user comes back only if both the cache and the token exist. An unparsable cache
        // leaves it null, which gives SIGNED_OUT.
        if (cached != null && token != null) {
            try {
                _userState.value = AppHelpers.parseUser(JSONObject(cached))
            } catch (_: Exception) {}
        }
        updateSessionState()

        // lockEnabled defaults to true, so any signed-in session with a stored PIN hash starts
        // locked. This is the same condition as in lock().
        if (_sessionState.value != SessionState.SIGNED_OUT && Settings.getBoolean("lockEnabled", true) && AppHelpers.decryptPref("pinHash") != null) {
            _loadingState.value = true
        }
    }

    suspend fun refreshSession() {
        if (AppHelpers.decryptPref("token") == null) return
        try {
            // The cast below assumes the "me" response is a JSON object. Only ApiException is
            // caught, so other failures reach the caller.
            val result = withContext(Dispatchers.IO) {
                ApiClient.request("me", mapOf("refresh" to true))
            }
            val data = result as JSONObject
            data.optJSONObject("user")?.let { saveUser(AppHelpers.parseUser(it)) }

            val seen = Settings.getIntList("seenAnnouncements", emptyList()).toMutableSet()
            var newSeen = false
            // Entries are walked last to first and non-objects are dropped. For ids [3,2,1] with 2
            // already seen, activities are added for 1, then 3.
            data.optJSONArray("announcements")?.let { arr ->
                (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.reversed().forEach { ann ->
                    val id = DateUtils.toInt(ann.opt("id"))
                    if (!seen.contains(id)) {
                        seen.add(id)
                        TaskStore.addActivity("announcement", DateUtils.optString(ann, "title", ""), DateUtils.optString(ann, "body", ""))
                        newSeen = true
                    }
                }
            }
            // Preferences are written only when a new id was recorded.
            if (newSeen) Settings.putIntList("seenAnnouncements", seen.toList())
            updateSessionState()
        } catch (e: ApiException) {
            handleApiError(e)
        }
    }

    /** The PIN lock (or biometric prompt) was passed: the app may show its content. */
    fun unlock() {
        _loadingState.value = false
    }

    /** Locks the app again (PIN or biometrics) when a PIN lock is set up, as at start. */
    fun lock() {
        if (_sessionState.value != SessionState.SIGNED_OUT && Settings.getBoolean("lockEnabled", true) && AppHelpers.decryptPref("pinHash") != null) {
            _loadingState.value = true
        }
    }

    /**
     * Needs both token and user but not a complete profile, so it is also true in NEEDS_PROFILE.
     */
    fun isLoggedIn(): Boolean = AppHelpers.decryptPref("token") != null && _userState.value != null

    fun updateSessionState() {
        val u = _userState.value
        val state = when {
            u == null || AppHelpers.decryptPref("token") == null -> SessionState.SIGNED_OUT
            // Elvis binds tighter than <, so a null number counts as 0 digits. "(11) 9876-5432"
            // has 10 digits and passes; a missing PIN also forces NEEDS_PROFILE.
            u.whatsapp?.filter { it.isDigit() }?.length ?: 0 < 10 || !u.hasPin -> SessionState.NEEDS_PROFILE
            !Settings.getBoolean("onboardingDone", false) && isNewUser -> SessionState.ONBOARDING
            else -> SessionState.READY
        }
        _sessionState.value = state
    }

    fun saveUser(u: UserProfile) {
        _userState.value = u
        // The raw JSON cached here is what restoreSession and onLogin parse again.
        Settings.sp.edit().putString("cachedUser", u.raw.toString()).apply()
        Settings.notifyChanged("cachedUser")
        val isBlocked = u.subscription.status == "bloqueado"
        _blockedState.value = isBlocked
        TaskStore.readOnly = isBlocked
    }

    fun logout() {
        AppHelpers.sp.edit().clear().apply()
        // AppHelpers' preferences are cleared wholesale, but only these Settings keys are removed,
        // so lockEnabled and onboardingDone survive.
        Settings.sp.edit().remove("cachedUser").remove("seenTips").remove("seenAnnouncements").remove("lastSyncDate").apply()
        Settings.notifyChanged("session")
        TaskStore.reset()

        // Cancel the scheduled alarm, its notifications and the ringing service
        val hasContext = try {
            App.appContext()
            true
        } catch (_: Exception) {
            false
        }
        if (hasContext) {
            val ctx = App.appContext()
            val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(ctx, AlarmReceiver::class.java).apply { action = "br.com.zenteria.h6list.ALARM_FIRE" }
            // AlarmManager.cancel matches only a PendingIntent with the same request code,
            // receiver and action, so these must equal the ones used when scheduling.
            val pendingIntent = PendingIntent.getBroadcast(ctx, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
            // Removes every notification of the app, not only alarm ones.
            NotificationManagerCompat.from(ctx).cancelAll()
            AlarmStore.alarmQueue.value = emptyList()
            AlarmStore.currentAlarm.value = null
            ctx.stopService(Intent(ctx, AlarmRingService::class.java))
        }

        _userState.value = null
        _loadingState.value = false
        _blockedState.value = false
        isNewUser = false
        updateSessionState()

        try {
            App.appContext()
        } catch (_: Exception) {
            return
        }

        // Cancels any earlier widget refresh job so only one runs at a time.
        WidgetShortcutUtils.appScope?.cancel()
        WidgetShortcutUtils.appScope = App.scope.launch {
            WidgetShortcutUtils.refreshAllWidgets()
        }
    }
}
