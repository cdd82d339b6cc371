/*
 * Defines an immutable Wire proto3 message that holds one optional Timer as the only member of the
 * "event" oneof, plus any field bytes it did not recognise. Changes go through copy() or through
 * newBuilder(), edit and build(), and both paths carry the unknown bytes along. The companion
 * ADAPTER does all wire work. encodedSize and both encode methods lay out tag 1 followed by the
 * unknown bytes, decode reads tags back into a new instance, and redact clears the unknown bytes
 * while handing the Timer to Timer's own adapter.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.printer

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString

/**
 * A null print_bitmap means the event oneof is unset; the field is then neither written nor
 * counted in the encoded size.
 */
class PrintContentScope(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
        jsonName = "printBitmap",
        oneofName = "event",
        schemaIndex = 0,
    )
    val print_bitmap: Timer? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrintContentScope, PrintContentScope.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the retained unknown bytes as well as the field, so a builder round trip re-encodes
     * them unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.print_bitmap = print_bitmap
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        print_bitmap: Timer? = this.print_bitmap,
        unknownFields: ByteString = this.unknownFields,
    ): PrintContentScope = PrintContentScope(print_bitmap, unknownFields)

    /**
     * Unknown bytes take part in equality, so two messages with equal Timers but different
     * unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrintContentScope) return false
        if (unknownFields != other.unknownFields) return false
        if (print_bitmap != other.print_bitmap) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache in which 0 means "not computed yet", so a result that is
        // itself 0 is recomputed on every call. Example: an unknown-bytes hash of 2 and a Timer
        // hash of 5 give 2 * 37 + 5 = 79.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (print_bitmap?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An unset field is left out, so an empty message prints as PrintContentScope{}.
        if (print_bitmap != null) result += """print_bitmap=$print_bitmap"""
        return result.joinToString(prefix = "PrintContentScope{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<PrintContentScope, Builder>() {
        @JvmField
        var print_bitmap: Timer? = null

        /**
         * buildUnknownFields() returns the bytes added through addUnknownFields, whether they came
         * from newBuilder or from later calls.
         */
        override fun build(): PrintContentScope {
            return PrintContentScope(
                print_bitmap = print_bitmap,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrintContentScope> = object : ProtoAdapter<PrintContentScope>(
            FieldEncoding.LENGTH_DELIMITED, 
            PrintContentScope::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.printer.PrintContentScope", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/printer/printer_health.proto"
        ) {
            override fun encodedSize(value: PrintContentScope): Int {
                var size = value.unknownFields.size
                size += Timer.ADAPTER.encodedSizeWithTag(1, value.print_bitmap)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PrintContentScope) {
                Timer.ADAPTER.encodeWithTag(writer, 1, value.print_bitmap)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown bytes first
            // puts them after tag 1 in the output, which matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PrintContentScope) {
                writer.writeBytes(value.unknownFields)
                Timer.ADAPTER.encodeWithTag(writer, 1, value.print_bitmap)
            }

            override fun decode(reader: ProtoReader): PrintContentScope {
                var print_bitmap: Timer? = null
                // forEachTag visits every field and returns the bytes kept by readUnknownField,
                // and those bytes become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 occurs twice, the later Timer replaces the earlier one instead
                        // of being merged with it.
                        1 -> print_bitmap = Timer.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrintContentScope(
                    print_bitmap = print_bitmap,
                    unknownFields = unknownFields
                )
            }

            // The result has no unknown bytes at all, and a present Timer is replaced by its
            // redacted form.
            override fun redact(value: PrintContentScope): PrintContentScope = value.copy(
                print_bitmap = value.print_bitmap?.let(Timer.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
