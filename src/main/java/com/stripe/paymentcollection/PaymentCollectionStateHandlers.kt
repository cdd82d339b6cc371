/*
 * Small helpers for the collection state handlers. One reads the interface type from a TLV string,
 * one decides whether a data snapshot is a transaction error, and one tests for the gift card
 * payment method type.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.InterfaceType
import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.emv.TransactionResult
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * The result is null when toTlvMap gives no map or the map has no interface type.
 */
internal fun interfaceTypeFromTlv(blob: String): InterfaceType? =
    TlvMap.toTlvMap(blob)?.interfaceType

/**
 * This is true when the read was bad or the payment was declined. It is also true when the
 * hardware result is one of the eight outcomes listed; any other result does not count as an error
 * on its own.
 */
internal fun isTransactionErrorState(newPaymentCollectionData: PaymentCollectionData): Boolean =
    with(newPaymentCollectionData) {
        badCardRead ||
            isDeclined ||
            hardwareTransactionResult == TransactionResult.Result.CHECK_MOBILE_DEVICE ||
            hardwareTransactionResult == TransactionResult.Result.CONTACTLESS_LIMIT_EXCEEDED ||
            hardwareTransactionResult == TransactionResult.Result.INSERT_OR_SWIPE_REQUIRED ||
            hardwareTransactionResult == TransactionResult.Result.MULTIPLE_CARDS_DETECTED ||
            hardwareTransactionResult == TransactionResult.Result.CARD_BLOCKED ||
            hardwareTransactionResult == TransactionResult.Result.EMPTY_CANDIDATE_LIST ||
            hardwareTransactionResult == TransactionResult.Result.TERMINATED ||
            hardwareTransactionResult == TransactionResult.Result.CARD_STILL_INSERTED
    }

internal fun PaymentMethodType.isGiftCardPaymentMethodType(): Boolean =
    this == PaymentMethodType.GIFT_CARD
