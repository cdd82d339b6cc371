package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * A physical place where readers are used.
 *
 * @property id the location's id.
 * @property displayName its name.
 * @property address its street address.
 * @property livemode whether it belongs to live mode.
 */
@Serializable
data class Location internal constructor(
    val id: String? = null,
    val displayName: String? = null,
    val address: Address? = null,
    val livemode: Boolean = false,
) : java.io.Serializable {
    /**
     * A street address.
     */
    @Serializable
    data class Address internal constructor(
        val city: String? = null,
        val country: String? = null,
        val line1: String? = null,
        val line2: String? = null,
        val postalCode: String? = null,
        val state: String? = null,
    ) : java.io.Serializable
}
