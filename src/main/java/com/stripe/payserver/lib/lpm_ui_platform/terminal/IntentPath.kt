/*
 * Wraps a single proto3 string, intent_path, in an immutable Wire message and supplies the adapter
 * that sizes, encodes, decodes and redacts it. An empty path is never written, so the message with
 * default values encodes to just its unknown bytes, and decoding restores "" when tag 1 is absent.
 * Unrecognised tags survive a decode and re-encode as unknownFields.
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
import okio.ByteString

/**
 * Equality and the cached hash both include unknownFields together with intent_path.
 */
class IntentPath(
    /** * Path of the intent */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "intentPath",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val intent_path: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntentPath, IntentPath.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.intent_path = intent_path
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new instance, and any argument left out keeps the current value.
   */
  fun copy(intent_path: String = this.intent_path, unknownFields: ByteString =
      this.unknownFields): IntentPath = IntentPath(intent_path, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntentPath) return false
    if (unknownFields != other.unknownFields) return false
    if (intent_path != other.intent_path) return false
    return true
  }

  /**
   * The hash is cached in the base class, and zero means it has not yet been computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + intent_path.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The path is passed through sanitize before it is placed inside IntentPath{...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """intent_path=${sanitize(intent_path)}"""
    return result.joinToString(prefix = "IntentPath{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntentPath> = object : ProtoAdapter<IntentPath>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntentPath::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.IntentPath", 
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      // For example, the path "abc" costs one key byte, one length byte and three data bytes, 5 in
      // all, while "" adds nothing beyond the unknown bytes.
      override fun encodedSize(value: IntentPath): Int {
        var size = value.unknownFields.size
        if (value.intent_path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.intent_path)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IntentPath) {
        if (value.intent_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.intent_path)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse order so that the backward writer yields tag 1 followed by the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: IntentPath) {
        writer.writeBytes(value.unknownFields)
        if (value.intent_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.intent_path)
      }

      // If tag 1 repeats, the last value read wins.
      override fun decode(reader: ProtoReader): IntentPath {
        var intent_path: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> intent_path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntentPath(
          intent_path = intent_path,
          unknownFields = unknownFields
        )
      }

      // Keeps intent_path and discards only the unknown bytes.
      override fun redact(value: IntentPath): IntentPath = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * intent_path starts at "", the same as the constructor default.
   */
  class Builder : Message.Builder<IntentPath, Builder>() {
    @JvmField
    var intent_path: String = ""

    override fun build(): IntentPath = IntentPath(
      intent_path = intent_path,
      unknownFields = buildUnknownFields()
    )
  }
}
