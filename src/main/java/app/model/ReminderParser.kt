/*
 * Turns one line of Portuguese quick-add text into a ParseResult holding a title, due time,
 * recurrence, reminders, project, labels, linked people, priority and the matched tokens. parse
 * runs fixed passes of regexes over the folded text: tags and reminder phrases first, then
 * recurrences, relative dates, absolute dates and finally clock times. Each accepted match claims
 * its character range in a shared span list, and later patterns skip any range already claimed, so
 * pass order decides which reading of overlapping words wins. The collected pieces are then
 * resolved into one due time and a reminder list, and every claimed range is blanked out of the
 * original text to leave the title. Compiled patterns are cached on the object by source string;
 * all other state lives inside a single parse call.
 */
package app.model

import app.model.DateUtils.addDays
import app.model.DateUtils.addMonthsKeepingDay
import app.model.DateUtils.getMonth
import app.model.DateUtils.getYear
import app.model.DateUtils.isSameDay
import app.model.DateUtils.startOfDay
import app.model.DateUtils.startOfWeek
import app.model.DateUtils.toMillis
import app.model.DateUtils.withDayOfMonthClamped
import app.model.DateUtils.withTime
import app.util.deaccent
import app.util.firstOccurrence
import app.util.nextOccurrence
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Parses quick-add text into a task — a Portuguese (pt-BR) natural-language parser.
 */
object ReminderParser {
    /**
     * Counts written as words, looked up by parseNumberWord. Keys are in folded form ("tres", not
     * the accented spelling), and "meia" maps to 30, which the "meia hora" branches further down
     * replace with 30 minutes instead of 30 hours.
     */
    private val numberWords = mapOf(
        "um" to 1, "uma" to 1, "dois" to 2, "duas" to 2, "tres" to 3, "quatro" to 4,
        "cinco" to 5, "seis" to 6, "sete" to 7, "oito" to 8, "nove" to 9, "dez" to 10,
        "onze" to 11, "doze" to 12, "quinze" to 15, "vinte" to 20, "trinta" to 30,
        "quarenta" to 40, "meia" to 30,
    )

    /**
     * Three-letter prefixes in calendar order. monthIndex takes the first prefix the word starts
     * with and adds one, so both "mar" and "marco" give 3, and "dezembro" gives 12.
     */
    private val monthNames = listOf("jan", "fev", "mar", "abr", "mai", "jun", "jul", "ago", "set", "out", "nov", "dez")

    // --- Compiled patterns, cached by their source. ---
    private val patternCache = HashMap<String, Pattern>()

    /** Words dropped from the end of the cleaned title. */
    private val TRAILING_STOP_WORDS = setOf(
        "para", "pra", "no", "na", "nos", "nas", "em", "de", "do", "da", "as", "\u00e0s",
        "a", "\u00e0", "ao", "at\u00e9", "ate", "e", "todo", "toda", "todos", "todas", "dia", "com", "que",
        "pelas", "pelo", "pela", "-", ",", ":", "\u2013", "me", "por", "volta",
    )

    /** Words dropped from the start of the cleaned title. */
    private val LEADING_STOP_WORDS = setOf("e", ",", "-", ":", "\u2013", "para", "pra", "at\u00e9", "de", "que")

    // --- Calendar helpers. ---

    /** A pt-BR calendar set to [millis]. */
    private fun calendarAt(millis: Long): Calendar = Calendar.getInstance(Locale("pt", "BR")).apply {
        timeInMillis = millis
        // The week start comes from DateUtils rather than from the locale, so every calendar built
        // here agrees with DateUtils on which day begins a week.
        firstDayOfWeek = DateUtils.firstDayOfWeek
    }

    /**
     * Year of millis on the pt-BR calendar, used to infer the year when a typed date has none.
     */
    private fun calendarYear(millis: Long): Int = calendarAt(millis)[Calendar.YEAR]

    /**
     * Maps a 12-hour reading to 24 hours from the spoken period. For example, ("noite", 8) gives
     * 20, ("manha", 12) gives 0 and ("tarde", 12) stays 12. A null or unknown period returns the
     * hour unchanged, so "as 15" stays 15.
     */
    private fun applyDayPeriod(period: String?, hour: Int): Int = when (period) {
        "manha", "madrugada" -> if (hour == 12) 0 else hour
        "tarde", "noite" -> if (hour < 12) hour + 12 else hour
        else -> hour
    }

    /**
     * Tidies what is left after every match has been replaced by a space. For example, "  comprar
     * pao para " splits into [comprar, pao, para], loses the trailing "para" and becomes "Comprar
     * pao".
     */
    private fun cleanTitle(input: String): String {
        val parts = input.split(Regex("\\s+")).filter(String::isNotEmpty).toMutableList()
        // Words are only lowercased, not folded, which is why the stop lists carry both "as" and
        // the accented "as". This loop may remove every word, which leaves an empty title.
        while (parts.isNotEmpty() && parts.last().lowercase() in TRAILING_STOP_WORDS) {
            parts.removeAt(parts.size - 1)
        }
        // Leading words are dropped only while more than one word remains, so a one-word title
        // such as "para" survives this loop.
        while (parts.size > 1 && parts.first().lowercase() in LEADING_STOP_WORDS) {
            parts.removeAt(0)
        }
        // The replacements close the gap a removed span leaves before a comma or period, e.g.
        // "ligar , hoje" becomes "ligar, hoje".
        var title = parts.joinToString(" ")
            .replace(" ,", ",")
            .replace(" .", ".")
        // Repeats because removing one trailing mark can expose another. For " -", dropLast
        // removes the dash and trim removes the space.
        while (title.endsWith(",") || title.endsWith(";") || title.endsWith(" -")) {
            title = title.dropLast(1).trim()
        }
        // Only the first character is uppercased; the rest keeps the user's casing.
        if (title.isNotEmpty() && title[0] != title[0].uppercaseChar()) {
            title = title[0].uppercaseChar().toString() + title.substring(1)
        }
        return title
    }

    /** Converts a duration (n + unit token + "antes") to minutes. */
    private fun toMinutes(unit: String, amount: Int): Int = when {
        // The "sem" check runs before the "d" and "h" checks. Units such as "m", "min" or
        // "minutos" fall through to else and count as minutes. Example: ("semanas", 2) gives
        // 2*7*24*60 = 20160, and ("horas", 3) gives 180.
        unit.startsWith("sem") -> amount * 7 * 24 * 60
        unit.startsWith("d") -> amount * 24 * 60
        unit.startsWith("h") -> amount * 60
        else -> amount
    }

    /**
     * All-digit tokens are parsed directly, and toIntOrNull yields null for values too large for
     * Int. Other tokens go through numberWords, so an unknown word also yields null, which callers
     * treat as "no number".
     */
    private fun parseNumberWord(token: String?): Int? {
        token ?: return null
        return if (token.isNotEmpty() && token.all { it.isDigit() }) token.toIntOrNull() else numberWords[token]
    }

    /**
     * A null name is compared as empty, matches no prefix, and ends up as null through takeIf.
     * Example: "abril" matches index 3, which gives 4.
     */
    private fun monthIndex(name: String?): Int? = monthNames.indexOfFirst { (name ?: "").startsWith(it) }
        .takeIf { it >= 0 }?.plus(1)

    /**
     * Next occurrence of [dayOfWeek] (a [java.util.Calendar.DAY_OF_WEEK] value), within the next week;
     * today counts only when [includeToday] is set.
     */
    private fun nextDayOfWeek(dayOfWeek: Int, from: Long, includeToday: Boolean): Long {
        // Works from midnight, so the result is always a start of day. When includeToday is false
        // the scan covers offsets 1..7, so asking for today's own weekday lands exactly one week
        // ahead. With it set, offset 0 returns today. Example: from a Wednesday, Monday (2) is
        // found at offset 5.
        val today = midnightOf(from)
        val start = if (includeToday) 0 else 1
        for (offset in start..7) {
            val candidate = calendarAt(today).apply { add(Calendar.DAY_OF_MONTH, offset) }.timeInMillis
            if (calendarAt(candidate)[Calendar.DAY_OF_WEEK] == dayOfWeek) return candidate
        }
        // Reached only when no day in the scanned range has that DAY_OF_WEEK, such as for a value
        // outside 1..7.
        return today
    }

