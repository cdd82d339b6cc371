package com.stripe.hardware.paymentcollection

/** What a payment collection collects a card for. */
enum class TransactionType {
    CHARGE,
    REFUND,
    SETUP,
    REUSABLE_CARD,
    GIFT_CARD,
    MAGSTRIPE_PASSTHROUGH,
    NFC_UID_PASSTHROUGH,
    STRONG_CUSTOMER_AUTHENTICATION,
}
