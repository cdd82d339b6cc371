package com.stripe.currency

/**
 * An amount of money in the smallest unit of its [currency], such as cents.
 */
data class Amount(
    val value: Long,
    val currency: CurrencyCode,
) : java.io.Serializable {
    /**
     * An amount in the currency with the ISO code [currency], in any case (for example "eur").
     * Throws IllegalArgumentException for a code that is not a [CurrencyCode].
     */
    constructor(value: Long, currency: String) : this(value, CurrencyCode.valueOf(currency.uppercase()))
}

/** The currency's ISO 4217 code, in lowercase, as the Stripe API writes it. */
val Amount.currencyCode: String
    get() = currency.name.lowercase()
