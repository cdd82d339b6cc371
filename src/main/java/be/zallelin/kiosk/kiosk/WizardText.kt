package be.zallelin.kiosk.kiosk

/** The wizard's editable text fields. */
class WizardText {
    enum class Kind { NAME, PICKUP_SEARCH, PICKUP_LABEL, WELCOME_TITLE, WELCOME_SUBTITLE, HEADER_LINE, FOOTER_LINE, PRINTER_ADDRESS }
}