    /**
     * The single entry point. Local lambdas share the span list and the first-found date,
     * recurrence and time, so each pass sees what the earlier passes claimed. A null input is
     * parsed as empty text, which produces no tokens and an empty title.
     */
    fun parse(input: String?, opt: ParserOptions): ParseResult {
        val now = opt.now
        val text = input ?: ""
        // Matching runs on the folded text; token texts come from the original input.
        val lower = text.deaccent()
        // Spans are half-open [start, end) ranges found in lower and applied unchanged to text,
        // both for token text and for title stripping. This relies on deaccent keeping every
        // character at the same index.
        val spans = ArrayList<IntArray>()
        val tokens = ArrayList<ParsedToken>()
        val labels = ArrayList<String>()
        val linkedPersonIds = ArrayList<Int>()
        // Longest names first, so "#casa nova" binds to a project "casa nova" before a shorter
        // project "casa" can take the prefix.
        val projectNames = opt.projects.sortedWith(compareByDescending<String> { it.length })

        // periodTime holds the clock implied by a recurring "toda manha/tarde/noite". It seeds
        // time at the start of the time pass, and addTime lets explicit times replace it.
        var recurrence: Recurrence? = null
        var periodTime: IntArray? = null
        var date: Long? = null
        var time: IntArray? = null

        /** True when [start, end) overlaps nothing already claimed and is not an ignored phrase. */
        fun free(start: Int, end: Int): Boolean =
            isRangeFree(spans, start, end) && !isExcludedSpan(opt, lower, start, end)

        // Only the first date found is kept, but every later date phrase still claims its span, so
        // it is removed from the title rather than left in it.
        fun addDate(millis: Long, start: Int, end: Int) {
            if (date == null) date = millis
            addMatch(spans, tokens, text, start, end, "date")
        }

        // As with dates, the first recurrence wins while every matched phrase is consumed. Because
        // the recurrence passes run in order, the earlier loop's kind takes precedence.
        fun addRecurrence(rec: Recurrence, start: Int, end: Int) {
            if (recurrence == null) recurrence = rec
            addMatch(spans, tokens, text, start, end, "recurrence")
        }

        // Out-of-range values add neither a time nor a span, so "as 25h" stays in the title. While
        // periodTime is set, each accepted time overwrites the previous one; otherwise the first
        // explicit time is kept.
        fun addTime(hour: Int, minute: Int, start: Int, end: Int) {
            if (hour in 0..23 && minute in 0..59) {
                // A time taken from a recurring day period ("toda manha") gives way to an explicit one.
                if (time == null || periodTime != null) {
                    time = intArrayOf(hour, minute)
                }
                addMatch(spans, tokens, text, start, end, "time")
            }
        }

        // ---- Pass 1: non-date entities. ----

        // Projects from "#nome"; a known project name starting there takes over the span.
        var projectName: String? = null
        // The lookbehind requires the '#' not to follow a word character, so "a#b" is not a tag.
        // The regex alone stops at the first non-word character, which is why known names
        // containing spaces are checked separately below.
        for (m in collectMatches(pattern("(?<![\\w])#([\\w\\-]+)"), lower)) {
            val hashIdx = m.start(0)
            val matchEnd = m.end(0)
            if (!free(hashIdx, matchEnd)) continue
            var spanText = text.substring(m.start(1), m.end(1))
            var spanEnd = matchEnd
            val afterHash = hashIdx + 1
            // The rest of the folded text after '#', compared against each folded project name.
            // This lets a name with spaces extend the span beyond the regex match.
            val stripped = lower.substring(afterHash)
            for (knownName in projectNames) {
                val fold = knownName.deaccent()
                if (fold.isEmpty() || !stripped.startsWith(fold)) continue
                // Verify the match ends at a token boundary to avoid prefix collisions like
                // "#work" matching a project named "worker".
                val afterIdx = afterHash + fold.length
                if (afterIdx < lower.length && lower[afterIdx].isLetterOrDigit()) continue
                spanEnd = afterIdx
                spanText = knownName
                break
            }
            // The range is checked again because a known name can make it longer than the regex
            // match that passed free. When the known name matches, spanText becomes the project's
            // stored spelling instead of the typed one.
            if (isRangeFree(spans, hashIdx, spanEnd)) {
                if (projectName == null) projectName = spanText
                addMatch(spans, tokens, text, hashIdx, spanEnd, "project")
            }
        }

        // Labels from "/rótulo".
        for (m in collectMatches(pattern("(?<![\\w/:.])/([a-z][\\w\\-]*)"), lower)) {
            val slashIdx = m.start(0)
            val matchEnd = m.end(0)
            if (!free(slashIdx, matchEnd)) continue
            val name = text.substring(m.start(1), m.end(1))
            // Repeated labels are stored once, but each occurrence still claims its span and
            // leaves the title.
            if (name !in labels) labels.add(name)
            addMatch(spans, tokens, text, slashIdx, matchEnd, "label")
        }

        // Linked people from "@Nome".
        if (opt.people.isNotEmpty()) {
            // Candidate spellings per person, each with a weight: 0 for the full label, 1 for
            // first plus last or first plus second word, and 2 for the first word alone. A
            // one-word label gets only its weight-0 entry.
            val nameToId = ArrayList<LabelToken>()
            for (person in opt.people) {
                val id = person.first
                // Runs of whitespace collapse to one space so the label can be split on single
                // spaces and compared with the typed text.
                val label = person.second.deaccent().trim().replace(Regex("\\s+"), " ")
                if (label.isEmpty()) continue
                val nameParts = label.split(" ")
                // Allow linking by the full name, by first and last name, and partially.
                nameToId.add(LabelToken(id, 0, label))
                if (nameParts.size > 2) nameToId.add(LabelToken(id, 1, "${nameParts[0]} ${nameParts[nameParts.size - 1]}"))
                if (nameParts.size > 1) nameToId.add(LabelToken(id, 1, "${nameParts[0]} ${nameParts[1]}"))
                if (nameParts.size > 1) nameToId.add(LabelToken(id, 2, nameParts[0]))
            }
            // Lower weight first, then longer text, so "@ana souza" links through the two-word
            // entry before the bare first name "ana" can match a shorter prefix.
            val sortedNames = nameToId.sortedWith(compareBy<LabelToken> { it.weight }.thenByDescending { it.text.length })

            for (m in collectMatches(pattern("(?<![\\w])@([a-z0-9][\\w\\-]*)"), lower)) {
                val atIdx = m.start(0)
                val matchEnd = m.end(0)
                if (!free(atIdx, matchEnd)) continue
                val afterAt = atIdx + 1
                val lowerRest = lower.substring(afterAt)
                for (entry in sortedNames) {
                    // The first entry whose text starts the rest of the input and ends at a
                    // non-alphanumeric boundary decides the match. If its range is already
                    // claimed, the break stops the search without linking anyone.
                    if (!lowerRest.startsWith(entry.text)) continue
                    val nameEnd = entry.text.length + afterAt
                    if (nameEnd < lower.length && lower[nameEnd].isLetterOrDigit()) continue
                    if (isRangeFree(spans, atIdx, nameEnd)) {
                        if (entry.id !in linkedPersonIds) linkedPersonIds.add(entry.id)
                        addMatch(spans, tokens, text, atIdx, nameEnd, "person")
                    }
                    break
                }
            }
        }

        // Priority from "p1".."p4" / "!1".."!4".
        var priority: Int? = null
        // Digits 1 to 4 after 'p' or '!', standing alone as a word. Each match overwrites
        // priority, so the last marker in the text wins; for example, "p3 ... !1" gives 1.
        for (m in collectMatches(pattern("(?<![\\w])(?:p|!)([1-4])(?![\\w])"), lower)) {
            val markIdx = m.start(0)
            val matchEnd = m.end(0)
            if (!free(markIdx, matchEnd)) continue
            val level = m.group(1)!!
            priority = level.toInt()
            addMatch(spans, tokens, text, markIdx, matchEnd, "priority")
        }
        // Priority from "!urgente" / "!alta" / "prioridade alta" / "alta prioridade".
        for (m in collectMatches(
            pattern("(?<![\\w])!(urgente|alta|media|baixa)\\b|\\b(?:prioridade|urgencia) (alta|maxima|media|baixa)\\b|\\b(?:alta|maxima) prioridade\\b"),
            lower,
        )) {
            val phraseStart = m.start(0)
            val phraseEnd = m.end(0)
            if (!free(phraseStart, phraseEnd)) continue
            // Group 1 comes from "!word" and group 2 from "prioridade X". The third alternative,
            // "alta/maxima prioridade", fills neither group and defaults to "alta". Word forms map
            // to 1 ("urgente", "alta", "maxima"), 2 ("media") or 3 ("baixa"), never to 4.
            val word = m.group(1) ?: m.group(2) ?: "alta"
            val resolved = mapOf("urgente" to 1, "alta" to 1, "maxima" to 1, "media" to 2, "baixa" to 3)[word]
            priority = resolved ?: 1
            addMatch(spans, tokens, text, phraseStart, phraseEnd, "priority")
        }

        // Reminders: "lembre-me/avise/alerte ..." followed by a list of parts
        // ("na hora", "N minutos antes", "amanha as 9", ...).
        val timeSpecs = ArrayList<Spec>()
        // The trigger verb may carry a leading pronoun ("me lembre") or a trailing "-me"/" me".
        // That decides later whether a bare trigger with nothing after it still counts as a
        // reminder.
        for (m in collectMatches(
            pattern("\\b(?:me |nos |te |pode me )?(?:lembr(?:e|ar|a|ete|em|a-me)|avis(?:e|ar|a|o)|alert(?:e|ar|a)|notifi(?:que|car|ca)|desperta(?:r)?)(?:-me| me)?\\b"),
            lower,
        )) {
            val anchorStart = m.start(0)
            val triggerEnd = m.end(0)
            if (!free(anchorStart, triggerEnd)) continue
            val len = lower.length
            var pos = triggerEnd
            var count = 0
            // Each round tries the part forms in a fixed order at sep: due time, half hour, N
            // units before, plain "antes", an absolute day and hour, then a bare day word. When
            // none matches, the elvis break on the day-only match ends the list, and pos stays at
            // the end of the last accepted part.
            while (pos < len) {
                // From the second part on, a comma, "e", "também", "mais" or ";" may join the parts.
                var sep = pos
                if (count > 0) {
                    // A separator is consumed only between parts, so the first part starts right
                    // after the trigger. Example: "lembre-me 10 minutos antes e na hora" gives
                    // offsets 10 and 0.
                    val add = matchAt(pos, lower, "\\s*(?:,|e|tambem|mais|;)\\s*")
                    if (add != null && add.end() > add.start()) {
                        sep = add.end()
                    }
                }

                // "na hora" / "no horário" / "no momento" — at the due time itself.
                val sameTime = matchAt(sep, lower, "\\s*(?:na hora|no horario|no momento|em cima da hora|quando (?:for|chegar) a hora)\\b")
                if (sameTime != null) {
                    timeSpecs.add(Spec(offset = 0))
                    pos = sameTime.end()
                    count++
                    continue
                }

                // "meia hora antes".
                val half = matchAt(sep, lower, "\\s*(?:uma )?meia hora antes\\b")
                if (half != null) {
                    timeSpecs.add(Spec(offset = 30))
                    pos = half.end()
                    count++
                    continue
                }

                // "N minutos[/horas/dias/semanas] antes".
                val before = matchAt(
                    sep,
                    lower,
                    "\\s*(?:com )?(\\d+|um|uma|dois|duas|tres|quatro|cinco|seis|sete|oito|nove|dez|onze|doze|quinze|vinte|trinta|quarenta|meia)\\s*(minutos?|mins?|m|horas?|hrs?|h|dias?|semanas?)\\s+(?:de )?antes\\b",
                )
                val beforeMins = before?.let { parseNumberWord(it.group(1)) }
                if (before != null && beforeMins != null) {
                    // A missing unit group falls back to minutes. "2 horas antes" gives
                    // toMinutes("horas", 2) = 120.
                    val offset = toMinutes(before.group(2) ?: "min", beforeMins)
                    timeSpecs.add(Spec(offset = offset))
                    pos = before.end()
                    count++
                    continue
                }

                // "um pouco antes" — lead time defaults to the configured value.
                val smallBefore = matchAt(sep, lower, "\\s*(?:um pouco )?antes\\b")
                if (smallBefore != null) {
                    // Plain "antes" takes its lead from ParserOptions.defaultBeforeMinutes, not
                    // from a fixed number.
                    timeSpecs.add(Spec(offset = opt.defaultBeforeMinutes))
                    pos = smallBefore.end()
                    count++
                    continue
                }

                // "[hoje|amanhã|depois de amanhã|<weekday>] [às] N[h|:mm] [da manhã...]": absolute trigger.
                val absolute = matchAt(
                    sep,
                    lower,
                    "\\s*(?:(hoje|amanha|depois de amanha|(domingo|segunda(?:[- ]feira)?|terca(?:[- ]feira)?|quarta(?:[- ]feira)?|quinta(?:[- ]feira)?|sexta(?:[- ]feira)?|sabado))\\s*)?(?:as|a|ao|para as|pras|de)?\\s*(\\d{1,2})(?:(?::|h)(\\d{2}))?\\s*(?:h|hs|hrs|horas?)?(?:\\s*(?:da|de|pela) (manha|tarde|noite|madrugada))?\\b",
                )
                if (absolute != null) {
                    val absDayTok = absolute.group(1)
                    // Example: " amanha as 9 da manha" gives day word "amanha", hour 9 and period
                    // "manha", so the spec is tomorrow's midnight with 09:00. If the adjusted hour
                    // exceeds 23 or the minute exceeds 59, the part falls through to the bare-day
                    // form.
                    val aH = absolute.group(3)!!.toInt()
                    val aM = absolute.group(4)?.toInt() ?: 0
                    val appliedH = applyDayPeriod(absolute.group(5), aH)
                    if (appliedH <= 23 && aM <= 59) {
                        val dayAnchor = absDayTok?.let { resolveDayWord(it, now) }
                        timeSpecs.add(Spec(day = dayAnchor, h = appliedH, mi = aM))
                        pos = absolute.end()
                        count++
                        continue
                    }
                }

                // Bare day word ("lembrar amanhã"): the configured reminder hour on that day.
                val dayOnly = matchAt(
                    sep,
                    lower,
                    "\\s*(hoje|amanha|depois de amanha|(domingo|segunda(?:[- ]feira)?|terca(?:[- ]feira)?|quarta(?:[- ]feira)?|quinta(?:[- ]feira)?|sexta(?:[- ]feira)?|sabado))\\b",
                ) ?: break
                timeSpecs.add(
                    Spec(
                        day = resolveDayWord(dayOnly.group(1)!!, now),
                        h = opt.allDayReminderHour,
                        mi = 0,
                    ),
                )
                pos = dayOnly.end()
                count++
            }
            // The trigger's own text decides whether this is a self-reminder: a leading
            // "me/nos/te/pode" or a trailing "-me"/" me".
            val anchorText = lower.substring(anchorStart, triggerEnd)
            val selfReminder = Regex("^(me|nos|te|pode) ").containsMatchIn(anchorText) ||
                anchorText.endsWith("-me") || anchorText.endsWith(" me")
            // With no parts, a plain verb such as "avisar" is skipped and its span is not claimed,
            // so it stays in the title. A self-reminder such as "lembre-me" defaults to an alert
            // at the due time.
            if (count == 0) {
                if (!selfReminder) continue
                // Bare "lembre-me" with nothing after it: remind at the due time.
                timeSpecs.add(Spec(offset = 0))
            }
            // The claimed span runs from the trigger to the end of the last accepted part, so
            // parts stop later date and time passes from reading them again.
            addMatch(spans, tokens, text, anchorStart, pos, "reminder")
        }

        // Bare "N minutos antes" outside a reminder phrase.
        for (m in collectMatches(
            pattern("\\b(?:com )?(\\d+|um|uma|dois|duas|tres|quatro|cinco|seis|sete|oito|nove|dez|onze|doze|quinze|vinte|trinta|quarenta|meia)\\s*(minutos?|mins?|horas?|hrs?|h|dias?|semanas?)\\s+(?:de )?antes\\b"),
            lower,
        )) {
            val offStart = m.start(0)
            val offEnd = m.end(0)
            if (!free(offStart, offEnd)) continue
            // Runs after the reminder phrases, so it only sees offsets that no trigger has already
            // claimed.
            val offMins = parseNumberWord(m.group(1))
            if (offMins != null) {
                val unit = m.group(2) ?: "min"
                // "meia hora antes" is 30 minutes, not 30 hours.
                val offset = if (m.group(1) == "meia" && unit.startsWith("h")) 30 else toMinutes(unit, offMins)
                timeSpecs.add(Spec(offset = offset))
                addMatch(spans, tokens, text, offStart, offEnd, "reminder")
            }
        }

        // ---- Pass 2: recurrence (claims date words like "dia 10" inside "todo dia 10"). ----

        // "todo dia 10" / "todo mes, dia 10".
        for (m in collectMatches(
            pattern("\\b(?:todo|toda|cada) (?:santo )?dia (\\d{1,2})(?: de (?:cada|todo) mes)?\\b|\\b(?:todo mes|todos os meses|mensalmente),? (?:no )?dia (\\d{1,2})\\b"),
            lower,
        )) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            val day = m.group(1) ?: m.group(2) ?: "1"
            val dayN = day.toInt()
            if (dayN in 1..31) {
                addRecurrence(DateUtils.createRecurrence("monthly", byMonthDay = dayN), recurStart, recurEnd)
            }
        }

