/*
 * Holds a gift card health record whose scope is either a DiscreteScope or a StageScope, and
 * converts it to and from protobuf bytes. The constructor rejects a record with both scopes set,
 * and the Builder, copy and the adapter's decode all pass through that same check. ADAPTER sizes,
 * encodes, decodes and redacts the record. It hands each scope to that type's own adapter and
 * carries unrecognised tags along as unknownFields.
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
import okio.ByteString

public class GiftCardDomain(
  discrete: DiscreteScope? = null,
  stage: StageScope? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftCardDomain, GiftCardDomain.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    oneofName = "scope",
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope#ADAPTER",
    schemaIndex = 0,
  )
  public val discrete: DiscreteScope? = discrete

  @WireField(
    tag = 2,
    oneofName = "scope",
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.StageScope#ADAPTER",
    schemaIndex = 1,
  )
  public val stage: StageScope? = stage

  /**
   * Both fields share the oneof "scope". Setting both throws IllegalArgumentException here,
   * whether the object comes from the constructor, copy, build or decode.
   */
  init {
    require(countNonNull(discrete, stage) <= 1) {
      "At most one of discrete, stage may be non-null"
    }
  }

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.discrete = discrete
    builder.stage = stage
    builder.addUnknownFields(unknownFields())
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftCardDomain) return false
    // Unknown fields count toward equality, so two records with equal scopes but different
    // unrecognised bytes are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (discrete != other.discrete) return false
    if (stage != other.stage) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and zero means not yet computed, so a result
    // that is itself zero is recomputed on every call. With unknown-field hash u, discrete hash d
    // and no stage, the value is u*37*37 + d*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (discrete?.hashCode() ?: 0)
      result = result * 37 + (stage?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (discrete != null) result += """discrete=$discrete"""
    if (stage != null) result += """stage=$stage"""
    return result.joinToString(prefix = "GiftCardDomain{", separator = ", ", postfix = "}")
  }

  /**
   * This goes through the constructor. Calling copy(stage = x) on a record that has discrete set
   * therefore throws unless discrete = null is also passed.
   */
  public fun copy(
    discrete: DiscreteScope? = this.discrete,
    stage: StageScope? = this.stage,
    unknownFields: ByteString = this.unknownFields(),
  ): GiftCardDomain = GiftCardDomain(discrete, stage, unknownFields)

  public class Builder : Message.Builder<GiftCardDomain, Builder>() {
    public var discrete: DiscreteScope? = null

    public var stage: StageScope? = null

    public override fun build(): GiftCardDomain = GiftCardDomain(
      discrete = discrete,
      stage = stage,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftCardDomain> = object : ProtoAdapter<GiftCardDomain>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftCardDomain::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.giftcard.GiftCardDomain",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/giftcard/gift_card_health.proto"
    ) {
      public override fun encodedSize(`value`: GiftCardDomain): Int {
        var size = value.unknownFields().size
        // A null field adds nothing, so only the chosen scope and any unknown bytes are counted.
        size += DiscreteScope.ADAPTER.encodedSizeWithTag(1, value.discrete)
        size += StageScope.ADAPTER.encodedSizeWithTag(2, value.stage)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GiftCardDomain) {
        DiscreteScope.ADAPTER.encodeWithTag(writer, 1, value.discrete)
        StageScope.ADAPTER.encodeWithTag(writer, 2, value.stage)
        writer.writeBytes(value.unknownFields())
      }

      // The reverse writer fills its buffer back to front, so these steps run opposite to the
      // forward encode. Both paths give the same layout: tag 1, tag 2, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: GiftCardDomain) {
        writer.writeBytes(value.unknownFields())
        StageScope.ADAPTER.encodeWithTag(writer, 2, value.stage)
        DiscreteScope.ADAPTER.encodeWithTag(writer, 1, value.discrete)
      }

      public override fun decode(reader: ProtoReader): GiftCardDomain {
        var discrete: DiscreteScope? = null
        var stage: StageScope? = null
        // Tags are handled in stream order. A repeated tag keeps only the last value read, and
        // input holding both tag 1 and tag 2 fails the constructor's check.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> discrete = DiscreteScope.ADAPTER.decode(reader)
            2 -> stage = StageScope.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftCardDomain(
          discrete = discrete,
          stage = stage,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and passes the set scope to its own adapter's redact. A
      // null scope stays null.
      public override fun redact(`value`: GiftCardDomain): GiftCardDomain = value.copy(
        discrete = value.discrete?.let(DiscreteScope.ADAPTER::redact),
        stage = value.stage?.let(StageScope.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
