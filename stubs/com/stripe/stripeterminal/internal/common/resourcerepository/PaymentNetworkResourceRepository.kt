// Stand-in for Stripe's API behind the SDK's resource repository: a confirmation goes to
// PaymentNetwork, which approves or declines it; the reader hears the issuer's answer (its response
// code, tag 8A) and then that the charge went through.
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.giftcards.GiftCardBrand
import com.stripe.stripeterminal.PaymentNetwork
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethod
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.ChargeAttemptListener
import com.stripe.transaction.PaymentMethodCollectionType

internal class PaymentNetworkResourceRepository : ResourceRepository {
    override fun confirmPaymentIntent(
        intent: PaymentIntent,
        handleAuthResponse: (String) -> Unit,
        collectPaymentMethod: (PaymentMethodCollectionType) -> PaymentMethodData,
        collectScaPaymentMethodData: () -> PaymentMethodData,
        immediateRecollectForSca: Boolean,
        chargeAttemptListener: ChargeAttemptListener,
        amountSurcharge: Long?,
        returnUrl: String?,
        collectedFleetPromptData: CollectedFleetPromptData?,
    ): PaymentIntent {
        val confirmed = try {
            PaymentNetwork.confirmPaymentIntent(intent)
        } catch (e: TerminalException) {
            handleAuthResponse(DECLINED_AUTH_RESPONSE)
            throw e
        }
        handleAuthResponse(APPROVED_AUTH_RESPONSE)
        chargeAttemptListener.onChargeAttemptChanged(ChargeAttempt.CompletedAttempt.SuccessfulCharge)
        return confirmed
    }

    /** The network answers at once, so no confirmation is ever left waiting. */
    override fun cancelConfirmPaymentIntent(callback: Callback) = callback.onSuccess()

    override fun cancelPaymentIntentActionRequired() =
        throw UnsupportedOperationException("The payment network gives no next actions.")

    override fun createGiftCard(paymentMethodData: PaymentMethodData, brand: GiftCardBrand): PaymentMethod =
        throw TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "The payment network issues no gift cards.")

    private companion object {
        /** Response codes "00" (approved) and "05" (do not honour). */
        const val APPROVED_AUTH_RESPONSE = "8A023030"
        const val DECLINED_AUTH_RESPONSE = "8A023035"
    }
}
