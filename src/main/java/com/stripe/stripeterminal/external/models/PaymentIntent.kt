package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.internal.models.PaymentMethodData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A PaymentIntent tracks the process of collecting a payment from a customer.
 *
 * @property id the PaymentIntent's id.
 * @property amount the amount to collect, in the currency's smallest unit.
 * @property currency the three-letter ISO currency code, in lowercase.
 * @property status the PaymentIntent's status.
 * @property clientSecret the secret it was retrieved with.
 * @property paymentMethodId the PaymentMethod collected for it, if any.
 * @property offlineDetails set when the intent was made offline.
 * @property nextAction what the customer must still do for it, if anything.
 * @property setupFutureUsage set when the payment method is to be saved for later payments.
 * @property stripeAccountId the connected account the intent belongs to, if not the platform's.
 * @property isOfflineReady whether it was collected to be authorised offline.
 * @property paymentMethodData what the reader collected for it, until it is confirmed.
 */
@Serializable
data class PaymentIntent internal constructor(
    val id: String? = null,
    val amount: Long = 0,
    val currency: String? = null,
    val status: PaymentIntentStatus? = null,
    val clientSecret: String? = null,
    val paymentMethodId: String? = null,
    val offlineDetails: OfflineDetails? = null,
    val nextAction: NextAction? = null,
    val amountDetails: AmountDetails? = null,
    val paymentMethodOptions: PaymentMethodOptions? = null,
    val paymentMethod: PaymentMethod? = null,
    val paymentMethodTypes: List<PaymentMethodType> = emptyList(),
    val setupFutureUsage: String? = null,
    val stripeAccountId: String? = null,
    val offlineBehavior: OfflineBehavior? = null,
    val isOfflineReady: Boolean = false,
    @Transient
    val paymentMethodData: PaymentMethodData? = null,
) : java.io.Serializable
