/*
 * Builds a function that takes one settings object and returns a copy with a single field set from
 * [value]. [mode] decides which field changes, and the argument is cast to the type that mode
 * expects. A mode that does not match the argument's type throws ClassCastException. Any mode
 * other than 0 to 12 sets the printer name.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.LocalPrefs
import be.zallelin.kiosk.data.PrinterOverride

/**
 * Writes [value] into one field of a printer override, the local prefs or the
 * wizard draft; [mode] selects which one.
 */
class ConfigUpdater(val value: String?, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        // An empty value clears the address to null. The !! throws if value is null.
        0 -> (p1 as PrinterOverride).copy(address = value!!.ifEmpty { null })
        // A null driver also clears the address. Any other driver keeps the existing address.
        1 -> (p1 as PrinterOverride).let { override ->
            override.copy(driver = value, address = if (value == null) null else override.address)
        }
        2 -> (p1 as LocalPrefs).copy(adminLang = value!!)
        3 -> (p1 as WizardDraft).copy(name = value!!)
        // The default changes only to a language the draft already has. With languages [nl, fr],
        // the value "de" returns the draft unchanged.
        4 -> (p1 as WizardDraft).let { draft ->
            if (value in draft.languages) draft.copy(defaultLanguage = value!!) else draft
        }
        5 -> (p1 as WizardDraft).copy(printerDriver = value!!)
        // Toggles the id in the selection.
        6 -> (p1 as WizardDraft).let { draft ->
            val ids = draft.vehicleOptionIds
            // With ids {a, b}, the value "b" gives {a} and the value "c" gives {a, b, c}.
            draft.copy(vehicleOptionIds = if (value in ids) ids - value!! else ids + value!!)
        }
        7 -> (p1 as WizardDraft).copy(iban = value)
        8 -> (p1 as WizardDraft).copy(vatNumber = value)
        9 -> (p1 as WizardDraft).copy(homeStyle = value!!)
        10 -> (p1 as WizardDraft).copy(welcomeTitle = value!!)
        11 -> (p1 as WizardDraft).copy(welcomeSubtitle = value!!)
        // All whitespace is removed, so "AA BB" is stored as "AABB".
        12 -> (p1 as WizardDraft).copy(printerAddress = value!!.filterNot { it.isWhitespace() })
        else -> (p1 as WizardDraft).copy(printerName = value)
    }
}
