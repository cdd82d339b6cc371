package be.zallelin.kiosk.flow

/** Why a passenger field was refused when leaving the details step. */
enum class FieldError {
    REQUIRED,
    PHONE_SHORT,
    PHONE_LONG,
    PHONE_INVALID,
    EMAIL_INVALID,
}
