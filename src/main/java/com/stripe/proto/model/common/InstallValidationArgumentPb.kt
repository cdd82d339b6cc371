/*
 * Holds a single proto3 enum field, p2pe_signature_verification, as an immutable Wire message,
 * along with any unrecognised bytes. ADAPTER converts the message to and from protobuf bytes.
 * newBuilder and Builder.build round-trip it through a mutable form, and copy makes changed
 * instances. The field is written only when it differs from P2PE_SIGNATURE_VERIFICATION_INVALID,
 * so that value and an absent field decode the same way. Unknown tags and unrecognised enum
 * numbers are kept in unknownFields, so they survive re-encoding.
 */
package com.stripe.proto.model.common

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
import okio.ByteString

/**
 * Tag 1 is marked OMIT_IDENTITY, so the default value P2PE_SIGNATURE_VERIFICATION_INVALID never
 * reaches the wire.
 */
public class InstallValidationArgumentPb(
  @field:WireField(
      tag = 1,
      adapter =
          "com.stripe.proto.model.common.InstallValidationArgumentPb${'$'}P2peSignatureVerification#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "p2peSignatureVerification",
  )
  public val p2pe_signature_verification: P2peSignatureVerification =
      P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstallValidationArgumentPb, InstallValidationArgumentPb.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies both the field and unknownFields, so calling build() on an untouched builder gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.p2pe_signature_verification = p2pe_signature_verification
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(p2pe_signature_verification: P2peSignatureVerification =
      this.p2pe_signature_verification, unknownFields: ByteString = this.unknownFields):
      InstallValidationArgumentPb = InstallValidationArgumentPb(p2pe_signature_verification,
      unknownFields)

  /**
   * Also compares unknownFields, so two messages with the same enum value but different preserved
   * bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallValidationArgumentPb) return false
    if (unknownFields != other.unknownFields) return false
    if (p2pe_signature_verification != other.p2pe_signature_verification) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode property, where 0 means not yet computed. A hash
   * that happens to be 0 is therefore recomputed on every call. For example, an unknownFields hash
   * h and an enum hash e give h * 37 + e.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + p2pe_signature_verification.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Leaves unknownFields out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "p2pe_signature_verification=$p2pe_signature_verification"
    return result.joinToString(prefix = "InstallValidationArgumentPb{", separator = ", ", postfix =
        "}")
  }

  /**
   * Mutable form of the message, where build() collects any unknown fields added through the
   * inherited builder methods.
   */
  public class Builder : Message.Builder<InstallValidationArgumentPb, Builder>() {
    public var p2pe_signature_verification: P2peSignatureVerification =
        P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID

    public override fun build(): InstallValidationArgumentPb = InstallValidationArgumentPb(
        p2pe_signature_verification,
        buildUnknownFields(),
    )
  }

  /**
   * The zero constant also serves as the unset value.
   */
  public enum class P2peSignatureVerification(
    override val `value`: Int,
  ) : WireEnum {
    P2PE_SIGNATURE_VERIFICATION_INVALID(0),
    VERIFY_SIGNATURE(1),
    SKIP_VERIFICATION(2),
    ;

    public companion object {
      @JvmStatic
      public fun fromValue(`value`: Int): P2peSignatureVerification? = when (value) {
        0 -> P2PE_SIGNATURE_VERIFICATION_INVALID
        1 -> VERIFY_SIGNATURE
        2 -> SKIP_VERIFICATION
        else -> null
      }

      @JvmField
      public val ADAPTER: ProtoAdapter<P2peSignatureVerification> =
          object : EnumAdapter<P2peSignatureVerification>(P2peSignatureVerification::class,
          Syntax.PROTO_3, P2PE_SIGNATURE_VERIFICATION_INVALID) {
        override fun fromValue(`value`: Int): P2peSignatureVerification? =
            P2peSignatureVerification.fromValue(value)
      }
    }
  }

  public companion object {
    /**
     * Reads and writes the message as length-delimited bytes under the given type URL and proto
     * path. The null argument means there is no identity instance of the message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<InstallValidationArgumentPb> = object :
        ProtoAdapter<InstallValidationArgumentPb>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstallValidationArgumentPb::class, 
      "type.googleapis.com/com.stripe.proto.model.common.InstallValidationArgumentPb", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/common/device_model.proto"
    ) {
      // Counts the unknownFields bytes, plus tag 1 only when it will be written. For example,
      // VERIFY_SIGNATURE adds one key byte and one varint byte, for 2 in total.
      public override fun encodedSize(`value`: InstallValidationArgumentPb): Int {
        var size = value.unknownFields.size
        if (value.p2pe_signature_verification !== P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID) size += P2peSignatureVerification.ADAPTER.encodedSizeWithTag(1, value.p2pe_signature_verification)
        return size
      }

      // Must apply the same omission test as encodedSize, or the declared length would not match
      // the bytes written.
      public override fun encode(writer: ProtoWriter, `value`: InstallValidationArgumentPb) {
        if (value.p2pe_signature_verification !== P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID) P2peSignatureVerification.ADAPTER.encodeWithTag(writer, 1, value.p2pe_signature_verification)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields are written first to land after
      // tag 1, giving the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: InstallValidationArgumentPb):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.p2pe_signature_verification !== P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID) P2peSignatureVerification.ADAPTER.encodeWithTag(writer, 1, value.p2pe_signature_verification)
      }

      public override fun decode(reader: ProtoReader): InstallValidationArgumentPb {
        var p2pe_signature_verification: P2peSignatureVerification =
            P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID
        // forEachTag consumes the message and returns the bytes of every tag passed to
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, each occurrence overwrites the previous one, so the last value
            // wins.
            1 -> try {
              p2pe_signature_verification = P2peSignatureVerification.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return InstallValidationArgumentPb(
          p2pe_signature_verification = p2pe_signature_verification,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields and keeps the enum value.
      public override fun redact(`value`: InstallValidationArgumentPb): InstallValidationArgumentPb =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
