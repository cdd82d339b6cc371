/*
 * Holds one proto3 field that reports whether power is connected, and converts it to and from the
 * protobuf wire format. Instances are immutable: newBuilder copies the field and the preserved
 * unknown bytes into a mutable Builder, and build() makes a new instance from them; copy gives the
 * same result without a builder. The companion ADAPTER sizes, writes and reads the message. It
 * leaves the field out when it equals UNKNOWN_CONNECTIVITY, and it carries tags it does not
 * recognize in unknownFields so that re-encoding writes them back.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PowerConnectivityChangedEvent.PowerConnectivity.UNKNOWN_CONNECTIVITY
import okio.ByteString

class PowerConnectivityChangedEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PowerConnectivityChangedEvent${'$'}PowerConnectivity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "powerConnectivity",
  )
  val power_connectivity: PowerConnectivity = UNKNOWN_CONNECTIVITY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PowerConnectivityChangedEvent, PowerConnectivityChangedEvent.Builder>(ADAPTER,
    unknownFields) {

  /**
   * The builder also gets unknownFields, so a round trip through Builder.build keeps bytes this
   * message did not recognize.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.power_connectivity = power_connectivity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields as well as the field, so two events with the same connectivity but
   * different preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PowerConnectivityChangedEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (power_connectivity != other.power_connectivity) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where zero means "not computed yet". A
   * combination that really hashes to zero is therefore recomputed on every call. For example, an
   * unknownFields hash h and a connectivity hash c give h * 37 + c.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + power_connectivity.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Shows only the enum constant name; unknownFields are left out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """power_connectivity=$power_connectivity"""
    return result.joinToString(prefix = "PowerConnectivityChangedEvent{", separator = ", ", postfix
        = "}")
  }

  /**
   * Returns a new instance and leaves this one unchanged; any argument left out keeps the current
   * value.
   */
  fun copy(power_connectivity: PowerConnectivity = this.power_connectivity, unknownFields: ByteString = this.unknownFields): PowerConnectivityChangedEvent = PowerConnectivityChangedEvent(power_connectivity, unknownFields)

  /**
   * The wire number of each state is its value. 0 is the proto3 default, which encoding leaves
   * out.
   */
  enum class PowerConnectivity(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN_CONNECTIVITY(0),

    CONNECTED(1),

    DISCONNECTED(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PowerConnectivity> = object :
          EnumAdapter<PowerConnectivity>(PowerConnectivity::class, Syntax.PROTO_3,
          UNKNOWN_CONNECTIVITY) {
        // Decoding goes through fromValue. The EnumAdapter is given UNKNOWN_CONNECTIVITY as its
        // identity value.
        override fun fromValue(`value`: Int): PowerConnectivity? = PowerConnectivity.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): PowerConnectivity? = when (value) {
        0 -> UNKNOWN_CONNECTIVITY
        1 -> CONNECTED
        2 -> DISCONNECTED
        else -> null
      }
    }
  }

  /**
   * Starts at UNKNOWN_CONNECTIVITY, the same as the constructor. build pairs the field with the
   * bytes collected through addUnknownFields.
   */
  class Builder : Message.Builder<PowerConnectivityChangedEvent, Builder>() {
    @JvmField
    var power_connectivity: PowerConnectivity = UNKNOWN_CONNECTIVITY

    override fun build(): PowerConnectivityChangedEvent = PowerConnectivityChangedEvent(power_connectivity, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PowerConnectivityChangedEvent> = object : ProtoAdapter<PowerConnectivityChangedEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PowerConnectivityChangedEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.PowerConnectivityChangedEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must agree with encode byte for byte. Example: CONNECTED takes a one-byte tag key plus a
      // one-byte varint, so the size is unknownFields.size + 2, while UNKNOWN_CONNECTIVITY adds
      // nothing.
      override fun encodedSize(`value`: PowerConnectivityChangedEvent): Int {
        var size = value.unknownFields.size
        if (value.power_connectivity != UNKNOWN_CONNECTIVITY) size += PowerConnectivity.ADAPTER.encodedSizeWithTag(1, value.power_connectivity)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PowerConnectivityChangedEvent) {
        if (value.power_connectivity != UNKNOWN_CONNECTIVITY) PowerConnectivity.ADAPTER.encodeWithTag(writer, 1, value.power_connectivity)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. The steps therefore run in the
      // opposite order to the forward encode, which gives the same byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: PowerConnectivityChangedEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.power_connectivity != UNKNOWN_CONNECTIVITY) PowerConnectivity.ADAPTER.encodeWithTag(writer, 1, value.power_connectivity)
      }

      override fun decode(reader: ProtoReader): PowerConnectivityChangedEvent {
        var power_connectivity: PowerConnectivity = UNKNOWN_CONNECTIVITY
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField and addUnknownField. If tag 1 is missing, the result keeps
        // UNKNOWN_CONNECTIVITY; if it repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number this enum does not know, such as 5, is not dropped. It is stored as a
            // varint unknown field under tag 1, so encoding the result writes it back out.
            1 -> try {
              power_connectivity = PowerConnectivity.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PowerConnectivityChangedEvent(
          power_connectivity = power_connectivity,
          unknownFields = unknownFields
        )
      }

      // Keeps power_connectivity unchanged and clears only unknownFields.
      override fun redact(`value`: PowerConnectivityChangedEvent): PowerConnectivityChangedEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
