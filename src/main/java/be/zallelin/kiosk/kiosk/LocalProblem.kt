package be.zallelin.kiosk.kiosk

/** A wizard step problem found on the device, before anything is sent. */
enum class LocalProblem {
    NAME_REQUIRED,
    LANGUAGE_REQUIRED,
    NOTHING_BOOKABLE,
    METHOD_REQUIRED,
    PIN_REQUIRED,
    PIN_TOO_SHORT,
    PIN_MISMATCH,
    NOT_SUPPORTED,
}
