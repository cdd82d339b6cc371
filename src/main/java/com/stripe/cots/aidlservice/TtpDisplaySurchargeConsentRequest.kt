/*
 * Defines an immutable proto3 message holding a surcharge amount, a subtotal, a currency string,
 * an optional notice text and an optional TtpUxConfig, together with a mutable Builder and a Wire
 * ProtoAdapter. Decoding goes through ADAPTER.decode, which fills locals and calls the
 * constructor. Encoding goes through either encode overload, which write the same bytes.
 * newBuilder and Builder.build round-trip every field, including unrecognized wire bytes kept in
 * unknownFields. The hash code is cached in the Message base class, so instances must stay
 * unchanged after they are built.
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
 * Amounts use UINT64, so on the wire they are unsigned, while here they are Kotlin Long values.
 * OMIT_IDENTITY fields equal to 0 or the empty string are not written at all.
 */
class TtpDisplaySurchargeConsentRequest(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val amountSurcharge: Long = 0L,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val currency: String = "",

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    @JvmField
    val surchargeNotice: String? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    @JvmField
    val amountSubtotal: Long = 0L,

    @field:WireField(
        tag = 5,
        adapter = "com.stripe.cots.aidlservice.TtpUxConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    @JvmField
    val uxConfig: TtpUxConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpDisplaySurchargeConsentRequest, TtpDisplaySurchargeConsentRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * Every argument defaults to the current value, so a caller changes only the fields it names.
     * The unknown bytes are carried over unless they are replaced.
     */
    fun copy(
        amountSurcharge: Long = this.amountSurcharge,
        currency: String = this.currency,
        surchargeNotice: String? = this.surchargeNotice,
        amountSubtotal: Long = this.amountSubtotal,
        uxConfig: TtpUxConfig? = this.uxConfig,
        unknownFields: ByteString = this.unknownFields
    ) = TtpDisplaySurchargeConsentRequest(amountSurcharge, currency, surchargeNotice, amountSubtotal, uxConfig, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpDisplaySurchargeConsentRequest) return false
        // Unknown bytes count toward equality, so two requests with identical known fields but
        // different unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (amountSurcharge != other.amountSurcharge) return false
        if (currency != other.currency) return false
        if (surchargeNotice != other.surchargeNotice) return false
        if (amountSubtotal != other.amountSubtotal) return false
        if (uxConfig != other.uxConfig) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks "not yet computed" in the cached base field. A hash that really works out to
        // 0 is recomputed on every call, which is still correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amountSurcharge.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + surchargeNotice.hashCode()
            result = result * 37 + amountSubtotal.hashCode()
            result = result * 37 + uxConfig.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """amountSurcharge=$amountSurcharge"""
        result += """currency=${sanitize(currency)}"""
        // Null optional fields are left out of the text entirely, while zero amounts and an empty
        // currency are still printed.
        if (surchargeNotice != null) result += """surchargeNotice=${sanitize(surchargeNotice)}"""
        result += """amountSubtotal=$amountSubtotal"""
        if (uxConfig != null) result += """uxConfig=$uxConfig"""
        return result.joinToString(prefix = "TtpDisplaySurchargeConsentRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Copies every field into a fresh Builder, so calling build() on it without changes yields an
     * equal message.
     */
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.amountSurcharge = amountSurcharge
        builder.currency = currency
        builder.surchargeNotice = surchargeNotice
        builder.amountSubtotal = amountSubtotal
        builder.uxConfig = uxConfig
        builder.addUnknownFields(unknownFields)
    }

    /**
     * Its defaults match the constructor's, so an untouched Builder builds the same message as a
     * call with no arguments.
     */
    class Builder :
        Message.Builder<TtpDisplaySurchargeConsentRequest, Builder>() {
        @JvmField
        var amountSurcharge: Long = 0L

        @JvmField
        var currency: String = ""

        @JvmField
        var surchargeNotice: String? = null

        @JvmField
        var amountSubtotal: Long = 0L

        @JvmField
        var uxConfig: TtpUxConfig? = null

        /**
         * buildUnknownFields collects any bytes added with addUnknownFields, such as those copied
         * in by newBuilder.
         */
        override fun build() = TtpDisplaySurchargeConsentRequest(amountSurcharge, currency, surchargeNotice, amountSubtotal, uxConfig, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Carries the type URL, the proto3 syntax marker and the source .proto path. Wire can use
         * this metadata for Any packing and schema lookups.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TtpDisplaySurchargeConsentRequest> = object :
            ProtoAdapter<TtpDisplaySurchargeConsentRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                TtpDisplaySurchargeConsentRequest::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentRequest",
                Syntax.PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_service.proto",
            ) {
            // This size must match what the encode overloads write, because length-delimited
            // parents use it as the length prefix.
            override fun encodedSize(value: TtpDisplaySurchargeConsentRequest): Int {
                var size = value.unknownFields.size
                // For example, amountSurcharge = 150 costs 3 bytes: one key byte for tag 1 and two
                // varint bytes for 150. With currency = "USD", tag 2 adds 1 + 1 + 3 = 5 more
                // bytes.
                if (value.amountSurcharge != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amountSurcharge)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                // There is no emptiness check here. A null notice or uxConfig contributes nothing,
                // but an empty notice string is still counted, because presence is tracked by
                // null.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.surchargeNotice)
                if (value.amountSubtotal != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.amountSubtotal)
                size += TtpUxConfig.ADAPTER.encodedSizeWithTag(5, value.uxConfig)
                return size
            }

            // Fields are written in tag order 1 to 5, followed by the preserved unknown bytes.
            // Default-valued amounts and the currency are skipped so that they match encodedSize.
            override fun encode(writer: ProtoWriter, value: TtpDisplaySurchargeConsentRequest) {
                if (value.amountSurcharge != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amountSurcharge)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.surchargeNotice)
                if (value.amountSubtotal != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.amountSubtotal)
                TtpUxConfig.ADAPTER.encodeWithTag(writer, 5, value.uxConfig)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are emitted in reverse.
            // The unknown bytes go first and tag 1 goes last, which produces the same byte order
            // as the forward encode.
            override fun encode(
                writer: ReverseProtoWriter,
                value: TtpDisplaySurchargeConsentRequest,
            ) { writer.writeBytes(value.unknownFields)
                TtpUxConfig.ADAPTER.encodeWithTag(writer, 5, value.uxConfig)
                if (value.amountSubtotal != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.amountSubtotal)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.surchargeNotice)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amountSurcharge != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amountSurcharge)
            }

            // Each local starts at its proto3 default, so a field missing from the input decodes
            // as 0, "" or null.
            override fun decode(reader: ProtoReader): TtpDisplaySurchargeConsentRequest {
                var amountSurcharge = 0L
                var currency = ""
                var surchargeNotice: String? = null
                var amountSubtotal = 0L
                var uxConfig: TtpUxConfig? = null
                // If a tag appears more than once, the later value overwrites the earlier one.
                // Unrecognized tags are skipped by readUnknownField, and their bytes are returned
                // here so that they survive a re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> amountSurcharge = ProtoAdapter.UINT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        3 -> surchargeNotice = ProtoAdapter.STRING.decode(reader)
                        4 -> amountSubtotal = ProtoAdapter.UINT64.decode(reader)
                        5 -> uxConfig = TtpUxConfig.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpDisplaySurchargeConsentRequest(
                    amountSurcharge = amountSurcharge,
                    currency = currency,
                    surchargeNotice = surchargeNotice,
                    amountSubtotal = amountSubtotal,
                    uxConfig = uxConfig,
                    unknownFields = unknownFields,
                )
            }

            // Only uxConfig is redacted, through its own adapter, and unknown bytes are dropped.
            // The amounts, currency and notice pass through unchanged.
            override fun redact(value: TtpDisplaySurchargeConsentRequest): TtpDisplaySurchargeConsentRequest = value.copy(
                uxConfig = value.uxConfig?.let(TtpUxConfig.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
