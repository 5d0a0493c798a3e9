/*
 * Renders the empty-state body of a day list in two forms, selected by a private variant that each
 * public constructor fixes. Variant 0 is built from a selected date and today, and shows one
 * centred line. Variant 1 is built from a day and the overdue list, and shows an info card whose
 * text depends on how many tasks TaskStore reports as completed for that day.
 */
package app.calendar

import adapters.Material3
import adapters.UiUnits
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.keys.BoardIcons
import app.cache.IconCache
import app.model.TaskStore
import app.screens.UiComponents
import app.screens.AppTheme

/**
 * data is a Long in variant 0 and a List in variant 1, and invoke casts it to match, so this
 * pairing from the constructors must hold.
 */
class EmptyStateContent private constructor(
    val variant: Int,
    val millis: Long,
    val data: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    constructor(millis: Long, tasks: List<*>) : this(1, millis, tasks)

    /**
     * The arguments swap places: todayMillis becomes millis and selectedDate becomes data. A null
     * selectedDate makes the Long cast throw. DayAgendaContent builds this only when a date is
     * selected.
     */
    constructor(selectedDate: Long?, todayMillis: Long) : this(0, todayMillis, selectedDate)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            // Example: data 1000 and millis 2000 give the past-day message. Equal values give "Dia
            // livre..." because the test is a strict less-than.
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A selected day before today has nothing left to plan
                    val text = if ((data as Long) < millis) "Nada registrado neste dia."
                    else "Dia livre. Toque em + para planejar."
                    val color = AppTheme.colors(composer).secondary.value.toLong()
                    val fontSize = UiUnits.sp(15)
                    Material3.Text(
                        text,
                        Modifier.fillMaxWidth(1.0f).padding(
                            vertical = 30f.dp
                        ),
                        color, fontSize, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                        null, composer, 3120, 0, 130544
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The count comes from TaskStore for millis, not from the list. Any value
                    // above zero picks the celebration card, so 2 gives "Você concluiu 2 tarefa(s)
                    // hoje."
                    val doneCount = TaskStore.completedCount(millis)
                    val list = data as List<*>
                    if (doneCount > 0) {
                        // The two branches open replace groups with different keys, so switching
                        // cards replaces this part of the composition instead of reusing the other
                        // branch's slots.
                        composer.startReplaceGroup(-2083323046)
                        // Both cards use the same icon rule: IconCache's icon when the overdue
                        // list is empty, BoardIcons' icon otherwise.
                        UiComponents.infoCard(
                            if (list.isEmpty()) IconCache.emptyIcon() else BoardIcons.emptyIcon(),
                            "Tudo feito por hoje! \uD83C\uDF89",
                            "Você concluiu $doneCount tarefa(s) hoje. Aproveite!",
                            false,
                            170,
                            10,
                            composer,
                            221232,
                            8
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2083314485)
                        UiComponents.infoCard(
                            if (list.isEmpty()) IconCache.emptyIcon() else BoardIcons.emptyIcon(),
                            "Seu dia está livre",
                            "Toque em + e digite algo como “Ligar para o dentista amanhã às 10h”.",
                            false,
                            170,
                            10,
                            composer,
                            221616,
                            8
                        )
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}
