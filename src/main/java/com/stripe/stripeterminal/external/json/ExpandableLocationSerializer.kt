/*
 * Inspects the raw JSON tree to pick a variant: objects go through Location's serializer into
 * Expanded, string primitives become Reference ids, and everything else fails with
 * SerializationException. Both directions cast to JsonDecoder or JsonEncoder and reuse their json
 * instance, so nested Location fields follow the caller's Json configuration.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.models.ExpandableLocation
import com.stripe.stripeterminal.external.models.Location
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads and writes an [ExpandableLocation] either as a full [Location] object or as a location ID string.
 */
internal object ExpandableLocationSerializer : KSerializer<ExpandableLocation> {
    /**
     * The descriptor is contextual rather than a class or string kind, since the encoded form can
     * be either depending on the variant.
     */
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("ExpandableLocation", SerialKind.CONTEXTUAL)

    override fun deserialize(decoder: Decoder): ExpandableLocation {
        // Any non-JSON format throws here, because choosing the variant below requires inspecting
        // the JSON tree.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        // Reading the whole element first lets the code branch on its shape before choosing how to
        // decode it.
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json

        return when (jsonElement) {
            is JsonObject -> {
                ExpandableLocation.Expanded(
                    json.decodeFromJsonElement(Location.serializer(), jsonElement)
                )
            }
            is JsonPrimitive -> {
                // A bare number or boolean such as 42 or true is a primitive but not a string, so
                // it is rejected rather than used as an id; JsonNull is also not a string and
                // fails here.
                if (jsonElement.isString) {
                    ExpandableLocation.Reference(jsonElement.content)
                } else {
                    throw SerializationException("Unexpected JSON element: $jsonElement")
                }
            }
            else -> {
                // Arrays reach this branch and are rejected.
                throw SerializationException("Unexpected JSON element: $jsonElement")
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ExpandableLocation) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        when (value) {
            is ExpandableLocation.Reference -> {
                jsonEncoder.encodeString(value.id)
            }
            is ExpandableLocation.Expanded -> {
                // Building the tree with the encoder's own json keeps the caller's settings for
                // Location fields; the tree is then written as-is.
                val jsonElement = jsonEncoder.json.encodeToJsonElement(
                    Location.serializer(),
                    value.location
                )
                jsonEncoder.encodeJsonElement(jsonElement)
            }
        }
    }
}
