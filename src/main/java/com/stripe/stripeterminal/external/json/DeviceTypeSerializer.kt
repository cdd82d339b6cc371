/*
 * Maps DeviceType to and from a single string using each entry's deviceName, with a lookup table
 * built once from all enum entries when the object initializes.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.models.DeviceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DeviceTypeSerializer : KSerializer<DeviceType> {

    /**
     * If two entries shared a deviceName, associateBy would keep the later one, so that name would
     * decode to it.
     */
    private val deviceTypeMap = DeviceType.entries.associateBy { it.deviceName }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DeviceType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DeviceType {
        val deviceType = decoder.decodeString()
        // Any string matching no deviceName decodes to DeviceType.UNKNOWN instead of throwing.
        return deviceTypeMap[deviceType] ?: DeviceType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: DeviceType) {
        encoder.encodeString(value.deviceName)
    }
}
