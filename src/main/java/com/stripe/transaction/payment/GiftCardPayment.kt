/*
 * Payment that names a gift card by its id. Its initializer fills the inherited restSource with a
 * gift-card requested payment method.
 */
package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod
import com.stripe.stripeterminal.external.models.PaymentMethodType

data class GiftCardPayment(
    private val giftCardId: String,
) : Payment() {

    init {
        restSource = RequestedPaymentMethod(
            type = PaymentMethodType.GIFT_CARD.typeName,
            requested_gift_card = RequestedPaymentMethod.RequestedGiftCard(
                id = giftCardId
            )
        )
    }

    /**
     * Prints only the id, in place of the data-class default.
     */
    override fun toString(): String = "GiftCardPayment(giftCardId=$giftCardId)"
}
