/*
 * Holds the outcome of a dynamic currency conversion selection as an immutable protobuf message: a
 * flag for whether it was selected, an optional error code and error message, and any unrecognised
 * field bytes. The companion ADAPTER turns instances into proto3 wire bytes and back, and the
 * Builder gives a mutable route to the same fields. newBuilder and copy let a caller derive new
 * instances, since the fields themselves are read-only. hashCode keeps its result in the base
 * class's hashCode slot, so later calls reuse it.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Response to selecting dynamic currency conversion.
 */
class TtpSelectDynamicCurrencyConversionResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val dccSelected: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val errorCode: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val errorMessage: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpSelectDynamicCurrencyConversionResponse, TtpSelectDynamicCurrencyConversionResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Every field, unknown bytes included, is copied, so calling build() straight away yields a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dccSelected = dccSelected
        builder.errorCode = errorCode
        builder.errorMessage = errorMessage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        dccSelected: Boolean = this.dccSelected,
        errorCode: String? = this.errorCode,
        errorMessage: String? = this.errorMessage,
        unknownFields: ByteString = this.unknownFields
    ): TtpSelectDynamicCurrencyConversionResponse = TtpSelectDynamicCurrencyConversionResponse(dccSelected, errorCode, errorMessage, unknownFields)

    /**
     * Unknown field bytes take part in the comparison, so two messages with the same three known
     * values but different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpSelectDynamicCurrencyConversionResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (dccSelected != other.dccSelected) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    /**
     * A stored value of 0 is treated as "not yet computed", so a message whose real hash is 0
     * recomputes it on every call. Null strings add 0 at their step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + dccSelected.hashCode()
            result = result * 37 + (errorCode?.hashCode() ?: 0)
            result = result * 37 + (errorMessage?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The flag is always shown, while the strings are shown only when non-null and pass through
     * sanitize; an all-default message prints as
     * TtpSelectDynamicCurrencyConversionResponse{dccSelected=false}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "dccSelected=${dccSelected}"
        if (errorCode != null) result += """errorCode=${sanitize(errorCode)}"""
        if (errorMessage != null) result += """errorMessage=${sanitize(errorMessage)}"""
        return result.joinToString(prefix = "TtpSelectDynamicCurrencyConversionResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TtpSelectDynamicCurrencyConversionResponse, Builder>() {
        @JvmField
        var dccSelected: Boolean = false

        @JvmField
        var errorCode: String? = null

        @JvmField
        var errorMessage: String? = null

        /**
         * buildUnknownFields() carries over bytes added through addUnknownFields, which is how
         * newBuilder keeps them.
         */
        override fun build(): TtpSelectDynamicCurrencyConversionResponse = TtpSelectDynamicCurrencyConversionResponse(dccSelected = dccSelected, errorCode = errorCode, errorMessage = errorMessage, unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TtpSelectDynamicCurrencyConversionResponse> = object : ProtoAdapter<TtpSelectDynamicCurrencyConversionResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            TtpSelectDynamicCurrencyConversionResponse::class,
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionResponse",
            Syntax.PROTO_3,
            null,
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // The checks here must match encode, or the reported size will differ from the bytes
            // written. false is the proto3 default and is left out, as OMIT_IDENTITY on the field
            // says; null strings add nothing. Example: dccSelected=true, both strings null and no
            // unknown bytes gives 1 tag byte plus 1 value byte, so 2.
            override fun encodedSize(value: TtpSelectDynamicCurrencyConversionResponse): Int {
                var size = value.unknownFields.size
                if (value.dccSelected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.dccSelected)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorCode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.errorMessage)
                return size
            }

            // Known fields are written in tag order 1, 2, 3, followed by the retained unknown
            // bytes as they came in.
            override fun encode(writer: ProtoWriter, value: TtpSelectDynamicCurrencyConversionResponse) {
                if (value.dccSelected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dccSelected)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backwards, so the calls run in the
            // opposite order to the forward encode to give the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: TtpSelectDynamicCurrencyConversionResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
                if (value.dccSelected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dccSelected)
            }

            // Locals start at proto3 defaults, so any field absent from the input comes out false
            // or null. If a tag repeats, the last value read wins.
            override fun decode(reader: ProtoReader): TtpSelectDynamicCurrencyConversionResponse {
                var dccSelected: Boolean = false
                var errorCode: String? = null
                var errorMessage: String? = null
                // Tags other than 1 to 3 are read by readUnknownField, and forEachTag returns
                // their bytes so they survive a decode and re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> dccSelected = ProtoAdapter.BOOL.decode(reader)
                        2 -> errorCode = ProtoAdapter.STRING.decode(reader)
                        3 -> errorMessage = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpSelectDynamicCurrencyConversionResponse(dccSelected = dccSelected, errorCode = errorCode, errorMessage = errorMessage, unknownFields = unknownFields)
            }

            // Redaction clears only the unknown bytes; the flag and both error strings are kept as
            // they are.
            override fun redact(value: TtpSelectDynamicCurrencyConversionResponse): TtpSelectDynamicCurrencyConversionResponse = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
