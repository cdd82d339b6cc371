/*
 * Holds one proto3 flag, skip_cvv, in an immutable Wire message and converts it to and from
 * protobuf bytes. Instances come from the constructor, copy, a Builder filled by newBuilder, or
 * ADAPTER.decode. ADAPTER also handles encoding and size checks. Bytes for tags it does not
 * recognize are kept in unknownFields, so they survive a decode followed by a re-encode.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Contains the configuration settings that affect the mail & telephone order experience in the SDK
 */
public class MotoConfiguration(
  /**
   * Whether the SDK should skip entering the CVV when taking payment.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "skipCvv",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val skip_cvv: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MotoConfiguration, MotoConfiguration.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.skip_cvv = skip_cvv
    // Carrying unknownFields into the builder lets build() emit them again, so a round trip
    // through the builder keeps unrecognized tags.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(skip_cvv: Boolean = this.skip_cvv, unknownFields: ByteString = this.unknownFields):
      MotoConfiguration = MotoConfiguration(skip_cvv, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MotoConfiguration) return false
    // Unknown bytes take part in equality, so two messages with the same skip_cvv but different
    // unrecognized tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (skip_cvv != other.skip_cvv) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field. A computed value of 0 cannot be told
    // apart from "not yet computed", so in that case it is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + skip_cvv.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """skip_cvv=$skip_cvv"""
    return result.joinToString(prefix = "MotoConfiguration{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<MotoConfiguration, Builder>() {
    @JvmField
    public var skip_cvv: Boolean = false

    public override fun build(): MotoConfiguration = MotoConfiguration(
      skip_cvv = skip_cvv,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MotoConfiguration> = object : ProtoAdapter<MotoConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      MotoConfiguration::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.MotoConfiguration", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      public override fun encodedSize(`value`: MotoConfiguration): Int {
        var size = value.unknownFields.size
        // Under proto3 identity omission, false is never written, so false and an absent field
        // decode alike. A value of true costs 2 bytes: one for the tag-1 varint key and one for
        // the value.
        if (value.skip_cvv != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.skip_cvv)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MotoConfiguration) {
        if (value.skip_cvv != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.skip_cvv)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // of the forward encode to produce the same byte sequence, with the field first and the
      // unknown bytes after it.
      public override fun encode(writer: ReverseProtoWriter, `value`: MotoConfiguration) {
        writer.writeBytes(value.unknownFields)
        if (value.skip_cvv != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.skip_cvv)
      }

      public override fun decode(reader: ProtoReader): MotoConfiguration {
        var skip_cvv: Boolean = false
        // forEachTag returns the bytes collected by readUnknownField for every tag other than 1.
        // If tag 1 appears more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> skip_cvv = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MotoConfiguration(
          skip_cvv = skip_cvv,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown bytes; skip_cvv is kept as it is.
      public override fun redact(`value`: MotoConfiguration): MotoConfiguration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
