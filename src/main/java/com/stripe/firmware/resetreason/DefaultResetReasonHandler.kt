/*
 * Checks the three raw reset-reason strings from the device and returns a ResetReason only when
 * all three are non-empty. When a reason arrives without one of its timestamps, it logs an error
 * and returns null.
 */
package com.stripe.firmware.resetreason

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

internal class DefaultResetReasonHandler(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : ResetReasonHandler {

    override fun handleResetReason(
        resetReason: String?,
        bootTimestamp: String?,
        deviceTimestamp: String?
    ): ResetReason? {
        return when {
            // A missing reason means there is nothing to report, so it returns null without
            // logging.
            resetReason.isNullOrEmpty() -> null
            bootTimestamp.isNullOrEmpty() -> {
                logger.e("Reset reason $resetReason found but missing boot timestamp")
                null
            }
            deviceTimestamp.isNullOrEmpty() -> {
                logger.e("Reset reason $resetReason and boot timestamp $bootTimestamp found but missing device timestamp")
                null
            }
            else -> ResetReason(
                resetReason = resetReason,
                bootTimestamp = bootTimestamp,
                deviceTimestamp = deviceTimestamp
            )
        }
    }
}
