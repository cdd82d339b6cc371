package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kiosk setup snapshot: the setup state, whether an admin PIN is set, the
 * [config], and the [options] offered for setup.
 */
@Serializable
data class SetupResponse(
    @SerialName("state") val state: String = "done",
    @SerialName("has_admin_pin") val hasAdminPin: Boolean = true,
    @SerialName("config") val config: KioskConfig = KioskConfig(),
    @SerialName("options") val options: SetupOptions = SetupOptions(),
)
