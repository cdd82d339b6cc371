package be.zallelin.kiosk.kiosk

/**
 * The whole wizard as one editable value.
 */
data class WizardDraft(
    // The kiosk's name and the place it sits.
    val name: String = "",
    val locationType: String = "other",
    val pickupLabel: String = "",
    val pickupAddress: String = "",
    /** Optional; [merge] never takes it over from a template. */
    val pickupPlaceId: String? = null,

    // Look and feel.
    val templateId: String? = null,
    val homeStyle: String = "tiles",
    val welcomeTitle: String = "",
    val welcomeSubtitle: String = "",
    val primaryColor: String? = null,
    val accentColor: String? = null,
    val showClock: Boolean = false,
    val languages: List<String> = listOf("nl"),
    val defaultLanguage: String = "nl",

    // Services & booking.
    val bookNow: Boolean = true,
    val prebook: Boolean = false,
    val showPrice: Boolean = true,
    val track: Boolean = false,
    val cancel: Boolean = false,
    val availabilityMode: String = "disabled",
    val fixedMin: Int = 5,
    val showActiveRides: Boolean = false,
    val vehicleOptionIds: Set<String> = emptySet(),

    // Booking form, keyed by [FIELD_KEYS]. The `name` key is a form field,
    // not the kiosk's name up top.
    val fields: Map<String, String> = emptyMap(),

    // Payment.
    val methods: List<String> = listOf("in_taxi"),
    val qrProvider: String? = null,
    val tapProvider: String? = null,

    // Receipt & printer.
    val printReceipt: Boolean = false,
    val printerDriver: String = "auto",
    val printerAddress: String = "",
    val paperWidth: Int = 58,
    val headerLines: List<String> = emptyList(),
    val footerLines: List<String> = emptyList(),

    // Business details and printer name: kept in the draft only, never sent.
    val iban: String? = null,
    val vatNumber: String? = null,
    val printerName: String? = null,
) {
    /**
     * Merge a fresh template pick ([other]) over our draft, with [old] being
     * the template that was in play before.
     *
     * Every value still equal to the one in [old] switches along to [other];
     * a value that differs from [old] is kept. Field entries that end up
     * null are dropped.
     */
    fun merge(old: WizardDraft, other: WizardDraft) = WizardDraft(
        name = pick(name, old.name, other.name),
        locationType = pick(locationType, old.locationType, other.locationType),
        pickupLabel = pick(pickupLabel, old.pickupLabel, other.pickupLabel),
        pickupAddress = pick(pickupAddress, old.pickupAddress, other.pickupAddress),
        // The place id is never taken from the template.
        pickupPlaceId = pickupPlaceId,
        templateId = pick(templateId, old.templateId, other.templateId),
        homeStyle = pick(homeStyle, old.homeStyle, other.homeStyle),
        welcomeTitle = pick(welcomeTitle, old.welcomeTitle, other.welcomeTitle),
        welcomeSubtitle = pick(welcomeSubtitle, old.welcomeSubtitle, other.welcomeSubtitle),
        primaryColor = pick(primaryColor, old.primaryColor, other.primaryColor),
        accentColor = pick(accentColor, old.accentColor, other.accentColor),
        showClock = pick(showClock, old.showClock, other.showClock),
        languages = pick(languages, old.languages, other.languages),
        defaultLanguage = pick(defaultLanguage, old.defaultLanguage, other.defaultLanguage),

        bookNow = pick(bookNow, old.bookNow, other.bookNow),
        prebook = pick(prebook, old.prebook, other.prebook),
        showPrice = pick(showPrice, old.showPrice, other.showPrice),
        track = pick(track, old.track, other.track),
        cancel = pick(cancel, old.cancel, other.cancel),
        availabilityMode = pick(availabilityMode, old.availabilityMode, other.availabilityMode),
        fixedMin = pick(fixedMin, old.fixedMin, other.fixedMin),
        showActiveRides = pick(showActiveRides, old.showActiveRides, other.showActiveRides),

        vehicleOptionIds = pick(vehicleOptionIds, old.vehicleOptionIds, other.vehicleOptionIds),

        fields = FIELD_KEYS.mapNotNull { key ->
            pick(fields[key], old.fields[key], other.fields[key])?.let { key to it }
        }.toMap(),

        methods = pick(methods, old.methods, other.methods),
        qrProvider = pick(qrProvider, old.qrProvider, other.qrProvider),
        tapProvider = pick(tapProvider, old.tapProvider, other.tapProvider),
        printReceipt = pick(printReceipt, old.printReceipt, other.printReceipt),
        printerDriver = pick(printerDriver, old.printerDriver, other.printerDriver),
        printerAddress = pick(printerAddress, old.printerAddress, other.printerAddress),
        paperWidth = pick(paperWidth, old.paperWidth, other.paperWidth),
        headerLines = pick(headerLines, old.headerLines, other.headerLines),
        footerLines = pick(footerLines, old.footerLines, other.footerLines),

        iban = pick(iban, old.iban, other.iban),
        vatNumber = pick(vatNumber, old.vatNumber, other.vatNumber),
        printerName = pick(printerName, old.printerName, other.printerName),
    )

    /**
     * merge rebuilds fields from FIELD_KEYS alone, so any key not listed there is dropped on every
     * merge, even one the user set. A new form field has to be added here first. LIST_KEYS must
     * stay a subset of FIELD_KEYS, so a renamed key has to change in both. pick compares with ==,
     * which means lists and sets match by content. A value the user changed and then set back to
     * the old template's counts as untouched, and it follows the new template. For example, with
     * old homeStyle "tiles" and the new template's "list", a current "tiles" becomes "list", while
     * a current "grid" stays "grid". For fields, a missing key reads as null. If neither the draft
     * nor the old template has a key, the new template's entry is taken. An entry the user removed
     * while the old template had it stays removed.
     */
    companion object {
        /** Every key of [fields] that [merge] carries over. */
        val FIELD_KEYS = listOf("name", "phone", "email", "room_number", "reference", "note", "passengers", "luggage")

        /** Follow the template unless the value moved off the old one. */
        private fun <T> pick(current: T, old: T, fromTemplate: T): T =
            if (current == old) fromTemplate else current

        /** The passenger and luggage keys of [FIELD_KEYS]. */
        val LIST_KEYS = setOf("passengers", "luggage")
    }
}
