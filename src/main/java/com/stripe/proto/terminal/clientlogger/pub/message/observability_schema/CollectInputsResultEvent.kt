/*
 * Records the outcome of collecting inputs as an immutable proto3 Wire message with five fields:
 * client type, client version, a result string, an input count, and a list of input type strings.
 * The constructor stores an immutable copy of the list, and newBuilder, copy and Builder.build
 * move all five fields plus the unknown bytes between instances. ADAPTER writes each scalar field
 * only when it differs from its default. It writes every list element under tag 5 and then appends
 * the retained unknown bytes. On decode, it rebuilds the message and keeps any client-type number
 * it cannot map as unknown bytes instead of failing.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.stripe.proto.model.common.VersionInfoPb
import okio.ByteString

class CollectInputsResultEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.model.common.VersionInfoPb${'$'}ClientType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clientType",
        schemaIndex = 0,
    )
    @JvmField
    val client_type: VersionInfoPb.ClientType = VersionInfoPb.ClientType.CLIENT_TYPE_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clientVersion",
        schemaIndex = 1,
    )
    @JvmField
    val client_version: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val result: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "numberOfInputs",
        schemaIndex = 3,
    )
    @JvmField
    val number_of_inputs: Int = 0,
    input_types: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CollectInputsResultEvent, CollectInputsResultEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * This property shadows the constructor parameter of the same name. It holds a copy made by
     * immutableCopyOf, so later changes to the caller's list, such as the mutable list that decode
     * fills, do not show up here.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "inputTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    @JvmField
    val input_types: List<String> = immutableCopyOf("input_types", input_types)

    /**
     * The builder gets the same list object; build passes it back through the constructor, which
     * copies it again.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.client_type = client_type
        builder.client_version = client_version
        builder.result = result
        builder.number_of_inputs = number_of_inputs
        builder.input_types = input_types
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectInputsResultEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (client_type != other.client_type) return false
        if (client_version != other.client_version) return false
        if (result != other.result) return false
        if (number_of_inputs != other.number_of_inputs) return false
        // List equality compares elements pairwise in order, so the same strings in a different
        // order are unequal.
        if (input_types != other.input_types) return false
        return true
    }

        override fun hashCode(): Int {
        // The hash is cached in the inherited field, with 0 meaning not yet computed.
        var hash_ = hashCode
        if (hash_ != 0) return hash_
        hash_ = unknownFields.hashCode()
        hash_ = hash_ * 37 + client_type.hashCode()
        hash_ = hash_ * 37 + client_version.hashCode()
        hash_ = hash_ * 37 + result.hashCode()
        hash_ = hash_ * 37 + number_of_inputs.hashCode()
        hash_ = hash_ * 37 + input_types.hashCode()
        hashCode = hash_
        return hash_
    }

        override fun toString(): String {
        val result = mutableListOf<String>()
        result += """client_type=$client_type"""
        result += """client_version=${sanitize(client_version)}"""
        // The local list named result shadows the property, hence the explicit this.result.
        result += """result=${sanitize(this.result)}"""
        result += """number_of_inputs=$number_of_inputs"""
        // The list is printed only when it is non-empty, while the scalar fields are always
        // printed, even at their defaults.
        if (input_types.isNotEmpty()) result += """input_types=$input_types"""
        return result.joinToString(prefix = "CollectInputsResultEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
        client_type: VersionInfoPb.ClientType = this.client_type,
        client_version: String = this.client_version,
        result: String = this.result,
        number_of_inputs: Int = this.number_of_inputs,
        input_types: List<String> = this.input_types,
        unknownFields: ByteString = this.unknownFields,
    ): CollectInputsResultEvent = CollectInputsResultEvent(client_type, client_version, result, number_of_inputs,
        input_types, unknownFields)

    /**
     * Builder defaults match the proto3 defaults used by the constructor and by decode, so fields
     * left unset build the same event that decoding empty bytes would give.
     */
    class Builder : Message.Builder<CollectInputsResultEvent, Builder>() {
        @JvmField
        var client_type: VersionInfoPb.ClientType = VersionInfoPb.ClientType.CLIENT_TYPE_INVALID

        @JvmField
        var client_version: String = ""

        @JvmField
        var result: String = ""

        @JvmField
        var number_of_inputs: Int = 0

        // Whatever list is assigned here is copied by build, so changing it after build does not
        // affect the built event.
        @JvmField
        var input_types: List<String> = emptyList()

        override fun build(): CollectInputsResultEvent = CollectInputsResultEvent(
            client_type = client_type,
            client_version = client_version,
            result = result,
            number_of_inputs = number_of_inputs,
            input_types = input_types,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CollectInputsResultEvent> = object : ProtoAdapter<CollectInputsResultEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            CollectInputsResultEvent::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.CollectInputsResultEvent", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            override fun encodedSize(value: CollectInputsResultEvent): Int {
                var size = value.unknownFields.size
                // CLIENT_TYPE_INVALID is the default and is treated as absent, so it adds no
                // bytes.
                if (value.client_type != VersionInfoPb.ClientType.CLIENT_TYPE_INVALID) size += VersionInfoPb.ClientType.ADAPTER.encodedSizeWithTag(1, value.client_type)
                if (value.client_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_version)
                if (value.result != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.result)
                // The Int is encoded as an unsigned 32-bit varint: 3 takes 2 bytes (key plus
                // value), while -1 is written as 4294967295 and takes 6 bytes.
                if (value.number_of_inputs != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.number_of_inputs)
                // There is no default check for the repeated field; an empty list adds 0 bytes,
                // and each element adds its own key, length and UTF-8 bytes, so ["a","bc"] adds 3
                // + 4 = 7.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.input_types)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CollectInputsResultEvent) {
                if (value.client_type != VersionInfoPb.ClientType.CLIENT_TYPE_INVALID) VersionInfoPb.ClientType.ADAPTER.encodeWithTag(writer, 1, value.client_type)
                if (value.client_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_version)
                if (value.result != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.result)
                if (value.number_of_inputs != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.number_of_inputs)
                // The forward encode writes tags in order 1 to 5 and the unknown bytes last; the
                // reverse encode below mirrors this order to produce the same bytes.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.input_types)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CollectInputsResultEvent) {
                // The reverse writer builds output from the end, so the unknown bytes go first
                // here and end up last in the output.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.input_types)
                if (value.number_of_inputs != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.number_of_inputs)
                if (value.result != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.result)
                if (value.client_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_version)
                if (value.client_type != VersionInfoPb.ClientType.CLIENT_TYPE_INVALID) VersionInfoPb.ClientType.ADAPTER.encodeWithTag(writer, 1, value.client_type)
            }

            override fun decode(reader: ProtoReader): CollectInputsResultEvent {
                // Each variable starts at its default, so any tag absent from the bytes decodes to
                // that default.
                var client_type: VersionInfoPb.ClientType = VersionInfoPb.ClientType.CLIENT_TYPE_INVALID
                var client_version: String = ""
                var result: String = ""
                var number_of_inputs: Int = 0
                // Each tag 5 occurrence is appended in arrival order; the constructor then stores
                // an immutable copy.
                val input_types = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching ClientType is saved as a VARINT unknown
                        // field rather than failing the decode. client_type keeps its earlier
                        // value, and the raw number is written back through unknownFields on
                        // re-encode.
                        1 -> try {
                            client_type = VersionInfoPb.ClientType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // When a scalar tag repeats, the last occurrence overwrites the earlier
                        // ones.
                        2 -> client_version = ProtoAdapter.STRING.decode(reader)
                        3 -> result = ProtoAdapter.STRING.decode(reader)
                        4 -> number_of_inputs = ProtoAdapter.UINT32.decode(reader)
                        5 -> input_types.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CollectInputsResultEvent(
                    client_type = client_type,
                    client_version = client_version,
                    result = result,
                    number_of_inputs = number_of_inputs,
                    input_types = input_types,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only the unknown bytes; the strings, the count and the list all
            // stay.
            override fun redact(value: CollectInputsResultEvent): CollectInputsResultEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
