package com.stripe.paymentcollection

import com.stripe.hardware.emv.IntermediateTransactionError

/**
 * Event indicating that the hardware emitted an intermediate error during the EMV transaction.
 */
internal data class IntermediateErrorEvent(
    val error: IntermediateTransactionError
): HardwareListenerEvent()
