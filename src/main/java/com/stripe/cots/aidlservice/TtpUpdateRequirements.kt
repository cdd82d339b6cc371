/*
 * Wraps a list of update requirements as a proto3 message with one repeated field and converts it
 * to and from protobuf bytes. The constructor passes the given list through immutableCopyOf before
 * storing it. copy() and the Builder create new instances instead of changing an existing one. The
 * companion ADAPTER sizes, encodes, decodes and redacts element by element through
 * TtpUpdateRequirement.ADAPTER. equals, hashCode and toString look at the list and any retained
 * unknown bytes.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class TtpUpdateRequirements(
  requirements: List<TtpUpdateRequirement> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpUpdateRequirements, TtpUpdateRequirements.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpUpdateRequirement#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Element order is kept and counts for equality, because equals compares the lists directly.
   */
  val requirements: List<TtpUpdateRequirement> = immutableCopyOf("requirements", requirements)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder gets this message's list reference as is, and build() passes it through the
    // constructor again.
    builder.requirements = requirements
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(requirements: List<TtpUpdateRequirement> = this.requirements,
      unknownFields: ByteString = this.unknownFields): TtpUpdateRequirements =
      TtpUpdateRequirements(requirements, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpUpdateRequirements) return false
    if (unknownFields != other.unknownFields) return false
    if (requirements != other.requirements) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same lazy cache as the other messages: 0 means not yet computed, so a real hash of
    // 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + requirements.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as TtpUpdateRequirements{}.
    if (requirements.isNotEmpty()) result += """requirements=$requirements"""
    return result.joinToString(prefix = "TtpUpdateRequirements{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<TtpUpdateRequirements, Builder>() {
    @JvmField
    var requirements: List<TtpUpdateRequirement> = emptyList()

    override fun build(): TtpUpdateRequirements = TtpUpdateRequirements(
      requirements = requirements,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpUpdateRequirements> = object : ProtoAdapter<TtpUpdateRequirements>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpUpdateRequirements::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirements", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      override fun encodedSize(`value`: TtpUpdateRequirements): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag-1 record rather than one packed block, so
        // three requirements carry three key-and-length prefixes; an empty list adds nothing.
        size += TtpUpdateRequirement.ADAPTER.asRepeated().encodedSizeWithTag(1, value.requirements)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TtpUpdateRequirements) {
        TtpUpdateRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requirements)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TtpUpdateRequirements) {
        // With the reverse writer the unknown bytes go first, so they end up after the
        // requirements in the final output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        TtpUpdateRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requirements)
      }

      override fun decode(reader: ProtoReader): TtpUpdateRequirements {
        val requirements = mutableListOf<TtpUpdateRequirement>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so elements keep their arrival order even
            // when other tags are interleaved.
            1 -> requirements.add(TtpUpdateRequirement.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpUpdateRequirements(
          requirements = requirements,
          unknownFields = unknownFields
        )
      }

      // Redacts every element through its own adapter and drops the unknown bytes, leaving the
      // list's length and order unchanged.
      override fun redact(`value`: TtpUpdateRequirements): TtpUpdateRequirements = 
        value.copy(
        requirements = value.requirements.redactElements(TtpUpdateRequirement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
