/*
 * Runs one of several click behaviours, chosen by kind. Kind 0 opens the biometric prompt and
 * passes a kind 1 ClickAction2 as its action; kind 1 gives haptic confirmation and unlocks the
 * session. Kind 2 finishes onboarding: it seeds sample content when no live task exists, marks
 * onboarding done, refreshes the session, navigates home and queues a plan announcement. Kind 3
 * sets the home filter to TODAY, and any other kind sets it to UPCOMING. All state is reached
 * through the singletons Settings, SessionManager, TaskStore and HomeNavigator, plus
 * MainActivity.instance.
 */
package app.onboarding

import adapters.Calendars
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import app.model.Announcer
import app.model.DateUtils
import app.model.PlanType
import app.model.Project
import app.model.ReminderParser
import app.model.SessionManager
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.pin.showBiometricPrompt
import app.screens.DateRange
import app.screens.HomeNavigator
import br.com.zenteria.h6list.MainActivity
import java.util.Calendar

/**
 * Implements the function type, so an instance can be passed directly as a click or success
 * callback. The view is used for haptics and is carried into the kind 1 action.
 */
internal class ClickAction2(private val view: View, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val view = view
        when (kind) {
            0 -> {
                // Without a live activity the prompt can't be shown, so the click does nothing.
                val activity = MainActivity.instance ?: return
                // The action handed to the prompt is a new kind 1 instance over the same view, and
                // that action is what unlocks the session.
                showBiometricPrompt(activity, "Desbloquear o H6LIST", ClickAction2(view, 1))
            }
            1 -> {
                if (Settings.haptics) {
                    // CONFIRM exists only from API 30, so older devices fall back to LONG_PRESS.
                    view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.LONG_PRESS)
                }
                SessionManager.unlock()
            }
            2 -> {
                if (Settings.haptics) {
                    view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.LONG_PRESS)
                }
                // A useCase matching none of trabalho, pessoal, estudos or tudo adds no extra
                // project further down.
                val useCase = Settings.getString("useCase", "")
                // all() is true for an empty list, so a store with no tasks at all also receives
                // the sample content.
                val current = TaskStore.tasks
                // Sample content is only added when there is no task left that isn't deleted
                if (current.all { it.deleted }) {
                    val firstSteps = Project(name = "Primeiros passos", color = "laranja", emoji = "👋", favorite = true)
                    // When addProject returns null, no sample task, extra project or welcome
                    // activity is created, but onboarding is still marked finished below.
                    val project = TaskStore.addProject(firstSteps)
                    if (project != null) {
                        val examples = listOf(
                            Pair("Toque no círculo para concluir esta tarefa hoje", "Concluir dá aquela sensação boa. Experimente!"),
                            Pair("Digite: Pagar conta dia 10 às 9h me lembre 1 dia antes", "O H6LIST entende datas, horários, recorrências e lembretes em português."),
                            Pair("Experimente: Academia toda segunda, quarta e sexta às 7h", "Tarefas recorrentes voltam sozinhas depois de concluídas."),
                            Pair("Use #pasta, /etiqueta e @amigo para organizar amanhã", "Ex.: Revisar proposta #Trabalho /cliente @Maria p1"),
                            Pair("Teste o alarme em tela cheia em 2 minutos: daqui a 2 minutos", "Quando tocar, conclua ou adie por 30 min, 1h, 3h ou 24h."),
                        )
                        // The set hands the #pasta and /etiqueta tokens, used in the fourth
                        // example, to the parser context that every example is parsed with.
                        val parseState = TaskStore.parserContext(setOf("#pasta", "/etiqueta"))
                        for ((index, item) in examples.withIndex()) {
                            val text = item.first
                            val description = item.second
                            val parsed = ReminderParser.parse(text, parseState)
                            // The first example keeps its raw text as its title, and the others
                            // use the title ReminderParser produced.
                            val title = if (index == 0) text else parsed.title
                            // The first example is due today at midnight
                            val due = if (index == 0) {
                                // Midnight today on the pt-BR calendar: a click at 15:42 gives
                                // today at 00:00:00.000 local time, and hasTime is false for this
                                // task.
                                val calendar = Calendars.forLocale(System.currentTimeMillis(), "pt", "BR")
                                calendar.firstDayOfWeek = DateUtils.firstDayOfWeek
                                calendar.set(Calendar.HOUR_OF_DAY, 0)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.SECOND, 0)
                                calendar.set(Calendar.MILLISECOND, 0)
                                calendar.timeInMillis
                            } else {
                                parsed.due
                            }
                            // Examples without a parsed priority get priority 4.
                            val priority = parsed.priority ?: 4
                            // order is the current epoch second plus the index. With the current
                            // second t, the five tasks get t, t+1, … t+4 and sort in list order.
                            TaskStore.addTask(
                                TaskItem(
                                    title = title,
                                    notes = description,
                                    projectId = project.id,
                                    labels = parsed.labels,
                                    priority = priority,
                                    due = due,
                                    hasTime = if (index == 0) false else parsed.hasTime,
                                    recurrence = parsed.recurrence,
                                    reminders = parsed.reminders,
                                    order = System.currentTimeMillis() / 1000.0 + index,
                                )
                            )
                        }
                        // tudo adds all three extra projects, and any other matching value adds
                        // exactly one.
                        if (useCase == "trabalho" || useCase == "tudo") {
                            TaskStore.addProject(Project(name = "Trabalho", color = "azul", emoji = "💼"))
                        }
                        if (useCase == "pessoal" || useCase == "tudo") {
                            TaskStore.addProject(Project(name = "Casa", color = "verde", emoji = "🏠"))
                        }
                        if (useCase == "estudos" || useCase == "tudo") {
                            TaskStore.addProject(Project(name = "Estudos", color = "roxo", emoji = "📚"))
                        }
                        TaskStore.addActivity("info", "Bem-vindo(a) ao H6LIST! 🎉", "Tudo pronto para organizar seu dia.")
                    }
                }
                // These steps run whether or not sample content was created.
                Settings.putBoolean("onboardingDone", true)
                SessionManager.isNewUser = false
                // Both flags are set before updateSessionState is called, so it reads the
                // post-onboarding values.
                SessionManager.updateSessionState()
                HomeNavigator.navigateHome("today")
                // The plan announcement is queued after navigating to today. Which of the five
                // PlanType signals this is isn't shown by the code; FIRST stands for it.
                Announcer.queue.tryEmit(PlanType.FIRST)
            }
            3 -> {
                // Filter switches use the lighter KEYBOARD_TAP feedback on every API level.
                if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                HomeNavigator.todayFilter.value = DateRange.TODAY
            }
            else -> {
                if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                // Any kind other than 0 to 3 lands here.
                HomeNavigator.todayFilter.value = DateRange.UPCOMING
            }
        }
    }
}
