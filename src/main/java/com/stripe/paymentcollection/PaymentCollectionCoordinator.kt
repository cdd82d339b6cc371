package com.stripe.paymentcollection

import com.stripe.currency.Amount

/**
 * Lowercased currency enum name: for example, USD gives "usd".
 */
internal val Amount.currencyCode: String
    get() = currency.name.lowercase()
