/*
 * Holds a taxi booking as read from or written to JSON with kotlinx.serialization, mapping
 * snake_case keys onto Kotlin properties and filling in defaults for any keys that are missing.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required. A payload holding just "id" decodes as a booked, non-prebook ride with an
 * empty code, paid in the taxi in EUR, with every nullable field left null.
 */
@Serializable
data class Booking(
    @SerialName("id") val id: String,
    @SerialName("code") val code: String = "",
    val status: String = "booked",
    @SerialName("is_prebook") val isPrebook: Boolean = false,
    @SerialName("pickup_text") val pickupText: String = "",
    @SerialName("destination_text") val destinationText: String? = null,
    @SerialName("pickup_due") val pickupDue: String? = null,
    @SerialName("price_cents") val priceCents: Int? = null,
    val currency: String = "EUR",
    @SerialName("price_is_estimate") val priceIsEstimate: Boolean = false,
    @SerialName("payment_method") val paymentMethod: String = "in_taxi",
    @SerialName("payment_status") val paymentStatus: String = "not_required",
    val vehicle: Vehicle? = null,
    @SerialName("driver_name") val driverName: String? = null,
    @SerialName("eta_min") val etaMin: Int? = null,
    @SerialName("tracking_url") val trackingUrl: String? = null,
    @SerialName("can_cancel") val canCancel: Boolean = false,
    @SerialName("passenger_name") val passengerName: String? = null,
    val note: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
