/*
 * Decodes a claim reply, mapping snake_case JSON keys onto properties.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only claimId is required; absent code, URL and token decode as empty strings, and absent
 * expiresAt as null.
 */
@Serializable
data class ClaimResponse(
    @SerialName("claim_id") val claimId: String,
    @SerialName("claim_code") val claimCode: String = "",
    @SerialName("claim_url") val claimUrl: String = "",
    @SerialName("poll_token") val pollToken: String = "",
    @SerialName("expires_at") val expiresAt: String? = null,
)
