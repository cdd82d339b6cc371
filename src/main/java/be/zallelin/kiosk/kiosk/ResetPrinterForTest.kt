/*
 * Hands the call straight to the printer service to reset printer settings.
 */
package be.zallelin.kiosk.kiosk

private suspend fun WizardController.resetPrinterForTest() = printerService.resetPrinterSettings()
