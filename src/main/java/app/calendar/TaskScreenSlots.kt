package app.calendar

import R.s1_2
import app.icons.ListIcons
import app.pin.AppIcons
import app.screens.ColorPalette
import app.screens.UiComponents
import app.screens.currentColors
import app.settings.ClickActions

/**
 * One class serves ten slots. The variant picks the body in invoke, and any variant outside 0..8
 * falls to the last branch and shows the empty-task text.
 */
class TaskScreenSlots(val variant: Int) : Function3<Any?, Any?, Any?, Unit> {

    companion object {
        @JvmField
        val folderItem = TaskScreenSlots(0)
        @JvmField
        val emptyDayItem = TaskScreenSlots(1)
        @JvmField
        val deleteButton = TaskScreenSlots(2)
        @JvmField
        val cancelButton = TaskScreenSlots(3)
        @JvmField
        val titleBar = TaskScreenSlots(4)
        @JvmField
        val spacerItem = TaskScreenSlots(5)
        @JvmField
        val titleBarAlt = TaskScreenSlots(6)
        @JvmField
        val tipItem = TaskScreenSlots(7)
        @JvmField
        val spacerItemAlt = TaskScreenSlots(8)
        @JvmField
        val emptyTaskItem = TaskScreenSlots(9)
    }

    /**
     * p1 is never read. p2 must be a V.o_2 and p3 a Number, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val composer = p2 as V.o_2
                // Only bits 0x10 and 0x01 are tested. A value of 16 (0x10 set, 0x01 clear) is the
                // only one that can reach the skip path, and then only if composer.B() also holds.
                // Values such as 0 or 17 always render.
                val changed = (p3 as Number).toInt()
                // Nothing changed since the last composition: skip this slot
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val borderColor = currentColors(composer).colorE
                    val modifier = h0.o_2.a
                    val clipped = c1.b_2.l(androidx.compose.foundation.layout.d_2.g(modifier, 38f), H.e_2.a)
                    // The border draw block is rebuilt only when composer.f reports that
                    // borderColor changed, or when nothing is stored yet. Otherwise the stored
                    // DashedBorderDraw is reused.
                    composer.X(5004770)
                    val colorChanged = composer.f(borderColor)
                    var drawBlock = composer.L()
                    val empty = V.k_2.a
                    if (colorChanged || drawBlock === empty) {
                        drawBlock = DashedBorderDraw(borderColor)
                        composer.h0(drawBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDraw = drawBlock as Function1<Any?, Unit>
                    // Each X(...) in this body is closed by a p(false) before the next one opens.
                    // Keep them matched when moving steps.
                    composer.p(false)
                    val bordered = androidx.compose.ui.draw.a_2.a(clipped, onDraw)
                    composer.X(1849434622)
                    // The click block is keyed on nothing. ClickActions(2) is created only when
                    // the stored value is `empty`, and every later pass reuses it.
                    var clickBlock = composer.L()
                    if (clickBlock === empty) {
                        clickBlock = ClickActions(2)
                        composer.h0(clickBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = clickBlock as Function0<Unit>
                    composer.p(false)
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(
                        UiComponents.pressable(bordered, false, onClick, composer, 3072, 3),
                        14f,
                        0.0f,
                        2
                    )
                    val alignment = h0.c_2.p
                    val measurePolicy = A.X_2.a(A.j_2.a, alignment, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = h0.a_2.c(composer, rowModifier)
                    val factory = F0.h_2.b
                    // Row node: create it on first composition, reuse it afterwards
                    composer.a0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, measurePolicy, F0.h_2.e)
                    V.b_2.w(composer, localMap, F0.h_2.d)
                    val setKeyHash = F0.h_2.f
                    // This runs on the first pass (composer.O) or when the stored value no longer
                    // equals keyHash. An unchanged keyHash writes nothing.
                    if (composer.O || composer.L() != keyHash) {
                        s.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    V.b_2.w(composer, materialized, F0.h_2.c)
                    val icon = ListIcons.newFolderIcon()
                    val tint = currentColors(composer).colorG
                    R.J_2.a(icon, null, androidx.compose.foundation.layout.d_2.l(modifier, 16f), tint, composer, 432, 0)
                    A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(4f))
                    s1_2.b(
                        "Nova pasta", null, currentColors(composer).colorG, c1.w_2.B(14), U0.k_2.k, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
                    )
                    // p(true) ends this branch, after the icon, the spacer and the label. Row
                    // children must stay above it.
                    composer.p(true)
                }
            }
            // This layout matches the else branch and differs only in its text. Edit both together
            // if the look should stay aligned.
            1 -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val color = currentColors(composer).colorG
                    val fontSize = c1.w_2.B(15)
                    s1_2.b(
                        "Nada neste dia.",
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.d_2.e(h0.o_2.a, 1.0f), 0.0f, 30f, 1
                        ),
                        color, fontSize, null, null, 0L, null, b1.k_2(3), 0L, 0, false, 0, 0,
                        null, composer, 3126, 0, 130544
                    )
                }
            }
            2 -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b(
                        "Excluir pasta", null, ColorPalette.colorF, 0L, U0.k_2.k, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 196998, 0, 131034
                    )
                }
            }
            3 -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    s1_2.b(
                        "Cancelar", null, currentColors(composer).colorH, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131066
                    )
                }
            }
            // titleBar (4) and titleBarAlt (6) make the same call, so changing one leaves the
            // other as it is.
            4 -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    CalendarComponents.ViewOptions(false, false, false, null, composer, 0, 15)
                }
            }
            // spacerItem (5) and spacerItemAlt (8) both render agendaTitle with the same
            // arguments.
            5 -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    UiComponents.agendaTitle(0L, composer, 6)
                }
            }
            6 -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    CalendarComponents.ViewOptions(false, false, false, null, composer, 0, 15)
                }
            }
            7 -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    UiComponents.tipBanner(
                        "tip.today",
                        AppIcons.tipIcon(),
                        "Digite como você fala",
                        "Experimente “Reunião toda terça às 15h me lembre 30 min antes”. O H6LIST entende sozinho.",
                        null,
                        composer,
                        3462
                    )
                }
            }
            8 -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    UiComponents.agendaTitle(0L, composer, 6)
                }
            }
            else -> {
                val composer = p2 as V.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val color = currentColors(composer).colorG
                    val fontSize = c1.w_2.B(15)
                    s1_2.b(
                        "Nenhuma tarefa neste dia.",
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.d_2.e(h0.o_2.a, 1.0f), 0.0f, 30f, 1
                        ),
                        color, fontSize, null, null, 0L, null, b1.k_2(3), 0L, 0, false, 0, 0,
                        null, composer, 3126, 0, 130544
                    )
                }
            }
        }
    }
}
