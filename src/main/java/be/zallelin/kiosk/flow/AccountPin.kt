/*
 * Flow result carrying the PIN entry text and a wrong flag, defaulting to empty and false.
 */
package be.zallelin.kiosk.flow

data class AccountPin(val entry: String = "", val wrong: Boolean = false) : FlowResult
