/*
 * Defines a protobuf response message that has no known fields. Its only content is whatever
 * unrecognised bytes were read when decoding. The companion ADAPTER copies those bytes through
 * unchanged, so encodedSize is just their length. The Builder, copy, equality and hashCode all
 * depend on those bytes alone.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SetSimulatedOfflineModeResponse(
        unknownFields: ByteString = ByteString.EMPTY
) : Message<SetSimulatedOfflineModeResponse, SetSimulatedOfflineModeResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets only the unknown bytes, since there is no other state to copy.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(unknownFields: ByteString = this.unknownFields): SetSimulatedOfflineModeResponse = SetSimulatedOfflineModeResponse(unknownFields)

    /**
     * Two responses are equal exactly when their unknown bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetSimulatedOfflineModeResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is recomputed on every call rather than cached.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The list is always empty, so the result is always "SetSimulatedOfflineModeResponse{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "SetSimulatedOfflineModeResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SetSimulatedOfflineModeResponse, Builder>() {
        override fun build(): SetSimulatedOfflineModeResponse = SetSimulatedOfflineModeResponse(buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SetSimulatedOfflineModeResponse> = object :
                ProtoAdapter<SetSimulatedOfflineModeResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                SetSimulatedOfflineModeResponse::class,
                "type.googleapis.com/com.stripe.proto.api.sdk.SetSimulatedOfflineModeResponse",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
            // The size is just the byte count of the unknown fields. An empty response encodes to
            // zero bytes.
            override fun encodedSize(`value`: SetSimulatedOfflineModeResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SetSimulatedOfflineModeResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // With nothing else to write, the reverse writer writes the same bytes as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: SetSimulatedOfflineModeResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is read as an unknown field, so any content decodes without error and is
            // kept for re-encoding.
            override fun decode(reader: ProtoReader): SetSimulatedOfflineModeResponse {
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return SetSimulatedOfflineModeResponse(
                        unknownFields = unknownFields
                )
            }

            // Redaction returns a response with no bytes at all.
            override fun redact(`value`: SetSimulatedOfflineModeResponse): SetSimulatedOfflineModeResponse = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
