/*
 * Holds a proto3 event that carries a thermal status level and an ambient light reading in lux,
 * and converts it to and from wire bytes. Instances are immutable: newBuilder/Builder and copy
 * create new events, and the companion ADAPTER handles sizing, encoding, decoding and redaction.
 * Fields that equal their defaults (THERMAL_STATUS_INVALID and 0.0f) are left off the wire and
 * come back as those defaults on decode. Tags the decoder does not recognize are kept in
 * unknownFields, so encoding the event again writes them back out.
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
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SPOSThermalStatusEvent.ThermalStatus.THERMAL_STATUS_INVALID
import okio.ByteString

/**
 * Each default is the proto3 identity value, so an event built with no arguments encodes to
 * nothing beyond its unknown fields.
 */
class SPOSThermalStatusEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SPOSThermalStatusEvent${'$'}ThermalStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thermalStatus",
  )
  val thermal_status: ThermalStatus = THERMAL_STATUS_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ambientLightSensorLux",
    schemaIndex = 1,
  )
  val ambient_light_sensor_lux: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SPOSThermalStatusEvent, SPOSThermalStatusEvent.Builder>(ADAPTER, unknownFields) {

  /**
   * Carries both fields and the unknown bytes, so calling build() on an untouched builder gives an
   * event equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.thermal_status = thermal_status
    builder.ambient_light_sensor_lux = ambient_light_sensor_lux
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SPOSThermalStatusEvent) return false
    // Preserved unknown bytes count toward equality, so two events whose status and lux match but
    // whose extra tags differ are unequal.
    if (unknownFields != other.unknownFields) return false
    if (thermal_status != other.thermal_status) return false
    // equals() compares boxed bit patterns, matching hashCode(): NaN lux equals NaN, and 0.0 does
    // not match -0.0.
    if (!ambient_light_sensor_lux.equals(other.ambient_light_sensor_lux)) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
   * combined hash that happens to be 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + thermal_status.hashCode()
      result = result * 37 + ambient_light_sensor_lux.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are left out of the text, for example
   * SPOSThermalStatusEvent{thermal_status=THERMAL_STATUS_SEVERE, ambient_light_sensor_lux=12.5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """thermal_status=$thermal_status"""
    result += """ambient_light_sensor_lux=$ambient_light_sensor_lux"""
    return result.joinToString(prefix = "SPOSThermalStatusEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is left out keeps the current value, including unknownFields.
   */
  fun copy(
    thermal_status: ThermalStatus = this.thermal_status,
    ambient_light_sensor_lux: Float = this.ambient_light_sensor_lux,
    unknownFields: ByteString = this.unknownFields,
  ): SPOSThermalStatusEvent = SPOSThermalStatusEvent(thermal_status, ambient_light_sensor_lux, unknownFields)

  /**
   * Each constant carries its wire number in value, and fromValue maps these numbers back to
   * constants.
   */
  enum class ThermalStatus(
    override val `value`: Int,
  ) : WireEnum {
    THERMAL_STATUS_INVALID(0),

    THERMAL_STATUS_LIGHT(1),

    THERMAL_STATUS_MODERATE(2),

    THERMAL_STATUS_SEVERE(3),

    THERMAL_STATUS_CRITICAL(4),

    THERMAL_STATUS_EMERGENCY(5),

    THERMAL_STATUS_SHUTDOWN(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ThermalStatus> = object : EnumAdapter<ThermalStatus>(ThermalStatus::class, Syntax.PROTO_3,
          THERMAL_STATUS_INVALID) {
        override fun fromValue(`value`: Int): ThermalStatus? = ThermalStatus.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ThermalStatus? = when (value) {
        0 -> THERMAL_STATUS_INVALID
        1 -> THERMAL_STATUS_LIGHT
        2 -> THERMAL_STATUS_MODERATE
        3 -> THERMAL_STATUS_SEVERE
        4 -> THERMAL_STATUS_CRITICAL
        5 -> THERMAL_STATUS_EMERGENCY
        6 -> THERMAL_STATUS_SHUTDOWN
        else -> null
      }
    }
  }

  /**
   * Fields start at the proto3 defaults, and build() attaches whatever unknown fields were added
   * to the builder.
   */
  class Builder : Message.Builder<SPOSThermalStatusEvent, Builder>() {
    @JvmField
    var thermal_status: ThermalStatus = THERMAL_STATUS_INVALID

    @JvmField
    var ambient_light_sensor_lux: Float = 0.0f

    override fun build(): SPOSThermalStatusEvent = SPOSThermalStatusEvent(thermal_status, ambient_light_sensor_lux, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SPOSThermalStatusEvent> = object : ProtoAdapter<SPOSThermalStatusEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SPOSThermalStatusEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.SPOSThermalStatusEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      override fun encodedSize(`value`: SPOSThermalStatusEvent): Int {
        var size = value.unknownFields.size
        if (value.thermal_status != THERMAL_STATUS_INVALID) size += ThermalStatus.ADAPTER.encodedSizeWithTag(1, value.thermal_status)
        // A lux of 3.5f adds one tag byte and four fixed32 bytes, for 5 in total. Because the
        // check uses equals, -0.0f and NaN are counted and written, while 0.0f is not.
        if (!value.ambient_light_sensor_lux.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.ambient_light_sensor_lux)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SPOSThermalStatusEvent) {
        // Fields are written in tag order, followed by the raw unknown bytes.
        if (value.thermal_status != THERMAL_STATUS_INVALID) ThermalStatus.ADAPTER.encodeWithTag(writer, 1, value.thermal_status)
        if (!value.ambient_light_sensor_lux.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.ambient_light_sensor_lux)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SPOSThermalStatusEvent) {
        // The reverse writer fills its buffer from the end, so these steps run backwards to
        // produce the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (!value.ambient_light_sensor_lux.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.ambient_light_sensor_lux)
        if (value.thermal_status != THERMAL_STATUS_INVALID) ThermalStatus.ADAPTER.encodeWithTag(writer, 1, value.thermal_status)
      }

      // Locals start at the defaults so that absent tags decode as defaults; if a tag repeats, the
      // last value read wins.
      override fun decode(reader: ProtoReader): SPOSThermalStatusEvent {
        var thermal_status: ThermalStatus = THERMAL_STATUS_INVALID
        var ambient_light_sensor_lux: Float = 0.0f
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              thermal_status = ThermalStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unlisted status number such as 9 is kept as a varint unknown field under tag 1
              // rather than failing the decode, so re-encoding writes the 9 again.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> ambient_light_sensor_lux = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SPOSThermalStatusEvent(
          thermal_status = thermal_status,
          ambient_light_sensor_lux = ambient_light_sensor_lux,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and both known fields are kept as they are.
      override fun redact(`value`: SPOSThermalStatusEvent): SPOSThermalStatusEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
