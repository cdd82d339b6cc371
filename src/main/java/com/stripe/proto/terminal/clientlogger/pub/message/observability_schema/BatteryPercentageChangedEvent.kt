/*
 * Holds one float battery percentage as an immutable proto3 Wire message and turns it into
 * protobuf bytes and back. The companion ADAPTER does the wire work: it writes the field only when
 * it is not 0.0f, decodes with 0.0f as the starting value, and keeps tags it does not recognise as
 * unknownFields. newBuilder, copy and Builder.build carry both the value and those unknown bytes
 * between instances, and equals and hashCode take both into account.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class BatteryPercentageChangedEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batteryPercentage",
        schemaIndex = 0,
    )
    @JvmField
    val battery_percentage: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryPercentageChangedEvent, BatteryPercentageChangedEvent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.battery_percentage = battery_percentage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatteryPercentageChangedEvent) return false
        // Unknown bytes count toward equality, so two events with the same percentage but
        // different unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        // Float.equals is used instead of ==, so NaN equals NaN while 0.0f and -0.0f are treated
        // as different.
        return battery_percentage.equals(other.battery_percentage)
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose hash works out to 0 is recomputed on every call.
        var hash_ = hashCode
        if (hash_ != 0) return hash_
        hash_ = unknownFields.hashCode()
        hash_ = hash_ * 37 + battery_percentage.hashCode()
        hashCode = hash_
        return hash_
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """battery_percentage=$battery_percentage"""
        return result.joinToString(prefix = "BatteryPercentageChangedEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
        battery_percentage: Float = this.battery_percentage,
        unknownFields: ByteString = this.unknownFields,
    ): BatteryPercentageChangedEvent = BatteryPercentageChangedEvent(battery_percentage, unknownFields)

    class Builder : Message.Builder<BatteryPercentageChangedEvent, Builder>() {
        @JvmField
        var battery_percentage: Float = 0.0f

        override fun build(): BatteryPercentageChangedEvent = BatteryPercentageChangedEvent(
            battery_percentage = battery_percentage,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BatteryPercentageChangedEvent> = object : ProtoAdapter<BatteryPercentageChangedEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatteryPercentageChangedEvent::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.BatteryPercentageChangedEvent", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            override fun encodedSize(value: BatteryPercentageChangedEvent): Int {
                var size = value.unknownFields.size
                // A value of 0.0f adds nothing, which is the proto3 default. Any other value,
                // including -0.0f, adds 5 bytes: 1 tag byte for field 1 with the fixed32 wire
                // type, plus 4 bytes for the float.
                if (!value.battery_percentage.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.battery_percentage)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatteryPercentageChangedEvent) {
                if (!value.battery_percentage.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.battery_percentage)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BatteryPercentageChangedEvent) {
                // ReverseProtoWriter fills its buffer from the back. Writing unknownFields first
                // here places them after field 1, which gives the same byte order as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (!value.battery_percentage.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.battery_percentage)
            }

            override fun decode(reader: ProtoReader): BatteryPercentageChangedEvent {
                var battery_percentage: Float = 0.0f
                // forEachTag returns the bytes that readUnknownField collected. If tag 1 appears
                // more than once, the last value read is the one kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> battery_percentage = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatteryPercentageChangedEvent(
                    battery_percentage = battery_percentage,
                    unknownFields = unknownFields
                )
            }

            // battery_percentage is carried over unchanged, so redaction only drops the unknown
            // bytes.
            override fun redact(value: BatteryPercentageChangedEvent): BatteryPercentageChangedEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
