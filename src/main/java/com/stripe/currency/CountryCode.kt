package com.stripe.currency

import java.util.Locale

/**
 * An ISO 3166 country, by its two-letter code ([name]).
 */
data class CountryCode(val name: String) {
    companion object {
        private val ISO_COUNTRIES = Locale.getISOCountries().toSet()

        /** The country [code] names, in either case; null for no code or one ISO 3166 doesn't know. */
        fun getByCode(code: String?): CountryCode? =
            code?.uppercase()?.takeIf { it in ISO_COUNTRIES }?.let(::CountryCode)
    }
}
