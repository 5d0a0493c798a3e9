/*
 * Per-kind callbacks for the PIN screen. Kind 0 validates a newly chosen PIN, kind 1 forwards a
 * picked recurrence to the date filter menu, and any other kind draws the animated background. The
 * four state fields change meaning by kind. For drawing, pinState holds the gradient colors,
 * confirmState and timeState hold the particle x and y offsets, and stepState holds the animation
 * phase.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import app.model.Recurrence
import app.tasks.ui.DateFilterMenu
import kotlin.math.cos
import kotlin.math.sin

class PinScreenAction(
    val pinState: Any?,
    val confirmState: Any?,
    val timeState: Any?,
    val stepState: State<*>,
    val kind: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> {
            val s = o as String
            val errorState = pinState as MutableState<String?>
            // A PIN found in commonPins is refused: the error is set, the step stays as it is, and
            // false is returned.
            if (s in commonPins) {
                errorState.value = "Escolha uma senha menos óbvia"
                false
            } else {
                (confirmState as MutableState<String>).value = s
                // An accepted PIN is stored in confirmState first, and only then does the flow
                // move forward to CONFIRM_PIN.
                updateStep(
                    forwardState = timeState as MutableState<Boolean>,
                    errorState = errorState,
                    stepState = stepState as MutableState<AuthStep>,
                    step = AuthStep.CONFIRM_PIN,
                    forward = true,
                )
                true
            }
        }
        // Forwards the three states, stepState and the picked Recurrence, then returns Unit.
        1 -> {
            DateFilterMenu.onDatePicked(
                pinState as MutableState<Any?>,
                confirmState as MutableState<Any?>,
                timeState as MutableState<Any?>,
                stepState as MutableState<Any?>,
                o as Recurrence,
            )
            Unit
        }
        else -> {
            // The offsets below are in dp around the canvas center and become pixels by
            // multiplying by density.
            val drawScope = o as DrawScope
            val w = drawScope.size.width
            val h = drawScope.size.height
            val horizontalCenter = w / 2f
            val verticalCenter = h / 2f
            val density = drawScope.density

            // Fundo em gradiente linear cuja direção oscila com a fase
            val ph = (stepState.value as Number).toFloat()
            // The gradient direction swings with ph. At ph = 0, cos is 1, so the gradient runs
            // from the top-right (x = w) to the bottom-left (x = 0). At ph = 4π, cos is -1 and the
            // direction reverses.
            drawScope.drawRect(
                brush = Brush.linearGradient(
                    colors = pinState as List<Color>,
                    start = Offset((cos(ph / 4f) * 0.5f + 0.5f) * w, 0f),
                    end = Offset((0.5f - cos(ph / 4f) * 0.5f) * w, h),
                ),
            )

            // Dois brilhos radiais que se deslocam em torno do centro
            val firstGlowCenter = Offset(
                x = (sin(ph / 2.2f) * 18f + 140f) * density + horizontalCenter,
                y = (cos(ph / 2.6f) * 14f - 70f) * density + verticalCenter,
            )
            // The first glow wanders up to 18 dp horizontally and 14 dp vertically around a point
            // 140 dp right of and 70 dp above the center. The brush and the circle share center
            // and radius, so the gradient reaches transparent exactly at the circle's edge.
            drawScope.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xA6FFD08A),
                        Color.Transparent,
                    ),
                    center = firstGlowCenter,
                    radius = 100f * density,
                ),
                radius = 100f * density,
                center = firstGlowCenter,
            )
            // The second glow sits 150 dp left of and 80 dp below the center, moving by up to 14
            // and 10 dp, with a smaller 80 dp radius.
            val secondGlowCenter = Offset(
                x = (cos(ph / 3f) * 14f - 150f) * density + horizontalCenter,
                y = (sin(ph / 2f) * 10f + 80f) * density + verticalCenter,
            )
            drawScope.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0x998EB4FF),
                        Color.Transparent,
                    ),
                    center = secondGlowCenter,
                    radius = 80f * density,
                ),
                radius = 80f * density,
                center = secondGlowCenter,
            )

            // Feixe de luz inclinado que atravessa a tela
            val beamX =
                ((ph % 4.5f) / 4.5f * 700f - 350f) *
                    density + horizontalCenter
            // beamX sweeps from 350 dp left of center to 350 dp right as ph goes from 0 to 4.5,
            // then jumps back; for example, ph = 2.25 puts it at the center. The rect is 120 dp
            // wide, starts at -h and is 3h tall, so the band still reaches the top and bottom
            // after the 18 degree tilt.
            drawScope.rotate(degrees = 18f, pivot = Offset(beamX, verticalCenter)) {
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color(0x38FFFFFF),
                            Color.Transparent,
                        ),
                        start = Offset(beamX - 60f * density, 0f),
                        end = Offset(beamX + 60f * density, 0f),
                    ),
                    topLeft = Offset(
                        x = beamX - 60f * density,
                        y = -h,
                    ),
                    size = Size(
                        width = 120f * density,
                        height = h * 3,
                    ),
                )
            }

            // Partículas que piscam nas posições recebidas
            val xs = confirmState as List<Number>
            val ys = timeState as List<Number>
            // There are exactly eight particles, so xs and ys each need at least eight entries.
            repeat(8) { i ->
                val t = ((ph - i * 0.45f) % 3.6f + 3.6f) % 3.6f
                // t is ph minus i times 0.45, wrapped into the range 0 to 3.6 even when negative.
                // For example, ph = 1 and i = 4 give -0.8, which wraps to 2.8, so tLocal is about
                // 0.78.
                val tLocal = t / 3.6f
                // Alpha rises over the first 40% of the cycle and falls over the rest; tLocal 0.78
                // gives (1 - 0.78) / 0.6, about 0.37.
                val alpha = if (tLocal < 0.4f) tLocal / 0.4f else (1f - tLocal) / 0.6f
                // The radius grows from 1 dp to 3 dp across the cycle; for example, it is 2.56 dp
                // at tLocal 0.78.
                drawScope.drawCircle(
                    color = Color.White.copy(alpha = alpha.coerceIn(0f, 1f)),
                    radius = density * 2f * (tLocal + 0.5f),
                    center = Offset(
                        x = xs[i].toFloat() * density + horizontalCenter,
                        y = ys[i].toFloat() * density + verticalCenter,
                    ),
                )
            }
            Unit
        }
    }
}
