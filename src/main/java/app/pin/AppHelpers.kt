package app.pin

import android.content.SharedPreferences
import app.model.DateUtils
import app.model.Project
import app.model.Recurrence
import app.model.Reminder
import app.model.Subscription
import app.model.Subtask
import app.model.TaskComment
import app.model.TaskItem
import app.model.UserProfile
import app.model.randomUuidUpper
import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The private prefs that hold the session secrets ("token", "pinHash"), PIN hashing, the search
 * text fold, and the parsers that turn server JSON back into the model (the inverse of
 * TaskItem.toJson / Project.toJson).
 */
object AppHelpers {

    /**
     * Private prefs for the token and the PIN hash, cleared on logout. The app initializer assigns
     * them (a private SharedPreferences file, e.g. "h6list_secure") before any accessor runs.
     */
    lateinit var sp: SharedPreferences

    /** The bearer token of the signed-in user, or null. */
    val token: String? get() = decryptPref("token")

    fun decryptPref(key: String): String? = sp.getString(key, null)

    fun putEncryptedPref(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    /** SHA-256 of the PIN in hex; only this is stored, never the PIN. */
    fun hashPin(pin: String): String =
        MessageDigest.getInstance("SHA-256").digest(pin.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    fun savePinHash(pin: String) {
        putEncryptedPref("pinHash", hashPin(pin))
    }

    /** Folds case and accents for search, e.g. "  Ação " -> "acao". */
    fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace(Regex("\\p{Mn}+"), "")
            .lowercase(Locale.ROOT)
            .trim()

    /** A "user" object of the server. */
    fun parseUser(json: JSONObject): UserProfile {
        val sub = json.optJSONObject("subscription")
        // Only "bloqueado" locks the account; anything else, or no subscription, is the free plan.
        val subscription = if (sub != null && DateUtils.optString(sub, "status", "gratis") == "bloqueado") {
            Subscription("bloqueado", DateUtils.optString(sub, "price_label", "Grátis"), false)
        } else {
            Subscription("gratis", "Grátis", true)
        }
        return UserProfile(
            id = DateUtils.optInt(json, "id") ?: 0,
            name = DateUtils.optString(json, "name", ""),
            email = DateUtils.optStringOrNull(json, "email"),
            whatsapp = DateUtils.optStringOrNull(json, "whatsapp"),
            hasPin = DateUtils.optBoolean(json, "has_pin", false),
            avatarColor = DateUtils.optString(json, "avatar_color", "orange"),
            subscription = subscription,
            raw = json,
        )
    }

    /** A task as TaskItem.toJson writes it; null without an id. Unknown keys go to extra. */
    fun parseTask(json: JSONObject): TaskItem? {
        val id = DateUtils.optStringOrNull(json, "id") ?: return null
        val now = System.currentTimeMillis()
        val recurrence = json.optJSONObject("recurrence")?.let { r ->
            Recurrence(
                DateUtils.optString(r, "frequency", "daily"),
                (DateUtils.optInt(r, "interval") ?: 1).coerceAtLeast(1),
                DateUtils.optIntList(r, "weekdays"),
                DateUtils.optInt(r, "monthDay"),
            )
        }
        val reminders = DateUtils.parseObjectList(json.optJSONArray("reminders")).map { r ->
            Reminder(
                DateUtils.optStringOrNull(r, "id") ?: randomUuidUpper(),
                DateUtils.optInt(r, "minutesBefore"),
                DateUtils.optLong(r, "at"),
            )
        }
        val subtasks = DateUtils.parseObjectList(json.optJSONArray("subtasks")).map { s ->
            Subtask(
                DateUtils.optStringOrNull(s, "id") ?: randomUuidUpper(),
                DateUtils.optString(s, "title", ""),
                DateUtils.optBoolean(s, "done", false),
            )
        }
        val comments = DateUtils.parseObjectList(json.optJSONArray("comments")).map { c ->
            TaskComment(
                DateUtils.optStringOrNull(c, "id") ?: randomUuidUpper(),
                DateUtils.optString(c, "text", ""),
                DateUtils.optLong(c, "date") ?: now,
            )
        }
        return TaskItem(
            id = id,
            title = DateUtils.optString(json, "title", ""),
            notes = DateUtils.optString(json, "notes", ""),
            projectId = DateUtils.optStringOrNull(json, "projectId"),
            labels = DateUtils.optStringList(json, "labels"),
            priority = DateUtils.optInt(json, "priority") ?: 4,
            due = DateUtils.optLong(json, "due"),
            hasTime = DateUtils.optBoolean(json, "hasTime", false),
            deadline = DateUtils.optLong(json, "deadline"),
            recurrence = recurrence,
            reminders = reminders,
            subtasks = subtasks,
            comments = comments,
            alarmEnabled = DateUtils.optBoolean(json, "alarmEnabled", true),
            snoozedUntil = DateUtils.optLong(json, "snoozedUntil"),
            completed = DateUtils.optBoolean(json, "completed", false),
            completedAt = DateUtils.optLong(json, "completedAt"),
            createdAt = DateUtils.optLong(json, "createdAt") ?: now,
            updatedAt = DateUtils.optLong(json, "updatedAt") ?: now,
            deleted = DateUtils.optBoolean(json, "deleted", false),
            order = DateUtils.optDouble(json, "order") ?: (now / 1000.0),
            pendingParse = DateUtils.optBoolean(json, "pendingParse", false),
            people = DateUtils.optIntList(json, "people"),
            ownerId = DateUtils.optInt(json, "ownerId"),
            completedBy = DateUtils.optInt(json, "completedBy"),
            extra = extraOf(json, TaskItem.KNOWN_KEYS),
        )
    }

    /** A folder as Project.toJson writes it; null without an id. Unknown keys go to extra. */
    fun parseProject(json: JSONObject): Project? {
        val id = DateUtils.optStringOrNull(json, "id") ?: return null
        val now = System.currentTimeMillis()
        return Project(
            id = id,
            name = DateUtils.optString(json, "name", ""),
            color = DateUtils.optString(json, "color", ""),
            emoji = DateUtils.optString(json, "emoji", ""),
            parentId = DateUtils.optStringOrNull(json, "parentId"),
            favorite = DateUtils.optBoolean(json, "favorite", false),
            layout = DateUtils.optString(json, "layout", "list"),
            archived = DateUtils.optBoolean(json, "archived", false),
            order = DateUtils.optDouble(json, "order") ?: (now / 1000.0),
            createdAt = DateUtils.optLong(json, "createdAt") ?: now,
            updatedAt = DateUtils.optLong(json, "updatedAt") ?: now,
            deleted = DateUtils.optBoolean(json, "deleted", false),
            layoutChosen = DateUtils.optBoolean(json, "layoutChosen", false),
            ownerId = DateUtils.optInt(json, "ownerId"),
            members = DateUtils.optStringList(json, "members"),
            shared = DateUtils.optBoolean(json, "shared", false),
            extra = extraOf(json, Project.KNOWN_KEYS),
        )
    }

    /** The keys of [json] outside [known], or null when there are none. */
    private fun extraOf(json: JSONObject, known: Set<String>): JSONObject? {
        val extra = JSONObject()
        for (key in json.keys()) if (key !in known) extra.put(key, json.opt(key))
        return if (extra.length() == 0) null else extra
    }
}
