/*
 * Wraps an optional Counter, vhq_update_event_broadcast, as a protobuf message, with a Wire
 * adapter for sizing, encoding, decoding and redaction. Its only field sits in a oneof named
 * "event", so the constructor has no at-most-one check. VerifoneDomain reaches this type through
 * VhqScope.ADAPTER under tag 1, and this adapter in turn hands the Counter to Counter.ADAPTER.
 * Unrecognized tags are kept in unknownFields so they are written back on encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.verifone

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

// Source: com.stripe.terminal.clientlogger.pub.message.health.domains.verifone.VhqScope in src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/verifone/verifone_health.proto
class VhqScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "vhqUpdateEventBroadcast",
    oneofName = "event",
    schemaIndex = 0
  )
  val vhq_update_event_broadcast: Counter? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VhqScope, VhqScope.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the same Counter reference and the unknown bytes, so build() without changes
   * yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vhq_update_event_broadcast = vhq_update_event_broadcast
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    vhq_update_event_broadcast: Counter? = this.vhq_update_event_broadcast,
    unknownFields: ByteString = this.unknownFields
  ): VhqScope = VhqScope(vhq_update_event_broadcast, unknownFields)

  /**
   * Unknown bytes are compared before the Counter, and a difference in either one makes the
   * messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VhqScope) return false
    if (unknownFields != other.unknownFields) return false
    if (vhq_update_event_broadcast != other.vhq_update_event_broadcast) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a hash that
   * works out to 0 is recomputed on each call. A null counter contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vhq_update_event_broadcast?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints VhqScope{} when the counter is null. Unknown fields are never included.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (vhq_update_event_broadcast != null) result +=
        """vhq_update_event_broadcast=$vhq_update_event_broadcast"""
    return result.joinToString(prefix = "VhqScope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<VhqScope, Builder>() {
    @JvmField
    var vhq_update_event_broadcast: Counter? = null

    override fun build(): VhqScope = VhqScope(
      vhq_update_event_broadcast = vhq_update_event_broadcast,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VhqScope> = object : ProtoAdapter<VhqScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      VhqScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.verifone.VhqScope", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/verifone/verifone_health.proto"
    ) {
      // The size is the unknown bytes plus the tagged Counter. For example, a Counter encoding to
      // 2 bytes adds 1 key byte, 1 length byte and the 2 bytes, giving 4 in total, while a null
      // counter adds 0.
      override fun encodedSize(`value`: VhqScope): Int {
        var size = value.unknownFields.size
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.vhq_update_event_broadcast)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VhqScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.vhq_update_event_broadcast)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing the unknown bytes first leaves them after tag 1 in
      // the output, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: VhqScope) {
        writer.writeBytes(value.unknownFields)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.vhq_update_event_broadcast)
      }

      override fun decode(reader: ProtoReader): VhqScope {
        var vhq_update_event_broadcast: Counter? = null
        // Tags other than 1 are read by readUnknownField and returned as bytes by forEachTag. A
        // second tag 1 overwrites the first Counter.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vhq_update_event_broadcast = Counter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VhqScope(
          vhq_update_event_broadcast = vhq_update_event_broadcast,
          unknownFields = unknownFields
        )
      }

      // The counter is redacted through Counter.ADAPTER and the unknown bytes are cleared, so a
      // redacted message keeps only known, redacted content.
      override fun redact(`value`: VhqScope): VhqScope = value.copy(
        vhq_update_event_broadcast = value.vhq_update_event_broadcast?.let(Counter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
