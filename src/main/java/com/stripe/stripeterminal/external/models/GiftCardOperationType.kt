package com.stripe.stripeterminal.external.models

/**
 * The operations a gift card takes.
 */
enum class GiftCardOperationType {
    RELOAD,
    BALANCE_CHECK,
    CASHOUT,
    ACTIVATION,
}
