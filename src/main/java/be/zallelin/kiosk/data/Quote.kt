package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id is the only required key; any other missing key takes the default shown, so an absent
 * bookable reads as true and currency as EUR. Alternatives are suggested times.
 */
@Serializable
data class Quote(
    @SerialName("id") val id: String,
    @SerialName("pickup_text") val pickupText: String = "",
    @SerialName("destination_text") val destinationText: String? = null,
    @SerialName("when") val whenAt: String? = null,
    @SerialName("is_prebook") val isPrebook: Boolean = false,
    // price_cents peut être null : quote sans prix.
    @SerialName("price_cents") val priceCents: Int? = null,
    val currency: String = "EUR",
    // Vrai quand price_cents est une estimation.
    @SerialName("price_is_estimate") val priceIsEstimate: Boolean = false,
    @SerialName("distance_km") val distanceKm: Double? = null,
    @SerialName("duration_min") val durationMin: Int? = null,
    @SerialName("pickup_eta_min") val pickupEtaMin: Int? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    val bookable: Boolean = true,
    @SerialName("not_bookable_reason")
    val notBookableReason: String? = null,
    @SerialName("available_payment_methods")
    val availablePaymentMethods: List<String> = emptyList(),
    @SerialName("not_bookable_code") val notBookableCode: String? = null,
    val alternatives: List<AlternativeTime> = emptyList(),
)
