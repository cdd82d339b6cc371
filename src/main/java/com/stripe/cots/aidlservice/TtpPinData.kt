/*
 * Holds the PIN payload as a proto3 message handled by the Wire runtime: four strings (client
 * public key, server public key hash, PIN block, PIN block signature), an optional nested
 * TtpClientPublicKey, and any unrecognised wire bytes. The companion ADAPTER encodes, sizes,
 * decodes and redacts it, and Builder is the mutable path back into an immutable instance. Fields
 * equal to their default ("" or null) are never written, so a decoded message cannot tell an empty
 * string from an absent one. The PIN block is marked redacted, so toString masks it and redact
 * clears it.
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
 * Immutable message; every property defaults to its proto3 identity value, so an instance built
 * with no arguments encodes to zero bytes.
 */
class TtpPinData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField val clientPublicKey: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField val serverPublicKeyHash: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 2,
  )
  @JvmField val pinBlock: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField val pinBlockSignature: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.cots.aidlservice.TtpClientPublicKey#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField val pinSignatureKey: TtpClientPublicKey? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpPinData, TtpPinData.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes, so build() on an untouched builder yields
   * a message equal to this one.
   */
  override fun newBuilder(): Builder = Builder().apply {
    this.clientPublicKey = this@TtpPinData.clientPublicKey
    this.serverPublicKeyHash = this@TtpPinData.serverPublicKeyHash
    this.pinBlock = this@TtpPinData.pinBlock
    this.pinBlockSignature = this@TtpPinData.pinBlockSignature
    this.pinSignatureKey = this@TtpPinData.pinSignatureKey
    addUnknownFields(unknownFields)
  }

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpPinData) return false
    if (unknownFields != other.unknownFields) return false
    if (clientPublicKey != other.clientPublicKey) return false
    if (serverPublicKeyHash != other.serverPublicKeyHash) return false
    if (pinBlock != other.pinBlock) return false
    if (pinBlockSignature != other.pinBlockSignature) return false
    if (pinSignatureKey != other.pinSignatureKey) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a
   * message whose hash really comes out as 0 is simply recomputed on each call, which is safe
   * because every field is immutable.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + clientPublicKey.hashCode()
      result = result * 37 + serverPublicKeyHash.hashCode()
      result = result * 37 + pinBlock.hashCode()
      result = result * 37 + pinBlockSignature.hashCode()
      result = result * 37 + (pinSignatureKey?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The PIN block is always printed as a mask, never as its value; the nested key appears only
   * when present, and the other strings go through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """clientPublicKey=${sanitize(clientPublicKey)}"""
    result += """serverPublicKeyHash=${sanitize(serverPublicKeyHash)}"""
    result += """pinBlock=██"""
    result += """pinBlockSignature=${sanitize(pinBlockSignature)}"""
    if (pinSignatureKey != null) result += """pinSignatureKey=$pinSignatureKey"""
    return result.joinToString(prefix = "TtpPinData{", separator = ", ", postfix = "}")
  }

  /**
   * Leaves unnamed arguments at their current values, so copy(pinBlock = "") changes only that
   * field; redact relies on this.
   */
  fun copy(
    clientPublicKey: String = this.clientPublicKey,
    serverPublicKeyHash: String = this.serverPublicKeyHash,
    pinBlock: String = this.pinBlock,
    pinBlockSignature: String = this.pinBlockSignature,
    pinSignatureKey: TtpClientPublicKey? = this.pinSignatureKey,
    unknownFields: ByteString = this.unknownFields,
  ): TtpPinData = TtpPinData(clientPublicKey, serverPublicKeyHash, pinBlock, pinBlockSignature,
      pinSignatureKey, unknownFields)

  /**
   * Mutable counterpart with the same defaults as the message; it is not thread-safe and is meant
   * to be filled and then built once.
   */
  class Builder : Message.Builder<TtpPinData, Builder>() {
    @JvmField
    public var clientPublicKey: String = ""

    @JvmField
    public var serverPublicKeyHash: String = ""

    @JvmField
    public var pinBlock: String = ""

    @JvmField
    public var pinBlockSignature: String = ""

    @JvmField
    public var pinSignatureKey: TtpClientPublicKey? = null

    // Unknown bytes gathered by addUnknownFields are frozen into the new message here.
    override fun build(): TtpPinData = TtpPinData(
      clientPublicKey = clientPublicKey,
      serverPublicKeyHash = serverPublicKeyHash,
      pinBlock = pinBlock,
      pinBlockSignature = pinBlockSignature,
      pinSignatureKey = pinSignatureKey,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Single shared adapter whose type URL and proto file path identify this message in the
     * schema; the message's own constructor passes it to Message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpPinData> = object :
        ProtoAdapter<TtpPinData>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpPinData::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpPinData",
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // Must skip exactly the fields that encode skips, or the declared length will not match the
      // written bytes; e.g. clientPublicKey "abc" alone costs 1 tag byte + 1 length byte + 3 = 5.
      override fun encodedSize(value: TtpPinData): Int {
        var size = value.unknownFields.size
        if (value.clientPublicKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.clientPublicKey)
        if (value.serverPublicKeyHash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serverPublicKeyHash)
        if (value.pinBlock != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pinBlock)
        if (value.pinBlockSignature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pinBlockSignature)
        if (value.pinSignatureKey != null) size += TtpClientPublicKey.ADAPTER.encodedSizeWithTag(5, value.pinSignatureKey)
        return size
      }

      // Writes known fields in ascending tag order, then the unknown bytes unchanged, so fields
      // this code does not recognise survive a decode/encode round trip.
      override fun encode(writer: ProtoWriter, value: TtpPinData) {
        if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.clientPublicKey)
        if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serverPublicKeyHash)
        if (value.pinBlock != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pinBlock)
        if (value.pinBlockSignature != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pinBlockSignature)
        if (value.pinSignatureKey != null) TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 5, value.pinSignatureKey)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer back to front, so fields are written from last to first
      // here to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TtpPinData) {
        writer.writeBytes(value.unknownFields)
        if (value.pinSignatureKey != null) TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 5, value.pinSignatureKey)
        if (value.pinBlockSignature != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pinBlockSignature)
        if (value.pinBlock != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pinBlock)
        if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serverPublicKeyHash)
        if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.clientPublicKey)
      }

      // Starts from proto3 defaults; a tag seen twice keeps its last value, and any other tag is
      // captured into unknownFields instead of being dropped.
      override fun decode(reader: ProtoReader): TtpPinData {
        var clientPublicKey: String = ""
        var serverPublicKeyHash: String = ""
        var pinBlock: String = ""
        var pinBlockSignature: String = ""
        var pinSignatureKey: TtpClientPublicKey? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clientPublicKey = ProtoAdapter.STRING.decode(reader)
            2 -> serverPublicKeyHash = ProtoAdapter.STRING.decode(reader)
            3 -> pinBlock = ProtoAdapter.STRING.decode(reader)
            4 -> pinBlockSignature = ProtoAdapter.STRING.decode(reader)
            5 -> pinSignatureKey = TtpClientPublicKey.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpPinData(
          clientPublicKey = clientPublicKey,
          serverPublicKeyHash = serverPublicKeyHash,
          pinBlock = pinBlock,
          pinBlockSignature = pinBlockSignature,
          pinSignatureKey = pinSignatureKey,
          unknownFields = unknownFields
        )
      }

      // Clears the PIN block, redacts the nested key through its own adapter and drops the unknown
      // bytes; the other three strings are kept as they are.
      override fun redact(value: TtpPinData): TtpPinData = value.copy(
        pinSignatureKey = value.pinSignatureKey?.let(TtpClientPublicKey.ADAPTER::redact),
        pinBlock = "",
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
