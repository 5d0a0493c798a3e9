package app.model

import org.json.JSONObject

/**
 * The signed-in user as the server sends it (`user` of login, `me`, `update_profile`,
 * `set_pin`); [raw] is that JSON, cached in the prefs as "cachedUser".
 */
data class UserProfile(
    val id: Int,
    val name: String,
    val email: String?,
    val whatsapp: String?,
    val hasPin: Boolean,
    val avatarColor: String,
    val subscription: Subscription,
    val raw: JSONObject,
) {
    /** The avatar colour name, e.g. "orange". */
    val color: String get() = avatarColor
}
