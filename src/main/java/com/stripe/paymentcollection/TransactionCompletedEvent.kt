/*
 * Hardware listener event carrying the result of a completed transaction.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.TransactionResult

data class TransactionCompletedEvent(
    val result: TransactionResult.Result
) : HardwareListenerEvent()
