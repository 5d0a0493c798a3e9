package app.calendar

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The fixed item slots of the day agenda lists (DayAgendaContent, EventListContent), built once
 * over the TaskScreenSlots bodies.
 */
object DayAgendaSlots {
    /** The "Digite como você fala" tip. */
    @JvmField
    val tip: ComposableLambda = composableLambdaInstance(1033567316, false, TaskScreenSlots.tipItem)

    /** The title over the day's agenda. */
    @JvmField
    val agenda: ComposableLambda = composableLambdaInstance(62198621, false, TaskScreenSlots.spacerItem)

    /** The same title when a day is selected. */
    @JvmField
    val selectedAgenda: ComposableLambda = composableLambdaInstance(-1402612386, false, TaskScreenSlots.spacerItemAlt)

    /** "Nada neste dia." when a day has no events. */
    @JvmField
    val emptyItem: ComposableLambda = composableLambdaInstance(-1833118455, false, TaskScreenSlots.emptyDayItem)
}
