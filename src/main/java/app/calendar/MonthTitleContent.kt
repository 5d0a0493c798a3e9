package app.calendar

import app.screens.currentColors

internal object MonthTitleContent : w3.g_2<s.j_2, String, V.o_2, Int, Unit> {
    override fun c(scope: s.j_2, month: String, composer: V.o_2, changed: Int) {
        // Text uses the current text color; changed 0x70 shifts to 0xe, then ORs with 0x30c00.
        R.s1_2.b(
            month, null, currentColors(composer).textColor, c1.w_2.B(17), U0.k_2.k, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, composer, changed shr 3 and 0xe or 0x30c00, 0, 131026,
        )
    }
}
