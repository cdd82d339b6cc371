/*
 * Describes a reader device as a small proto3 message handled by the Wire runtime, with a serial
 * string and a simulated flag plus any unrecognised wire bytes. The companion ADAPTER sizes,
 * encodes, decodes and redacts it, and Builder rebuilds it from mutable fields. Default values (""
 * and false) are never written, so a simulated flag of false and a missing flag decode the same
 * way.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable message; with both defaults it encodes to an empty byte string.
 */
class TtpReader(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField val serial: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField val isSimulated: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpReader, TtpReader.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().apply {
    this.serial = this@TtpReader.serial
    this.isSimulated = this@TtpReader.isSimulated
    addUnknownFields(unknownFields)
  }

  /**
   * Unknown fields count toward equality, so equal known fields alone are not enough.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpReader) return false
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    if (isSimulated != other.isSimulated) return false
    return true
  }

  /**
   * Caches the hash in the inherited field, with 0 treated as "not computed"; it is safe because
   * nothing in the message changes after construction.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + isSimulated.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Neither field is marked redacted, so both are printed; the serial still goes through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """serial=${sanitize(serial)}"""
    result += """isSimulated=$isSimulated"""
    return result.joinToString(prefix = "TtpReader{", separator = ", ", postfix = "}")
  }

  fun copy(
    serial: String = this.serial,
    isSimulated: Boolean = this.isSimulated,
    unknownFields: ByteString = this.unknownFields,
  ): TtpReader = TtpReader(serial, isSimulated, unknownFields)

  class Builder : Message.Builder<TtpReader, Builder>() {
    @JvmField
    public var serial: String = ""

    @JvmField
    public var isSimulated: Boolean = false

    // Freezes any bytes added through addUnknownFields into the new message.
    override fun build(): TtpReader = TtpReader(
      serial = serial,
      isSimulated = isSimulated,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TtpReader> = object :
        ProtoAdapter<TtpReader>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpReader::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpReader",
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // Mirrors the skips in encode; e.g. serial "" and isSimulated true cost 1 tag byte + 1 value
      // byte = 2.
      override fun encodedSize(value: TtpReader): Int {
        var size = value.unknownFields.size
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        if (value.isSimulated != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isSimulated)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TtpReader) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        if (value.isSimulated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isSimulated)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so tag 2 is written before tag 1 to give
      // the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TtpReader) {
        writer.writeBytes(value.unknownFields)
        if (value.isSimulated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isSimulated)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      // Starts from defaults, overwrites on a repeated tag, and keeps unrecognised tags as unknown
      // bytes.
      override fun decode(reader: ProtoReader): TtpReader {
        var serial: String = ""
        var isSimulated: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            2 -> isSimulated = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpReader(
          serial = serial,
          isSimulated = isSimulated,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops the unknown bytes.
      override fun redact(value: TtpReader): TtpReader = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
