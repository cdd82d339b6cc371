/*
 * Defines an immutable proto3 message carrying CDMA and EVDO signal readings plus three optional
 * identifiers, together with the Wire machinery that builds, copies and serializes it. The
 * Builder, copy and newBuilder all move the same eight fields and the unknown-field bytes between
 * instances. ADAPTER in the companion does all wire work: encodedSize and both encode overloads
 * apply the same skip rules, and decode rebuilds an instance through the constructor. The five
 * plain Int readings are never written when zero, so on decode an absent field and an explicit
 * zero both come back as 0. The three nullable ids are written only when non-null, and tags the
 * adapter does not recognise are kept as unknownFields and written back out.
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
 * The five readings default to 0 and use OMIT_IDENTITY, so a zero value is treated the same as
 * unset; the three ids default to null so that an unset id is told apart from one that is set to
 * 0.
 */
class CDMASignalStrength(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cdmaDbm",
    schemaIndex = 0
  )
  @JvmField
  val cdma_dbm: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cdmaEcio",
    schemaIndex = 1
  )
  @JvmField
  val cdma_ecio: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "evdoDbm",
    schemaIndex = 2
  )
  @JvmField
  val evdo_dbm: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "evdoEcio",
    schemaIndex = 3
  )
  @JvmField
  val evdo_ecio: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "evdoSnr",
    schemaIndex = 4
  )
  @JvmField
  val evdo_snr: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "basestationId",
    schemaIndex = 5
  )
  @JvmField
  val basestation_id: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "systemId",
    schemaIndex = 6
  )
  @JvmField
  val system_id: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "networkId",
    schemaIndex = 7
  )
  @JvmField
  val network_id: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CDMASignalStrength, CDMASignalStrength.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown-field bytes, so calling build() on an unchanged builder
  // gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cdma_dbm = cdma_dbm
    builder.cdma_ecio = cdma_ecio
    builder.evdo_dbm = evdo_dbm
    builder.evdo_ecio = evdo_ecio
    builder.evdo_snr = evdo_snr
    builder.basestation_id = basestation_id
    builder.system_id = system_id
    builder.network_id = network_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Any argument left out keeps this instance's value, including the unknown fields; passing null
  // for an id clears it.
  fun copy(
    cdma_dbm: Int = this.cdma_dbm,
    cdma_ecio: Int = this.cdma_ecio,
    evdo_dbm: Int = this.evdo_dbm,
    evdo_ecio: Int = this.evdo_ecio,
    evdo_snr: Int = this.evdo_snr,
    basestation_id: Int? = this.basestation_id,
    system_id: Int? = this.system_id,
    network_id: Int? = this.network_id,
    unknownFields: ByteString = this.unknownFields
  ) = CDMASignalStrength(cdma_dbm,
                         cdma_ecio,
                         evdo_dbm,
                         evdo_ecio,
                         evdo_snr,
                         basestation_id,
                         system_id,
                         network_id,
                         unknownFields)

  // Unknown fields are compared first, so two messages with the same known values but different
  // preserved unknown bytes are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CDMASignalStrength) return false
    if (unknownFields != other.unknownFields) return false
    if (cdma_dbm != other.cdma_dbm) return false
    if (cdma_ecio != other.cdma_ecio) return false
    if (evdo_dbm != other.evdo_dbm) return false
    if (evdo_ecio != other.evdo_ecio) return false
    if (evdo_snr != other.evdo_snr) return false
    if (basestation_id != other.basestation_id) return false
    if (system_id != other.system_id) return false
    if (network_id != other.network_id) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
  // message whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds
  // the next field, and a null id adds 0: with unknown-field hash h and cdma_dbm -80, the value
  // after the first field is h*37-80.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cdma_dbm.hashCode()
      result = result * 37 + cdma_ecio.hashCode()
      result = result * 37 + evdo_dbm.hashCode()
      result = result * 37 + evdo_ecio.hashCode()
      result = result * 37 + evdo_snr.hashCode()
      result = result * 37 + (basestation_id?.hashCode() ?: 0)
      result = result * 37 + (system_id?.hashCode() ?: 0)
      result = result * 37 + (network_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // The five readings always appear and the ids only when non-null, while unknown fields are never
  // shown. An example is CDMASignalStrength{cdma_dbm=-80, cdma_ecio=0, evdo_dbm=0, evdo_ecio=0,
  // evdo_snr=0}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cdma_dbm=$cdma_dbm"""
    result += """cdma_ecio=$cdma_ecio"""
    result += """evdo_dbm=$evdo_dbm"""
    result += """evdo_ecio=$evdo_ecio"""
    result += """evdo_snr=$evdo_snr"""
    if (basestation_id != null) result += """basestation_id=$basestation_id"""
    if (system_id != null) result += """system_id=$system_id"""
    if (network_id != null) result += """network_id=$network_id"""
    return result.joinToString(prefix = "CDMASignalStrength{", separator = ", ", postfix = "}")
  }

  // The mutable counterpart of the message; its defaults match the constructor's, so a fresh
  // builder builds an all-zero message with null ids.
  class Builder : Message.Builder<CDMASignalStrength, Builder>() {
    @JvmField
    var cdma_dbm: Int = 0

    @JvmField
    var cdma_ecio: Int = 0

    @JvmField
    var evdo_dbm: Int = 0

    @JvmField
    var evdo_ecio: Int = 0

    @JvmField
    var evdo_snr: Int = 0

    /**
     * Leaving an id null keeps it off the wire, while setting it to 0 writes it.
     */
    @JvmField
    var basestation_id: Int? = null

    @JvmField
    var system_id: Int? = null

    @JvmField
    var network_id: Int? = null

    /**
     * Unknown fields come from buildUnknownFields(), which holds whatever addUnknownFields
     * collected, for example in newBuilder.
     */
    override fun build(): CDMASignalStrength = CDMASignalStrength(
        cdma_dbm = cdma_dbm,
        cdma_ecio = cdma_ecio,
        evdo_dbm = evdo_dbm,
        evdo_ecio = evdo_ecio,
        evdo_snr = evdo_snr,
        basestation_id = basestation_id,
        system_id = system_id,
        network_id = network_id,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited encoding lets this message nest inside others; the type URL and proto file
     * path identify its schema.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CDMASignalStrength> = object :
        ProtoAdapter<CDMASignalStrength>(
      FieldEncoding.LENGTH_DELIMITED,
      CDMASignalStrength::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.CDMASignalStrength",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // The result must equal the byte count that encode writes, so it applies exactly the same
      // skip conditions.
      override fun encodedSize(value: CDMASignalStrength): Int {
        var size = value.unknownFields.size
        // A zero reading adds nothing because encode leaves it out as well.
        if (value.cdma_dbm != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.cdma_dbm)
        if (value.cdma_ecio != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.cdma_ecio)
        if (value.evdo_dbm != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.evdo_dbm)
        if (value.evdo_ecio != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.evdo_ecio)
        if (value.evdo_snr != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.evdo_snr)
        // Wire counts a null value as 0 bytes, so an unset id adds no size.
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.basestation_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.system_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.network_id)
        return size
      }

      // Writes fields in ascending tag order and then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: CDMASignalStrength) {
        if (value.cdma_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cdma_dbm)
        if (value.cdma_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cdma_ecio)
        if (value.evdo_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.evdo_dbm)
        if (value.evdo_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.evdo_ecio)
        if (value.evdo_snr != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.evdo_snr)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.basestation_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.system_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.network_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from back to front, so the calls run in the reverse
      // order (unknown bytes first, tag 1 last) to give the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: CDMASignalStrength) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.network_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.system_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.basestation_id)
        if (value.evdo_snr != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.evdo_snr)
        if (value.evdo_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.evdo_ecio)
        if (value.evdo_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.evdo_dbm)
        if (value.cdma_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cdma_ecio)
        if (value.cdma_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cdma_dbm)
      }

      // Locals start at the same defaults as the constructor, so any field missing from the input
      // keeps 0 or null.
      override fun decode(reader: ProtoReader): CDMASignalStrength {
        var cdma_dbm: Int = 0
        var cdma_ecio: Int = 0
        var evdo_dbm: Int = 0
        var evdo_ecio: Int = 0
        var evdo_snr: Int = 0
        var basestation_id: Int? = null
        var system_id: Int? = null
        var network_id: Int? = null
        // forEachTag reads each tag in turn and returns the bytes of every field routed to
        // readUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the later value overwrites the earlier one.
            1 -> cdma_dbm = ProtoAdapter.INT32.decode(reader)
            2 -> cdma_ecio = ProtoAdapter.INT32.decode(reader)
            3 -> evdo_dbm = ProtoAdapter.INT32.decode(reader)
            4 -> evdo_ecio = ProtoAdapter.INT32.decode(reader)
            5 -> evdo_snr = ProtoAdapter.INT32.decode(reader)
            // An id sent explicitly as 0 decodes to 0, not null, so it stays distinct from an id
            // that is absent.
            6 -> basestation_id = ProtoAdapter.INT32.decode(reader)
            7 -> system_id = ProtoAdapter.INT32.decode(reader)
            8 -> network_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CDMASignalStrength(
          cdma_dbm = cdma_dbm,
          cdma_ecio = cdma_ecio,
          evdo_dbm = evdo_dbm,
          evdo_ecio = evdo_ecio,
          evdo_snr = evdo_snr,
          basestation_id = basestation_id,
          system_id = system_id,
          network_id = network_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; every known reading and id is returned unchanged.
      override fun redact(value: CDMASignalStrength): CDMASignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version, so the serialized form of this class does not depend on a computed
     * default.
     */
    private const val serialVersionUID: Long = 0L
  }
}
