/*
 * Models a proto3 reply that holds a consent flag and an optional error code and message, and
 * converts it to and from protobuf bytes through Wire. The immutable message holds the values.
 * Builder is the mutable way to assemble one, and newBuilder seeds a Builder from an existing
 * message. ADAPTER does the byte work: decode reads tags into locals and constructs the message,
 * while encodedSize and both encode overloads must skip the same fields so the computed size
 * matches the bytes written. Tags it does not recognise are kept as unknownFields and written back
 * out on encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * accepted is OMIT_IDENTITY, so false is never written. The two strings have no label and are
 * nullable, so null means absent, while an empty string is still sent.
 */
class TtpDisplaySurchargeConsentResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val accepted: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  @JvmField
  val errorCode: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @JvmField
  val errorMessage: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpDisplaySurchargeConsentResponse, TtpDisplaySurchargeConsentResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.accepted = accepted
    builder.errorCode = errorCode
    builder.errorMessage = errorMessage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpDisplaySurchargeConsentResponse) return false
    // Unknown fields count toward equality, so two messages with the same known fields differ when
    // only one carries an extra tag such as 4.
    if (unknownFields != other.unknownFields) return false
    if (accepted != other.accepted) return false
    if (errorCode != other.errorCode) return false
    if (errorMessage != other.errorMessage) return false
    return true
  }

  override fun hashCode(): Int {
    // Message keeps a cached hash in which 0 means not yet computed, so a hash that really comes
    // out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accepted.hashCode()
      result = result * 37 + (errorCode?.hashCode() ?: 0)
      result = result * 37 + (errorMessage?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "accepted=$accepted"
    // Null strings are left out of the text, but accepted always appears, giving e.g.
    // TtpDisplaySurchargeConsentResponse{accepted=false} for a default message.
    if (errorCode != null) result += """errorCode=${sanitize(errorCode)}"""
    if (errorMessage != null) result += """errorMessage=${sanitize(errorMessage)}"""
    return result.joinToString(
      prefix = "TtpDisplaySurchargeConsentResponse{",
      separator = ", ",
      postfix = "}",
    )
  }

  fun copy(
    accepted: Boolean = this.accepted,
    errorCode: String? = this.errorCode,
    errorMessage: String? = this.errorMessage,
    unknownFields: ByteString = this.unknownFields,
  ): TtpDisplaySurchargeConsentResponse = TtpDisplaySurchargeConsentResponse(accepted, errorCode, errorMessage,
      unknownFields)

  class Builder : Message.Builder<TtpDisplaySurchargeConsentResponse, Builder>() {
    @JvmField
    var accepted: Boolean = false

    @JvmField
    var errorCode: String? = null

    @JvmField
    var errorMessage: String? = null

    // unknownFields come from whatever was added to this builder, such as the bytes newBuilder
    // copies in.
    override fun build(): TtpDisplaySurchargeConsentResponse = TtpDisplaySurchargeConsentResponse(
      accepted = accepted,
      errorCode = errorCode,
      errorMessage = errorMessage,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TtpDisplaySurchargeConsentResponse> = object : ProtoAdapter<TtpDisplaySurchargeConsentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpDisplaySurchargeConsentResponse::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // This must match encode byte for byte. For example, accepted=true adds 2 bytes (a 1-byte
      // key and a 1-byte value), and errorCode "E1" adds 4 (key, length, two chars), for 6 with no
      // unknown fields. A null string adds 0 because Wire skips null values.
      override fun encodedSize(value: TtpDisplaySurchargeConsentResponse): Int {
        var size = value.unknownFields.size
        if (value.accepted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.accepted)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorCode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.errorMessage)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TtpDisplaySurchargeConsentResponse) {
        if (value.accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.accepted)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so it writes unknown fields first and then fields
      // in descending tag order. The final bytes end up in the same order as the forward encode:
      // tag 1, then 2, then 3, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: TtpDisplaySurchargeConsentResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
        if (value.accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.accepted)
      }

      override fun decode(reader: ProtoReader): TtpDisplaySurchargeConsentResponse {
        var accepted: Boolean = false
        var errorCode: String? = null
        var errorMessage: String? = null
        // A tag seen twice keeps its last value, and a missing tag leaves the default, so a
        // decoded false cannot be told apart from an accepted that was never sent.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> accepted = ProtoAdapter.BOOL.decode(reader)
            2 -> errorCode = ProtoAdapter.STRING.decode(reader)
            3 -> errorMessage = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpDisplaySurchargeConsentResponse(
          accepted = accepted,
          errorCode = errorCode,
          errorMessage = errorMessage,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only unknown fields and returns accepted and both error strings unchanged.
      override fun redact(value: TtpDisplaySurchargeConsentResponse): TtpDisplaySurchargeConsentResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
