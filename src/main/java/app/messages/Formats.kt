package app.messages

import be.zallelin.kiosk.i18n.Lang
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Formatting and parsing of codes, dates, times and money. Times are shown in
 * Brussels time.
 */
object Formats {

    /**
     * Only a code of exactly 6 characters is split 3 + 3, so "123456" becomes "123 456". Other
     * lengths are returned unchanged.
     */
    @JvmStatic
    fun formatSpacedCode(code: String): String =
        if (code.length == 6) "${code.substring(0, 3)} ${code.substring(3)}" else code

    /** The zone in which all times are shown. */
    @JvmField
    val BRUSSELS: ZoneId = ZoneId.of("Europe/Brussels")

    /** The day label ("today", "tomorrow" or a date) joined with the time. */
    fun dayAndTimeLabel(t: ZonedDateTime, today: LocalDate, s: LocalizedMessages): String =
        s.joinDayAndTime(dayLabel(t.toLocalDate(), today, s), formatTime(t))

    /**
     * Compared against the given [today], not the clock. Past dates and dates after tomorrow get
     * the full date.
     */
    fun dayLabel(date: LocalDate, today: LocalDate, s: LocalizedMessages): String = when (date) {
        today -> s.todayLabel()
        today.plusDays(1) -> s.tomorrowLabel()
        else -> dateLabel(date, s)
    }

    /** Weekday, day of the month and month name, e.g. "Dinsdag 5 januari". */
    fun dateLabel(date: LocalDate, s: LocalizedMessages): String {
        // dayOfWeek runs from Monday = 1 to Sunday = 7, so dayNames must hold seven names starting
        // on Monday. monthNames must hold twelve, starting with January.
        val day = s.dayNames()[date.dayOfWeek.value - 1]
        val month = s.monthNames()[date.monthValue - 1]
        // German writes a full stop after the day of the month: "7. Mai".
        return when (s.lang()) {
            Lang.DE -> "$day, ${date.dayOfMonth}. $month"
            else -> "$day ${date.dayOfMonth} $month"
        }
    }

    /** Inserts [separator] between groups of three digits, counted from the right. */
    fun groupDigits(digits: String, separator: Char): String {
        if (digits.length <= 3) return digits
        return buildString {
            digits.forEachIndexed { index, char ->
                // A separator goes before every group that follows a complete one.
                if (index > 0 && (digits.length - index) % 3 == 0) append(separator)
                append(char)
            }
        }
    }

    /** ISO-8601 date and time with offset, without fractional seconds. */
    fun formatIsoDateTime(time: ZonedDateTime): String =
        time.withNano(0).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * An amount in cents with its currency, written in the convention of [lang].
     * EUR is shown as €, other currencies by their upper-case code.
     */
    @JvmStatic
    fun formatMoney(amount: Int, currency: String, lang: Lang): String {
        // Widened to Long before abs, so Int.MIN_VALUE doesn't overflow. Cents are padded, so 5
        // cents reads ",05".
        val sign = if (amount < 0) "-" else ""
        val magnitude = kotlin.math.abs(amount.toLong())
        val whole = (magnitude / 100).toString()
        val cents = (magnitude % 100).toString().padStart(2, '0')
        val unit = if (currency.equals("EUR", ignoreCase = true)) "€"
        else currency.uppercase()
        // For -123456 cents in EUR: NL "€ -1.234,56", EN "-€1,234.56", FR "-1 234,56 €", DE
        // "-1.234,56 €". The gaps are no-break spaces, so amount and unit stay on one line. This
        // when has no else branch, so every Lang needs a format.
        return when (lang) {
            Lang.NL -> "$unit\u00A0$sign${groupDigits(whole, '.')},$cents"
            // A one-character symbol is written right against the number. A code such as USD is
            // set off by a no-break space.
            Lang.EN -> if (unit.length == 1)
                "$sign$unit${groupDigits(whole, ',')}.$cents"
            else
                "$sign$unit\u00A0${groupDigits(whole, ',')}.$cents"
            Lang.FR -> "$sign${groupDigits(whole, '\u00A0')},$cents\u00A0$unit"
            Lang.DE -> "$sign${groupDigits(whole, '.')},$cents\u00A0$unit"
        }
    }


    /**
     * Parses an ISO-8601 timestamp with an offset, or else an instant, into Brussels
     * time. Returns null when the value is blank or cannot be parsed.
     */
    fun parseDateTime(value: String?): ZonedDateTime? {
        val zone = BRUSSELS
        if (value.isNullOrBlank()) return null
        // The offset form is tried first and the instant form second. A value with neither, such
        // as a local date-time without an offset, gives null.
        return try {
            OffsetDateTime.parse(value).atZoneSameInstant(zone)
        } catch (e: DateTimeParseException) {
            try {
                Instant.parse(value).atZone(zone)
            } catch (_: DateTimeParseException) {
                null
            }
        }
    }

    /**
     * Day-month-year with a 24-hour clock, in the zone [time] already has; nothing is converted.
     */
    fun formatDateTimeText(time: ZonedDateTime): String =
        "%02d-%02d-%04d %02d:%02d".format(time.dayOfMonth, time.monthValue, time.year, time.hour, time.minute)

    /**
     * 24-hour and zero-padded, e.g. 09:05.
     */
    @JvmStatic
    fun formatTime(t: ZonedDateTime): String =
        "%02d:%02d".format(t.hour, t.minute)
}
