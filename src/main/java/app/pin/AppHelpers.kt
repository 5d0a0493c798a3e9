package app.pin

import android.content.SharedPreferences
import adapters.Foundation
import adapters.Material3
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.screens.AppTheme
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
 * text fold, the parsers that turn server JSON back into the model (the inverse of
 * TaskItem.toJson / Project.toJson), and two compiled-form building blocks (a card, a pill button).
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

    /**
     * A card around [content] (compiled form, the caller passes the composer): full width inside
     * the page margins, rounded, in the theme's surface colour, children stacked.
     */
    @JvmStatic
    fun LayoutFrame(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1902137411)
        val colors = AppTheme.colors(composer)
        val policy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val frame = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(colors.surface)
        emitNode(composer, policy, frame) {
            content(composer, 6)
        }
        composer.endRestartGroup()?.updateScope { c, _ -> LayoutFrame(content, c, changed or 1) }
    }

    /**
     * A small pill button (compiled form): [label] with an optional [icon]. [filled] (the default,
     * bit 3 of [defaults]) paints it in [color] with white content; otherwise the content is in
     * [color] on a faint tint of it.
     */
    @JvmStatic
    @JvmName("ActionButton")
    fun ActionButton(
        label: String,
        icon: ImageVector?,
        color: Color,
        filled: Boolean = true,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int = 0,
    ) {
        val solid = if (defaults and 8 != 0) true else filled
        composer.startRestartGroup(1288764307)
        val content = if (solid) Color.White else color
        val pill = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (solid) color else color.copy(alpha = 0.12f))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
        val policy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.CenterVertically, composer, 0)
        emitNode(composer, policy, pill) {
            composer.startReplaceGroup(-1373850126)
            if (icon != null) {
                Material3.Icon(icon, null, Modifier.size(16.dp), content.value.toLong(), composer, 0, 0)
            }
            composer.endReplaceGroup()
            emitText(composer, label, Modifier, content, 14, FontWeight.SemiBold)
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            ActionButton(label, icon, color, filled, onClick, c, changed or 1, defaults)
        }
    }

    /** The keys of [json] outside [known], or null when there are none. */
    private fun extraOf(json: JSONObject, known: Set<String>): JSONObject? {
        val extra = JSONObject()
        for (key in json.keys()) if (key !in known) extra.put(key, json.opt(key))
        return if (extra.length() == 0) null else extra
    }
}
