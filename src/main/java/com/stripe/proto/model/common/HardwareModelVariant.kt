/*
 * Models a proto3 oneof that holds at most one vendor variant, either a BBPOSVariant or a
 * VerifoneThirdPartyVariant, with null meaning unset. The constructor enforces the one-of rule, so
 * direct construction, copy, Builder.build and ADAPTER.decode all fail with
 * IllegalArgumentException if both are given. ADAPTER writes whichever field is non-null by
 * delegating to the enum adapters. On decode it keeps unrecognized enum numbers as unknown fields
 * instead of dropping them. Unknown tags are carried in unknownFields and written back on encode.
 */
package com.stripe.proto.model.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

/**
 * A container for any hardware model variant. At most one of these fields may be set.
 */
class HardwareModelVariant(
  @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.model.common.BBPOSVariant#ADAPTER",
      oneofName = "device_vendor_variants",
      schemaIndex = 0,
  )
  @JvmField
  val bbpos: BBPOSVariant? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.model.common.VerifoneThirdPartyVariant#ADAPTER",
      jsonName = "verifoneThirdParty",
      oneofName = "device_vendor_variants",
      schemaIndex = 1,
  )
  @JvmField
  val verifone_third_party: VerifoneThirdPartyVariant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HardwareModelVariant, HardwareModelVariant.Builder>(ADAPTER, unknownFields) {
  /**
   * require throws IllegalArgumentException with this message when countNonNull finds two non-null
   * fields, while zero or one passes.
   */
  init {
    require(countNonNull(bbpos, verifone_third_party) <= 1) {
      "At most one of bbpos, verifone_third_party may be non-null"
    }
  }

  /**
   * The builder does not check the one-of rule itself, so a builder holding both values fails only
   * when build() calls the constructor.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.bbpos = bbpos
    builder.verifone_third_party = verifone_third_party
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    bbpos: BBPOSVariant? = this.bbpos,
    verifone_third_party: VerifoneThirdPartyVariant? = this.verifone_third_party,
    unknownFields: ByteString = this.unknownFields,
  ): HardwareModelVariant = HardwareModelVariant(bbpos, verifone_third_party, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HardwareModelVariant) return false
    if (unknownFields != other.unknownFields) return false
    if (bbpos != other.bbpos) return false
    if (verifone_third_party != other.verifone_third_party) return false
    return true
  }

  /**
   * Null fields contribute 0, and the result is cached with 0 meaning not yet computed.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (bbpos?.hashCode() ?: 0)
      result = result * 37 + (verifone_third_party?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed, so an empty variant prints as HardwareModelVariant{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (bbpos != null) result += """bbpos=$bbpos"""
    if (verifone_third_party != null)
        result += """verifone_third_party=$verifone_third_party"""
    return result.joinToString(prefix = "HardwareModelVariant{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<HardwareModelVariant, Builder>() {
    @JvmField
    public var bbpos: BBPOSVariant? = null

    @JvmField
    public var verifone_third_party: VerifoneThirdPartyVariant? = null

    public override fun build(): HardwareModelVariant =
        HardwareModelVariant(bbpos, verifone_third_party, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HardwareModelVariant> = object :
        ProtoAdapter<HardwareModelVariant>(
      FieldEncoding.LENGTH_DELIMITED,
      HardwareModelVariant::class,
      "type.googleapis.com/com.stripe.proto.model.common.HardwareModelVariant",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/common/device_model.proto"
    ) {
      // A null field adds 0, since encodedSizeWithTag returns 0 for null. A set field, even one
      // whose value is BBPOS_VARIANT_NOT_SET, is counted, because inside a oneof presence, not the
      // value, decides whether it is written.
      public override fun encodedSize(`value`: HardwareModelVariant): Int {
        var size = value.unknownFields.size
        size += BBPOSVariant.ADAPTER.encodedSizeWithTag(1, value.bbpos)
        size += VerifoneThirdPartyVariant.ADAPTER.encodedSizeWithTag(2,
            value.verifone_third_party)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: HardwareModelVariant) {
        BBPOSVariant.ADAPTER.encodeWithTag(writer, 1, value.bbpos)
        VerifoneThirdPartyVariant.ADAPTER.encodeWithTag(writer, 2, value.verifone_third_party)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same bytes as the forward encode, in reverse order, because this writer builds
      // its output from the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: HardwareModelVariant) {
        writer.writeBytes(value.unknownFields)
        VerifoneThirdPartyVariant.ADAPTER.encodeWithTag(writer, 2, value.verifone_third_party)
        BBPOSVariant.ADAPTER.encodeWithTag(writer, 1, value.bbpos)
      }

      // If the input carries both tags, both locals end up set and the constructor's check throws,
      // so such input cannot be decoded.
      public override fun decode(reader: ProtoReader): HardwareModelVariant {
        var bbpos: BBPOSVariant? = null
        var verifone_third_party: VerifoneThirdPartyVariant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, such as 7 under tag 1, makes the adapter throw. The
            // number is then stored as an unknown varint under the same tag, bbpos stays null, and
            // re-encoding writes the 7 back.
            1 -> try {
              bbpos = BBPOSVariant.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              verifone_third_party = VerifoneThirdPartyVariant.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return HardwareModelVariant(
          bbpos = bbpos,
          verifone_third_party = verifone_third_party,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped, including any unrecognized enum numbers that decode kept.
      public override fun redact(`value`: HardwareModelVariant): HardwareModelVariant = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
