/*
 * Holds a disk-size metric for the log system as a Wire protobuf message whose "event" oneof
 * carries at most one of a Counter or a Gauge. The constructor enforces that rule, and Builder
 * setters clear the other branch so build() satisfies it. The companion ADAPTER encodes fields by
 * tag (1 for the counter, 2 for the gauge) and keeps any unrecognised fields as raw bytes.
 * Decoding gathers fields into locals and then builds through the same constructor. Redaction
 * walks into the nested metric and discards unknown fields.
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
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Gauge
import okio.ByteString

public class DiskScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "sizeOnDiskCounter",
    oneofName = "event",
    schemaIndex = 0,
  )
  public val size_on_disk_counter: Counter? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Gauge#ADAPTER",
    jsonName = "sizeOnDiskGauge",
    oneofName = "event",
    schemaIndex = 1,
  )
  public val size_on_disk_gauge: Gauge? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DiskScope, DiskScope.Builder>(ADAPTER, unknownFields) {
  /**
   * Setting both fields throws IllegalArgumentException here, including when a decoded stream
   * carries both tag 1 and tag 2.
   */
  init {
    require(countNonNull(size_on_disk_counter, size_on_disk_gauge) <= 1) {
      "At most one of size_on_disk_counter, size_on_disk_gauge may be non-null"
    }
  }

  /**
   * The builder receives both fields and the unknown bytes as they are, so an unchanged build()
   * yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.size_on_disk_counter = size_on_disk_counter
    builder.size_on_disk_gauge = size_on_disk_gauge
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    size_on_disk_counter: Counter? = this.size_on_disk_counter,
    size_on_disk_gauge: Gauge? = this.size_on_disk_gauge,
    unknownFields: ByteString = this.unknownFields,
  ): DiskScope = DiskScope(size_on_disk_counter, size_on_disk_gauge, unknownFields)

  /**
   * Unknown fields count toward equality, so two messages with the same metric but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiskScope) return false
    if (unknownFields != other.unknownFields) return false
    if (size_on_disk_counter != other.size_on_disk_counter) return false
    if (size_on_disk_gauge != other.size_on_disk_gauge) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
   * that really equals 0 is recomputed on every call. With unknown-field hash h, counter hash c
   * and no gauge, the result is (h*37 + c)*37 + 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (size_on_disk_counter?.hashCode() ?: 0)
      result = result * 37 + (size_on_disk_gauge?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and unknown fields are left out, so an empty message prints as "DiskScope{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (size_on_disk_counter != null) result += """size_on_disk_counter=$size_on_disk_counter"""
    if (size_on_disk_gauge != null) result += """size_on_disk_gauge=$size_on_disk_gauge"""
    return result.joinToString(prefix = "DiskScope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DiskScope, Builder>() {
    @JvmField
    public var size_on_disk_counter: Counter? = null

    @JvmField
    public var size_on_disk_gauge: Gauge? = null

    /**
     * Clearing the gauge keeps the oneof rule true for build(); passing null clears both branches.
     */
    public fun size_on_disk_counter(size_on_disk_counter: Counter?): Builder {
      this.size_on_disk_counter = size_on_disk_counter
      this.size_on_disk_gauge = null
      return this
    }

    public fun size_on_disk_gauge(size_on_disk_gauge: Gauge?): Builder {
      this.size_on_disk_gauge = size_on_disk_gauge
      this.size_on_disk_counter = null
      return this
    }

    /**
     * buildUnknownFields() carries any unknown bytes added through the builder into the new
     * message.
     */
    public override fun build(): DiskScope = DiskScope(
      size_on_disk_counter = size_on_disk_counter,
      size_on_disk_gauge = size_on_disk_gauge,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DiskScope> = object : ProtoAdapter<DiskScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiskScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.logsystem.DiskScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/logsystem/logsystem_health.proto"
    ) {
      // A null field adds 0 to the size, so only the set branch and the unknown bytes count.
      public override fun encodedSize(`value`: DiskScope): Int {
        var size = value.unknownFields.size
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.size_on_disk_counter)
        size += Gauge.ADAPTER.encodedSizeWithTag(2, value.size_on_disk_gauge)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DiskScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.size_on_disk_counter)
        Gauge.ADAPTER.encodeWithTag(writer, 2, value.size_on_disk_gauge)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in opposite order; the output still
      // reads tag 1, tag 2, then unknown bytes, as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: DiskScope) {
        writer.writeBytes(value.unknownFields)
        Gauge.ADAPTER.encodeWithTag(writer, 2, value.size_on_disk_gauge)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.size_on_disk_counter)
      }

      public override fun decode(reader: ProtoReader): DiskScope {
        var size_on_disk_counter: Counter? = null
        var size_on_disk_gauge: Gauge? = null
        // forEachTag returns the bytes of any tags routed to readUnknownField; a repeated known
        // tag overwrites its local, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> size_on_disk_counter = Counter.ADAPTER.decode(reader)
            2 -> size_on_disk_gauge = Gauge.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiskScope(
          size_on_disk_counter = size_on_disk_counter,
          size_on_disk_gauge = size_on_disk_gauge,
          unknownFields = unknownFields
        )
      }

      // Redaction is delegated to the nested adapter for whichever metric is present, and unknown
      // fields become empty.
      public override fun redact(`value`: DiskScope): DiskScope = value.copy(
        size_on_disk_counter = value.size_on_disk_counter?.let(Counter.ADAPTER::redact),
        size_on_disk_gauge = value.size_on_disk_gauge?.let(Gauge.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
