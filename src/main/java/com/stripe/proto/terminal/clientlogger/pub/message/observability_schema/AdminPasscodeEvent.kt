/*
 * Models a proto3 event that carries at most one of two nested records, one with an `is_null` flag
 * and one with an `is_new_passcode_different_from_old` flag, and converts all three message types
 * to and from protobuf bytes through Wire. Each message class holds immutable values, its Builder
 * collects mutable values until `build()`, and each companion `ADAPTER` sizes, encodes, decodes
 * and redacts that type. The outer adapter delegates to `Received.ADAPTER` and `Stored.ADAPTER`,
 * writing each as length-delimited field 1 or 2. Bytes with unrecognised tags are kept as
 * `unknownFields` during decode and written back after the known fields, so a round trip preserves
 * them, while `redact` drops them at every level.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * `received` (tag 1) and `stored` (tag 2) belong to the oneof `event`. Both may be null, meaning
 * no event is set, but never both non-null.
 */
public class AdminPasscodeEvent(
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.AdminPasscodeEvent${'$'}Received#ADAPTER",
    oneofName = "event",
    schemaIndex = 0,
  )
  public val received: Received? = null,
  @WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.AdminPasscodeEvent${'$'}Stored#ADAPTER",
    oneofName = "event",
    schemaIndex = 1,
  )
  public val stored: Stored? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AdminPasscodeEvent, AdminPasscodeEvent.Builder>(ADAPTER, unknownFields) {
  init {
    // If both are set, `require` throws `IllegalArgumentException`. This applies to `copy`,
    // `Builder.build` and decode alike, so input bytes containing both tag 1 and tag 2 fail to
    // decode rather than yielding a message.
    require(countNonNull(received, stored) <= 1) {
      "At most one of received, stored may be non-null"
    }
  }

  /**
   * The builder receives the current values and unknown bytes, so later edits to the builder never
   * alter this immutable instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.received = received
    builder.stored = stored
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Builds through the constructor, so the oneof check runs again. For example, calling
   * `copy(stored = s)` on an event whose `received` is set throws unless `received = null` is also
   * passed.
   */
  public fun copy(
    received: Received? = this.received,
    stored: Stored? = this.stored,
    unknownFields: ByteString = this.unknownFields,
  ): AdminPasscodeEvent = AdminPasscodeEvent(received, stored, unknownFields)

  /**
   * Unknown fields take part in equality, so two events that differ only in unrecognised bytes
   * compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdminPasscodeEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (received != other.received) return false
    if (stored != other.stored) return false
    return true
  }

  override fun hashCode(): Int {
    // The `hashCode` field from `Message` caches the result, with 0 meaning not yet computed. A
    // result that happens to be 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An unset member contributes 0, and each step multiplies the running value by 37 before
      // adding the next field.
      result = result * 37 + (received?.hashCode() ?: 0)
      result = result * 37 + (stored?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the set member is printed; with neither set, the output is `AdminPasscodeEvent{}`.
    if (received != null) result += """received=$received"""
    if (stored != null) result += """stored=$stored"""
    return result.joinToString(prefix = "AdminPasscodeEvent{", separator = ", ", postfix = "}")
  }

  /**
   * No oneof check runs while the fields are assigned. Setting both and then calling `build()`
   * throws from the constructor.
   */
  public class Builder : Message.Builder<AdminPasscodeEvent, Builder>() {
    public var received: Received? = null

    public var stored: Stored? = null

    override fun build(): AdminPasscodeEvent = AdminPasscodeEvent(
      received = received,
      stored = stored,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Holds one proto3 bool at tag 1. `OMIT_IDENTITY` means the default `false` is never written to
   * the wire.
   */
  public class Received(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isNull",
      schemaIndex = 0,
    )
    public val is_null: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Received, Received.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.is_null = is_null
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(is_null: Boolean = this.is_null, unknownFields: ByteString =
        this.unknownFields): Received = Received(is_null, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Received) return false
      if (unknownFields != other.unknownFields) return false
      if (is_null != other.is_null) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + is_null.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Printed even when false, unlike the outer message, which skips null members.
      result += """is_null=$is_null"""
      return result.joinToString(prefix = "Received{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Received, Builder>() {
      public var is_null: Boolean = false

      override fun build(): Received = Received(
        is_null = is_null,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Received> = object : ProtoAdapter<Received>(
        FieldEncoding.LENGTH_DELIMITED, 
        Received::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.AdminPasscodeEvent.Received", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
      ) {
        override fun encodedSize(`value`: Received): Int {
          var size = value.unknownFields.size
          // False is skipped because proto3 omits default values. `true` costs
          // `encodedSizeWithTag(1, true)` = 1 tag byte + 1 varint byte = 2 bytes, added to the
          // length of the unknown bytes.
          if (value.is_null != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
              value.is_null)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Received) {
          // The forward writer emits known fields first and then the preserved unknown bytes.
          if (value.is_null != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_null)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Received) {
          // `ReverseProtoWriter` fills its output from the back, so writing the unknown bytes
          // first places them last, giving the same byte order as the forward `encode`.
          writer.writeBytes(value.unknownFields)
          if (value.is_null != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_null)
        }

        override fun decode(reader: ProtoReader): Received {
          var is_null: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 repeats, the last value wins. `forEachTag` returns the bytes that
              // `readUnknownField` collected for every other tag.
              1 -> is_null = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Received(
            is_null = is_null,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared; `is_null` is kept as is.
        override fun redact(`value`: Received): Received = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same layout as `Received`: a single proto3 bool at tag 1 that is omitted on the wire when
   * false.
   */
  public class Stored(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isNewPasscodeDifferentFromOld",
      schemaIndex = 0,
    )
    public val is_new_passcode_different_from_old: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Stored, Stored.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.is_new_passcode_different_from_old = is_new_passcode_different_from_old
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(is_new_passcode_different_from_old: Boolean =
        this.is_new_passcode_different_from_old, unknownFields: ByteString = this.unknownFields):
        Stored = Stored(is_new_passcode_different_from_old, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Stored) return false
      if (unknownFields != other.unknownFields) return false
      if (is_new_passcode_different_from_old != other.is_new_passcode_different_from_old) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + is_new_passcode_different_from_old.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """is_new_passcode_different_from_old=$is_new_passcode_different_from_old"""
      return result.joinToString(prefix = "Stored{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Stored, Builder>() {
      public var is_new_passcode_different_from_old: Boolean = false

      override fun build(): Stored = Stored(
        is_new_passcode_different_from_old = is_new_passcode_different_from_old,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Stored> = object : ProtoAdapter<Stored>(
        FieldEncoding.LENGTH_DELIMITED, 
        Stored::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.AdminPasscodeEvent.Stored", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
      ) {
        override fun encodedSize(`value`: Stored): Int {
          var size = value.unknownFields.size
          // A false value adds nothing beyond the unknown bytes; `true` adds 2 bytes (1 tag byte +
          // 1 varint byte).
          if (value.is_new_passcode_different_from_old != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_new_passcode_different_from_old)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Stored) {
          if (value.is_new_passcode_different_from_old != false)
              // This line runs only for `true`, because an unset proto3 bool is indistinguishable
              // from false.
              ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_new_passcode_different_from_old)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Stored) {
          // Unknown bytes go first here because the reverse writer builds its output back to
          // front.
          writer.writeBytes(value.unknownFields)
          if (value.is_new_passcode_different_from_old != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_new_passcode_different_from_old)
        }

        override fun decode(reader: ProtoReader): Stored {
          var is_new_passcode_different_from_old: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1 keeps the last decoded value.
              1 -> is_new_passcode_different_from_old = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Stored(
            is_new_passcode_different_from_old = is_new_passcode_different_from_old,
            unknownFields = unknownFields
          )
        }

        // Clears the unknown bytes and keeps the flag.
        override fun redact(`value`: Stored): Stored = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AdminPasscodeEvent> = object : ProtoAdapter<AdminPasscodeEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      AdminPasscodeEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.AdminPasscodeEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // The nullable overload adds nothing for an unset member. Each set member adds a tag byte, a
      // length prefix and its own size: `Received(is_null = true)` gives 1 + 1 + 2 = 4 bytes.
      override fun encodedSize(`value`: AdminPasscodeEvent): Int {
        var size = value.unknownFields.size
        size += Received.ADAPTER.encodedSizeWithTag(1, value.received)
        size += Stored.ADAPTER.encodedSizeWithTag(2, value.stored)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AdminPasscodeEvent) {
        // Fields are written in tag order 1 then 2, followed by the unknown bytes. At most one of
        // the two nested writes produces output.
        Received.ADAPTER.encodeWithTag(writer, 1, value.received)
        Stored.ADAPTER.encodeWithTag(writer, 2, value.stored)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AdminPasscodeEvent) {
        writer.writeBytes(value.unknownFields)
        // Calls run in the opposite order to the forward `encode` so that the reverse writer's
        // back-to-front output still reads tag 1, tag 2, then the unknown bytes.
        Stored.ADAPTER.encodeWithTag(writer, 2, value.stored)
        Received.ADAPTER.encodeWithTag(writer, 1, value.received)
      }

      override fun decode(reader: ProtoReader): AdminPasscodeEvent {
        var received: Received? = null
        var stored: Stored? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag replaces the earlier nested message rather than merging into it.
            // Seeing both tags leaves both set, and the constructor below then throws.
            1 -> received = Received.ADAPTER.decode(reader)
            2 -> stored = Stored.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AdminPasscodeEvent(
          received = received,
          stored = stored,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever member is set, clearing unknown bytes at both levels
      // while keeping the boolean flags.
      override fun redact(`value`: AdminPasscodeEvent): AdminPasscodeEvent = value.copy(
        received = value.received?.let(Received.ADAPTER::redact),
        stored = value.stored?.let(Stored.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id at 0 for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
