/*
 * Models a protobuf message whose seven nullable properties form the proto3 oneof "device_type",
 * so at most one hardware variant may be set. Every instance, whether built from the constructor,
 * copy, Builder.build or ADAPTER.decode, passes through the constructor's init check. ADAPTER
 * turns instances into wire bytes and back, and tags it does not recognise are kept in
 * unknownFields so they are written out again. Builder is the mutable counterpart: newBuilder
 * fills it from an instance, and build produces a new immutable instance.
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
import com.stripe.proto.model.common.BBPosHardware
import com.stripe.proto.model.common.VerifoneHardware
import com.stripe.proto.model.common.VerifoneThirdPartyHardware
import okio.ByteString

/**
 * Tag numbers run 1 to 6 and then 9. Input carrying tag 7 or 8 therefore reaches decode's else
 * branch and is stored in unknownFields rather than in a property.
 */
class ApiHardwareModel(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.rest.ApiUnknownHardware#ADAPTER",
    jsonName = "unknownHardware",
    oneofName = "device_type",
    schemaIndex = 0
  )
  @JvmField
  val unknown_hardware: ApiUnknownHardware? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.common.VerifoneHardware#ADAPTER",
    jsonName = "verifoneHardware",
    oneofName = "device_type",
    schemaIndex = 1
  )
  @JvmField
  val verifone_hardware: VerifoneHardware? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.api.rest.ApiPOSInfo#ADAPTER",
    jsonName = "posInfo",
    oneofName = "device_type",
    schemaIndex = 2
  )
  @JvmField
  val pos_info: ApiPOSInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.model.common.BBPosHardware#ADAPTER",
    jsonName = "bbposHardware",
    oneofName = "device_type",
    schemaIndex = 3
  )
  @JvmField
  val bbpos_hardware: BBPosHardware? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.api.rest.ApiSimulatedHardware#ADAPTER",
    jsonName = "simulatedHardware",
    oneofName = "device_type",
    schemaIndex = 4
  )
  @JvmField
  val simulated_hardware: ApiSimulatedHardware? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.api.rest.ApiCOTSHardware#ADAPTER",
    jsonName = "cotsHardware",
    oneofName = "device_type",
    schemaIndex = 5
  )
  @JvmField
  val cots_hardware: ApiCOTSHardware? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.model.common.VerifoneThirdPartyHardware#ADAPTER",
    jsonName = "verifoneThirdPartyHardware",
    oneofName = "device_type",
    schemaIndex = 6
  )
  @JvmField
  val verifone_third_party_hardware: VerifoneThirdPartyHardware? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApiHardwareModel, ApiHardwareModel.Builder>(ADAPTER, unknownFields) {
  init {
    // The oneof rule is enforced only here. require throws IllegalArgumentException when two or
    // more variants are non-null. For example, decoding bytes that contain both tag 1 and tag 3
    // fails at this point, after every field has been read, because decode passes all of its
    // locals to this constructor.
    require(countNonNull(unknown_hardware, verifone_hardware, pos_info, bbpos_hardware,
        simulated_hardware, cots_hardware, verifone_third_party_hardware) <= 1) {
        "At most one of unknown_hardware, verifone_hardware, pos_info, bbpos_hardware, simulated_hardware, cots_hardware, verifone_third_party_hardware may be non-null"
    }
  }

  // The Builder gets the same property references, not deep copies, along with this instance's
  // unknown bytes, so build() on an unchanged builder gives an equal instance.
  override fun newBuilder(): Builder {
      val builder = Builder()
      builder.unknown_hardware = unknown_hardware
      builder.verifone_hardware = verifone_hardware
      builder.pos_info = pos_info
      builder.bbpos_hardware = bbpos_hardware
      builder.simulated_hardware = simulated_hardware
      builder.cots_hardware = cots_hardware
      builder.verifone_third_party_hardware = verifone_third_party_hardware
      builder.addUnknownFields(unknownFields)

      return builder
  }

  // The init check also runs here. To switch variants, pass null for the one that is set, for
  // example copy(verifone_hardware = null, pos_info = x). Setting pos_info alone on an instance
  // that holds verifone_hardware throws.
  fun copy(
    unknown_hardware: ApiUnknownHardware? = this.unknown_hardware,
    verifone_hardware: VerifoneHardware? = this.verifone_hardware,
    pos_info: ApiPOSInfo? = this.pos_info,
    bbpos_hardware: BBPosHardware? = this.bbpos_hardware,
    simulated_hardware: ApiSimulatedHardware? = this.simulated_hardware,
    cots_hardware: ApiCOTSHardware? = this.cots_hardware,
    verifone_third_party_hardware: VerifoneThirdPartyHardware? =
        this.verifone_third_party_hardware,
    unknownFields: ByteString = this.unknownFields
  ): ApiHardwareModel =
      ApiHardwareModel(unknown_hardware, verifone_hardware, pos_info, bbpos_hardware,
          simulated_hardware, cots_hardware, verifone_third_party_hardware, unknownFields)

  // unknownFields is part of equality. Two models holding the same variant but different
  // unrecognised bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiHardwareModel) return false
    if (unknownFields != other.unknownFields) return false
    if (unknown_hardware != other.unknown_hardware) return false
    if (verifone_hardware != other.verifone_hardware) return false
    if (pos_info != other.pos_info) return false
    if (bbpos_hardware != other.bbpos_hardware) return false
    if (simulated_hardware != other.simulated_hardware) return false
    if (cots_hardware != other.cots_hardware) return false
    if (verifone_third_party_hardware != other.verifone_third_party_hardware) return false
    return true
  }

  // The result is cached in the hashCode field inherited from Message, where 0 means "not yet
  // computed". A model whose real hash is 0 is recomputed on every call. Null properties add 0
  // through Kotlin's nullable hashCode, so in effect only the set variant and unknownFields vary
  // the result.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + unknown_hardware.hashCode()
      result = result * 37 + verifone_hardware.hashCode()
      result = result * 37 + pos_info.hashCode()
      result = result * 37 + bbpos_hardware.hashCode()
      result = result * 37 + simulated_hardware.hashCode()
      result = result * 37 + cots_hardware.hashCode()
      result = result * 37 + verifone_third_party_hardware.hashCode()
      hashCode = result
    }
    return result
  }

  // Only non-null variants are listed, and unknownFields is never printed. An empty model prints
  // "ApiHardwareModel{}".
  override fun toString(): String {
    val mutableList = mutableListOf<String>()
    if (unknown_hardware != null) mutableList += "unknown_hardware=$unknown_hardware"
    if (verifone_hardware != null) mutableList += "verifone_hardware=$verifone_hardware"
    if (pos_info != null) mutableList += "pos_info=$pos_info"
    if (bbpos_hardware != null) mutableList += "bbpos_hardware=$bbpos_hardware"
    if (simulated_hardware != null) mutableList += "simulated_hardware=$simulated_hardware"
    if (cots_hardware != null) mutableList += "cots_hardware=$cots_hardware"
    if (verifone_third_party_hardware != null) mutableList +=
        "verifone_third_party_hardware=$verifone_third_party_hardware"
    return mutableList.joinToString(prefix = "ApiHardwareModel{", separator = ", ", postfix = "}")
  }

  // The builder does not check the oneof rule. Assigning two variants is allowed here and only
  // fails when build() reaches the constructor.
  class Builder : Message.Builder<ApiHardwareModel, Builder>() {
    @JvmField
    var unknown_hardware: ApiUnknownHardware? = null

    @JvmField
    var verifone_hardware: VerifoneHardware? = null

    @JvmField
    var pos_info: ApiPOSInfo? = null

    @JvmField
    var bbpos_hardware: BBPosHardware? = null

    @JvmField
    var simulated_hardware: ApiSimulatedHardware? = null

    @JvmField
    var cots_hardware: ApiCOTSHardware? = null

    @JvmField
    var verifone_third_party_hardware: VerifoneThirdPartyHardware? = null

    /**
     * Unknown fields collected through addUnknownFields are packed into one ByteString by
     * buildUnknownFields.
     */
    override fun build(): ApiHardwareModel = ApiHardwareModel(unknown_hardware, verifone_hardware,
        pos_info, bbpos_hardware, simulated_hardware, cots_hardware, verifone_third_party_hardware,
        buildUnknownFields())
  }

  companion object {
    /**
     * The adapter uses LENGTH_DELIMITED encoding because this type appears as a nested message
     * inside other messages. The type URL and the .proto path are metadata only and play no part
     * in encoding.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ApiHardwareModel> = object : ProtoAdapter<ApiHardwareModel>(
      FieldEncoding.LENGTH_DELIMITED,
      ApiHardwareModel::class,
      "type.googleapis.com/com.stripe.proto.api.rest.ApiHardwareModel",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      // encodedSizeWithTag returns 0 for a null value, so the total is the unknown bytes plus the
      // tag, length and body of the single set variant, if there is one. This must agree with what
      // encode writes, because callers use it to size length prefixes.
      override fun encodedSize(value: ApiHardwareModel): Int {
        var size = value.unknownFields.size
        size += ApiUnknownHardware.ADAPTER.encodedSizeWithTag(1, value.unknown_hardware)
        size += VerifoneHardware.ADAPTER.encodedSizeWithTag(2, value.verifone_hardware)
        size += ApiPOSInfo.ADAPTER.encodedSizeWithTag(3, value.pos_info)
        size += BBPosHardware.ADAPTER.encodedSizeWithTag(4, value.bbpos_hardware)
        size += ApiSimulatedHardware.ADAPTER.encodedSizeWithTag(5, value.simulated_hardware)
        size += ApiCOTSHardware.ADAPTER.encodedSizeWithTag(6, value.cots_hardware)
        size += VerifoneThirdPartyHardware.ADAPTER.encodedSizeWithTag(9,
            value.verifone_third_party_hardware)
        return size
      }

      // Fields are written in ascending tag order and unknown bytes are written last. Null
      // variants write nothing, so at most one field appears besides the unknown bytes.
      override fun encode(writer: ProtoWriter, value: ApiHardwareModel) {
        ApiUnknownHardware.ADAPTER.encodeWithTag(writer, 1, value.unknown_hardware)
        VerifoneHardware.ADAPTER.encodeWithTag(writer, 2, value.verifone_hardware)
        ApiPOSInfo.ADAPTER.encodeWithTag(writer, 3, value.pos_info)
        BBPosHardware.ADAPTER.encodeWithTag(writer, 4, value.bbpos_hardware)
        ApiSimulatedHardware.ADAPTER.encodeWithTag(writer, 5, value.simulated_hardware)
        ApiCOTSHardware.ADAPTER.encodeWithTag(writer, 6, value.cots_hardware)
        VerifoneThirdPartyHardware.ADAPTER.encodeWithTag(writer, 9,
            value.verifone_third_party_hardware)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so every call here is in the opposite
      // order to the forward encode. The finished bytes come out identical: tag 1 first and
      // unknown fields last.
      override fun encode(writer: ReverseProtoWriter, value: ApiHardwareModel) {
        writer.writeBytes(value.unknownFields)
        VerifoneThirdPartyHardware.ADAPTER.encodeWithTag(writer, 9,
            value.verifone_third_party_hardware)
        ApiCOTSHardware.ADAPTER.encodeWithTag(writer, 6, value.cots_hardware)
        ApiSimulatedHardware.ADAPTER.encodeWithTag(writer, 5, value.simulated_hardware)
        BBPosHardware.ADAPTER.encodeWithTag(writer, 4, value.bbpos_hardware)
        ApiPOSInfo.ADAPTER.encodeWithTag(writer, 3, value.pos_info)
        VerifoneHardware.ADAPTER.encodeWithTag(writer, 2, value.verifone_hardware)
        ApiUnknownHardware.ADAPTER.encodeWithTag(writer, 1, value.unknown_hardware)
      }

      // Each local starts at null, and when a tag repeats the last occurrence wins. forEachTag
      // returns the bytes of every tag passed to readUnknownField or addUnknownField, and these
      // become unknownFields.
      override fun decode(reader: ProtoReader): ApiHardwareModel {
        var unknown_hardware: ApiUnknownHardware? = null
        var verifone_hardware: VerifoneHardware? = null
        var pos_info: ApiPOSInfo? = null
        var bbpos_hardware: BBPosHardware? = null
        var simulated_hardware: ApiSimulatedHardware? = null
        var cots_hardware: ApiCOTSHardware? = null
        var verifone_third_party_hardware: VerifoneThirdPartyHardware? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unknown_hardware = ApiUnknownHardware.ADAPTER.decode(reader)
            // If the adapter for tag 2, 4 or 9 throws EnumConstantNotFoundException, the raw
            // number is kept as a VARINT unknown field under the same tag. The property stays as
            // it was, and the number is written out again on encode.
            2 -> try {
              verifone_hardware = VerifoneHardware.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> pos_info = ApiPOSInfo.ADAPTER.decode(reader)
            4 -> try {
              bbpos_hardware = BBPosHardware.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> simulated_hardware = ApiSimulatedHardware.ADAPTER.decode(reader)
            6 -> cots_hardware = ApiCOTSHardware.ADAPTER.decode(reader)
            9 -> try {
              verifone_third_party_hardware = VerifoneThirdPartyHardware.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiHardwareModel(unknown_hardware, verifone_hardware, pos_info, bbpos_hardware,
            simulated_hardware, cots_hardware, verifone_third_party_hardware, unknownFields)
      }

      // The result has empty unknownFields. The four variants with their own redacting adapters
      // are passed through them. verifone_hardware, bbpos_hardware and
      // verifone_third_party_hardware keep their copy defaults and are returned unchanged. Since
      // copy checks the oneof rule again, redaction cannot create a second variant.
      override fun redact(value: ApiHardwareModel): ApiHardwareModel = value.copy(
        unknown_hardware = value.unknown_hardware?.let(ApiUnknownHardware.ADAPTER::redact),
        pos_info = value.pos_info?.let(ApiPOSInfo.ADAPTER::redact),
        simulated_hardware = value.simulated_hardware?.let(ApiSimulatedHardware.ADAPTER::redact),
        cots_hardware = value.cots_hardware?.let(ApiCOTSHardware.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0L for Java serialization of Message instances, so it does not change with the
     * class's layout.
     */
    private const val serialVersionUID: Long = 0L
  }
}
