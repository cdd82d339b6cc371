/*
 * Serializable setup status whose state defaults to "done" when omitted.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class SetupInfo(
    val state: String = "done",
)
