/*
 * Defines an immutable proto3 message for a simulated payment-method collection request on the
 * Wire runtime, with a mutable Builder and a ProtoAdapter that sizes, encodes, decodes and redacts
 * it. Encoding goes from the fields through ADAPTER into tags 1 to 7, followed by any unknown
 * fields. Decoding reads the tags back into locals and hands them to the constructor. Unrecognized
 * tags are kept in unknownFields, and newBuilder and copy carry them along, so they survive a
 * round trip. encodedSize and both encode methods must skip exactly the same fields, or the
 * precomputed size will not match the bytes written.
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
 * Fields labelled OMIT_IDENTITY use proto3 implicit presence: a zero amount, an empty string or a
 * null uxConfig is not written, so after decoding it cannot be told apart from an unset field.
 * routingPriority and merchantDisplayName have no such label and are nullable, so null marks
 * absence and an empty string is still a present value. amount is a uint64 on the wire held in a
 * signed Long, so wire values above Long.MAX_VALUE read back as negative.
 */
class TtpSimulateCollectPaymentMethodRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val amount: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val currency: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val simulatedEmvBlob: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val routingPriority: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val collectionType: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.stripe.cots.aidlservice.TtpUxConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val uxConfig: TtpUxConfig? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
    )
    val merchantDisplayName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpSimulateCollectPaymentMethodRequest, TtpSimulateCollectPaymentMethodRequest.Builder>(ADAPTER, unknownFields) {
    // Mutable counterpart whose fields start at the constructor's defaults; build copies them into
    // a new message together with any unknown fields added through addUnknownFields.
    class Builder : Message.Builder<TtpSimulateCollectPaymentMethodRequest, Builder>() {
        @JvmField var amount: Long = 0L

        @JvmField var currency: String = ""

        @JvmField var simulatedEmvBlob: String = ""

        @JvmField var routingPriority: String? = null

        @JvmField var collectionType: String = ""

        @JvmField var uxConfig: TtpUxConfig? = null

        @JvmField var merchantDisplayName: String? = null

        override fun build(): TtpSimulateCollectPaymentMethodRequest =
            TtpSimulateCollectPaymentMethodRequest(
                amount = amount,
                currency = currency,
                simulatedEmvBlob = simulatedEmvBlob,
                routingPriority = routingPriority,
                collectionType = collectionType,
                uxConfig = uxConfig,
                merchantDisplayName = merchantDisplayName,
                unknownFields = buildUnknownFields(),
            )
    }

    companion object {
        /**
         * Single adapter used by the Message base class for encoding, decoding and redaction.
         * LENGTH_DELIMITED is how this message is framed when it is embedded in another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TtpSimulateCollectPaymentMethodRequest> =
            object : ProtoAdapter<TtpSimulateCollectPaymentMethodRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                TtpSimulateCollectPaymentMethodRequest::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpSimulateCollectPaymentMethodRequest",
                Syntax.PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_service.proto",
            ) {
                override fun encodedSize(`value`: TtpSimulateCollectPaymentMethodRequest): Int {
                    // Unknown bytes are counted as they are because encode writes them back
                    // verbatim. For example, amount = 0 adds nothing, while amount = 5 adds a
                    // one-byte key for tag 1 plus a one-byte varint, 2 in total.
                    var size = value.unknownFields.size
                    if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
                    if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                    if (value.simulatedEmvBlob != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.simulatedEmvBlob)
                    // Unlike the labelled fields, there is no empty check here, so a non-null
                    // routingPriority of "" is still counted; merchantDisplayName below is handled
                    // the same way.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.routingPriority)
                    if (value.collectionType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.collectionType)
                    if (value.uxConfig != null) size += TtpUxConfig.ADAPTER.encodedSizeWithTag(6, value.uxConfig)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.merchantDisplayName)
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    `value`: TtpSimulateCollectPaymentMethodRequest,
                ) {
                    // Fields are written in ascending tag order, with the unknown bytes appended
                    // last.
                    if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
                    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                    if (value.simulatedEmvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.simulatedEmvBlob)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.routingPriority)
                    if (value.collectionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.collectionType)
                    if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 6, value.uxConfig)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.merchantDisplayName)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(
                    writer: ReverseProtoWriter,
                    `value`: TtpSimulateCollectPaymentMethodRequest,
                ) {
                    // ReverseProtoWriter fills its output from the end backwards, so these steps
                    // run opposite to the forward encoder. Unknown fields written first here end
                    // up last in the bytes, and amount written last ends up first, giving the same
                    // layout as the forward path.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.merchantDisplayName)
                    if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 6, value.uxConfig)
                    if (value.collectionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.collectionType)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.routingPriority)
                    if (value.simulatedEmvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.simulatedEmvBlob)
                    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                    if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
                }

                override fun decode(reader: ProtoReader): TtpSimulateCollectPaymentMethodRequest {
                    // Locals start at the same defaults that the encoder omits, so any field
                    // absent from the input decodes to its default.
                    var amount = 0L
                    var currency = ""
                    var simulatedEmvBlob = ""
                    var routingPriority: String? = null
                    var collectionType = ""
                    var uxConfig: TtpUxConfig? = null
                    var merchantDisplayName: String? = null
                    // forEachTag visits every field in the input and returns the bytes kept by
                    // readUnknownField for tags outside 1 to 7. A tag that appears twice
                    // overwrites the earlier value; for tag 6, a second occurrence replaces the
                    // first TtpUxConfig instead of merging with it.
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> amount = ProtoAdapter.UINT64.decode(reader)
                                2 -> currency = ProtoAdapter.STRING.decode(reader)
                                3 -> simulatedEmvBlob = ProtoAdapter.STRING.decode(reader)
                                4 -> routingPriority = ProtoAdapter.STRING.decode(reader)
                                5 -> collectionType = ProtoAdapter.STRING.decode(reader)
                                6 -> uxConfig = TtpUxConfig.ADAPTER.decode(reader)
                                7 -> merchantDisplayName = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return TtpSimulateCollectPaymentMethodRequest(
                        amount = amount,
                        currency = currency,
                        simulatedEmvBlob = simulatedEmvBlob,
                        routingPriority = routingPriority,
                        collectionType = collectionType,
                        uxConfig = uxConfig,
                        merchantDisplayName = merchantDisplayName,
                        unknownFields = unknownFields,
                    )
                }

                // Only the nested uxConfig is passed through redaction, and unknown fields are
                // dropped; every scalar and string field is copied unchanged.
                override fun redact(`value`: TtpSimulateCollectPaymentMethodRequest): TtpSimulateCollectPaymentMethodRequest =
                    value.copy(
                        uxConfig = value.uxConfig?.let(TtpUxConfig.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY,
                    )
            }

        private const val serialVersionUID: Long = 0L
    }

    // Copies every field and the unknown bytes, so building the result without edits gives a
    // message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount = amount
        builder.currency = currency
        builder.simulatedEmvBlob = simulatedEmvBlob
        builder.routingPriority = routingPriority
        builder.collectionType = collectionType
        builder.uxConfig = uxConfig
        builder.merchantDisplayName = merchantDisplayName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Arguments are passed by position, so their order must stay in step with the constructor's
    // parameter order.
    fun copy(
        amount: Long = this.amount,
        currency: String = this.currency,
        simulatedEmvBlob: String = this.simulatedEmvBlob,
        routingPriority: String? = this.routingPriority,
        collectionType: String = this.collectionType,
        uxConfig: TtpUxConfig? = this.uxConfig,
        merchantDisplayName: String? = this.merchantDisplayName,
        unknownFields: ByteString = this.unknownFields,
    ): TtpSimulateCollectPaymentMethodRequest =
        TtpSimulateCollectPaymentMethodRequest(
            amount,
            currency,
            simulatedEmvBlob,
            routingPriority,
            collectionType,
            uxConfig,
            merchantDisplayName,
            unknownFields,
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpSimulateCollectPaymentMethodRequest) return false
        // Unknown fields count toward equality, so two messages with equal known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (simulatedEmvBlob != other.simulatedEmvBlob) return false
        if (routingPriority != other.routingPriority) return false
        if (collectionType != other.collectionType) return false
        if (uxConfig != other.uxConfig) return false
        if (merchantDisplayName != other.merchantDisplayName) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 recomputes it on every call. Each step multiplies the
        // running value by 37 before adding the next field, and null fields add 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + simulatedEmvBlob.hashCode()
            result = result * 37 + (routingPriority?.hashCode() ?: 0)
            result = result * 37 + collectionType.hashCode()
            result = result * 37 + (uxConfig?.hashCode() ?: 0)
            result = result * 37 + (merchantDisplayName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // String values pass through sanitize. Null routingPriority, uxConfig and merchantDisplayName
    // are left out rather than printed as null, while amount and the non-null strings always
    // appear, even when empty.
    override fun toString(): String =
        buildList {
            add("amount=$amount")
            add("currency=${sanitize(currency)}")
            add("simulatedEmvBlob=${sanitize(simulatedEmvBlob)}")
            if (routingPriority != null) add("routingPriority=${sanitize(routingPriority)}")
            add("collectionType=${sanitize(collectionType)}")
            if (uxConfig != null) add("uxConfig=$uxConfig")
            if (merchantDisplayName != null) add("merchantDisplayName=${sanitize(merchantDisplayName)}")
        }.joinToString(
            prefix = "TtpSimulateCollectPaymentMethodRequest{",
            separator = ", ",
            postfix = "}",
        )
}
