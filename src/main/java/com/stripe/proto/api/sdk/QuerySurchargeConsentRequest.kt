/*
 * Models a request message with no declared fields, so everything it carries lives in
 * unknownFields, which the adapter reads, writes and measures as raw bytes. The constructor, copy,
 * Builder and ADAPTER.decode all lead to the same immutable value. ADAPTER.encode writes back
 * exactly those bytes, so any tags it receives pass through unchanged.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class QuerySurchargeConsentRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuerySurchargeConsentRequest, QuerySurchargeConsentRequest.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    // Without this step a builder round trip would return an empty message and lose every received
    // tag.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): QuerySurchargeConsentRequest =
      QuerySurchargeConsentRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuerySurchargeConsentRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, this hash is not cached and is computed from the unknown bytes on
   * every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The string leaves out unknownFields, so every instance prints the same text even when equals
   * says two instances differ.
   */
  public override fun toString(): String = "QuerySurchargeConsentRequest{}"

  public class Builder : Message.Builder<QuerySurchargeConsentRequest, Builder>() {
    public override fun build(): QuerySurchargeConsentRequest = QuerySurchargeConsentRequest(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QuerySurchargeConsentRequest> =
        object : ProtoAdapter<QuerySurchargeConsentRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuerySurchargeConsentRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.QuerySurchargeConsentRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      public override fun encodedSize(`value`: QuerySurchargeConsentRequest): Int {
        // The size is only the raw unknown bytes, so a message built with defaults encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: QuerySurchargeConsentRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: QuerySurchargeConsentRequest)
          {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): QuerySurchargeConsentRequest {
        // Every tag goes to readUnknownField, so the decoded message keeps the whole input as
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return QuerySurchargeConsentRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an instance equal to the default
      // QuerySurchargeConsentRequest().
      public override fun redact(`value`: QuerySurchargeConsentRequest): QuerySurchargeConsentRequest
          = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
