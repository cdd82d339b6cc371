/*
 * A collection result carrying the successful magstripe read; only this module can construct it.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.magstripe.MagStripeReadSuccess

data class PassthroughResult internal constructor(
    val magStripeReadSuccess: MagStripeReadSuccess
) : PaymentCollectionResult()
