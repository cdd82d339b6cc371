/*
 * Defines a protobuf message that holds at most one of two Verifone health scopes, VhqScope on tag
 * 1 or VerifoneSdkScope on tag 2, and keeps any unrecognised bytes in unknownFields. The
 * constructor, Builder and copy all go through the same init check, so every instance obeys the
 * one-of rule. The companion ADAPTER serialises instances to and from the wire format and computes
 * their encoded size. It also produces redacted copies, and it delegates each nested scope to that
 * scope's own adapter.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.verifone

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

// Source: com.stripe.terminal.clientlogger.pub.message.health.domains.verifone.VerifoneDomain in src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/verifone/verifone_health.proto
class VerifoneDomain(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.verifone.VhqScope#ADAPTER",
    oneofName = "scope",
    schemaIndex = 0
  )
  val vhq: VhqScope? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.verifone.VerifoneSdkScope#ADAPTER",
    jsonName = "verifoneSdk",
    oneofName = "scope",
    schemaIndex = 1
  )
  val verifone_sdk: VerifoneSdkScope? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VerifoneDomain, VerifoneDomain.Builder>(ADAPTER, unknownFields) {
  /**
   * This enforces the "scope" oneof. Passing both scopes throws IllegalArgumentException. Decoding
   * input that carries both tag 1 and tag 2 also throws, because decode fills both locals before
   * calling this constructor.
   */
  init {
    require(countNonNull(vhq, verifone_sdk) <= 1) {
      "At most one of vhq, verifone_sdk may be non-null"
    }
  }

  /**
   * This carries the unknown fields over as well, so building without any edits yields an instance
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vhq = vhq
    builder.verifone_sdk = verifone_sdk
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    vhq: VhqScope? = this.vhq,
    verifone_sdk: VerifoneSdkScope? = this.verifone_sdk,
    unknownFields: ByteString = this.unknownFields
  ): VerifoneDomain = VerifoneDomain(vhq, verifone_sdk, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same scopes but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifoneDomain) return false
    if (unknownFields != other.unknownFields) return false
    if (vhq != other.vhq) return false
    if (verifone_sdk != other.verifone_sdk) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means "not yet computed". A hash that truly comes
   * out as 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vhq?.hashCode() ?: 0)
      result = result * 37 + (verifone_sdk?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null scopes are listed, so an empty message prints as "VerifoneDomain{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (vhq != null) result += """vhq=$vhq"""
    if (verifone_sdk != null) result += """verifone_sdk=$verifone_sdk"""
    return result.joinToString(prefix = "VerifoneDomain{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<VerifoneDomain, Builder>() {
    @JvmField
    var vhq: VhqScope? = null

    @JvmField
    var verifone_sdk: VerifoneSdkScope? = null

    /**
     * Building goes through the constructor, so a builder with both scopes set fails here.
     */
    override fun build(): VerifoneDomain = VerifoneDomain(
      vhq = vhq,
      verifone_sdk = verifone_sdk,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifoneDomain> = object : ProtoAdapter<VerifoneDomain>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerifoneDomain::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.verifone.VerifoneDomain", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/verifone/verifone_health.proto"
    ) {
      // Wire's encodedSizeWithTag adds nothing for a null value, so only the scope that is set
      // contributes to the size.
      override fun encodedSize(`value`: VerifoneDomain): Int {
        var size = value.unknownFields.size
        size += VhqScope.ADAPTER.encodedSizeWithTag(1, value.vhq)
        size += VerifoneSdkScope.ADAPTER.encodedSizeWithTag(2, value.verifone_sdk)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerifoneDomain) {
        VhqScope.ADAPTER.encodeWithTag(writer, 1, value.vhq)
        VerifoneSdkScope.ADAPTER.encodeWithTag(writer, 2, value.verifone_sdk)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing in the opposite order therefore
      // gives the same byte sequence as the forward encode: tag 1, then tag 2, then the unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, `value`: VerifoneDomain) {
        writer.writeBytes(value.unknownFields)
        VerifoneSdkScope.ADAPTER.encodeWithTag(writer, 2, value.verifone_sdk)
        VhqScope.ADAPTER.encodeWithTag(writer, 1, value.vhq)
      }

      // Tags other than 1 and 2 are read by readUnknownField. forEachTag returns them as bytes so
      // they survive a re-encode.
      override fun decode(reader: ProtoReader): VerifoneDomain {
        var vhq: VhqScope? = null
        var verifone_sdk: VerifoneSdkScope? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vhq = VhqScope.ADAPTER.decode(reader)
            2 -> verifone_sdk = VerifoneSdkScope.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifoneDomain(
          vhq = vhq,
          verifone_sdk = verifone_sdk,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown fields and redacts whichever scope is present through that
      // scope's adapter.
      override fun redact(`value`: VerifoneDomain): VerifoneDomain = value.copy(
        vhq = value.vhq?.let(VhqScope.ADAPTER::redact),
        verifone_sdk = value.verifone_sdk?.let(VerifoneSdkScope.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
