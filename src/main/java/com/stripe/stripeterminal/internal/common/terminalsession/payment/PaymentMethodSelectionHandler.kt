package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.TransactionRepository

/**
 * Lets the customer of a mobile reader choose how to pay: when a non-card method was chosen on
 * the reader (recorded in the transaction), the card collection ends for its QR code; otherwise
 * the card is collected for the supported types.
 */
internal class PaymentMethodSelectionHandler(
    private val transactionRepository: TransactionRepository,
) {
    sealed class PaymentMethodSelectionResult {
        data class ContinueWithMethods(val methods: List<PaymentMethodType>) : PaymentMethodSelectionResult()

        data object TerminateForQr : PaymentMethodSelectionResult()
    }

    @Suppress("UNUSED_PARAMETER")
    fun handlePaymentMethodSelection(
        intent: PaymentIntent,
        supportedTypes: List<PaymentMethodType>,
    ): PaymentMethodSelectionResult {
        val chosen = transactionRepository.nonCardPaymentMethodType
        return if (chosen != null && chosen in supportedTypes) {
            PaymentMethodSelectionResult.TerminateForQr
        } else {
            PaymentMethodSelectionResult.ContinueWithMethods(supportedTypes.filterNot { it.isNonCardPaymentMethod })
        }
    }
}
