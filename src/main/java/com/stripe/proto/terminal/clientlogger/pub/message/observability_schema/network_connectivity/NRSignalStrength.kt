/*
 * Defines an immutable protobuf message holding one network signal-strength record: six optional
 * integer readings plus any unrecognized field bytes. Changed versions are made either with
 * newBuilder, setting fields and calling build, or with copy. The companion ADAPTER measures,
 * writes, reads and redacts instances, and it is also passed into the Message superclass. Decoding
 * keeps unrecognized tags as unknownFields, and encoding writes them back out, so unknown data
 * survives a read-then-write round trip.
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
 * Every field is nullable and defaults to null, meaning absent. Wire's encodeWithTag writes
 * nothing for a null value, and encodedSizeWithTag counts it as 0 bytes.
 */
public class NRSignalStrength(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  public val nci: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  public val tac: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
    jsonName = "ssRsrp",
  )
  public val ss_rsrp: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
    jsonName = "ssRsrq",
  )
  public val ss_rsrq: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 4,
    jsonName = "ssSinr",
  )
  public val ss_sinr: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 5,
  )
  public val pci: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NRSignalStrength, NRSignalStrength.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all six fields and the unknown bytes, so calling build() on an untouched builder yields
   * a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.nci = nci
    builder.tac = tac
    builder.ss_rsrp = ss_rsrp
    builder.ss_rsrq = ss_rsrq
    builder.ss_sinr = ss_sinr
    builder.pci = pci
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields defaults to the current bytes, so only the arguments actually passed change;
   * redact relies on this to clear just the unknown bytes.
   */
  public fun copy(
    nci: Long? = this.nci,
    tac: Int? = this.tac,
    ss_rsrp: Int? = this.ss_rsrp,
    ss_rsrq: Int? = this.ss_rsrq,
    ss_sinr: Int? = this.ss_sinr,
    pci: Int? = this.pci,
    unknownFields: ByteString = this.unknownFields,
  ): NRSignalStrength = NRSignalStrength(nci, tac, ss_rsrp, ss_rsrq, ss_sinr, pci, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with identical readings but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NRSignalStrength) return false
    if (unknownFields != other.unknownFields) return false
    if (nci != other.nci) return false
    if (tac != other.tac) return false
    if (ss_rsrp != other.ss_rsrp) return false
    if (ss_rsrq != other.ss_rsrq) return false
    if (ss_sinr != other.ss_sinr) return false
    if (pci != other.pci) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0 through Kotlin's nullable hashCode(), so an absent nci and an
      // nci of 0 give the same term here.
      result = result * 37 + nci.hashCode()
      result = result * 37 + tac.hashCode()
      result = result * 37 + ss_rsrp.hashCode()
      result = result * 37 + ss_rsrq.hashCode()
      result = result * 37 + ss_sinr.hashCode()
      result = result * 37 + pci.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed. For example, tac=7 and pci=3 give "NRSignalStrength{tac=7,
   * pci=3}", and a message with no fields set gives "NRSignalStrength{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (nci != null) result += """nci=$nci"""
    if (tac != null) result += """tac=$tac"""
    if (ss_rsrp != null) result += """ss_rsrp=$ss_rsrp"""
    if (ss_rsrq != null) result += """ss_rsrq=$ss_rsrq"""
    if (ss_sinr != null) result += """ss_sinr=$ss_sinr"""
    if (pci != null) result += """pci=$pci"""
    return result.joinToString(prefix = "NRSignalStrength{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<NRSignalStrength, Builder>() {
    @JvmField
    public var nci: Long? = null

    @JvmField
    public var tac: Int? = null

    @JvmField
    public var ss_rsrp: Int? = null

    @JvmField
    public var ss_rsrq: Int? = null

    @JvmField
    public var ss_sinr: Int? = null

    @JvmField
    public var pci: Int? = null

    public override fun build(): NRSignalStrength = NRSignalStrength(
      nci = nci,
      tac = tac,
      ss_rsrp = ss_rsrp,
      ss_rsrq = ss_rsrq,
      ss_sinr = ss_sinr,
      pci = pci,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter uses LENGTH_DELIMITED encoding because, when this message is nested inside
     * another, it is written as a length-prefixed byte block.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NRSignalStrength> = object : ProtoAdapter<NRSignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      NRSignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NRSignalStrength", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // The total must equal the bytes that encode writes. Absent fields add 0, and the unknown
      // bytes are counted exactly as stored.
      public override fun encodedSize(`value`: NRSignalStrength): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.nci)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.tac)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.ss_rsrp)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.ss_rsrq)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.ss_sinr)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.pci)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NRSignalStrength): Unit {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.nci)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tac)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ss_rsrp)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ss_rsrq)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.ss_sinr)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pci)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse order.
      // The resulting bytes match the forward encode: tags 1 through 6, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: NRSignalStrength): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pci)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.ss_sinr)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ss_rsrq)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ss_rsrp)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tac)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.nci)
      }

      public override fun decode(reader: ProtoReader): NRSignalStrength {
        var nci: Long? = null
        var tac: Int? = null
        var ss_rsrp: Int? = null
        var ss_rsrq: Int? = null
        var ss_sinr: Int? = null
        var pci: Int? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField. If a known tag
        // appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> nci = ProtoAdapter.INT64.decode(reader)
            2 -> tac = ProtoAdapter.INT32.decode(reader)
            3 -> ss_rsrp = ProtoAdapter.INT32.decode(reader)
            4 -> ss_rsrq = ProtoAdapter.INT32.decode(reader)
            5 -> ss_sinr = ProtoAdapter.INT32.decode(reader)
            6 -> pci = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NRSignalStrength(
          nci = nci,
          tac = tac,
          ss_rsrp = ss_rsrp,
          ss_rsrq = ss_rsrq,
          ss_sinr = ss_sinr,
          pci = pci,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all six readings are kept unchanged.
      public override fun redact(`value`: NRSignalStrength): NRSignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
