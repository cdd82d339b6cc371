package be.zallelin.kiosk.data

/**
 * A phone number that passed validation, in E.164 form.
 */
class ValidPhoneNumber(val e164: String) : PhoneValidationResult {
    /**
     * Equality and hash use only e164, so the same number matches in sets.
     */
    override fun equals(other: Any?): Boolean =
        other is ValidPhoneNumber && other.e164 == e164

    override fun hashCode(): Int = e164.hashCode()

    override fun toString(): String = "Valid(e164=$e164)"
}
