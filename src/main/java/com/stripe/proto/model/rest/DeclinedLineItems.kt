/*
 * Wraps a repeated string field under tag 1 as an immutable protobuf message and converts it
 * through ADAPTER. The list is never null: missing input gives an empty list, and decode appends
 * one entry per tag-1 occurrence, so order and duplicates survive. Unrecognised tags travel in
 * unknownFields through encode and equality, and only redact drops them.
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
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

class DeclinedLineItems(
    product_codes: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeclinedLineItems, DeclinedLineItems.Builder>(ADAPTER, unknownFields) {
    /**
     * The stored list comes from immutableCopyOf applied to the constructor argument, not from the
     * argument itself, and every method below reads this property.
     */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, schemaIndex = 0, jsonName = "productCodes")
    @JvmField
    val product_codes: List<String> = immutableCopyOf("product_codes", product_codes)

    /**
     * The Builder gets the same list reference, typed read-only; to change the codes, assign a new
     * list to builder.product_codes before calling build.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.product_codes = product_codes
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(product_codes: List<String> = this.product_codes, unknownFields: ByteString =
            this.unknownFields): DeclinedLineItems = DeclinedLineItems(product_codes, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeclinedLineItems) return false
        // List equality compares elements one by one in order, so ["A","B"] and ["B","A"] are not
        // equal.
        return unknownFields == other.unknownFields && product_codes == other.product_codes
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + product_codes.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as DeclinedLineItems{} instead of product_codes=[].
        if (product_codes.isNotEmpty()) result += """product_codes=$product_codes"""
        return result.joinToString(prefix = "DeclinedLineItems{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<DeclinedLineItems, Builder>() {
        @JvmField
        public var product_codes: List<String> = listOf()

        public override fun build(): DeclinedLineItems = DeclinedLineItems(product_codes,
                buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeclinedLineItems> = object :
                ProtoAdapter<DeclinedLineItems>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeclinedLineItems::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.DeclinedLineItems", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // Each element costs one key byte plus its length prefix and bytes, so ["A","BC"]
            // takes 3 + 4 = 7 bytes, and an empty list takes none.
            public override fun encodedSize(`value`: DeclinedLineItems): Int {
                var size = value.unknownFields.size
                size +=
                        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.product_codes)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: DeclinedLineItems) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.product_codes)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first because this writer fills from the end, which places them
            // after the list, just as the forward encoder does.
            public override fun encode(writer: ReverseProtoWriter, `value`: DeclinedLineItems) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.product_codes)
            }

            public override fun decode(reader: ProtoReader): DeclinedLineItems {
                val product_codes = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Repeated strings are never packed, so each element arrives as its own
                        // tag-1 entry and is appended in arrival order.
                        1 -> product_codes.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeclinedLineItems(
                    product_codes = product_codes,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the product codes are kept unchanged.
            public override fun redact(`value`: DeclinedLineItems): DeclinedLineItems =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
