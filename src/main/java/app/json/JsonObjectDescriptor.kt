/*
 * Describes a JsonObject's serial shape as a String-to-JsonElement map. The serial name is fixed,
 * while kind, element index lookup, annotations, element descriptors and optionality are forwarded
 * to the descriptor of a MapSerializer built once when this object initializes.
 */
package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * Descriptor for [JsonObject]
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
internal object JsonObjectDescriptor : SerialDescriptor {
    override val serialName: String = "kotlinx.serialization.json.JsonObject"

    private val mapDescriptor = MapSerializer(String.serializer(), JsonElementSerializer).descriptor

    override val kind: SerialKind
        get() = mapDescriptor.kind

    /**
     * Two elements, key at index 0 and value at index 1, matching the layout map descriptors use.
     */
    override val elementsCount: Int = 2

    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int = mapDescriptor.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = mapDescriptor.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        mapDescriptor.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = mapDescriptor.isElementOptional(index)

}