        // "todo ultimo dia do mes", "todo fim do mes".
        for (m in collectMatches(
            pattern("\\b(?:todo|cada|todos os) (?:o )?(?:ultimo dia do mes|ultimos dias do mes|fim do mes|final do mes|fim de mes)\\b"),
            lower,
        )) {
            val lastStart = m.start(0)
            val lastEnd = m.end(0)
            if (!free(lastStart, lastEnd)) continue
            // -1 is passed as the month day for "last day of the month".
            addRecurrence(DateUtils.createRecurrence("monthly", byMonthDay = -1), lastStart, lastEnd)
        }

        // "todo 1 de janeiro" — annual.
        var yearlyDate: Long? = null
        for (m in collectMatches(
            pattern("\\b(?:todo|cada|todos os) (?:dia )?(\\d{1,2}) de (janeiro|fevereiro|marco|abril|maio|junho|julho|agosto|setembro|outubro|novembro|dezembro|jan|fev|mar|abr|mai|jun|jul|ago|set|out|nov|dez)\\b"),
            lower,
        )) {
            val matchStart = m.start(0)
            val matchEnd = m.end(0)
            if (!free(matchStart, matchEnd)) continue
            val day = m.group(1)!!.toInt()
            val monthN = monthIndex(m.group(2))
            // toMillis gets the month as 1..12 from monthIndex. If that day has already passed
            // this year (before today's start), it moves to next year. The date is kept separately
            // in yearlyDate as the anchor for the first occurrence.
            if (monthN == null || day == 0) continue
            var yearlyOcc = toMillis(getYear(now), monthN, day)
            if (yearlyOcc < startOfDay(now)) yearlyOcc = toMillis(getYear(now) + 1, monthN, day)
            yearlyDate = yearlyOcc
            addRecurrence(DateUtils.createRecurrence("yearly"), matchStart, matchEnd)
        }

