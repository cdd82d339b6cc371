package com.stripe.localeconfig

/**
 * The value of the Accept-Language header of outgoing requests.
 */
interface AcceptLanguageHeaderProvider {
    val acceptLanguage: String
}
