/*
 * Keeps the arguments of the schedule sheets, the date picker card, SectionCard, ReminderTimeField
 * and InfoRow so that each can be called again with exactly the same values. Every invoke ignores
 * its own Int argument. Instead it passes the stored changed value, with its lowest bit set,
 * through Runtime.updateChangedFlags.
 */
package app.tasks.ui

import adapters.Runtime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import app.screens.CustomRepeat
import app.screens.Deadline
import app.screens.Labels
import app.screens.People
import app.screens.Reminders
import app.screens.Schedule

// The recompose lambdas of ScheduleScreensKt's compiled-form composables: each runs its composable
// again with the same arguments when its restart scope is invalidated (changed | 1: "forced").

/** The sheets and the date picker card, by kind: 4 Deadline, 5 Labels, 6 People, 7 Schedule, 8 the date picker, 9 Reminders, 10 CustomRepeat. */
class SheetRestartLambda(val changed: Int, val kind: Int, val item: Any?, val close: Any?) : (Composer, Int) -> Unit {
    /**
     * item and close are typed Any? so that one class can serve seven callees, which means a kind
     * paired with the wrong item type fails at its cast with ClassCastException. Any kind outside
     * 4 to 9 reaches RecurrenceSection, not only 10.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // The flags are computed once before dispatch; or 1 sets bit 0 and keeps the other bits,
        // so 6 becomes 7 and 7 stays 7.
        val flags = Runtime.updateChangedFlags(changed or 1)
        when (kind) {
            4 -> DeadlineSection(item as Deadline, close as () -> Unit, composer, flags)
            5 -> TagsSection(item as Labels, close as () -> Unit, composer, flags)
            6 -> FriendsSection(item as People, close as () -> Unit, composer, flags)
            7 -> ScheduleSection(item as Schedule, close as () -> Unit, composer, flags)
            8 -> DatePickerSection(item as Long?, close as (Long?) -> Unit, composer, flags)
            9 -> RemindersSection(item as Reminders, close as () -> Unit, composer, flags)
            else -> RecurrenceSection(item as CustomRepeat, close as () -> Unit, composer, flags)
        }
    }
}

/** SectionCard's. */
class CardRestartLambda(val content: ComposableLambda, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        SectionCard(content, composer, Runtime.updateChangedFlags(changed or 1))
}

/** ReminderTimeField's. */
class InputRestartLambda(
    val value: String,
    val placeholder: String,
    val onValueChange: (String) -> Unit,
    val onSubmit: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is unused here; only the stored changed value reaches ReminderTimeField.
     */
    override fun invoke(composer: Composer, force: Int) =
        ReminderTimeField(value, placeholder, onValueChange, onSubmit, composer, Runtime.updateChangedFlags(changed or 1))
}

/** InfoRow's. */
class RowRestartLambda(
    val label: String,
    val icon: ImageVector,
    val tint: Long,
    val title: String?,
    val onClick: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        InfoRow(label, icon, tint, title, onClick, composer, Runtime.updateChangedFlags(changed or 1))
}
