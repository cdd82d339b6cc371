package io.ktor.util.pipeline

import app.messages.LanguageLookup
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.i18n.Lang

/** Finds the kiosk's default language in its config. */
object DefaultLanguage {
    /** The kiosk's default language: the config's default, or Dutch when it names none we speak. */
    @JvmStatic
    fun of(config: KioskConfig): Lang =
        LanguageLookup.findLanguage(config.languages.default) ?: Lang.NL
}
