/*
 * Turns the wizard's edited draft into a SetupUpdate by comparing it with the saved draft for the
 * open step only. Each changed field goes to patch under a dotted key with a JSON value. The
 * pickup place and the enabled vehicle options are carried as separate fields of the update. The
 * helpers at the end trim lines and drop blank ones, wrap strings as JSON arrays, build
 * single-language text objects and turn a null string into JSON null.
 */
package be.zallelin.kiosk.kiosk

import androidx.room.c0_2
import be.zallelin.kiosk.data.SetupUpdate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Build the update the wizard saves: only what the open step
 * changed, with a dotted key per changed field
 * (kiosk.location_type, pickup.label, layout.home_style …).
 */
fun buildUpdate(step: WizardStep, draft: WizardDraft, saved: WizardDraft): SetupUpdate {
    val patch = c0_2(1)
    // Localized texts are written under the saved default language, or under "nl" when that is
    // blank. For example, a saved default of "fr" turns the title "Welcome" into {"fr":
    // "Welcome"}.
    val lang = saved.defaultLanguage.ifBlank { "nl" }
    // These stay null unless their step sets them, and in that case the update leaves those
    // settings out.
    var pickupPlaceId: String? = null
    var enabledVehicleOptionIds: List<String>? = null
    when (step) {
        // These steps have no settings to compare, so the update comes back with a null patch and
        // no ids.
        WizardStep.INTRO, WizardStep.PIN, WizardStep.DONE -> {}
        WizardStep.NAME -> {
            // The draft name is trimmed before the comparison, so "Hall " against a saved "Hall"
            // counts as unchanged.
            if (draft.name.trim() != saved.name) patch.c("kiosk.name", draft.name.trim().toJsonValue())
            if (draft.locationType != saved.locationType) patch.c("kiosk.location_type", draft.locationType.toJsonValue())
        }
        WizardStep.PICKUP -> {
            // The place id is sent every time the pickup step is saved, even when it did not
            // change.
            pickupPlaceId = draft.pickupPlaceId
            if (draft.pickupLabel.trim() != saved.pickupLabel) {
                patch.c("pickup.label", singleEntryJson(draft.pickupLabel, lang))
            }
        }
        WizardStep.LAYOUT -> {
            if (draft.homeStyle != saved.homeStyle) patch.c("layout.home_style", draft.homeStyle.toJsonValue())
            if (draft.welcomeTitle.trim() != saved.welcomeTitle) {
                patch.c("branding.welcome_title", singleEntryJson(draft.welcomeTitle, lang))
            }
            if (draft.welcomeSubtitle.trim() != saved.welcomeSubtitle) {
                patch.c("branding.welcome_subtitle", singleEntryJson(draft.welcomeSubtitle, lang))
            }
            if (draft.primaryColor != saved.primaryColor) patch.c("branding.primary_color", draft.primaryColor.toJsonValue())
            if (draft.accentColor != saved.accentColor) patch.c("branding.accent_color", draft.accentColor.toJsonValue())
            if (draft.showClock != saved.showClock) patch.c("layout.show_clock", JsonPrimitive(draft.showClock))
        }
        WizardStep.LANGUAGES -> {
            if (draft.languages != saved.languages) {
                patch.c("languages.enabled", draft.languages.toJsonArray())
            }
            if (draft.defaultLanguage != saved.defaultLanguage) {
                patch.c("languages.default", draft.defaultLanguage.toJsonValue())
            }
        }
        WizardStep.FEATURES -> {
            if (draft.bookNow != saved.bookNow) patch.c("features.book_now", JsonPrimitive(draft.bookNow))
            if (draft.prebook != saved.prebook) patch.c("features.prebook", JsonPrimitive(draft.prebook))
            if (draft.showPrice != saved.showPrice) patch.c("features.show_price", JsonPrimitive(draft.showPrice))
            if (draft.track != saved.track) patch.c("features.track", JsonPrimitive(draft.track))
            if (draft.cancel != saved.cancel) patch.c("features.cancel", JsonPrimitive(draft.cancel))
            if (draft.availabilityMode != saved.availabilityMode) {
                patch.c("availability.mode", draft.availabilityMode.toJsonValue())
                // show_availability follows the mode: any mode other than "disabled" turns it on.
                patch.c("layout.show_availability", JsonPrimitive(draft.availabilityMode != "disabled"))
            }
            // fixed_min is sent when fixed mode is chosen and either the value changed or the
            // saved mode was something else. Switching into fixed mode therefore always sends the
            // current value.
            if (draft.availabilityMode == "fixed" &&
                (draft.fixedMin != saved.fixedMin || saved.availabilityMode != "fixed")
            ) {
                patch.c("availability.fixed_min", JsonPrimitive(draft.fixedMin))
            }
            if (draft.showActiveRides != saved.showActiveRides) {
                patch.c("layout.show_active_rides", JsonPrimitive(draft.showActiveRides))
            }
            if (draft.vehicleOptionIds != saved.vehicleOptionIds) {
                // The ids are copied with toList() only when they differ from the saved ones.
                // Otherwise the value stays null.
                enabledVehicleOptionIds = draft.vehicleOptionIds.toList()
            }
        }
        WizardStep.FIELDS -> {
            // Only keys listed in FIELD_KEYS are checked. A key that is missing from the draft is
            // skipped, not cleared.
            for (key in WizardDraft.FIELD_KEYS) {
                val mode = draft.fields[key] ?: continue
                if (mode != saved.fields[key]) {
                    patch.c("passenger_fields.$key", JsonPrimitive(mode))
                }
            }
        }
        WizardStep.PAYMENT -> {
            if (draft.methods != saved.methods) patch.c("payment.methods", draft.methods.toJsonArray())
            if (draft.qrProvider != saved.qrProvider) patch.c("payment.qr_provider", draft.qrProvider.toJsonValue())
            if (draft.tapProvider != saved.tapProvider) patch.c("payment.tap_provider", draft.tapProvider.toJsonValue())
        }
        WizardStep.PRINTER -> {
            if (draft.printReceipt != saved.printReceipt) {
                patch.c("confirmation.print_receipt", JsonPrimitive(draft.printReceipt))
            }
            // Lines are cleaned before the comparison, so adding only blank lines counts as no
            // change.
            if (draft.headerLines.clean() != saved.headerLines) {
                patch.c("confirmation.receipt.header_lines", draft.headerLines.clean().toJsonArray())
            }
            if (draft.footerLines.clean() != saved.footerLines) {
                patch.c("confirmation.receipt.footer_lines", draft.footerLines.clean().toJsonArray())
            }
            if (draft.printerDriver != saved.printerDriver) patch.c("printer.driver", draft.printerDriver.toJsonValue())
            if (draft.printerAddress.trim() != saved.printerAddress) {
                // A blank address is sent as JSON null.
                patch.c("printer.address", draft.printerAddress.trim().ifEmpty { null }.toJsonValue())
            }
            if (draft.paperWidth != saved.paperWidth) patch.c("printer.paper_width_mm", JsonPrimitive(draft.paperWidth))
        }
    }
    // When patch.a is empty, the update's patch is null. A pickup save with no changed text still
    // carries the place id this way.
    return SetupUpdate(
        patch = if (patch.a.isNotEmpty()) c0_2.b(patch.a as Map<String, *>) else null,
        pickupPlaceId = pickupPlaceId,
        enabledVehicleOptionIds = enabledVehicleOptionIds,
    )
}

/**
 * Trims each line and drops the ones left empty, keeping their order. For example, ["  A ", " ",
 * "B"] gives ["A", "B"].
 */
fun List<String>.clean(): List<String> =
    map { it.trim() }.filter { it.isNotEmpty() }

fun List<String>.toJsonArray(): JsonArray =
    JsonArray(map { JsonPrimitive(it) })

/**
 * Builds a one-entry object keyed by the language, with the value trimmed, so ("Hi ", "en") gives
 * {"en": "Hi"}.
 */
fun singleEntryJson(value: String, key: String): JsonObject =
    JsonObject(mapOf(key to JsonPrimitive(value.trim())))

/**
 * Null becomes JsonNull and any other string becomes a JSON string. A cleared value is therefore
 * sent as null instead of being left out.
 */
fun String?.toJsonValue(): JsonPrimitive =
    if (this == null) JsonNull else JsonPrimitive(this)
