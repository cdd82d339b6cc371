package be.zallelin.kiosk.ui.theme

/** The screen shapes the layouts adapt to: small screens, portrait screens and landscape screens. */
enum class FormFactor {
    COMPACT,
    TALL,
    WIDE,
}
