package app.settings

import R.s1_2
import app.pin.WidgetShortcutUtils
import app.screens.AppTheme
import app.screens.MenuAction

/**
 * Lambdas compostas das telas de pastas, escolhidas pelo índice.
 */
class FolderContentLambda(
    @JvmField val state: V.X_2<*>,
    @JvmField val index: Int,
) : w3.f_2<Any?, Any?, Any?, Any> {
    /**
     * Every branch returns unit. Index 0 draws two menu items, 1 draws empty-list text, 2–4 draw
     * section titles, and 5 draws the "Voltar para hoje" row. Any other index, including 6–8,
     * negatives and values above 8, takes the else branch, which wraps the receiver with a
     * placeholder.
     */
    override fun d(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val empty = V.k_2.a
        val modifier = h0.o_2.a
        val unit = j3.n_2.a
        when (index) {
            0 -> {
                val composer = composerArg as V.o_2
                val changed = (changedArg as Number).toInt()
                // 0x11 is 17, so this requires bit 0x10 set and bit 0x01 clear. For example,
                // changed = 16 passes the mask test and changed = 17 fails it. Cases 1–5 repeat
                // this same test.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val firstText = Comment.firstItemText
                    composer.X(5004770)
                    // The value read from L() is compared by identity with the `empty` sentinel.
                    // Only when they match is a new MenuAction built and handed to h0.
                    var firstClick = composer.L()
                    if (firstClick === empty) {
                        // Codes 14 and 15 are the only difference between the two items' actions.
                        // Each action is looked up and stored on its own.
                        firstClick = MenuAction(state, 14)
                        composer.h0(firstClick)
                    }
                    val onFirstClick = firstClick as w3.a_2<*>
                    composer.p(false)
                    R.n_2.b(firstText, onFirstClick, null, Comment.firstItemIcon, null, false, null, null, composer, 3126, 500)
                    val secondText = Comment.secondItemText
                    composer.X(5004770)
                    var secondClick = composer.L()
                    if (secondClick === empty) {
                        secondClick = MenuAction(state, 15)
                        composer.h0(secondClick)
                    }
                    val onSecondClick = secondClick as w3.a_2<*>
                    composer.p(false)
                    R.n_2.b(secondText, onSecondClick, null, Comment.secondItemIcon, null, false, null, null, composer, 3126, 500)
                }
            }
            1 -> {
                val composer = composerArg as V.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    // state.value must be a Boolean here; any other type throws
                    // ClassCastException. The value true selects the archived-folder message.
                    val text = if (state.value as Boolean) "Nenhuma pasta arquivada." else "Nenhuma pasta."
                    val color = AppTheme.colors(composer).mutedText
                    val fontSize = c1.w_2.B(15)
                    s1_2.b(text, androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 24f), color, fontSize, null, null, 0L, null, b1.k_2(3), 0L, 0, false, 0, 0, null, composer, 3120, 0, 130544)
                }
            }
            2 -> {
                val composer = composerArg as V.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    // state.value must be a List, and the title shows its size, which is 0 for an
                    // empty list. Cases 3 and 4 read their state the same way.
                    WidgetShortcutUtils.SectionTitle("Convites recebidos", (state.value as List<*>).size, composer, 6)
                }
            }
            3 -> {
                val composer = composerArg as V.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    WidgetShortcutUtils.SectionTitle("Meus amigos", (state.value as List<*>).size, composer, 6)
                }
            }
            4 -> {
                val composer = composerArg as V.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    WidgetShortcutUtils.SectionTitle("Convites enviados", (state.value as List<*>).size, composer, 6)
                }
            }
            5 -> {
                val composer = composerArg as V.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    // Linha clicável "Voltar para hoje" com ícone de desfazer, dentro de um Box.
                    val boxModifier = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13)
                    val boxPolicy = A.o_2.d(h0.c_2.j, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = h0.a_2.c(composer, boxModifier)
                    val constructor = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = F0.h_2.e
                    V.b_2.w(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = F0.h_2.d
                    V.b_2.w(composer, boxLocals, setLocals)
                    val setHash = F0.h_2.f
                    // s.c_2.l runs when O is true or when the value read by L() differs from
                    // boxHash. Otherwise that step is skipped.
                    if (composer.O || composer.L() != boxHash) {
                        s.c_2.l(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = F0.h_2.c
                    V.b_2.w(composer, boxMaterialized, setModifier)
                    val clipped = c1.b_2.l(modifier, H.e_2.a)
                    composer.X(5004770)
                    var click = composer.L()
                    if (click === empty) {
                        // Code 25 is the only per-instance input to the row's click action, which
                        // is stored in the slot the same way as in case 0.
                        click = StateAction(state, 25)
                        composer.h0(click)
                    }
                    val onClick = click as w3.a_2<*>
                    composer.p(false)
                    val rowModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.f(clipped, false, null, onClick, 7), 14f, 8f)
                    val verticalAlignment = h0.c_2.p
                    val rowPolicy = A.X_2.a(A.j_2.e, verticalAlignment, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = h0.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, rowPolicy, setMeasurePolicy)
                    V.b_2.w(composer, rowLocals, setLocals)
                    if (composer.O || composer.L() != rowHash) {
                        s.c_2.l(rowHash, composer, rowHash, setHash)
                    }
                    V.b_2.w(composer, rowMaterialized, setModifier)
                    // m2.f_2.b is shared across calls. The undo path is built only while that
                    // field is null, and every later call reuses the stored vector.
                    var cachedVector = m2.f_2.b
                    if (cachedVector == null) {
                        val vectorBuilder = u0.d_2("AutoMirrored.Filled.Undo", true)
                        val fill = o0.M_2(o0.t_2.b)
                        val path = D.s_2.i(12.5f, 8.0f)
                        path.c(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f)
                        path.f(2.0f, 7.0f)
                        path.l(9.0f)
                        path.e(9.0f)
                        path.g(-3.62f, -3.62f)
                        path.c(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f)
                        path.c(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f)
                        path.g(2.37f, -0.78f)
                        path.b(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f)
                        path.a()
                        u0.d_2.a(vectorBuilder, path.a, 0, fill)
                        cachedVector = vectorBuilder.b()
                        m2.f_2.b = cachedVector
                    }
                    val iconTint = AppTheme.colors(composer).accent
                    R.J_2.a(cachedVector, null, androidx.compose.foundation.layout.d_2.l(modifier, 18f), iconTint, composer, 432, 0)
                    A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(6f))
                    s1_2.b("Voltar para hoje", null, AppTheme.colors(composer).accent, c1.w_2.B(15), U0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                    // There are two p(true) calls, one for each of the two a0() sequences above:
                    // the box and the row.
                    composer.p(true)
                    composer.p(true)
                }
            }
            else -> {
                // In this branch the receiver must be the inner content, which is invoked with the
                // composer and the flags. A different type throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val inner = receiver as w3.e_2<Any?, Any?, Any?>
                val composer = composerArg as V.o_2
                var changed = (changedArg as Number).toInt()
                // When bits 0x2 and 0x4 are both clear, one of them is filled in from
                // composer.i(inner). For example, changed = 0 becomes 4 when i(inner) is true and
                // 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(inner)) 4 else 2)
                }
                // 0x13 is 19 and 18 is 0x12, so this requires bits 0x10 and 0x02 set and bit 0x01
                // clear. For example, changed = 0x12 matches, while 0x14 does not.
                if ((changed and 0x13) == 18 && composer.B()) {
                    composer.R()
                } else {
                    val boxPolicy = A.o_2.d(h0.c_2.f, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = h0.a_2.c(composer, modifier)
                    val constructor = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, boxPolicy, F0.h_2.e)
                    V.b_2.w(composer, boxLocals, F0.h_2.d)
                    val setHash = F0.h_2.f
                    if (composer.O || composer.L() != boxHash) {
                        s.c_2.l(boxHash, composer, boxHash, setHash)
                    }
                    V.b_2.w(composer, boxMaterialized, F0.h_2.c)
                    // Placeholder exibido enquanto o campo está vazio.
                    when (index) {
                        6 -> {
                            composer.X(534968938)
                            // The placeholder appears only for a zero-length string, so text made
                            // only of spaces hides it. state.value must be a String.
                            if ((state.value as String).length == 0) {
                                s1_2.b("Uma tarefa por linha…", null, o0.t_2.c(0.6f, AppTheme.colors(composer).mutedText), c1.w_2.B(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                            }
                            composer.p(false)
                        }
                        7 -> {
                            composer.X(-1864322216)
                            if ((state.value as String).length == 0) {
                                s1_2.b("Nova etiqueta", null, o0.t_2.c(0.6f, AppTheme.colors(composer).mutedText), c1.w_2.B(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                            }
                            composer.p(false)
                        }
                        8 -> {
                            composer.X(-71215572)
                            if ((state.value as String).length == 0) {
                                s1_2.b("Descrição", null, o0.t_2.c(0.6f, AppTheme.colors(composer).mutedText), c1.w_2.B(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                            }
                            composer.p(false)
                        }
                        else -> {
                            // This branch covers every index other than 6–8, and it uses the
                            // largest size, 21.
                            composer.X(-2018441724)
                            if ((state.value as String).length == 0) {
                                s1_2.b("Nome da tarefa", null, o0.t_2.c(0.6f, AppTheme.colors(composer).mutedText), c1.w_2.B(21), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                            }
                            composer.p(false)
                        }
                    }
                    // The inner content is invoked after the placeholder and inside the same box.
                    // Only bits 0x2, 0x4 and 0x8 of changed are passed on, so for example 0x12
                    // becomes 0x2.
                    inner.invoke(composer, changed and 0xe)
                    composer.p(true)
                }
            }
        }
        return unit
    }
}
