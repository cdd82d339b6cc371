/*
 * Defines an immutable protobuf message for a gift card and its nested balance record, with Wire
 * adapters that turn them into bytes and back. Each message has a mutable Builder, and `copy`,
 * `equals`, `hashCode` and `toString` that cover every field plus the raw unknown-field bytes.
 * Encoding goes through the companion `ADAPTER` objects. The `GiftCard` adapter hands its nested
 * balance to `Balance.ADAPTER` and its brand to `GiftCardBrand.ADAPTER`. Decoding keeps
 * unrecognised tags, and brand numbers outside the enum, as unknown fields, so a decode followed
 * by an encode keeps those bytes.
 */
package com.stripe.proto.model.rest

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
import okio.ByteString

/**
 * All properties are `val`, so an instance never changes after construction. The string and number
 * fields use the protobuf wrapper adapters, so null means the field is absent, and that stays
 * distinct from an empty string or zero. `brand` is never null and defaults to `unknown`.
 * `unknownFields` holds the bytes of any tags the decoder did not recognise.
 */
class GiftCard(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
    val last4: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 1)
    val bin: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE", jsonName = "expMonth", redacted = true, schemaIndex = 2)
    val exp_month: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE", jsonName = "expYear", redacted = true, schemaIndex = 3)
    val exp_year: Int? = null,
    @field:WireField(tag = 5, adapter = "com.stripe.proto.model.rest.GiftCard${'$'}GiftCardBrand#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val brand: GiftCardBrand = GiftCardBrand.unknown,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "transactionId", schemaIndex = 5)
    val transaction_id: String? = null,
    @field:WireField(tag = 7, adapter = "com.stripe.proto.model.rest.GiftCard${'$'}Balance#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val balance: Balance? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftCard, GiftCard.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the unknown-field bytes, so calling `build()` on the result
     * without changes gives a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.last4 = last4
        builder.bin = bin
        builder.exp_month = exp_month
        builder.exp_year = exp_year
        builder.brand = brand
        builder.transaction_id = transaction_id
        builder.balance = balance
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps its current value, including `unknownFields`. `redact` relies on
     * this by overriding only the fields it changes.
     */
    public fun copy(
        last4: String? = this.last4,
        bin: String? = this.bin,
        exp_month: Int? = this.exp_month,
        exp_year: Int? = this.exp_year,
        brand: GiftCardBrand = this.brand,
        transaction_id: String? = this.transaction_id,
        balance: Balance? = this.balance,
        unknownFields: ByteString = this.unknownFields
    ): GiftCard = GiftCard(last4, bin, exp_month, exp_year, brand, transaction_id, balance, unknownFields)

    /**
     * Unknown fields take part in the comparison. Two cards with identical known fields but
     * different leftover bytes from decoding are therefore not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftCard) return false
        if (unknownFields != other.unknownFields) return false
        if (last4 != other.last4) return false
        if (bin != other.bin) return false
        if (exp_month != other.exp_month) return false
        if (exp_year != other.exp_year) return false
        if (brand != other.brand) return false
        if (transaction_id != other.transaction_id) return false
        if (balance != other.balance) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in the inherited `hashCode` field, and 0 means "not yet computed".
        // This is valid because every input is immutable. If the mixed value happens to be exactly
        // 0, it is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (last4?.hashCode() ?: 0)
            result = result * 37 + (bin?.hashCode() ?: 0)
            result = result * 37 + (exp_month?.hashCode() ?: 0)
            result = result * 37 + (exp_year?.hashCode() ?: 0)
            // `brand` is non-null, so unlike the other fields it needs no `?: 0` fallback.
            result = result * 37 + brand.hashCode()
            result = result * 37 + (transaction_id?.hashCode() ?: 0)
            result = result * 37 + (balance?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are present, e.g. `GiftCard{last4=1234, brand=svs}` when just
     * `last4` and `brand` are set.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (last4 != null) result += """last4=$last4"""
        if (bin != null) result += """bin=$bin"""
        // Both expiry fields are declared `redacted = true`, so only their presence is shown; the
        // number is replaced by a fixed mask.
        if (exp_month != null) result += """exp_month=██"""
        if (exp_year != null) result += """exp_year=██"""
        // Always included, even when it is `unknown`, because the property can never be null.
        result += """brand=$brand"""
        if (transaction_id != null) result += """transaction_id=$transaction_id"""
        if (balance != null) result += """balance=$balance"""
        return result.joinToString(prefix = "GiftCard{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable staging area whose defaults match the constructor's. Nothing is validated;
     * `build()` takes whatever the properties hold at that moment.
     */
    public class Builder : Message.Builder<GiftCard, Builder>() {
        public var last4: String? = null

        public var bin: String? = null

        public var exp_month: Int? = null

        public var exp_year: Int? = null

        public var brand: GiftCardBrand = GiftCardBrand.unknown

        public var transaction_id: String? = null

        public var balance: Balance? = null

        /**
         * `buildUnknownFields()` supplies the bytes gathered through `addUnknownFields`, for
         * example those copied in by `newBuilder()`.
         */
        public override fun build(): GiftCard {
            return GiftCard(
                last4 = last4,
                bin = bin,
                exp_month = exp_month,
                exp_year = exp_year,
                brand = brand,
                transaction_id = transaction_id,
                balance = balance,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Each constant carries its protobuf enum number. `unknown` (0) is both the default and the
     * identity value, so a card whose brand is `unknown` writes no tag 5 at all.
     */
    public enum class GiftCardBrand(
        override val value: Int
    ) : WireEnum {
        unknown(0),
        svs(1),
        givex(2),
        fiserv_valuelink(3);

        public companion object {
            /**
             * The `EnumAdapter` is given proto3 syntax and `unknown` as its identity constant. It
             * maps numbers back through `fromValue` below.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<GiftCardBrand> = object : EnumAdapter<GiftCardBrand>(
                    GiftCardBrand::class,
                    Syntax.PROTO_3,
                    unknown
                ) {
                public override fun fromValue(value: Int): GiftCardBrand? = GiftCardBrand.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(value: Int): GiftCardBrand? = when (value) {
                0 -> unknown
                1 -> svs
                2 -> givex
                3 -> fiserv_valuelink
                else -> null
            }
        }
    }

    /**
     * Nested message with three optional wrapper fields. `amount` and `as_of` are 64-bit values,
     * and any of the three may be null, which means absent.
     */
    public class Balance(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
        val currency: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE", schemaIndex = 1)
        val amount: Long? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE", jsonName = "asOf", schemaIndex = 2)
        val as_of: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Balance, Balance.Builder>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.currency = currency
            builder.amount = amount
            builder.as_of = as_of
            builder.addUnknownFields(unknownFields)
            return builder
        }

        public fun copy(
            currency: String? = this.currency,
            amount: Long? = this.amount,
            as_of: Long? = this.as_of,
            unknownFields: ByteString = this.unknownFields
        ): Balance = Balance(currency, amount, as_of, unknownFields)

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Balance) return false
            // Same rule as the outer `equals`: differing unknown-field bytes make two balances
            // unequal.
            if (unknownFields != other.unknownFields) return false
            if (currency != other.currency) return false
            if (amount != other.amount) return false
            if (as_of != other.as_of) return false
            return true
        }

        public override fun hashCode(): Int {
            // Cached in the same way as `GiftCard.hashCode`, with 0 meaning "not computed".
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (currency?.hashCode() ?: 0)
                result = result * 37 + (amount?.hashCode() ?: 0)
                result = result * 37 + (as_of?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (currency != null) result += """currency=$currency"""
            if (amount != null) result += """amount=$amount"""
            if (as_of != null) result += """as_of=$as_of"""
            return result.joinToString(prefix = "Balance{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<Balance, Builder>() {
            public var currency: String? = null

            public var amount: Long? = null

            public var as_of: Long? = null

            public override fun build(): Balance {
                return Balance(
                    currency = currency,
                    amount = amount,
                    as_of = as_of,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        public companion object {
            /**
             * Length-delimited adapter registered under a type URL, with proto3 syntax and the
             * path of its schema source file. `GiftCard.ADAPTER` delegates tag 7 to it.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<Balance> = object : ProtoAdapter<Balance>(
                FieldEncoding.LENGTH_DELIMITED, 
                Balance::class, 
                "type.googleapis.com/com.stripe.proto.model.rest.GiftCard.Balance", 
                Syntax.PROTO_3, 
                null, 
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // The sum must match what `encode` writes byte for byte. That is why it checks the
                // same null conditions and uses the same tags, starting from the size of the
                // unknown bytes.
                public override fun encodedSize(value: Balance): Int {
                    var size = value.unknownFields.size
                    if (value.currency != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.currency)
                    if (value.amount != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.amount)
                    if (value.as_of != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.as_of)
                    return size
                }

                // Writes the present fields in ascending tag order and appends the unknown bytes
                // last.
                public override fun encode(writer: ProtoWriter, value: Balance) {
                    if (value.currency != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.currency)
                    if (value.amount != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.amount)
                    if (value.as_of != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.as_of)
                    writer.writeBytes(value.unknownFields)
                }

                // A `ReverseProtoWriter` fills its output from the end backwards. Writing unknown
                // bytes first and the tags in descending order therefore yields the same layout as
                // the forward `encode`.
                public override fun encode(writer: ReverseProtoWriter, value: Balance) {
                    writer.writeBytes(value.unknownFields)
                    if (value.as_of != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.as_of)
                    if (value.amount != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.amount)
                    if (value.currency != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.currency)
                }

                // Tags that never appear leave their variable null. A repeated tag overwrites the
                // earlier value, so the last one read is kept. Unrecognised tags are skipped into
                // the `ByteString` that `forEachTag` returns.
                public override fun decode(reader: ProtoReader): Balance {
                    var currency: String? = null
                    var amount: Long? = null
                    var as_of: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> currency = ProtoAdapter.STRING_VALUE.decode(reader)
                            2 -> amount = ProtoAdapter.INT64_VALUE.decode(reader)
                            3 -> as_of = ProtoAdapter.INT64_VALUE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Balance(
                        currency = currency,
                        amount = amount,
                        as_of = as_of,
                        unknownFields = unknownFields
                    )
                }

                // Non-null values go through the wrapper adapter's own `redact`, and null stays
                // null. Unknown bytes are always dropped, since their content cannot be inspected.
                public override fun redact(value: Balance): Balance = value.copy(
    currency = value.currency?.let(ProtoAdapter.STRING_VALUE::redact),    amount = value.amount?.let(ProtoAdapter.INT64_VALUE::redact),    as_of = value.as_of?.let(ProtoAdapter.INT64_VALUE::redact),    unknownFields = ByteString.EMPTY
)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GiftCard> = object : ProtoAdapter<GiftCard>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftCard::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.GiftCard", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // Mirrors `encode` condition by condition. For example, a brand of `unknown` adds
            // nothing, while `svs` adds the tagged size of the number 1 under tag 5. `balance`
            // contributes its full nested size, tag and length prefix included.
            public override fun encodedSize(value: GiftCard): Int {
                var size = value.unknownFields.size
                if (value.last4 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.last4)
                if (value.bin != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.bin)
                if (value.exp_month != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(3, value.exp_month)
                if (value.exp_year != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(4, value.exp_year)
                if (value.brand != GiftCardBrand.unknown) size += GiftCardBrand.ADAPTER.encodedSizeWithTag(5,
                        value.brand)
                if (value.transaction_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6,
                        value.transaction_id)
                if (value.balance != null) size += Balance.ADAPTER.encodedSizeWithTag(7, value.balance)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GiftCard) {
                if (value.last4 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.last4)
                if (value.bin != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.bin)
                if (value.exp_month != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.exp_month)
                if (value.exp_year != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 4, value.exp_year)
                // Matches the `OMIT_IDENTITY` label on `brand`: the identity value `unknown` is
                // never written.
                if (value.brand != GiftCardBrand.unknown) GiftCardBrand.ADAPTER.encodeWithTag(writer, 5, value.brand)
                if (value.transaction_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
                        value.transaction_id)
                if (value.balance != null) Balance.ADAPTER.encodeWithTag(writer, 7, value.balance)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse counterpart of the forward `encode`. Unknown bytes are written first and the
            // fields from tag 7 down to tag 1, so the output ends up in ascending tag order with
            // the unknown bytes last.
            public override fun encode(writer: ReverseProtoWriter, value: GiftCard) {
                writer.writeBytes(value.unknownFields)
                if (value.balance != null) Balance.ADAPTER.encodeWithTag(writer, 7, value.balance)
                if (value.transaction_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
                        value.transaction_id)
                if (value.brand != GiftCardBrand.unknown) GiftCardBrand.ADAPTER.encodeWithTag(writer, 5, value.brand)
                if (value.exp_year != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 4, value.exp_year)
                if (value.exp_month != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.exp_month)
                if (value.bin != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.bin)
                if (value.last4 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.last4)
            }

            // Starts from the same defaults as the constructor. A message with no tags therefore
            // decodes to a card equal to `GiftCard()`.
            public override fun decode(reader: ProtoReader): GiftCard {
                var last4: String? = null
                var bin: String? = null
                var exp_month: Int? = null
                var exp_year: Int? = null
                var brand: GiftCardBrand = GiftCardBrand.unknown
                var transaction_id: String? = null
                var balance: Balance? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> last4 = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> bin = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> exp_month = ProtoAdapter.INT32_VALUE.decode(reader)
                        4 -> exp_year = ProtoAdapter.INT32_VALUE.decode(reader)
                        // If the brand number is not in the enum, `brand` keeps its previous
                        // value, and the raw number is stored as a varint unknown field under tag
                        // 5. For example, an incoming 7 leaves `brand` as `unknown`, but
                        // re-encoding still writes 7 under tag 5.
                        5 -> try {
                            brand = GiftCardBrand.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> transaction_id = ProtoAdapter.STRING_VALUE.decode(reader)
                        // A second tag 7 replaces the earlier balance rather than combining with
                        // it, because the variable is simply reassigned.
                        7 -> balance = Balance.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftCard(
                    last4 = last4,
                    bin = bin,
                    exp_month = exp_month,
                    exp_year = exp_year,
                    brand = brand,
                    transaction_id = transaction_id,
                    balance = balance,
                    unknownFields = unknownFields
                )
            }

            // The expiry fields are cleared outright. The strings and the nested balance go
            // through their adapters' `redact`, and the unknown bytes are discarded. `brand` is
            // left as it is, since `copy` keeps any argument not given here.
            public override fun redact(value: GiftCard): GiftCard = value.copy(
    last4 = value.last4?.let(ProtoAdapter.STRING_VALUE::redact),    bin = value.bin?.let(ProtoAdapter.STRING_VALUE::redact),    exp_month = null,    exp_year = null,    transaction_id = value.transaction_id?.let(ProtoAdapter.STRING_VALUE::redact),    balance = value.balance?.let(Balance.ADAPTER::redact),    unknownFields = ByteString.EMPTY
)
        }

        private const val serialVersionUID: Long = 0L
    }
}
