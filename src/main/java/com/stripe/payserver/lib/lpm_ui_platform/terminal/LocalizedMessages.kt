/*
 * Holds two localized text strings for a payment method and converts them to and from protobuf
 * bytes with the Wire runtime. Instances are immutable. Builder gives a mutable form that build()
 * turns back into a message, and newBuilder() and copy() go the other way. The companion ADAPTER
 * does all sizing, encoding, decoding and redaction, and it writes a field only when it is not the
 * empty string, so an empty value and an absent field decode the same. Tags the adapter does not
 * recognize are kept as unknownFields, written back out on encode, and counted in equality and
 * hashing.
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

/**
 * Both fields default to the empty string, which is also the proto3 default, so a freshly
 * constructed instance encodes to nothing beyond its unknown fields.
 */
public class LocalizedMessages(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentMethodDescription",
    schemaIndex = 0,
  )
  @JvmField
  public val payment_method_description: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentMethodName",
    schemaIndex = 1,
  )
  @JvmField
  public val payment_method_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalizedMessages, LocalizedMessages.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder = Builder().also {
    it.payment_method_description = payment_method_description
    it.payment_method_name = payment_method_name
    // Carrying unknownFields into the builder keeps tags this class does not model through a
    // newBuilder().build() round trip.
    it.addUnknownFields(unknownFields())
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalizedMessages) return false
    // Unknown fields count toward equality, so two messages with identical strings but different
    // unrecognized tags are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (payment_method_description != other.payment_method_description) return false
    if (payment_method_name != other.payment_method_name) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is recomputed on every call but is still correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + payment_method_description.hashCode()
      result = result * 37 + payment_method_name.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_method_description=${sanitize(payment_method_description)}"""
    result += """payment_method_name=${sanitize(payment_method_name)}"""
    return result.joinToString(prefix = "LocalizedMessages{", separator = ", ", postfix = "}")
  }

  public fun copy(payment_method_description: String = this.payment_method_description,
      payment_method_name: String = this.payment_method_name, unknownFields: ByteString =
      this.unknownFields): LocalizedMessages =
      LocalizedMessages(payment_method_description, payment_method_name, unknownFields)

  public class Builder : Message.Builder<LocalizedMessages, Builder>() {
    @JvmField
    public var payment_method_description: String = ""

    @JvmField
    public var payment_method_name: String = ""

    public override fun build(): LocalizedMessages = LocalizedMessages(
      payment_method_description = payment_method_description,
      payment_method_name = payment_method_name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocalizedMessages> = object :
        ProtoAdapter<LocalizedMessages>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocalizedMessages::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.LocalizedMessages", 
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      public override fun encodedSize(`value`: LocalizedMessages): Int {
        var size = value.unknownFields().size
        // Example: payment_method_name "Card" costs one tag byte, one length byte and four data
        // bytes, 6 in total, while an empty string adds nothing.
        if (value.payment_method_description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_method_description)
        if (value.payment_method_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_method_name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LocalizedMessages) {
        if (value.payment_method_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_description)
        if (value.payment_method_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.payment_method_name)
        // Unknown fields are appended after the known tags, and encodedSize counts the same bytes.
        writer.writeBytes(value.unknownFields())
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LocalizedMessages) {
        // The reverse writer builds its output back to front, so these steps run in the opposite
        // order of the forward encode to produce the same bytes: tag 1, then tag 2, then unknown
        // fields.
        writer.writeBytes(value.unknownFields())
        if (value.payment_method_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.payment_method_name)
        if (value.payment_method_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_description)
      }

      public override fun decode(reader: ProtoReader): LocalizedMessages {
        var payment_method_description: String = ""
        var payment_method_name: String = ""
        // If a tag appears more than once, the last value read wins; any other tag is copied into
        // unknownFields rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method_description = ProtoAdapter.STRING.decode(reader)
            2 -> payment_method_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalizedMessages(
          payment_method_description = payment_method_description,
          payment_method_name = payment_method_name,
          unknownFields = unknownFields
        )
      }

      // Neither string field is marked redacted, so redaction only strips unknown fields and keeps
      // both strings as they are.
      public override fun redact(`value`: LocalizedMessages): LocalizedMessages = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
