package com.stripe.core.locale

import java.util.Locale

/**
 * Matches the languages a card or a configuration asks for against the locales the SDK supports.
 */
interface LocaleManager {
    val supportedLocales: List<Locale>

    fun getFirstSupportedISO6391Code(languageCodes: List<String>): String?

    fun getPreferredLocale(languageCode: String, countryCode: String): Locale?

    fun isLocaleUpdateNeeded(currentLocale: Locale, newLocale: Locale): Boolean
}

fun interface SupportedLocalesProvider {
    fun get(): List<Locale>
}

object SupportedLocales {
    val NORWEGIAN_BOKMAL: Locale = Locale.forLanguageTag("nb-NO")
}
