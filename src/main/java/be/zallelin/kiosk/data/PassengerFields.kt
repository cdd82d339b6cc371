package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Visibility per passenger field. */
@Serializable
data class PassengerFields(
    val name: String = "optional",
    val phone: String = "optional",
    val email: String = "hidden",
    @SerialName("room_number")
    val roomNumber: String = "hidden",
    val reference: String = "hidden",
    val note: String = "hidden",
    val passengers: String = "hidden",
    val luggage: String = "hidden"
)
