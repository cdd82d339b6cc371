package com.stripe.hardware.paymentcollection

/**
 * [PaymentMethodCollectionResult] that allows for a gift card to be manually added.
 */
abstract class GiftCardManualEntryRequestedResult protected constructor() : PaymentMethodCollectionResult()
