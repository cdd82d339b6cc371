/*
 * Holds one connectivity health event in a proto3 oneof named event: a device-reset Counter, a
 * reconnection-attempt Timer, or an unexpected-disconnect Counter, with at most one set. The
 * companion ADAPTER turns bytes into instances through decode and back through encodedSize and the
 * two encode methods. The Builder, copy, decode and redact all end in the constructor, so the
 * one-of check in init runs on every path that creates an instance. Tags the adapter does not know
 * are kept in unknownFields and written back out, except by redact, which drops them.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity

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
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString

/**
 * At most one field may be non-null.
 */
public class MposScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "mposDeviceReset",
    oneofName = "event",
    schemaIndex = 0
  )
  public val mpos_device_reset: Counter? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "reconnectionAttempt",
    oneofName = "event",
    schemaIndex = 1
  )
  public val reconnection_attempt: Timer? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "unexpectedDisconnect",
    oneofName = "event",
    schemaIndex = 2
  )
  public val unexpected_disconnect: Counter? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MposScope, MposScope.Builder>(ADAPTER, unknownFields) {
  /**
   * Every path that creates an instance passes through here, whether a direct call, copy,
   * Builder.build, decode or redact; with two fields set, require throws IllegalArgumentException.
   */
  init {
    require(countNonNull(mpos_device_reset, reconnection_attempt, unexpected_disconnect) <= 1) {
      "At most one of mpos_device_reset, reconnection_attempt, unexpected_disconnect may be non-null"}
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin sources but still compiled, so Java callers can use it. It seeds a Builder
   * with the current fields and unknown bytes, so calling build after edits gives a new instance
   * and leaves this one unchanged.
   */
  override fun newBuilder(): Builder {
    val builder =
        Builder()
    builder.mpos_device_reset = mpos_device_reset
    builder.reconnection_attempt = reconnection_attempt
    builder.unexpected_disconnect = unexpected_disconnect
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MposScope) return false
    // Unknown fields take part in equality, so two instances with the same event but different
    // unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (mpos_device_reset != other.mpos_device_reset) return false
    if (reconnection_attempt != other.reconnection_attempt) return false
    if (unexpected_disconnect != other.unexpected_disconnect) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reads the value cached by Message, where 0 means not yet computed, so a hash that itself
    // works out to 0 is recomputed on each call. With unknown-fields hash u and only
    // reconnection_attempt set with hash t, the result is ((u*37+0)*37+t)*37+0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (mpos_device_reset?.hashCode() ?: 0)
      result = result * 37 + (reconnection_attempt?.hashCode() ?: 0)
      result = result * 37 + (unexpected_disconnect?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, so an instance with only reconnection_attempt set prints
    // MposScope{reconnection_attempt=...} and an empty one prints MposScope{}.
    val result = mutableListOf<String>()
    if (mpos_device_reset != null) result += """mpos_device_reset=${mpos_device_reset}"""
    if (reconnection_attempt != null) result += """reconnection_attempt=${reconnection_attempt}"""
    if (unexpected_disconnect != null) result +=
        """unexpected_disconnect=${unexpected_disconnect}"""
    return result.joinToString(prefix = "MposScope{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, and the result goes through the constructor, so
   * setting a second event field without nulling the first throws.
   */
  public fun copy(
    mpos_device_reset: Counter? = this.mpos_device_reset,
    reconnection_attempt: Timer? = this.reconnection_attempt,
    unexpected_disconnect: Counter? = this.unexpected_disconnect,
    unknownFields: ByteString = this.unknownFields
  ): MposScope = MposScope(mpos_device_reset, reconnection_attempt, unexpected_disconnect,
      unknownFields)

  /**
   * Assignments to these fields are not checked; the one-of rule is enforced only when build calls
   * the constructor.
   */
  public class Builder : Message.Builder<MposScope, Builder>() {
    @JvmField
    public var mpos_device_reset: Counter? = null

    @JvmField
    public var reconnection_attempt: Timer? = null

    @JvmField
    public var unexpected_disconnect: Counter? = null

    public override fun build(): MposScope = MposScope(
      mpos_device_reset = mpos_device_reset,
      reconnection_attempt = reconnection_attempt,
      unexpected_disconnect = unexpected_disconnect,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MposScope> = object : ProtoAdapter<MposScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MposScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.connectivity.MposScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/connectivity/connectivity_health.proto"
    ) {
      // Adds the unknown bytes to each field's tagged size. encodedSizeWithTag gives 0 for a null
      // value, so only the set event counts.
      public override fun encodedSize(`value`: MposScope): Int {
        var size = value.unknownFields.size
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.mpos_device_reset)
        size += Timer.ADAPTER.encodedSizeWithTag(2, value.reconnection_attempt)
        size += Counter.ADAPTER.encodedSizeWithTag(3, value.unexpected_disconnect)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MposScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.mpos_device_reset)
        Timer.ADAPTER.encodeWithTag(writer, 2, value.reconnection_attempt)
        Counter.ADAPTER.encodeWithTag(writer, 3, value.unexpected_disconnect)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order (unknown
      // bytes, then tags 3, 2, 1) to give the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: MposScope) {
        writer.writeBytes(value.unknownFields)
        Counter.ADAPTER.encodeWithTag(writer, 3, value.unexpected_disconnect)
        Timer.ADAPTER.encodeWithTag(writer, 2, value.reconnection_attempt)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.mpos_device_reset)
      }

      public override fun decode(reader: ProtoReader): MposScope {
        var mpos_device_reset: Counter? = null
        var reconnection_attempt: Timer? = null
        var unexpected_disconnect: Counter? = null
        // forEachTag visits each tag and returns the bytes of the tags routed to readUnknownField.
        // A repeated tag overwrites the earlier value, but if the input carries two different
        // event tags, the constructor below throws.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mpos_device_reset = Counter.ADAPTER.decode(reader)
            2 -> reconnection_attempt = Timer.ADAPTER.decode(reader)
            3 -> unexpected_disconnect = Counter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MposScope(
          mpos_device_reset = mpos_device_reset,
          reconnection_attempt = reconnection_attempt,
          unexpected_disconnect = unexpected_disconnect,
          unknownFields = unknownFields
        )
      }

      // Each set event is redacted through its own adapter and unknown fields are cleared.
      // Nullness does not change, so the one-of check still passes.
      public override fun redact(`value`: MposScope): MposScope = value.copy(
        mpos_device_reset = value.mpos_device_reset?.let(Counter.ADAPTER::redact),
        reconnection_attempt = value.reconnection_attempt?.let(Timer.ADAPTER::redact),
        unexpected_disconnect = value.unexpected_disconnect?.let(Counter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
