/*
 * Defines an immutable protobuf message of eight integer LTE signal readings, a mutable Builder
 * that produces it, and a companion ADAPTER that sizes, encodes, decodes and redacts it. The first
 * three fields are proto3 scalars that go on the wire only when non-zero, while the other five are
 * nullable and go on the wire only when non-null. Tags that decode does not recognize are kept as
 * unknownFields and written back out by both encoders, so a decode followed by an encode keeps
 * them. encodedSize must apply the same skip rules as encode, or the size it reports will not
 * match the bytes written.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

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
 * Because rssi, rsrp and rsrq use OMIT_IDENTITY, a value of 0 is never written and decodes the
 * same as an absent field; the nullable fields can tell absent (null) apart from a real 0.
 */
public class LTESignalStrength(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val rssi: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val rsrp: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val rsrq: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "cellId",
    schemaIndex = 3,
  )
  public val cell_id: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 4,
  )
  public val tac: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 5,
  )
  public val rssnr: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 6,
  )
  public val pci: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 7,
  )
  public val cqi: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LTESignalStrength, LTESignalStrength.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so calling build() with no changes gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.rsrp = rsrp
    builder.rsrq = rsrq
    builder.cell_id = cell_id
    builder.tac = tac
    builder.rssnr = rssnr
    builder.pci = pci
    builder.cqi = cqi
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in equality, so two messages with the same readings but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LTESignalStrength) return false
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    if (rsrp != other.rsrp) return false
    if (rsrq != other.rsrq) return false
    if (cell_id != other.cell_id) return false
    if (tac != other.tac) return false
    if (rssnr != other.rssnr) return false
    if (pci != other.pci) return false
    if (cqi != other.cqi) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
   * that really comes out as 0 is recomputed on every call. A null field adds 0 at its step of the
   * multiply-by-37 chain.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + rssi.hashCode()
    result = result * 37 + rsrp.hashCode()
    result = result * 37 + rsrq.hashCode()
    result = result * 37 + (cell_id?.hashCode() ?: 0)
    result = result * 37 + (tac?.hashCode() ?: 0)
    result = result * 37 + (rssnr?.hashCode() ?: 0)
    result = result * 37 + (pci?.hashCode() ?: 0)
    result = result * 37 + (cqi?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * The three scalars are always listed and the nullable fields only when set, for example
   * LTESignalStrength{rssi=-70, rsrp=-100, rsrq=-10, pci=5}; unknownFields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    result += """rsrp=$rsrp"""
    result += """rsrq=$rsrq"""
    if (cell_id != null) result += """cell_id=$cell_id"""
    if (tac != null) result += """tac=$tac"""
    if (rssnr != null) result += """rssnr=$rssnr"""
    if (pci != null) result += """pci=$pci"""
    if (cqi != null) result += """cqi=$cqi"""
    return result.joinToString(prefix = "LTESignalStrength{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance in which any argument left out keeps this message's value, unknownFields
   * included; redact relies on this to replace only the unknown bytes.
   */
  public fun copy(
    rssi: Int = this.rssi,
    rsrp: Int = this.rsrp,
    rsrq: Int = this.rsrq,
    cell_id: Int? = this.cell_id,
    tac: Int? = this.tac,
    rssnr: Int? = this.rssnr,
    pci: Int? = this.pci,
    cqi: Int? = this.cqi,
    unknownFields: ByteString = this.unknownFields,
  ): LTESignalStrength = LTESignalStrength(rssi, rsrp, rsrq, cell_id, tac, rssnr, pci, cqi,
      unknownFields)

  /**
   * Holds the same fields with the same defaults as the message, exposed as plain public JVM
   * fields so that callers can set them directly before calling build().
   */
  public class Builder : Message.Builder<LTESignalStrength, Builder>() {
    @JvmField
    public var rssi: Int = 0

    @JvmField
    public var rsrp: Int = 0

    @JvmField
    public var rsrq: Int = 0

    @JvmField
    public var cell_id: Int? = null

    @JvmField
    public var tac: Int? = null

    @JvmField
    public var rssnr: Int? = null

    @JvmField
    public var pci: Int? = null

    @JvmField
    public var cqi: Int? = null

    // buildUnknownFields() supplies whatever bytes were added through addUnknownFields, for
    // example by newBuilder.
    override fun build(): LTESignalStrength = LTESignalStrength(
      rssi = rssi,
      rsrp = rsrp,
      rsrq = rsrq,
      cell_id = cell_id,
      tac = tac,
      rssnr = rssnr,
      pci = pci,
      cqi = cqi,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Passed to the Message constructor; the LENGTH_DELIMITED encoding is how this message is
     * framed when it is nested inside another message.
     */
    @JvmField
    public val ADAPTER: com.squareup.wire.ProtoAdapter<LTESignalStrength> = object :
        com.squareup.wire.ProtoAdapter<LTESignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      LTESignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.LTESignalStrength", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Worked example: rssi = -70 is a negative int32, so it is written as a 10-byte
      // sign-extended varint plus a 1-byte tag, adding 11 bytes; rssi = 0 adds nothing, and null
      // nullable fields add nothing either.
      public override fun encodedSize(`value`: LTESignalStrength): Int {
        var size = value.unknownFields.size
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        if (value.rsrp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rsrp)
        if (value.rsrq != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rsrq)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.cell_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.tac)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.rssnr)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.pci)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.cqi)
        return size
      }

      // Writes in ascending tag order, then appends the retained unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: LTESignalStrength): Unit {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        if (value.rsrp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rsrp)
        if (value.rsrq != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rsrq)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.cell_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.tac)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.rssnr)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.pci)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cqi)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards, so the calls run in the
      // opposite order to the forward encoder: unknown bytes first, then tags 8 down to 1. The
      // final byte layout is the same as the forward encoder's.
      public override fun encode(writer: ReverseProtoWriter, `value`: LTESignalStrength): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cqi)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.pci)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.rssnr)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.tac)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.cell_id)
        if (value.rsrq != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rsrq)
        if (value.rsrp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rsrp)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      // Each local starts at its field's default, so a tag that is missing from the input leaves 0
      // or null; if a tag appears more than once, the last value read wins.
      public override fun decode(reader: ProtoReader): LTESignalStrength {
        var rssi: Int = 0
        var rsrp: Int = 0
        var rsrq: Int = 0
        var cell_id: Int? = null
        var tac: Int? = null
        var rssnr: Int? = null
        var pci: Int? = null
        var cqi: Int? = null
        // Tags sent to readUnknownField in the else branch are collected, and forEachTag returns
        // them as the ByteString that is stored on the new message.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            2 -> rsrp = ProtoAdapter.INT32.decode(reader)
            3 -> rsrq = ProtoAdapter.INT32.decode(reader)
            4 -> cell_id = ProtoAdapter.INT32.decode(reader)
            5 -> tac = ProtoAdapter.INT32.decode(reader)
            6 -> rssnr = ProtoAdapter.INT32.decode(reader)
            7 -> pci = ProtoAdapter.INT32.decode(reader)
            8 -> cqi = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LTESignalStrength(
          rssi = rssi,
          rsrp = rsrp,
          rsrq = rsrq,
          cell_id = cell_id,
          tac = tac,
          rssnr = rssnr,
          pci = pci,
          cqi = cqi,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; every known signal field keeps its value.
      public override fun redact(`value`: LTESignalStrength): LTESignalStrength =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
