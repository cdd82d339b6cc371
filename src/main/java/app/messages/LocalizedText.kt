/*
 * Turns set-up wizard and admin screen values into Dutch or English text, chosen once by the
 * isDutch flag given at construction. The inputs are string keys from configuration, enum values
 * such as features, wizard steps, printer states and admin notices, and wizard errors. Most
 * methods are independent when-expressions. String-keyed lookups usually echo an unknown key back,
 * while enum-keyed ones have no else branch, so a new constant will not compile until it gets a
 * text. errorMessage is the one method that builds on others: it checks a local problem first and
 * then the server error code, calling fieldLabel for validation fields and formatDuration for
 * rate-limit waits.
 */
package app.messages

import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.kiosk.AdminNotice
import be.zallelin.kiosk.kiosk.LocalProblem
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardError
import be.zallelin.kiosk.kiosk.WizardStep
import be.zallelin.kiosk.print.PrinterStatus

/**
 * Labels and messages of the set-up and admin screens, in Dutch or in English.
 * Unknown keys are returned as they are.
 */
class LocalizedText(val isDutch: Boolean) {

    /**
     * The class holds nothing but its language flag, so these two shared instances can serve any
     * caller that does not need a separate object.
     */
    companion object {
        val DUTCH = LocalizedText(isDutch = true)
        val ENGLISH = LocalizedText(isDutch = false)

        /**
         * A wait in words: below 90 seconds in seconds, from then on in whole
         * minutes, rounded up.
         */
        fun formatDuration(seconds: Int, dutch: Boolean): String {
            // Whole minutes, rounded up by adding 59 before the integer division. For example, 90
            // gives 149 / 60 = 2, 120 gives 179 / 60 = 2 and 121 gives 180 / 60 = 3. The value is
            // computed on every call but only read in the minutes branch.
            val minutes = (seconds + 59) / 60
            return when {
                // The cut-off is 90 rather than 60, so 89 reads "89 seconds" while 90, which is
                // one and a half minutes, already rounds up to "2 minutes".
                seconds < 90 -> if (dutch) "$seconds seconden" else "$seconds seconds"
                else -> if (dutch) "$minutes minuten" else "$minutes minutes"
            }
        }
    }

    /**
     * An unrecognised mode is returned exactly as given, so a new mode from configuration shows
     * its raw key rather than failing.
     */
    fun modeLabel(mode: String): String = when (mode) {
        "fixed" -> if (isDutch) "Vaste tijd" else "Fixed time"
        "disabled" -> if (isDutch) "Niet tonen" else "Do not show"
        "live" -> if (isDutch) "Live: dichtste vrije wagens" else "Live: nearest free vehicles"
        "zone_average" -> if (isDutch) "Gemiddelde van de zone" else "Average of the zone"
        else -> mode
    }

    /**
     * The USB and Bluetooth ESC/POS labels are the same in both languages. Any other driver key
     * falls through unchanged.
     */
    fun printerDriverLabel(driver: String): String = when (driver) {
        "auto" -> if (isDutch) "Automatisch zoeken" else "Detect automatically"
        "sunmi" -> if (isDutch) "Sunmi ingebouwd" else "Sunmi built-in"
        "senraise" -> if (isDutch) "Senraise ingebouwd" else "Senraise built-in"
        "escpos_usb" -> "USB (ESC/POS)" // same in both languages
        "escpos_bt" -> "Bluetooth (ESC/POS)"
        "escpos_tcp" -> if (isDutch) "Netwerk (ESC/POS)" else "Network (ESC/POS)"
        "none" -> if (isDutch) "Geen printer" else "No printer"
        else -> driver
    }

