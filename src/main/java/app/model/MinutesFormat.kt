package app.model

/** Labels of a reminder offset in minutes before the task, e.g. 0 "Na hora", 90 "90 min antes". */
object MinutesFormat {
    fun labelOf(minutes: Int): String = when {
        minutes <= 0 -> "Na hora"
        minutes % 10080 == 0 -> (minutes / 10080).let { if (it == 1) "1 semana antes" else "$it semanas antes" }
        minutes % 1440 == 0 -> (minutes / 1440).let { if (it == 1) "1 dia antes" else "$it dias antes" }
        minutes % 60 == 0 -> (minutes / 60).let { if (it == 1) "1 hora antes" else "$it horas antes" }
        else -> "$minutes min antes"
    }
}
