package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Outcome of a tap-to-pay attempt, carried as one of several result messages.
 */
class TtpChargeAttempt(
    val successful_charge: SuccessfulCharge? = null,
    val successful_non_card_charge: SuccessfulNonCardCharge? = null,
    val successful_reusable_card: SuccessfulReusableCard? = null,
    val unknown_reusable_card_result: UnknownReusableCardResult? = null,
    val successful_refund: SuccessfulRefund? = null,
    val unknown_charge_result: UnknownChargeResult? = null,
    val unknown_refund_result: UnknownRefundResult? = null,
    val declined_charge: DeclinedCharge? = null,
    val declined_refund: DeclinedRefund? = null,
    val already_refunded: AlreadyRefunded? = null,
    val successful_setup_intent: SuccessfulSetupIntent? = null,
    val successful_collected_data: SuccessfulCollectedData? = null,
    val invalid_collected_data: InvalidCollectedData? = null,
    val incomplete_attempt: IncompleteAttempt? = null,
    val pending_next_action_attempt: PendingNextActionAttempt? = null,
    val extended_attempt: ExtendedAttempt? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.Message<TtpChargeAttempt, TtpChargeAttempt.Builder>(ADAPTER, unknownFields) {

    /**
     * This message declares no fields, so its presence under tag 10 is the whole signal. Its own
     * body encodes to zero bytes. As a nested field it still costs 2 bytes: key (10 << 3) | 2 =
     * 82, then length 0. A set-but-empty value therefore stays distinct from null after a round
     * trip.
     */
    class AlreadyRefunded(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : com.squareup.wire.Message<AlreadyRefunded, AlreadyRefunded.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields())
            return builder
        }

        open fun copy(unknownFields: ByteString = unknownFields()): AlreadyRefunded =
            AlreadyRefunded(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AlreadyRefunded) return false
            if (unknownFields() != other.unknownFields()) return false
            return true
        }

        override fun hashCode(): Int {
            return unknownFields().hashCode()
        }

        /**
         * Unknown fields are never printed, so two unequal instances can print the same text.
         */
        override fun toString(): String {
            return "AlreadyRefunded{}"
        }

        /**
         * build() keeps only the unknown fields gathered in this builder, since there is nothing
         * else to set.
         */
        class Builder : com.squareup.wire.Message.Builder<AlreadyRefunded, Builder>() {
            override fun build(): AlreadyRefunded {
                return AlreadyRefunded(buildUnknownFields())
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * The encoding is LENGTH_DELIMITED because this message travels as a length-prefixed
             * body when nested in a parent.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<AlreadyRefunded> = object : ProtoAdapter<AlreadyRefunded>(
                FieldEncoding.LENGTH_DELIMITED,
                AlreadyRefunded::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.AlreadyRefunded",
                PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                override fun encodedSize(value: AlreadyRefunded): Int {
                    var size = value.unknownFields().size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: AlreadyRefunded) {
                    writer.writeBytes(value.unknownFields())
                }

                override fun encode(writer: ReverseProtoWriter, value: AlreadyRefunded) {
                    writer.writeBytes(value.unknownFields())
                }

                override fun decode(reader: ProtoReader): AlreadyRefunded {
                    // Every tag is unknown to this message, so all of its input bytes are kept as
                    // unknown fields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return AlreadyRefunded(
                        unknownFields = unknownFields
                    )
                }

                // With no declared fields, redaction always yields an empty message.
                override fun redact(value: AlreadyRefunded): AlreadyRefunded = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * This copies every result and the unknown fields, so build() on an unchanged builder gives a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.successfulCharge = successful_charge
        builder.successfulNonCardCharge = successful_non_card_charge
        builder.successfulReusableCard = successful_reusable_card
        builder.unknownReusableCardResult = unknown_reusable_card_result
        builder.successfulRefund = successful_refund
        builder.unknownChargeResult = unknown_charge_result
        builder.unknownRefundResult = unknown_refund_result
        builder.declinedCharge = declined_charge
        builder.declinedRefund = declined_refund
        builder.alreadyRefunded = already_refunded
        builder.successfulSetupIntent = successful_setup_intent
        builder.successfulCollectedData = successful_collected_data
        builder.invalidCollectedData = invalid_collected_data
        builder.incompleteAttempt = incomplete_attempt
        builder.pendingNextActionAttempt = pending_next_action_attempt
        builder.extendedAttempt = extended_attempt
        builder.addUnknownFields(unknownFields())
        return builder
    }

    /**
     * The arguments are positional, in the constructor's order. Any parameter left out keeps this
     * instance's value, including the unknown fields.
     */
    open fun copy(
        successful_charge: SuccessfulCharge? = this.successful_charge,
        successful_non_card_charge: SuccessfulNonCardCharge? =
            this.successful_non_card_charge,
        successful_reusable_card: SuccessfulReusableCard? = this.successful_reusable_card,
        unknown_reusable_card_result: UnknownReusableCardResult? =
            this.unknown_reusable_card_result,
        successful_refund: SuccessfulRefund? = this.successful_refund,
        unknown_charge_result: UnknownChargeResult? = this.unknown_charge_result,
        unknown_refund_result: UnknownRefundResult? = this.unknown_refund_result,
        declined_charge: DeclinedCharge? = this.declined_charge,
        declined_refund: DeclinedRefund? = this.declined_refund,
        already_refunded: AlreadyRefunded? = this.already_refunded,
        successful_setup_intent: SuccessfulSetupIntent? = this.successful_setup_intent,
        successful_collected_data: SuccessfulCollectedData? = this.successful_collected_data,
        invalid_collected_data: InvalidCollectedData? = this.invalid_collected_data,
        incomplete_attempt: IncompleteAttempt? = this.incomplete_attempt,
        pending_next_action_attempt: PendingNextActionAttempt? = this.pending_next_action_attempt,
        extended_attempt: ExtendedAttempt? = this.extended_attempt,
        unknownFields: ByteString = unknownFields()
    ): TtpChargeAttempt = TtpChargeAttempt(successful_charge, successful_non_card_charge, successful_reusable_card, unknown_reusable_card_result, successful_refund, unknown_charge_result, unknown_refund_result, declined_charge, declined_refund, already_refunded, successful_setup_intent, successful_collected_data, invalid_collected_data, incomplete_attempt, pending_next_action_attempt, extended_attempt, unknownFields)

    /**
     * Unknown fields take part in equality. Two messages that differ only in tags this code does
     * not know compare unequal, and hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpChargeAttempt) return false
        if (unknownFields() != other.unknownFields()) return false
        if (successful_charge != other.successful_charge) return false
        if (successful_non_card_charge != other.successful_non_card_charge) return false
        if (successful_reusable_card != other.successful_reusable_card) return false
        if (unknown_reusable_card_result != other.unknown_reusable_card_result) return false
        if (successful_refund != other.successful_refund) return false
        if (unknown_charge_result != other.unknown_charge_result) return false
        if (unknown_refund_result != other.unknown_refund_result) return false
        if (declined_charge != other.declined_charge) return false
        if (declined_refund != other.declined_refund) return false
        if (already_refunded != other.already_refunded) return false
        if (successful_setup_intent != other.successful_setup_intent) return false
        if (successful_collected_data != other.successful_collected_data) return false
        if (invalid_collected_data != other.invalid_collected_data) return false
        if (incomplete_attempt != other.incomplete_attempt) return false
        if (pending_next_action_attempt != other.pending_next_action_attempt) return false
        if (extended_attempt != other.extended_attempt) return false
        return true
    }

    /**
     * The hash is cached in the base message's hashCode slot, where 0 means "not computed yet". A
     * message whose hash really comes out as 0 is recomputed on every call; the result is still
     * right. Caching is sound because every field is a val.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + (successful_charge?.hashCode() ?: 0)
            result = result * 37 + (successful_non_card_charge?.hashCode() ?: 0)
            result = result * 37 + (successful_reusable_card?.hashCode() ?: 0)
            result = result * 37 + (unknown_reusable_card_result?.hashCode() ?: 0)
            result = result * 37 + (successful_refund?.hashCode() ?: 0)
            result = result * 37 + (unknown_charge_result?.hashCode() ?: 0)
            result = result * 37 + (unknown_refund_result?.hashCode() ?: 0)
            result = result * 37 + (declined_charge?.hashCode() ?: 0)
            result = result * 37 + (declined_refund?.hashCode() ?: 0)
            result = result * 37 + (already_refunded?.hashCode() ?: 0)
            result = result * 37 + (successful_setup_intent?.hashCode() ?: 0)
            result = result * 37 + (successful_collected_data?.hashCode() ?: 0)
            result = result * 37 + (invalid_collected_data?.hashCode() ?: 0)
            result = result * 37 + (incomplete_attempt?.hashCode() ?: 0)
            result = result * 37 + (pending_next_action_attempt?.hashCode() ?: 0)
            result = result * 37 + (extended_attempt?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null results are left out, so a message with nothing set prints as "TtpChargeAttempt{}".
     * Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (successful_charge != null) result += """successful_charge=$successful_charge"""
        if (successful_non_card_charge != null) result +=
            """successful_non_card_charge=$successful_non_card_charge"""
        if (successful_reusable_card != null) result +=
            """successful_reusable_card=$successful_reusable_card"""
        if (unknown_reusable_card_result != null) result += """unknown_reusable_card_result=$unknown_reusable_card_result"""
        if (successful_refund != null) result += """successful_refund=$successful_refund"""
        if (unknown_charge_result != null) result += """unknown_charge_result=$unknown_charge_result"""
        if (unknown_refund_result != null) result += """unknown_refund_result=$unknown_refund_result"""
        if (declined_charge != null) result += """declined_charge=$declined_charge"""
        if (declined_refund != null) result += """declined_refund=$declined_refund"""
        if (already_refunded != null) result += """already_refunded=$already_refunded"""
        if (successful_setup_intent != null) result +=
            """successful_setup_intent=$successful_setup_intent"""
        if (successful_collected_data != null) result += """successful_collected_data=$successful_collected_data"""
        if (invalid_collected_data != null) result +=
            """invalid_collected_data=$invalid_collected_data"""
        if (incomplete_attempt != null) result += """incomplete_attempt=$incomplete_attempt"""
        if (pending_next_action_attempt != null) result += """pending_next_action_attempt=$pending_next_action_attempt"""
        if (extended_attempt != null) result += """extended_attempt=$extended_attempt"""
        return result.joinToString(prefix = "TtpChargeAttempt{", separator = ", ", postfix = "}")
    }

    /**
     * The properties here are camelCase while the message uses snake_case. build() passes them by
     * position, so its argument order must follow the constructor's parameter order rather than
     * this alphabetical listing.
     */
    class Builder : com.squareup.wire.Message.Builder<TtpChargeAttempt, Builder>() {
        @JvmField
        var alreadyRefunded: AlreadyRefunded? = null
        @JvmField
        var declinedCharge: DeclinedCharge? = null
        @JvmField
        var declinedRefund: DeclinedRefund? = null
        @JvmField
        var extendedAttempt: ExtendedAttempt? = null
        @JvmField
        var incompleteAttempt: IncompleteAttempt? = null
        @JvmField
        var invalidCollectedData: InvalidCollectedData? = null
        @JvmField
        var pendingNextActionAttempt: PendingNextActionAttempt? = null
        @JvmField
        var successfulCharge: SuccessfulCharge? = null
        @JvmField
        var successfulCollectedData: SuccessfulCollectedData? = null
        @JvmField
        var successfulNonCardCharge: SuccessfulNonCardCharge? = null
        @JvmField
        var successfulRefund: SuccessfulRefund? = null
        @JvmField
        var successfulReusableCard: SuccessfulReusableCard? = null
        @JvmField
        var successfulSetupIntent: SuccessfulSetupIntent? = null
        @JvmField
        var unknownChargeResult: UnknownChargeResult? = null
        @JvmField
        var unknownRefundResult: UnknownRefundResult? = null
        @JvmField
        var unknownReusableCardResult: UnknownReusableCardResult? = null
        /**
         * The arguments are positional and follow the constructor order, from successful_charge
         * through extended_attempt, with unknown fields last.
         */
        override fun build(): TtpChargeAttempt {
            return TtpChargeAttempt(successfulCharge, successfulNonCardCharge, successfulReusableCard,
                unknownReusableCardResult, successfulRefund, unknownChargeResult, unknownRefundResult,
                declinedCharge, declinedRefund, alreadyRefunded, successfulSetupIntent, successfulCollectedData,
                invalidCollectedData, incompleteAttempt, pendingNextActionAttempt, extendedAttempt,
                buildUnknownFields())
        }
    }

    /**
     * This message has two proto3 strings labelled OMIT_IDENTITY. "" is their default and is never
     * written to the wire.
     */
    class DeclinedCharge(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY
        )
        val declineCode: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY
        )
        val completionMethod: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : com.squareup.wire.Message<DeclinedCharge, DeclinedCharge.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.declineCode = declineCode
            builder.completionMethod = completionMethod
            builder.addUnknownFields(unknownFields())
            return builder
        }

        open fun copy(
            declineCode: String = this.declineCode,
            completionMethod: String = this.completionMethod,
            unknownFields: ByteString = unknownFields()
        ): DeclinedCharge = DeclinedCharge(declineCode, completionMethod, unknownFields)

        /**
         * Unknown fields are compared as well as both strings, so equal strings alone do not make
         * two instances equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DeclinedCharge) return false
            if (unknownFields() != other.unknownFields()) return false
            if (declineCode != other.declineCode) return false
            if (completionMethod != other.completionMethod) return false
            return true
        }

        /**
         * This uses the same cache rule as the parent: 0 means "not computed yet", and all inputs
         * are vals.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields().hashCode()
                result = result * 37 + declineCode.hashCode()
                result = result * 37 + completionMethod.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Both fields are always printed, even when they are "". This differs from the parent,
         * which leaves out null results.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """declineCode=${sanitize(declineCode)}"""
            result += """completionMethod=${sanitize(completionMethod)}"""
            return result.joinToString(prefix = "DeclinedCharge{", separator = ", ", postfix = "}")
        }

        /**
         * Both properties default to "", matching the proto3 default, so an untouched builder
         * builds an instance that encodes to no declared fields.
         */
        class Builder : com.squareup.wire.Message.Builder<DeclinedCharge, Builder>() {
            @JvmField
            var declineCode: String = ""
            @JvmField
            var completionMethod: String = ""
            override fun build(): DeclinedCharge {
                return DeclinedCharge(
                    declineCode= declineCode,
                    completionMethod= completionMethod,
                    unknownFields= buildUnknownFields()
                )
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * The encoding is LENGTH_DELIMITED because this message is nested under tag 8 of the
             * parent as a length-prefixed body.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DeclinedCharge> = object : ProtoAdapter<DeclinedCharge>(
                FieldEncoding.LENGTH_DELIMITED,
                DeclinedCharge::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.DeclinedCharge",
                PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                // Empty strings are not counted, matching the encoders, which never write them. A
                // declineCode of "abc" adds 1 key byte + 1 length byte + 3 data bytes = 5 bytes.
                override fun encodedSize(value: DeclinedCharge): Int {
                    var size = value.unknownFields().size
                    if (value.declineCode != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.declineCode)
                    if (value.completionMethod != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.completionMethod)
                    return size
                }

                // "" is skipped for each field, the same test encodedSize uses, so the size and
                // the written bytes agree.
                override fun encode(writer: ProtoWriter, value: DeclinedCharge) {
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.declineCode)
                    if (value.completionMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.completionMethod)
                    writer.writeBytes(value.unknownFields())
                }

                // This mirrors the forward encoder in reverse: unknown fields, then tag 2, then
                // tag 1. The reverse writer puts each write in front of the previous one.
                override fun encode(writer: ReverseProtoWriter, value: DeclinedCharge) {
                    writer.writeBytes(value.unknownFields())
                    if (value.completionMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.completionMethod)
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.declineCode)
                }

                // A field missing from the input and a field sent as "" both decode to "". Callers
                // cannot tell the two apart.
                override fun decode(reader: ProtoReader): DeclinedCharge {
                    var declineCode: String = ""
                    var completionMethod: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag 1 overwrites the earlier string; the last occurrence
                            // wins.
                            1 -> declineCode = ProtoAdapter.STRING.decode(reader)
                            // A repeated tag 2 overwrites the earlier string; the last occurrence
                            // wins.
                            2 -> completionMethod = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DeclinedCharge(
                        declineCode = declineCode,
                        completionMethod = completionMethod,
                        unknownFields = unknownFields
                    )
                }

                // Both string fields are kept unchanged. Redaction clears only the unknown fields.
                override fun redact(value: DeclinedCharge): DeclinedCharge = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * This message has one proto3 string labelled OMIT_IDENTITY. "" is its default and is never
     * written to the wire.
     */
    class DeclinedRefund(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY
        )
        val declineCode: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : com.squareup.wire.Message<DeclinedRefund, DeclinedRefund.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.declineCode = declineCode
            builder.addUnknownFields(unknownFields())
            return builder
        }

        open fun copy(declineCode: String = this.declineCode, unknownFields: ByteString =
            unknownFields()): DeclinedRefund = DeclinedRefund(declineCode, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DeclinedRefund) return false
            if (unknownFields() != other.unknownFields()) return false
            if (declineCode != other.declineCode) return false
            return true
        }

        /**
         * This uses the same cache rule: 0 means "not computed yet", so a true hash of 0 is
         * recomputed on every call.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields().hashCode()
                result = result * 37 + declineCode.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """declineCode=${sanitize(declineCode)}"""
            return result.joinToString(prefix = "DeclinedRefund{", separator = ", ", postfix = "}")
        }

        /**
         * declineCode defaults to "", so an untouched builder builds an instance with no declared
         * fields on the wire.
         */
        class Builder : com.squareup.wire.Message.Builder<DeclinedRefund, Builder>() {
            @JvmField
            var declineCode: String = ""
            override fun build(): DeclinedRefund {
                return DeclinedRefund(
                    declineCode= declineCode,
                    unknownFields= buildUnknownFields()
                )
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * The encoding is LENGTH_DELIMITED because this message is nested under tag 9 of the
             * parent as a length-prefixed body.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DeclinedRefund> = object : ProtoAdapter<DeclinedRefund>(
                FieldEncoding.LENGTH_DELIMITED,
                DeclinedRefund::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.DeclinedRefund",
                PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                override fun encodedSize(value: DeclinedRefund): Int {
                    var size = value.unknownFields().size
                    if (value.declineCode != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.declineCode)
                    return size
                }

                // An empty declineCode writes nothing, so an instance with no unknown fields
                // encodes to zero bytes.
                override fun encode(writer: ProtoWriter, value: DeclinedRefund) {
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.declineCode)
                    writer.writeBytes(value.unknownFields())
                }

                // The unknown fields are written before tag 1 because the reverse writer puts each
                // write in front of the previous one.
                override fun encode(writer: ReverseProtoWriter, value: DeclinedRefund) {
                    writer.writeBytes(value.unknownFields())
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.declineCode)
                }

                override fun decode(reader: ProtoReader): DeclinedRefund {
                    var declineCode: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag 1 overwrites the earlier string; the last occurrence
                            // wins.
                            1 -> declineCode = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DeclinedRefund(
                        declineCode = declineCode,
                        unknownFields = unknownFields
                    )
                }

                // declineCode is kept unchanged. Redaction clears only the unknown fields.
                override fun redact(value: DeclinedRefund): DeclinedRefund = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        /**
         * This single adapter instance handles size, both encoders, decode and redact. The nested
         * ADAPTERs it calls must already be initialised when it runs.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TtpChargeAttempt> = object : ProtoAdapter<TtpChargeAttempt>(
            FieldEncoding.LENGTH_DELIMITED,
            TtpChargeAttempt::class,
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt",
            PROTO_3,
            null,
            "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
        ) {
            // The conditions here must match both encode methods exactly. When this message is
            // nested, its length prefix comes from this size, so a mismatch corrupts the output.
            // Tags 1 to 15 take a one-byte key, and tag 16 takes two. For example, (15 << 3) | 2 =
            // 122 fits in one varint byte, while (16 << 3) | 2 = 130 needs a second byte.
            override fun encodedSize(value: TtpChargeAttempt): Int {
                var size = value.unknownFields().size
                if (value.successful_charge != null) size +=
                    SuccessfulCharge.ADAPTER.encodedSizeWithTag(1, value.successful_charge)
                if (value.successful_non_card_charge != null) size +=
                    SuccessfulNonCardCharge.ADAPTER.encodedSizeWithTag(2,
                            value.successful_non_card_charge)
                if (value.successful_reusable_card != null) size +=
                    SuccessfulReusableCard.ADAPTER.encodedSizeWithTag(3, value.successful_reusable_card)
                if (value.unknown_reusable_card_result != null) size += UnknownReusableCardResult.ADAPTER.encodedSizeWithTag(4, value.unknown_reusable_card_result)
                if (value.successful_refund != null) size +=
                    SuccessfulRefund.ADAPTER.encodedSizeWithTag(5, value.successful_refund)
                if (value.unknown_charge_result != null) size +=
                    UnknownChargeResult.ADAPTER.encodedSizeWithTag(6, value.unknown_charge_result)
                if (value.unknown_refund_result != null) size +=
                    UnknownRefundResult.ADAPTER.encodedSizeWithTag(7, value.unknown_refund_result)
                if (value.declined_charge != null) size +=
                    DeclinedCharge.ADAPTER.encodedSizeWithTag(8, value.declined_charge)
                if (value.declined_refund != null) size +=
                    DeclinedRefund.ADAPTER.encodedSizeWithTag(9, value.declined_refund)
                if (value.already_refunded != null) size +=
                    AlreadyRefunded.ADAPTER.encodedSizeWithTag(10, value.already_refunded)
                if (value.successful_setup_intent != null) size +=
                    SuccessfulSetupIntent.ADAPTER.encodedSizeWithTag(11, value.successful_setup_intent)
                if (value.successful_collected_data != null) size +=
                    SuccessfulCollectedData.ADAPTER.encodedSizeWithTag(12, value.successful_collected_data)
                if (value.invalid_collected_data != null) size +=
                    InvalidCollectedData.ADAPTER.encodedSizeWithTag(13, value.invalid_collected_data)
                if (value.incomplete_attempt != null) size +=
                    IncompleteAttempt.ADAPTER.encodedSizeWithTag(14, value.incomplete_attempt)
                if (value.pending_next_action_attempt != null) size +=
                    PendingNextActionAttempt.ADAPTER.encodedSizeWithTag(15, value.pending_next_action_attempt)
                if (value.extended_attempt != null) size +=
                    ExtendedAttempt.ADAPTER.encodedSizeWithTag(16, value.extended_attempt)
                return size
            }

            // Fields are written in ascending tag order with the unknown fields last. Only
            // non-null results are written, and the same test decides what encodedSize counts.
            override fun encode(writer: ProtoWriter, value: TtpChargeAttempt) {
                if (value.successful_charge != null) SuccessfulCharge.ADAPTER.encodeWithTag(writer,
                        1, value.successful_charge)
                if (value.successful_non_card_charge != null) SuccessfulNonCardCharge.ADAPTER.encodeWithTag(
                        writer, 2, value.successful_non_card_charge)
                if (value.successful_reusable_card != null) SuccessfulReusableCard.ADAPTER.encodeWithTag(
                        writer, 3, value.successful_reusable_card)
                if (value.unknown_reusable_card_result != null) UnknownReusableCardResult.ADAPTER.encodeWithTag(
                        writer, 4, value.unknown_reusable_card_result)
                if (value.successful_refund != null) SuccessfulRefund.ADAPTER.encodeWithTag(writer,
                        5, value.successful_refund)
                if (value.unknown_charge_result != null) UnknownChargeResult.ADAPTER.encodeWithTag(
                        writer, 6, value.unknown_charge_result)
                if (value.unknown_refund_result != null) UnknownRefundResult.ADAPTER.encodeWithTag(
                        writer, 7, value.unknown_refund_result)
                if (value.declined_charge != null) DeclinedCharge.ADAPTER.encodeWithTag(writer, 8,
                        value.declined_charge)
                if (value.declined_refund != null) DeclinedRefund.ADAPTER.encodeWithTag(writer, 9,
                        value.declined_refund)
                if (value.already_refunded != null) AlreadyRefunded.ADAPTER.encodeWithTag(writer,
                        10, value.already_refunded)
                if (value.successful_setup_intent != null) SuccessfulSetupIntent.ADAPTER.encodeWithTag(
                        writer, 11, value.successful_setup_intent)
                if (value.successful_collected_data != null) SuccessfulCollectedData.ADAPTER.encodeWithTag(
                        writer, 12, value.successful_collected_data)
                if (value.invalid_collected_data != null) InvalidCollectedData.ADAPTER.encodeWithTag(
                        writer, 13, value.invalid_collected_data)
                if (value.incomplete_attempt != null) IncompleteAttempt.ADAPTER.encodeWithTag(
                        writer, 14, value.incomplete_attempt)
                if (value.pending_next_action_attempt != null) PendingNextActionAttempt.ADAPTER.encodeWithTag(
                        writer, 15, value.pending_next_action_attempt)
                if (value.extended_attempt != null) ExtendedAttempt.ADAPTER.encodeWithTag(writer,
                        16, value.extended_attempt)
                // The unknown fields are appended as raw bytes. They already carry their own keys
                // and lengths from when they were read.
                writer.writeBytes(value.unknownFields())
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. So this method
            // writes the unknown fields first and then the tags in descending order. The finished
            // bytes still read tags 1 to 16 followed by the unknown fields, the same layout the
            // forward encoder produces. A new field must go in the mirrored position in both
            // encode methods, or the two writers will disagree.
            override fun encode(writer: ReverseProtoWriter, value: TtpChargeAttempt) {
                writer.writeBytes(value.unknownFields())
                if (value.extended_attempt != null) ExtendedAttempt.ADAPTER.encodeWithTag(writer,
                        16, value.extended_attempt)
                if (value.pending_next_action_attempt != null) PendingNextActionAttempt.ADAPTER.encodeWithTag(
                        writer, 15, value.pending_next_action_attempt)
                if (value.incomplete_attempt != null) IncompleteAttempt.ADAPTER.encodeWithTag(
                        writer, 14, value.incomplete_attempt)
                if (value.invalid_collected_data != null) InvalidCollectedData.ADAPTER.encodeWithTag(
                        writer, 13, value.invalid_collected_data)
                if (value.successful_collected_data != null) SuccessfulCollectedData.ADAPTER.encodeWithTag(
                        writer, 12, value.successful_collected_data)
                if (value.successful_setup_intent != null) SuccessfulSetupIntent.ADAPTER.encodeWithTag(
                        writer, 11, value.successful_setup_intent)
                if (value.already_refunded != null) AlreadyRefunded.ADAPTER.encodeWithTag(writer,
                        10, value.already_refunded)
                if (value.declined_refund != null) DeclinedRefund.ADAPTER.encodeWithTag(writer, 9,
                        value.declined_refund)
                if (value.declined_charge != null) DeclinedCharge.ADAPTER.encodeWithTag(writer, 8,
                        value.declined_charge)
                if (value.unknown_refund_result != null) UnknownRefundResult.ADAPTER.encodeWithTag(
                        writer, 7, value.unknown_refund_result)
                if (value.unknown_charge_result != null) UnknownChargeResult.ADAPTER.encodeWithTag(
                        writer, 6, value.unknown_charge_result)
                if (value.successful_refund != null) SuccessfulRefund.ADAPTER.encodeWithTag(writer,
                        5, value.successful_refund)
                if (value.unknown_reusable_card_result != null) UnknownReusableCardResult.ADAPTER.encodeWithTag(
                        writer, 4, value.unknown_reusable_card_result)
                if (value.successful_reusable_card != null) SuccessfulReusableCard.ADAPTER.encodeWithTag(
                        writer, 3, value.successful_reusable_card)
                if (value.successful_non_card_charge != null) SuccessfulNonCardCharge.ADAPTER.encodeWithTag(
                        writer, 2, value.successful_non_card_charge)
                if (value.successful_charge != null) SuccessfulCharge.ADAPTER.encodeWithTag(writer,
                        1, value.successful_charge)
            }

            // Every result starts as null. A tag that never appears in the input leaves its field
            // null in the built message.
            override fun decode(reader: ProtoReader): TtpChargeAttempt {
                var successful_charge: SuccessfulCharge? = null
                var successful_non_card_charge: SuccessfulNonCardCharge? = null
                var successful_reusable_card: SuccessfulReusableCard? = null
                var unknown_reusable_card_result: UnknownReusableCardResult? = null
                var successful_refund: SuccessfulRefund? = null
                var unknown_charge_result: UnknownChargeResult? = null
                var unknown_refund_result: UnknownRefundResult? = null
                var declined_charge: DeclinedCharge? = null
                var declined_refund: DeclinedRefund? = null
                var already_refunded: AlreadyRefunded? = null
                var successful_setup_intent: SuccessfulSetupIntent? = null
                var successful_collected_data: SuccessfulCollectedData? = null
                var invalid_collected_data: InvalidCollectedData? = null
                var incomplete_attempt: IncompleteAttempt? = null
                var pending_next_action_attempt: PendingNextActionAttempt? = null
                var extended_attempt: ExtendedAttempt? = null
                // A tag seen twice replaces the earlier value here; the two nested messages are
                // not merged. More than one result field may be set at once, and neither decode
                // nor the constructor rejects that. Unrecognized tags are kept in unknownFields,
                // so re-encoding passes them on unchanged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> successful_charge =
                                SuccessfulCharge.ADAPTER.decode(reader)
                        2 -> successful_non_card_charge =
                                SuccessfulNonCardCharge.ADAPTER.decode(reader)
                        3 -> successful_reusable_card =
                                SuccessfulReusableCard.ADAPTER.decode(reader)
                        4 -> unknown_reusable_card_result =
                                UnknownReusableCardResult.ADAPTER.decode(reader)
                        5 -> successful_refund =
                                SuccessfulRefund.ADAPTER.decode(reader)
                        6 -> unknown_charge_result =
                                UnknownChargeResult.ADAPTER.decode(reader)
                        7 -> unknown_refund_result =
                                UnknownRefundResult.ADAPTER.decode(reader)
                        8 -> declined_charge = DeclinedCharge.ADAPTER.decode(reader)
                        9 -> declined_refund = DeclinedRefund.ADAPTER.decode(reader)
                        10 -> already_refunded = AlreadyRefunded.ADAPTER.decode(reader)
                        11 -> successful_setup_intent =
                                SuccessfulSetupIntent.ADAPTER.decode(reader)
                        12 -> successful_collected_data =
                                SuccessfulCollectedData.ADAPTER.decode(reader)
                        13 -> invalid_collected_data =
                                InvalidCollectedData.ADAPTER.decode(reader)
                        14 -> incomplete_attempt =
                                IncompleteAttempt.ADAPTER.decode(reader)
                        15 -> pending_next_action_attempt =
                                PendingNextActionAttempt.ADAPTER.decode(reader)
                        16 -> extended_attempt = ExtendedAttempt.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpChargeAttempt(
                    successful_charge = successful_charge,
                    successful_non_card_charge = successful_non_card_charge,
                    successful_reusable_card = successful_reusable_card,
                    unknown_reusable_card_result = unknown_reusable_card_result,
                    successful_refund = successful_refund,
                    unknown_charge_result = unknown_charge_result,
                    unknown_refund_result = unknown_refund_result,
                    declined_charge = declined_charge,
                    declined_refund = declined_refund,
                    already_refunded = already_refunded,
                    successful_setup_intent = successful_setup_intent,
                    successful_collected_data = successful_collected_data,
                    invalid_collected_data = invalid_collected_data,
                    incomplete_attempt = incomplete_attempt,
                    pending_next_action_attempt = pending_next_action_attempt,
                    extended_attempt = extended_attempt,
                    unknownFields = unknownFields
                )
            }

            // Only these six nested results go through their own redact. Every other populated
            // result, including the declined and unknown-result messages, is kept as it is.
            // Unknown fields are always dropped.
            override fun redact(value: TtpChargeAttempt): TtpChargeAttempt = value.copy(
                successful_charge = value.successful_charge?.let(SuccessfulCharge.ADAPTER::redact),
                successful_non_card_charge =
                        value.successful_non_card_charge?.let(SuccessfulNonCardCharge.ADAPTER::redact),
                successful_reusable_card =
                        value.successful_reusable_card?.let(SuccessfulReusableCard.ADAPTER::redact),
                successful_refund = value.successful_refund?.let(SuccessfulRefund.ADAPTER::redact),
                incomplete_attempt = value.incomplete_attempt?.let(IncompleteAttempt.ADAPTER::redact),
                extended_attempt = value.extended_attempt?.let(ExtendedAttempt.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
