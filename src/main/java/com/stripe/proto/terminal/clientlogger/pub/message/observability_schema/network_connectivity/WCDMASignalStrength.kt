/*
 * Holds a proto3 message of seven 32-bit integer readings and converts it to and from the protobuf
 * wire format through the Wire library. The annotated constructor fields drive the companion
 * ADAPTER, which sizes, encodes forward or in reverse, and decodes by tag number, while Builder
 * and copy give two ways to derive altered instances. The first four fields are plain Ints left
 * off the wire when zero, but cell_id, lac and psc are nullable and are written whenever non-null,
 * so a zero in them survives a round trip. Tags the decoder does not recognise are kept as
 * unknownFields and written out again on encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * OMIT_IDENTITY on tags 1 to 4 means a decoded 0 and an absent field look the same; tags 5 to 7
 * carry no label, so for them null means absent and 0 is a real value.
 */
public class WCDMASignalStrength(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val rssi: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    jsonName = "bitErrorRate",
    schemaIndex = 1,
  )
  public val bit_error_rate: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val rscp: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val ecno: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "cellId",
    schemaIndex = 4,
  )
  public val cell_id: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 5,
  )
  public val lac: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 6,
  )
  public val psc: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WCDMASignalStrength, WCDMASignalStrength.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown bytes, so calling build() on an untouched builder yields
   * an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.bit_error_rate = bit_error_rate
    builder.rscp = rscp
    builder.ecno = ecno
    builder.cell_id = cell_id
    builder.lac = lac
    builder.psc = psc
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Skips the builder; each default is the current value, so copy(rssi = 5) changes only rssi and
   * keeps unknownFields.
   */
  public fun copy(
    rssi: Int = this.rssi,
    bit_error_rate: Int = this.bit_error_rate,
    rscp: Int = this.rscp,
    ecno: Int = this.ecno,
    cell_id: Int? = this.cell_id,
    lac: Int? = this.lac,
    psc: Int? = this.psc,
    unknownFields: ByteString = this.unknownFields,
  ): WCDMASignalStrength = WCDMASignalStrength(rssi, bit_error_rate, rscp, ecno, cell_id, lac, psc,
      unknownFields)

  /**
   * unknownFields take part in equality, so two messages with equal known fields but different
   * unrecognised bytes are unequal until redact clears those bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WCDMASignalStrength) return false
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    if (bit_error_rate != other.bit_error_rate) return false
    if (rscp != other.rscp) return false
    if (ecno != other.ecno) return false
    if (cell_id != other.cell_id) return false
    if (lac != other.lac) return false
    if (psc != other.psc) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, with 0 treated as not yet computed; fields are folded
   * with factor 37 in the same order equals checks them, and a null nullable field contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rssi.hashCode()
      result = result * 37 + bit_error_rate.hashCode()
      result = result * 37 + rscp.hashCode()
      result = result * 37 + ecno.hashCode()
      result = result * 37 + (cell_id?.hashCode() ?: 0)
      result = result * 37 + (lac?.hashCode() ?: 0)
      result = result * 37 + (psc?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The four plain fields are always listed even when 0, nullable ones only when set, and unknown
   * bytes never; e.g. rssi 5 and lac 3 give WCDMASignalStrength{rssi=5, bit_error_rate=0, rscp=0,
   * ecno=0, lac=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    result += """bit_error_rate=$bit_error_rate"""
    result += """rscp=$rscp"""
    result += """ecno=$ecno"""
    if (cell_id != null) {
      result += """cell_id=$cell_id"""
    }
    if (lac != null) {
      result += """lac=$lac"""
    }
    if (psc != null) {
      result += """psc=$psc"""
    }
    return result.joinToString(prefix = "WCDMASignalStrength{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<WCDMASignalStrength, Builder>() {
    @JvmField
    public var rssi: Int = 0

    @JvmField
    public var bit_error_rate: Int = 0

    @JvmField
    public var rscp: Int = 0

    @JvmField
    public var ecno: Int = 0

    @JvmField
    public var cell_id: Int? = null

    @JvmField
    public var lac: Int? = null

    @JvmField
    public var psc: Int? = null

    /**
     * buildUnknownFields returns whatever bytes were added through addUnknownFields, such as those
     * copied in by newBuilder.
     */
    override fun build(): WCDMASignalStrength = WCDMASignalStrength(
      rssi = rssi,
      bit_error_rate = bit_error_rate,
      rscp = rscp,
      ecno = ecno,
      cell_id = cell_id,
      lac = lac,
      psc = psc,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The single codec passed to the Message superclass; LENGTH_DELIMITED because a nested
     * instance is written as a length-prefixed byte run.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<WCDMASignalStrength> = object :
        ProtoAdapter<WCDMASignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      WCDMASignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WCDMASignalStrength", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Must agree exactly with encode: the same zero checks are applied, and a null nullable
      // field adds nothing. For example rssi 1 alone costs 2 bytes (one key byte, one varint
      // byte), while rssi -1 costs 11 because a negative int32 varint takes 10 bytes.
      public override fun encodedSize(value: WCDMASignalStrength): Int {
        var size = value.unknownFields.size
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        if (value.bit_error_rate != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(2, value.bit_error_rate)
        if (value.rscp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rscp)
        if (value.ecno != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.ecno)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.cell_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.lac)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.psc)
        return size
      }

      // Writes known fields in ascending tag order, then appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, value: WCDMASignalStrength): Unit {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.bit_error_rate)
        if (value.rscp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rscp)
        if (value.ecno != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ecno)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.cell_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.lac)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.psc)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so every step runs in the exact opposite
      // order, unknown bytes first and tag 1 last, giving the same output bytes as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, value: WCDMASignalStrength): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.psc)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.lac)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.cell_id)
        if (value.ecno != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ecno)
        if (value.rscp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rscp)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.bit_error_rate)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      // Locals start at the constructor defaults, so a field missing from the input stays 0 or
      // null; a tag that appears twice keeps its last value since each assignment overwrites.
      public override fun decode(reader: ProtoReader): WCDMASignalStrength {
        var rssi: Int = 0
        var bit_error_rate: Int = 0
        var rscp: Int = 0
        var ecno: Int = 0
        var cell_id: Int? = null
        var lac: Int? = null
        var psc: Int? = null
        // forEachTag reads each tag in turn and returns the bytes of fields that readUnknownField
        // recorded, which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            2 -> bit_error_rate = ProtoAdapter.INT32.decode(reader)
            3 -> rscp = ProtoAdapter.INT32.decode(reader)
            4 -> ecno = ProtoAdapter.INT32.decode(reader)
            5 -> cell_id = ProtoAdapter.INT32.decode(reader)
            6 -> lac = ProtoAdapter.INT32.decode(reader)
            7 -> psc = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WCDMASignalStrength(
          rssi = rssi,
          bit_error_rate = bit_error_rate,
          rscp = rscp,
          ecno = ecno,
          cell_id = cell_id,
          lac = lac,
          psc = psc,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; all seven integer fields are kept, as none is marked for
      // redaction.
      public override fun redact(value: WCDMASignalStrength): WCDMASignalStrength =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed value for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
