/*
 * Holds one jank-frame record as a proto3 message: three strings and two floats, plus any unknown
 * field bytes that were read from the wire and are kept as they are. Instances are immutable. They
 * are built through the constructor, through copy, or by changing the fields of a Builder and
 * calling build. The companion ADAPTER sizes, encodes, decodes and redacts them. Empty strings and
 * 0.0f are never written, and a missing field decodes back to that default, so a default value and
 * an absent field cannot be told apart after a round trip.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Event describing a single jank frame.
 */
public class JankFrameEvent(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mainlandDeviceType",
    schemaIndex = 0,
  )
  @JvmField
  public val mainland_device_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentViewName",
    schemaIndex = 1,
  )
  @JvmField
  public val current_view_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "previousViewName",
    schemaIndex = 2,
  )
  @JvmField
  public val previous_view_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "frameStartNanos",
    schemaIndex = 3,
  )
  @JvmField
  public val frame_start_nanos: Float = 0.0f,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "frameDurationUiNanos",
    schemaIndex = 4,
  )
  @JvmField
  public val frame_duration_ui_nanos: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JankFrameEvent, JankFrameEvent.Builder>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin callers, who are expected to use copy; Java callers still see the builder
   * path.
   */
  @Deprecated(
    message =
        "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies every field and the retained unknown bytes into a fresh Builder, so calling build()
   * without changes yields an event equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mainland_device_type = mainland_device_type
    builder.current_view_name = current_view_name
    builder.previous_view_name = previous_view_name
    builder.frame_start_nanos = frame_start_nanos
    builder.frame_duration_ui_nanos = frame_duration_ui_nanos
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JankFrameEvent) return false
    // Unknown bytes take part in equality, so two events with the same five values but different
    // retained unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (mainland_device_type != other.mainland_device_type) return false
    if (current_view_name != other.current_view_name) return false
    if (previous_view_name != other.previous_view_name) return false
    // Float.equals follows Java boxed semantics: NaN equals NaN, but -0.0f does not equal 0.0f.
    if (!frame_start_nanos.equals(other.frame_start_nanos)) return false
    if (!frame_duration_ui_nanos.equals(other.frame_duration_ui_nanos)) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // really comes out as 0 is recomputed on each call. The cache stays valid because every field
    // is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so the result depends on field
      // order as well as on the values.
      result = result * 37 + mainland_device_type.hashCode()
      result = result * 37 + current_view_name.hashCode()
      result = result * 37 + previous_view_name.hashCode()
      result = result * 37 + frame_start_nanos.hashCode()
      result = result * 37 + frame_duration_ui_nanos.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String values go through Wire's sanitize before joining, while the two floats are printed
    // with plain toString, giving for example JankFrameEvent{mainland_device_type=..., ...,
    // frame_duration_ui_nanos=16.7}.
    result += """mainland_device_type=${sanitize(mainland_device_type)}"""
    result += """current_view_name=${sanitize(current_view_name)}"""
    result += """previous_view_name=${sanitize(previous_view_name)}"""
    result += """frame_start_nanos=$frame_start_nanos"""
    result += """frame_duration_ui_nanos=$frame_duration_ui_nanos"""
    return result.joinToString(prefix = "JankFrameEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value. For example, copy(frame_duration_ui_nanos =
   * 20.5f) changes only that field and keeps the other four values and the unknown bytes.
   */
  public fun copy(
    mainland_device_type: String = this.mainland_device_type,
    current_view_name: String = this.current_view_name,
    previous_view_name: String = this.previous_view_name,
    frame_start_nanos: Float = this.frame_start_nanos,
    frame_duration_ui_nanos: Float = this.frame_duration_ui_nanos,
    unknownFields: ByteString = this.unknownFields,
  ): JankFrameEvent = JankFrameEvent(mainland_device_type, current_view_name, previous_view_name,
      frame_start_nanos, frame_duration_ui_nanos, unknownFields)

  /**
   * A mutable staging object whose defaults match the constructor's defaults, so an untouched
   * builder builds an all-default event.
   */
  public class Builder : Message.Builder<JankFrameEvent, Builder>() {
    @JvmField
    public var mainland_device_type: String = ""

    @JvmField
    public var current_view_name: String = ""

    @JvmField
    public var previous_view_name: String = ""

    @JvmField
    public var frame_start_nanos: Float = 0.0f

    @JvmField
    public var frame_duration_ui_nanos: Float = 0.0f

    // Unknown bytes added through addUnknownFields are collected by buildUnknownFields here.
    public override fun build(): JankFrameEvent = JankFrameEvent(
      mainland_device_type = mainland_device_type,
      current_view_name = current_view_name,
      previous_view_name = previous_view_name,
      frame_start_nanos = frame_start_nanos,
      frame_duration_ui_nanos = frame_duration_ui_nanos,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter uses length-delimited encoding, so an event can be embedded as a field of
     * another message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<JankFrameEvent> = object : ProtoAdapter<JankFrameEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      JankFrameEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.JankFrameEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // The size is the retained unknown bytes plus each non-default field with its tag. For
      // example, mainland_device_type "abc" costs 1 key byte, 1 length byte and 3 content bytes,
      // which is 5. One nonzero float costs 1 key byte and 4 value bytes, which is also 5. With no
      // unknown bytes, these two fields give a size of 10.
      public override fun encodedSize(value: JankFrameEvent): Int {
        var size = value.unknownFields.size
        if (value.mainland_device_type != "") 
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mainland_device_type)
        if (value.current_view_name != "") 
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.current_view_name)
        if (value.previous_view_name != "") 
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.previous_view_name)
        // -0.0f compares equal to 0.0f under !=, so it is skipped just like zero.
        if (value.frame_start_nanos != 0.0f) 
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.frame_start_nanos)
        if (value.frame_duration_ui_nanos != 0.0f) 
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.frame_duration_ui_nanos)
        return size
      }

      // Writes the fields in ascending tag order and then the unknown bytes. These skip conditions
      // must stay in step with encodedSize, or the declared length will not match the bytes
      // written.
      public override fun encode(writer: ProtoWriter, value: JankFrameEvent) {
        if (value.mainland_device_type
            != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mainland_device_type)
        if (value.current_view_name
            != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.current_view_name)
        if (value.previous_view_name
            != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.previous_view_name)
        if (value.frame_start_nanos
            != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.frame_start_nanos)
        if (value.frame_duration_ui_nanos
            != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.frame_duration_ui_nanos)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from back to front. Writing the unknown bytes first and
      // the tags from 6 down to 2 therefore gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: JankFrameEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.frame_duration_ui_nanos
            != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.frame_duration_ui_nanos)
        if (value.frame_start_nanos
            != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.frame_start_nanos)
        if (value.previous_view_name
            != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.previous_view_name)
        if (value.current_view_name
            != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.current_view_name)
        if (value.mainland_device_type
            != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mainland_device_type)
      }

      // Each local starts at its proto3 default, so a field missing from the input keeps that
      // default.
      public override fun decode(reader: ProtoReader): JankFrameEvent {
        var mainland_device_type: String = ""
        var current_view_name: String = ""
        var previous_view_name: String = ""
        var frame_start_nanos: Float = 0.0f
        var frame_duration_ui_nanos: Float = 0.0f
        // forEachTag reads tags until the message ends and returns the bytes saved by
        // readUnknownField for unrecognised tags. If a tag repeats, the last value read replaces
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> mainland_device_type = ProtoAdapter.STRING.decode(reader)
            3 -> current_view_name = ProtoAdapter.STRING.decode(reader)
            4 -> previous_view_name = ProtoAdapter.STRING.decode(reader)
            5 -> frame_start_nanos = ProtoAdapter.FLOAT.decode(reader)
            6 -> frame_duration_ui_nanos = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return JankFrameEvent(
          mainland_device_type = mainland_device_type,
          current_view_name = current_view_name,
          previous_view_name = previous_view_name,
          frame_start_nanos = frame_start_nanos,
          frame_duration_ui_nanos = frame_duration_ui_nanos,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redact keeps all five values and only drops the
      // unknown bytes.
      public override fun redact(value: JankFrameEvent): JankFrameEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used by Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
