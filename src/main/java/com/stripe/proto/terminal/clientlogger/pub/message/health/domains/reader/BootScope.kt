/*
 * Holds one optional Timer for a reader boot event and converts it to and from protobuf bytes
 * through the ADAPTER in the companion object. Instances are immutable: newBuilder and copy
 * produce changed instances, and decode, build and redact all end in the constructor. ADAPTER
 * writes field 1 only when the timer is set. Unrecognized tags are kept in unknownFields so they
 * come back out on re-encoding, and redact drops those bytes while redacting the nested timer.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader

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

/**
 * resolve_devkit_status is the only member of the oneof named event, so unlike FirmwareScope this
 * class needs no at-most-one check.
 */
public class BootScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    oneofName = "event",
    jsonName = "resolveDevkitStatus",
    schemaIndex = 0,
  )
  public val resolve_devkit_status: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BootScope, BootScope.Builder>(ADAPTER, unknownFields) {
  @Suppress("UNCHECKED_CAST")
  public override fun newBuilder(): Builder {
    // Copying both the field and the unknown bytes means that calling build() with no changes
    // yields a message equal to this one.
    val builder = Builder()
    builder.resolve_devkit_status = resolve_devkit_status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BootScope) return false
    // Unknown bytes count toward equality, so two scopes with the same timer but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (resolve_devkit_status != other.resolve_devkit_status) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result and 0 means not yet computed, so a message whose hash
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (resolve_devkit_status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An unset timer is left out entirely, so an empty message prints as BootScope{}.
    if (resolve_devkit_status != null) result += """resolve_devkit_status=$resolve_devkit_status"""
    return result.joinToString(prefix = "BootScope{", separator = ", ", postfix = "}")
  }

  public fun copy(resolve_devkit_status: Timer? = this.resolve_devkit_status,
      unknownFields: ByteString = this.unknownFields): BootScope = BootScope(resolve_devkit_status,
      unknownFields)

  public class Builder : Message.Builder<BootScope, Builder>() {
    @JvmField
    public var resolve_devkit_status: Timer? = null

    public override fun build(): BootScope = BootScope(
      resolve_devkit_status = resolve_devkit_status,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BootScope> = object : ProtoAdapter<BootScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BootScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.reader.BootScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/reader/reader_health.proto"
    ) {
      public override fun encodedSize(`value`: BootScope): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag gives 0 for a null timer, so an empty BootScope with no unknown bytes
        // has size 0.
        size += Timer.ADAPTER.encodedSizeWithTag(1, value.resolve_devkit_status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BootScope) {
        Timer.ADAPTER.encodeWithTag(writer, 1, value.resolve_devkit_status)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: BootScope) {
        // The reverse writer fills from the end backwards, so writing unknown bytes first puts
        // them last in the output, matching the forward encode above.
        writer.writeBytes(value.unknownFields)
        Timer.ADAPTER.encodeWithTag(writer, 1, value.resolve_devkit_status)
      }

      public override fun decode(reader: ProtoReader): BootScope {
        var resolve_devkit_status: Timer? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier timer, so the last one read wins.
            1 -> resolve_devkit_status = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BootScope(
          resolve_devkit_status = resolve_devkit_status,
          unknownFields = unknownFields
        )
      }

      // The nested timer is redacted through its own adapter and the unknown bytes are dropped,
      // since their contents cannot be inspected.
      public override fun redact(`value`: BootScope): BootScope = value.copy(
        resolve_devkit_status = value.resolve_devkit_status?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
