package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

/** Support contact details. */
@Serializable
data class Support(val phone: String? = null)
