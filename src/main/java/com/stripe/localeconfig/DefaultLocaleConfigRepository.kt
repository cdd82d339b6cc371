/*
 * Keeps the current locale setting in a state flow that starts at the default, and resolves it to
 * an accept-language string: a fixed locale, or the provider's transaction language tag. Setting a
 * value always stores it, but logs only when it differs from the previous one.
 */
package com.stripe.localeconfig

import com.stripe.transaction.TransactionLocaleProvider
import kotlinx.coroutines.flow.MutableStateFlow

public class DefaultLocaleConfigRepository(
    private val transactionLocaleProvider: TransactionLocaleProvider,
    private val logger: LocaleConfigLogger,
) : LocaleConfigRepository {

    private val _localeConfig = MutableStateFlow<LocaleConfig>(LocaleConfig.DEFAULT)

    override val localeConfig: LocaleConfig
        get() = _localeConfig.value

    override val acceptLanguage: String
        get() = when (val config = localeConfig) {
            is LocaleConfig.HardcodedLocale -> config.locale
            // Read from the provider on every access, never cached.
            LocaleConfig.CardLanguagePreferenceIfAvailable -> transactionLocaleProvider.transactionLanguageTag
        }

    override fun setLocaleConfig(localeConfig: LocaleConfig, trigger: LocaleConfigTrigger) {
        val oldConfig = _localeConfig.value
        _localeConfig.value = localeConfig
        if (oldConfig != localeConfig) {
            logger.logLocaleConfigChange(
                originalLocaleConfig = oldConfig,
                newLocaleConfig = localeConfig,
                trigger = trigger,
                resolvedLocale = acceptLanguage,
            )
        }
    }
}
