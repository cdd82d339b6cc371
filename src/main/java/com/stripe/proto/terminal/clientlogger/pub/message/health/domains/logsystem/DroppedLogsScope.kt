/*
 * Defines an immutable protobuf message reporting dropped logs for the log system, carrying an
 * optional Counter in a single-member oneof named event. It can be built directly, through copy,
 * or through Builder. The companion ADAPTER encodes and decodes it against protobuf wire bytes,
 * carrying unrecognised tags through as unknownFields. Because the oneof has one member, no init
 * check is needed.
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
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import okio.ByteString

/**
 * dropped_logs is tag 1; null means no counter was sent, and an empty message encodes to only its
 * unknown bytes.
 */
public class DroppedLogsScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "droppedLogs",
    oneofName = "event",
    schemaIndex = 0,
  )
  public val dropped_logs: Counter? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DroppedLogsScope, DroppedLogsScope.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over the counter and the unknown bytes, so rebuilding yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.dropped_logs = dropped_logs
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(dropped_logs: Counter? = this.dropped_logs, unknownFields: ByteString =
      this.unknownFields): DroppedLogsScope = DroppedLogsScope(dropped_logs, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DroppedLogsScope) return false
    // Preserved unknown bytes take part in equality alongside the counter.
    if (unknownFields != other.unknownFields) return false
    if (dropped_logs != other.dropped_logs) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field with 0 meaning uncomputed; a null counter gives just
    // unknownFields.hashCode()*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (dropped_logs?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Omits the counter when null, giving DroppedLogsScope{} for an empty message.
    if (dropped_logs != null) result += """dropped_logs=$dropped_logs"""
    return result.joinToString(prefix = "DroppedLogsScope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DroppedLogsScope, Builder>() {
    @JvmField
    public var dropped_logs: Counter? = null

    /**
     * Unlike a multi-member oneof setter, there is no other member to clear here.
     */
    public fun dropped_logs(dropped_logs: Counter?): Builder {
      this.dropped_logs = dropped_logs
      return this
    }

    public override fun build(): DroppedLogsScope = DroppedLogsScope(
      dropped_logs = dropped_logs,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Stateless adapter shared by every instance, framing the message as length-delimited when
     * nested.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DroppedLogsScope> = object :
        ProtoAdapter<DroppedLogsScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DroppedLogsScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.logsystem.DroppedLogsScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/logsystem/logsystem_health.proto"
    ) {
      public override fun encodedSize(`value`: DroppedLogsScope): Int {
        var size = value.unknownFields.size
        // Adds nothing when dropped_logs is null.
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.dropped_logs)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DroppedLogsScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.dropped_logs)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because the reverse writer fills from the end, putting them after
      // tag 1 in the final output.
      public override fun encode(writer: ReverseProtoWriter, `value`: DroppedLogsScope) {
        writer.writeBytes(value.unknownFields)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.dropped_logs)
      }

      public override fun decode(reader: ProtoReader): DroppedLogsScope {
        var dropped_logs: Counter? = null
        // Any tag other than 1 is kept as unknownFields; a repeated tag 1 leaves the last decoded
        // counter.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> dropped_logs = Counter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DroppedLogsScope(
          dropped_logs = dropped_logs,
          unknownFields = unknownFields
        )
      }

      // Redacts the counter through its own adapter, if present, and discards the unknown bytes.
      public override fun redact(`value`: DroppedLogsScope): DroppedLogsScope = value.copy(
        dropped_logs = value.dropped_logs?.let(Counter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
