/*
 * Models a proto3 request whose one field, delayMs, is an unsigned 64-bit value held in a signed
 * Long, plus raw bytes for unrecognized fields. Instances are immutable and change through copy or
 * a Builder from newBuilder. The companion ADAPTER handles the wire format and omits delayMs when
 * it is 0, so an empty payload decodes to a delay of 0.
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
import okio.ByteString

public class TtpKillAidlServerRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val delayMs: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpKillAidlServerRequest, TtpKillAidlServerRequest.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.delayMs = delayMs
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(delayMs: Long = this.delayMs, unknownFields: ByteString = this.unknownFields): TtpKillAidlServerRequest =
      TtpKillAidlServerRequest(
    delayMs = delayMs,
    unknownFields = unknownFields
  )

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpKillAidlServerRequest) return false
    // Unknown bytes take part in equality, so equal delays with different unrecognized payloads
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (delayMs != other.delayMs) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. For delayMs = 1000
    // the result is unknownFields.hashCode() * 37 + 1000, since a small non-negative Long hashes
    // to itself.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delayMs.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """delayMs=$delayMs"""
    return result.joinToString(prefix = "TtpKillAidlServerRequest{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<TtpKillAidlServerRequest, Builder>() {
    @JvmField
    public var delayMs: Long = 0L

    public override fun build(): TtpKillAidlServerRequest = TtpKillAidlServerRequest(delayMs,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpKillAidlServerRequest> =
        object : ProtoAdapter<TtpKillAidlServerRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpKillAidlServerRequest::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpKillAidlServerRequest",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // delayMs is written as a varint after a one-byte key for tag 1: 1000 needs two varint
      // bytes, so 3 bytes in all. A negative Long is treated as an unsigned value of 2^63 or more
      // and takes 10 varint bytes.
      public override fun encodedSize(value: TtpKillAidlServerRequest): Int {
        var size = value.unknownFields.size
        if (value.delayMs != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.delayMs)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TtpKillAidlServerRequest) {
        if (value.delayMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.delayMs)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: TtpKillAidlServerRequest) {
        // The reverse writer builds output back to front, so unknown bytes go in first and the
        // delayMs field ends up in front of them.
        writer.writeBytes(value.unknownFields)
        if (value.delayMs != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.delayMs)
      }

      public override fun decode(reader: ProtoReader): TtpKillAidlServerRequest {
        var delayMs: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // UINT64 decoding keeps all 64 bits, so a value above Long.MAX_VALUE arrives here as a
            // negative Long. A repeated tag 1 overwrites the earlier value.
            1 -> delayMs = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpKillAidlServerRequest(
          delayMs = delayMs,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; delayMs passes through unchanged.
      public override fun redact(value: TtpKillAidlServerRequest): TtpKillAidlServerRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
