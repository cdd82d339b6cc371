/*
 * Holds one simulated hardware choice as a protobuf message with four device_type fields, at most
 * one of which may be set, and converts it to and from the protobuf wire format through the
 * ADAPTER in the companion object. Instances are immutable. newBuilder copies the fields into a
 * mutable Builder, and both Builder.build and copy go back through the constructor, so they run
 * the same checks. The adapter sizes, writes and reads tags 1 to 4, and keeps any tag it does not
 * recognise as unknown fields so those bytes survive a decode and re-encode.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.unknownFields
import com.stripe.proto.model.common.BBPosHardware
import com.stripe.proto.model.common.VerifoneHardware
import com.stripe.proto.model.common.VerifoneThirdPartyHardware
import okio.ByteString

class ApiSimulatedHardware(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.VerifoneHardware#ADAPTER",
    jsonName = "verifoneHardware",
    schemaIndex = 0,
    oneofName = "device_type"
  )
  @JvmField
  val verifone_hardware: VerifoneHardware? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.common.BBPosHardware#ADAPTER",
    jsonName = "bbposHardware",
    schemaIndex = 1,
    oneofName = "device_type"
  )
  @JvmField
  val bbpos_hardware: BBPosHardware? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.api.rest.ApiCOTSHardware#ADAPTER",
    jsonName = "cotsHardware",
    schemaIndex = 2,
    oneofName = "device_type"
  )
  @JvmField
  val cots_hardware: ApiCOTSHardware? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.model.common.VerifoneThirdPartyHardware#ADAPTER",
    jsonName = "verifoneThirdPartyHardware",
    schemaIndex = 3,
    oneofName = "device_type"
  )
  @JvmField
  val verifone_third_party_hardware: VerifoneThirdPartyHardware? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiSimulatedHardware, ApiSimulatedHardware.Builder>(ADAPTER, unknownFields) {
  /**
   * Enforces the oneof rule on every construction path: constructor, copy, Builder.build and
   * decode. For example, setting both verifone_hardware and cots_hardware makes require throw
   * IllegalArgumentException with the message below.
   */
  init {
    require(countNonNull(verifone_hardware, bbpos_hardware, cots_hardware,
        verifone_third_party_hardware) <= 1) {
      "At most one of verifone_hardware, bbpos_hardware, cots_hardware, verifone_third_party_hardware may be non-null"
    }
  }

  /**
   * Unknown fields are carried over too, so a message rebuilt from its builder encodes to the same
   * bytes.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.verifone_hardware = verifone_hardware
    it.bbpos_hardware = bbpos_hardware
    it.cots_hardware = cots_hardware
    it.verifone_third_party_hardware = verifone_third_party_hardware
    it.addUnknownFields(unknownFields())
  }

  /**
   * Goes through the constructor, so overriding one device_type field while this instance still
   * has another one set fails the oneof check. Pass null for the old field to clear it.
   */
  public fun copy(
    verifone_hardware: VerifoneHardware? = this.verifone_hardware,
    bbpos_hardware: BBPosHardware? = this.bbpos_hardware,
    cots_hardware: ApiCOTSHardware? = this.cots_hardware,
    verifone_third_party_hardware: VerifoneThirdPartyHardware? =
        this.verifone_third_party_hardware,
    unknownFields: ByteString = this.unknownFields(),
  ): ApiSimulatedHardware = ApiSimulatedHardware(verifone_hardware, bbpos_hardware,
      cots_hardware, verifone_third_party_hardware, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiSimulatedHardware) return false
    // Unknown field bytes take part in equality, so two messages with the same set field but
    // different unrecognised tags are unequal.
    if (unknownFields() != other.unknownFields()) return false
    // The three fields that the decoder treats as enum-coded values are compared by identity,
    // while cots_hardware at tag 3 is compared with equals.
    if (verifone_hardware !== other.verifone_hardware) return false
    if (bbpos_hardware !== other.bbpos_hardware) return false
    if (cots_hardware != other.cots_hardware) return false
    if (verifone_third_party_hardware !== other.verifone_third_party_hardware) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. The
    // fields are immutable, so a cached value stays valid.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (verifone_hardware?.hashCode() ?: 0)
      result = result * 37 + (bbpos_hardware?.hashCode() ?: 0)
      result = result * 37 + (cots_hardware?.hashCode() ?: 0)
      result = result * 37 + (verifone_third_party_hardware?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a message with nothing set prints as
    // ApiSimulatedHardware{}.
    if (verifone_hardware != null) result += "verifone_hardware=$verifone_hardware"
    if (bbpos_hardware != null) result += "bbpos_hardware=$bbpos_hardware"
    if (cots_hardware != null) result += "cots_hardware=$cots_hardware"
    if (verifone_third_party_hardware != null)
        result += "verifone_third_party_hardware=$verifone_third_party_hardware"
    return result.joinToString(prefix = "ApiSimulatedHardware{", separator = ", ", postfix = "}")
  }

  public class Builder :
      Message.Builder<ApiSimulatedHardware, Builder>() {
    @JvmField
    public var verifone_hardware: VerifoneHardware? = null

    @JvmField
    public var bbpos_hardware: BBPosHardware? = null

    @JvmField
    public var cots_hardware: ApiCOTSHardware? = null

    @JvmField
    public var verifone_third_party_hardware: VerifoneThirdPartyHardware? =
        null

    /**
     * Passes the builder's state through the constructor, so build throws if more than one
     * device_type field was set on the builder.
     */
    public override fun build(): ApiSimulatedHardware = ApiSimulatedHardware(verifone_hardware,
        bbpos_hardware, cots_hardware, verifone_third_party_hardware, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiSimulatedHardware> =
        object : ProtoAdapter<ApiSimulatedHardware>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiSimulatedHardware::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiSimulatedHardware", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      // Null fields add nothing, because encodedSizeWithTag returns 0 for null. Under the oneof
      // rule, at most one tag contributes besides the unknown bytes.
      public override fun encodedSize(value: ApiSimulatedHardware): Int {
        var size = value.unknownFields().size
        size += VerifoneHardware.ADAPTER.encodedSizeWithTag(1, value.verifone_hardware)
        size += BBPosHardware.ADAPTER.encodedSizeWithTag(2, value.bbpos_hardware)
        size += ApiCOTSHardware.ADAPTER.encodedSizeWithTag(3, value.cots_hardware)
        size += VerifoneThirdPartyHardware.ADAPTER.encodedSizeWithTag(4,
            value.verifone_third_party_hardware)
        return size
      }

      // Writes in ascending tag order and appends unknown fields last. It must stay consistent
      // with encodedSize, which the writer uses for length prefixes.
      public override fun encode(writer: ProtoWriter, value: ApiSimulatedHardware) {
        VerifoneHardware.ADAPTER.encodeWithTag(writer, 1, value.verifone_hardware)
        BBPosHardware.ADAPTER.encodeWithTag(writer, 2, value.bbpos_hardware)
        ApiCOTSHardware.ADAPTER.encodeWithTag(writer, 3, value.cots_hardware)
        VerifoneThirdPartyHardware.ADAPTER.encodeWithTag(writer, 4,
            value.verifone_third_party_hardware)
        writer.writeBytes(value.unknownFields())
      }

      // The reverse writer fills its buffer from the end. Fields are therefore written in
      // descending tag order, with unknown fields first, to give the same byte order as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: ApiSimulatedHardware) {
        writer.writeBytes(value.unknownFields())
        VerifoneThirdPartyHardware.ADAPTER.encodeWithTag(writer, 4,
            value.verifone_third_party_hardware)
        ApiCOTSHardware.ADAPTER.encodeWithTag(writer, 3, value.cots_hardware)
        BBPosHardware.ADAPTER.encodeWithTag(writer, 2, value.bbpos_hardware)
        VerifoneHardware.ADAPTER.encodeWithTag(writer, 1, value.verifone_hardware)
      }

      public override fun decode(reader: ProtoReader): ApiSimulatedHardware {
        var verifone_hardware: VerifoneHardware? = null
        var bbpos_hardware: BBPosHardware? = null
        var cots_hardware: ApiCOTSHardware? = null
        var verifone_third_party_hardware: VerifoneThirdPartyHardware? = null
        // Reads every tag in the stream. A repeated tag overwrites the earlier value, and tags
        // other than 1 to 4 are collected into the returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number read has no matching constant, it is kept as a VARINT unknown field
            // under the same tag instead of failing the decode, and the field stays null.
            1 -> try {
              verifone_hardware = VerifoneHardware.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              bbpos_hardware = BBPosHardware.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tag 3 is a nested message, so no enum fallback applies here.
            3 -> cots_hardware = ApiCOTSHardware.ADAPTER.decode(reader)
            4 -> try {
              verifone_third_party_hardware = VerifoneThirdPartyHardware.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input carried more than one of tags 1 to 4, this constructor call fails the oneof
        // check.
        return ApiSimulatedHardware(
          verifone_hardware = verifone_hardware,
          bbpos_hardware = bbpos_hardware,
          cots_hardware = cots_hardware,
          verifone_third_party_hardware = verifone_third_party_hardware,
          unknownFields = unknownFields
        )
      }

      // Only cots_hardware has its own redaction applied. Any other set field is kept as is, and
      // all unknown fields are dropped.
      public override fun redact(value: ApiSimulatedHardware): ApiSimulatedHardware = value.copy(
        cots_hardware = value.cots_hardware?.let(ApiCOTSHardware.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
