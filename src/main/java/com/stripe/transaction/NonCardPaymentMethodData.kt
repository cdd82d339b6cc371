package com.stripe.transaction

import com.stripe.stripeterminal.external.models.PaymentMethodType
import okio.ByteString

/**
 * The confirmation response of a non-card payment method, handed to the reader as it came.
 *
 * @property transactionIsRestartable the transaction may be started again after this response
 */
data class NonCardPaymentMethodData(
    val type: PaymentMethodType,
    val data: ByteString,
    val transactionIsRestartable: Boolean,
)
