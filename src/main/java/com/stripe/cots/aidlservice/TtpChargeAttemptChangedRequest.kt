/*
 * Holds a proto3 message with one optional charge attempt at field 1, and keeps any other fields
 * it reads as raw unknown bytes. The companion ADAPTER does all the wire work. Its size and encode
 * methods write field 1 through TtpChargeAttempt.ADAPTER, followed by the unknown bytes. Decode
 * rebuilds both of them, and redact strips them. newBuilder and Builder.build carry the field and
 * the unknown bytes across unchanged.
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
import okio.ByteString

class TtpChargeAttemptChangedRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val chargeAttempt: TtpChargeAttempt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpChargeAttemptChangedRequest, TtpChargeAttemptChangedRequest.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.chargeAttempt = chargeAttempt
    // Copying the unknown bytes makes build() return a message that is equal to this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(chargeAttempt: TtpChargeAttempt? = this.chargeAttempt,
      unknownFields: ByteString = this.unknownFields): TtpChargeAttemptChangedRequest =
      TtpChargeAttemptChangedRequest(chargeAttempt, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpChargeAttemptChangedRequest) return false
    // Unknown bytes count toward equality, so two requests with the same charge attempt but
    // different unread fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (chargeAttempt != other.chargeAttempt) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and zero means "not computed yet". A value that truly
    // hashes to zero is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null charge attempt adds 0.
      result = result * 37 + (chargeAttempt?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unknown bytes are never printed, so an empty request prints as
    // TtpChargeAttemptChangedRequest{}.
    if (chargeAttempt != null) result += """chargeAttempt=$chargeAttempt"""
    return result.joinToString(prefix = "TtpChargeAttemptChangedRequest{", separator = ", ",
        postfix = "}")
  }

  public class Builder :
      Message.Builder<TtpChargeAttemptChangedRequest,
      TtpChargeAttemptChangedRequest.Builder>() {
    @JvmField
    public var chargeAttempt: TtpChargeAttempt? = null

    public override fun build(): TtpChargeAttemptChangedRequest = TtpChargeAttemptChangedRequest(
        chargeAttempt,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpChargeAttemptChangedRequest> = object :
        ProtoAdapter<TtpChargeAttemptChangedRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpChargeAttemptChangedRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttemptChangedRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      public override fun encodedSize(`value`: TtpChargeAttemptChangedRequest): Int {
        var size = value.unknownFields.size
        // A null charge attempt adds no bytes, so an empty request's size is just its unknown
        // bytes.
        size += TtpChargeAttempt.ADAPTER.encodedSizeWithTag(1, value.chargeAttempt)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpChargeAttemptChangedRequest): Unit
          {
        TtpChargeAttempt.ADAPTER.encodeWithTag(writer, 1, value.chargeAttempt)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the calls run opposite to the forward encode.
      // This gives the same layout: field 1, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpChargeAttemptChangedRequest): Unit {
        writer.writeBytes(value.unknownFields)
        TtpChargeAttempt.ADAPTER.encodeWithTag(writer, 1, value.chargeAttempt)
      }

      public override fun decode(reader: ProtoReader): TtpChargeAttemptChangedRequest {
        var chargeAttempt: TtpChargeAttempt? = null
        // If tag 1 appears more than once, each read replaces the previous one, so the last value
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> chargeAttempt = TtpChargeAttempt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpChargeAttemptChangedRequest(
          chargeAttempt = chargeAttempt,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the charge attempt's own adapter and drops the unknown bytes.
      public override fun redact(`value`: TtpChargeAttemptChangedRequest):
          TtpChargeAttemptChangedRequest = value.copy(
        chargeAttempt = value.chargeAttempt?.let(TtpChargeAttempt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
