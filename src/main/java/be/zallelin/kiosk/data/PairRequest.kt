package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of POST pair: the code shown by the server and this device. */
@Serializable
data class PairRequest(
    @SerialName("pairing_code") val pairingCode: String,
    val device: DeviceInfo,
)

/** Reply to POST pair; the same fields as a claimed [ClaimStatus]. */
@Serializable
data class PairResponse(
    @SerialName("kiosk_id") val kioskId: String,
    @SerialName("device_token") val deviceToken: String,
    val config: KioskConfig? = null,
)
