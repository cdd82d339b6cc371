package com.stripe.paymentcollection

/**
 * What a payment collection collected (card read, swipe, manual entry, NFC UID, ...).
 */
abstract class PaymentCollectionResult
