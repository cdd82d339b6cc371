package com.stripe.stripeterminal.external.models

import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.json.GiftCardOperationSerializer
import kotlinx.serialization.Serializable

/**
 * The result of an operation on a gift card.
 */
@Serializable(with = GiftCardOperationSerializer::class)
data class GiftCardOperation internal constructor(
    val id: String,
    val giftCardId: String,
    val livemode: Boolean,
    val created: Long,
    val completedAt: Long?,
    val onBehalfOf: String?,
    val status: GiftCardStatus,
    val balance: Amount?,
    val type: GiftCardOperationType,
    val failureCode: String?,
)
