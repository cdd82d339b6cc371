/*
 * Holds one gift-card health event in a proto3 oneof named event, either an operation_error or an
 * unexpected_error Counter, with at most one set. Instances come from the constructor, copy, the
 * Builder or ADAPTER.decode, and each route ends in the constructor, where init enforces the
 * one-of rule. ADAPTER sizes, writes and reads tags 1 and 2 and carries other tags through
 * unknownFields. redact returns a copy with both counters redacted and no unknown bytes.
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
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import okio.ByteString

/**
 * At most one field may be non-null.
 */
public class DiscreteScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "operationError",
    oneofName = "event",
    schemaIndex = 0
  )
  public val operation_error: Counter? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "unexpectedError",
    oneofName = "event",
    schemaIndex = 1
  )
  public val unexpected_error: Counter? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DiscreteScope, DiscreteScope.Builder>(ADAPTER, unknownFields) {
  /**
   * Throws IllegalArgumentException when both counters are set, including when decoded bytes hold
   * both tags.
   */
  init {
    require(countNonNull(operation_error, unexpected_error) <= 1) {
      "At most one of operation_error, unexpected_error may be non-null"}
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Invisible to Kotlin code but callable from Java; it copies both counters and the unknown bytes
   * into a fresh Builder.
   */
  override fun newBuilder(): Builder {
    val builder =
        Builder()
    builder.operation_error = operation_error
    builder.unexpected_error = unexpected_error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiscreteScope) return false
    // Unknown bytes are compared first, so equal counters with different unread data still make
    // the instances unequal.
    if (unknownFields != other.unknownFields) return false
    if (operation_error != other.operation_error) return false
    if (unexpected_error != other.unexpected_error) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in Message's hashCode field, with 0 meaning not yet computed. With
    // unknown-fields hash u and only unexpected_error set with hash e, the result is
    // (u*37+0)*37+e.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation_error?.hashCode() ?: 0)
      result = result * 37 + (unexpected_error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Null counters are left out, so with only operation_error set the output is
    // DiscreteScope{operation_error=...}.
    val result = mutableListOf<String>()
    if (operation_error != null) result += """operation_error=${operation_error}"""
    if (unexpected_error != null) result += """unexpected_error=${unexpected_error}"""
    return result.joinToString(prefix = "DiscreteScope{", separator = ", ", postfix = "}")
  }

  /**
   * The result goes through the constructor, so switching the event to the other counter requires
   * passing the first one as null.
   */
  public fun copy(
    operation_error: Counter? = this.operation_error,
    unexpected_error: Counter? = this.unexpected_error,
    unknownFields: ByteString = this.unknownFields
  ): DiscreteScope = DiscreteScope(operation_error, unexpected_error, unknownFields)

  /**
   * build is the only point where the Builder's fields are checked against the one-of rule.
   */
  public class Builder : Message.Builder<DiscreteScope, Builder>() {
    @JvmField
    public var operation_error: Counter? = null

    @JvmField
    public var unexpected_error: Counter? = null

    public override fun build(): DiscreteScope = DiscreteScope(
      operation_error = operation_error,
      unexpected_error = unexpected_error,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DiscreteScope> = object : ProtoAdapter<DiscreteScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiscreteScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/giftcard/gift_card_health.proto"
    ) {
      // Null counters add nothing, so the size is the unknown bytes plus the tagged size of the
      // set counter, if any.
      public override fun encodedSize(`value`: DiscreteScope): Int {
        var size = value.unknownFields.size
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.operation_error)
        size += Counter.ADAPTER.encodedSizeWithTag(2, value.unexpected_error)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DiscreteScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.operation_error)
        Counter.ADAPTER.encodeWithTag(writer, 2, value.unexpected_error)
        writer.writeBytes(value.unknownFields)
      }

      // This is the reverse of the forward encode because ReverseProtoWriter prepends, so both
      // writers produce tag 1, then tag 2, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: DiscreteScope) {
        writer.writeBytes(value.unknownFields)
        Counter.ADAPTER.encodeWithTag(writer, 2, value.unexpected_error)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.operation_error)
      }

      public override fun decode(reader: ProtoReader): DiscreteScope {
        var operation_error: Counter? = null
        var unexpected_error: Counter? = null
        // Tags other than 1 and 2 are kept as unknown bytes, and a repeated tag replaces the
        // earlier counter.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> operation_error = Counter.ADAPTER.decode(reader)
            2 -> unexpected_error = Counter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiscreteScope(
          operation_error = operation_error,
          unexpected_error = unexpected_error,
          unknownFields = unknownFields
        )
      }

      // Each set counter is redacted by Counter.ADAPTER and unknown fields are cleared, so the
      // copy still has at most one counter set.
      public override fun redact(`value`: DiscreteScope): DiscreteScope = value.copy(
        operation_error = value.operation_error?.let(Counter.ADAPTER::redact),
        unexpected_error = value.unexpected_error?.let(Counter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
