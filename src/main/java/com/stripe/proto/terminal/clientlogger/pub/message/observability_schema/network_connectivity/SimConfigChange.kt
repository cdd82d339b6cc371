/*
 * Holds a proto3 message with three string fields (iccid, carrier_name, activation_code) as an
 * immutable value, plus a Builder and a binary ProtoAdapter. Bytes come in through ADAPTER.decode,
 * which fills locals per tag and builds one instance. Bytes go out through encode and encodedSize,
 * which skip empty strings so that default values take no bytes. Tags the adapter does not know
 * are kept as raw bytes and written back after the known fields, so a decode-encode round trip
 * keeps them. newBuilder, copy and redact each produce a new instance rather than changing this
 * one.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import com.squareup.wire.unknownFields
import okio.ByteString

class SimConfigChange(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    @JvmField
    val iccid: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "carrierName", schemaIndex = 1)
    @JvmField
    val carrier_name: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "activationCode", schemaIndex = 2)
    @JvmField
    val activation_code: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SimConfigChange, SimConfigChange.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown fields along as well, so calling build() on this builder with no changes
     * gives an instance equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.iccid = this.iccid
        it.carrier_name = this.carrier_name
        it.activation_code = this.activation_code
        it.addUnknownFields(this.unknownFields())
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SimConfigChange) return false
        // Unknown bytes take part in equality, so two messages with the same three strings but
        // different unread tags are not equal.
        if (unknownFields() != other.unknownFields()) return false
        if (iccid != other.iccid) return false
        if (carrier_name != other.carrier_name) return false
        if (activation_code != other.activation_code) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the inherited cache, where 0 means not yet computed; a hash that really works out
        // to 0 is recomputed on each call, which is still correct.
        var result = hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + iccid.hashCode()
            result = result * 37 + carrier_name.hashCode()
            result = result * 37 + activation_code.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes each value so that commas or braces inside a string cannot be mistaken
        // for the field separators in the output.
        result += """iccid=${sanitize(iccid)}"""
        result += """carrier_name=${sanitize(carrier_name)}"""
        result += """activation_code=${sanitize(activation_code)}"""
        return result.joinToString(prefix = "SimConfigChange{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep every current value, unknown fields included; redact relies on this and passes
     * only an empty unknownFields.
     */
    fun copy(
        iccid: String = this.iccid,
        carrier_name: String = this.carrier_name,
        activation_code: String = this.activation_code,
        unknownFields: ByteString = this.unknownFields()
    ): SimConfigChange = SimConfigChange(iccid, carrier_name, activation_code, unknownFields)

    class Builder : Message.Builder<SimConfigChange, Builder>() {
        @JvmField
        var iccid: String = ""
        @JvmField
        var carrier_name: String = ""
        @JvmField
        var activation_code: String = ""
        // buildUnknownFields gathers whatever was added through addUnknownFields, such as the
        // bytes copied in by newBuilder.
        override fun build(): SimConfigChange = SimConfigChange(
            iccid,
            carrier_name,
            activation_code,
            buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<SimConfigChange> = object : ProtoAdapter<SimConfigChange>(
            FieldEncoding.LENGTH_DELIMITED, 
            SimConfigChange::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.SimConfigChange", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
        ) {
            // Must match what encode writes byte for byte. For example, iccid "abc" costs 1 key
            // byte, 1 length byte and 3 data bytes, so 5 bytes.
            override fun encodedSize(value: SimConfigChange): Int {
                var size = value.unknownFields().size
                if (value.iccid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.iccid)
                if (value.carrier_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.carrier_name)
                if (value.activation_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.activation_code)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SimConfigChange) {
                if (value.iccid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.iccid)
                if (value.carrier_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.carrier_name)
                if (value.activation_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.activation_code)
                writer.writeBytes(value.unknownFields())
            }

            // The reverse writer prepends, so its steps run backwards (unknown fields first, then
            // tag 3, 2, 1). The final bytes then come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SimConfigChange) {
                writer.writeBytes(value.unknownFields())
                if (value.activation_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.activation_code)
                if (value.carrier_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.carrier_name)
                if (value.iccid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.iccid)
            }

            override fun decode(reader: ProtoReader): SimConfigChange {
                var iccid: String = ""
                var carrier_name: String = ""
                var activation_code: String = ""
                // forEachTag returns the bytes that readUnknownField collected, and these become
                // the instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a tag repeats in the input, each later value overwrites the earlier
                        // one, so the last value wins.
                        1 -> iccid = ProtoAdapter.STRING.decode(reader)
                        2 -> carrier_name = ProtoAdapter.STRING.decode(reader)
                        3 -> activation_code = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SimConfigChange(
                    iccid,
                    carrier_name,
                    activation_code,
                    unknownFields
                )
            }

            // Only the unknown bytes are dropped; the three strings are kept as they are.
            override fun redact(value: SimConfigChange): SimConfigChange = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
