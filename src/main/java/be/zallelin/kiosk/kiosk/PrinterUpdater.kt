package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.print.DiscoveredPrinter

/** Applies a discovered printer to a printer override ([mode] 0) or to the wizard draft. */
class PrinterUpdater(val settings: DiscoveredPrinter, val mode: Int) : (Any?) -> Any? {
    /**
     * For the draft, a missing address becomes an empty string.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> (p1 as PrinterOverride).copy(driver = settings.driver, address = settings.address)
        else -> (p1 as WizardDraft).copy(printerDriver = settings.driver, printerAddress = settings.address.orEmpty())
    }
}
