/*
 * Holds a reader provisioning health event as a protobuf message whose "event" one-of carries
 * either a Counter under tag 1 or a Timer under tag 2, never both. The constructor enforces that
 * rule, and Builder.build, copy and the adapter's decode all go through it. The companion ADAPTER
 * sizes, writes, reads and redacts the message, keeping unrecognised tags as unknownFields.
 * Equality and hashing cover both fields plus unknownFields.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString

/**
 * Both fields default to null, so ProvisioningScope() is a valid empty event; unknownFields keeps
 * bytes for tags this class does not read so they survive re-encoding.
 */
class ProvisioningScope(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
        jsonName = "experiencedProvisioning",
        oneofName = "event",
        schemaIndex = 0
    )
    @JvmField
    val experienced_provisioning: Counter? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
        jsonName = "actualProvisioning",
        oneofName = "event",
        schemaIndex = 1
    )
    @JvmField
    val actual_provisioning: Timer? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProvisioningScope, ProvisioningScope.Builder>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments, so a count of 2 throws
        // IllegalArgumentException; for example, decoding input that holds both tag 1 and tag 2
        // fails here instead of keeping one.
        require(countNonNull(experienced_provisioning, actual_provisioning) <= 1) {
            "At most one of experienced_provisioning, actual_provisioning may be non-null"
        }
    }

    /**
     * Copies both fields and the unknown bytes into a fresh Builder, so build() on an unchanged
     * builder yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.experienced_provisioning = experienced_provisioning
        builder.actual_provisioning = actual_provisioning
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProvisioningScope) return false
        // Preserved unknown bytes take part in equality, so equal fields with different unknown
        // bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (experienced_provisioning != other.experienced_provisioning) return false
        if (actual_provisioning != other.actual_provisioning) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode holds the cached value, with 0 meaning not yet computed; a result that
        // itself comes out as 0 is therefore recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (experienced_provisioning?.hashCode() ?: 0)
            result = result * 37 + (actual_provisioning?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set fields are listed; with both null the output is ProvisioningScope{}.
        if (experienced_provisioning != null) result += "experienced_provisioning=$experienced_provisioning"
        if (actual_provisioning != null) result += "actual_provisioning=$actual_provisioning"
        return result.joinToString(prefix = "ProvisioningScope{", separator = ", ", postfix = "}")
    }

    /**
     * Builds through the constructor, so the one-of check runs again: copy(actual_provisioning =
     * t) on an instance whose experienced_provisioning is set throws unless that field is also
     * passed as null.
     */
    fun copy(
        experienced_provisioning: Counter? = this.experienced_provisioning,
        actual_provisioning: Timer? = this.actual_provisioning,
        unknownFields: ByteString = this.unknownFields,
    ): ProvisioningScope = ProvisioningScope(experienced_provisioning, actual_provisioning, unknownFields)

    class Builder : Message.Builder<ProvisioningScope, Builder>() {
        @JvmField
        var experienced_provisioning: Counter? = null

        @JvmField
        var actual_provisioning: Timer? = null
        // Runs the same one-of check, so setting both builder fields before build() throws.
        override fun build(): ProvisioningScope = ProvisioningScope(
            experienced_provisioning = experienced_provisioning,
            actual_provisioning = actual_provisioning,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProvisioningScope> = object : ProtoAdapter<ProvisioningScope>(
            FieldEncoding.LENGTH_DELIMITED,
            ProvisioningScope::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.reader.ProvisioningScope",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/reader/reader_health.proto"
        ) {
            // Sums the unknown bytes and each field with its tag and length prefix; a null field
            // adds nothing, so an empty message sizes to unknownFields.size.
            override fun encodedSize(value: ProvisioningScope): Int {
                var size = value.unknownFields.size
                size += Counter.ADAPTER.encodedSizeWithTag(1, value.experienced_provisioning)
                size += Timer.ADAPTER.encodedSizeWithTag(2, value.actual_provisioning)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ProvisioningScope) {
                Counter.ADAPTER.encodeWithTag(writer, 1, value.experienced_provisioning)
                Timer.ADAPTER.encodeWithTag(writer, 2, value.actual_provisioning)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so fields go in descending order to
            // leave tag 1, tag 2, then unknown bytes in the output, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ProvisioningScope) {
                writer.writeBytes(value.unknownFields)
                Timer.ADAPTER.encodeWithTag(writer, 2, value.actual_provisioning)
                Counter.ADAPTER.encodeWithTag(writer, 1, value.experienced_provisioning)
            }

            override fun decode(reader: ProtoReader): ProvisioningScope {
                var experienced_provisioning: Counter? = null
                var actual_provisioning: Timer? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag replaces the earlier value rather than merging with it.
                        1 -> experienced_provisioning = Counter.ADAPTER.decode(reader)
                        2 -> actual_provisioning = Timer.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProvisioningScope(
                    experienced_provisioning = experienced_provisioning,
                    actual_provisioning = actual_provisioning,
                    unknownFields = unknownFields
                )
            }

            // Redacts whichever sub-message is set through its own adapter and drops
            // unknownFields.
            override fun redact(value: ProvisioningScope): ProvisioningScope = value.copy(
                experienced_provisioning = value.experienced_provisioning?.let(Counter.ADAPTER::redact),
                actual_provisioning = value.actual_provisioning?.let(Timer.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
