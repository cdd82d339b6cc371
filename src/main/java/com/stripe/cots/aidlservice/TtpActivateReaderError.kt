/*
 * A proto3 message that reports why reader activation failed, holding at most one of two variants
 * in the error oneof: a device compatibility error (tag 1) or an attestation error (tag 2).
 * Instances are immutable, and Builder and copy produce changed values. The companion ADAPTER
 * sizes, encodes, decodes and redacts messages, handing each variant to that variant's own
 * adapter. Tags it does not recognize are kept in unknownFields and written back on encode, so
 * round-tripping keeps data from newer schemas.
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
import com.squareup.wire.internal.countNonNull

import java.io.IOException

import okio.ByteString

@Suppress("SPELLCHECK", "SPELLCHECK_ERROR")
public class TtpActivateReaderError(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpDeviceCompatibilityError#ADAPTER",
    oneofName = "error",
    schemaIndex = 0
  )
  public val deviceCompatibilityError: TtpDeviceCompatibilityError? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.cots.aidlservice.TtpAttestationError#ADAPTER",
    oneofName = "error",
    schemaIndex = 1
  )
  public val attestationError: TtpAttestationError? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpActivateReaderError, TtpActivateReaderError.Builder>(ADAPTER, unknownFields) {
  /**
   * This enforces the oneof: constructing with both variants set throws IllegalArgumentException.
   * Both null is allowed and means no error case was set.
   */
  init {
    require(countNonNull(deviceCompatibilityError, attestationError) <= 1) {
      "At most one of deviceCompatibilityError, attestationError may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.deviceCompatibilityError = deviceCompatibilityError
    builder.attestationError = attestationError
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpActivateReaderError) return false
    if (unknownFields != other.unknownFields) return false
    if (deviceCompatibilityError != other.deviceCompatibilityError) return false
    if (attestationError != other.attestationError) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 recomputes it on every call. Example: with both fields null,
   * the result is unknownFields.hashCode() times 37 times 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (deviceCompatibilityError?.hashCode() ?: 0)
      result = result * 37 + (attestationError?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are printed, for example TtpActivateReaderError{attestationError=...},
   * and unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (deviceCompatibilityError != null) result += """deviceCompatibilityError=$deviceCompatibilityError"""
    if (attestationError != null) result += """attestationError=$attestationError"""
    return result.joinToString(prefix = "TtpActivateReaderError{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the constructor, so setting both variants here also fails the oneof check.
   */
  public fun copy(
    deviceCompatibilityError: TtpDeviceCompatibilityError? = this.deviceCompatibilityError,
    attestationError: TtpAttestationError? = this.attestationError,
    unknownFields: ByteString = this.unknownFields,
  ): TtpActivateReaderError = TtpActivateReaderError(deviceCompatibilityError, attestationError,
      unknownFields)

  public class Builder : Message.Builder<TtpActivateReaderError, Builder>() {
    @JvmField
    public var deviceCompatibilityError: TtpDeviceCompatibilityError? = null

    @JvmField
    public var attestationError: TtpAttestationError? = null

    // build() runs the same init check, so setting both fields on the Builder throws at build time
    // rather than on assignment.
    public override fun build(): TtpActivateReaderError = TtpActivateReaderError(
      deviceCompatibilityError = deviceCompatibilityError,
      attestationError = attestationError,
      unknownFields = buildUnknownFields()
    )
  }

  @Suppress("SPELLCHECK", "SPELLCHECK_ERROR")
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpActivateReaderError> = object :
        ProtoAdapter<TtpActivateReaderError>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpActivateReaderError::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpActivateReaderError", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // encodedSizeWithTag adds nothing for a null field, so the size covers only the variant that
      // is set plus the raw unknown bytes.
      public override fun encodedSize(`value`: TtpActivateReaderError): Int {
        var size = value.unknownFields.size
        size += TtpDeviceCompatibilityError.ADAPTER.encodedSizeWithTag(1,
            value.deviceCompatibilityError)
        size += TtpAttestationError.ADAPTER.encodedSizeWithTag(2, value.attestationError)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: TtpActivateReaderError): Unit {
        TtpDeviceCompatibilityError.ADAPTER.encodeWithTag(writer, 1, value.deviceCompatibilityError)
        TtpAttestationError.ADAPTER.encodeWithTag(writer, 2, value.attestationError)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in reverse order (unknown
      // fields, then tag 2, then tag 1) to produce the same byte order as the forward encode.
      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpActivateReaderError): Unit {
        writer.writeBytes(value.unknownFields)
        TtpAttestationError.ADAPTER.encodeWithTag(writer, 2, value.attestationError)
        TtpDeviceCompatibilityError.ADAPTER.encodeWithTag(writer, 1, value.deviceCompatibilityError)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): TtpActivateReaderError {
        var deviceCompatibilityError: TtpDeviceCompatibilityError? = null
        var attestationError: TtpAttestationError? = null
        // forEachTag reads fields until the message ends and returns the collected unknown-field
        // bytes. If both tags appear, both are assigned and the constructor's oneof check throws.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deviceCompatibilityError = TtpDeviceCompatibilityError.ADAPTER.decode(reader)
            2 -> attestationError = TtpAttestationError.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpActivateReaderError(
          deviceCompatibilityError = deviceCompatibilityError,
          attestationError = attestationError,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever variant is set and discards unknownFields.
      public override fun redact(`value`: TtpActivateReaderError): TtpActivateReaderError =
          value.copy(
        deviceCompatibilityError = value.deviceCompatibilityError?.let(TtpDeviceCompatibilityError.ADAPTER::redact),
        attestationError = value.attestationError?.let(TtpAttestationError.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
