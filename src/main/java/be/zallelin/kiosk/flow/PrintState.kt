package be.zallelin.kiosk.flow

/** The receipt print on the confirmation and ride screens. */
enum class PrintState {
    IDLE,
    PRINTING,
    DONE,
    FAILED,
}