    /**
     * This when has no else branch, so every Feature constant must have a label here.
     */
    fun featureLabel(feature: WizardController.Feature): String = when (feature) {
        WizardController.Feature.BOOK_NOW -> if (isDutch) "Taxi nu" else "Taxi now"
        WizardController.Feature.PREBOOK -> if (isDutch) "Reserveren" else "Book ahead"
        WizardController.Feature.SHOW_PRICE -> if (isDutch) "Prijs tonen" else "Show the price"
        WizardController.Feature.TRACK -> if (isDutch) "Rit volgen (QR-code)" else "Track the ride (QR code)"
        WizardController.Feature.CANCEL ->
            if (isDutch) "Annuleren aan de kiosk" else "Cancel at the kiosk"

        WizardController.Feature.ACTIVE_RIDES ->
            if (isDutch) "Actieve ritten op het startscherm" else "Active rides on the home screen"
    }

    /**
     * errorMessage also calls this to name the fields in a server validation error. A field key
     * not listed here appears in that message under its raw name.
     */
    fun fieldLabel(key: String): String = when (key) {
        "reference" -> if (isDutch) "Referentie" else "Reference"
        "name" -> if (isDutch) "Naam" else "Name"
        "room_number" -> if (isDutch) "Kamernummer" else "Room number"
        "phone" -> if (isDutch) "Gsm-nummer" else "Mobile number"
        "email" -> if (isDutch) "E-mailadres" else "E-mail address"
        "note" -> if (isDutch) "Bericht voor de chauffeur" else "Note for the driver"
        "luggage" -> if (isDutch) "Aantal koffers" else "Number of suitcases"
        "passengers" -> if (isDutch) "Aantal passagiers" else "Number of passengers"
        else -> key
    }

    /**
     * Unlike the other string lookups, anything other than "required" or "optional" is labelled
     * hidden instead of being echoed back. That includes an empty or misspelled mode.
     */
    fun visibilityLabel(mode: String): String = when (mode) {
        "required" -> if (isDutch) "Verplicht" else "Required"
        "optional" -> if (isDutch) "Optioneel" else "Optional"
        else -> if (isDutch) "Verborgen" else "Hidden"
    }

    /**
     * Maps payment method keys to labels. An unknown method is returned unchanged.
     */
    fun paymentMethodLabel(method: String): String = when (method) {
        "in_taxi" -> if (isDutch) "In de taxi" else "In the taxi"
        "card_qr" -> if (isDutch) "QR-code" else "QR code"
        "card_tap" -> if (isDutch) "Kaart, hier" else "Card, here"
        "account" -> if (isDutch) "Op rekening" else "On account"
        else -> method
    }

    fun cancelLabel(): String = if (isDutch) "Annuleren" else "Cancel"

    fun deleteLabel(): String = if (isDutch) "Wissen" else "Delete"

    /**
     * "Hotel" is the same in both languages. An unlisted type is returned as given.
     */
    fun placeTypeLabel(type: String): String = when (type) {
        "hotel" -> "Hotel" // same in both languages
        "care" -> if (isDutch) "Zorg" else "Care"
        "business" -> if (isDutch) "Bedrijf" else "Business"
        "public" -> if (isDutch) "Openbare plaats" else "Public place"
        "other" -> if (isDutch) "Andere" else "Other"
        else -> type
    }

    /**
     * These texts start in lower case, unlike the other labels. Every PrinterStatus constant must
     * be covered, because there is no else branch.
     */
    fun printerStatusLabel(status: PrinterStatus): String = when (status) {
        PrinterStatus.OK -> if (isDutch) "in orde" else "ready"
        PrinterStatus.NO_PAPER -> if (isDutch) "papier op" else "out of paper"
        PrinterStatus.OFFLINE -> if (isDutch) "niet bereikbaar" else "not reachable"
        PrinterStatus.UNKNOWN -> if (isDutch) "status onbekend" else "status unknown"
        PrinterStatus.NONE -> if (isDutch) "niet gevonden" else "not found"
    }

    /**
     * Null and any type other than ethernet, wifi or cellular all read as not connected.
     */
    fun connectionLabel(type: String?): String = when (type) {
        "ethernet" -> "Ethernet"
        "wifi" -> if (isDutch) "Wifi" else "Wi-Fi"
        "cellular" -> if (isDutch) "Mobiel netwerk" else "Mobile data"
        else -> if (isDutch) "Geen verbinding" else "Not connected"
    }

