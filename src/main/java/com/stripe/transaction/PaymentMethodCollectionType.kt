package com.stripe.transaction

/**
 * What a payment method collection is for.
 */
sealed class PaymentMethodCollectionType {
    /**
     * Collection of card data handed back as it is read, without a charge.
     */
    sealed class Passthrough : PaymentMethodCollectionType() {
        enum class PassthroughType {
            NFC_UID,
        }
    }
}
