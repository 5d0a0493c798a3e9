/*
 * Waits 1.2 seconds, then announces the reached daily task count with a trophy icon.
 */
package app.model

import kotlinx.coroutines.delay

suspend fun dailyGoalToastJob(count: Int) {
    delay(1200)
    Announcer.announce(
        "Meta diária alcançada: $count tarefas!",
        IconType.TROPHY,
        null,
        null
    )
}
