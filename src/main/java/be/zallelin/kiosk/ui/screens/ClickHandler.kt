/*
 * Turns a click into one action on a kiosk controller, chosen by caseIndex. Each branch casts
 * receiver to the controller or callback it needs and value to the clicked item. It then calls
 * that controller or updates its state flow directly. A wrong pair makes the cast throw a
 * ClassCastException before any state changes. invoke returns whatever the branch's last call
 * returns, and any index outside 0 to 16 falls to the last branch, which sets the wizard's editing
 * text.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.data.AddressResult
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.Favorite
import be.zallelin.kiosk.data.LayoutTemplate
import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.data.PhoneCountry
import be.zallelin.kiosk.data.PhoneNumbers
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.data.SetupVehicleOption
import be.zallelin.kiosk.data.VehicleOption
import be.zallelin.kiosk.flow.PickedFavorite
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.Place
import be.zallelin.kiosk.flow.SearchState
import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.AdminState
import be.zallelin.kiosk.kiosk.SetupController
import be.zallelin.kiosk.kiosk.SetupState
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardController.Feature
import be.zallelin.kiosk.kiosk.WizardSearch
import be.zallelin.kiosk.kiosk.WizardStateMapper
import be.zallelin.kiosk.kiosk.WizardText
import be.zallelin.kiosk.kiosk.WizardTextEntry
import be.zallelin.kiosk.print.DiscoveredPrinter
import localization.localize
import localization.localized
import kotlinx.coroutines.flow.update

class ClickHandler(
    val caseIndex: Int, val receiver: Any?, val value: Any?
) : () -> Any {
    override fun invoke(): Any =
        when (caseIndex) {
            0 -> run {
                val adminController = receiver as AdminController
                val state = value as AdminState
                // Acts as backspace on the address draft. The last character is dropped, and an
                // empty draft stays empty.
                adminController.setInput(state.addressDraft.dropLast(1))
            }
            1 -> run {
                val adminController = receiver as AdminController
                val nodeUrl = value as String
                // Stores the address without surrounding whitespace. The other printer fields stay
                // as they are.
                adminController.savePrinter {
                    (it as PrinterOverride).copy(
                        address = nodeUrl.trim()
                    )
                }
            }
            2 -> run {
                val adminController = receiver as AdminController
                val printer = value as DiscoveredPrinter
                // The found printer's driver and address replace the stored ones.
                adminController.savePrinter {
                    (it as PrinterOverride).copy(
                        driver = printer.driver,
                        address = printer.address
                    )
                }
            }
            3 -> run {
                val setupController = receiver as SetupController
                val state = value as SetupState
                // Backspace on the server URL; the shortened text goes through setMessage.
                setupController.setMessage(state.serverUrl.dropLast(1))
            }
            4 -> run {
                val character = value as Char?
                val setupController = receiver as SetupController
                // A null key acts as backspace.
                if (character == null) {
                    setupController.state.update {
                        // While busy the state is returned unchanged, so a backspace pressed
                        // during a request is lost.
                        if (it.busy) return@update it
                        it.copy(
                            code = it.code.dropLast(1),
                            error = null
                        )
                    }
                } else {
                    val upper = character.uppercaseChar()
                    // Lowercase input is uppercased first, and only characters in this set count.
                    // I, O, 0 and 1 are not in it, so typing them does nothing. For example, code
                    // "K7" plus 'x' becomes "K7X".
                    if (upper in "ABCDEFGHJKLMNPQRSTUVWXYZ23456789") {
                        setupController.state.update {
                            // The code is capped at eight characters, so a ninth key leaves the
                            // state as is. Each accepted key clears the error.
                            if (!it.busy && it.code.length < 8) it.copy(
                                code = (it.code + upper), error = null
                            ) else it
                        }
                    }
                }
                // The branch yields Unit whichever path ran.
                Unit
            }
            5 -> run {
                val flow = receiver as FlowController
                val field = value as PassengerField
                flow.setFocusedField(field)
            }
            6 -> run {
                val flow = receiver as FlowController
                val isoCode = (value as PhoneCountry).iso
                flow.touch()
                // The stored country is the iso that PhoneNumbers.findCountry returns for the
                // clicked code. The phone entry is removed from fieldErrors in the same update.
                flow.mutableState.update {
                    it.copy(
                        phoneCountry = PhoneNumbers.findCountry(isoCode)
                            .iso, fieldErrors = it.fieldErrors - PassengerField.PHONE
                    )
                }
            }
            7 -> run {
                val flow = receiver as FlowController
                val place = value as AddressResult
                // Only placeId, text and secondary are copied from the search result into the
                // Place.
                flow.setDestination(
                    Place(
                        placeId = place.placeId,
                        text = place.text,
                        secondary = place.secondary
                    )
                )
            }
            8 -> run {
                val flow = receiver as FlowController
                val result = value as SearchState
                // Backspace on the destination search query.
                flow.setSearchQuery(result.query.dropLast(1))
            }
            9 -> run {
                val flow = receiver as FlowController
                val favorite = value as Favorite
                // Label and subtitle are localized with the language in state at click time. A
                // favorite is booked by its id, so it carries no place id.
                val lang = flow.state.lang
                flow.setDestination(
                    PickedFavorite(
                        favorite.id,
                        favorite.label.localize(lang),
                        favorite.subtitle.localized(lang),
                        null
                    )
                )
            }
            10 -> run {
                val flow = receiver as FlowController
                flow.toggleVehicle(value as VehicleOption)
            }
            11 -> run {
                // Here receiver is the callback itself, and it is called with the clicked booking.
                val onBack = receiver as (Booking) -> Unit
                val booking = value as Booking
                onBack(booking)
            }
            12 -> run {
                val wizardController = receiver as WizardController
                val printer = value as DiscoveredPrinter
                // A printer found without an address stores an empty string in the draft.
                wizardController.updateDraft {
                    it.copy(
                        printerDriver = printer.driver,
                        printerAddress = printer.address.orEmpty()
                    )
                }
            }
            13 -> run {
                val wizardController = receiver as WizardController
                val feature = value as Feature
                // Flips the feature's flag in the draft.
                wizardController.updateDraft(WizardStateMapper(feature, 2))
            }
            14 -> run {
                val wizardController = receiver as WizardController
                val id = (value as SetupVehicleOption).id
                // Toggles the option among the ones the kiosk offers.
                wizardController.updateDraft {
                    it.copy(
                        vehicleOptionIds = if (id in it.vehicleOptionIds) it.vehicleOptionIds - id else it.vehicleOptionIds + id
                    )
                }
            }
            15 -> run {
                val wizardController = receiver as WizardController
                val result = value as AddressResult
                val text = result.text
                // Any running pickup search job is cancelled before the pick is written.
                // pickupSearch is then reset to a fresh WizardSearch in the same update.
                wizardController.pickupSearchJob?.cancel()
                wizardController.mutableState.update {
                    it.copy(
                        draft = it.draft.copy(
                            pickupLabel = it.draft.pickupLabel.ifBlank { text },
                            pickupAddress = listOfNotNull(
                                text, result.secondary
                            ).joinToString(", "),
                            pickupPlaceId = result.placeId
                        ), pickupSearch = WizardSearch()
                    )
                }
            }
            16 -> run {
                val wizardController = receiver as WizardController
                val templateId = (value as LayoutTemplate).id
                // Picks the template only when idle, when it differs from the current one, and when
                // it is among the offered templates. Otherwise the click does nothing. The draft
                // carries it to the server when the wizard saves.
                val state = wizardController.state.value
                if (!state.saving && !state.loading && templateId != state.draft.templateId && state.options.layoutTemplates.any { it.id == templateId }) {
                    wizardController.updateDraft { it.copy(templateId = templateId) }
                    // After the template changes, the pickup label is put back into editing.
                    wizardController.setEditingText(WizardTextEntry(WizardText.Kind.PICKUP_LABEL))
                }
                Unit
            }
            else -> run {
                (receiver as WizardController).setEditingText(value as WizardTextEntry)
            }
        }
}
