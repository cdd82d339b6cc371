package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PinEntryStatus

/**
 * Data class equality still compares epb and epbKsn; only the string form hides them.
 */
internal data class PinEntryStatusChangeEvent(
    val status: PinEntryStatus,
    val epb: String?,
    val epbKsn: String?,
) : HardwareListenerEvent() {
    // The encrypted PIN block and its KSN are masked
    override fun toString(): String =
        "PinEntryStatusChangeEvent(status=$status, epb=\u2588\u2588, epbKsn=\u2588\u2588)"
}
