/*
 * Renders one of three fixed text labels as composable content, chosen by the integer id each
 * instance is built with. Each instance is itself a three-argument function, so it can be passed
 * wherever such content is expected without a wrapping lambda. Every branch first checks whether
 * composition can be skipped; otherwise it emits a single Material3.Text, taking colour from the
 * app theme where that branch sets one.
 */
package app.tasks.ui

import adapters.Material3
import adapters.UiUnits
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.screens.AppTheme

/**
 * The id is fixed at construction, so one instance always draws the same label.
 */
internal class ActionLabels(private val id: Int) :
    Function3<Any, Composer, Int, Unit> {
    /**
     * These are shared label lambdas chosen by id: 0 is the comments heading, 1 is the cancel
     * label and 2 is the done label (AlarmMenuLambdas wraps them).
     */
    companion object {
        @JvmField
        val COMMENTS = ActionLabels(0)

        @JvmField
        val CANCEL = ActionLabels(1)

        @JvmField
        val DONE = ActionLabels(2)
    }

    /**
     * Any id other than 0 or 1 falls into the last branch, so an unknown id draws the done label.
     */
    override fun invoke(el: Any, composer: Composer, changed: Int) {
        when (this.id) {
            0 -> {
                // When the change flags report no new input and the composer allows skipping, the
                // earlier output is kept and nothing is emitted; the other branches repeat this
                // check.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The heading uses the theme's text colour at 17 sp in semibold weight.
                val color = AppTheme.colors(composer).text.value.toLong()
                val size = UiUnits.sp(17)
                val weight = FontWeight.SemiBold
                // Padding of 20 dp at the start, 18 dp above and 6 dp below sets the heading apart
                // from the content around it.
                Material3.Text(
                    "Comentários",
                    Modifier.padding(start = 20.0f.dp, top = 18.0f.dp, bottom = 6.0f.dp),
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
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The cancel label passes only its text, leaving modifier, colour, size and weight
                // unset.
                Material3.Text(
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
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The done label stands out with the theme's accent colour and semibold weight.
                Material3.Text(
                    "Concluído",
                    null,
                    AppTheme.colors(composer).accent.value.toLong(),
                    0L,
                    FontWeight.SemiBold,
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
