package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Message with no declared fields: its whole content is unknownFields, so anything a newer sender
 * adds is kept and written back out.
 */
class TtpChargeAttempt(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpChargeAttempt, TtpChargeAttempt.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries no declared fields; two instances are equal only when their retained unknown bytes
     * are equal.
     */
    class PendingNextActionAttempt(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PendingNextActionAttempt, PendingNextActionAttempt.Builder>(ADAPTER, unknownFields) {
        class Builder : Message.Builder<PendingNextActionAttempt, Builder>() {
            override fun build(): PendingNextActionAttempt = PendingNextActionAttempt(
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PendingNextActionAttempt> = object : ProtoAdapter<PendingNextActionAttempt>(
                FieldEncoding.LENGTH_DELIMITED, 
                PendingNextActionAttempt::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.PendingNextActionAttempt", 
                Syntax.PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                override fun encodedSize(`value`: PendingNextActionAttempt): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: PendingNextActionAttempt) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: PendingNextActionAttempt) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is read as unknown, so fields added later by a sender still round-trip
                // through encode.
                override fun decode(reader: ProtoReader): PendingNextActionAttempt {
                    val unknownFields = reader.forEachTag { tag ->
                        reader.readUnknownField(tag)
                    }
                    return PendingNextActionAttempt(
                        unknownFields = unknownFields
                    )
                }

                // With no declared fields, redaction leaves an empty message.
                override fun redact(`value`: PendingNextActionAttempt): PendingNextActionAttempt = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PendingNextActionAttempt) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "PendingNextActionAttempt{}"

        fun copy(unknownFields: ByteString = this.unknownFields): PendingNextActionAttempt = PendingNextActionAttempt(
            unknownFields = unknownFields
        )
    }

    /**
     * Proto3 message for a completed charge. The first four fields are plain values where empty
     * string or 0 means unset and is never written; the last four are nullable, so null means
     * absent and an explicit 0 or "" is kept.
     */
    class SuccessfulCharge(
        brand: String = "",
        lastFour: String = "",
        amountChargedValue: Long = 0L,
        amountChargedCurrency: String = "",
        amountSurchargeValue: Long? = null,
        amountSurchargeCurrency: String? = null,
        amountRequestedValue: Long? = null,
        amountRequestedCurrency: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SuccessfulCharge, SuccessfulCharge.Builder>(ADAPTER, unknownFields) {
        /**
         * OMIT_IDENTITY: the encoders skip this field when it equals its default, so "" and absent
         * cannot be told apart after a round trip.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        @JvmField
        val brand: String = brand

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        @JvmField
        val lastFour: String = lastFour

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        @JvmField
        val amountChargedValue: Long = amountChargedValue

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
        )
        @JvmField
        val amountChargedCurrency: String = amountChargedCurrency

        /**
         * No OMIT_IDENTITY label: null is omitted, but a present 0 is written and decodes back as
         * 0, not null.
         */
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 4
        )
        @JvmField
        val amountSurchargeValue: Long? = amountSurchargeValue

        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 5
        )
        @JvmField
        val amountSurchargeCurrency: String? = amountSurchargeCurrency

        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 6
        )
        @JvmField
        val amountRequestedValue: Long? = amountRequestedValue

        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 7
        )
        @JvmField
        val amountRequestedCurrency: String? = amountRequestedCurrency

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.brand = brand
            builder.lastFour = lastFour
            builder.amountChargedValue = amountChargedValue
            builder.amountChargedCurrency = amountChargedCurrency
            builder.amountSurchargeValue = amountSurchargeValue
            builder.amountSurchargeCurrency = amountSurchargeCurrency
            builder.amountRequestedValue = amountRequestedValue
            builder.amountRequestedCurrency = amountRequestedCurrency
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuccessfulCharge) return false
            if (unknownFields != other.unknownFields) return false
            if (brand != other.brand) return false
            if (lastFour != other.lastFour) return false
            if (amountChargedValue != other.amountChargedValue) return false
            if (amountChargedCurrency != other.amountChargedCurrency) return false
            if (amountSurchargeValue != other.amountSurchargeValue) return false
            if (amountSurchargeCurrency != other.amountSurchargeCurrency) return false
            if (amountRequestedValue != other.amountRequestedValue) return false
            if (amountRequestedCurrency != other.amountRequestedCurrency) return false
            return true
        }

        /**
         * Hash cache; 0 means not yet computed, so a message whose hash really is 0 recomputes it
         * on every call.
         */
        private var _hashCode: Int = 0

        /**
         * Mixes the same fields that equals compares, in declaration order, so equal messages hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = _hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + brand.hashCode()
                result = result * 37 + lastFour.hashCode()
                result = result * 37 + amountChargedValue.hashCode()
                result = result * 37 + amountChargedCurrency.hashCode()
                result = result * 37 + amountSurchargeValue.hashCode()
                result = result * 37 + amountSurchargeCurrency.hashCode()
                result = result * 37 + amountRequestedValue.hashCode()
                result = result * 37 + amountRequestedCurrency.hashCode()
                _hashCode = result
            }
            return result
        }

        /**
         * Strings go through sanitize before being joined; nullable fields appear only when
         * non-null, so an absent surcharge leaves no entry.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """brand=${brand.sanitize()}"""
            result += """lastFour=${lastFour.sanitize()}"""
            result += """amountChargedValue=$amountChargedValue"""
            result += """amountChargedCurrency=${amountChargedCurrency.sanitize()}"""
            if (amountSurchargeValue != null) { result += """amountSurchargeValue=$amountSurchargeValue""" }
            if (amountSurchargeCurrency != null) { result += """amountSurchargeCurrency=${amountSurchargeCurrency.sanitize()}""" }
            if (amountRequestedValue != null) { result += """amountRequestedValue=$amountRequestedValue""" }
            if (amountRequestedCurrency != null) { result += """amountRequestedCurrency=${amountRequestedCurrency.sanitize()}""" }
            return result.joinToString(prefix = "SuccessfulCharge{", separator = ", ", postfix = "}")
        }

        fun copy(
            brand: String = this.brand,
            lastFour: String = this.lastFour,
            amountChargedValue: Long = this.amountChargedValue,
            amountChargedCurrency: String = this.amountChargedCurrency,
            amountSurchargeValue: Long? = this.amountSurchargeValue,
            amountSurchargeCurrency: String? = this.amountSurchargeCurrency,
            amountRequestedValue: Long? = this.amountRequestedValue,
            amountRequestedCurrency: String? = this.amountRequestedCurrency,
            unknownFields: ByteString = this.unknownFields
        ): SuccessfulCharge = SuccessfulCharge(
            brand = brand,
            lastFour = lastFour,
            amountChargedValue = amountChargedValue,
            amountChargedCurrency = amountChargedCurrency,
            amountSurchargeValue = amountSurchargeValue,
            amountSurchargeCurrency = amountSurchargeCurrency,
            amountRequestedValue = amountRequestedValue,
            amountRequestedCurrency = amountRequestedCurrency,
            unknownFields = unknownFields
        )

        /**
         * Builder defaults match the constructor defaults, so build() with nothing set gives the
         * same value as SuccessfulCharge().
         */
        class Builder : Message.Builder<SuccessfulCharge, Builder>() {
            @JvmField
            var brand: String = ""

            @JvmField
            var lastFour: String = ""

            @JvmField
            var amountChargedValue: Long = 0L

            @JvmField
            var amountChargedCurrency: String = ""

            @JvmField
            var amountSurchargeValue: Long? = null

            @JvmField
            var amountSurchargeCurrency: String? = null

            @JvmField
            var amountRequestedValue: Long? = null

            @JvmField
            var amountRequestedCurrency: String? = null

            override fun build(): SuccessfulCharge = SuccessfulCharge(
                brand = brand,
                lastFour = lastFour,
                amountChargedValue = amountChargedValue,
                amountChargedCurrency = amountChargedCurrency,
                amountSurchargeValue = amountSurchargeValue,
                amountSurchargeCurrency = amountSurchargeCurrency,
                amountRequestedValue = amountRequestedValue,
                amountRequestedCurrency = amountRequestedCurrency,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SuccessfulCharge> = object : ProtoAdapter<SuccessfulCharge>(
                FieldEncoding.LENGTH_DELIMITED, 
                SuccessfulCharge::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulCharge", 
                Syntax.PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                // Must match exactly what encode(ProtoWriter) writes, including the
                // default-skipping rules, or the length prefix of an enclosing message will be
                // wrong. Example: brand "visa" costs 1 key byte + 1 length byte + 4 = 6;
                // amountChargedValue 1000 costs 1 key byte + 2 varint bytes = 3.
                override fun encodedSize(`value`: SuccessfulCharge): Int {
                    var size = value.unknownFields.size
                    if (value.brand != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.brand)
                    if (value.lastFour != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lastFour)
                    // INT64 is a plain varint, so a negative amount always takes 10 bytes plus the
                    // key.
                    if (value.amountChargedValue != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.amountChargedValue)
                    if (value.amountChargedCurrency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.amountChargedCurrency)
                    // Not guarded: a null value adds 0 bytes here, while a present 0 still counts
                    // its key and value.
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.amountSurchargeValue)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.amountSurchargeCurrency)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.amountRequestedValue)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.amountRequestedCurrency)
                    return size
                }

                // Writes fields in ascending tag order, then the retained unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: SuccessfulCharge) {
                    if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
                    if (value.lastFour != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastFour)
                    if (value.amountChargedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amountChargedValue)
                    if (value.amountChargedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.amountChargedCurrency)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.amountSurchargeValue)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.amountSurchargeCurrency)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.amountRequestedValue)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.amountRequestedCurrency)
                    // Unknown fields are appended after known ones, so a field this class does not
                    // declare is passed on unchanged.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so calls run in the opposite
                // order to the forward encoder to yield the same byte sequence: unknown fields
                // first here means they end up last.
                override fun encode(writer: ReverseProtoWriter, `value`: SuccessfulCharge) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.amountRequestedCurrency)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.amountRequestedValue)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.amountSurchargeCurrency)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.amountSurchargeValue)
                    if (value.amountChargedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.amountChargedCurrency)
                    if (value.amountChargedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amountChargedValue)
                    if (value.lastFour != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastFour)
                    if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
                }

                // Starts every field at the default the encoder omits, so a field missing from the
                // input takes the same value as one that was never set.
                override fun decode(reader: ProtoReader): SuccessfulCharge {
                    var brand: String = ""
                    var lastFour: String = ""
                    var amountChargedValue: Long = 0L
                    var amountChargedCurrency: String = ""
                    var amountSurchargeValue: Long? = null
                    var amountSurchargeCurrency: String? = null
                    var amountRequestedValue: Long? = null
                    var amountRequestedCurrency: String? = null
                    // If a tag appears more than once, the last value read wins; unlisted tags are
                    // collected into unknownFields instead of failing.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> brand = ProtoAdapter.STRING.decode(reader)
                            2 -> lastFour = ProtoAdapter.STRING.decode(reader)
                            3 -> amountChargedValue = ProtoAdapter.INT64.decode(reader)
                            4 -> amountChargedCurrency = ProtoAdapter.STRING.decode(reader)
                            // A surcharge field present on the wire is kept even when 0; only a
                            // missing tag leaves it null.
                            5 -> amountSurchargeValue = ProtoAdapter.INT64.decode(reader)
                            6 -> amountSurchargeCurrency = ProtoAdapter.STRING.decode(reader)
                            7 -> amountRequestedValue = ProtoAdapter.INT64.decode(reader)
                            8 -> amountRequestedCurrency = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SuccessfulCharge(
                        brand = brand,
                        lastFour = lastFour,
                        amountChargedValue = amountChargedValue,
                        amountChargedCurrency = amountChargedCurrency,
                        amountSurchargeValue = amountSurchargeValue,
                        amountSurchargeCurrency = amountSurchargeCurrency,
                        amountRequestedValue = amountRequestedValue,
                        amountRequestedCurrency = amountRequestedCurrency,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped; no declared field is marked as redacted, so
                // brand, lastFour and the amounts survive unchanged.
                override fun redact(`value`: SuccessfulCharge): SuccessfulCharge = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Holds only unknown fields, since the outer message declares none of its own.
     */
    class Builder : Message.Builder<TtpChargeAttempt, Builder>() {
        override fun build(): TtpChargeAttempt = TtpChargeAttempt(
            unknownFields = buildUnknownFields()
        )
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpChargeAttempt) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    private var _hashCode: Int = 0

    /**
     * Depends only on unknownFields, matching equals; two empty messages hash the same.
     */
    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        result = ((result * 37 + 0).also { _hashCode = it })
        return result
    }

    override fun toString(): String = "TtpChargeAttempt{}"

    fun copy(unknownFields: ByteString = this.unknownFields): TtpChargeAttempt = TtpChargeAttempt(
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TtpChargeAttempt> = object : ProtoAdapter<TtpChargeAttempt>(
            FieldEncoding.LENGTH_DELIMITED, 
            TtpChargeAttempt::class, 
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt", 
            Syntax.PROTO_3, 
            null, 
            "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
        ) {
            override fun encodedSize(`value`: TtpChargeAttempt): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TtpChargeAttempt) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TtpChargeAttempt) {
                writer.writeBytes(value.unknownFields)
            }

            // Same handling as the nested empty message: every tag is kept as an unknown field for
            // re-encoding.
            override fun decode(reader: ProtoReader): TtpChargeAttempt {
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return TtpChargeAttempt(
                    unknownFields = unknownFields
                )
            }

            override fun redact(`value`: TtpChargeAttempt): TtpChargeAttempt = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
