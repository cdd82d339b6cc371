/*
 * Holds the wizard's PIN entry state.
 */
package be.zallelin.kiosk.kiosk

data class WizardAuth(
    val needed: Boolean = false,
    val entry: String = "",
    val wrong: Boolean = false,
)
