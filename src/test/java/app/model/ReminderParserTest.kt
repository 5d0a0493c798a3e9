/*
 * Checks ReminderParser.parse on fixed Portuguese sentences. Every test uses the same
 * ParserOptions around a frozen clock, so relative words resolve to known days. Each test asserts
 * that the date, time, folder, priority, labels, people, recurrence and reminders are pulled out
 * and only the plain title is left.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The quick-add parser on pt-BR sentences (the parse behind job 35). */
class ReminderParserTest {
    // Wednesday, 16 December 2026, 09:00.
    private val now = at(16, 9, 0)
    private val options = ParserOptions(
        now, Calendar.MONDAY, Calendar.SATURDAY, listOf("mercado", "Trabalho"), listOf(7 to "Ana Souza"),
        emptySet(), 30, 9,
    )

    /**
     * Builds a local time in December 2026. Clearing the milliseconds is needed because
     * Calendar.getInstance carries the current ones, and equality with the parser's results would
     * fail.
     */
    private fun at(day: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(2026, Calendar.DECEMBER, day, hour, minute, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun dateTimeFolderAndPriorityLeaveTheTitle() {
        val r = ReminderParser.parse("Comprar pão amanhã às 10h #mercado p1", options)
        assertEquals("Comprar pão", r.title)
        assertEquals(at(17, 10, 0), r.due)
        assertTrue(r.hasTime)
        assertEquals("mercado", r.projectName)
        assertEquals(1, r.priority)
    }

    @Test
    fun weeklyRecurrenceLabelAndPerson() {
        val r = ReminderParser.parse("Reunião toda segunda às 9h /urgente @Ana", options)
        assertEquals("Reunião", r.title)
        assertEquals("weekly", r.recurrence?.frequency)
        assertEquals(listOf(Calendar.MONDAY), r.recurrence?.weekdays)
        // From Wednesday the 16th, "toda segunda" lands on the next Monday, the 21st, at 9:00.
        assertEquals(at(21, 9, 0), r.due)
        assertEquals(listOf("urgente"), r.labels)
        assertEquals(listOf(7), r.people)
    }

    @Test
    fun dayOfMonthWithoutTimeAndRelativeReminder() {
        val r = ReminderParser.parse("Pagar conta dia 20 p3 me lembre 1 hora antes", options)
        assertEquals("Pagar conta", r.title)
        // A day of the month without a time gives midnight of the 20th, with hasTime false.
        assertEquals(at(20, 0, 0), r.due)
        assertFalse(r.hasTime)
        assertEquals(listOf(60), r.reminders.map { it.minutesBefore })
        assertEquals(3, r.priority)
        // "meia hora antes" outside a reminder phrase is 30 minutes.
        assertEquals(listOf(30), ReminderParser.parse("Reunião amanhã às 10h meia hora antes", options).reminders.map { it.minutesBefore })
    }
}
