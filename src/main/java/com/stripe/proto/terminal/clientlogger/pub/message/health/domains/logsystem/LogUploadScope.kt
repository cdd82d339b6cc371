/*
 * Wraps an optional log-upload Timer in a protobuf message, and its companion ADAPTER encodes the
 * timer under tag 1 and decodes it back. Its oneof has only one member, so there is no constructor
 * check and the Builder setter clears nothing. LogSystemDomain holds this type as one of its
 * scopes. Unrecognised tags are kept in unknownFields through decode, newBuilder and encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem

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

class LogUploadScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "logUpload",
    schemaIndex = 0,
    oneofName = "event",
  )
  val log_upload: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogUploadScope, LogUploadScope.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.log_upload = log_upload
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogUploadScope) return false
    if (unknownFields != other.unknownFields) return false
    if (log_upload != other.log_upload) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // With one field, the cached hash is the unknown-field hash times 37 plus the timer's hash, or
    // plus 0 when log_upload is null.
    result = result * 37 + (log_upload?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (log_upload != null) result += """log_upload=$log_upload"""
    // An instance with no timer prints as LogUploadScope{}, and unknown fields are never shown.
    return result.joinToString(prefix = "LogUploadScope{", separator = ", ", postfix = "}")
  }

  /**
   * copy and build both call the constructor, so each returns a new instance and leaves this one
   * unchanged.
   */
  fun copy(log_upload: Timer? = this.log_upload, unknownFields: ByteString = this.unknownFields):
      LogUploadScope = LogUploadScope(log_upload, unknownFields)

  class Builder : Message.Builder<LogUploadScope, Builder>() {
    @JvmField
    var log_upload: Timer? = null

    fun log_upload(log_upload: Timer?): Builder {
      this.log_upload = log_upload
      return this
    }

    override fun build(): LogUploadScope = LogUploadScope(log_upload, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogUploadScope> = object : ProtoAdapter<LogUploadScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogUploadScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.logsystem.LogUploadScope", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/logsystem/logsystem_health.proto"
    ) {
      override fun encodedSize(`value`: LogUploadScope): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag gives 0 for a null timer, so an empty instance's size is only its
        // unknown-field bytes.
        size += Timer.ADAPTER.encodedSizeWithTag(1, value.log_upload)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LogUploadScope) {
        Timer.ADAPTER.encodeWithTag(writer, 1, value.log_upload)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LogUploadScope) {
        // Unknown fields are written first because the reverse writer prepends. They end up after
        // tag 1 in the final bytes, matching encode above.
        writer.writeBytes(value.unknownFields)
        Timer.ADAPTER.encodeWithTag(writer, 1, value.log_upload)
      }

      override fun decode(reader: ProtoReader): LogUploadScope {
        var log_upload: Timer? = null
        // If tag 1 occurs more than once, the last Timer read replaces earlier ones. Every other
        // tag is kept as unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> log_upload = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogUploadScope(
          log_upload = log_upload,
          unknownFields = unknownFields
        )
      }

      // The timer is redacted by its own adapter, and unknown fields are dropped.
      override fun redact(`value`: LogUploadScope): LogUploadScope = value.copy(
        log_upload = value.log_upload?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
