package app.onboarding

import app.screens.ColorPalette

/** Labels of the text buttons; [kind] selects which one is drawn. */
class ButtonLabelContent(val kind: Int) : (A.a0_2, V.o_2, Int) -> Unit {

    /**
     * Drawing is skipped only when bit 4 of obj3 is set, bit 0 is clear and B() is true. For
     * example, 16 or 18 reach the B() check, while 17 never does. Any kind other than 0 gives the
     * logout label.
     */
    override fun invoke(obj: A.a0_2, obj2: V.o_2, obj3: Int) {
        when (this.kind) {
            0 -> {
                val composer = obj2
                if ((obj3 and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    R.s1_2.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            else -> {
                val composer2 = obj2
                if ((obj3 and 0x11) == 16 && composer2.B()) {
                    composer2.R()
                } else {
                    // Only the logout label uses the danger color.
                    R.s1_2.b("Sair da conta", null, ColorPalette.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 131066)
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
