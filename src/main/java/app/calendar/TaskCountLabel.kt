package app.calendar

import R.s1_2
import app.screens.currentColors

class TaskCountLabel(
    val count: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as V.o_2
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.B()) {
            composer.R()
        } else {
            // Only a count of 1 takes the singular, "1 tarefa". Zero, negatives and larger counts
            // get the plural, for example "0 tarefas" or "5 tarefas".
            val label = "$count " + if (count == 1) "tarefa" else "tarefas"
            val color = currentColors(composer).colorG
            val fontSize = c1.w_2.B(13)
            s1_2.b(
                label,
                androidx.compose.foundation.layout.c_2.j(h0.o_2.a, 18f, 2f, 0.0f, 4f, 4),
                color, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056
            )
        }
    }
}
