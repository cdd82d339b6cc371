/*
 * Models a navigation transition as an immutable proto3 message with three string fields, `from`,
 * `reason` and `action`, and carries any unrecognized wire fields along in `unknownFields`. The
 * companion `ADAPTER` does all conversion to and from bytes, while `Builder`, `newBuilder` and
 * `copy` are the ways to make modified instances. An empty string is the default for each field
 * and is never written to the wire, so an unset field and an empty one decode the same way.
 * Unknown bytes survive a decode and encode round trip, and `redact` is the only path here that
 * drops them.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class NavigationTransitionEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val from: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val reason: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val action: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationTransitionEvent, NavigationTransitionEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the three strings and the unknown bytes, so calling `build()` with no changes gives an
   * instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.from = from
    builder.reason = reason
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationTransitionEvent) return false
    // Unknown bytes count toward equality, so two events with the same three strings but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (from != other.from) return false
    if (reason != other.reason) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero in the inherited field means "not computed yet", so the hash is worked out once and
    // cached. A result that is itself 0 is simply recomputed on each call, which still gives the
    // same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + from.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + action.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """from=${sanitize(from)}"""
    result += """reason=${sanitize(reason)}"""
    result += """action=${sanitize(action)}"""
    return result.joinToString(prefix = "NavigationTransitionEvent{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so `copy(action = "x")` changes only `action`
   * and keeps the unknown bytes. `redact` relies on this.
   */
  public fun copy(
    from: String = this.from,
    reason: String = this.reason,
    action: String = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): NavigationTransitionEvent = NavigationTransitionEvent(from, reason, action, unknownFields)

  /**
   * This is the mutable counterpart of the message. Its fields start as empty strings, the same
   * defaults the constructor uses, so fields left unset encode to nothing.
   */
  public class Builder :
      Message.Builder<NavigationTransitionEvent, Builder>() {
    @JvmField
    public var from: String = ""

    @JvmField
    public var reason: String = ""

    @JvmField
    public var action: String = ""

    // `buildUnknownFields()` gathers whatever was passed to `addUnknownFields`, including bytes
    // copied in by `newBuilder`.
    public override fun build(): NavigationTransitionEvent = NavigationTransitionEvent(
      from = from,
      reason = reason,
      action = action,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Uses `LENGTH_DELIMITED` encoding because the whole message is written as a length-prefixed
     * byte field when nested. The type URL and the proto path name the schema this adapter serves.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NavigationTransitionEvent> = object :
        ProtoAdapter<NavigationTransitionEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavigationTransitionEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NavigationTransitionEvent", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      public override fun encodedSize(`value`: NavigationTransitionEvent): Int {
        var size = value.unknownFields.size
        // The skip rules must match `encode` exactly, or the size written before a nested message
        // would be wrong. Example: `from = "home"` with the other fields empty gives 1 tag byte, 1
        // length byte and 4 data bytes, which is 6 bytes plus the unknown bytes.
        if (value.from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.from)
        if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
        if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.action)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NavigationTransitionEvent) {
        if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.from)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.action)
        // The forward writer puts unknown fields after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      // `ReverseProtoWriter` fills its buffer from the end, so fields are written in the opposite
      // order. The unknown bytes go first, then tags 3, 2 and 1, which gives the same byte
      // sequence as the forward `encode`.
      public override fun encode(writer: ReverseProtoWriter, `value`: NavigationTransitionEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.action)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.from)
      }

      public override fun decode(reader: ProtoReader): NavigationTransitionEvent {
        var from: String = ""
        var reason: String = ""
        var action: String = ""
        // `forEachTag` reads tags until the message ends and returns the bytes of every field
        // handed to `readUnknownField`. If a tag repeats, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> from = ProtoAdapter.STRING.decode(reader)
            2 -> reason = ProtoAdapter.STRING.decode(reader)
            3 -> action = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NavigationTransitionEvent(
          from = from,
          reason = reason,
          action = action,
          unknownFields = unknownFields
        )
      }

      // All three strings are kept as they are. Only the unrecognized bytes are cleared.
      public override fun redact(`value`: NavigationTransitionEvent): NavigationTransitionEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
