/*
 * Holds one currency's settings as a proto3 message of four strings: a currency value and three
 * contactless limits, each kept as text rather than as a number. The companion ADAPTER turns bytes
 * into instances and back. Decoding fills locals and builds an immutable instance, while Builder
 * and copy give two ways to derive changed instances. An empty string is the default for every
 * field and is left out of the encoded bytes. Tags this class does not know are kept as
 * unknownFields, so a decode followed by an encode carries them through.
 */
package com.stripe.proto.model.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.wire.unknownFields
import okio.ByteString

/**
 * Every field defaults to "" and is written only when non-empty, so an empty value and an absent
 * field decode to the same instance; unknownFields holds raw bytes of unrecognised tags.
 */
class CurrencyConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val currency: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessFloorLimit",
        schemaIndex = 1,
    )
    @JvmField
    val contactless_floor_limit: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessTransactionLimit",
        schemaIndex = 2,
    )
    @JvmField
    val contactless_transaction_limit: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessCvmRequiredLimit",
        schemaIndex = 3,
    )
    @JvmField
    val contactless_cvm_required_limit: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrencyConfig, CurrencyConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all four fields and the preserved unknown bytes, so calling build() on the result at
     * once gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.currency = currency
        builder.contactless_floor_limit = contactless_floor_limit
        builder.contactless_transaction_limit = contactless_transaction_limit
        builder.contactless_cvm_required_limit = contactless_cvm_required_limit
        builder.addUnknownFields(unknownFields())
        return builder
    }

    /**
     * Unknown fields are compared first, so two instances with the same four strings but different
     * preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyConfig) return false
        if (unknownFields() != other.unknownFields()) return false
        if (currency != other.currency) return false
        if (contactless_floor_limit != other.contactless_floor_limit) return false
        if (contactless_transaction_limit != other.contactless_transaction_limit) return false
        if (contactless_cvm_required_limit != other.contactless_cvm_required_limit) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result and 0 means not yet computed; a hash that
        // truly works out to 0 is therefore recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with Int overflow
            // wrapping; e.g. unknown hash 0 and currency hash 5 give 0*37+5 = 5 before the next
            // field.
            result = result * 37 + currency.hashCode()
            result = result * 37 + contactless_floor_limit.hashCode()
            result = result * 37 + contactless_transaction_limit.hashCode()
            result = result * 37 + contactless_cvm_required_limit.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Each value goes through sanitize before joining, and unknown fields are left out of the
     * text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """currency=${sanitize(currency)}"""
        result += """contactless_floor_limit=${sanitize(contactless_floor_limit)}"""
        result += """contactless_transaction_limit=${sanitize(contactless_transaction_limit)}"""
        result += """contactless_cvm_required_limit=${sanitize(contactless_cvm_required_limit)}"""
        return result.joinToString(prefix = "CurrencyConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument not named keeps this instance's value, including the unknown bytes, so
     * copy(currency = "EUR") changes only the currency.
     */
    fun copy(
        currency: String = this.currency,
        contactless_floor_limit: String = this.contactless_floor_limit,
        contactless_transaction_limit: String = this.contactless_transaction_limit,
        contactless_cvm_required_limit: String = this.contactless_cvm_required_limit,
        unknownFields: ByteString = this.unknownFields(),
    ): CurrencyConfig = CurrencyConfig(currency, contactless_floor_limit, contactless_transaction_limit, contactless_cvm_required_limit, unknownFields)

    /**
     * Mutable counterpart of the message; each setter returns the same Builder so calls can be
     * chained before build().
     */
    class Builder : Message.Builder<CurrencyConfig, Builder>() {
        @JvmField
        var currency: String = ""

        @JvmField
        var contactless_floor_limit: String = ""

        @JvmField
        var contactless_transaction_limit: String = ""

        @JvmField
        var contactless_cvm_required_limit: String = ""

        fun currency(currency: String): Builder {
            this.currency = currency
            return this
        }

        fun contactless_floor_limit(contactless_floor_limit: String): Builder {
            this.contactless_floor_limit = contactless_floor_limit
            return this
        }

        fun contactless_transaction_limit(contactless_transaction_limit: String): Builder {
            this.contactless_transaction_limit = contactless_transaction_limit
            return this
        }

        fun contactless_cvm_required_limit(contactless_cvm_required_limit: String): Builder {
            this.contactless_cvm_required_limit = contactless_cvm_required_limit
            return this
        }

        // buildUnknownFields gathers whatever was passed to addUnknownFields, such as the bytes
        // copied in by newBuilder.
        override fun build(): CurrencyConfig = CurrencyConfig(
            currency = currency,
            contactless_floor_limit = contactless_floor_limit,
            contactless_transaction_limit = contactless_transaction_limit,
            contactless_cvm_required_limit = contactless_cvm_required_limit,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CurrencyConfig> = object : ProtoAdapter<CurrencyConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            CurrencyConfig::class,
            "type.googleapis.com/com.stripe.proto.model.config.CurrencyConfig",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/terminal/pub/message/config/vector_config.proto"
        ) {
            // Must skip the same empty fields that encode skips, or the declared size would not
            // match the bytes written; e.g. currency "USD" alone adds 1 key byte + 1 length byte +
            // 3 data bytes = 5.
            override fun encodedSize(value: CurrencyConfig): Int {
                var size = value.unknownFields.size
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency)
                if (value.contactless_floor_limit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contactless_floor_limit)
                if (value.contactless_transaction_limit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contactless_transaction_limit)
                if (value.contactless_cvm_required_limit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.contactless_cvm_required_limit)
                return size
            }

            // Writes known tags in ascending order and appends the preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: CurrencyConfig) {
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
                if (value.contactless_floor_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactless_floor_limit)
                if (value.contactless_transaction_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contactless_transaction_limit)
                if (value.contactless_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.contactless_cvm_required_limit)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end backwards, so writing unknown
            // bytes first and tags from 4 down to 1 gives the same byte order as the forward
            // encode above.
            override fun encode(writer: ReverseProtoWriter, value: CurrencyConfig) {
                writer.writeBytes(value.unknownFields)
                if (value.contactless_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.contactless_cvm_required_limit)
                if (value.contactless_transaction_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contactless_transaction_limit)
                if (value.contactless_floor_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactless_floor_limit)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
            }

            override fun decode(reader: ProtoReader): CurrencyConfig {
                // Locals start at the field defaults, so any tag missing from the input leaves ""
                // in the result.
                var currency: String = ""
                var contactless_floor_limit: String = ""
                var contactless_transaction_limit: String = ""
                var contactless_cvm_required_limit: String = ""
                // The token opens this message's scope and must be handed back to
                // endMessageAndGetUnknownFields to close it and collect skipped fields.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of the message
                    if (tag == -1) break
                    // A tag that appears more than once simply overwrites the local, so the last
                    // value read wins.
                    when (tag) {
                        1 -> currency = ProtoAdapter.STRING.decode(reader)
                        2 -> contactless_floor_limit = ProtoAdapter.STRING.decode(reader)
                        3 -> contactless_transaction_limit = ProtoAdapter.STRING.decode(reader)
                        4 -> contactless_cvm_required_limit = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the bytes of every tag sent to readUnknownField, which become the new
                // instance's unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return CurrencyConfig(
                    currency = currency,
                    contactless_floor_limit = contactless_floor_limit,
                    contactless_transaction_limit = contactless_transaction_limit,
                    contactless_cvm_required_limit = contactless_cvm_required_limit,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; all four string fields are returned unchanged.
            override fun redact(value: CurrencyConfig): CurrencyConfig = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda against a fresh Builder and builds it, e.g. build { currency = "USD" }
         * gives an instance whose other three fields stay "".
         */
        fun build(body: Builder.() -> Unit): CurrencyConfig {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
