package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.giftcards.GiftCardBrand
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethod
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.transaction.ChargeAttemptListener
import com.stripe.transaction.PaymentMethodCollectionType

/**
 * Where the SDK sends the payment resources it works on to Stripe.
 */
internal interface ResourceRepository {
    /**
     * Confirms [intent] with the payment method collected for it and returns it as confirmed.
     * The reader hears of the online authorisation through [handleAuthResponse] and of the charge
     * attempt through [chargeAttemptListener]; a charge that needs strong customer authentication
     * reads the card again with [collectPaymentMethod], or [collectScaPaymentMethodData] when the
     * reader does not do so at once ([immediateRecollectForSca]).
     */
    fun confirmPaymentIntent(
        intent: PaymentIntent,
        handleAuthResponse: (String) -> Unit,
        collectPaymentMethod: (PaymentMethodCollectionType) -> PaymentMethodData,
        collectScaPaymentMethodData: () -> PaymentMethodData,
        immediateRecollectForSca: Boolean,
        chargeAttemptListener: ChargeAttemptListener,
        amountSurcharge: Long?,
        returnUrl: String?,
        collectedFleetPromptData: CollectedFleetPromptData?,
    ): PaymentIntent

    /** Stops a confirmation that is waiting for Stripe. */
    fun cancelConfirmPaymentIntent(callback: Callback)

    /** Cancels the intent left waiting for a next action; may throw UnsupportedOperationException. */
    fun cancelPaymentIntentActionRequired()

    /** Makes the gift card payment method of [brand] from the card the reader read. */
    fun createGiftCard(paymentMethodData: PaymentMethodData, brand: GiftCardBrand): PaymentMethod
}
