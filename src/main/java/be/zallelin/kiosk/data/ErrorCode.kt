package be.zallelin.kiosk.data

/**
 * Foutcodes van de kiosk-API. De wire-vorm is de naam in kleine letters ("fully_booked").
 * Callers switch on the ordinal, so the order of the constants is part of the contract.
 */
enum class ErrorCode {
    UNKNOWN,
    NETWORK,
    UNAUTHORIZED,
    KIOSK_DISABLED,
    VALIDATION_ERROR,
    OUT_OF_AREA,
    ADDRESS_NOT_FOUND,
    NOT_BOOKABLE,
    QUOTE_EXPIRED,
    PAYMENT_REQUIRED,
    PAYMENT_NOT_PAID,
    ACCOUNT_PIN_INVALID,
    METHOD_NOT_ALLOWED_HERE,
    RATE_LIMITED,
    BOOKING_NOT_FOUND,
    CANNOT_CANCEL,
    PROVIDER_UNAVAILABLE,
    UPSTREAM_ERROR,
    ADMIN_PIN_INVALID,
    FULLY_BOOKED,
    INVALID_CODE,
    CODE_EXPIRED;

    /** The code as the server writes it. */
    val wire: String get() = name.lowercase()

    companion object {
        /** Maps a wire code to its constant; null when absent or not known. */
        fun fromWire(code: String?): ErrorCode? =
            code?.let { wire -> entries.firstOrNull { it.wire == wire } }
    }
}
