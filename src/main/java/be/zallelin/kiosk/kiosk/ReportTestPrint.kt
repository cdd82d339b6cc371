package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private suspend fun WizardController.reportTestPrint() {
    val ok = printerService.container.printer.printTestPage()
    mutableState.update { it.copy(testPrint = if (ok) TestPrint.OK else TestPrint.FAILED) }
    // Launched separately, so this returns without waiting for the status refresh.
    scope.launch { refreshPrinterStatus() }
}
