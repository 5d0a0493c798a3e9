/*
 * Models a project and serializes it to a JSONObject. The secondary constructor builds a new
 * project with a fresh uppercase UUID, the current timestamps and default flags, while the primary
 * constructor takes every field as given. toJson starts from any extra keys and then writes the
 * known fields over them, leaving optional fields out when they hold their defaults.
 */
package app.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Project(
    val id: String,
    val name: String,
    val color: String,
    val emoji: String,
    val parentId: String?,
    val favorite: Boolean,
    val layout: String,
    val archived: Boolean,
    val order: Double,
    val createdAt: Long,
    val updatedAt: Long,
    val deleted: Boolean,
    val layoutChosen: Boolean,
    val ownerId: Int?,
    val members: List<String>,
    val shared: Boolean,
    val extra: JSONObject?
) {
    /**
     * order defaults to the current time in seconds as a Double, e.g. 2500 ms gives 2.5; createdAt
     * and updatedAt come from two separate clock reads, so they can differ by a millisecond.
     */
    constructor(
        name: String,
        color: String,
        emoji: String = "",
        parentId: String? = null,
        favorite: Boolean = false,
        layout: String = "list",
        order: Double = System.currentTimeMillis() / 1000.0,
        layoutChosen: Boolean = false
    ) : this(
        id = java.util.UUID.randomUUID().toString().uppercase(),
        name = name,
        color = color,
        emoji = emoji,
        parentId = parentId,
        favorite = favorite,
        layout = layout,
        archived = false,
        order = order,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis(),
        deleted = false,
        layoutChosen = layoutChosen,
        ownerId = null,
        members = emptyList(),
        shared = false,
        extra = null
    )

    val displayName: String
        get() = if (emoji.isEmpty()) name else "$name $emoji"

    /**
     * board and calendar map to themselves; any other layout gives list only when layoutChosen is
     * set and agenda otherwise, e.g. layout "list" with layoutChosen false gives agenda.
     */
    val viewType: String
        get() = when {
            layout == "board" -> "board"
            layout == "calendar" -> "calendar"
            layoutChosen -> "list"
            else -> "agenda"
        }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val obj = JSONObject()
        // Extra keys go in first so that any extra key sharing a name with a known field is
        // overwritten by that field's value below.
        extra?.let { ext ->
            for (key in ext.keys()) {
                obj.put(key, ext.opt(key))
            }
        }
        obj.put("id", id)
        obj.put("name", name)
        obj.put("color", color)
        obj.put("emoji", emoji)
        parentId?.let { obj.put("parentId", it) }
        obj.put("favorite", favorite)
        obj.put("layout", layout)
        obj.put("archived", archived)
        obj.put("order", order)
        obj.put("createdAt", createdAt)
        obj.put("updatedAt", updatedAt)
        obj.put("deleted", deleted)
        // layoutChosen, ownerId, members and shared are written only when non-default, so false,
        // null or an empty list leaves the key out entirely.
        if (layoutChosen) obj.put("layoutChosen", true)
        ownerId?.let { obj.put("ownerId", it) }
        if (members.isNotEmpty()) obj.put("members", JSONArray(members))
        if (shared) obj.put("shared", true)
        return obj
    }

    companion object {
        /**
         * Every key toJson writes from the fields itself, 16 names in all.
         */
        val KNOWN_KEYS = setOf(
            "id", "name", "color", "emoji", "parentId", "favorite", "layout",
            "archived", "order", "createdAt", "updatedAt", "deleted",
            "layoutChosen", "ownerId", "members", "shared"
        )
    }
}
