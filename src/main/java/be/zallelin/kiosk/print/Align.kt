package be.zallelin.kiosk.print

/** ESC/POS justification; the ordinal is the ESC a argument. */
enum class Align {
    LEFT,
    CENTER,
    RIGHT,
}
