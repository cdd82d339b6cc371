/*
 * Defines a proto3 message with no declared fields; its only content is any unknown bytes it was
 * decoded with. The ADAPTER sizes and writes just those bytes. decode sends every tag to
 * readUnknownField, so fields added by a newer sender survive a decode and re-encode cycle.
 * Builder, newBuilder and copy only move the unknown bytes, and redact clears them.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class TtpUpdateSessionTokensResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpUpdateSessionTokensResponse, TtpUpdateSessionTokensResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(unknownFields: ByteString = this.unknownFields): TtpUpdateSessionTokensResponse = TtpUpdateSessionTokensResponse(unknownFields)

    /**
     * Equality depends only on unknown fields, so every instance decoded from empty input equals a
     * freshly constructed one.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpUpdateSessionTokensResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached in the inherited field; it is recomputed from the unknown bytes on every call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The list is never filled, so this always returns the type name followed by empty braces, and
     * unknown fields are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "TtpUpdateSessionTokensResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TtpUpdateSessionTokensResponse, Builder>() {
        override fun build(): TtpUpdateSessionTokensResponse {
            return TtpUpdateSessionTokensResponse(buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TtpUpdateSessionTokensResponse> =
            object : ProtoAdapter<TtpUpdateSessionTokensResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                TtpUpdateSessionTokensResponse::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateSessionTokensResponse",
                Syntax.PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
            ) {
                // The size is exactly the unknown byte count, so a response with no unknown fields
                // encodes to 0 bytes.
                override fun encodedSize(`value`: TtpUpdateSessionTokensResponse): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TtpUpdateSessionTokensResponse) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TtpUpdateSessionTokensResponse) {
                    writer.writeBytes(value.unknownFields)
                }

                // No tag is recognized, so every field read is preserved as an unknown field
                // instead of being dropped.
                override fun decode(reader: ProtoReader): TtpUpdateSessionTokensResponse {
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return TtpUpdateSessionTokensResponse(unknownFields)
                }

                // Clearing the unknown bytes leaves a value equal to a new default instance.
                override fun redact(`value`: TtpUpdateSessionTokensResponse): TtpUpdateSessionTokensResponse =
                    value.copy(unknownFields = ByteString.EMPTY)
            }

        private const val serialVersionUID: Long = 0L
    }
}
