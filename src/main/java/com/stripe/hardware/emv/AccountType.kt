package com.stripe.hardware.emv

/** The account the cardholder picks on a card with several; no caller names one yet. */
enum class AccountType
