/*
 * Holds one log-system health report carrying at most one of three scopes, and converts it to and
 * from protobuf bytes through the Wire library. The companion ADAPTER encodes each set scope with
 * that scope's own adapter under tags 1 to 3. It decodes tags into locals and then calls the
 * constructor. The init check enforces the one-scope rule, and each Builder setter clears the
 * other two scopes so build() does not fail on it. Instances are immutable, so newBuilder and copy
 * are how a changed instance is made.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Log system health message; at most one of the scopes may be set.
 */
class LogSystemDomain(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem.DroppedLogsScope#ADAPTER",
    jsonName = "droppedLogsScope",
    schemaIndex = 0,
    oneofName = "scope",
  )
  val dropped_logs_scope: DroppedLogsScope? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem.LogUploadScope#ADAPTER",
    jsonName = "logUploadScope",
    schemaIndex = 1,
    oneofName = "scope",
  )
  val log_upload_scope: LogUploadScope? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem.DiskScope#ADAPTER",
    jsonName = "diskScope",
    schemaIndex = 2,
    oneofName = "scope",
  )
  val disk_scope: DiskScope? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogSystemDomain, LogSystemDomain.Builder>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments. With dropped_logs_scope and disk_scope both set
    // it returns 2, and the constructor throws IllegalArgumentException. All three null is allowed
    // and means no scope.
    require(countNonNull(dropped_logs_scope, log_upload_scope, disk_scope) <= 1) {
      "At most one of dropped_logs_scope, log_upload_scope, disk_scope may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.dropped_logs_scope = dropped_logs_scope
    builder.log_upload_scope = log_upload_scope
    builder.disk_scope = disk_scope
    // Carrying unknown fields over keeps unrecognised tags, so they are written again when the
    // rebuilt message is encoded.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogSystemDomain) return false
    // Unknown fields count toward equality, so equal scopes with different unrecognised bytes are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (dropped_logs_scope != other.dropped_logs_scope) return false
    if (log_upload_scope != other.log_upload_scope) return false
    if (disk_scope != other.disk_scope) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message, and zero means not yet computed. A
    // message whose real hash is zero is therefore recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 before adding the next field, and a null scope adds 0. With
    // unknown-field hash h and only disk_scope set to hash d, the result is h*37*37*37 + d.
    result = result * 37 + (dropped_logs_scope?.hashCode() ?: 0)
    result = result * 37 + (log_upload_scope?.hashCode() ?: 0)
    result = result * 37 + (disk_scope?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (dropped_logs_scope != null) result += """dropped_logs_scope=$dropped_logs_scope"""
    if (log_upload_scope != null) result += """log_upload_scope=$log_upload_scope"""
    if (disk_scope != null) result += """disk_scope=$disk_scope"""
    return result.joinToString(prefix = "LogSystemDomain{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the constructor, so passing a new scope without nulling the one already set
   * fails the one-scope check.
   */
  fun copy(
    dropped_logs_scope: DroppedLogsScope? = this.dropped_logs_scope,
    log_upload_scope: LogUploadScope? = this.log_upload_scope,
    disk_scope: DiskScope? = this.disk_scope,
    unknownFields: ByteString = this.unknownFields,
  ): LogSystemDomain = LogSystemDomain(dropped_logs_scope, log_upload_scope, disk_scope,
      unknownFields)

  class Builder : Message.Builder<LogSystemDomain, Builder>() {
    // These public fields can be assigned directly, which skips the clearing done by the setter
    // methods below. Setting two of them this way makes build() throw.
    @JvmField
    var dropped_logs_scope: DroppedLogsScope? = null

    @JvmField
    var log_upload_scope: LogUploadScope? = null

    @JvmField
    var disk_scope: DiskScope? = null

    // Each setter clears the other two scopes, so the last setter called wins. Passing null leaves
    // the builder with no scope.
    fun dropped_logs_scope(dropped_logs_scope: DroppedLogsScope?): Builder {
      this.dropped_logs_scope = dropped_logs_scope
      this.log_upload_scope = null
      this.disk_scope = null
      return this
    }

    fun log_upload_scope(log_upload_scope: LogUploadScope?): Builder {
      this.log_upload_scope = log_upload_scope
      this.dropped_logs_scope = null
      this.disk_scope = null
      return this
    }

    fun disk_scope(disk_scope: DiskScope?): Builder {
      this.disk_scope = disk_scope
      this.dropped_logs_scope = null
      this.log_upload_scope = null
      return this
    }

    override fun build(): LogSystemDomain = LogSystemDomain(dropped_logs_scope,
        log_upload_scope, disk_scope, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogSystemDomain> = object : ProtoAdapter<LogSystemDomain>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogSystemDomain::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.logsystem.LogSystemDomain", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/logsystem/logsystem_health.proto"
    ) {
      // A null scope adds nothing to the size. The total is the unknown-field byte count plus the
      // tagged, length-delimited size of whichever scope is set.
      override fun encodedSize(`value`: LogSystemDomain): Int {
        var size = value.unknownFields.size
        size += DroppedLogsScope.ADAPTER.encodedSizeWithTag(1, value.dropped_logs_scope) +
            LogUploadScope.ADAPTER.encodedSizeWithTag(2, value.log_upload_scope) +
            DiskScope.ADAPTER.encodedSizeWithTag(3, value.disk_scope)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LogSystemDomain) {
        DroppedLogsScope.ADAPTER.encodeWithTag(writer, 1, value.dropped_logs_scope)
        LogUploadScope.ADAPTER.encodeWithTag(writer, 2, value.log_upload_scope)
        DiskScope.ADAPTER.encodeWithTag(writer, 3, value.disk_scope)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields go in the opposite order to
      // encode above. The bytes still read as tags 1, 2, 3, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: LogSystemDomain) {
        writer.writeBytes(value.unknownFields)
        DiskScope.ADAPTER.encodeWithTag(writer, 3, value.disk_scope)
        LogUploadScope.ADAPTER.encodeWithTag(writer, 2, value.log_upload_scope)
        DroppedLogsScope.ADAPTER.encodeWithTag(writer, 1, value.dropped_logs_scope)
      }

      override fun decode(reader: ProtoReader): LogSystemDomain {
        var dropped_logs_scope: DroppedLogsScope? = null
        var log_upload_scope: LogUploadScope? = null
        var disk_scope: DiskScope? = null
        // forEachTag visits every field and returns the bytes of the tags passed to
        // readUnknownField. A repeated tag overwrites its local, while two different scope tags in
        // one payload make the constructor's one-scope check throw.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> dropped_logs_scope = DroppedLogsScope.ADAPTER.decode(reader)
            2 -> log_upload_scope = LogUploadScope.ADAPTER.decode(reader)
            3 -> disk_scope = DiskScope.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogSystemDomain(
          dropped_logs_scope = dropped_logs_scope,
          log_upload_scope = log_upload_scope,
          disk_scope = disk_scope,
          unknownFields = unknownFields
        )
      }

      // Each set scope is redacted by its own adapter, and all unknown fields are dropped.
      override fun redact(`value`: LogSystemDomain): LogSystemDomain = value.copy(
        dropped_logs_scope = value.dropped_logs_scope?.let(DroppedLogsScope.ADAPTER::redact),
        log_upload_scope = value.log_upload_scope?.let(LogUploadScope.ADAPTER::redact),
        disk_scope = value.disk_scope?.let(DiskScope.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
