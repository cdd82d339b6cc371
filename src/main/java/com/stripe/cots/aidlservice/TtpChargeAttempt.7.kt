package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Carries one tap-to-pay charge attempt. Defaults match the proto3 zero values, so an absent field
 * reads as false, 0 or "" and cannot be told apart from one explicitly set to that value.
 */
class TtpChargeAttempt(
    @get:JvmName("reusable")
    val reusable: Boolean = false,
    @get:JvmName("amountAuthorizedValue")
    val amountAuthorizedValue: Long = 0,
    @get:JvmName("amountAuthorizedCurrency")
    val amountAuthorizedCurrency: String = "",
    @get:JvmName("paymentMethod")
    val paymentMethod: String = "",
    @get:JvmName("applicationId")
    val applicationId: String = "",
    @get:JvmName("aid")
    val aid: String = "",
    @get:JvmName("communicationMode")
    val communicationMode: String = "",
    @get:JvmName("externalPaymentToken")
    val externalPaymentToken: String = "",
    @get:JvmName("stripePaymentMethodId")
    val stripePaymentMethodId: String? = null,
    @get:JvmName("successfulSetupIntent")
    val successfulSetupIntent: SuccessfulSetupIntent? = null,
    @get:JvmName("failureDetail")
    val failureDetail: FailureDetail? = null,
    @get:JvmName("successfulRefund")
    val successfulRefund: SuccessfulRefund? = null,
    @get:JvmName("clientDeclineReason")
    val clientDeclineReason: String = "",
    @get:JvmName("authOnly")
    val authOnly: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY

) : Message<TtpChargeAttempt, TtpChargeAttempt.Builder>(ADAPTER, unknownFields) {
    /**
     * Unknown fields are copied too, so build() on the returned builder gives back a message that
     * re-encodes to the same bytes.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reusable = reusable
        builder.amountAuthorizedValue = amountAuthorizedValue
        builder.amountAuthorizedCurrency = amountAuthorizedCurrency
        builder.paymentMethod = paymentMethod
        builder.applicationId = applicationId
        builder.aid = aid
        builder.communicationMode = communicationMode
        builder.externalPaymentToken = externalPaymentToken
        builder.stripePaymentMethodId = stripePaymentMethodId
        builder.successfulSetupIntent = successfulSetupIntent
        builder.failureDetail = failureDetail
        builder.successfulRefund = successfulRefund
        builder.clientDeclineReason = clientDeclineReason
        builder.authOnly = authOnly
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        reusable: Boolean = this.reusable,
        amountAuthorizedValue: Long = this.amountAuthorizedValue,
        amountAuthorizedCurrency: String = this.amountAuthorizedCurrency,
        paymentMethod: String = this.paymentMethod,
        applicationId: String = this.applicationId,
        aid: String = this.aid,
        communicationMode: String = this.communicationMode,
        externalPaymentToken: String = this.externalPaymentToken,
        stripePaymentMethodId: String? = this.stripePaymentMethodId,
        successfulSetupIntent: SuccessfulSetupIntent? = null,
        failureDetail: FailureDetail? = null,
        successfulRefund: SuccessfulRefund? = null,
        clientDeclineReason: String = this.clientDeclineReason,
        authOnly: Boolean = this.authOnly,
        unknownFields: ByteString = this.unknownFields
    ) = TtpChargeAttempt(
        reusable,
        amountAuthorizedValue,
        amountAuthorizedCurrency,
        paymentMethod,
        applicationId,
        aid,
        communicationMode,
        externalPaymentToken,
        stripePaymentMethodId,
        successfulSetupIntent,
        failureDetail,
        successfulRefund,
        clientDeclineReason,
        authOnly,
        unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpChargeAttempt) return false
        // Unknown bytes take part in equality, so two attempts with identical known fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        return reusable == other.reusable &&
        amountAuthorizedValue == other.amountAuthorizedValue &&
        amountAuthorizedCurrency == other.amountAuthorizedCurrency &&
        paymentMethod == other.paymentMethod &&
        applicationId == other.applicationId &&
        aid == other.aid &&
        communicationMode == other.communicationMode &&
        externalPaymentToken == other.externalPaymentToken &&
        stripePaymentMethodId == other.stripePaymentMethodId &&
        successfulSetupIntent == other.successfulSetupIntent &&
        failureDetail == other.failureDetail &&
        successfulRefund == other.successfulRefund &&
        clientDeclineReason == other.clientDeclineReason &&
        authOnly == other.authOnly
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A set
     * whose hash really is 0 is recomputed on every call, which is correct but uncached.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and lets Int overflow wrap. For example, 1 * 37 + 5 = 42,
            // and 42 * 37 + 3 = 1557.
            result = result * 37 + reusable.hashCode()
            result = result * 37 + amountAuthorizedValue.hashCode()
            result = result * 37 + amountAuthorizedCurrency.hashCode()
            result = result * 37 + paymentMethod.hashCode()
            result = result * 37 + applicationId.hashCode()
            result = result * 37 + aid.hashCode()
            result = result * 37 + communicationMode.hashCode()
            result = result * 37 + externalPaymentToken.hashCode()
            // A null stripePaymentMethodId hashes to 0 through Kotlin's nullable hashCode, and so
            // do the null nested messages below.
            result = result * 37 + stripePaymentMethodId.hashCode()
            result = result * 37 + successfulSetupIntent.hashCode()
            result = result * 37 + failureDetail.hashCode()
            result = result * 37 + successfulRefund.hashCode()
            result = result * 37 + clientDeclineReason.hashCode()
            result = result * 37 + authOnly.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """reusable=${reusable}"""
        result += """amountAuthorizedValue=${amountAuthorizedValue}"""
        // sanitize escapes the string so that commas or braces inside a value cannot be mistaken
        // for the separators of this listing.
        result += """amountAuthorizedCurrency=${sanitize(amountAuthorizedCurrency)}"""
        result += """paymentMethod=${sanitize(paymentMethod)}"""
        result += """applicationId=${sanitize(applicationId)}"""
        result += """aid=${sanitize(aid)}"""
        result += """communicationMode=${sanitize(communicationMode)}"""
        result += """externalPaymentToken=${sanitize(externalPaymentToken)}"""
        // When stripePaymentMethodId is null it is left out of the listing entirely. The nested
        // messages below are always listed, and print as "null" when absent.
        if (stripePaymentMethodId != null) result += """stripePaymentMethodId=${sanitize(stripePaymentMethodId)}"""
        result += """successfulSetupIntent=$successfulSetupIntent"""
        result += """failureDetail=$failureDetail"""
        result += """successfulRefund=$successfulRefund"""
        result += """clientDeclineReason=${sanitize(clientDeclineReason)}"""
        result += """authOnly=${authOnly}"""
        return result.joinToString(prefix = "TtpChargeAttempt{", separator = ", ", postfix = "}")
    }

    /**
     * Refund outcome. Every field uses OMIT_IDENTITY, so an empty string or a 0 amount is never
     * written and decodes back to the default.
     */
    class SuccessfulRefund(
        @JvmField
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val brand: String = "",
        @JvmField
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val lastFour: String = "",
        @JvmField
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 2,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val amountRefundedValue: Long = 0,
        @JvmField
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 3,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val amountRefundedCurrency: String = "",
        unknownFields: ByteString = ByteString.EMPTY

    ) : Message<SuccessfulRefund, SuccessfulRefund.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.brand = brand
            builder.lastFour = lastFour
            builder.amountRefundedValue = amountRefundedValue
            builder.amountRefundedCurrency = amountRefundedCurrency
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            brand: String = this.brand,
            lastFour: String = this.lastFour,
            amountRefundedValue: Long = this.amountRefundedValue,
            amountRefundedCurrency: String = this.amountRefundedCurrency,
            unknownFields: ByteString = this.unknownFields
        ) = SuccessfulRefund(
            brand,
                lastFour,
                amountRefundedValue,
                amountRefundedCurrency,
                unknownFields
            )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuccessfulRefund) return false
            if (unknownFields != other.unknownFields) return false
            return brand == other.brand &&
        lastFour == other.lastFour &&
        amountRefundedValue == other.amountRefundedValue &&
        amountRefundedCurrency == other.amountRefundedCurrency
        }

        /**
         * Uses the same cached, multiply-by-37 scheme as the outer hashCode.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + brand.hashCode()
                result = result * 37 + lastFour.hashCode()
                result = result * 37 + amountRefundedValue.hashCode()
                result = result * 37 + amountRefundedCurrency.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """brand=${sanitize(brand)}"""
            result += """lastFour=${sanitize(lastFour)}"""
            result += """amountRefundedValue=${amountRefundedValue}"""
            result += """amountRefundedCurrency=${sanitize(amountRefundedCurrency)}"""
            return result.joinToString(prefix = "SuccessfulRefund{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable counterpart of SuccessfulRefund. The defaults match the constructor's, so an
         * untouched builder builds an empty refund.
         */
        class Builder : Message.Builder<SuccessfulRefund, Builder>() {
            @JvmField
            var brand: String = ""
            @JvmField
            var lastFour: String = ""
            @JvmField
            var amountRefundedValue: Long = 0
            @JvmField
            var amountRefundedCurrency: String = ""

            override fun build(): SuccessfulRefund {
                return SuccessfulRefund(brand, lastFour, amountRefundedValue, amountRefundedCurrency, buildUnknownFields())
            }
        }

        companion object {
            /**
             * Message is Serializable. Keeping this value fixed keeps serialized forms compatible
             * across builds.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * The type URL identifies this message when it is packed into google.protobuf.Any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SuccessfulRefund> = object : ProtoAdapter<SuccessfulRefund>(
                FieldEncoding.LENGTH_DELIMITED,
                SuccessfulRefund::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulRefund",
                PROTO_3,
                null, "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {

                // This must skip exactly the fields that encode skips. The result becomes the
                // length prefix when this message is nested, and a mismatch would corrupt the
                // enclosing stream.
                override fun encodedSize(value: SuccessfulRefund): Int {
                    var size = value.unknownFields.size
                    if (value.brand != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.brand)
                    if (value.lastFour != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lastFour)
                    // INT64 is a plain varint, so a negative amount costs 10 bytes. For example,
                    // 500 costs 2 bytes plus 1 for the tag.
                    if (value.amountRefundedValue != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.amountRefundedValue)
                    if (value.amountRefundedCurrency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.amountRefundedCurrency)
                    return size
                }

                // Writes known fields in ascending tag order, followed by any preserved unknown
                // bytes.
                override fun encode(writer: ProtoWriter, value: SuccessfulRefund) {
                    if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
                    if (value.lastFour != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastFour)
                    if (value.amountRefundedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amountRefundedValue)
                    if (value.amountRefundedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.amountRefundedCurrency)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer back to front, so the steps run in mirror
                // order (unknown bytes first, tag 1 last) to produce the same output as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, value: SuccessfulRefund) {
                    writer.writeBytes(value.unknownFields)
                    if (value.amountRefundedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.amountRefundedCurrency)
                    if (value.amountRefundedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amountRefundedValue)
                    if (value.lastFour != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastFour)
                    if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
                }

                // Fields absent from the input keep their proto3 defaults. If a tag appears more
                // than once, the last value wins.
                override fun decode(reader: ProtoReader): SuccessfulRefund {
                    var brand: String = ""
                    var lastFour: String = ""
                    var amountRefundedValue: Long = 0
                    var amountRefundedCurrency: String = ""

                    // Unrecognised tags are collected rather than dropped, so data from a newer
                    // schema survives a decode followed by an encode.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> brand = ProtoAdapter.STRING.decode(reader)
                            2 -> lastFour = ProtoAdapter.STRING.decode(reader)
                            3 -> amountRefundedValue = ProtoAdapter.INT64.decode(reader)
                            4 -> amountRefundedCurrency = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments keep the decode independent of the constructor's parameter
                    // order.
                    return SuccessfulRefund(
                        brand = brand,
                        lastFour = lastFour,
                        amountRefundedValue = amountRefundedValue,
                        amountRefundedCurrency = amountRefundedCurrency,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are stripped. No known field is marked for redaction, so
                // brand, lastFour and the amounts pass through unchanged.
                override fun redact(value: SuccessfulRefund): SuccessfulRefund = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Has no known fields. Anything found on the wire is kept only as unknown bytes, and equality
     * and hashing depend on those bytes alone.
     */
    class SuccessfulReusableCard(
        unknownFields: ByteString = ByteString.EMPTY

    ) : Message<SuccessfulReusableCard, SuccessfulReusableCard.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            unknownFields: ByteString = this.unknownFields
        ) = SuccessfulReusableCard(
            unknownFields
            )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuccessfulReusableCard) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Not cached, unlike the messages with fields. The bytes' own hash is returned directly.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Always prints "SuccessfulReusableCard{}", even when unknown bytes are present.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "SuccessfulReusableCard{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<SuccessfulReusableCard, Builder>() {

            override fun build(): SuccessfulReusableCard {
                return SuccessfulReusableCard(buildUnknownFields())
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<SuccessfulReusableCard> = object : ProtoAdapter<SuccessfulReusableCard>(
                FieldEncoding.LENGTH_DELIMITED,
                SuccessfulReusableCard::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulReusableCard",
                PROTO_3,
                null, "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {

                override fun encodedSize(value: SuccessfulReusableCard): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SuccessfulReusableCard) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: SuccessfulReusableCard) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is unknown here, so the whole payload ends up in unknownFields and is
                // written back unchanged by encode.
                override fun decode(reader: ProtoReader): SuccessfulReusableCard {
                    var unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SuccessfulReusableCard(
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: SuccessfulReusableCard): SuccessfulReusableCard = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Same shape as SuccessfulReusableCard. It has no known fields, so its content exists only as
     * preserved unknown bytes.
     */
    class SuccessfulSetupIntent(
        unknownFields: ByteString = ByteString.EMPTY

    ) : Message<SuccessfulSetupIntent, SuccessfulSetupIntent.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            unknownFields: ByteString = this.unknownFields
        ) = SuccessfulSetupIntent(
            unknownFields
            )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuccessfulSetupIntent) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "SuccessfulSetupIntent{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<SuccessfulSetupIntent, Builder>() {

            override fun build(): SuccessfulSetupIntent {
                return SuccessfulSetupIntent(buildUnknownFields())
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<SuccessfulSetupIntent> = object : ProtoAdapter<SuccessfulSetupIntent>(
                FieldEncoding.LENGTH_DELIMITED,
                SuccessfulSetupIntent::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulSetupIntent",
                PROTO_3,
                null, "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {

                override fun encodedSize(value: SuccessfulSetupIntent): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SuccessfulSetupIntent) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: SuccessfulSetupIntent) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): SuccessfulSetupIntent {
                    var unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SuccessfulSetupIntent(
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: SuccessfulSetupIntent): SuccessfulSetupIntent = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Every constructor passes this to Message, so it must be assigned before the first
         * TtpChargeAttempt is created. Otherwise construction throws
         * UninitializedPropertyAccessException.
         */
        lateinit var ADAPTER: ProtoAdapter<TtpChargeAttempt>
    }
}
