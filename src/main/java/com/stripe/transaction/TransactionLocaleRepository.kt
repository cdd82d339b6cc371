package com.stripe.transaction

import java.util.Locale

// Builds a language tag from the language, the Chinese script subtag if any, and the country.
fun Locale.toBackendCompatibleLanguageTag(): String {
    // An empty language, as in Locale.ROOT, maps to "en-US" whatever the country.
    if (language.isEmpty()) {
        return "en-US"
    }

    // When a script is provided (e.g. "zh-Hans"), we want to preserve the script information.
    val script = script
    val country = country
    return buildString {
        append(language)
        // Other scripts are dropped, so "sr-Latn-RS" becomes "sr-RS" while "zh-Hant-TW" stays
        // "zh-Hant-TW".
        if (script == "Hans" || script == "Hant") {
            append('-')
            append(script)
        }
        if (country.isNotEmpty()) {
            append('-')
            append(country)
        }
    }
}

/**
 * The locale of the current transaction, as a backend language tag; it follows the locale
 * [localeProvider] gives at each read.
 */
class TransactionLocaleRepository(
    private val localeProvider: () -> Locale,
) : TransactionLocaleProvider {
    override val transactionLanguageTag: String
        get() = localeProvider().toBackendCompatibleLanguageTag()
}
