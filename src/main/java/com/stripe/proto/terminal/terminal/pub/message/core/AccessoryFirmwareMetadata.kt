/*
 * Holds a name, a version and an accessory model as an immutable proto3 message. The message is
 * converted to and from protobuf bytes through the Wire ADAPTER in its companion. Decoding fills
 * local defaults tag by tag and keeps unrecognised tags or enum numbers as raw unknownFields.
 * encodedSize and both encode overloads skip every field still at its default and append those raw
 * bytes. newBuilder, Builder.build and copy move the three fields plus unknownFields between
 * instances. equals and hashCode count unknownFields as well as the three fields.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each property defaults to its proto3 identity value, either an empty string or
 * ACCESSORY_MODEL_UNSPECIFIED. With OMIT_IDENTITY those values are left off the wire, so a default
 * instance encodes to nothing but its unknownFields bytes.
 */
class AccessoryFirmwareMetadata(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val name: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val version: String = "",
    @WireField(
        tag = 3,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata${'$'}AccessoryModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "accessoryModel",
        schemaIndex = 2,
    )
    val accessory_model: com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel =
        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata,
    com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.Builder>(
    ADAPTER,
    unknownFields
) {
    /**
     * Copies the current values and unknown bytes into a fresh Builder, so later edits on the
     * builder never touch this instance; build() then yields a separate message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.version = version
        builder.accessory_model = accessory_model
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other
                !is com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata
        ) return false
        // Unknown bytes are compared like any field, so two messages with equal name, version and
        // model still differ if they kept different unrecognised input.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (accessory_model != other.accessory_model) return false
        return true
    }

    override fun hashCode(): Int {
        // The Message base holds hashCode as a cache where 0 means not yet computed, so a message
        // whose combined hash really is 0 recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next hash. With unknownFields hash h
            // and field hashes n, v, m, the result is ((h*37+n)*37+v)*37+m.
            result = result * 37 + name.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + accessory_model.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes characters in the strings so they cannot be mistaken for the separators
        // or braces of the output; the enum prints by its constant name.
        result += """name=${sanitize(name)}"""
        result += """version=${sanitize(version)}"""
        result += """accessory_model=$accessory_model"""
        return result.joinToString(
            prefix = "AccessoryFirmwareMetadata{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Every omitted argument keeps this instance's value, so copy(version = "2") changes only
     * version and carries over name, accessory_model and unknownFields.
     */
    fun copy(
        name: String = this.name,
        version: String = this.version,
        accessory_model: com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel =
            this.accessory_model,
        unknownFields: ByteString = this.unknownFields,
    ): com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata =
        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata(
            name,
            version,
            accessory_model,
            unknownFields
        )

    /**
     * Each value is the protobuf number written on the wire. ACCESSORY_MODEL_UNSPECIFIED at 0 is
     * the proto3 default, and decode leaves it in place when tag 3 is absent or holds an unlisted
     * number.
     */
    enum class AccessoryModel(
        override val value: Int,
    ) : WireEnum {
        ACCESSORY_MODEL_UNSPECIFIED(0),
        VICTA_FULL_FEATURE_BASE(1),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel> =
                object :
                    EnumAdapter<com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel>(
                        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel::class,
                        Syntax.PROTO_3,
                        ACCESSORY_MODEL_UNSPECIFIED
                    ) {
                    // Delegates to the companion fromValue. A null result there makes EnumAdapter
                    // decoding throw EnumConstantNotFoundException, which the message decode
                    // catches.
                    override fun fromValue(value: Int): com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel? =
                        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.fromValue(
                            value
                        )
                }

            /**
             * Maps only 0 and 1; any other number, negatives included, returns null instead of
             * throwing.
             */
            @JvmStatic
            fun fromValue(value: Int): com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel? =
                when (value) {
                    0 -> ACCESSORY_MODEL_UNSPECIFIED
                    1 -> VICTA_FULL_FEATURE_BASE
                    else -> null
                }
        }
    }

    /**
     * Mutable counterpart filled by newBuilder, with the same defaults as the constructor; unknown
     * bytes added through the base builder are merged in by buildUnknownFields at build time.
     */
    class Builder :
        Message.Builder<com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata,
            com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.Builder>()
    {
        @JvmField
        var name: String = ""

        @JvmField
        var version: String = ""

        @JvmField
        var accessory_model: com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel =
            com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED

        override fun build(): com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata =
            com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata(
            name = name,
            version = version,
            accessory_model = accessory_model,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * One adapter shared by every instance. LENGTH_DELIMITED means that when this message is
         * nested in another it is written as a length-prefixed field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata> =
            object :
                ProtoAdapter<com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata>(
                FieldEncoding.LENGTH_DELIMITED,
                com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata::class,
                "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
            ) {
                // Must count exactly what encode writes, using the same default checks, or a
                // length prefix built from it will not match the bytes. For example, name "ab"
                // with other fields at their defaults and no unknown bytes gives 1 key + 1 length
                // + 2 bytes = 4. Setting VICTA_FULL_FEATURE_BASE adds 1 key + 1 varint byte, for a
                // total of 6.
                override fun encodedSize(value: com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.name)
                    if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.version)
                    if (value.accessory_model !=
                        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED
                    ) size +=
                        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ADAPTER.encodedSizeWithTag(
                            3,
                            value.accessory_model
                        )
                    return size
                }

                // Writes fields in ascending tag order, each only when not at its default, then
                // appends the retained unknown bytes so they survive a decode and encode round
                // trip.
                override fun encode(writer: ProtoWriter, value: com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.version)
                    if (value.accessory_model !=
                        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED
                    ) com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ADAPTER.encodeWithTag(
                        writer, 3, value.accessory_model)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end backwards. Writing unknown
                // bytes first, then tags 3, 2 and 1, therefore yields the same byte order as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, value: com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata) {
                    writer.writeBytes(value.unknownFields)
                    if (value.accessory_model !=
                        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED
                    ) com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ADAPTER.encodeWithTag(
                        writer, 3, value.accessory_model)
                    if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.version)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Starts from defaults, so empty input yields a message equal to the no-argument
                // constructor; a tag that appears more than once keeps its last value.
                override fun decode(reader: ProtoReader): com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata {
                    var name: String = ""
                    var version: String = ""
                    var accessory_model:
                            com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel =
                        com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED
                    // forEachTag returns the bytes gathered by readUnknownField and
                    // addUnknownField, and those bytes become the new message's unknownFields.
                    val unknownFields = reader.forEachTag { tag -> when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        // A number outside the enum, such as 7, leaves accessory_model at
                        // ACCESSORY_MODEL_UNSPECIFIED. The 7 is stored as an unknown varint under
                        // tag 3, so re-encoding writes it back instead of dropping it.
                        3 -> try {
                            accessory_model =
                                com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata.AccessoryModel.ADAPTER.decode(
                                    reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag,
                                FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    } }
                    return com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata(
                        name = name,
                        version = version,
                        accessory_model = accessory_model,
                        unknownFields = unknownFields
                    )
                }

                // Redaction clears only the unknown bytes; name, version and accessory_model are
                // returned unchanged.
                override fun redact(value: com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata): com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata = value.copy(
            unknownFields = ByteString.EMPTY
        )
            }
    }
}
