package app.calendar

import app.onboarding.ButtonLabelContent

/** The calendar's shared composable bodies that Java callers read: [content] is the "Cancelar" text-button label. */
object CalendarLambdas {
    @JvmField
    val content = ButtonLabelContent.cancelLabel
}