        // "dias uteis" / "de segunda a sexta".
        for (m in collectMatches(
            pattern("\\b(?:todo dia util|todos os dias uteis|em dias uteis|nos dias uteis|dias uteis|de segunda a sexta(?:[- ]feira)?)\\b"),
            lower,
        )) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            addRecurrence(DateUtils.weekdayRecurrence(), recurStart, recurEnd)
        }

        // "fins de semana".
        for (m in collectMatches(
            pattern("\\b(?:todo fim de semana|todos os fins de semana|nos fins de semana|aos fins de semana|fins de semana|todo final de semana)\\b"),
            lower,
        )) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            addRecurrence(DateUtils.weekendRecurrence(), recurStart, recurEnd)
        }

        // "toda segunda e quarta", "todos os domingos", "nas tercas, quintas e sabados" — weekly, several days.
        for (m in collectMatches(
            pattern("\\b(toda|todas as|todo|todos os|cada|nas|aos)\\s+((?:domingos?|dom|segundas?(?:[- ]feiras?)?|seg|tercas?(?:[- ]feiras?)?|ter|quartas?(?:[- ]feiras?)?|qua|quintas?(?:[- ]feiras?)?|qui|sextas?(?:[- ]feiras?)?|sex|sabados?|sab)(?:\\s*(?:,|e)\\s*(?:as |nas |aos |a |o |os )?(?:domingos?|dom|segundas?(?:[- ]feiras?)?|seg|tercas?(?:[- ]feiras?)?|ter|quartas?(?:[- ]feiras?)?|qua|quintas?(?:[- ]feiras?)?|qui|sextas?(?:[- ]feiras?)?|sex|sabados?|sab))*)\\b"),
            lower,
        )) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            val connector = m.group(1) ?: ""
            val list = m.group(2) ?: ""
            // "nas/aos" must introduce plural weekday names.
            if (connector == "nas" || connector == "aos") {
                // Only the first word of the list is checked. "nas tercas" and "aos sabados" pass,
                // while "nas terca" is rejected and left for the single-weekday date pass.
                val firstDay = list.split(" ").firstOrNull() ?: ""
                if (!firstDay.endsWith("s") && !firstDay.contains("feiras")) continue
            }
            val weekdays = ArrayList<Int>()
            val dayMatcher = pattern("(?:domingos?|dom|segundas?(?:[- ]feiras?)?|seg|tercas?(?:[- ]feiras?)?|ter|quartas?(?:[- ]feiras?)?|qua|quintas?(?:[- ]feiras?)?|qui|sextas?(?:[- ]feiras?)?|sex|sabados?|sab)")
                .matcher(list)
            // Every weekday name inside the matched list is collected once, in order of
            // appearance. "toda segunda e quarta e segunda" gives [2, 4].
            while (dayMatcher.find()) {
                val weekdayNumber = weekdayNumber(dayMatcher.group())
                if (weekdayNumber != null && weekdayNumber !in weekdays) weekdays.add(weekdayNumber)
            }
            if (weekdays.isEmpty()) continue
            addRecurrence(DateUtils.createRecurrence("weekly", weekdays = weekdays), recurStart, recurEnd)
        }

        // "dia sim, dia nao" — every other day.
        for (m in collectMatches(pattern("\\bdia sim,? dia nao\\b"), lower)) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            addRecurrence(DateUtils.createRecurrence("daily", 2), recurStart, recurEnd)
        }

        // "toda noite", "todas as manhas" — daily, with the period's time of day.
        for (m in collectMatches(pattern("\\b(?:toda|todas as) (manha|tarde|noite)s?\\b"), lower)) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            val periodPerDay = m.group(1) ?: "manha"
            // The clock implied by the period is stored as 09:00, 15:00 or 20:00 rather than set
            // directly, so an explicit time later in the text can replace it.
            periodTime = when (periodPerDay) {
                "manha" -> intArrayOf(9, 0)
                "tarde" -> intArrayOf(15, 0)
                else -> intArrayOf(20, 0)
            }
            addRecurrence(DateUtils.createRecurrence("daily"), recurStart, recurEnd)
        }

        // "todo dia", "todo santo dia", "diariamente".
        for (m in collectMatches(
            pattern("\\b(?:todos os dias|todo dia|todo santo dia|diariamente|cada dia|todos os santos dias)\\b"),
            lower,
        )) {
            val dailyStart = m.start(0)
            val dailyEnd = m.end(0)
            if (!free(dailyStart, dailyEnd)) continue
            addRecurrence(DateUtils.createRecurrence("daily"), dailyStart, dailyEnd)
        }

        // "a cada 3 dias/semanas/meses" — custom interval.
        for (m in collectMatches(
            pattern("\\b(?:a cada|cada)\\s+(?:(\\d+|um|uma|dois|duas|tres|quatro|cinco|seis|sete|oito|nove|dez|onze|doze|quinze|vinte|trinta|quarenta|meia)\\s+)?(dias?|semanas?|mes|meses|anos?|quinzena)\\b"),
            lower,
        )) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            // A missing count means 1, so "a cada semana" is weekly with 1. "quinzena" always
            // gives weekly with 2, ignoring any count. Example: "a cada 3 meses" gives monthly
            // with 3.
            val everyNum = parseNumberWord(m.group(1) ?: "1") ?: 1
            val unit = m.group(2) ?: "dia"
            val rec = when {
                unit.startsWith("quinz") -> DateUtils.createRecurrence("weekly", 2)
                unit.startsWith("dia") -> DateUtils.createRecurrence("daily", everyNum)
                unit.startsWith("sem") -> DateUtils.createRecurrence("weekly", everyNum)
                unit.startsWith("mes") -> DateUtils.createRecurrence("monthly", everyNum)
                else -> DateUtils.createRecurrence("yearly", everyNum)
            }
            addRecurrence(rec, recurStart, recurEnd)
        }

        // "quinzenalmente", "toda quinzena".
        for (m in collectMatches(pattern("\\b(?:quinzenalmente|toda quinzena)\\b"), lower)) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            addRecurrence(DateUtils.createRecurrence("weekly", 2), recurStart, recurEnd)
        }

        // "toda semana", "semanalmente".
        for (m in collectMatches(
            pattern("\\b(?:toda semana|todas as semanas|semanalmente|uma vez por semana)\\b"),
            lower,
        )) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            addRecurrence(DateUtils.createRecurrence("weekly"), recurStart, recurEnd)
        }

        // "todo mes", "mensalmente".
        for (m in collectMatches(pattern("\\b(?:todo mes|todos os meses|mensalmente|uma vez por mes)\\b"), lower)) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            addRecurrence(DateUtils.createRecurrence("monthly"), recurStart, recurEnd)
        }

        // "todo ano", "anualmente".
        for (m in collectMatches(pattern("\\b(?:todo ano|todos os anos|anualmente|uma vez por ano)\\b"), lower)) {
            val recurStart = m.start(0)
            val recurEnd = m.end(0)
            if (!free(recurStart, recurEnd)) continue
            addRecurrence(DateUtils.createRecurrence("yearly"), recurStart, recurEnd)
        }

        // ---- Pass 3: relative dates and durations. ----

        var relativeDate: Long? = null
        // Relative phrases measured in minutes or hours carry a clock time. Phrases in days or
        // longer land on a midnight and stay date-only unless a time fills them in later.
        var relativeHasTime = false
        for (m in collectMatches(
            pattern("\\b(?:em|daqui a|daqui|dentro de|apos|depois de)\\s+(\\d+|um|uma|dois|duas|tres|quatro|cinco|seis|sete|oito|nove|dez|onze|doze|quinze|vinte|trinta|quarenta|meia)\\s*(minutos?|mins?|horas?|hrs?|h|dias?|semanas?|mes|meses|anos?)\\b"),
            lower,
        )) {
            val relStart = m.start(0)
            val spanEnd = m.end(0)
            if (!free(relStart, spanEnd)) continue
            val n = m.group(1)
            val unit = m.group(2) ?: "min"
            val durationN = parseNumberWord(n ?: "1") ?: 1
            val relative: Long
            // Example: at 14:10, "daqui a meia hora" gives 14:40. "em 2 horas" gives now plus 120
            // minutes, and "em 3 dias" gives three days after today's midnight.
            if (n == "meia" && unit.startsWith("h")) {
                // "meia hora" → 30 minutes from now.
                relative = 30 * 60000L + now
                relativeHasTime = true
            } else if (unit.startsWith("min") || unit == "h" || unit.startsWith("hora") || unit.startsWith("hr")) {
                val minutes = if (unit.startsWith("min")) durationN else durationN * 60
                relative = minutes * 60000L + now
                relativeHasTime = true
            } else {
                relative = when {
                    unit.startsWith("dia") -> addDays(durationN, startOfDay(now))
                    unit.startsWith("sem") -> addDays(durationN * 7, startOfDay(now))
                    unit.startsWith("mes") -> addMonthsKeepingDay(durationN, startOfDay(now))
                    else -> addMonthsKeepingDay(durationN * 12, startOfDay(now))
                }
            }
            // Recorded directly rather than through addDate, so it never sets date. Each relative
            // match overwrites relativeDate, which means the last one in the text wins.
            addMatch(spans, tokens, text, relStart, spanEnd, "date")
            relativeDate = relative
        }

        // Midnight of now on the pt-BR calendar; the reference for "today" in all of the date
        // passes below.
        val today = midnightOf(now)

        // "depois de amanha" (before "amanha" so it wins).
        for (m in collectMatches(
            pattern("\\b(?:(?:para|pra|ate|de|no|na|em|a partir de) )?depois de amanha\\b"),
            lower,
        )) {
            val dayStart = m.start(0)
            val dayEnd = m.end(0)
            if (!free(dayStart, dayEnd)) continue
            // This loop runs before plain "amanha". Otherwise the "amanha" inside "depois de
            // amanha" would be claimed on its own and "depois de" would stay in the title.
            val dat = calendarAt(today).also { it.add(Calendar.DAY_OF_MONTH, 2) }.timeInMillis
            addDate(dat, dayStart, dayEnd)
        }

        // "amanha".
        for (m in collectMatches(pattern("\\b(?:(?:para|pra|ate|de|no|na|em|a partir de) )?amanha\\b"), lower)) {
            val tomorrowStart = m.start(0)
            val tomorrowEnd = m.end(0)
            if (!free(tomorrowStart, tomorrowEnd)) continue
            val dat = calendarAt(today).also { it.add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
            addDate(dat, tomorrowStart, tomorrowEnd)
        }

        // "hoje".
        for (m in collectMatches(pattern("\\b(?:(?:para|pra|ate|de|no|na|em|a partir de) )?(?:hoje|hj)\\b"), lower)) {
            val matchStart = m.start(0)
            val matchEnd = m.end(0)
            if (!free(matchStart, matchEnd)) continue
            addDate(today, matchStart, matchEnd)
        }

        // "fim de semana" / "final de semana" / "fds" → the configured weekend day.
        for (m in collectMatches(
            pattern("\\b(?:(?:neste|nesse|este|esse|no|para o|pro|ate o|no proximo|proximo) )?(?:fim de semana|final de semana|fds)\\b"),
            lower,
        )) {
            val spanStart = m.start(0)
            val spanEnd = m.end(0)
            if (!free(spanStart, spanEnd)) continue
            // Today counts, so typing this on the configured weekend day itself resolves to today.
            addDate(nextDayOfWeek(opt.weekendDay, now, true), spanStart, spanEnd)
        }

        // "proxima semana" → configured weekday of next week.
        for (m in collectMatches(pattern("\\b(?:(?:na|para a|pra|ate a) )?(?:proxima semana|semana que vem)\\b"), lower)) {
            val nextWeekStart = m.start(0)
            val nextWeekEnd = m.end(0)
            if (!free(nextWeekStart, nextWeekEnd)) continue
            // Starts at the first day of next week (startOfWeek plus 7) and scans those seven days
            // for opt.nextWeekDay. If none matches, the start of next week is kept.
            var nextWeekOccurrence = addDays(7, startOfWeek(now))
            for (offset in 0..6) {
                val candidate = calendarAt(nextWeekOccurrence).also { it.add(Calendar.DAY_OF_MONTH, offset) }.timeInMillis
                if (calendarAt(candidate)[Calendar.DAY_OF_WEEK] == opt.nextWeekDay) {
                    nextWeekOccurrence = candidate
                    break
                }
            }
            // The scan result is forced to midnight so the date carries no clock time.
            val dat = calendarAt(nextWeekOccurrence).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
            addDate(dat, nextWeekStart, nextWeekEnd)
        }

        // "proximo mes", "mes que vem" → primeiro dia do mes seguinte.
        for (m in collectMatches(pattern("\\b(?:(?:no|para o|pro|ate o) )?(?:proximo mes|mes que vem)\\b"), lower)) {
            val startNext = m.start(0)
            val endNext = m.end(0)
            if (!free(startNext, endNext)) continue
            // Whatever day addMonthsKeepingDay lands on next month, day 1 is then set, giving the
            // first day of the following month.
            val dat = withDayOfMonthClamped(1, startOfDay(addMonthsKeepingDay(1, now)))
            addDate(dat, startNext, endNext)
        }

        // "proximo ano", "ano que vem" → 1º de janeiro do ano seguinte.
        for (m in collectMatches(pattern("\\b(?:(?:no|para o|pro) )?(?:proximo ano|ano que vem)\\b"), lower)) {
            val nextYearStart = m.start(0)
            val nextYearEnd = m.end(0)
            if (!free(nextYearStart, nextYearEnd)) continue
            val year = calendarYear(now) + 1
            // Built on a default-locale calendar, cleared first so every field other than year,
            // month and day is zero.
            val dat = Calendar.getInstance().apply { clear(); set(year, Calendar.JANUARY, 1, 0, 0, 0) }.timeInMillis
            addDate(dat, nextYearStart, nextYearEnd)
        }

        // "fim do mes" → ultimo dia do mes atual.
        for (m in collectMatches(pattern("\\b(?:(?:no|ate o|para o|pro) )?(?:fim|final) do mes\\b"), lower)) {
            val startEom = m.start(0)
            val endEom = m.end(0)
            if (!free(startEom, endEom)) continue
            // Uses -1 as the month-day argument, the same value the monthly recurrence uses for
            // "last day".
            addDate(withDayOfMonthClamped(-1, today), startEom, endEom)
        }

        // ---- Pass 4: dates (weekday, day of month, numeric, month). ----

        // Weekday names; "nesta/neste/esta/este" also accept today.
        for (m in collectMatches(
            pattern("\\b(?:(?:na|no|nesta|neste|nessa|nesse|esta|este|essa|esse|ate|ate a|ate o|para|pra|para a|para o|proxima|proximo|na proxima|no proximo|ate a proxima|ate o proximo)\\s+)?(domingo|segunda(?:[- ]feira)?|terca(?:[- ]feira)?|quarta(?:[- ]feira)?|quinta(?:[- ]feira)?|sexta(?:[- ]feira)?|sabado)(?:\\s+que vem|\\s+agora)?\\b"),
            lower,
        )) {
            val weekdayStart = m.start(0)
            val weekdayEnd = m.end(0)
            if (!free(weekdayStart, weekdayEnd)) continue
            val dayOfWeek = weekdayNumber(m.group(1) ?: "") ?: continue
            // Only the demonstrative forms ("nesta", "neste", "esta ", "este ") allow today. On a
            // Friday, "sexta" and "proxima sexta" land seven days ahead, while "nesta sexta" is
            // today.
            val includeToday = lower.substring(weekdayStart, weekdayEnd).let {
                it.startsWith("hoje") || it.contains("nesta") || it.contains("neste") || it.contains("esta ") || it.contains("este ")
            }
            // Each later weekday phrase still claims its span, but addDate keeps the first date.
            addDate(nextDayOfWeek(dayOfWeek, now, includeToday), weekdayStart, weekdayEnd)
        }

        // "15 de marco" / "dia 15 de marco de 2026".
        for (m in collectMatches(
            pattern("\\b(?:(?:no|em|ate|para|pra|ate o|para o|pro) )?(?:dia )?(\\d{1,2}) de (janeiro|fevereiro|marco|abril|maio|junho|julho|agosto|setembro|outubro|novembro|dezembro|jan|fev|mar|abr|mai|jun|jul|ago|set|out|nov|dez)(?: de (\\d{4}))?\\b"),
            lower,
        )) {
            val ofMonthStart = m.start(0)
            val ofMonthEnd = m.end(0)
            if (!free(ofMonthStart, ofMonthEnd)) continue
            val day = m.group(1)!!.toInt()
            val monthNumber = monthIndex(m.group(2)) ?: continue
            if (day !in 1..31) continue
            val explicitYear = m.group(3)
            val year = explicitYear?.toInt() ?: calendarYear(now)
            // Calendar months are zero-based, hence monthNumber - 1. If today is 20 April, "10 de
            // marco" with no year first gives 10 March of this year, which has passed, so the date
            // below moves to next year.
            var ofMonthOccurrence = Calendar.getInstance().apply { clear(); set(year, monthNumber - 1, day, 0, 0, 0) }.timeInMillis
            if (explicitYear == null && ofMonthOccurrence < today) {
                // Inferred year and already past → roll to next year.
                ofMonthOccurrence = Calendar.getInstance().apply { clear(); set(year + 1, monthNumber - 1, day, 0, 0, 0) }.timeInMillis
            }
            addDate(ofMonthOccurrence, ofMonthStart, ofMonthEnd)
        }

        // "15/03" / "15/03/2026".
        for (m in collectMatches(
            pattern("\\b(?:(?:no|em|ate|para|pra|ate o|para o|pro) )?(?:dia )?(\\d{1,2})/(\\d{1,2})(?:/(\\d{2,4}))?\\b"),
            lower,
        )) {
            val numericStart = m.start(0)
            val numericEnd = m.end(0)
            if (!free(numericStart, numericEnd)) continue
            val day = m.group(1)!!.toInt()
            val month = m.group(2)!!.toInt()
            if (day !in 1..31 || month !in 1..12) continue
            var year = calendarYear(now)
            val explicitYear = m.group(3)
            if (explicitYear != null) {
                // A two-digit year gets 2000 added, so "/30" becomes 2030. Only a typed year turns
                // off the roll-forward below.
                year = explicitYear.toInt()
                if (year < 100) year += 2000
            }
            var datInitial = Calendar.getInstance().apply { clear(); set(year, month - 1, day, 0, 0, 0) }.timeInMillis
            if (m.group(3) == null && datInitial < today) {
                // Inferred year and already past → roll to next year.
                datInitial = Calendar.getInstance().apply { clear(); set(year + 1, month - 1, day, 0, 0, 0) }.timeInMillis
            }
            addDate(datInitial, numericStart, numericEnd)
        }

        // "dia 15" (proximo mes, se ja passou).
        for (m in collectMatches(
            pattern("\\b(?:(?:no|ate o|para o|pro|ate|no proximo|proximo|todo) )?dia (\\d{1,2})\\b"),
            lower,
        )) {
            val dayNumberStart = m.start(0)
            val dayNumberEnd = m.end(0)
            if (!free(dayNumberStart, dayNumberEnd)) continue
            val day = m.group(1)!!.toInt()
            if (day !in 1..31) continue
            // The requested day is placed in the current month. If that is before today, it moves
            // into next month. Example: on the 20th, "dia 15" gives the 15th of next month.
            var dia = withDayOfMonthClamped(day, today)
            if (dia < today) dia = withDayOfMonthClamped(day, addMonthsKeepingDay(1, today))
            addDate(dia, dayNumberStart, dayNumberEnd)
        }

        // "em junho" — dia 1 do mes; se ja passou → ano seguinte; o mes atual → hoje.
        for (m in collectMatches(
            pattern("\\b(?:em|no mes de|para|pra|ate|no inicio de) (janeiro|fevereiro|marco|abril|maio|junho|julho|agosto|setembro|outubro|novembro|dezembro)\\b"),
            lower,
        )) {
            val monthStart = m.start(0)
            val monthEnd = m.end(0)
            if (!free(monthStart, monthEnd)) continue
            val monthNumber = monthIndex(m.group(1)) ?: continue
            // This comparison assumes getMonth uses the same 1..12 scale as monthIndex. An earlier
            // month means day 1 of it next year, and the current month means today.
            val nowMonth = getMonth(now)
            var month = toMillis(getYear(now), monthNumber, 1)
            if (nowMonth > monthNumber) month = toMillis(getYear(now) + 1, monthNumber, 1)
            if (nowMonth == monthNumber) month = today
            addDate(month, monthStart, monthEnd)
        }

        // ---- Pass 5: times. ----
        time = periodTime

        // "meio-dia" / "meio-dia e meia".
        for (m in collectMatches(pattern("\\b(?:ao |as |a |para o )?meio[- ]dia( e meia)?\\b"), lower)) {
            // time was seeded with periodTime just above, so a recurring period's clock stays
            // unless one of these explicit forms replaces it in addTime.
            val matchStart = m.start(0)
            val matchEnd = m.end(0)
            if (!free(matchStart, matchEnd)) continue
            val min = if (m.group(1) != null) 30 else 0
            addTime(12, min, matchStart, matchEnd)
        }

        // "meia-noite".
        for (m in collectMatches(pattern("\\b(?:a |as |para a )?meia[- ]noite\\b"), lower)) {
            val matchStart = m.start(0)
            val matchEnd = m.end(0)
            if (!free(matchStart, matchEnd)) continue
            // Midnight is stored as 23:59, which keeps the time on the same calendar day as the
            // date it is combined with.
            addTime(23, 59, matchStart, matchEnd)
        }

        // "H:MM" / "10h30".
        for (m in collectMatches(
            pattern("\\b(?:(?:as|a|ao|para as|pras|ate as|por volta das|la pelas|las|das)\\s+)?(\\d{1,2})(?::|h)(\\d{2})\\s*(?:h|hs|hrs|horas|min)?(?:\\s*(?:da|de|pela) (manha|tarde|noite|madrugada))?\\b"),
            lower,
        )) {
            val hhStart = m.start(0)
            val hhEnd = m.end(0)
            if (!free(hhStart, hhEnd)) continue
            val hour = m.group(1)!!.toInt()
            // Example: "10h30 da noite" gives hour 22 and minute 30, and "as 19:00" gives 19:00.
            val hour1 = applyDayPeriod(m.group(3), hour)
            val min1 = m.group(2)!!.toInt()
            addTime(hour1, min1, hhStart, hhEnd)
        }

        // "3 e meia" = 3:30.
        for (m in collectMatches(
            pattern("\\b(?:(?:as|a|ao|para as|pras|ate as|por volta das|la pelas|las|das)\\s+)?(\\d{1,2}) e meia(?:\\s*(?:da|de|pela) (manha|tarde|noite|madrugada))?\\b"),
            lower,
        )) {
            val hrStart = m.start(0)
            val end = m.end(0)
            if (!free(hrStart, end)) continue
            // Example: "3 e meia da tarde" gives 15:30; without a period it stays 03:30.
            val hour1 = applyDayPeriod(m.group(2), m.group(1)!!.toInt())
            addTime(hour1, 30, hrStart, end)
        }

        // "10h" / "10hs".
        for (m in collectMatches(
            pattern("\\b(?:(?:as|a|ao|para as|pras|ate as|por volta das|la pelas|las|das)\\s+)?(\\d{1,2})\\s*(?:h|hs|hrs)(?:\\s*(?:da|de|pela) (manha|tarde|noite|madrugada))?\\b"),
            lower,
        )) {
            val hStart = m.start(0)
            val end = m.end(0)
            if (!free(hStart, end)) continue
            val hour1 = applyDayPeriod(m.group(2), m.group(1)!!.toInt())
            addTime(hour1, 0, hStart, end)
        }

        // "as 10 horas" / "10 horas da noite".
        for (m in collectMatches(
            pattern("\\b(?:as|a|ao|para as|pras|ate as|por volta das|la pelas)\\s+(\\d{1,2})\\s*horas?(?:\\s*(?:da|de|pela) (manha|tarde|noite|madrugada))?\\b|\\b(\\d{1,2})\\s*horas? (?:da|de) (manha|tarde|noite|madrugada)\\b"),
            lower,
        )) {
            val hoursStart = m.start(0)
            val end = m.end(0)
            if (!free(hoursStart, end)) continue
            // Group 1 and its period come from the "as N horas" form, group 3 and its period from
            // the "N horas da noite" form.
            val hourTok = m.group(1) ?: m.group(3) ?: ""
            val period = m.group(2) ?: m.group(4)
            val hour = hourTok.toIntOrNull()
            if (hour != null) {
                addTime(applyDayPeriod(period, hour), 0, hoursStart, end)
            }
        }

        // "10am" / "8:30 pm".
        for (m in collectMatches(pattern("\\b(\\d{1,2})(?::(\\d{2}))?\\s*(am|pm)\\b"), lower)) {
            val amPmStart = m.start(0)
            val end = m.end(0)
            if (!free(amPmStart, end)) continue
            var hour = m.group(1)!!.toInt()
            // 12-hour conversion: "8:30 pm" gives 20:30, and "12am" gives 00:00.
            if (m.group(3) == "pm" && hour < 12) hour += 12
            if (m.group(3) == "am" && hour == 12) hour = 0
            val min = m.group(2)?.toInt() ?: 0
            addTime(hour, min, amPmStart, end)
        }

        // "10 da manha" / "8 da noite".
        for (m in collectMatches(pattern("\\b(\\d{1,2})\\s*(?:da|de) (manha|tarde|noite|madrugada)\\b"), lower)) {
            val hPeriodStart = m.start(0)
            val end = m.end(0)
            if (!free(hPeriodStart, end)) continue
            val hour1 = applyDayPeriod(m.group(2), m.group(1)!!.toInt())
            addTime(hour1, 0, hPeriodStart, end)
        }

        // Bare "as 10" (no minutes), not followed by a word other than a few connectors.
        for (m in collectMatches(
            pattern("\\b(?:as|ate as|para as|pras|por volta das)\\s+(\\d{1,2})(?:\\s*(?:da|de|pela) (manha|tarde|noite|madrugada)|(?!\\s*[:h\\d])(?!\\s+(?!(?:me|amanha|hoje|depois|na|no|e|toda|todo|todas|todos|dia|para|pra|com|ate|em)\\b)[a-z]{2,}))"),
            lower,
        )) {
            // The lookaheads reject a following ':', 'h' or digit, and any following word of two
            // or more letters unless it begins with a listed connector. So "as 10 pessoas" is not
            // a time, while "as 10 amanha" and a trailing "as 10" are.
            val bareStart = m.start(0)
            val end = m.end(0)
            if (!free(bareStart, end)) continue
            val hour1 = applyDayPeriod(m.group(2), m.group(1)!!.toInt())
            addTime(hour1, 0, bareStart, end)
        }

        // "de manha" / "a tarde" / "no almoco" adverbial anchors.
        for (m in collectMatches(
            pattern("\\b(?:de manha|pela manha|logo cedo|a tarde|de tarde|pela tarde|a noite|de noite|pela noite|de madrugada|no almoco|na hora do almoco)\\b"),
            lower,
        )) {
            val startAnchor = m.start(0)
            val end = m.end(0)
            if (!free(startAnchor, end)) continue
            val period = lower.substring(startAnchor, end)
            // Example: "manha" or "logo cedo" gives 9, "tarde" 15, "noite" 20, "almoco" 12, and
            // "de madrugada" 6.
            val hour = if (!period.contains("manha") && !period.contains("cedo")) {
                if (period.contains("tarde")) 15 else if (period.contains("noite")) 20 else if (period.contains("almoco")) 12 else 6
            } else {
                9
            }
            // The test distinguishes an explicit time from the recurring-period seed. With only
            // the seed, the phrase's own hour replaces it.
            if (time != null && periodTime == null) {
                // An explicit time wins: the period phrase is only claimed.
                addMatch(spans, tokens, text, startAnchor, end, "time")
            } else {
                addTime(hour, 0, startAnchor, end)
            }
        }

        // Resolution. Precedence: relative offset > recurrence > explicit date > time-only.
        val dueTime = time
        val firstRecurrence = recurrence
        val relative = relativeDate
        val explicitDate = date
        var due: Long? = explicitDate
        var hasTime = relativeHasTime
        if (relative != null) {
            // A relative offset with its own clock, or with no time found, is used as is.
            // Otherwise the explicit clock is laid on the relative day, e.g. "em 3 dias as 10h"
            // gives 10:00 three days from today.
            if (dueTime == null || hasTime) {
                due = relative
            } else {
                due = withClock(relative, dueTime[0], dueTime[1])
                hasTime = true
            }
        } else if (firstRecurrence != null) {
            // First occurrence: the yearly date, else the explicit date, else today.
            var anchor = yearlyDate ?: explicitDate ?: today
            // The recurrence carries a clock time only when an explicit or period time was found.
            val anchorHasTime = dueTime != null
            if (dueTime != null) {
                anchor = withClock(anchor, dueTime[0], dueTime[1])
            }
            // Example: with "toda segunda as 9h" read on a Monday at 10:00, if the occurrence
            // comes back as today at 09:00 it lies before now, so the loop below steps to the next
            // one.
            var occurrence = firstOccurrence(firstRecurrence, anchor)
            // Advance to the first occurrence at or after now (or today, without a time).
            var guard = 0
            // Timed occurrences must not lie before now; date-only occurrences must not lie before
            // today. The 400-step guard bounds the loop when nextOccurrence never reaches that
            // point.
            while (!(if (anchorHasTime) occurrence >= now else midnightOf(occurrence) >= today) && guard < 400) {
                occurrence = nextOccurrence(firstRecurrence, occurrence)
                guard++
            }
            due = occurrence
            hasTime = anchorHasTime
        } else if (explicitDate != null) {
            if (dueTime == null) {
                hasTime = false
            } else {
                due = withClock(explicitDate, dueTime[0], dueTime[1])
                hasTime = true
            }
        } else if (dueTime == null) {
            due = null
            hasTime = false
        } else {
            val candidate = withTime(dueTime[0], dueTime[1], now)
            // With only a clock time, it applies to today, or to tomorrow if already passed. At
            // 15:00, "as 9" gives tomorrow at 09:00.
            due = if (candidate < now) addDays(1, candidate) else candidate
            hasTime = true
        }

        // Reminders. Offsets are kept once each; an absolute time fills in a date-only due on the
        // same day, or else becomes an absolute reminder.
        val reminders = ArrayList<Reminder>()
        // Offset specs are kept once per distinct minutesBefore. Absolute specs may instead fill
        // in or set the due time, so the order of timeSpecs matters: a spec that sets due changes
        // what the next spec sees.
        for (timeSpec in timeSpecs) {
            val offset = timeSpec.offset
            if (offset != null) {
                if (reminders.none { it.minutesBefore == offset }) {
                    reminders.add(Reminder(minutesBefore = offset))
                }
            } else {
                val currentDue = due
                // The trigger day is the spec's own day, else the due day, else today.
                val triggerDay = timeSpec.day ?: currentDue?.let { midnightOf(it) } ?: today
                var triggerTime = withTime(timeSpec.h, timeSpec.mi, triggerDay)
                // A floating time with nothing to attach to moves to tomorrow once it has passed,
                // as with a time-only due.
                if (timeSpec.day == null && currentDue == null && triggerTime < now) {
                    triggerTime = addDays(1, triggerTime)
                }
                if (currentDue != null) {
                    val anchorDay = timeSpec.day
                    val sameDay = anchorDay == null || isSameDay(anchorDay, currentDue)
                    // A date-only due on the same day takes the reminder's clock as its own time
                    // instead of getting a separate alert. Example: "ligar amanha, me lembre as 9"
                    // gives due tomorrow at 09:00 and no reminder.
                    if (!hasTime && sameDay) {
                        due = withTime(timeSpec.h, timeSpec.mi, currentDue)
                        hasTime = true
                    } else {
                        reminders.add(Reminder(at = triggerTime))
                    }
                } else {
                    // Without any due, an absolute reminder becomes the due itself, so "lembre-me
                    // amanha as 9" yields a task due tomorrow at 09:00.
                    due = triggerTime
                    hasTime = true
                }
            }
        }

        // Strip every matched span, then clean the leftover title.
        val raw = StringBuilder(text)
        // Spans are replaced from the rightmost start down, so each replacement leaves earlier
        // offsets valid. Each span becomes one space, which cleanTitle later collapses.
        for (span in spans.sortedWith(compareByDescending<IntArray> { it[0] })) {
            raw.replace(span[0], span[1], " ")
        }
        val title = cleanTitle(raw.toString())

        // Tokens are returned sorted by start offset, whereas they were added in pass order.
        return ParseResult(
            title,
            due,
            hasTime,
            firstRecurrence,
            reminders,
            projectName,
            labels,
            linkedPersonIds,
            priority,
            tokens.sortedWith(compareBy<ParsedToken> { it.start }),
        )
    }

    /** All non-empty matches of [pattern] in [text], with every group's text and bounds. */
    private fun collectMatches(pattern: Pattern, text: String): List<IndexedMatch> {
        // Matches are copied into IndexedMatch values because the Matcher object is reused by
        // find(). All matches of a pattern are gathered before the caller claims any, so the
        // caller's free() check is what stops later matches overlapping earlier claims.
        val matcher = pattern.matcher(text)
        val matches = ArrayList<IndexedMatch>()
        while (matcher.find()) {
            // Zero-length matches carry no text to claim and are skipped.
            if (matcher.end() == matcher.start()) continue
            val count = matcher.groupCount() + 1
            val groups = Array(count) { matcher.group(it) }
            val starts = IntArray(count) { matcher.start(it) }
            val ends = IntArray(count) { matcher.end(it) }
            matches.add(IndexedMatch(groups, starts, ends))
        }
        return matches
    }

    /** Matches [regex] starting exactly at [start] (lookarounds may see outside), or null. */
    private fun matchAt(start: Int, text: String, regex: String): Matcher? {
        // Transparent bounds let \b and lookbehinds see the text before start, while non-anchoring
        // bounds keep ^ from matching at the region start. lookingAt requires the match to begin
        // at start, not to reach the end, and end() still reports indices into the whole text.
        val matcher = pattern(regex).matcher(text)
        matcher.useTransparentBounds(true)
        matcher.useAnchoringBounds(false)
        matcher.region(start, text.length)
        return if (matcher.lookingAt()) matcher else null
    }

    /** True when [start, end) overlaps none of [spans]. */
    private fun isRangeFree(spans: ArrayList<IntArray>, start: Int, end: Int): Boolean {
        for (span in spans) {
            // Half-open overlap test: [3,8) and [8,10) share nothing, while [3,8) and [7,9)
            // overlap.
            if (start < span[1] && span[0] < end) return false
        }
        return true
    }

    /** True when the text of [start, end) is one of the phrases the options ignore. */
    private fun isExcludedSpan(opt: ParserOptions, text: String, start: Int, end: Int): Boolean =
        opt.ignored.contains(text.substring(start, end).trim())

    /** Midnight of the day named by [word] ("hoje", "amanha", "depois de amanha" or a weekday). */
    private fun resolveDayWord(word: String, now: Long): Long {
        // Checked first so that "depois de amanha" is not read as a weekday or a plain day word.
        // Weekdays resolve strictly after today, and any other word falls back to today's
        // midnight.
        if (word.startsWith("depois")) return addDays(2, startOfDay(now))
        if (word == "amanha") return addDays(1, startOfDay(now))
        if (word == "hoje") return midnightOf(now)
        val dayOfWeek = weekdayNumber(word)
        if (dayOfWeek != null) return nextDayOfWeek(dayOfWeek, now, false)
        return midnightOf(now)
    }

    /**
     * Records the span used for overlap checks and title stripping, together with a token whose
     * text is cut from the original text at the same indices.
     */
    private fun addMatch(spans: ArrayList<IntArray>, tokens: ArrayList<ParsedToken>, text: String, start: Int, end: Int, type: String) {
        spans.add(intArrayOf(start, end))
        tokens.add(ParsedToken(start, end, type, text.substring(start, end)))
    }

    /**
     * Every caller passes a literal regex, so the cache holds one compiled Pattern per distinct
     * source. Access goes through the map's monitor, so concurrent parse calls never touch the
     * HashMap at the same time. Case-insensitive, Unicode-aware matching means the input's casing
     * does not affect any pattern.
     */
    private fun pattern(regex: String): Pattern = synchronized(patternCache) {
        patternCache.getOrPut(regex) { Pattern.compile(regex, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE) }
    }

    /** [java.util.Calendar.DAY_OF_WEEK] value for a (folded) weekday word, or null. */
    private fun weekdayNumber(word: String?): Int? {
        // Values follow Calendar.DAY_OF_WEEK, from SUNDAY = 1 to SATURDAY = 7. Matching is by
        // prefix, so "quarta", "quartas-feiras" and "qua" all give 4, while "qui" is kept distinct
        // and gives 5.
        val day = (word ?: "").trim()
        return when {
            day.startsWith("dom") -> 1
            day.startsWith("seg") -> 2
            day.startsWith("ter") -> 3
            day.startsWith("qua") -> 4
            day.startsWith("qui") -> 5
            day.startsWith("sex") -> 6
            day.startsWith("sab") -> 7
            else -> null
        }
    }

    /**
     * Keeps the date of millis on the pt-BR calendar and sets the clock, zeroing seconds and
     * milliseconds so that due times compare on whole minutes.
     */
    private fun withClock(millis: Long, hour: Int, minute: Int): Long = calendarAt(millis).apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Start of the same day on the pt-BR calendar. Used wherever "today" or a date-only value must
     * drop its clock time.
     */
    private fun midnightOf(millis: Long): Long = calendarAt(millis).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
