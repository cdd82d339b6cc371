/*
 * Holds one firmware crash record: the version, the crash ID as hex and as a number, cfsr, and two
 * address values.
 */
package com.stripe.firmware.stacktrace

internal data class FirmwareStackTrace(
    val firmwareVersion: String,
    val crashIDHex: String,
    val crashID: Long,
    val cfsr: Long,
    val addr0: Long,
    val addr1: Long
)
