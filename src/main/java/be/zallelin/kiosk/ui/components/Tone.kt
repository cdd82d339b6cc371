package be.zallelin.kiosk.ui.components

/** The tone of a notice or status line, which picks its colours and icon. */
enum class Tone {
    INFO,
    WARNING,
    DANGER,
    SUCCESS,
}
