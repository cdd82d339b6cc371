package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All the provider-specific fields, flattened. Fields a provider does not use stay null.
 */
@Serializable
data class TapData(
    val provider: String,

    @SerialName("client_secret") val clientSecret: String? = null,
    @SerialName("location_id") val locationId: String? = null,

    val payload: String? = null,
    val signature: String? = null,
    @SerialName("secret_id") val secretId: String? = null,

    @SerialName("checkout_reference") val checkoutReference: String? = null,
    @SerialName("amount_cents") val amountCents: Int? = null,
    val currency: String? = null
) {
    /** The demo provider, which only carries an amount and a currency. */
    constructor(amountCents: Int?, currency: String?) :
        this(provider = "demo", amountCents = amountCents, currency = currency)
}
