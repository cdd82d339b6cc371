package com.stripe.firmware.stacktrace

import kotlinx.coroutines.flow.Flow

/**
 * Passes firmware stack traces on to whoever collects [firmwareStackTraceFlow].
 */
internal interface FirmwareStackTraceRepository {
    val firmwareStackTraceFlow: Flow<FirmwareStackTrace>

    fun reportFirmwareStackTrace(firmwareStackTrace: FirmwareStackTrace)
}

/**
 * Logs the firmware stack traces the repository receives, between [init] and [dispose].
 */
interface FirmwareStackTraceObserver {
    fun init()

    fun dispose()
}

/**
 * Clears a logged stack trace from the reader, by its crash id in hex.
 */
fun interface ClearStackTraceHandler {
    fun clearStackTrace(crashIDHex: String)
}

/**
 * Parses the hard-fault hex the reader reports into a [FirmwareStackTrace].
 */
internal interface HardFaultMessageHandler {
    fun mapHexToFirmwareStackTrace(firmwareVersion: String, hex: String): FirmwareStackTrace?
}
