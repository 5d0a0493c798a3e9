package app.tasks.ui

import app.pin.textSize
import fonts.TextWeight
import functions.Lambda3
import material.TextBlock
import runtime.ComposeContext
import shared.AppTheme
import ui.EmptyModifier

/**
 * These are shared label lambdas chosen by id: 0 is the comments heading, 1 is the cancel label
 * and 2 is the done label.
 */
internal val loadActionLists = ActionLabels(0)

internal val cancelLabel = ActionLabels(1)

internal val TaskQuery = ActionLabels(2)

/**
 * The id selects which label is rendered. Any id other than 0 or 1 falls through to "Concluído".
 */
internal class ActionLabels(private val id: Int) :
    Lambda3<Any, ComposeContext, Int, Unit> {
    override fun invoke(el: Any, composer: ComposeContext, changed: Int) {
        when (this.id) {
            0 -> {
                // Each branch skips when its inputs are unchanged and skipping is allowed.
                if ((changed and 17) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                    return
                }
                val color = AppTheme(composer).text
                val size = textSize(17)
                val weight = TextWeight.strong
                TextBlock.render(
                    "Comentários",
                    androidx.compose.foundation.layout.c_2.j(EmptyModifier.instance, 20.0f, 18.0f, 0.0f, 6.0f, 4),
                    color,
                    size,
                    weight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    199734,
                    0,
                    131024
                )
            }

            1 -> {
                if ((changed and 17) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                    return
                }
                // Unlike the other branches, this one passes no colour or size of its own (0L for
                // both).
                TextBlock.render(
                    "Cancelar",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
            }

            else -> {
                if ((changed and 17) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                    return
                }
                TextBlock.render(
                    "Concluído",
                    null,
                    AppTheme(composer).accent,
                    0L,
                    TextWeight.strong,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    196614,
                    0,
                    131034
                )
            }
        }
    }
}
