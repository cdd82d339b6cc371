/*
 * Maps language codes to locales the app supports, using supported locales fetched once from the
 * provider. A companion override table sends some language codes straight to a fixed locale before
 * any search. getPreferredLocale tries, in order, that override, an exact language-and-country
 * match, the bare language tag, and then any locale with the same language.
 */
package com.stripe.core.locale

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

import java.util.Locale

internal class DefaultLocaleManager(
    private val supportedLocalesProvider: SupportedLocalesProvider,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : LocaleManager {
    /**
     * Fetched on first use, then reused.
     */
    override val supportedLocales: List<Locale> by lazy {
        supportedLocalesProvider.get()
    }

    override fun getFirstSupportedISO6391Code(languageCodes: List<String>): String? {
        // Override keys count as supported, so "no" passes even if the provider lists no plain
        // "no" locale.
        val supportedLanguageCodes = (supportedLocales.map { it.language } + ISOLocaleOverrides.keys)
            .toSet()

        // Input order is kept, so the first supported code wins, and every unsupported code is
        // logged. For example, ["xx", "fr"] logs "xx" and returns "fr".
        return languageCodes
            .mapNotNull { languageCode ->
                if (languageCode in supportedLanguageCodes) {
                    languageCode
                } else {
                    logger.d("No matching locale for ISO639-1 code: $languageCode")
                    null
                }
            }
            .firstOrNull()
    }

    override fun getPreferredLocale(languageCode: String, countryCode: String): Locale? {
        val localeOverride = ISOLocaleOverrides.entries.find { it.key == languageCode }?.value

        if (localeOverride != null) {
            return localeOverride
        }

        // Prefer exact language + country matches if available (e.g. zh-TW)
        if (countryCode.isNotBlank()) {
            val locale = supportedLocales.firstOrNull {
                it.language == languageCode && it.country.equals(countryCode, ignoreCase = true)
            }

            if (locale != null) {
                return locale
            }
        }

        // A language-only tag gives a Locale with no country: "fr" gives fr, which matches only a
        // supported locale that has no country.
        val preferredLocale = Locale.forLanguageTag(languageCode)

        val matchingLocales = supportedLocales.filter { it.language == languageCode }

        if (matchingLocales.contains(preferredLocale)) {
            return preferredLocale
        }

        return matchingLocales.firstOrNull().also { locale ->
            if (locale == null) {
                logger.d("No matching locale for ISO639-1 code: $languageCode")
            }
        }
    }

    override fun isLocaleUpdateNeeded(
        currentLocale: Locale,
        newLocale: Locale
    ): Boolean {
        // Only the language is compared, so going from en-US to en-GB needs no update.
        return newLocale.language != currentLocale.language
    }

    companion object {
        private val ISOLocaleOverrides = mapOf(
            // Common ISO639-1 code is "no"
            "no" to SupportedLocales.NORWEGIAN_BOKMAL
        )
    }
}
