/*
 * Holds a configuration's name, version, test flag and operation mode as an immutable proto3
 * message that Wire can encode, decode, copy and print. The constructor takes every field plus any
 * unrecognized wire bytes, and the companion ADAPTER does all byte-level work. encodedSize and
 * both encode overloads skip values equal to their proto3 defaults, and decode rebuilds an
 * instance from whatever tags appear. newBuilder and copy both carry unknownFields forward, so
 * extra tags survive a decode, edit and re-encode cycle.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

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

class BaseConfigurationMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val version: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isTest",
        schemaIndex = 2,
    )
    @JvmField
    val is_test: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.core.ConfigOperationMode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "operationMode",
        schemaIndex = 3,
    )
    @JvmField
    val operation_mode: ConfigOperationMode = ConfigOperationMode.OPERATION_MODE_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BaseConfigurationMetadata, BaseConfigurationMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with every current value, including the unknown field bytes, so build() on
     * an untouched builder yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.version = version
        builder.is_test = is_test
        builder.operation_mode = operation_mode
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown field bytes take part in equality, so two messages whose four known fields match but
     * that were decoded from inputs carrying different extra tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BaseConfigurationMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (is_test != other.is_test) return false
        return operation_mode == other.operation_mode
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
     * message whose hash really is 0 recomputes it on every call, which stays correct but never
     * uses the cache.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + is_test.hashCode()
            result = result * 37 + operation_mode.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields go through sanitize while the boolean and enum print as they are;
     * unknownFields never appear in the output.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """version=${sanitize(version)}"""
        result += """is_test=$is_test"""
        result += """operation_mode=$operation_mode"""
        return result.joinToString(prefix = "BaseConfigurationMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including the unknown field bytes, so
     * copy(is_test = true) changes only that flag.
     */
    fun copy(
        name: String = this.name,
        version: String = this.version,
        is_test: Boolean = this.is_test,
        operation_mode: ConfigOperationMode = this.operation_mode,
        unknownFields: ByteString = this.unknownFields,
    ): BaseConfigurationMetadata = BaseConfigurationMetadata(name, version, is_test, operation_mode, unknownFields)

    /**
     * Mutable counterpart of the message; its field defaults match the constructor's, so an
     * untouched builder builds the all-default message.
     */
    class Builder : Message.Builder<BaseConfigurationMetadata, Builder>() {
        @JvmField
        var name: String = ""

        @JvmField
        var version: String = ""

        @JvmField
        var is_test: Boolean = false

        @JvmField
        var operation_mode: ConfigOperationMode = ConfigOperationMode.OPERATION_MODE_UNSPECIFIED

        override fun build(): BaseConfigurationMetadata =
            BaseConfigurationMetadata(
                name = name,
                version = version,
                is_test = is_test,
                operation_mode = operation_mode,
                unknownFields = buildUnknownFields(),
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BaseConfigurationMetadata> = object : ProtoAdapter<BaseConfigurationMetadata>(
            FieldEncoding.LENGTH_DELIMITED,
            BaseConfigurationMetadata::class,
            "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.BaseConfigurationMetadata",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
        ) {
            // Must mirror the ProtoWriter encode exactly, skipping the same default values, or a
            // length prefix computed from it would not match the bytes produced. For name "ab",
            // is_test true and mode OPERATION_MODE_ATTENDED with no unknown fields: 4 bytes for
            // the string (key, length, two characters), 2 for the bool and 2 for the enum, 8 in
            // total.
            override fun encodedSize(value: BaseConfigurationMetadata): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
                if (value.is_test != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_test)
                if (value.operation_mode != ConfigOperationMode.OPERATION_MODE_UNSPECIFIED) size += ConfigOperationMode.ADAPTER.encodedSizeWithTag(4, value.operation_mode)
                return size
            }

            // A field equal to its proto3 default (empty string, false,
            // OPERATION_MODE_UNSPECIFIED) is not written at all, and decode restores that same
            // default when the tag is absent; unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: BaseConfigurationMetadata) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                if (value.is_test != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_test)
                if (value.operation_mode != ConfigOperationMode.OPERATION_MODE_UNSPECIFIED) ConfigOperationMode.ADAPTER.encodeWithTag(writer, 4, value.operation_mode)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer needs the fields in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: BaseConfigurationMetadata) {
                // Writing the unknown bytes first puts them after the known fields in the final
                // output, matching the ProtoWriter overload.
                writer.writeBytes(value.unknownFields)
                if (value.operation_mode != ConfigOperationMode.OPERATION_MODE_UNSPECIFIED) ConfigOperationMode.ADAPTER.encodeWithTag(writer, 4, value.operation_mode)
                if (value.is_test != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_test)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Locals start at the defaults so absent tags fall back to them; if a tag repeats, the
            // later value overwrites the earlier one. forEachTag returns the bytes of every tag
            // routed to the unknown-field calls.
            override fun decode(reader: ProtoReader): BaseConfigurationMetadata {
                var name: String = ""
                var version: String = ""
                var is_test: Boolean = false
                var operation_mode: ConfigOperationMode = ConfigOperationMode.OPERATION_MODE_UNSPECIFIED
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        3 -> is_test = ProtoAdapter.BOOL.decode(reader)
                        4 -> try {
                        operation_mode = ConfigOperationMode.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // Unrecognized enum values are kept as unknown fields.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BaseConfigurationMetadata(
                    name = name,
                    version = version,
                    is_test = is_test,
                    operation_mode = operation_mode,
                    unknownFields = unknownFields
                )
            }

            // Keeps all four known fields unchanged and drops only the unknown field bytes; no
            // field here is marked for redaction.
            override fun redact(value: BaseConfigurationMetadata): BaseConfigurationMetadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
