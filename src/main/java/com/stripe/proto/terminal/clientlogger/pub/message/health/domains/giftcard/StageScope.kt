/*
 * Holds one timing event, used as GiftCardDomain's stage scope: either a network-call duration or
 * an end-to-end duration, each a Timer. The two fields form the oneof "event", which the
 * constructor checks, so Builder.build, copy and decode all enforce it. ADAPTER writes both fields
 * through Timer.ADAPTER under tags 1 and 2. It keeps tags it does not recognise as unknownFields
 * so they survive a decode and re-encode, and its redact strips them.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.unknownFields
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString

public class StageScope(
  network_call_duration: Timer? = null,
  end_to_end_duration: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StageScope, StageScope.Builder>(ADAPTER, unknownFields) {
  /**
   * The JSON form names this field networkCallDuration, while Kotlin uses the snake_case name. On
   * the wire only tag 1 identifies it.
   */
  @WireField(
    tag = 1,
    oneofName = "event",
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "networkCallDuration",
    schemaIndex = 0,
  )
  public val network_call_duration: Timer? = network_call_duration

  @WireField(
    tag = 2,
    oneofName = "event",
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "endToEndDuration",
    schemaIndex = 1,
  )
  public val end_to_end_duration: Timer? = end_to_end_duration

  /**
   * Both Timers at once are rejected with IllegalArgumentException, whichever path built the
   * object. Both null is allowed.
   */
  init {
    require(countNonNull(network_call_duration, end_to_end_duration) <= 1) {
      "At most one of network_call_duration, end_to_end_duration may be non-null"
    }
  }

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.network_call_duration = network_call_duration
    builder.end_to_end_duration = end_to_end_duration
    builder.addUnknownFields(unknownFields())
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StageScope) return false
    // Unrecognised bytes are compared before the Timers, so differing unknown fields alone make
    // two instances unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (network_call_duration != other.network_call_duration) return false
    if (end_to_end_duration != other.end_to_end_duration) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field only once it is nonzero. For
    // unknown-field hash u and only an end-to-end Timer of hash e, the value is u*37*37 + e.
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (network_call_duration?.hashCode() ?: 0)
      result = result * 37 + (end_to_end_duration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are skipped, so an instance with no event prints StageScope{}.
    if (network_call_duration != null) result += """network_call_duration=$network_call_duration"""
    if (end_to_end_duration != null) result += """end_to_end_duration=$end_to_end_duration"""
    return result.joinToString(prefix = "StageScope{", separator = ", ", postfix = "}")
  }

  /**
   * Because this calls the constructor, replacing one Timer on an instance that has the other set
   * requires passing null for the other.
   */
  public fun copy(
    network_call_duration: Timer? = this.network_call_duration,
    end_to_end_duration: Timer? = this.end_to_end_duration,
    unknownFields: ByteString = this.unknownFields(),
  ): StageScope = StageScope(network_call_duration, end_to_end_duration, unknownFields)

  public class Builder : Message.Builder<StageScope, Builder>() {
    public var network_call_duration: Timer? = null

    public var end_to_end_duration: Timer? = null

    // This throws if both builder fields were set. Unknown fields added through newBuilder or
    // addUnknownFields are attached to the result.
    public override fun build(): StageScope = StageScope(
      network_call_duration = network_call_duration,
      end_to_end_duration = end_to_end_duration,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StageScope> = object : ProtoAdapter<StageScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      StageScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.giftcard.StageScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/giftcard/gift_card_health.proto"
    ) {
      public override fun encodedSize(`value`: StageScope): Int {
        var size = value.unknownFields().size
        // Each Timer is sized with its tag and length prefix. A null Timer contributes zero.
        size += Timer.ADAPTER.encodedSizeWithTag(1, value.network_call_duration)
        size += Timer.ADAPTER.encodedSizeWithTag(2, value.end_to_end_duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StageScope) {
        Timer.ADAPTER.encodeWithTag(writer, 1, value.network_call_duration)
        Timer.ADAPTER.encodeWithTag(writer, 2, value.end_to_end_duration)
        writer.writeBytes(value.unknownFields())
      }

      // This writes in the reverse of the forward order because the reverse writer prepends. The
      // bytes then read tag 1, tag 2, unknown fields, the same as encode with ProtoWriter.
      public override fun encode(writer: ReverseProtoWriter, `value`: StageScope) {
        writer.writeBytes(value.unknownFields())
        Timer.ADAPTER.encodeWithTag(writer, 2, value.end_to_end_duration)
        Timer.ADAPTER.encodeWithTag(writer, 1, value.network_call_duration)
      }

      public override fun decode(reader: ProtoReader): StageScope {
        var network_call_duration: Timer? = null
        var end_to_end_duration: Timer? = null
        // Unrecognised tags are read into the returned unknownFields. If tag 1 or 2 appears twice,
        // the later Timer replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network_call_duration = Timer.ADAPTER.decode(reader)
            2 -> end_to_end_duration = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A stream containing both tags decodes both Timers, and this constructor call then
        // throws.
        return StageScope(
          network_call_duration = network_call_duration,
          end_to_end_duration = end_to_end_duration,
          unknownFields = unknownFields
        )
      }

      // Each present Timer goes through Timer.ADAPTER.redact and unknown bytes are discarded. copy
      // keeps the oneof check in force.
      public override fun redact(`value`: StageScope): StageScope = value.copy(
        network_call_duration = value.network_call_duration?.let(Timer.ADAPTER::redact),
        end_to_end_duration = value.end_to_end_duration?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
