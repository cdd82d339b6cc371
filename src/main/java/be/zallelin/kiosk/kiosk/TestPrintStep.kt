package be.zallelin.kiosk.kiosk

/**
 * Both outcomes yield a notice; testPrint's boolean decides which.
 */
internal suspend fun AdminController.testPrintStep(): AdminNotice =
        if (printer.testPrint()) AdminNotice.TEST_PRINT_OK else AdminNotice.TEST_PRINT_FAILED
