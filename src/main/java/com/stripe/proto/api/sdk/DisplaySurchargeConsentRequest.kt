/*
 * Defines a proto3 request message carrying an optional surcharge amount, an optional notice text
 * and a consent-collection mode, along with the adapter that sizes, encodes, decodes and redacts
 * it. Instances are immutable, so changes go through copy or through newBuilder, whose Builder
 * fields are turned back into a new instance by build. The adapter writes the wrapper fields only
 * when they are non-null and writes the enum only when it differs from INVALID. Decode reads those
 * same tags back and keeps unrecognised bytes, so they are written out again on encode.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.unknownFields
import okio.ByteString

/**
 * notice is marked redacted, so toString masks it and redact clears it. consent_collection cannot
 * be null and uses INVALID as its absent value.
 */
class DisplaySurchargeConsentRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountSurcharge",
        schemaIndex = 0
    )
    @JvmField
    val amount_surcharge: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        redacted = true,
        schemaIndex = 1
    )
    @JvmField
    val notice: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.api.sdk.SurchargeConsentCollection#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "consentCollection",
        schemaIndex = 2
    )
    @JvmField
    val consent_collection: SurchargeConsentCollection = SurchargeConsentCollection.INVALID,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplaySurchargeConsentRequest, DisplaySurchargeConsentRequest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount_surcharge = amount_surcharge
        builder.notice = notice
        builder.consent_collection = consent_collection
        // Copying unknown fields into the builder keeps data from tags this schema does not know
        // when the message is rebuilt.
        builder.addUnknownFields(unknownFields())
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisplaySurchargeConsentRequest) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different extra bytes are not equal.
        if (unknownFields() != other.unknownFields()) return false
        if (amount_surcharge != other.amount_surcharge) return false
        if (notice != other.notice) return false
        if (consent_collection != other.consent_collection) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field on Message, and 0 means it has not been computed yet. A
        // message whose hash works out to 0 therefore recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + (amount_surcharge?.hashCode() ?: 0)
            result = result * 37 + (notice?.hashCode() ?: 0)
            result = result * 37 + consent_collection.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        amount_surcharge?.let { result += "amount_surcharge=${amount_surcharge}" }
        // Only a masked placeholder is printed for notice, never its text. Null fields are left
        // out entirely, while consent_collection always appears.
        notice?.let { result += "notice=\u2588\u2588" }
        result += "consent_collection=${consent_collection}"
        return result.joinToString(prefix = "DisplaySurchargeConsentRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument that is not given keeps this instance's value, unknown fields included.
     */
    fun copy(
        amount_surcharge: Long? = this.amount_surcharge,
        notice: String? = this.notice,
        consent_collection: SurchargeConsentCollection = this.consent_collection,
        unknownFields: ByteString = this.unknownFields()
    ): DisplaySurchargeConsentRequest = DisplaySurchargeConsentRequest(amount_surcharge, notice, consent_collection, unknownFields)

    class Builder : Message.Builder<DisplaySurchargeConsentRequest, Builder>() {
        @JvmField
        var amount_surcharge: Long? = null

        @JvmField
        var notice: String? = null

        @JvmField
        var consent_collection: SurchargeConsentCollection = SurchargeConsentCollection.INVALID

        // buildUnknownFields carries any bytes added to the builder into the new message.
        override fun build(): DisplaySurchargeConsentRequest {
            return DisplaySurchargeConsentRequest(amount_surcharge, notice, consent_collection, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DisplaySurchargeConsentRequest> = object : ProtoAdapter<DisplaySurchargeConsentRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            DisplaySurchargeConsentRequest::class, 
            "type.googleapis.com/com.stripe.proto.api.sdk.DisplaySurchargeConsentRequest", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
            override fun encodedSize(value: DisplaySurchargeConsentRequest): Int {
                var size = value.unknownFields().size
                // A null wrapper adds 0 bytes. For amount_surcharge = 5 the field takes one key
                // byte, one length byte and two inner bytes (key plus varint 5), 4 bytes in all.
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.amount_surcharge)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.notice)
                // INVALID is the enum's identity value and is omitted, matching OMIT_IDENTITY,
                // which is also why decode starts from INVALID.
                if (value.consent_collection != SurchargeConsentCollection.INVALID) size += SurchargeConsentCollection.ADAPTER.encodedSizeWithTag(3, value.consent_collection)
                return size
            }

            // The skip conditions here must match encodedSize, or the computed length would not
            // fit the bytes written.
            override fun encode(writer: ProtoWriter, value: DisplaySurchargeConsentRequest) {
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.amount_surcharge)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.notice)
                if (value.consent_collection != SurchargeConsentCollection.INVALID) SurchargeConsentCollection.ADAPTER.encodeWithTag(writer, 3, value.consent_collection)
                writer.writeBytes(value.unknownFields())
            }

            // ReverseProtoWriter fills its output from the end backwards. Fields are therefore
            // written in reverse tag order with unknown fields first, and the final bytes come out
            // in the same order as the forward encoder's.
            override fun encode(writer: ReverseProtoWriter, value: DisplaySurchargeConsentRequest) {
                writer.writeBytes(value.unknownFields())
                if (value.consent_collection != SurchargeConsentCollection.INVALID) SurchargeConsentCollection.ADAPTER.encodeWithTag(writer, 3, value.consent_collection)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.notice)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.amount_surcharge)
            }

            override fun decode(reader: ProtoReader): DisplaySurchargeConsentRequest {
                var amount_surcharge: Long? = null
                var notice: String? = null
                var consent_collection: SurchargeConsentCollection = SurchargeConsentCollection.INVALID
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of this message's bytes.
                    if (tag == -1) break
                    when (tag) {
                        // A tag seen more than once overwrites the earlier value, so the last
                        // occurrence wins.
                        1 -> amount_surcharge = ProtoAdapter.INT64_VALUE.decode(reader)
                        2 -> notice = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> try {
                            consent_collection = SurchargeConsentCollection.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number not known to SurchargeConsentCollection is kept as a
                            // raw varint unknown field so it survives re-encoding.
                            // consent_collection keeps its prior value, which is INVALID if it was
                            // not set earlier.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This must come after the loop: it closes the message opened by beginMessage and
                // returns the unknown fields gathered while reading.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return DisplaySurchargeConsentRequest(
                    amount_surcharge = amount_surcharge,
                    notice = notice,
                    consent_collection = consent_collection,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears notice, drops unknown fields and passes a present amount through
            // the wrapper adapter's own redact. consent_collection is left unchanged.
            override fun redact(value: DisplaySurchargeConsentRequest): DisplaySurchargeConsentRequest = value.copy(
                amount_surcharge = value.amount_surcharge?.let(ProtoAdapter.INT64_VALUE::redact),
                notice = null,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
