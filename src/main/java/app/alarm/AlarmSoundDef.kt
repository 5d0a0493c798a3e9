/*
 * Describes a selectable alarm sound with an optional resource id.
 */
package app.alarm

data class AlarmSoundDef(
    val id: String,
    val name: String,
    val desc: String,
    val res: Int?,
)
