/*
 * Holds a proto3 message of four 32-bit integer readings and converts it to and from the protobuf
 * wire format through the Wire library. Instances are immutable: newBuilder and copy produce
 * changed versions, and the nested Builder collects values until build. The companion ADAPTER
 * computes the encoded size, encodes forward and in reverse, decodes and redacts. rssi and
 * bit_error_rate are non-null, default to 0 and are left off the wire when 0, while cell_id and
 * lac are nullable and written only when set.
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

import okio.ByteString

/**
 * GSM signal strength
 */
class GSMSignalStrength(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val rssi: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "bitErrorRate",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val bit_error_rate: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "cellId",
        schemaIndex = 2,
    )
    @JvmField
    val cell_id: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
    )
    @JvmField
    val lac: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GSMSignalStrength, GSMSignalStrength.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field plus the retained unknown bytes, so calling build on an unchanged builder
     * yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.rssi = rssi
        builder.bit_error_rate = bit_error_rate
        builder.cell_id = cell_id
        builder.lac = lac
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GSMSignalStrength) return false
        // Unknown fields take part in equality, so two messages with the same known values but
        // different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (rssi != other.rssi) return false
        if (bit_error_rate != other.bit_error_rate) return false
        if (cell_id != other.cell_id) return false
        if (lac != other.lac) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache where 0 means not yet computed, so a hash that happens to come
        // out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash; Int.hashCode is the value
            // itself, so rssi = -70 adds -70 after the unknown-fields hash u is multiplied, giving
            // u*37 - 70.
            result = result * 37 + rssi.hashCode()
            result = result * 37 + bit_error_rate.hashCode()
            // A null field adds 0, the same as an explicit 0, but equals still tells the two
            // apart.
            result = result * 37 + (cell_id?.hashCode() ?: 0)
            result = result * 37 + (lac?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "rssi=" + rssi
        result += "bit_error_rate=" + bit_error_rate
        // rssi and bit_error_rate always print, even at 0, while the nullable fields appear only
        // when set, e.g. rssi = -70 alone gives "GSMSignalStrength{rssi=-70, bit_error_rate=0}".
        if (cell_id != null) result += "cell_id=" + cell_id
        if (lac != null) result += "lac=" + lac
        return result.joinToString(prefix = "GSMSignalStrength{", separator = ", ", postfix = "}")
    }

    fun copy(
        rssi: Int = this.rssi,
        bit_error_rate: Int = this.bit_error_rate,
        cell_id: Int? = this.cell_id,
        lac: Int? = this.lac,
        unknownFields: ByteString = this.unknownFields
    ): GSMSignalStrength = GSMSignalStrength(rssi, bit_error_rate, cell_id, lac, unknownFields)

    /**
     * Mutable staging object whose defaults match the constructor's, so an untouched builder
     * builds the default message.
     */
    class Builder : Message.Builder<GSMSignalStrength, Builder>() {
        @JvmField
        var rssi: Int = 0

        @JvmField
        var bit_error_rate: Int = 0

        @JvmField
        var cell_id: Int? = null

        @JvmField
        var lac: Int? = null

        override fun build(): GSMSignalStrength = GSMSignalStrength(
            rssi = rssi,
            bit_error_rate = bit_error_rate,
            cell_id = cell_id,
            lac = lac,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GSMSignalStrength> = object :
            ProtoAdapter<GSMSignalStrength>(
                FieldEncoding.LENGTH_DELIMITED,
                GSMSignalStrength::class,
                "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.GSMSignalStrength",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
            ) {
            override fun encodedSize(`value`: GSMSignalStrength): Int {
                var size = value.unknownFields.size
                // With proto3 identity omission a 0 is not written, so after decoding an explicit
                // 0 cannot be told apart from an absent field.
                if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
                        value.rssi)
                if (value.bit_error_rate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                        value.bit_error_rate)
                // Wire's sized and encode calls skip null values, so a null costs 0 bytes, while
                // an explicit 0 here is still written and survives a round trip as 0 rather than
                // null.
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.cell_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.lac)
                // Must match exactly the bytes the encode methods write, so any change to the
                // write conditions has to be mirrored here.
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GSMSignalStrength) {
                if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
                if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        value.bit_error_rate)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cell_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.lac)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so writing unknown fields first and
            // tags 4 down to 1 produces the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: GSMSignalStrength) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.lac)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cell_id)
                if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        value.bit_error_rate)
                if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
            }

            override fun decode(reader: ProtoReader): GSMSignalStrength {
                // Locals start at the constructor defaults, so tags missing from the input decode
                // to 0 or null.
                var rssi: Int = 0
                var bit_error_rate: Int = 0
                var cell_id: Int? = null
                var lac: Int? = null
                // forEachTag reads each tag in turn and returns the bytes gathered by
                // readUnknownField, which become the message's unknownFields.
                val unknownFields = reader.forEachTag{ tag ->
                    when (tag) {
                        // If a tag appears more than once, each read overwrites the previous
                        // value, so the last one wins.
                        1 ->
                             rssi = ProtoAdapter.INT32.decode(reader)
                        2 ->
                             bit_error_rate = ProtoAdapter.INT32.decode(reader)
                        3 ->
                             cell_id = ProtoAdapter.INT32.decode(reader)
                        4 ->
                             lac = ProtoAdapter.INT32.decode(reader)
                        else ->
                            reader.readUnknownField(tag)
                    }
                }
                return GSMSignalStrength(
                    rssi = rssi,
                    bit_error_rate = bit_error_rate,
                    cell_id = cell_id,
                    lac = lac,
                    unknownFields = unknownFields
                )
            }

            // Keeps all known fields and drops only the unknown ones.
            override fun redact(`value`: GSMSignalStrength): GSMSignalStrength = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
