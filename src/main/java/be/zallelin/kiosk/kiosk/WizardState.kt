/*
 * Holds the setup wizard's whole screen state as one immutable value: the open step, loading and
 * saving flags, the editable draft against its saved baseline, the pickup search, printer and
 * test-print status, and PIN-change progress. Every field has a default, so WizardState() is a
 * closed wizard.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.SetupOptions
import be.zallelin.kiosk.print.PrinterStatus

/**
 * Changes are made with copy(). serverState defaults to "done" and hasAdminPin to true, and both
 * draft and baseline start from WizardDraft().
 */
data class WizardState(
    val open: Boolean = false,
    val firstRun: Boolean = false,
    val step: WizardStep = WizardStep.NAME,
    val resumeAt: Int = 0,
    val loading: Boolean = false,
    val loaded: Boolean = false,
    val saving: Boolean = false,
    val error: WizardError? = null,
    val notice: AdminNotice? = null,
    val auth: WizardAuth = WizardAuth(),
    val serverState: String = "done",
    val hasAdminPin: Boolean = true,
    val options: SetupOptions = SetupOptions(),
    val draft: WizardDraft = WizardDraft(),
    /** The values [draft] is compared against when an update is built. */
    val baseline: WizardDraft = WizardDraft(),
    val editingText: WizardTextEntry? = null,
    val pickupSearch: WizardSearch = WizardSearch(),
    val printerLabel: String = "",
    val printerStatus: PrinterStatus = PrinterStatus.UNKNOWN,
    val candidates: List<Any> = emptyList(),
    val testPrint: TestPrint = TestPrint.IDLE,
    val changingPin: Boolean = false,
    val pinNew: String = "",
    val pinRepeat: String = "",
    val pinConfirming: Boolean = false,
    val pinSaved: Boolean = false,
    val demo: Boolean = false,
)
