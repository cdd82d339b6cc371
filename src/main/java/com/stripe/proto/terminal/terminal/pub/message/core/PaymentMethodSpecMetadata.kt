/*
 * Holds two proto3 string fields, name and version, plus a commit_hash, and converts them to and
 * from protobuf bytes through the companion ADAPTER. Instances are immutable. Changes go through
 * copy, or through newBuilder, which fills a Builder with the current values and unknown bytes for
 * build to turn back into a message. decode keeps unrecognised tags as unknownFields and both
 * encode methods write them back, so unknown data survives a decode and re-encode.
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
 * Each field defaults to "", and OMIT_IDENTITY means an empty string is treated as absent and is
 * never written to the wire.
 */
class PaymentMethodSpecMetadata(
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
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "commitHash",
    schemaIndex = 2
  )
  @JvmField
  val commit_hash: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentMethodSpecMetadata, PaymentMethodSpecMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are carried into the builder too, so build() on an unchanged builder yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.version = version
    builder.commit_hash = commit_hash
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Any argument left out keeps this instance's value, including the raw unknown bytes.
   */
  fun copy(
    name: String = this.name,
    version: String = this.version,
    commit_hash: String = this.commit_hash,
    unknownFields: ByteString = this.unknownFields()
  ): PaymentMethodSpecMetadata =
      PaymentMethodSpecMetadata(name, version, commit_hash, unknownFields)

  /**
   * Unknown fields are compared first, so two messages with the same three strings but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethodSpecMetadata) return false
    if (unknownFields() != other.unknownFields()) return false
    if (name != other.name) return false
    if (version != other.version) return false
    if (commit_hash != other.commit_hash) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; it is
   * safe to cache because every property is a val.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + commit_hash.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All three fields are printed even when empty, unlike encoding, which skips empty strings;
   * unknown fields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """version=${sanitize(version)}"""
    result += """commit_hash=${sanitize(commit_hash)}"""
    return result.joinToString(prefix = "PaymentMethodSpecMetadata{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<PaymentMethodSpecMetadata, Builder>() {
    @JvmField
    var name: String = ""

    @JvmField
    var version: String = ""

    @JvmField
    var commit_hash: String = ""

    override fun build(): PaymentMethodSpecMetadata = PaymentMethodSpecMetadata(
      name,
      version,
      commit_hash,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentMethodSpecMetadata> = object :
        ProtoAdapter<PaymentMethodSpecMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentMethodSpecMetadata::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.PaymentMethodSpecMetadata",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // Example: name "abc" alone adds 1 tag byte, 1 length byte and 3 data bytes, so the size is
      // 5 plus any unknown bytes.
      override fun encodedSize(`value`: PaymentMethodSpecMetadata): Int {
        var size = value.unknownFields().size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        if (value.commit_hash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.commit_hash)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PaymentMethodSpecMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.commit_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.commit_hash)
        writer.writeBytes(value.unknownFields())
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in descending tag
      // order with unknown bytes first, and the output comes out in the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PaymentMethodSpecMetadata) {
        writer.writeBytes(value.unknownFields())
        if (value.commit_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.commit_hash)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Fields missing from the input stay "", and if a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): PaymentMethodSpecMetadata {
        var name: String = ""
        var version: String = ""
        var commit_hash: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> commit_hash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentMethodSpecMetadata(
          name = name,
          version = version,
          commit_hash = commit_hash,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; name, version and commit_hash are kept as they are.
      override fun redact(`value`: PaymentMethodSpecMetadata): PaymentMethodSpecMetadata =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
