/*
 * Holds one passenger's details for kotlinx.serialization; each field defaults to null, so missing
 * keys still decode.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * roomNumber reads and writes the serialized key room_number.
 */
@Serializable
data class Passenger(
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    @SerialName("room_number")
    val roomNumber: String? = null,
    val reference: String? = null,
    val note: String? = null
)
