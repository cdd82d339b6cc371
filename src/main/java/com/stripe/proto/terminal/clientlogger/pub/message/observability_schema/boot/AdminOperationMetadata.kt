/*
 * Holds a proto3 message with one string field under tag 1, keeps any unrecognized bytes beside
 * it, and provides the Wire adapter that converts the message to and from the protobuf wire
 * format. Instances are immutable, so changes go through newBuilder or copy, and both carry the
 * unknown bytes along so they survive a round trip. The adapter omits the field when it is the
 * empty string. Decoding starts from the empty string, so an absent field reads back as empty.
 * Equality and hashing cover both the field and the unknown bytes.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.boot

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

@Suppress("DEPRECATION")
class AdminOperationMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "adminOperationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val admin_operation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AdminOperationMetadata, AdminOperationMetadata.Builder>(ADAPTER, unknownFields) {

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.admin_operation_id = admin_operation_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(admin_operation_id: String = this.admin_operation_id, unknownFields: ByteString =
      this.unknownFields): AdminOperationMetadata {
    return AdminOperationMetadata(admin_operation_id = admin_operation_id,
        unknownFields = unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdminOperationMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (admin_operation_id != other.admin_operation_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, with zero meaning not yet computed,
    // so a result that truly equals zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + admin_operation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """admin_operation_id=${sanitize(admin_operation_id)}"""
    return result.joinToString(prefix = "AdminOperationMetadata{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<AdminOperationMetadata, Builder>() {
    @JvmField
    var admin_operation_id: String = ""

    /**
     * The new message takes the builder's current field value and the unknown bytes gathered
     * through addUnknownFields.
     */
    override fun build(): AdminOperationMetadata = AdminOperationMetadata(
      admin_operation_id = admin_operation_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<AdminOperationMetadata> = object : ProtoAdapter<AdminOperationMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      AdminOperationMetadata::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.boot.AdminOperationMetadata", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/boot/boot_model.proto"
    ) {
      // This must agree with encode: the field counts only when non-empty, and the unknown bytes
      // add their raw length, so an empty message with no unknown bytes sizes to 0.
      override fun encodedSize(value: AdminOperationMetadata): Int {
        var size = value.unknownFields.size
        if (value.admin_operation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.admin_operation_id)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: AdminOperationMetadata) {
        if (value.admin_operation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.admin_operation_id)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: AdminOperationMetadata) {
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first
        // places them after field 1, the same order the forward encoder produces.
        writer.writeBytes(value.unknownFields)
        if (value.admin_operation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.admin_operation_id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AdminOperationMetadata {
        var admin_operation_id: String = ""
        // forEachTag reads tags until the message ends and returns the bytes kept by
        // readUnknownField; if tag 1 appears twice, the later value overwrites the earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> admin_operation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AdminOperationMetadata(
          admin_operation_id = admin_operation_id,
          unknownFields = unknownFields
        )
      }

      // The string field is kept because its annotation does not mark it redacted; only the
      // unknown bytes are dropped.
      override fun redact(value: AdminOperationMetadata): AdminOperationMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )}
  }
}
