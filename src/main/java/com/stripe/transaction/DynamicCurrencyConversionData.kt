package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.currency.CountryCode

/**
 * The offer to pay in the card's own currency that the cardholder is shown: the amount in that
 * currency and the rates behind it.
 */
data class DynamicCurrencyConversionData(
    val settlementAmount: Amount,
    val transactionFxRate: Float,
    val transactionMarkupPercent: Float,
    val cardholderRate: Float,
    val referenceFxRate: Float?,
    val referenceMarkupPercent: Float?,
    val fxAsOf: Float,
    val savePaymentMethod: Boolean,
    val requestIncrementalAuthorizationSupport: Boolean,
    val requestExtendedAuthorization: Boolean,
    val merchantCountry: CountryCode?,
    val cardIssuerCountry: CountryCode?,
)
