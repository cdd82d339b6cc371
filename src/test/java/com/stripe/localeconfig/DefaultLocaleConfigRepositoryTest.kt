package com.stripe.localeconfig

import com.stripe.stripeterminal.dagger.SdkLocaleConfigModule
import com.stripe.stripeterminal.dagger.SdkTransactionLocaleRepositoryModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Accept-Language the SDK sends follows the locale configuration; real changes are logged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "fr-rBE")
class DefaultLocaleConfigRepositoryTest {
    @Test
    fun acceptLanguageFollowsTheConfigurationAndChangesAreLogged() {
        val changes = mutableListOf<String>()
        val logger = object : LocaleConfigLogger {
            override fun logLocaleConfigChange(
                originalLocaleConfig: LocaleConfig,
                newLocaleConfig: LocaleConfig,
                trigger: LocaleConfigTrigger,
                resolvedLocale: String,
            ) {
                changes += "$originalLocaleConfig -> $newLocaleConfig by $trigger ($resolvedLocale)"
            }
        }
        val transactionLocale = SdkTransactionLocaleRepositoryModule
            .provideTransactionLocaleRepository(RuntimeEnvironment.getApplication())
        val repository = SdkLocaleConfigModule.provideLocaleConfigRepositoryFactory(transactionLocale).create(logger)

        assertEquals("en-US", repository.acceptLanguage)
        repository.setLocaleConfig(LocaleConfig.CardLanguagePreferenceIfAvailable, LocaleConfigTrigger.SET_LOCALE_CONFIG)
        assertEquals("fr-BE", repository.acceptLanguage)
        repository.setLocaleConfig(LocaleConfig.CardLanguagePreferenceIfAvailable, LocaleConfigTrigger.CONNECT_READER)
        repository.setLocaleConfig(LocaleConfig.HardcodedLocale("nl-BE"), LocaleConfigTrigger.CONNECT_READER)
        assertEquals("nl-BE", repository.acceptLanguage)

        assertEquals(
            listOf(
                "HardcodedLocale(locale=en-US) -> CardLanguagePreferenceIfAvailable by SET_LOCALE_CONFIG (fr-BE)",
                "CardLanguagePreferenceIfAvailable -> HardcodedLocale(locale=nl-BE) by CONNECT_READER (nl-BE)",
            ),
            changes,
        )
    }
}
