/*
 * Models a request that carries one optional PaymentRecord id, and converts it to and from
 * protobuf wire bytes. The constructor, copy and the Java-style Builder all end in the same
 * constructor, which pairs id with unknownFields. ADAPTER does all the binary work. Its encode
 * writes id as a wrapped string under tag 1 and then any unknown fields, and decode reads them
 * back, so fields this class does not know survive a round trip.
 */
package com.stripe.proto.api.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * For specifying PaymentRecord parameters for API calls.
 */
public class GetPaymentRecordRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
  public val id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPaymentRecordRequest, GetPaymentRecordRequest.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin but still visible to Java; the Builder gets the same id and unknown bytes,
   * so build() gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(id: String? = this.id, unknownFields: ByteString = this.unknownFields):
      GetPaymentRecordRequest = GetPaymentRecordRequest(id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentRecordRequest) return false
    // Unknown fields count toward equality, so two requests with the same id but different unread
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed; a hash that really is
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null id is left out, so an empty request prints as GetPaymentRecordRequest{}.
    if (id != null) result += """id=$id"""
    return result.joinToString(prefix = "GetPaymentRecordRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * For specifying PaymentRecord parameters for API calls.
   */
  public class Builder : Message.Builder<GetPaymentRecordRequest, Builder>() {
    @JvmField
    public var id: String? = null

    override fun build(): GetPaymentRecordRequest = GetPaymentRecordRequest(id, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPaymentRecordRequest> = object :
        ProtoAdapter<GetPaymentRecordRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetPaymentRecordRequest::class,
      "type.googleapis.com/com.stripe.proto.api.rest.GetPaymentRecordRequest",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      override fun encodedSize(value: GetPaymentRecordRequest): Int {
        var size = value.unknownFields.size
        // A null id adds nothing; otherwise the size covers the tag, the length and the wrapped
        // string.
        size += value.id?.let{ ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, it) } ?: 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetPaymentRecordRequest) {
        value.id?.let{ ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills output from the end backwards, so unknown fields are written
      // first here and land after tag 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetPaymentRecordRequest) {
        writer.writeBytes(value.unknownFields)
        value.id?.let{ ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, it) }
      }

      override fun decode(reader: ProtoReader): GetPaymentRecordRequest {
        var id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentRecordRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Passes id through the wrapper adapter's redact and drops all unknown fields.
      override fun redact(value: GetPaymentRecordRequest): GetPaymentRecordRequest =
          value.copy(
        id = value.id?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
