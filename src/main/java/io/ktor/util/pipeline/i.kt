package io.ktor.util.pipeline

import app.messages.LanguageLookup
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.i18n.Lang

/** Kiosk helpers reached under this name. */
object i {
    /** The kiosk's default language: the config's default, or Dutch when it names none we speak. */
    @JvmStatic
    fun u(config: KioskConfig): Lang =
        LanguageLookup.findLanguage(config.languages.default) ?: Lang.NL
}
