/*
 * Models the answer to a surcharge consent query as a protobuf oneof that carries either a
 * ConsentStatus value or an Error, never both. Instances come from the constructor, copy,
 * Builder.build or ADAPTER.decode, and each path runs the init check. ADAPTER sizes, writes and
 * reads tag 1, then tag 2, then any preserved unknown bytes, and it keeps enum numbers it does not
 * recognise as unknown fields. hashCode caches its result in the hashCode field inherited from
 * Message.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.stripe.proto.model.sdk.Error
import okio.ByteString

public class QuerySurchargeConsentResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.QuerySurchargeConsentResponse${'$'}ConsentStatus#ADAPTER",
    jsonName = "consentStatus",
    oneofName = "type_specific_response_fields",
    schemaIndex = 0,
  )
  public val consent_status: QuerySurchargeConsentResponse.ConsentStatus? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.sdk.Error#ADAPTER",
    oneofName = "type_specific_response_fields",
    schemaIndex = 1,
  )
  public val failed: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuerySurchargeConsentResponse, QuerySurchargeConsentResponse.Builder>(ADAPTER,
    unknownFields) {
  init {
    // countNonNull counts the non-null arguments. Having both fields null passes, but setting both
    // throws IllegalArgumentException, whether the message comes from the constructor, copy, build
    // or decode.
    require(countNonNull(consent_status, failed) <= 1) {
      "At most one of consent_status, failed may be non-null"
    }
  }

  /**
   * The builder takes both fields and the unknown bytes, so calling build() on an unchanged
   * builder gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.consent_status = consent_status
    builder.failed = failed
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Passes through the constructor, so a call that leaves both branches set fails the init check;
   * pass null to clear the other branch.
   */
  public fun copy(consent_status: ConsentStatus? = this.consent_status, failed: Error? =
      this.failed, unknownFields: ByteString = this.unknownFields):
      QuerySurchargeConsentResponse = QuerySurchargeConsentResponse(consent_status, failed,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuerySurchargeConsentResponse) return false
    // Preserved unknown bytes take part in equality, so messages that match on both known fields
    // but carry different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (consent_status != other.consent_status) return false
    if (failed != other.failed) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed, so a message whose hash works out
    // to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0.
      result = result * 37 + (consent_status?.hashCode() ?: 0)
      result = result * 37 + (failed?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields and unknown bytes are left out, so an empty message prints as
    // "QuerySurchargeConsentResponse{}".
    if (consent_status != null) result += """consent_status=$consent_status"""
    if (failed != null) result += """failed=$failed"""
    return result.joinToString(prefix = "QuerySurchargeConsentResponse{", separator = ", ", postfix
        = "}")
  }

  public class Builder : Message.Builder<QuerySurchargeConsentResponse, Builder>() {
    @JvmField
    public var consent_status: ConsentStatus? = null

    @JvmField
    public var failed: Error? = null

    /**
     * Runs the same oneof check as the constructor, so setting both builder fields makes build()
     * throw.
     */
    public override fun build(): QuerySurchargeConsentResponse = QuerySurchargeConsentResponse(
      consent_status = consent_status,
      failed = failed,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The numbers given to each constant are the values written on the wire.
   */
  public enum class ConsentStatus constructor(
    override val `value`: Int,
  ) : WireEnum {
    CONSENT_INVALID(0),
    CONSENT_PENDING(1),
    CONSENT_CANCELED(2),
    CONSENT_ACCEPTED(3),
    CONSENT_TIMEOUT(4),
    ;

    public companion object {
      /**
       * CONSENT_INVALID, number 0, is passed to EnumAdapter as the identity value for proto3.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ConsentStatus> = object : EnumAdapter<ConsentStatus>(
        ConsentStatus::class, 
        Syntax.PROTO_3, 
        CONSENT_INVALID
      ) {
        public override fun fromValue(`value`: Int): ConsentStatus? = ConsentStatus.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ConsentStatus? = when (value) {
        0 -> CONSENT_INVALID
        1 -> CONSENT_PENDING
        2 -> CONSENT_CANCELED
        3 -> CONSENT_ACCEPTED
        4 -> CONSENT_TIMEOUT
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QuerySurchargeConsentResponse> =
        object : ProtoAdapter<QuerySurchargeConsentResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuerySurchargeConsentResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.QuerySurchargeConsentResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      public override fun encodedSize(`value`: QuerySurchargeConsentResponse): Int {
        // The size starts from the preserved unknown bytes. encodedSizeWithTag adds 0 for a null
        // field, so only the set branch counts.
        var size = value.unknownFields.size
        size += QuerySurchargeConsentResponse.ConsentStatus.ADAPTER.encodedSizeWithTag(1,
            value.consent_status)
        size += Error.ADAPTER.encodedSizeWithTag(2, value.failed)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: QuerySurchargeConsentResponse) {
        QuerySurchargeConsentResponse.ConsentStatus.ADAPTER.encodeWithTag(writer, 1,
            value.consent_status)
        Error.ADAPTER.encodeWithTag(writer, 2, value.failed)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the reverse order of
      // the forward encode to give the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: QuerySurchargeConsentResponse)
          {
        writer.writeBytes(value.unknownFields)
        Error.ADAPTER.encodeWithTag(writer, 2, value.failed)
        QuerySurchargeConsentResponse.ConsentStatus.ADAPTER.encodeWithTag(writer, 1,
            value.consent_status)
      }

      public override fun decode(reader: ProtoReader): QuerySurchargeConsentResponse {
        var consent_status: QuerySurchargeConsentResponse.ConsentStatus? = null
        var failed: Error? = null
        // forEachTag returns the unknown fields it collected, and a tag that appears again
        // replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              consent_status =
                  QuerySurchargeConsentResponse.ConsentStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised number, for example 7, is kept as an unknown varint under tag 1
              // and consent_status stays null, so encoding the message again still writes that
              // number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> failed = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QuerySurchargeConsentResponse(
          consent_status = consent_status,
          failed = failed,
          unknownFields = unknownFields
        )
      }

      // failed is redacted by Error's adapter, unknown bytes are dropped and consent_status is
      // kept unchanged.
      public override fun redact(`value`: QuerySurchargeConsentResponse):
          QuerySurchargeConsentResponse = value.copy(
        failed = value.failed?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed version id for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
