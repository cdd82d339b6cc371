/*
 * Holds a name and version pair as an immutable proto3 message, with the companion ADAPTER doing
 * all encoding and decoding. Empty strings are treated as absent: they are neither sized nor
 * written, and decode fills them back in when their tags are missing. Tags other than 1 and 2 are
 * kept as raw unknown bytes that newBuilder, copy and both encoders carry along, while redact
 * discards them.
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

class FleetProductMappingMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val version: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FleetProductMappingMetadata, FleetProductMappingMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both strings and the unknown bytes into a fresh Builder, so building it unchanged
     * gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.version = version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown field bytes count toward equality, so matching name and version alone do not make
     * two decoded messages equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FleetProductMappingMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (version != other.version) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed; the combination
     * starts from the unknown bytes' hash and multiplies by 37 before adding each string's hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + version.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints only the two known fields through sanitize and leaves the unknown bytes out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """version=${sanitize(version)}"""
        return result.joinToString(prefix = "FleetProductMappingMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values, including the unknown bytes.
     */
    fun copy(
        name: String = this.name,
        version: String = this.version,
        unknownFields: ByteString = this.unknownFields,
    ): FleetProductMappingMetadata = FleetProductMappingMetadata(name, version, unknownFields)

    class Builder : Message.Builder<FleetProductMappingMetadata, Builder>() {
        @JvmField
        var name: String = ""

        @JvmField
        var version: String = ""

        // Both builder fields default to empty strings, so build() with nothing set yields a
        // message equal to one from the no-argument constructor.
        override fun build(): FleetProductMappingMetadata =
            FleetProductMappingMetadata(name = name, version = version, unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FleetProductMappingMetadata> = object : ProtoAdapter<FleetProductMappingMetadata>(
            FieldEncoding.LENGTH_DELIMITED,
            FleetProductMappingMetadata::class,
            "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.FleetProductMappingMetadata",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
        ) {
            // Has to skip exactly what encode skips. With name empty, version "1.0" and no unknown
            // bytes, only tag 2 counts: one key byte, one length byte and three characters give 5.
            override fun encodedSize(value: FleetProductMappingMetadata): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FleetProductMappingMetadata) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                // Unknown bytes go after the known fields, so a decoded message re-encodes with
                // its extra tags at the end.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer needs the fields in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: FleetProductMappingMetadata) {
                // Written first, the unknown bytes land last in the output, matching the forward
                // encoder.
                writer.writeBytes(value.unknownFields)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // A repeated tag overwrites the earlier value, and any other tag, whatever its wire
            // type, is read into the unknown bytes returned by forEachTag.
            override fun decode(reader: ProtoReader): FleetProductMappingMetadata {
                var name: String = ""
                var version: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FleetProductMappingMetadata(name = name, version = version, unknownFields = unknownFields)
            }

            // Keeps name and version unchanged and only clears the unknown bytes.
            override fun redact(value: FleetProductMappingMetadata): FleetProductMappingMetadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
