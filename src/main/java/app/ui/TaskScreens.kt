/*
 * Builds the help page from one fixed table: an intro section, then one settings section per
 * topic, in the order of helpTopics. Each row pairs an example phrase in the accent colour with
 * what that phrase sets, in the secondary colour. All the wording lives in helpTopics, and the
 * layout has no case for any single topic. To add a topic or an example, add an entry to that
 * list; the loops lay it out with no other change.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.SettingsSection
import app.screens.UiComponents
import app.screens.currentColors

/**
 * Task help pages that Java calls statically (DispatchLambda restarts them with the page's one
 * action and the composer), so every member is @JvmStatic.
 */
object TaskScreens {

    /**
     * Tela "Como digitar datas e lembretes": what the quick-add parser (app.model.ReminderParser)
     * picks out of a task's text, by topic, each with examples and what they set. [close] closes
     * the page, as for the settings pages.
     */
    @JvmStatic
    @Composable
    fun SmartInputHelp(@Suppress("UNUSED_PARAMETER") close: () -> Unit) {
        // The first section has only a subtitle, with no title and no rows, so it sits above every
        // topic as the page's introduction.
        SettingsSection(
            subtitle = "Escreva a tarefa do seu jeito. O H6LIST reconhece estes trechos, preenche os campos " +
                "da tarefa e tira o trecho do título. Acentos são opcionais.",
        )
        // Each entry is destructured into the section's title and its list of example–meaning
        // pairs.
        for ((topic, examples) in helpTopics) {
            SettingsSection(title = topic) {
                // A divider goes before every row but the first, so n examples get n − 1 dividers:
                // the three "Organizar" rows get two.
                examples.forEachIndexed { index, (example, meaning) ->
                    if (index > 0) UiComponents.divider(16f)
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 11.dp)) {
                        // The example and its meaning each take weight 1f, so they split the row's
                        // width evenly whatever their lengths, and longer text wraps inside its
                        // half.
                        Text(
                            example, Modifier.weight(1f), color = currentColors().accent,
                            fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                        )
                        // The fixed 12 dp gap keeps the two columns apart even when both texts
                        // fill their halves.
                        Spacer(Modifier.width(12.dp))
                        // The meaning uses a smaller size and the secondary colour, which sets it
                        // apart from the example it explains.
                        Text(meaning, Modifier.weight(1f), color = currentColors().secondary, fontSize = 14.sp)
                    }
                }
            }
        }
    }

    /** The parser's forms, by topic: an example and what it sets. */
    private val helpTopics: List<Pair<String, List<Pair<String, String>>>> = listOf(
        "Datas" to listOf(
            "hoje, amanhã, depois de amanhã" to "O dia",
            "sexta, nesta quarta" to "O próximo dia da semana (\"nesta\" aceita hoje)",
            "dia 15, 15/03, 15 de março" to "Uma data; um dia que já passou vai para o próximo mês ou ano",
            "próxima semana, fim de semana" to "O dia configurado da semana que vem ou do fim de semana",
            "próximo mês, fim do mês, em junho" to "O dia 1º do mês seguinte, o último dia do mês, o mês citado",
            "em 3 dias, daqui a 2 semanas" to "A partir de hoje",
        ),
        "Horários" to listOf(
            "às 9h, 10h30, 14:00" to "A hora; sem data, hoje (ou amanhã se já passou)",
            "8 da noite, 3 e meia, 8:30 pm" to "A hora com o período",
            "meio-dia, meia-noite" to "12:00, 23:59",
            "de manhã, à tarde, à noite, no almoço" to "9:00, 15:00, 20:00, 12:00",
            "em 30 minutos, daqui a meia hora" to "A partir de agora",
        ),
        "Repetição" to listOf(
            "todo dia, diariamente, toda noite" to "Todos os dias",
            "toda segunda e quarta, nas terças" to "Nos dias da semana citados",
            "dias úteis, fins de semana" to "De segunda a sexta, sábado e domingo",
            "dia sim, dia não; a cada 3 dias" to "Em intervalos",
            "toda semana, quinzenalmente" to "Semanal, a cada duas semanas",
            "todo mês, todo dia 10, todo fim do mês" to "Mensal",
            "todo ano, todo 1 de janeiro" to "Anual",
        ),
        "Lembretes" to listOf(
            "me lembre 1 dia antes" to "Um lembrete antes do prazo",
            "avise 10 minutos antes e na hora" to "Vários lembretes",
            "lembre-me amanhã às 9" to "Um lembrete num dia e hora",
            "30 minutos antes" to "Um lembrete antes do prazo",
        ),
        "Organizar" to listOf(
            "#Pasta" to "Guarda na pasta",
            "/etiqueta" to "Adiciona a etiqueta",
            "@Nome" to "Inclui um amigo",
        ),
        "Prioridade" to listOf(
            "p1, p2, p3, p4 ou !1 … !4" to "A prioridade",
            "!urgente, !alta, prioridade alta" to "Prioridade 1",
            "!media, !baixa" to "Prioridade 2, 3",
        ),
    )
}
