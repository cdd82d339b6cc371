package be.zallelin.kiosk.kiosk

import android.Manifest
import android.os.Build
import android.os.PersistableBundle
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.SetupOptions
import be.zallelin.kiosk.i18n.Lang
import app.messages.LanguageLookup
import localization.localize
import java.util.Base64

/** Crash-loop backoff: 2s, 5s, 15s, 60s, then 5 min. */
val CRASH_RETRY_DELAYS_MS = longArrayOf(2_000, 5_000, 15_000, 60_000, 300_000)

/** Compact crash signature (root exception class + first app frame), never the full message. */
fun describeThrowable(e: Throwable): String {
    // Walks the cause chain to the innermost throwable. The outer wrappers are usually generic.
    val root = generateSequence(e) { it.cause }.last()
    // Prefers the first frame in the app's own package and falls back to the top frame. "?" is
    // used when there is no trace at all.
    val frame = root.stackTrace.firstOrNull { it.className.startsWith("be.zallelin.kiosk") }
        ?: root.stackTrace.firstOrNull()
    val where = frame?.let { "${it.className.substringAfterLast('.')}.${it.methodName}:${it.lineNumber}" } ?: "?"
    // The signature is capped at 160 characters so it stays compact when stored.
    return "${root::class.java.simpleName} at $where".take(160)
}

/** Builds the wizard state from a provisioned [KioskConfig]. [options] supplies the layout templates,
 *  vehicle options and payment methods. */
internal fun buildKioskState(config: KioskConfig, options: SetupOptions): WizardDraft {
    // An unknown default language code falls back to NL for localizing labels.
    val lang = LanguageLookup.findLanguage(config.languages.default) ?: Lang.NL
    // Fallbacks: the template is the config's own or the default option (null if neither exists),
    // any homeStyle other than "single_button" becomes "tiles", and fixedMin defaults to 5.
    // Vehicle types come from the enabled options, not the config. Payment methods keep config
    // order but drop any not offered.
    return WizardDraft(
        name = config.kiosk.name,
        locationType = config.kiosk.locationType,
        pickupLabel = config.pickup.label.localize(lang),
        pickupAddress = config.pickup.addressText ?: "",
        templateId = config.layout.templateId
            ?: options.layoutTemplates.firstOrNull { it.isDefault }?.id,
        homeStyle = if (config.layout.homeStyle == "single_button") "single_button" else "tiles",
        welcomeTitle = config.branding.welcomeTitle.localize(lang),
        welcomeSubtitle = config.branding.welcomeSubtitle.localize(lang),
        primaryColor = config.branding.primaryColor,
        accentColor = config.branding.accentColor,
        showClock = config.layout.showClock,
        languages = config.languages.enabled,
        defaultLanguage = config.languages.default,
        bookNow = config.features.bookNow,
        prebook = config.features.prebook,
        showPrice = config.features.showPrice,
        track = config.features.track,
        cancel = config.features.cancel,
        // Availability the home screen doesn't show counts as "disabled", so choosing a mode turns it on.
        availabilityMode = if (config.layout.showAvailability) config.availability.mode else "disabled",
        fixedMin = config.availability.fixedMin ?: 5,
        showActiveRides = config.layout.showActiveRides,
        vehicleOptionIds = options.vehicleOptions.filter { it.enabled }.map { it.id }.toSet(),
        fields = mapOf(
            "name" to config.passengerFields.name,
            "phone" to config.passengerFields.phone,
            "email" to config.passengerFields.email,
            "room_number" to config.passengerFields.roomNumber,
            "reference" to config.passengerFields.reference,
            "note" to config.passengerFields.note,
            "passengers" to config.passengerFields.passengers,
            "luggage" to config.passengerFields.luggage,
        ),
        methods = config.payment.methods.filter { it in options.paymentMethods },
        qrProvider = config.payment.qrProvider,
        tapProvider = config.payment.tapProvider,
        printReceipt = config.confirmation.printReceipt,
        printerDriver = config.printer.driver,
        printerAddress = config.printer.address ?: "",
        paperWidth = config.printer.paperWidthMm,
        headerLines = config.confirmation.receipt.headerLines,
        footerLines = config.confirmation.receipt.footerLines,
    )
}

/** Restores base64 '=' padding to a multiple of four characters. */
internal fun padBase64(s: String): String = s + "=".repeat((4 - s.length % 4) % 4)

