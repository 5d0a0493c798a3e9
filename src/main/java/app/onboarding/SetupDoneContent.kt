package app.onboarding

import app.keys.BoardIcons
import app.screens.AppTheme
import app.screens.UiComponents

/** Two composable bodies sharing one class; [kind] selects which one is drawn. */
class SetupDoneContent(val kind: Int) : (V.o_2, Int) -> Unit {

    /**
     * Both branches take the R() path instead of drawing when bits 0–1 of obj2 equal 2 and B() is
     * true. For example, obj2 = 6 passes the mask test and obj2 = 7 does not.
     */
    override fun invoke(obj: V.o_2, obj2: Int) {
        when (this.kind) {
            0 -> {
                val r = obj
                if ((obj2 and 3) == 2 && r.B()) {
                    r.R()
                } else {
                    // This text does not offer a reset. It tells the user to sign out and use the
                    // forgot-password option on the email sign-in.
                    R.s1_2.b("Para redefinir a senha, saia e use “Esqueci minha senha” ao entrar com seu e-mail.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, r, 6, 0, 131070)
                }
            }
            else -> {
                val r = obj
                if ((obj2 and 3) == 2 && r.B()) {
                    r.R()
                } else {
                    val modifier = h0.o_2.a
                    val modifierE = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val columnPolicy = A.v_2.a(A.j_2.c, h0.c_2.s, r, 48)
                    val i = r.P
                    val t = r.m()
                    val modifierC = h0.a_2.c(r, modifierE)
                    val function0 = F0.h_2.b
                    r.a0()
                    if (r.O) {
                        r.l(function0)
                    } else {
                        r.k0()
                    }
                    V.b_2.w(r, columnPolicy, F0.h_2.e)
                    V.b_2.w(r, t, F0.h_2.d)
                    val q = F0.h_2.f
                    if (r.O || r.L() != i) {
                        s.c_2.l(i, r, i, q)
                    }
                    V.b_2.w(r, modifierC, F0.h_2.c)
                    // outerSpace is both the top gap and the horizontal padding of the closing
                    // text, so changing it moves both.
                    val outerSpace = 30f
                    A.c_2.b(r, androidx.compose.foundation.layout.d_2.g(modifier, outerSpace))
                    UiComponents.heroIcon(BoardIcons.successIcon(), 230, false, r, 48, 4)
                    // innerSpace separates the icon from the title and the title from the body
                    // text.
                    val innerSpace = 10f
                    A.c_2.b(r, androidx.compose.foundation.layout.d_2.g(modifier, innerSpace))
                    R.s1_2.b("Tudo pronto! 🎉", null, AppTheme.colors(r).textPrimary, c1.w_2.B(30), U0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, r, 199686, 0, 131026)
                    A.c_2.b(r, androidx.compose.foundation.layout.d_2.g(modifier, innerSpace))
                    val textColor = AppTheme.colors(r).textSecondary
                    val fontSize = c1.w_2.B(15)
                    R.s1_2.b("Tudo pronto! Separamos algumas tarefas para você experimentar.", androidx.compose.foundation.layout.c_2.h(modifier, outerSpace, 0.0f, 2), textColor, fontSize, null, null, 0L, null, b1.k_2(3), 0L, 0, false, 0, 0, null, r, 3126, 0, 130544)
                    r.p(true)
                }
            }
        }
    }

    /**
     * Shared instances for the two kinds. Every kind other than 0 falls into the else branch and
     * draws the setup-done screen.
     */
    companion object {
        @JvmField
        val resetPasswordText = SetupDoneContent(0)

        @JvmField
        val setupDoneScreen = SetupDoneContent(1)
    }
}
