/*
 * Reads a nullable Int from JSON without failing on odd input: null, arrays, objects and
 * non-numeric text all decode to null, while numeric content, quoted or not, is rounded to the
 * nearest Int. Writing stays strict and emits a plain int or null.
 */
package be.zallelin.kiosk.data

import kotlin.math.roundToInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

internal object LenientIntSerializer : KSerializer<Int?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LenientInt", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Int? {
        // Non-JSON formats fall back to the decoder's own value
        val jsonDecoder = decoder as? JsonDecoder ?: return decoder.decodeInt()
        return jsonDecoder.decodeJsonElement().let { element ->
            when (element) {
                is JsonNull -> null
                is JsonPrimitive -> element.content.toDoubleOrNull()?.takeIf { it.isFinite() }?.roundToInt()
                else -> null
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Int?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeInt(value)
        }
    }
}
