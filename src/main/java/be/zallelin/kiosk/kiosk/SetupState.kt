package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.print.PrinterStatus

/**
 * Starts on the QR tab with an empty code, no error, and printer status UNKNOWN.
 */
data class SetupState(
    val tab: PairTab = PairTab.QR,
    val claim: ClaimUi = ClaimUi(),
    val code: String = "",
    val serverUrl: String = "https://server.example",
    val advancedOpen: Boolean = false,
    val editingUrl: Boolean = false,
    val busy: Boolean = false,
    val error: ErrorCode? = null,
    val checks: SetupChecks = SetupChecks("none", false, false, "", PrinterStatus.UNKNOWN, false),
) {
    /** The label of the setup's action row: the server a pairing is sent to. */
    val actionLabel: String get() = serverUrl
}