    /**
     * Availability is checked first, so when NFC is not present the enabled flag is ignored.
     */
    fun nfcStatusLabel(available: Boolean, enabled: Boolean): String = when {
        !available -> if (isDutch) "Niet aanwezig" else "Not present"
        enabled -> if (isDutch) "Aan" else "On"
        else -> if (isDutch) "Uit — zet NFC aan in de Android-instellingen" else "Off — turn NFC on in Android settings"
    }

    /**
     * Every AdminNotice constant needs a text here, because there is no else branch.
     */
    fun adminNoticeText(notice: AdminNotice): String = when (notice) {
        AdminNotice.CONFIG_RELOADED ->
            if (isDutch) "Configuratie herladen." else "Config reloaded."

        AdminNotice.CONFIG_FAILED ->
            if (isDutch) "Herladen is mislukt: server niet bereikbaar." else "Reload failed: server not reachable."

        AdminNotice.TEST_PRINT_OK ->
            if (isDutch) "Testafdruk verstuurd." else "Test print sent."

        AdminNotice.TEST_PRINT_FAILED ->
            if (isDutch) "Afdrukken is mislukt. Controleer de printer." else "Printing failed. Check the printer."

        AdminNotice.USB_REQUESTED ->
            if (isDutch) "Android vraagt nu toegang tot de USB-printer (alleen zichtbaar als de kiosk ontgrendeld is)."
            else "Android now asks for access to the USB printer (only visible while the kiosk is unlocked)."

        AdminNotice.NO_USB_PRINTER ->
            if (isDutch) "Geen USB-printer gevonden." else "No USB printer found."

        AdminNotice.WIPE_USE_SETTINGS ->
            if (isDutch) "De kiosk is 15 minuten ontgrendeld. Kies in Android: Systeem > Resetopties > Alle gegevens wissen."
            else "The kiosk is unlocked for 15 minutes. In Android choose: System > Reset options > Erase all data."

        AdminNotice.WIPE_FAILED ->
            if (isDutch) "Android weigerde de reset. Gebruik Instellingen > Systeem > Resetten, of de herstelmodus (knoppen bij opstarten)."
            else "Android refused the reset. Use Settings > System > Reset, or recovery mode (buttons at start-up)."

        AdminNotice.RELEASED ->
            if (isDutch) "Het toestel is vrijgegeven. De app is geen device owner meer." else "Device released. The app is no longer device owner."

        AdminNotice.RELEASE_FAILED ->
            if (isDutch) "Vrijgeven is mislukt." else "Release failed."
    }

    /**
     * INTRO maps to an empty string, so that step gets a blank title rather than a heading.
     */
    fun stepTitle(step: WizardStep): String = when (step) {
        WizardStep.INTRO -> ""
        WizardStep.NAME -> if (isDutch) "Naam" else "Name"
        WizardStep.PICKUP -> if (isDutch) "Ophaaladres" else "Pickup address"
        WizardStep.LAYOUT -> "Layout"
        WizardStep.LANGUAGES -> if (isDutch) "Talen" else "Languages"
        WizardStep.FEATURES -> if (isDutch) "Functies" else "Features"
        WizardStep.FIELDS -> if (isDutch) "Klantgegevens" else "Customer details"
        WizardStep.PAYMENT -> if (isDutch) "Betalen" else "Payment"
        WizardStep.PRINTER -> if (isDutch) "Ticket & printer" else "Receipt & printer"
        WizardStep.PIN -> if (isDutch) "Pincode" else "PIN"
        WizardStep.DONE -> if (isDutch) "Klaar" else "Done"
    }

