/*
 * Records the test print outcome as OK or FAILED, then refreshes the printer status in a
 * separately launched coroutine.
 */
package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun WizardController.runTestPrint() {
    val ok = printerService.container.printManager.testPrint()
    mutableState.update { it.copy(testPrint = if (ok) TestPrint.OK else TestPrint.FAILED) }
    scope.launch { refreshPrinterStatus() }
}
