/*
 * Resets printer settings only when the given state's step is PRINTER.
 */
package be.zallelin.kiosk.kiosk

private suspend fun WizardController.nextStep(s: WizardState) {
    if (s.step == WizardStep.PRINTER) printerService.resetPrinterSettings()
}
