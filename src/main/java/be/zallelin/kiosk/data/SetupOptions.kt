package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The option lists offered for kiosk setup. Each field falls back to the default
 * below when it is missing from the payload.
 */
@Serializable
data class SetupOptions(
    @SerialName("location_types") val locationTypes: List<String> = listOf("hotel", "public", "business", "care", "other"),
    @SerialName("layout_templates") val layoutTemplates: List<LayoutTemplate> = emptyList(),
    val languages: List<String> = listOf("nl", "fr", "en", "de"),
    @SerialName("payment_methods") val paymentMethods: List<String> = listOf("in_taxi"),
    @SerialName("qr_providers") val qrProviders: List<String> = emptyList(),
    @SerialName("tap_providers") val tapProviders: List<String> = emptyList(),
    @SerialName("account_available") val accountAvailable: Boolean = false,
    @SerialName("vehicle_options") val vehicleOptions: List<SetupVehicleOption> = emptyList(),
    @SerialName("availability_modes") val availabilityModes: List<String> = listOf("disabled"),
)
