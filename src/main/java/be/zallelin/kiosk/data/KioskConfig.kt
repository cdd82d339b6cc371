/*
 * Holds the kiosk's whole configuration as one serializable tree, with identity, branding,
 * languages, pickup, booking, payment, printing, idle, admin, availability and display settings
 * grouped into nested sections.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any top-level key left out of the input decodes to these
 * values. For example, a missing max_passengers becomes 4. privacyNotice alone is nullable and
 * defaults to null, so an absent notice stays distinct from an empty map.
 */
@Serializable
data class KioskConfig(
    val version: Int = 0,
    val kiosk: KioskIdentity = KioskIdentity(),
    val branding: Branding = Branding(),
    val languages: Languages = Languages(),
    val pickup: Pickup = Pickup(),
    val features: Features = Features(),
    val destinations: Destinations = Destinations(),
    @SerialName("passenger_fields") val passengerFields: PassengerFields = PassengerFields(),
    @SerialName("field_labels") val fieldLabels: Map<String, String> = emptyMap(),
    @SerialName("max_passengers") val maxPassengers: Int = 4,
    @SerialName("vehicle_options") val vehicleOptions: List<VehicleOption> = emptyList(),
    val payment: PaymentConfig = PaymentConfig(),
    val confirmation: Confirmation = Confirmation(),
    val printer: PrinterConfig = PrinterConfig(),
    val idle: Idle = Idle(),
    @SerialName("privacy_notice") val privacyNotice: Map<String, String>? = null,
    val support: Support = Support(),
    val admin: AdminConfig = AdminConfig(),
    val setup: SetupInfo = SetupInfo(),
    val layout: Layout = Layout(),
    val availability: AvailabilityConfig = AvailabilityConfig(),
    val display: Display = Display(),
)
