package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Details of a card not present at the reader.
 */
@Serializable
data class CardDetails internal constructor(
    val brand: String? = null,
    val country: String? = null,
    val expMonth: Int = 0,
    val expYear: Int = 0,
    val funding: String? = null,
    val last4: String? = null,
) : java.io.Serializable {
    // Expiry is masked
    override fun toString(): String =
        "CardDetails(brand=$brand, country=$country, expMonth=\u2588\u2588, expYear=\u2588\u2588, " +
            "funding=$funding, last4=$last4)"
}
