package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.internal.models.PaymentMethodData

/** A copy of the intent with the values the SDK itself keeps on it replaced. */
internal fun PaymentIntent.copyWithVars(
    status: PaymentIntentStatus? = this.status,
    stripeAccountId: String? = this.stripeAccountId,
    offlineBehavior: OfflineBehavior? = this.offlineBehavior,
    offlineDetails: OfflineDetails? = this.offlineDetails,
    paymentMethodData: PaymentMethodData? = this.paymentMethodData,
    isOfflineReady: Boolean = this.isOfflineReady,
): PaymentIntent = copy(
    status = status,
    stripeAccountId = stripeAccountId,
    offlineBehavior = offlineBehavior,
    offlineDetails = offlineDetails,
    paymentMethodData = paymentMethodData,
    isOfflineReady = isOfflineReady,
)
