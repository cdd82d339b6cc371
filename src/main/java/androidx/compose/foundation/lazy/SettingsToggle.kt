package androidx.compose.foundation.lazy

import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.kiosk.WizardDraft
import be.zallelin.kiosk.print.CodePage

/**
 * The kiosk's settings toggles, one per [kind], as the functions the admin and wizard screens hand
 * to AdminController.savePrinter and WizardController.updateDraft: 18 QR code as image, 19 next
 * code page, 20 logo on the receipt (printer override); 26 clock on the home screen, 27 print a
 * receipt (wizard draft).
 */
class SettingsToggle(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        18 -> (value as PrinterOverride).copy(qrAsImage = !value.qrAsImage)
        19 -> {
            val printer = value as PrinterOverride
            // Unknown names count as the first code page, so the cycle goes on from there.
            val current = CodePage.entries.indexOfFirst { it.name == printer.codePage }.coerceAtLeast(0)
            printer.copy(codePage = CodePage.entries[(current + 1) % CodePage.entries.size].name)
        }
        20 -> (value as PrinterOverride).copy(printLogo = !value.printLogo)
        26 -> (value as WizardDraft).copy(showClock = !value.showClock)
        27 -> (value as WizardDraft).copy(printReceipt = !value.printReceipt)
        else -> throw IllegalArgumentException("unknown settings toggle $kind")
    }
}

/**
 * The wizard's number settings, one per [kind], as the functions its screens hand to
 * WizardController.updateDraft: 1 paper width in mm, 2 the fixed waiting time in minutes; and the
 * step slide offsets of ScreenTransitionSpec, with [number] the direction (1 forward, -1 back):
 * 3 where the new step starts, 4 where the old one ends, from the full width.
 */
class u_2(private val number: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> (value as WizardDraft).copy(paperWidth = number)
        2 -> (value as WizardDraft).copy(fixedMin = number)
        3 -> number * (value as Int)
        4 -> -number * (value as Int)
        else -> throw IllegalArgumentException("unknown wizard number setting $kind")
    }
}
