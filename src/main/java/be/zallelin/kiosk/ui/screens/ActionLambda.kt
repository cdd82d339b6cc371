/*
 * Wraps eight small callbacks in one function object: kind picks the branch, first and second are
 * values captured at creation, and p1 is the argument passed in by the caller. Kinds 0, 1, 3 and 4
 * append the typed key or character to a captured text and hand the result to a controller. Kind 2
 * records a passenger field's vertical extent, kinds 5 and 6 change a language setting, and any
 * other kind builds a language label. Only that last branch returns a value; the rest return Unit.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.SearchState
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.AdminState
import be.zallelin.kiosk.kiosk.SetupController
import be.zallelin.kiosk.kiosk.SetupState
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardDraft
import app.messages.LocalizedText
import java.util.Locale
import androidx.compose.ui.layout.C
import androidx.compose.ui.layout.j
import androidx.compose.ui.layout.r

/**
 * first and second must have the types the chosen branch casts them to. A mismatch, or a null
 * second, throws when invoke runs, not at construction.
 */
class ActionLambda(
    val kind: Int,
    val first: Any,
    val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val adminViewModel = first as AdminController
                val state = second as AdminState
                val key = p1 as String
                // The draft comes from the captured state, so each key extends the text that state
                // held. For example, "12" plus "3" gives "123".
                adminViewModel.setInput(state.addressDraft + key)
                return Unit
            }
            1 -> {
                val setupViewModel = first as SetupController
                val setupState = second as SetupState
                val key = p1 as String
                setupViewModel.setMessage(setupState.serverUrl + key)
                return Unit
            }
            2 -> run {
                val bounds = first as MutableMap<PassengerField, IntRange>
                val field = second as PassengerField
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                // The low halves of the packed offset and size hold the vertical position and the height.
                val top = Float.fromBits(((coordinates.C()?.j(coordinates, 0L) ?: 0L) and 0xffffffffL).toInt()).toInt()
                // A later layout of the same field replaces its range. Top 100 with height 40
                // stores 100..140, with both ends included.
                bounds.put(
                    field,
                    IntRange(top, (coordinates.r() and 0xffffffffL).toInt() + top),
                )
                return Unit
            }
            3 -> {
                val flowViewModel4 = first as FlowController
                val value = second as String
                val ch = p1 as Char
                // value is fixed when this callback is built, so "0471" plus '2' sends "04712".
                flowViewModel4.updateFieldValue(
                    PassengerField.PHONE,
                    value + ch,
                )
                return Unit
            }
            4 -> {
                val flowViewModel3 = first as FlowController
                val state2 = second as SearchState
                val key = p1 as String
                flowViewModel3.setSearchQuery(state2.query + key)
                return Unit
            }
            5 -> {
                val flowViewModel2 = first as FlowController
                val expanded = second as androidx.compose.runtime.MutableState<Boolean>
                val lang = p1 as Lang
                flowViewModel2.setLanguage(lang)
                // The captured expanded flag is reset only after the language has been set.
                expanded.value = false
                return Unit
            }
            6 -> {
                val wizardViewModel = first as WizardController
                val wizardDraft2 = second as WizardDraft
                val index = p1 as Int
                // An index outside languages throws before the draft is touched.
                val code = wizardDraft2.languages[index]
                wizardViewModel.updateDraft { it.copy(defaultLanguage = code) }
                return Unit
            }
            else -> {
                val wizardDraft = first as WizardDraft
                val languageSettings = second as LocalizedText
                val entry = p1 as String
                // For entry "nl" as the default among two or more languages, with isDutch true,
                // this gives "NL (standaard)". With a single language it is just "NL".
                return entry.uppercase(Locale.ROOT) +
                    if (entry == wizardDraft.defaultLanguage && wizardDraft.languages.size > 1) {
                        " (${(if (languageSettings.isDutch) "Standaard" else "Default").lowercase(Locale.ROOT)})"
                    } else {
                        ""
                    }
            }
        }
    }
}