/** Parses a `pbkdf2_sha256$iterations$saltB64$hashB64` hash into raw bytes. Returns null for a blank or
 *  malformed record, another algorithm, iterations outside 1..5,000,000, undecodable base64, an empty
 *  salt or a hash shorter than 16 bytes. */
fun parsePbkdf2Hash(encoded: String?): Pbkdf2Hash? {
    // Trimming before the split tolerates surrounding whitespace or newlines in the stored record.
    if (encoded.isNullOrBlank()) return null
    val parts = encoded.trim().split('$')
    if (parts.size != 4 || parts[0] != "pbkdf2_sha256") return null
    // The bound rejects zero, negative and absurdly large work factors before any decoding.
    val iterations = parts[1].toIntOrNull()?.takeIf { it in 1..5_000_000 } ?: return null
    return try {
        // These are standard (not URL-safe) decoders. '-' or '_', or a length leaving a remainder
        // of 1 (padding would be "==="), throws and yields null.
        val salt = Base64.getDecoder().decode(padBase64(parts[2]))
        val hash = Base64.getDecoder().decode(padBase64(parts[3]))
        if (salt.isEmpty() || hash.size < 16) null else Pbkdf2Hash(salt, hash, iterations)
    } catch (_: IllegalArgumentException) {
        null
    }
}

/** Records a crash at [now] and returns the delay before the next relaunch. Keeps the crash timestamps
 *  of the last 10 minutes; the delay grows with how many fall in that window. [description] is stored
 *  as the last error. */
fun recordCrashAndGetBackoff(context: android.content.Context, now: Long, description: String): Long {
    val prefs = context.getSharedPreferences("kiosk_crash", android.content.Context.MODE_PRIVATE)
    // Entries that do not parse are skipped. Only timestamps 0 to 10 minutes before now are kept,
    // so future ones from a clock change are dropped.
    val recent = (prefs.getString("times", "") ?: "")
        .split(',').mapNotNull { it.trim().toLongOrNull() }
        .filter { now - it in 0..600_000 } + now
    // At most 10 timestamps are stored, so the list cannot grow without bound.
    prefs.edit()
        .putString("times", recent.takeLast(10).joinToString(","))
        .putString("last_error", description)
        .commit() // synchronous write
    // Example: one recent crash gives index 0 (2s), three give 15s, and five or more stay at 5
    // min.
    return CRASH_RETRY_DELAYS_MS[(recent.size - 1).coerceIn(0, CRASH_RETRY_DELAYS_MS.size - 1)]
}

/** Runtime permissions the kiosk requests: location, phone state, and Bluetooth connect/scan on
 *  Android 12+. */
fun requiredPermissions(): List<String> = buildList {
    add(Manifest.permission.ACCESS_FINE_LOCATION)
    add(Manifest.permission.ACCESS_COARSE_LOCATION)
    add(Manifest.permission.READ_PHONE_STATE)
    // Bluetooth connect/scan are runtime permissions only from API 31 (S).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        add(Manifest.permission.BLUETOOTH_CONNECT)
        add(Manifest.permission.BLUETOOTH_SCAN)
    }
}

/** Persists the provisioning extras (pairing code, server URL, production mode) to the
 *  "kiosk_provisioning" preferences. Both snake_case and camelCase keys are accepted. */
fun saveProvisioning(context: android.content.Context, bundle: PersistableBundle?) {
    // production_mode may arrive as a Boolean or as a String; a String counts as true unless it is
    // "false" (ignoring case), and a missing or other value counts as true.
    if (bundle == null) return
    val code = bundle.getString("pairing_code") ?: bundle.getString("pairingCode")
    val url = bundle.getString("server_url") ?: bundle.getString("serverUrl")
    // production_mode has no camelCase fallback, unlike the code and URL.
    val production = when (val raw = bundle.get("production_mode")) {
        is Boolean -> raw
        is String -> !raw.equals("false", ignoreCase = true)
        else -> true
    }
    // "present" is set even when code or URL is null. A null putString clears that key. apply()
    // writes asynchronously.
    context.getSharedPreferences("kiosk_provisioning", android.content.Context.MODE_PRIVATE)
        .edit().putString("pairing_code", code).putString("server_url", url)
        .putBoolean("production_mode", production)
        .putBoolean("present", true).apply()
}
