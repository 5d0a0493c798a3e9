package app.onboarding

import app.screens.ColorPalette
import adapters.Material3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Labels of the text buttons; [kind] selects which one is drawn. */
class ButtonLabelContent(val kind: Int) : (RowScope, Composer, Int) -> Unit {

    /**
     * Drawing is skipped only when bit 4 of obj3 is set, bit 0 is clear and skipping is true. For
     * example, 16 or 18 reach the skipping check, while 17 never does. Any kind other than 0 gives the
     * logout label.
     */
    override fun invoke(obj: RowScope, obj2: Composer, obj3: Int) {
        when (this.kind) {
            0 -> {
                val composer = obj2
                if ((obj3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            else -> {
                val composer2 = obj2
                if ((obj3 and 0x11) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // Only the logout label uses the danger color.
                    Material3.Text("Sair da conta", null, ColorPalette.Red.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 131066)
                }
            }
        }
    }

    companion object {
        @JvmField
        val cancelLabel = ButtonLabelContent(0)

        @JvmField
        val logoutLabel = ButtonLabelContent(1)
    }
}
