/*
 * A single alarm firing; key() joins task id, kind name and time.
 */
package app.alarm

data class FireEvent(val taskId: String, val at: Long, val kind: AlarmKind, val title: String, val body: String) {
    fun key() = "$taskId:${kind.name}:$at"
}
