package be.zallelin.kiosk.data

/** How a passenger field is shown: config values "required", "optional", anything else hidden. */
enum class FieldMode {
    REQUIRED, OPTIONAL, HIDDEN;

    /** Shown on the details step (required or optional). */
    val visible: Boolean get() = this != HIDDEN
}
