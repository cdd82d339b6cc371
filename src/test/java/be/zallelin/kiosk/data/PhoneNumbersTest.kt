package be.zallelin.kiosk.data

import org.junit.Assert.assertEquals
import org.junit.Test

/** The passenger phone check: national and international entry, and the errors it reports. */
class PhoneNumbersTest {
    private fun parse(raw: String, iso: String = "BE") = PhoneNumbers.parseNumber(PhoneNumbers.findCountry(iso), raw)

    @Test
    fun acceptsNationalAndInternationalForms() {
        assertEquals(ValidPhoneNumber("+32470123456"), parse("0470 12 34 56"))
        assertEquals(ValidPhoneNumber("+32470123456"), parse("+32 470/12.34.56"))
        assertEquals(ValidPhoneNumber("+32470123456"), parse("0032 470 12 34 56"))
        // The dialing code picks the country, whatever the kiosk's country is.
        assertEquals(ValidPhoneNumber("+31612345678"), parse("+31 6 12345678"))
        assertEquals(ValidPhoneNumber("+35262112345"), parse("621 123 45", "LU"))
    }

    @Test
    fun reportsEachKindOfError() {
        assertEquals(EmptyPhone, parse("   "))
        assertEquals(InvalidPhone, parse("0470 12 34 5a"))
        assertEquals(InvalidPhone, parse("32+470123456"))
        // Belgian mobiles have exactly 9 digits, landlines 8.
        assertEquals(PhoneTooShort, parse("0470 12 34 5"))
        assertEquals(PhoneTooLong, parse("02 123 45 678"))
        assertEquals(PhoneTooLong, parse("0470 12 34 56 78"))
        // An unknown dialing code is checked on length alone.
        assertEquals(PhoneTooShort, parse("+999 12"))
    }
}
