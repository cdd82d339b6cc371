/*
 * Maps each interface language to a key layout: English to QWERTY, French and Dutch to AZERTY,
 * German to QWERTZ.
 */
package app.ui.wrappers

import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.ui.components.KeyboardLayout

object KeyboardLayouts {

    fun layoutFor(lang: Lang): KeyboardLayout = when (lang) {
        Lang.EN -> KeyboardLayout.QWERTY
        Lang.FR -> KeyboardLayout.AZERTY
        Lang.NL -> KeyboardLayout.AZERTY
        Lang.DE -> KeyboardLayout.QWERTZ
    }
}
