/*
 * Defines an immutable Wire proto3 message that holds one optional PrintContentScope as the only
 * member of the "scope" oneof, along with unrecognised field bytes. Because PrintContentScope
 * holds a Timer, data nests three levels deep: PrinterDomain, then PrintContentScope, then Timer.
 * Every adapter method delegates the nested message to PrintContentScope.ADAPTER, so sizing,
 * encoding, decoding and redaction all recurse down to the Timer. Edits are made through copy() or
 * through a Builder obtained from newBuilder(), and both keep the unknown bytes.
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
import okio.ByteString

/**
 * When print_content is null, the scope oneof is unset and nothing is emitted for tag 1.
 */
class PrinterDomain(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.printer.PrintContentScope#ADAPTER",
        jsonName = "printContent",
        oneofName = "scope",
        schemaIndex = 0,
    )
    val print_content: PrintContentScope? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrinterDomain, PrinterDomain.Builder>(ADAPTER, unknownFields) {
    /**
     * Passes the unknown bytes into the builder so that build() puts them back on the new
     * instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.print_content = print_content
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        print_content: PrintContentScope? = this.print_content,
        unknownFields: ByteString = this.unknownFields,
    ): PrinterDomain = PrinterDomain(print_content, unknownFields)

    /**
     * Comparing unknownFields first means messages that differ only in unrecognised data are
     * unequal even when their scopes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrinterDomain) return false
        if (unknownFields != other.unknownFields) return false
        if (print_content != other.print_content) return false
        return true
    }

    /**
     * The hash is computed once and stored in super.hashCode, and a stored 0 counts as "not yet
     * computed". Example: an unknown-bytes hash of 3 and a scope hash of 4 give 3 * 37 + 4 = 115.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (print_content?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null scope yields PrinterDomain{}, and the nested message prints through its own
        // toString.
        if (print_content != null) result += """print_content=$print_content"""
        return result.joinToString(prefix = "PrinterDomain{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<PrinterDomain, Builder>() {
        @JvmField
        var print_content: PrintContentScope? = null

        override fun build(): PrinterDomain {
            return PrinterDomain(
                print_content = print_content,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrinterDomain> = object : ProtoAdapter<PrinterDomain>(
            FieldEncoding.LENGTH_DELIMITED, 
            PrinterDomain::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.printer.PrinterDomain", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/printer/printer_health.proto"
        ) {
            override fun encodedSize(value: PrinterDomain): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag adds the tag, the length prefix and the nested size, or 0
                // when the scope is null.
                size += PrintContentScope.ADAPTER.encodedSizeWithTag(1, value.print_content)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PrinterDomain) {
                PrintContentScope.ADAPTER.encodeWithTag(writer, 1, value.print_content)
                writer.writeBytes(value.unknownFields)
            }

            // Because the reverse writer builds its output back to front, writing the unknown
            // bytes before the scope still places them last.
            override fun encode(writer: ReverseProtoWriter, value: PrinterDomain) {
                writer.writeBytes(value.unknownFields)
                PrintContentScope.ADAPTER.encodeWithTag(writer, 1, value.print_content)
            }

            override fun decode(reader: ProtoReader): PrinterDomain {
                var print_content: PrintContentScope? = null
                // Unknown tags are skipped by readUnknownField and collected into the byte string
                // that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> print_content = PrintContentScope.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrinterDomain(
                    print_content = print_content,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses through PrintContentScope.ADAPTER into the Timer, and it discards
            // the unknown bytes at this level.
            override fun redact(value: PrinterDomain): PrinterDomain = value.copy(
                print_content = value.print_content?.let(PrintContentScope.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
