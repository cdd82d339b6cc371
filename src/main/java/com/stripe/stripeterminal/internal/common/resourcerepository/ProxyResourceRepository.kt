package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.giftcards.GiftCardBrand
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentMethod
import com.stripe.stripeterminal.internal.models.PaymentMethodData

/**
 * Chooses, for each discovery or connection, whether payment resources are sent to Stripe by
 * this device directly or through the internet reader that was discovered, and hands the
 * requests to the [directResourceRepository].
 */
internal class ProxyResourceRepository(
    private val directResourceRepository: ResourceRepository,
) {
    /** Whether this device talks to Stripe itself. */
    @Volatile
    var isDirect: Boolean = true
        private set

    /** Internet readers talk to Stripe themselves; every other reader goes through this device. */
    fun setResourceRepository(config: DiscoveryConfiguration) {
        isDirect = config !is DiscoveryConfiguration.InternetDiscoveryConfiguration
    }

    fun useDirectResourceRepository() {
        isDirect = true
    }

    fun cancelPaymentIntentActionRequired() = directResourceRepository.cancelPaymentIntentActionRequired()

    fun createGiftCard(paymentMethodData: PaymentMethodData, brand: GiftCardBrand): PaymentMethod =
        directResourceRepository.createGiftCard(paymentMethodData, brand)
}
