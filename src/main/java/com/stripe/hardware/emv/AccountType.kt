package com.stripe.hardware.emv

/** The account the cardholder picks on a card with several (the EMV account type). */
enum class AccountType {
    DEFAULT,
    SAVINGS,
    CHEQUE,
    CREDIT,
}
