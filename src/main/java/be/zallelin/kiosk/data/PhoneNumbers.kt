/*
 * Validates phone input typed for a chosen country and normalises it to the form
 * +<dial><national>. parseNumber rejects stray characters, keeps only the digits and tells
 * domestic entry apart from an international prefix of + or 00. International digits are matched
 * to the longest known dialing code. The remainder, like a domestic number, goes through
 * validateNational, which checks the country's length range and then the Belgian mobile and
 * landline rules. Unknown dialing codes fall back to a generic check of 8 to 15 digits.
 */
package be.zallelin.kiosk.data

object PhoneNumbers {

    val countries: List<PhoneCountry> = listOf(
        PhoneCountry("BE", "32", 8..9, trunkZero = true, example = "0470 12 34 56"),
        PhoneCountry("NL", "31", 9..9, trunkZero = true, example = "06 12345678"),
        PhoneCountry("FR", "33", 9..9, trunkZero = true, example = "06 12 34 56 78"),
        PhoneCountry("DE", "49", 6..12, trunkZero = true, example = "0151 23456789"),
        PhoneCountry("LU", "352", 6..9, trunkZero = false, example = "621 123 456"),
        PhoneCountry("GB", "44", 9..10, trunkZero = true, example = "07400 123456"),
        PhoneCountry("AT", "43", 6..13, trunkZero = true),
        PhoneCountry("CH", "41", 9..9, trunkZero = true),
        PhoneCountry("DK", "45", 8..8, trunkZero = false),
        PhoneCountry("ES", "34", 9..9, trunkZero = false),
        PhoneCountry("IE", "353", 7..9, trunkZero = true),
        PhoneCountry("IT", "39", 6..11, trunkZero = false),
        PhoneCountry("MA", "212", 9..9, trunkZero = true),
        PhoneCountry("PL", "48", 9..9, trunkZero = false),
        PhoneCountry("PT", "351", 9..9, trunkZero = false),
        PhoneCountry("RO", "40", 9..9, trunkZero = true),
        PhoneCountry("SE", "46", 7..9, trunkZero = true),
        PhoneCountry("TR", "90", 10..10, trunkZero = true),
        PhoneCountry("US", "1", 10..10, trunkZero = false),
    )

    /**
     * Belgium comes first in the list, so findCountry falls back to it for unknown ISO codes.
     */
    val defaultCountry: PhoneCountry = countries.first()

    fun findCountry(iso: String): PhoneCountry =
        countries.firstOrNull { it.iso == iso } ?: defaultCountry

    fun parseNumber(country: PhoneCountry, raw: String): PhoneValidationResult {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return EmptyPhone

        // Allowed characters: digits, spaces, any of . - / ( ) + . '+' may only appear
        // as the leading prefix marker (at most one). Anything else (notably letters)
        // makes the number invalid outright.
        val allowedSymbols = " .-/()+"
        if (trimmed.any { !it.isDigit() && it !in allowedSymbols }) return InvalidPhone
        // A plus anywhere after the first character is rejected, as in "32+470".
        if (trimmed.indexOf('+') > 0) return InvalidPhone
        if (trimmed.count { it == '+' } > 1) return InvalidPhone

        val digits = trimmed.filter { it.isDigit() }
        if (digits.isEmpty()) return InvalidPhone

        val isInternational = trimmed.startsWith("+")
        val intlDigits = when {
            isInternational -> digits
            // "0032 470 12 34 56" becomes "32470123456" after the 00 is dropped.
            digits.startsWith("00") -> digits.drop(2)
            else -> null
        }

        if (intlDigits == null) {
            // Domestic entry
            val national = if (country.trunkZero) digits.trimStart('0') else digits
            return validateNational(country, national)
        }

        // International entry: "+" + <dialing cc> + <national>, or "00" + <dialing cc> + <national>
        if (intlDigits.startsWith("0")) return InvalidPhone

        // If several dialing codes are prefixes of the digits, the longest is taken.
        val matched = countries
            .filter { intlDigits.startsWith(it.dial) }
            .maxByOrNull { it.dial.length }

        if (matched != null) {
            val rest = intlDigits.removePrefix(matched.dial)
            val national = if (matched.trunkZero) rest.trimStart('0') else rest
            return validateNational(matched, national)
        }

        // Unknown international dialing code: validate the whole digit string generically.
        if (intlDigits.length < 8) return PhoneTooShort
        if (intlDigits.length > 15) return PhoneTooLong
        return ValidPhoneNumber("+$intlDigits")
    }

    fun validateNational(country: PhoneCountry, national: String): PhoneValidationResult {
        // The range check runs first, so a BE number of 10 digits is too long before the Belgian
        // rules apply.
        if (national.isEmpty() || national.length < country.nationalLengths.first) {
            return PhoneTooShort
        }
        if (national.length > country.nationalLengths.last) {
            return PhoneTooLong
        }
        // BE mobile exception: domestic numbers starting with 4 are exactly 9 digits.
        if (country.iso == "BE" && national.startsWith("4")) {
            // A BE number starting with 4 and having 8 digits passes the range check but is
            // rejected here as too short, as with 47012345.
            if (national.length != 9) return PhoneTooShort
            return ValidPhoneNumber("+${country.dial}$national")
        }
        // BE landline exception: domestic numbers (not starting with 4) are exactly 8 digits.
        if (country.iso == "BE" && !national.startsWith("4")) {
            // A BE number not starting with 4 and having 9 digits is reported too long, as with
            // 212345678.
            if (national.length != 8) return PhoneTooLong
            return ValidPhoneNumber("+${country.dial}$national")
        }
        return ValidPhoneNumber("+${country.dial}$national")
    }
}
