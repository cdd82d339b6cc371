/*
 * Parses a 32-character hex string from the firmware into a FirmwareStackTrace of four 32-bit
 * words. It returns null for empty input, for known default patterns, for a wrong length or for a
 * conversion failure, and logs an error only in the last two cases.
 */
package com.stripe.firmware.stacktrace

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

internal class DefaultHardFaultMessageHandler(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : HardFaultMessageHandler {

    override fun mapHexToFirmwareStackTrace(
        firmwareVersion: String,
        hex: String
    ): FirmwareStackTrace? {
        if (hex.isEmpty() || hex == "F".repeat(STACK_TRACE_EXPECTED_LENGTH) ||  hex == "0".repeat(
                STACK_TRACE_EXPECTED_LENGTH
            ) || hex == "0000000000000000FFFFFFFFFFFFFFFF") {
            // It's empty, or firmware sent us a default.
            return null
        }

        // Every default pattern is 32 characters long, so any other non-empty length fails here.
        // For example, a 24-character string is logged and rejected.
        if (hex.length != STACK_TRACE_EXPECTED_LENGTH) {
            logError(hex)
            return null
        }

        // Any exception during splitting or conversion becomes a logged null instead of
        // propagating.
        return runCatching {
            // Four hex words of 8 characters, 32 bits each:
            // [CRASH_ID, CFSR, ADDR0, ADDR1]
            val components = hex.chunked(8)
            // The crash ID is kept both as raw hex, which the observer passes to the clear
            // handler, and as a number.
            FirmwareStackTrace(
                firmwareVersion = firmwareVersion,
                crashIDHex = components[0],
                crashID = components[0].hexToLong(),
                cfsr = components[1].hexToLong(),
                addr0 = components[2].hexToLong(),
                addr1 = components[3].hexToLong()
            )
        }.onFailure {
            logError(hex)
        }.getOrNull()
    }

    private fun logError(hex: String) {
        logger.e("Failed to parse stackTrace:$hex")
    }

    companion object {
        private const val STACK_TRACE_EXPECTED_LENGTH = 32
    }
}
