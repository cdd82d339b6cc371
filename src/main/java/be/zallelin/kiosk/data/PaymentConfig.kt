/*
 * Holds payment settings that kotlinx.serialization reads, with snake_case keys mapped to
 * properties.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to methods ["in_taxi"], no providers and
 * AccountConfig().
 */
@Serializable
data class PaymentConfig(
    val methods: List<String> = listOf("in_taxi"),
    @SerialName("qr_provider") val qrProvider: String? = null,
    @SerialName("tap_provider") val tapProvider: String? = null,
    val account: AccountConfig = AccountConfig(),
)
