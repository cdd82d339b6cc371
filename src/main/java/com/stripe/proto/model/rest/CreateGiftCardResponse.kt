/*
 * Models a proto3 message of five optional strings and two optional ints as an immutable value,
 * and moves it to and from protobuf bytes through the ADAPTER in its companion object. Each field
 * goes through a wrapper adapter, so null means absent: it is skipped on encode, adds nothing to
 * the size and stays null on decode. newBuilder and Builder.build form a mutable round trip, while
 * copy changes fields without one. Tags that decode does not recognise are kept in unknownFields,
 * written back by both encoders and dropped only by redact.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Tags run 1 to 7 in declaration order with schemaIndex one lower; jsonName gives object_ the JSON
 * key "object" and the expiry fields camelCase keys.
 */
class CreateGiftCardResponse(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
    @JvmField
    val id: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 1, jsonName = "object")
    @JvmField
    val object_: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 2)
    @JvmField
    val last4: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 3)
    @JvmField
    val brand: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 4)
    @JvmField
    val bin: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE", schemaIndex = 5, jsonName = "expMonth")
    @JvmField
    val exp_month: Int? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE", schemaIndex = 6, jsonName = "expYear")
    @JvmField
    val exp_year: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateGiftCardResponse, CreateGiftCardResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Puts every field plus the unknown bytes into a fresh Builder, so calling build on it with no
     * edits yields an instance equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.object_ = object_
        builder.last4 = last4
        builder.brand = brand
        builder.bin = bin
        builder.exp_month = exp_month
        builder.exp_year = exp_year
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter left out keeps its current value, so copy(bin = null) changes only bin and
     * still carries the unknown bytes; redact builds its result this way.
     */
    public fun copy(
        id: String? = this.id,
        object_: String? = this.object_,
        last4: String? = this.last4,
        brand: String? = this.brand,
        bin: String? = this.bin,
        exp_month: Int? = this.exp_month,
        exp_year: Int? = this.exp_year,
        unknownFields: ByteString = this.unknownFields,
    ): CreateGiftCardResponse = CreateGiftCardResponse(id, object_, last4, brand, bin,
            exp_month, exp_year, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateGiftCardResponse) return false
        // Unknown fields count toward equality, so two messages with the same seven values but
        // different unrecognised bytes are not equal.
        return unknownFields == other.unknownFields
                && id == other.id
                && object_ == other.object_
                && last4 == other.last4
                && brand == other.brand
                && bin == other.bin
                && exp_month == other.exp_month
                && exp_year == other.exp_year
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that really comes out 0 is recomputed on every call. Fields combine in the same order
     * equals checks them, and each null adds 0 after the running total is multiplied by 37.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (object_?.hashCode() ?: 0)
            result = result * 37 + (last4?.hashCode() ?: 0)
            result = result * 37 + (brand?.hashCode() ?: 0)
            result = result * 37 + (bin?.hashCode() ?: 0)
            result = result * 37 + (exp_month?.hashCode() ?: 0)
            result = result * 37 + (exp_year?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields in declaration order, so id "gc_1" and exp_month 3 with the rest
     * null give CreateGiftCardResponse{id=gc_1, exp_month=3}; unknown fields never appear.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=$id"""
        if (object_ != null) result += """object_=$object_"""
        if (last4 != null) result += """last4=$last4"""
        if (brand != null) result += """brand=$brand"""
        if (bin != null) result += """bin=$bin"""
        if (exp_month != null) result += """exp_month=$exp_month"""
        if (exp_year != null) result += """exp_year=$exp_year"""
        return result.joinToString(prefix = "CreateGiftCardResponse{", separator = ", ", postfix =
                "}")
    }

    /**
     * Every field starts null; build passes them on together with whatever unknown bytes
     * addUnknownFields has gathered.
     */
    public class Builder : Message.Builder<CreateGiftCardResponse, Builder>() {
        @JvmField
        public var id: String? = null

        @JvmField
        public var object_: String? = null

        @JvmField
        public var last4: String? = null

        @JvmField
        public var brand: String? = null

        @JvmField
        public var bin: String? = null

        @JvmField
        public var exp_month: Int? = null

        @JvmField
        public var exp_year: Int? = null

        public override fun build(): CreateGiftCardResponse = CreateGiftCardResponse(id, object_,
                last4, brand, bin, exp_month, exp_year, buildUnknownFields())
    }

    public companion object {
        /**
         * Length-delimited because this message is carried as a length-prefixed payload when
         * nested; the type URL names it when packed into an Any.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateGiftCardResponse> = object :
                ProtoAdapter<CreateGiftCardResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateGiftCardResponse::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.CreateGiftCardResponse", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // Sums each field's tagged size, with null contributing 0. For example, last4 "1234"
            // alone costs 8 bytes: 2 for the outer key and length, plus 6 for the inner wrapper's
            // key, length and four characters.
            public override fun encodedSize(`value`: CreateGiftCardResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.object_)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.last4)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.brand)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.bin)
                size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(6, value.exp_month)
                size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(7, value.exp_year)
                return size
            }

            // Writes in tag order and appends the unknown bytes last; encodedSize has to count
            // exactly what is written here, or a length prefix based on it will not match the
            // bytes.
            public override fun encode(writer: ProtoWriter, `value`: CreateGiftCardResponse) {
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.last4)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.brand)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.bin)
                ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.exp_month)
                ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.exp_year)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the steps run in the
            // opposite order, unknown bytes first and tag 1 last, giving the same byte order as
            // the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: CreateGiftCardResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.exp_year)
                ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.exp_month)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.bin)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.brand)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.last4)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts null, so an absent tag leaves that field null; a tag seen twice
            // keeps the later value because each match overwrites the local.
            public override fun decode(reader: ProtoReader): CreateGiftCardResponse {
                var id: String? = null
                var object_: String? = null
                var last4: String? = null
                var brand: String? = null
                var bin: String? = null
                var exp_month: Int? = null
                var exp_year: Int? = null
                // forEachTag walks tags until the message ends and returns the bytes that
                // readUnknownField captured for unmatched tags, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> object_ = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> last4 = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> brand = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> bin = ProtoAdapter.STRING_VALUE.decode(reader)
                        6 -> exp_month = ProtoAdapter.INT32_VALUE.decode(reader)
                        7 -> exp_year = ProtoAdapter.INT32_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateGiftCardResponse(
                    id = id,
                    object_ = object_,
                    last4 = last4,
                    brand = brand,
                    bin = bin,
                    exp_month = exp_month,
                    exp_year = exp_year,
                    unknownFields = unknownFields
                )
            }

            // Each non-null field passes through its own adapter's redact and nulls stay null;
            // unknown bytes are cleared since nothing here knows what they hold.
            public override fun redact(`value`: CreateGiftCardResponse): CreateGiftCardResponse =
                    value.copy(
                id = value.id?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                object_ = value.object_?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                last4 = value.last4?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                brand = value.brand?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                bin = value.bin?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                exp_month = value.exp_month?.let { ProtoAdapter.INT32_VALUE.redact(it) },
                exp_year = value.exp_year?.let { ProtoAdapter.INT32_VALUE.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number used when a message is serialized through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
