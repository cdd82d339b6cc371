/*
 * Holds the reply to a PIN collection request as an immutable proto3 message: a result code, a PIN
 * block, key and hash strings, a user-facing error message, a signature and an optional nested
 * signing key. Instances come from the constructor, from copy, or from a Builder obtained through
 * newBuilder and finished with build. The companion ADAPTER is the only path to and from bytes; it
 * skips any field equal to its proto3 default and keeps unrecognised tags in unknownFields so they
 * survive a round trip. Redaction and toString both hide the PIN block.
 */
package com.stripe.cots.aidlservice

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every constructor default equals the proto3 default for its type, and OMIT_IDENTITY means those
 * values are never written, so after decoding an empty string cannot be told apart from an absent
 * field.
 */
class TtpCollectPinResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.cots.aidlservice.TtpCollectPinResponse${'$'}Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val result: Result = Result.FAILURE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val pinBlock: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val clientPublicKey: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    @JvmField
    val serverPublicKeyHash: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    @JvmField
    val userErrorMessage: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    @JvmField
    val pinBlockSignature: String = "",
    @JvmField
    @field:WireField(
        tag = 7,
        adapter = "com.stripe.cots.aidlservice.TtpClientPublicKey#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val pinSignatureKey: TtpClientPublicKey? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCollectPinResponse, TtpCollectPinResponse.Builder>(ADAPTER, unknownFields) {
    // Copies every field plus the unknown bytes, so build() on an untouched builder yields a
    // message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.result = result
        builder.pinBlock = pinBlock
        builder.clientPublicKey = clientPublicKey
        builder.serverPublicKeyHash = serverPublicKeyHash
        builder.userErrorMessage = userErrorMessage
        builder.pinBlockSignature = pinBlockSignature
        builder.pinSignatureKey = pinSignatureKey
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is carried over unless overridden, which redact depends on when it replaces
    // only a few fields.
    fun copy(
        result: Result = this.result,
        pinBlock: String = this.pinBlock,
        clientPublicKey: String = this.clientPublicKey,
        serverPublicKeyHash: String = this.serverPublicKeyHash,
        userErrorMessage: String = this.userErrorMessage,
        pinBlockSignature: String = this.pinBlockSignature,
        pinSignatureKey: TtpClientPublicKey? = this.pinSignatureKey,
        unknownFields: ByteString = this.unknownFields,
    ) = TtpCollectPinResponse(
        result,
        pinBlock,
        clientPublicKey,
        serverPublicKeyHash,
        userErrorMessage,
        pinBlockSignature,
        pinSignatureKey,
        unknownFields
    )

    // unknownFields is compared too, so two messages with identical known fields are unequal if
    // they carried different unrecognised bytes.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpCollectPinResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (pinBlock != other.pinBlock) return false
        if (clientPublicKey != other.clientPublicKey) return false
        if (serverPublicKeyHash != other.serverPublicKeyHash) return false
        if (userErrorMessage != other.userErrorMessage) return false
        if (pinBlockSignature != other.pinBlockSignature) return false
        if (pinSignatureKey != other.pinSignatureKey) return false
        return true
    }

    // The hash is cached in the base class field, with 0 meaning not yet computed, so it is
    // derived once per instance from the same fields equals compares.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + this.result.hashCode()
            result = result * 37 + pinBlock.hashCode()
            result = result * 37 + clientPublicKey.hashCode()
            result = result * 37 + serverPublicKeyHash.hashCode()
            result = result * 37 + userErrorMessage.hashCode()
            result = result * 37 + pinBlockSignature.hashCode()
            // An absent key contributes 0, matching equals treating two nulls as equal.
            result = result * 37 + (pinSignatureKey?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """result=${this.result}"""
        // The PIN block is never printed, whatever its content, in line with its redacted field
        // annotation.
        result += """pinBlock=██"""
        result += """clientPublicKey=${sanitize(clientPublicKey)}"""
        result += """serverPublicKeyHash=${sanitize(serverPublicKeyHash)}"""
        result += """userErrorMessage=${sanitize(userErrorMessage)}"""
        result += """pinBlockSignature=${sanitize(pinBlockSignature)}"""
        // The nested key appears only when set, whereas every string field is listed even when
        // empty.
        if (pinSignatureKey != null) result += """pinSignatureKey=$pinSignatureKey"""
        return result.joinToString(prefix = "TtpCollectPinResponse{", separator = ", ", postfix = "}")
    }

    // Mutable staging object whose field defaults mirror the message defaults; unknown bytes added
    // through addUnknownFields are attached by buildUnknownFields in build().
    class Builder : Message.Builder<TtpCollectPinResponse, Builder>() {
        @JvmField
        var result: Result = Result.FAILURE

        @JvmField
        var pinBlock: String = ""

        @JvmField
        var clientPublicKey: String = ""

        @JvmField
        var serverPublicKeyHash: String = ""

        @JvmField
        var userErrorMessage: String = ""

        @JvmField
        var pinBlockSignature: String = ""

        @JvmField
        var pinSignatureKey: TtpClientPublicKey? = null

        override fun build(): TtpCollectPinResponse {
            return TtpCollectPinResponse(
                result = result,
                pinBlock = pinBlock,
                clientPublicKey = clientPublicKey,
                serverPublicKeyHash = serverPublicKeyHash,
                userErrorMessage = userErrorMessage,
                pinBlockSignature = pinBlockSignature,
                pinSignatureKey = pinSignatureKey,
                unknownFields = buildUnknownFields()
            )
        }
    }

    // Each constant's value is its wire number; FAILURE is 0, the proto3 default, so a FAILURE
    // result is never encoded and is what a message without tag 1 decodes to.
    enum class Result(
        override val value: Int,
    ) : WireEnum {
        FAILURE(0),
        SUCCESS(1),
        CANCELED(2),
        ATTESTATION_FAILURE(3),
        INSECURE_CONDITION(4),
        LIBRARY_UNAVAILABLE(5);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(
                Result::class,
                Syntax.PROTO_3,
                FAILURE
            ) {
                // Delegates to the lookup below; a null from it makes EnumAdapter throw
                // EnumConstantNotFoundException, which decode catches.
                override fun fromValue(`value`: Int): Result? = Result.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Result? = when (value) {
                0 -> FAILURE
                1 -> SUCCESS
                2 -> CANCELED
                3 -> ATTESTATION_FAILURE
                4 -> INSECURE_CONDITION
                5 -> LIBRARY_UNAVAILABLE
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TtpCollectPinResponse> = object : ProtoAdapter<TtpCollectPinResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            TtpCollectPinResponse::class,
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPinResponse",
            Syntax.PROTO_3,
            null,
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // Must skip exactly the fields encode skips, or a length prefix computed from it would
            // not match the bytes written. Example: result SUCCESS costs a 1-byte tag plus a
            // 1-byte varint, 2 bytes; pinBlock "abcd" costs 1 tag byte, 1 length byte and 4 data
            // bytes, 6 bytes; total 8 with no other fields set.
            override fun encodedSize(`value`: TtpCollectPinResponse): Int {
                var size = value.unknownFields.size
                if (value.result != Result.FAILURE) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                if (value.pinBlock != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pinBlock)
                if (value.clientPublicKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.clientPublicKey)
                if (value.serverPublicKeyHash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.serverPublicKeyHash)
                if (value.userErrorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.userErrorMessage)
                if (value.pinBlockSignature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.pinBlockSignature)
                // No null check is needed here, because Wire's encodedSizeWithTag returns 0 for a
                // null value.
                size += TtpClientPublicKey.ADAPTER.encodedSizeWithTag(7, value.pinSignatureKey)
                return size
            }

            // Writes fields in ascending tag order and appends the preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: TtpCollectPinResponse) {
                if (value.result != Result.FAILURE) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.pinBlock != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pinBlock)
                if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientPublicKey)
                if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serverPublicKeyHash)
                if (value.userErrorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.userErrorMessage)
                if (value.pinBlockSignature != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pinBlockSignature)
                // A null key writes nothing, so it needs no guard like the string fields.
                TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 7, value.pinSignatureKey)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are visited from the
            // last tag to the first, unknown bytes first, producing the same byte order as the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: TtpCollectPinResponse) {
                writer.writeBytes(value.unknownFields)
                TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 7, value.pinSignatureKey)
                if (value.pinBlockSignature != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pinBlockSignature)
                if (value.userErrorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.userErrorMessage)
                if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serverPublicKeyHash)
                if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientPublicKey)
                if (value.pinBlock != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pinBlock)
                if (value.result != Result.FAILURE) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            // Locals start at the proto3 defaults, so any tag missing from the input leaves that
            // field at its default; forEachTag returns the bytes gathered by addUnknownField and
            // readUnknownField.
            override fun decode(reader: ProtoReader): TtpCollectPinResponse {
                var result: Result = Result.FAILURE
                var pinBlock: String = ""
                var clientPublicKey: String = ""
                var serverPublicKeyHash: String = ""
                var userErrorMessage: String = ""
                var pinBlockSignature: String = ""
                var pinSignatureKey: TtpClientPublicKey? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised number, for example 9, is kept as an unknown varint
                        // under tag 1 so re-encoding reproduces it, while result keeps its
                        // previous value, FAILURE if none was seen.
                        1 -> try {
                            result = Result.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If a tag occurs more than once, each assignment overwrites the last, so
                        // the final occurrence wins.
                        2 -> pinBlock = ProtoAdapter.STRING.decode(reader)
                        3 -> clientPublicKey = ProtoAdapter.STRING.decode(reader)
                        4 -> serverPublicKeyHash = ProtoAdapter.STRING.decode(reader)
                        5 -> userErrorMessage = ProtoAdapter.STRING.decode(reader)
                        6 -> pinBlockSignature = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 7 likewise replaces the earlier key outright.
                        7 -> pinSignatureKey = TtpClientPublicKey.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpCollectPinResponse(
                    result = result,
                    pinBlock = pinBlock,
                    clientPublicKey = clientPublicKey,
                    serverPublicKeyHash = serverPublicKeyHash,
                    userErrorMessage = userErrorMessage,
                    pinBlockSignature = pinBlockSignature,
                    pinSignatureKey = pinSignatureKey,
                    unknownFields = unknownFields
                )
            }

            // Blanks the PIN block to its default so it is neither encoded nor printed, redacts
            // the nested key through its own adapter and drops unknown bytes; the other strings
            // are kept unchanged.
            override fun redact(`value`: TtpCollectPinResponse): TtpCollectPinResponse = value.copy(
                pinBlock = "",
                pinSignatureKey = value.pinSignatureKey?.let(TtpClientPublicKey.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
