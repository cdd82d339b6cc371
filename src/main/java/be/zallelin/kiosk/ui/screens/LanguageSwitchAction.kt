/*
 * Toggles the interface language between Dutch and English by passing the other language code to
 * onSelect. Both kind values behave the same way.
 */
package be.zallelin.kiosk.ui.screens

import app.messages.LocalizedText

class LanguageSwitchAction(
    val onSelect: (String) -> Unit,
    val settings: LocalizedText,
    val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            // The current code is derived from isDutch and then flipped: Dutch yields "en" and
            // anything else yields "nl".
            0 ->
                onSelect(
                    when (if (settings.isDutch) {
                        "nl"
                    } else {
                        "en"
                    }) {
                        "nl" -> "en"
                        else -> "nl"
                    },
                )
            else ->
                onSelect(
                    when (if (settings.isDutch) {
                        "nl"
                    } else {
                        "en"
                    }) {
                        "nl" -> "en"
                        else -> "nl"
                    },
                )
        }
    }
}
