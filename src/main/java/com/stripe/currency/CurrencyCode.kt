package com.stripe.currency

/**
 * The ISO 4217 currencies the reader takes payments in.
 */
enum class CurrencyCode {
    AED, AUD, BGN, BRL, CAD, CHF, CZK, DKK, EUR, GBP, HKD, HUF, ILS, INR, JPY, MXN, MYR, NOK, NZD, PLN,
    RON, SEK, SGD, THB, USD, ZAR,
}
