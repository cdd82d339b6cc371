/*
 * Wraps an optional Timer, psdk_call, as a protobuf message, with a Wire adapter that sizes,
 * encodes, decodes and redacts it. psdk_call belongs to a oneof named "event" that has only this
 * member, so unlike VerifoneDomain there is no at-most-one check. The adapter hands the Timer to
 * Timer.ADAPTER in each direction and carries unrecognized tags in unknownFields. VerifoneDomain
 * reaches this type through VerifoneSdkScope.ADAPTER under its tag 2.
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
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString

// Source: com.stripe.terminal.clientlogger.pub.message.health.domains.verifone.VerifoneSdkScope in src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/verifone/verifone_health.proto
class VerifoneSdkScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "psdkCall",
    oneofName = "event",
    schemaIndex = 0
  )
  val psdk_call: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VerifoneSdkScope, VerifoneSdkScope.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with the same Timer reference and unknown bytes, so build() on an untouched
   * builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.psdk_call = psdk_call
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(psdk_call: Timer? = this.psdk_call, unknownFields: ByteString = this.unknownFields):
      VerifoneSdkScope = VerifoneSdkScope(psdk_call, unknownFields)

  /**
   * Unknown bytes count toward equality, so two messages with the same psdk_call but different
   * unrecognized fields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifoneSdkScope) return false
    if (unknownFields != other.unknownFields) return false
    if (psdk_call != other.psdk_call) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed. A null psdk_call
   * contributes 0 after the multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (psdk_call?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints VerifoneSdkScope{} when psdk_call is null. Unknown fields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (psdk_call != null) result += """psdk_call=$psdk_call"""
    return result.joinToString(prefix = "VerifoneSdkScope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<VerifoneSdkScope, Builder>() {
    @JvmField
    var psdk_call: Timer? = null

    override fun build(): VerifoneSdkScope = VerifoneSdkScope(
      psdk_call = psdk_call,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifoneSdkScope> = object : ProtoAdapter<VerifoneSdkScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerifoneSdkScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.verifone.VerifoneSdkScope", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/verifone/verifone_health.proto"
    ) {
      // encodedSizeWithTag returns 0 for a null psdk_call, so an empty message with no unknown
      // bytes has size 0.
      override fun encodedSize(`value`: VerifoneSdkScope): Int {
        var size = value.unknownFields.size
        size += Timer.ADAPTER.encodedSizeWithTag(1, value.psdk_call)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerifoneSdkScope) {
        Timer.ADAPTER.encodeWithTag(writer, 1, value.psdk_call)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first because the reverse writer prepends, which places them
      // after tag 1 in the final output, just as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, `value`: VerifoneSdkScope) {
        writer.writeBytes(value.unknownFields)
        Timer.ADAPTER.encodeWithTag(writer, 1, value.psdk_call)
      }

      override fun decode(reader: ProtoReader): VerifoneSdkScope {
        var psdk_call: Timer? = null
        // Any tag other than 1 is consumed by readUnknownField and ends up in the returned bytes.
        // A repeated tag 1 replaces the earlier Timer rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> psdk_call = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifoneSdkScope(
          psdk_call = psdk_call,
          unknownFields = unknownFields
        )
      }

      // The Timer is redacted by its own adapter and the unknown bytes are cleared. A null
      // psdk_call stays null.
      override fun redact(`value`: VerifoneSdkScope): VerifoneSdkScope = value.copy(
        psdk_call = value.psdk_call?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
