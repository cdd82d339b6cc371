/*
 * Carries a partial setup change, serialized with every null field omitted so only set fields
 * reach the JSON, and reports through isEmpty whether it holds any change at all.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Setup update body. Every field is optional and only non-null fields are encoded,
 *  so send only what changed.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class SetupUpdate(
    @EncodeDefault(EncodeDefault.Mode.NEVER) val patch: JsonObject? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("pickup_place_id") val pickupPlaceId: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("layout_template_id") val layoutTemplateId: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("enabled_vehicle_option_ids") val enabledVehicleOptionIds: List<String>? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("new_admin_pin") val newAdminPin: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val complete: Boolean? = null,
) {
    /**
     * True only when every field is null, except that a patch with no keys also counts as no
     * change; so SetupUpdate(patch = JsonObject(emptyMap())) is empty even though encoding it
     * still emits "patch": {}. Any new field must be added here too.
     */
    val isEmpty: Boolean
        get() = (patch == null || patch.isEmpty()) && pickupPlaceId == null && layoutTemplateId == null &&
            enabledVehicleOptionIds == null && newAdminPin == null && complete == null
}
