package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lokale preferences voor één kiosk.
 */
@Serializable
data class LocalPrefs(
    @SerialName("server_url") val serverUrl: String = "https://kiosk.example",
    val demo: Boolean = false,
    @SerialName("kiosk_id") val kioskId: String? = null,
    @SerialName("config_etag") val configEtag: String? = null,
    val printer: PrinterOverride = PrinterOverride(),
    @SerialName("production_mode") val productionMode: Boolean = false,
    @SerialName("pin_failures") val pinFailures: Int = 0,
    @SerialName("pin_locked_until") val pinLockedUntil: Long = 0,
    /**
     * Tijdstip tot wanneer de admin-instellingen ontgrendeld zijn na een succesvolle
     * PIN-invoer. 0 = nooit ontgrendeld / verlopen.
     */
    @SerialName("unlocked_until") val unlockedUntil: Long = 0,
    /**
     * Gekozen taal voor het admin-instellingenscherm.
     */
    @SerialName("admin_lang") val adminLang: String = "nl",
    /**
     * Command ids die deze kiosk al ge-ackt heeft.
     */
    @SerialName("acked_command_ids") val ackedCommandIds: List<String> = emptyList(),
    /**
     * Pairing-code die gegenereerd werd zolang deze kiosk nog niet gekoppeld is.
     */
    @SerialName("pending_pairing_code") val pendingPairingCode: String? = null,
    /**
     * De gebruiker koos ervoor de koppeling uit te stellen.
     */
    @SerialName("setup_deferred") val setupDeferred: Boolean = false,
    /**
     * Huidige stap van de installatie-wizard.
     */
    @SerialName("wizard_step") val wizardStep: Int = 0,
)
