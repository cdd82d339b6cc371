package localization

import be.zallelin.kiosk.i18n.Lang

/**
 * The text of a config field given per language code ({"nl": ..., "en": ...}) for [lang]. A
 * missing or blank entry falls back to the first non-blank text; null when there is none.
 */
fun Map<String, String>?.localized(lang: Lang): String? =
    this?.get(lang.code)?.takeIf { it.isNotBlank() }
        ?: this?.values?.firstOrNull { it.isNotBlank() }

/** [localized], with "" when the field has no text. */
fun Map<String, String>?.localize(lang: Lang): String = localized(lang) ?: ""
