/*
 * Carries the outcome of a reader update as a proto3 message: optional feature flags, optional LPM
 * config and a status. It converts that message to and from protobuf bytes. Instances are
 * immutable, so changes go through copy() or newBuilder(), and the Builder's build() assembles a
 * new instance. The companion ADAPTER does all sizing, encoding, decoding and redaction. equals,
 * hashCode and toString cover the same three fields plus any unknown bytes kept from decoding.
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
import com.stripe.cots.aidlservice.TtpUpdateReaderStatus.UNKNOWN
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import okio.ByteString

class TtpUpdateReaderResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.config.ReaderFeatureFlags#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val readerFeatureFlags: ReaderFeatureFlags? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val lpmConfig: LpmConfigPb? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.cots.aidlservice.TtpUpdateReaderStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val status: TtpUpdateReaderStatus = UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpUpdateReaderResponse, TtpUpdateReaderResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so calling build() on an unchanged builder
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.readerFeatureFlags = readerFeatureFlags
    builder.lpmConfig = lpmConfig
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    readerFeatureFlags: ReaderFeatureFlags? = this.readerFeatureFlags,
    lpmConfig: LpmConfigPb? = this.lpmConfig,
    status: TtpUpdateReaderStatus = this.status,
    unknownFields: ByteString = this.unknownFields,
  ): TtpUpdateReaderResponse = TtpUpdateReaderResponse(readerFeatureFlags, lpmConfig, status,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpUpdateReaderResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (readerFeatureFlags != other.readerFeatureFlags) return false
    if (lpmConfig != other.lpmConfig) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a hash
    // that really is 0 is recomputed on each call; null message fields add 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (readerFeatureFlags?.hashCode() ?: 0)
      result = result * 37 + (lpmConfig?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null message fields are left out but status is always shown, so a bare instance prints
    // TtpUpdateReaderResponse{status=UNKNOWN}.
    if (readerFeatureFlags != null) result += """readerFeatureFlags=$readerFeatureFlags"""
    if (lpmConfig != null) result += """lpmConfig=$lpmConfig"""
    result += """status=$status"""
    return result.joinToString(prefix = "TtpUpdateReaderResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Mutable counterpart with public JVM fields; anything left unset builds to null or UNKNOWN,
   * matching the constructor defaults.
   */
  class Builder : Message.Builder<TtpUpdateReaderResponse, Builder>() {
    @JvmField
    var readerFeatureFlags: ReaderFeatureFlags? = null

    @JvmField
    var lpmConfig: LpmConfigPb? = null

    @JvmField
    var status: TtpUpdateReaderStatus = UNKNOWN

    override fun build(): TtpUpdateReaderResponse = TtpUpdateReaderResponse(
      readerFeatureFlags = readerFeatureFlags,
      lpmConfig = lpmConfig,
      status = status,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpUpdateReaderResponse> = object :
        ProtoAdapter<TtpUpdateReaderResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpUpdateReaderResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateReaderResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      override fun encodedSize(`value`: TtpUpdateReaderResponse): Int {
        var size = value.unknownFields.size
        size += ReaderFeatureFlags.ADAPTER.encodedSizeWithTag(1, value.readerFeatureFlags)
        size += LpmConfigPb.ADAPTER.encodedSizeWithTag(2, value.lpmConfig)
        // UNKNOWN is the proto3 default and adds nothing, while SUCCESS adds 2 bytes: one key byte
        // (3 << 3 | 0 = 24) and one varint byte for 1. Null message fields add 0 through
        // encodedSizeWithTag.
        if (value.status !== UNKNOWN) size += TtpUpdateReaderStatus.ADAPTER.encodedSizeWithTag(3,
            value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TtpUpdateReaderResponse) {
        ReaderFeatureFlags.ADAPTER.encodeWithTag(writer, 1, value.readerFeatureFlags)
        LpmConfigPb.ADAPTER.encodeWithTag(writer, 2, value.lpmConfig)
        // Writes fields in tag order 1, 2, 3 and then the unknown bytes; this must stay in step
        // with encodedSize.
        if (value.status !== UNKNOWN) TtpUpdateReaderStatus.ADAPTER.encodeWithTag(writer, 3,
            value.status)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TtpUpdateReaderResponse) {
        // ReverseProtoWriter builds output back to front, so these steps run opposite to the
        // forward encode and give the same layout: fields 1, 2, 3, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.status !== UNKNOWN) TtpUpdateReaderStatus.ADAPTER.encodeWithTag(writer, 3,
            value.status)
        LpmConfigPb.ADAPTER.encodeWithTag(writer, 2, value.lpmConfig)
        ReaderFeatureFlags.ADAPTER.encodeWithTag(writer, 1, value.readerFeatureFlags)
      }

      override fun decode(reader: ProtoReader): TtpUpdateReaderResponse {
        var readerFeatureFlags: ReaderFeatureFlags? = null
        var lpmConfig: LpmConfigPb? = null
        var status: TtpUpdateReaderStatus = UNKNOWN
        // Tags may arrive in any order, and a repeated tag overwrites the earlier value. Absent
        // tags keep the null or UNKNOWN defaults. forEachTag returns the bytes gathered for
        // unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> readerFeatureFlags = ReaderFeatureFlags.ADAPTER.decode(reader)
            2 -> lpmConfig = LpmConfigPb.ADAPTER.decode(reader)
            3 -> try {
              status = TtpUpdateReaderStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A status number outside 0..4, say 7, is kept as an unknown varint on tag 3 instead
              // of failing the decode; status keeps what it held before, which is UNKNOWN if no
              // valid tag 3 came first.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpUpdateReaderResponse(
          readerFeatureFlags = readerFeatureFlags,
          lpmConfig = lpmConfig,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Redacts both nested messages through their own adapters, keeps status unchanged and drops
      // all unknown bytes.
      override fun redact(`value`: TtpUpdateReaderResponse): TtpUpdateReaderResponse = value.copy(
        readerFeatureFlags = value.readerFeatureFlags?.let(ReaderFeatureFlags.ADAPTER::redact),
        lpmConfig = value.lpmConfig?.let(LpmConfigPb.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
