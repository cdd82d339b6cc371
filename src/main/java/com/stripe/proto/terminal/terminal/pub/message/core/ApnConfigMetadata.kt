/*
 * Holds a name and version pair as an immutable proto3 message that the companion ADAPTER turns
 * into protobuf bytes and back. Decoding fills the two strings tag by tag and keeps every other
 * tag as raw unknownFields. encodedSize and both encode overloads skip each empty string and then
 * append those raw bytes. newBuilder, Builder.build and copy move both fields plus unknownFields
 * between instances, and equals and hashCode also count the unknown bytes.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both strings default to empty, which OMIT_IDENTITY leaves off the wire, so an empty value and an
 * absent field decode to the same message.
 */
class ApnConfigMetadata(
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
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata,
    com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata.Builder>(
    ADAPTER,
    unknownFields
) {
    /**
     * Hands the values and unknown bytes to a new Builder, so changes made there never alter this
     * instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.version = version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata) return false
        // Retained unknown bytes count toward equality, so two messages with the same name and
        // version can still compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the Message base, with 0 meaning not computed. With unknownFields hash h and
        // string hashes n and v the result is (h*37+n)*37+v, recomputed on each call if that
        // happens to be 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + version.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes characters in each string so they cannot be confused with the commas
        // and braces that joinToString adds around the entries.
        result += """name=${sanitize(name)}"""
        result += """version=${sanitize(version)}"""
        return result.joinToString(
            prefix = "ApnConfigMetadata{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Omitted arguments keep this instance's values, so copy(name = "x") changes only name and
     * carries over version and unknownFields.
     */
    fun copy(
        name: String = this.name,
        version: String = this.version,
        unknownFields: ByteString = this.unknownFields,
    ): com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata =
        com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata(name, version, unknownFields)

    class Builder :
        Message.Builder<com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata,
            com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata.Builder>()
    {
        @JvmField
        var name: String = ""

        @JvmField
        var version: String = ""

        // Combines the builder's two strings with the unknown bytes collected by the base builder
        // into a new immutable message.
        override fun build(): com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata =
            com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata(
            name = name,
            version = version,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * One adapter shared by every instance. LENGTH_DELIMITED means that when this message is
         * nested elsewhere it is written with a length prefix.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata> =
            object :
                ProtoAdapter<com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata>(
                FieldEncoding.LENGTH_DELIMITED,
                com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata::class,
                "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.ApnConfigMetadata",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
            ) {
                // Must match encode byte for byte. For example, name "ab", an empty version and no
                // unknown bytes give 1 key + 1 length + 2 bytes = 4.
                override fun encodedSize(value: com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.name)
                    if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.version)
                    return size
                }

                // Fields go out in ascending tag order, and the unknown bytes go last so they
                // survive a decode and encode round trip.
                override fun encode(writer: ProtoWriter, value: com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.version)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds from the end, so writing unknown bytes, then tag 2,
                // then tag 1 produces the same order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata) {
                    writer.writeBytes(value.unknownFields)
                    if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.version)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                override fun decode(reader: ProtoReader): com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata {
                    var name: String = ""
                    var version: String = ""
                    // Tags other than 1 and 2 are kept as unknown bytes and returned by
                    // forEachTag. If a tag repeats, its last value wins, and empty input yields
                    // two empty strings.
                    val unknownFields = reader.forEachTag { tag -> when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    } }
                    return com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata(
                        name = name,
                        version = version,
                        unknownFields = unknownFields
                    )
                }

                // Redaction clears only the unknown bytes; name and version are copied unchanged.
                override fun redact(value: com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata): com.stripe.proto.terminal.terminal.pub.message.core.ApnConfigMetadata = value.copy(
            unknownFields = ByteString.EMPTY
        )
            }
    }
}
