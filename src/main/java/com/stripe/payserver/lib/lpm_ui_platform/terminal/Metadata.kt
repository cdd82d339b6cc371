/*
 * Holds a string codename and an integer metadata_proto_version and converts them to and from
 * protobuf bytes with the Wire runtime. Builder, newBuilder() and copy() move values between the
 * immutable message and a mutable form. The companion ADAPTER handles sizing, encoding, decoding
 * and redaction. An empty codename and a zero version are never written, so after decoding they
 * cannot be told apart from absent fields. Unrecognized tags survive a decode and re-encode
 * through unknownFields.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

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

public class Metadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val codename: String = "",
  metadata_proto_version: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
  /**
   * metadata_proto_version is declared in the class body and set from the constructor parameter of
   * the same name. It still takes part in encoding, equality, hashing and copy like codename does.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "metadataProtoVersion",
    schemaIndex = 1,
  )
  @JvmField
  public val metadata_proto_version: Int = metadata_proto_version

  public override fun newBuilder(): Builder = Builder().also {
    it.codename = codename
    it.metadata_proto_version = metadata_proto_version
    it.addUnknownFields(unknownFields())
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Metadata) return false
    // Unknown fields are compared before the declared fields, so a difference there alone makes
    // two instances unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (codename != other.codename) return false
    if (metadata_proto_version != other.metadata_proto_version) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 as the not-yet-computed marker.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + codename.hashCode()
      // Int.hashCode() returns the value itself, so version 3 adds exactly 3 to result * 37.
      result = result * 37 + metadata_proto_version.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """codename=${sanitize(codename)}"""
    result += """metadata_proto_version=$metadata_proto_version"""
    return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
  }

  public fun copy(codename: String = this.codename, metadata_proto_version: Int =
      this.metadata_proto_version, unknownFields: ByteString = this.unknownFields): Metadata =
      Metadata(codename, metadata_proto_version, unknownFields)

  public class Builder : Message.Builder<Metadata, Builder>() {
    @JvmField
    public var codename: String = ""

    @JvmField
    public var metadata_proto_version: Int = 0

    public override fun build(): Metadata = Metadata(
      codename = codename,
      metadata_proto_version = metadata_proto_version,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      Metadata::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.Metadata", 
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      public override fun encodedSize(`value`: Metadata): Int {
        var size = value.unknownFields().size
        if (value.codename != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.codename)
        // Example: version 1 takes one tag byte plus a one-byte varint, 2 in total. A negative
        // version is sign-extended by INT32 and costs a ten-byte varint plus the tag.
        if (value.metadata_proto_version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.metadata_proto_version)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Metadata) {
        if (value.codename != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.codename)
        if (value.metadata_proto_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.metadata_proto_version)
        writer.writeBytes(value.unknownFields())
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Metadata) {
        writer.writeBytes(value.unknownFields())
        // These steps run in the reverse order of the forward encode, so the reverse writer's
        // back-to-front output still places tag 1 first, tag 2 next and unknown fields last.
        if (value.metadata_proto_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.metadata_proto_version)
        if (value.codename != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.codename)
      }

      public override fun decode(reader: ProtoReader): Metadata {
        var codename: String = ""
        var metadata_proto_version: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> codename = ProtoAdapter.STRING.decode(reader)
            // A repeated tag overwrites the earlier value, so the last occurrence wins;
            // unrecognized tags go to unknownFields.
            2 -> metadata_proto_version = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Metadata(
          codename = codename,
          metadata_proto_version = metadata_proto_version,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only unknown fields are removed and codename and version
      // are kept.
      public override fun redact(`value`: Metadata): Metadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
