package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.print.DiscoveredPrinter
import be.zallelin.kiosk.print.PrinterStatus

/**
 * Immutable admin panel state. A default instance is the closed panel with no PIN digits, no
 * lockout, five attempts left, no pending confirmation and no printer candidates.
 */
data class AdminState(
    val screen: AdminScreen = AdminScreen.CLOSED,

    /** Entered PIN digits. */
    val pinEntry: String = "",
    /** True after the server rejected the entered PIN. */
    val pinWrong: Boolean = false,
    val verifying: Boolean = false,

    /** Remaining lockout and attempts reported for PIN entry. */
    val lockoutSeconds: Int = 0,
    val attemptsLeft: Int = 5,

    val diagnostics: Diagnostics? = null,
    /** Pending confirmation (null = none). */
    val confirm: AdminConfirm? = null,
    /** An action is running. */
    val busy: Boolean = false,
    /** Feedback shown in the panel (null = none). */
    val notice: AdminNotice? = null,

    // Printer settings:
    /** Discovered printers to pick from. */
    val candidates: List<DiscoveredPrinter> = emptyList(),
    /** The printer override. */
    val printer: PrinterOverride = PrinterOverride(),
    /** True while the address field is being edited. */
    val editingAddress: Boolean = false,
    /** Scratch text for the address field while editing. */
    val addressDraft: String = "",
)
