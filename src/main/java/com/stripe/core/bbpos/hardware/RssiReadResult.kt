/*
 * Outcome of an RSSI read: either a signal strength value or a failure reason.
 */
package com.stripe.core.bbpos.hardware

internal sealed class RssiReadResult {
    data class Success(val rssi: Int) : RssiReadResult()
    data class Failed(val reason: String) : RssiReadResult()
}
