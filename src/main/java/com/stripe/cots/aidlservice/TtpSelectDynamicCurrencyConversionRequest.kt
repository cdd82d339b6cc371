/*
 * Defines a proto3 message holding an amount, a currency, several float rates and percentages,
 * three boolean flags and two optional country strings, together with a Wire ProtoAdapter that
 * converts it to and from wire bytes. Instances are immutable, so changes go through copy(), or
 * through newBuilder() followed by Builder.build(). Encoding skips fields that hold their default
 * value, except the four nullable ones, which are written whenever they are non-null. Decoding
 * starts from defaults, fills each field as its tag arrives, and keeps any tag it doesn't list as
 * unknownFields, so that data survives a decode and re-encode. equals and hashCode cover all
 * thirteen fields plus unknownFields.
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
 * Immutable message value. Fields marked OMIT_IDENTITY have proto3 implicit presence, so a zero,
 * empty or false value looks the same on the wire as an absent one. The four nullable fields (tags
 * 6, 7, 12 and 13) lack that label, so null means absent, and a present 0.0f or "" stays distinct
 * after a round trip. unknownFields holds the raw bytes of unrecognised tags that the adapter
 * read.
 */
class TtpSelectDynamicCurrencyConversionRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    @JvmField
    val amount: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    @JvmField
    val currency: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    @JvmField
    val transactionFxRate: Float = 0.0f,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    @JvmField
    val transactionMarkupPercent: Float = 0.0f,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    @JvmField
    val cardholderRate: Float = 0.0f,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 5)
    @JvmField
    val referenceFxRate: Float? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 6)
    @JvmField
    val referenceMarkupPercent: Float? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    @JvmField
    val fxAsOf: Float = 0.0f,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    @JvmField
    val setupFutureUsage: Boolean = false,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    @JvmField
    val requestIncrementalAuth: Boolean = false,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    @JvmField
    val requestExtendedAuth: Boolean = false,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 11)
    @JvmField
    val readerCountry: String? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 12)
    @JvmField
    val cardCountry: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpSelectDynamicCurrencyConversionRequest, TtpSelectDynamicCurrencyConversionRequest.Builder>(ADAPTER, unknownFields) {
    // Seeds a mutable Builder with every current field so a caller can change a few and then call
    // build(). The unknownFields are appended too, so unrecognised data carries over into the
    // rebuilt message.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount = amount
        builder.currency = currency
        builder.transactionFxRate = transactionFxRate
        builder.transactionMarkupPercent = transactionMarkupPercent
        builder.cardholderRate = cardholderRate
        builder.referenceFxRate = referenceFxRate
        builder.referenceMarkupPercent = referenceMarkupPercent
        builder.fxAsOf = fxAsOf
        builder.setupFutureUsage = setupFutureUsage
        builder.requestIncrementalAuth = requestIncrementalAuth
        builder.requestExtendedAuth = requestExtendedAuth
        builder.readerCountry = readerCountry
        builder.cardCountry = cardCountry
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new instance with the given fields replaced and the rest taken from this one, with
    // no intermediate mutable object. Passing unknownFields = ByteString.EMPTY is how redact drops
    // unrecognised data.
    fun copy(
        amount: Long = this.amount,
        currency: String = this.currency,
        transactionFxRate: Float = this.transactionFxRate,
        transactionMarkupPercent: Float = this.transactionMarkupPercent,
        cardholderRate: Float = this.cardholderRate,
        referenceFxRate: Float? = this.referenceFxRate,
        referenceMarkupPercent: Float? = this.referenceMarkupPercent,
        fxAsOf: Float = this.fxAsOf,
        setupFutureUsage: Boolean = this.setupFutureUsage,
        requestIncrementalAuth: Boolean = this.requestIncrementalAuth,
        requestExtendedAuth: Boolean = this.requestExtendedAuth,
        readerCountry: String? = this.readerCountry,
        cardCountry: String? = this.cardCountry,
        unknownFields: ByteString = this.unknownFields
    ): TtpSelectDynamicCurrencyConversionRequest = TtpSelectDynamicCurrencyConversionRequest(
        amount, currency, transactionFxRate, transactionMarkupPercent, cardholderRate,
        referenceFxRate, referenceMarkupPercent, fxAsOf, setupFutureUsage,
        requestIncrementalAuth, requestExtendedAuth, readerCountry, cardCountry, unknownFields
    )

    // Field-by-field value equality. The identity check runs first, and unknownFields is compared
    // before the named fields, so two messages with equal fields but different unrecognised bytes
    // are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpSelectDynamicCurrencyConversionRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (transactionFxRate != other.transactionFxRate) return false
        if (transactionMarkupPercent != other.transactionMarkupPercent) return false
        if (cardholderRate != other.cardholderRate) return false
        if (referenceFxRate != other.referenceFxRate) return false
        if (referenceMarkupPercent != other.referenceMarkupPercent) return false
        if (fxAsOf != other.fxAsOf) return false
        if (setupFutureUsage != other.setupFutureUsage) return false
        if (requestIncrementalAuth != other.requestIncrementalAuth) return false
        if (requestExtendedAuth != other.requestExtendedAuth) return false
        if (readerCountry != other.readerCountry) return false
        if (cardCountry != other.cardCountry) return false
        return true
    }

    // Computes the hash lazily and caches it in the inherited hashCode field. Because 0 marks "not
    // yet computed", a message whose hash really comes out as 0 is recomputed on every call. Each
    // step multiplies by 37 and adds the next field's hash, with null contributing 0, in the same
    // order as equals.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + transactionFxRate.hashCode()
            result = result * 37 + transactionMarkupPercent.hashCode()
            result = result * 37 + cardholderRate.hashCode()
            result = result * 37 + (referenceFxRate?.hashCode() ?: 0)
            result = result * 37 + (referenceMarkupPercent?.hashCode() ?: 0)
            result = result * 37 + fxAsOf.hashCode()
            result = result * 37 + setupFutureUsage.hashCode()
            result = result * 37 + requestIncrementalAuth.hashCode()
            result = result * 37 + requestExtendedAuth.hashCode()
            result = result * 37 + (readerCountry?.hashCode() ?: 0)
            result = result * 37 + (cardCountry?.hashCode() ?: 0)
            // Stored so later calls skip the computation; every field is a val, so the cached
            // value stays valid.
            hashCode = result
        }
        return result
    }

    // Produces text such as TtpSelectDynamicCurrencyConversionRequest{amount=1000, currency=usd,
    // transactionFxRate=0.0, ...}. Non-null fields always appear, even at their defaults, and
    // string values pass through sanitize.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """amount=$amount"""
        result += """currency=${sanitize(currency)}"""
        result += """transactionFxRate=$transactionFxRate"""
        result += """transactionMarkupPercent=$transactionMarkupPercent"""
        result += """cardholderRate=$cardholderRate"""
        // Nullable fields are listed only when set, so their absence from the text means null
        // rather than zero.
        if (referenceFxRate != null) result += """referenceFxRate=$referenceFxRate"""
        if (referenceMarkupPercent != null) result += """referenceMarkupPercent=$referenceMarkupPercent"""
        result += """fxAsOf=$fxAsOf"""
        result += """setupFutureUsage=$setupFutureUsage"""
        result += """requestIncrementalAuth=$requestIncrementalAuth"""
        result += """requestExtendedAuth=$requestExtendedAuth"""
        if (readerCountry != null) result += """readerCountry=${sanitize(readerCountry)}"""
        if (cardCountry != null) result += """cardCountry=${sanitize(cardCountry)}"""
        return result.joinToString(prefix = "TtpSelectDynamicCurrencyConversionRequest{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart with the same defaults as the constructor. Its fields are public
    // @JvmField vars set directly, and nothing is checked before build().
    class Builder : Message.Builder<TtpSelectDynamicCurrencyConversionRequest, Builder>() {
        @JvmField
        var amount: Long = 0L
        @JvmField
        var currency: String = ""
        @JvmField
        var transactionFxRate: Float = 0.0f
        @JvmField
        var transactionMarkupPercent: Float = 0.0f
        @JvmField
        var cardholderRate: Float = 0.0f
        /**
         * Null is the default for tags 6, 7, 12 and 13, so an untouched builder produces an absent
         * field rather than an explicit zero or empty string.
         */
        @JvmField
        var referenceFxRate: Float? = null
        @JvmField
        var referenceMarkupPercent: Float? = null
        @JvmField
        var fxAsOf: Float = 0.0f
        @JvmField
        var setupFutureUsage: Boolean = false
        @JvmField
        var requestIncrementalAuth: Boolean = false
        @JvmField
        var requestExtendedAuth: Boolean = false
        @JvmField
        var readerCountry: String? = null
        @JvmField
        var cardCountry: String? = null

        /**
         * Snapshots the current vars and the accumulated unknown fields into a new immutable
         * message.
         */
        override fun build(): TtpSelectDynamicCurrencyConversionRequest = TtpSelectDynamicCurrencyConversionRequest(
            amount, currency, transactionFxRate, transactionMarkupPercent, cardholderRate,
            referenceFxRate, referenceMarkupPercent, fxAsOf, setupFutureUsage,
            requestIncrementalAuth, requestExtendedAuth, readerCountry, cardCountry,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single adapter shared by the class, which passes it to the Message superclass, and used
         * for size, encode, decode and redact. LENGTH_DELIMITED is the wire type used when this
         * message is nested in another. The type URL, PROTO_3 syntax and .proto path describe the
         * schema it belongs to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TtpSelectDynamicCurrencyConversionRequest> = object : ProtoAdapter<TtpSelectDynamicCurrencyConversionRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            TtpSelectDynamicCurrencyConversionRequest::class,
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionRequest",
            Syntax.PROTO_3,
            null,
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // Must agree byte for byte with both encode overrides, because the length prefix of
            // this message when nested comes from it. Example: amount = 1000 and currency = "usd",
            // with all else default, gives 0 + 3 (tag byte plus a two-byte varint) + 5 (tag,
            // length and three bytes) = 8. Each written float adds 5 and each true flag adds 2.
            override fun encodedSize(value: TtpSelectDynamicCurrencyConversionRequest): Int {
                var size = value.unknownFields.size
                if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                // equals(0.0f) follows Float.equals, which compares bit patterns. So -0.0f and NaN
                // count as non-default and are sized and written, while +0.0f is skipped.
                if (!value.transactionFxRate.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.transactionFxRate)
                if (!value.transactionMarkupPercent.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.transactionMarkupPercent)
                if (!value.cardholderRate.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.cardholderRate)
                // Nullable fields get no default check. encodedSizeWithTag returns 0 for null, and
                // a non-null value counts even when it is 0.0f or "", which preserves explicit
                // presence for tags 6, 7, 12 and 13.
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.referenceFxRate)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.referenceMarkupPercent)
                if (!value.fxAsOf.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.fxAsOf)
                if (value.setupFutureUsage) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.setupFutureUsage)
                if (value.requestIncrementalAuth) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.requestIncrementalAuth)
                if (value.requestExtendedAuth) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.requestExtendedAuth)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.readerCountry)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.cardCountry)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends unknownFields
            // last, using exactly the same skip rules as encodedSize.
            override fun encode(writer: ProtoWriter, value: TtpSelectDynamicCurrencyConversionRequest) {
                if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (!value.transactionFxRate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.transactionFxRate)
                if (!value.transactionMarkupPercent.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.transactionMarkupPercent)
                if (!value.cardholderRate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.cardholderRate)
                // encodeWithTag writes nothing for null, so only the optional fields that are set
                // reach the output.
                ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.referenceFxRate)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.referenceMarkupPercent)
                if (!value.fxAsOf.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.fxAsOf)
                if (value.setupFutureUsage) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.setupFutureUsage)
                if (value.requestIncrementalAuth) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.requestIncrementalAuth)
                if (value.requestExtendedAuth) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.requestExtendedAuth)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.readerCountry)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cardCountry)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so these calls run in
            // descending tag order with unknownFields first. The finished bytes match the forward
            // encode: tags 1 to 13 ascending, then unknown fields. A new field must be added to
            // both encode methods in mirrored positions.
            override fun encode(writer: ReverseProtoWriter, value: TtpSelectDynamicCurrencyConversionRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cardCountry)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.readerCountry)
                if (value.requestExtendedAuth) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.requestExtendedAuth)
                if (value.requestIncrementalAuth) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.requestIncrementalAuth)
                if (value.setupFutureUsage) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.setupFutureUsage)
                if (!value.fxAsOf.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.fxAsOf)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.referenceMarkupPercent)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.referenceFxRate)
                if (!value.cardholderRate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.cardholderRate)
                if (!value.transactionMarkupPercent.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.transactionMarkupPercent)
                if (!value.transactionFxRate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.transactionFxRate)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
            }

            // Starts every field at its proto3 default, or null for the optional ones, and
            // overwrites it as tags arrive. A missing tag therefore leaves the default, and a
            // repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): TtpSelectDynamicCurrencyConversionRequest {
                var amount = 0L
                var currency = ""
                var transactionFxRate = 0.0f
                var transactionMarkupPercent = 0.0f
                var cardholderRate = 0.0f
                var referenceFxRate: Float? = null
                var referenceMarkupPercent: Float? = null
                var fxAsOf = 0.0f
                var setupFutureUsage = false
                var requestIncrementalAuth = false
                var requestExtendedAuth = false
                var readerCountry: String? = null
                var cardCountry: String? = null
                // beginMessage returns a token that must be passed back to
                // endMessageAndGetUnknownFields after the loop. The pair bounds this message's
                // bytes and collects the unknown fields read between them.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are exhausted, which ends the
                    // loop. Any other unlisted tag is read and stored via readUnknownField instead
                    // of failing, so fields this class doesn't list survive a re-encode.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // The UINT64 value is held in a signed Long, so values above
                        // Long.MAX_VALUE come back negative, and a negative amount is written as a
                        // ten-byte varint.
                        1 -> amount = ProtoAdapter.UINT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        3 -> transactionFxRate = ProtoAdapter.FLOAT.decode(reader)
                        4 -> transactionMarkupPercent = ProtoAdapter.FLOAT.decode(reader)
                        5 -> cardholderRate = ProtoAdapter.FLOAT.decode(reader)
                        // A present tag 6 holding 0.0f becomes 0.0f here, not null, which is how
                        // the optional floats keep their presence.
                        6 -> referenceFxRate = ProtoAdapter.FLOAT.decode(reader)
                        7 -> referenceMarkupPercent = ProtoAdapter.FLOAT.decode(reader)
                        8 -> fxAsOf = ProtoAdapter.FLOAT.decode(reader)
                        9 -> setupFutureUsage = ProtoAdapter.BOOL.decode(reader)
                        10 -> requestIncrementalAuth = ProtoAdapter.BOOL.decode(reader)
                        11 -> requestExtendedAuth = ProtoAdapter.BOOL.decode(reader)
                        12 -> readerCountry = ProtoAdapter.STRING.decode(reader)
                        13 -> cardCountry = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep the many same-typed Float and Boolean parameters apart.
                // unknownFields comes from closing the message with the token from beginMessage.
                return TtpSelectDynamicCurrencyConversionRequest(
                    amount = amount,
                    currency = currency,
                    transactionFxRate = transactionFxRate,
                    transactionMarkupPercent = transactionMarkupPercent,
                    cardholderRate = cardholderRate,
                    referenceFxRate = referenceFxRate,
                    referenceMarkupPercent = referenceMarkupPercent,
                    fxAsOf = fxAsOf,
                    setupFutureUsage = setupFutureUsage,
                    requestIncrementalAuth = requestIncrementalAuth,
                    requestExtendedAuth = requestExtendedAuth,
                    readerCountry = readerCountry,
                    cardCountry = cardCountry,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears only the unrecognised bytes. No field carries a redaction marker, so every
            // named value, including amount and both countries, is kept unchanged.
            override fun redact(value: TtpSelectDynamicCurrencyConversionRequest): TtpSelectDynamicCurrencyConversionRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version id for the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
