package app.messages

import be.zallelin.kiosk.i18n.Lang

/**
 * Turns language codes into languages. Unknown codes are dropped, duplicates
 * removed, and an empty result falls back to Dutch.
 */
object LanguageLookup {

    /**
     * distinct keeps the first occurrence, so ["en", "xx", "EN"] gives [EN].
     */
    fun parseLanguages(codes: List<String>): List<Lang> =
        codes.mapNotNull { findLanguage(it) }.distinct().ifEmpty { listOf(Lang.NL) }

    /**
     * Matching is trimmed and case-insensitive. A null code matches nothing.
     */
    fun findLanguage(code: String?): Lang? =
        Lang.entries.firstOrNull { it.code.equals(code?.trim(), ignoreCase = true) }

}
