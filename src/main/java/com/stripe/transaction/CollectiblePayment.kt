package com.stripe.transaction

import com.stripe.transaction.payment.Payment

/**
 * A payment to process as a collectible rather than through gift card support.
 */
data class CollectiblePayment(val payment: Payment)
