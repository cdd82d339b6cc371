/*
 * Holds a proto3 message with two string fields, name and version, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Instances are immutable and are changed only by
 * copy or through newBuilder and Builder.build. Tags that decode does not recognise are kept as
 * unknownFields and written back by both encode methods, so a decode and re-encode keeps them.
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
import com.squareup.wire.unknownFields
import okio.ByteString

/**
 * Both fields default to "", and under OMIT_IDENTITY an empty string is never written, so "" and
 * absent mean the same thing on the wire.
 */
class VendorOwnedPluginMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  val version: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VendorOwnedPluginMetadata, VendorOwnedPluginMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying the unknown bytes into the builder keeps them when the message is rebuilt.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.version = version
    builder.addUnknownFields(unknownFields())
    return builder
  }

  fun copy(
    name: String = this.name,
    version: String = this.version,
    unknownFields: ByteString = this.unknownFields()
  ): VendorOwnedPluginMetadata = VendorOwnedPluginMetadata(name, version, unknownFields)

  /**
   * Unknown fields count toward equality, so messages decoded from inputs carrying different
   * unrecognised tags differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VendorOwnedPluginMetadata) return false
    if (unknownFields() != other.unknownFields()) return false
    if (name != other.name) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field; 0 marks an empty cache.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + version.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty fields still appear here although encoding omits them; unknown fields do not appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "VendorOwnedPluginMetadata{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<VendorOwnedPluginMetadata, Builder>() {
    @JvmField
    var name: String = ""

    @JvmField
    var version: String = ""

    override fun build(): VendorOwnedPluginMetadata = VendorOwnedPluginMetadata(
      name,
      version,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VendorOwnedPluginMetadata> = object :
        ProtoAdapter<VendorOwnedPluginMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      VendorOwnedPluginMetadata::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.VendorOwnedPluginMetadata",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // Example: version "1.2" alone adds 1 tag byte, 1 length byte and 3 data bytes, for a total
      // of 5 plus the unknown-field bytes.
      override fun encodedSize(`value`: VendorOwnedPluginMetadata): Int {
        var size = value.unknownFields().size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VendorOwnedPluginMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields())
      }

      // Written in reverse, unknown bytes first and then tag 2 before tag 1, because
      // ReverseProtoWriter prepends; the final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: VendorOwnedPluginMetadata) {
        writer.writeBytes(value.unknownFields())
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Absent tags leave their field as "", and a repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): VendorOwnedPluginMetadata {
        var name: String = ""
        var version: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VendorOwnedPluginMetadata(
          name = name,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Strips only the unknown bytes; both named fields pass through unchanged.
      override fun redact(`value`: VendorOwnedPluginMetadata): VendorOwnedPluginMetadata =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
