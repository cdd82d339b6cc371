package be.zallelin.kiosk.kiosk

/** The text field being edited; [index] picks the line for header and footer lines. */
data class WizardTextEntry(val kind: WizardText.Kind, val index: Int = 0)
