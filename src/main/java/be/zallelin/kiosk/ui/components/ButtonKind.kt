package be.zallelin.kiosk.ui.components

/** The looks of a kiosk button: its fill and text colours. */
enum class ButtonKind {
    PRIMARY,
    SECONDARY,
    DANGER,
    ON_PRIMARY,
    QUIET,
}
