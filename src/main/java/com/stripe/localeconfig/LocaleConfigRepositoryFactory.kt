package com.stripe.localeconfig

/**
 * Builds the [LocaleConfigRepository], which reports its changes to the given logger.
 */
fun interface LocaleConfigRepositoryFactory {
    fun create(logger: LocaleConfigLogger): LocaleConfigRepository
}
