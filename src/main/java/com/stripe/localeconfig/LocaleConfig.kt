package com.stripe.localeconfig

/**
 * A configuration that sets the locale that should be used for visible text. The locale is used as an HTTP request header.
 */
public sealed class LocaleConfig {

    /**
     * Indicates that the card language preference of the transaction should be used, if available.
     */
    public data object CardLanguagePreferenceIfAvailable : LocaleConfig()

    /**
     * Hardcodes the locale to the provided values
     */
    public data class HardcodedLocale(
        val locale: String,
    ) : LocaleConfig()

    public companion object {
        /**
         * The card language preference applies only after a caller sets it explicitly.
         */
        public val DEFAULT: LocaleConfig = HardcodedLocale(locale = "en-US")
    }
}
