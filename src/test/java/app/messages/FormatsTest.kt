/*
 * Checks Formats and LanguageLookup: money from cents in each language's style, parsing of offset
 * timestamps into Brussels time and printing them back, spacing of codes, language choice from
 * config codes, and day labels built from each language's strings.
 */
package app.messages

import be.zallelin.kiosk.i18n.Lang
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate
import java.time.ZonedDateTime

class FormatsTest {

    @Test
    fun moneyIsWrittenInTheConventionOfEachLanguage() {
        // Amounts are in cents, so -123456 is 1,234.56. Each language puts the sign, the symbol
        // and the non-breaking spaces in its own place. A lower-case currency code such as usd in
        // English appears as USD.
        assertEquals("€\u00A0-1.234,56", Formats.formatMoney(-123456, "EUR", Lang.NL))
        assertEquals("-€1,234.56", Formats.formatMoney(-123456, "eur", Lang.EN))
        assertEquals("-1\u00A0234,56\u00A0€", Formats.formatMoney(-123456, "EUR", Lang.FR))
        assertEquals("-1.234,56\u00A0€", Formats.formatMoney(-123456, "EUR", Lang.DE))
        assertEquals("USD\u00A01,000,000.05", Formats.formatMoney(100000005, "usd", Lang.EN))
        // Int.MIN_VALUE cents still prints its full magnitude, 21,474,836.48, with the minus sign.
        assertEquals("€\u00A0-21.474.836,48", Formats.formatMoney(Int.MIN_VALUE, "EUR", Lang.NL))
    }

    @Test
    fun timesAreParsedIntoBrusselsTimeAndWrittenBack() {
        // 10:05 UTC on 1 July is 12:05 in Brussels, which is at +02:00 in summer. The same instant
        // written with +01:00 parses to an equal value.
        val summer = Formats.parseDateTime("2024-07-01T10:05:30Z")!!
        assertEquals(Formats.BRUSSELS, summer.zone)
        assertEquals("12:05", Formats.formatTime(summer))
        assertEquals("01-07-2024 12:05", Formats.formatDateTimeText(summer))
        assertEquals("2024-07-01T12:05:30+02:00", Formats.formatIsoDateTime(summer.withNano(123)))
        assertEquals(summer, Formats.parseDateTime("2024-07-01T11:05:30+01:00"))
        // A timestamp without an offset, or blank text, gives null instead of an assumed zone.
        assertNull(Formats.parseDateTime("2024-07-01T10:05:30"))
        assertNull(Formats.parseDateTime(" "))
        assertEquals("123 456", Formats.formatSpacedCode("123456"))
        assertEquals("12345", Formats.formatSpacedCode("12345"))
    }

    @Test
    fun languagesAreChosenFromConfigCodes() {
        // Codes are trimmed and matched without regard to case. Unknown codes are dropped and
        // repeats are kept once. When no code is known, Dutch is the fallback.
        assertEquals(listOf(Lang.EN, Lang.FR), LanguageLookup.parseLanguages(listOf(" en", "xx", "EN", "fr")))
        assertEquals(listOf(Lang.NL), LanguageLookup.parseLanguages(listOf("xx")))
        assertEquals(Lang.DE, LanguageLookup.findLanguage("De "))
        assertNull(LanguageLookup.findLanguage(null))
    }

    @Test
    fun dayLabelsAreWrittenInTheCustomersLanguage() {
        val today = LocalDate.of(2024, 5, 6)
        val atNoon = ZonedDateTime.of(2024, 5, 6, 12, 5, 0, 0, Formats.BRUSSELS)
        assertEquals("Vandaag om 12:05", Formats.dayAndTimeLabel(atNoon, today, DutchStrings))
        assertEquals("Tomorrow at 12:05", Formats.dayAndTimeLabel(atNoon.plusDays(1), today, EnglishStrings))
        assertEquals("Mardi 7 mai", Formats.dateLabel(LocalDate.of(2024, 5, 7), FrenchStrings))
        assertEquals("Dienstag, 7. Mai", Formats.dateLabel(LocalDate.of(2024, 5, 7), GermanStrings))
        assertEquals("Zondag 5 mei", Formats.dayLabel(LocalDate.of(2024, 5, 5), today, DutchStrings))
    }
}
