package com.stripe.localeconfig

/**
 * Holds the locale configuration; it also serves the Accept-Language header it resolves to.
 */
interface LocaleConfigRepository : AcceptLanguageHeaderProvider {
    val localeConfig: LocaleConfig

    fun setLocaleConfig(localeConfig: LocaleConfig, trigger: LocaleConfigTrigger)
}

/**
 * What changed the locale configuration.
 */
enum class LocaleConfigTrigger {
    CONNECT_READER,
    SET_LOCALE_CONFIG,
}

/**
 * Logs changes of the locale configuration.
 */
interface LocaleConfigLogger {
    fun logLocaleConfigChange(
        originalLocaleConfig: LocaleConfig,
        newLocaleConfig: LocaleConfig,
        trigger: LocaleConfigTrigger,
        resolvedLocale: String,
    )
}
