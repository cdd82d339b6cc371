/*
 * Network event requesting a gift card operation of a given type and brand, with an optional
 * amount, together with the collected card data and final tipping state.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardCollectionData
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.paymentcollection.tipping.TippingState

/**
 * Only collectionData and tipResult are readable from outside; the private fields still count in
 * equality.
 */
internal data class ExecuteGiftCardOperationEvent(
    val collectionData: GiftCardCollectionData,
    private val operationType: GiftCardOperationType,
    private val brand: GiftCardBrand,
    private val amount: Amount?,
    val tipResult: TippingState.EndState,
) : NetworkEvent()
