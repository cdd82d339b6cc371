/*
 * Serializes JsonObject values as a String-to-JsonElement map, and reports that shape through
 * JsonObjectDescriptor. Each direction first calls requireJsonDecoder or requireJsonEncoder and
 * then hands the work to a MapSerializer. Decoding wraps the resulting map in a new JsonObject.
 */
package app.json

import app.serialization.requireJsonDecoder
import app.serialization.requireJsonEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * Serializer for [JsonObject]
 */
object JsonObjectSerializer : KSerializer<JsonObject> {

    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        decoder.requireJsonDecoder()
        return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.requireJsonEncoder()
        // The value is passed as it is, because JsonObject implements Map<String, JsonElement>.
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }
}
