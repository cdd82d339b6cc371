package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod
import com.stripe.proto.model.sdk.PaymentMethod

/**
 * A payment method collected for a transaction: the source sent in the REST request and, where the
 * kind of payment has one, the SDK-side form of it. Each kind fills these in its initializer.
 */
abstract class Payment {
    var restSource: RequestedPaymentMethod = RequestedPaymentMethod()
        protected set

    var sdkSource: PaymentMethod? = null
        protected set
}
