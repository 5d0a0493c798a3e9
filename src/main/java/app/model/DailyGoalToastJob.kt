package app.model

import kotlinx.coroutines.delay

suspend fun dailyGoalToastJob(count: Int) {
    // Cancelling the job during this wait suppresses the announcement.
    delay(1200)
    Announcer.announce(
        message = "Meta diária alcançada: $count tarefas!",
        icon = IconType.TROPHY,
        size = null,
        interruptPrevious = null
    )
}
