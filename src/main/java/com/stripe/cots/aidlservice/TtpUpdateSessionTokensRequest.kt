/*
 * Carries three string tokens as a proto3 message that the Wire runtime can encode, decode, copy
 * and redact. The companion ADAPTER does all the wire-format work. encodedSize and both encode
 * overloads skip empty strings. decode fills locals tag by tag and keeps any unrecognized tags as
 * unknownFields. newBuilder and Builder.build move the same three fields and the unknown bytes in
 * both directions, so message to builder to message round-trips. Each field is marked redacted,
 * which is why toString prints placeholders and redact blanks every token.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TtpUpdateSessionTokensRequest(
    sessionToken: String = "",
    sdkRpcSessionToken: String = "",
    readerRpcSessionToken: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpUpdateSessionTokensRequest, TtpUpdateSessionTokensRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Written under tag 1. OMIT_IDENTITY means an empty string is never written to the wire, and
     * redacted=true marks it for clearing by redact and for hiding in toString.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 0,
    )
    @JvmField
    val sessionToken: String = sessionToken

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 1,
    )
    @JvmField
    val sdkRpcSessionToken: String = sdkRpcSessionToken

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 2,
    )
    @JvmField
    val readerRpcSessionToken: String = readerRpcSessionToken

    /**
     * Copies every field plus the unknown bytes, so calling build() on the returned builder gives
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sessionToken = sessionToken
        builder.sdkRpcSessionToken = sdkRpcSessionToken
        builder.readerRpcSessionToken = readerRpcSessionToken
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments left out keep their current values. redact passes unknownFields explicitly to drop
     * the preserved bytes as well.
     */
    fun copy(
        sessionToken: String = this.sessionToken,
        sdkRpcSessionToken: String = this.sdkRpcSessionToken,
        readerRpcSessionToken: String = this.readerRpcSessionToken,
        unknownFields: ByteString = this.unknownFields,
    ): TtpUpdateSessionTokensRequest = TtpUpdateSessionTokensRequest(sessionToken, sdkRpcSessionToken, readerRpcSessionToken, unknownFields)

    /**
     * Unknown fields count toward equality, so two messages with the same tokens but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpUpdateSessionTokensRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (sessionToken != other.sessionToken) return false
        if (sdkRpcSessionToken != other.sdkRpcSessionToken) return false
        if (readerRpcSessionToken != other.readerRpcSessionToken) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed. It folds
     * unknownFields and then each token in field order with multiplier 37. A hash that truly comes
     * out as 0 is recomputed on every call but is still stable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sessionToken.hashCode()
            result = result * 37 + sdkRpcSessionToken.hashCode()
            result = result * 37 + readerRpcSessionToken.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints a fixed placeholder for each token whatever its value. The field names still show,
     * but token contents never reach logs through this method.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sessionToken=██"""
        result += """sdkRpcSessionToken=██"""
        result += """readerRpcSessionToken=██"""
        return result.joinToString(prefix = "TtpUpdateSessionTokensRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart whose fields start empty, matching the proto3 defaults. Unknown bytes
     * are collected through the base builder.
     */
    class Builder : Message.Builder<TtpUpdateSessionTokensRequest, Builder>() {
        @JvmField
        var sessionToken: String = ""

        @JvmField
        var sdkRpcSessionToken: String = ""

        @JvmField
        var readerRpcSessionToken: String = ""

        /**
         * buildUnknownFields returns whatever was added through addUnknownFields, so a builder
         * from newBuilder keeps the original unknown bytes.
         */
        override fun build(): TtpUpdateSessionTokensRequest =
            TtpUpdateSessionTokensRequest(sessionToken, sdkRpcSessionToken, readerRpcSessionToken, buildUnknownFields())
    }

    companion object {
        /**
         * Identified by its type URL and proto path. It uses LENGTH_DELIMITED because, when nested
         * inside another message, it is written as a length-prefixed byte block.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TtpUpdateSessionTokensRequest> =
            object : ProtoAdapter<TtpUpdateSessionTokensRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                TtpUpdateSessionTokensRequest::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateSessionTokensRequest",
                Syntax.PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
            ) {
                // Must match encode byte for byte. Each non-empty token adds its key, its length
                // prefix and its UTF-8 bytes. For example, sessionToken "abc" alone gives 1 key
                // byte + 1 length byte + 3 bytes = 5.
                override fun encodedSize(`value`: TtpUpdateSessionTokensRequest): Int {
                    var size = value.unknownFields.size
                    if (value.sessionToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sessionToken)
                    if (value.sdkRpcSessionToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sdkRpcSessionToken)
                    if (value.readerRpcSessionToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.readerRpcSessionToken)
                    return size
                }

                // Writes tags in ascending order and then appends the unknown bytes after the
                // known fields.
                override fun encode(writer: ProtoWriter, `value`: TtpUpdateSessionTokensRequest) {
                    if (value.sessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionToken)
                    if (value.sdkRpcSessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sdkRpcSessionToken)
                    if (value.readerRpcSessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.readerRpcSessionToken)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so these steps run in the
                // opposite order to the forward encode and yield the same byte sequence.
                override fun encode(writer: ReverseProtoWriter, `value`: TtpUpdateSessionTokensRequest) {
                    writer.writeBytes(value.unknownFields)
                    if (value.readerRpcSessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.readerRpcSessionToken)
                    if (value.sdkRpcSessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sdkRpcSessionToken)
                    if (value.sessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionToken)
                }

                // Tags that are absent keep the empty defaults. A tag seen twice overwrites the
                // earlier value, so the last occurrence wins. forEachTag returns the bytes
                // captured by readUnknownField as unknownFields.
                override fun decode(reader: ProtoReader): TtpUpdateSessionTokensRequest {
                    var sessionToken = ""
                    var sdkRpcSessionToken = ""
                    var readerRpcSessionToken = ""
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> sessionToken = ProtoAdapter.STRING.decode(reader)
                                2 -> sdkRpcSessionToken = ProtoAdapter.STRING.decode(reader)
                                3 -> readerRpcSessionToken = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return TtpUpdateSessionTokensRequest(sessionToken, sdkRpcSessionToken, readerRpcSessionToken, unknownFields)
                }

                // Blanks all three tokens and drops the unknown bytes, so the redacted copy
                // encodes to zero bytes.
                override fun redact(`value`: TtpUpdateSessionTokensRequest): TtpUpdateSessionTokensRequest = value.copy(
                    sessionToken = "",
                    sdkRpcSessionToken = "",
                    readerRpcSessionToken = "",
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
