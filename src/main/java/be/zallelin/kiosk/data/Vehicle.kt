/*
 * Serializable vehicle with three optional fields; the no-argument constructor fills all of them
 * with fixed values.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class Vehicle(
    val callsign: String? = null,
    val registration: String? = null,
    val description: String? = null,
) {
    constructor() : this("117", "1-TXL-204", "Mercedes V-Klasse, zwart")
}