    /**
     * Builds the text for a wizard error. A local problem found on the device takes precedence;
     * otherwise the text follows the server error code.
     */
    fun errorMessage(error: WizardError): String {
        val local = error.local
        // When a local problem is present, the error code, the retry wait and the field reasons
        // are never looked at.
        if (local != null) return when (local) {
            LocalProblem.NAME_REQUIRED ->
                if (isDutch) "Geef de terminal een naam." else "Give the terminal a name."
            LocalProblem.LANGUAGE_REQUIRED ->
                if (isDutch) "Kies minstens één taal." else "Choose at least one language."
            LocalProblem.METHOD_REQUIRED ->
                if (isDutch) "Kies minstens één betaalwijze." else "Choose at least one payment method."
            LocalProblem.NOTHING_BOOKABLE ->
                if (isDutch) "Zet \"Taxi nu\" of \"Reserveren\" aan: anders kan niemand bestellen."
                else "Turn on \"Taxi now\" or \"Book ahead\": otherwise nobody can order."
            LocalProblem.PIN_REQUIRED ->
                if (isDutch) "Stel een beheerpincode in om af te ronden." else "Set an admin PIN to finish."
            LocalProblem.PIN_TOO_SHORT ->
                if (isDutch) "De pincode heeft minstens 4 cijfers." else "The PIN has at least 4 digits."
            LocalProblem.PIN_MISMATCH ->
                if (isDutch) "De twee pincodes zijn niet gelijk. Tik ze opnieuw."
                else "The two PINs differ. Enter them again."
            LocalProblem.NOT_SUPPORTED ->
                if (isDutch) "Deze server ondersteunt instellen op de terminal nog niet. Stel de kiosk in op het beheerportaal."
                else "This server does not support set-up on the terminal yet. Configure the kiosk in the admin portal."
        }
        // Codes not listed below, including any new ErrorCode constant, get the generic "saving
        // failed" text from the else branch.
        return when (error.code) {
            ErrorCode.ADMIN_PIN_INVALID ->
                if (isDutch) "Verkeerde pincode." else "Wrong PIN."
            // With a positive wait from the server the message names it; otherwise a fixed text.
            ErrorCode.RATE_LIMITED -> error.retryAfterSeconds
                ?.takeIf { it > 0 }
                ?.let { seconds ->
                    if (isDutch) "Te veel foute pincodes. Wacht ${formatDuration(seconds, dutch = true)}."
                    else "Too many wrong PINs. Wait ${formatDuration(seconds, dutch = false)}."
                }
                ?: if (isDutch) "Te veel pogingen. Wacht tien minuten." else "Too many attempts. Wait ten minutes."
            ErrorCode.NETWORK ->
                if (isDutch) "Geen verbinding met de server. Dit is nog niet opgeslagen; probeer opnieuw."
                else "No connection to the server. This has not been saved yet; try again."
            ErrorCode.ADDRESS_NOT_FOUND ->
                if (isDutch) "De server kent dit adres niet meer. Zoek het opnieuw." else "The server no longer knows this address. Search for it again."
            // Each entry becomes "label: reason", with entries joined by "; " in the map's own
            // iteration order. For example, in English {phone=invalid, name=too long} gives "The
            // server refuses: Mobile number: invalid; Name: too long."
            ErrorCode.VALIDATION_ERROR -> {
                val reasons = error.fields.entries.joinToString("; ") { "${fieldLabel(it.key)}: ${it.value}" }
                // A validation error that carries no field reasons gets a general refusal text,
                // which avoids a dangling colon.
                if (reasons.isEmpty()) {
                    if (isDutch) "De server weigert deze instellingen." else "The server refuses these settings."
                } else {
                    if (isDutch) "De server weigert: $reasons." else "The server refuses: $reasons."
                }
            }
            // Kiosk disabled is the last code with its own text. Anything after it falls to the
            // generic failure message.
            ErrorCode.KIOSK_DISABLED ->
                if (isDutch) "Deze kiosk is uitgeschakeld door een beheerder." else "This kiosk was disabled by an administrator."
            else ->
                if (isDutch) "Opslaan is mislukt. Probeer opnieuw." else "Saving failed. Try again."
        }
    }

}
