/*
 * Carries an access point record as an immutable Wire message of five string fields and two int32
 * fields, the int fields at tags 2 and 3 being marked Deprecated. The companion ADAPTER sizes,
 * writes and reads the protobuf form, writing each field only when it differs from its default of
 * "" or 0, so default and absent values decode the same. Unrecognised tags survive in
 * unknownFields through decode, newBuilder, copy and re-encoding, but redact drops them.
 * newBuilder and Builder.build let callers change some fields on a mutable copy and rebuild.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ApnInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "apnName",
    schemaIndex = 0,
  )
  public val apn_name: String = "",
  @Deprecated(message = "mcc is deprecated")
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val mcc: Int = 0,
  @Deprecated(message = "mnc is deprecated")
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val mnc: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val apn: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val type: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mccStr",
    schemaIndex = 5,
  )
  public val mcc_str: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mncStr",
    schemaIndex = 6,
  )
  public val mnc_str: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApnInfo, ApnInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so build() on an unmodified
  // builder returns a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.apn_name = apn_name
    builder.mcc = mcc
    builder.mnc = mnc
    builder.apn = apn
    builder.type = type
    builder.mcc_str = mcc_str
    builder.mnc_str = mnc_str
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApnInfo) return false
    // Unknown bytes are compared before the seven fields, so messages that differ only in
    // unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (apn_name != other.apn_name) return false
    if (mcc != other.mcc) return false
    if (mnc != other.mnc) return false
    if (apn != other.apn) return false
    if (type != other.type) return false
    if (mcc_str != other.mcc_str) return false
    if (mnc_str != other.mnc_str) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cached hash as not computed; each field is folded in with multiplier 37 in
    // tag order, so reordering these lines changes the resulting values.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + apn_name.hashCode()
      result = result * 37 + mcc.hashCode()
      result = result * 37 + mnc.hashCode()
      result = result * 37 + apn.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + mcc_str.hashCode()
      result = result * 37 + mnc_str.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through Wire's sanitize before being joined, while mcc and mnc are printed
    // as plain numbers.
    result += """apn_name=${sanitize(apn_name)}"""
    result += """mcc=$mcc"""
    result += """mnc=$mnc"""
    result += """apn=${sanitize(apn)}"""
    result += """type=${sanitize(type)}"""
    result += """mcc_str=${sanitize(mcc_str)}"""
    result += """mnc_str=${sanitize(mnc_str)}"""
    return result.joinToString(prefix = "ApnInfo{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(apn = "x") changes only apn and keeps
  // the unknown bytes.
  public fun copy(
    apn_name: String = this.apn_name,
    mcc: Int = this.mcc,
    mnc: Int = this.mnc,
    apn: String = this.apn,
    type: String = this.type,
    mcc_str: String = this.mcc_str,
    mnc_str: String = this.mnc_str,
    unknownFields: ByteString = this.unknownFields,
  ): ApnInfo = ApnInfo(apn_name, mcc, mnc, apn, type, mcc_str, mnc_str, unknownFields)

  // The mutable fields start at the same defaults as the constructor, so a field never set on the
  // builder is built as "" or 0.
  public class Builder : Message.Builder<ApnInfo, Builder>() {
    @JvmField
    public var apn_name: String = ""

    @JvmField
    public var mcc: Int = 0

    @JvmField
    public var mnc: Int = 0

    @JvmField
    public var apn: String = ""

    @JvmField
    public var type: String = ""

    @JvmField
    public var mcc_str: String = ""

    @JvmField
    public var mnc_str: String = ""

    // buildUnknownFields returns the bytes collected through addUnknownFields, so tags carried
    // over by newBuilder stay on the rebuilt message.
    public override fun build(): ApnInfo = ApnInfo(
      apn_name = apn_name,
      mcc = mcc,
      mnc = mnc,
      apn = apn,
      type = type,
      mcc_str = mcc_str,
      mnc_str = mnc_str,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApnInfo> = object : ProtoAdapter<ApnInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApnInfo::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.ApnInfo", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      override fun encodedSize(`value`: ApnInfo): Int {
        var size = value.unknownFields.size
        // Example: apn_name "abc" adds one key byte, one length byte and three data bytes, 5 in
        // all.
        if (value.apn_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.apn_name)
        // Example: mcc 310 adds a one-byte key plus a two-byte varint, 3 bytes; a negative int32
        // is sign-extended to a ten-byte varint.
        if (value.mcc != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.mcc)
        if (value.mnc != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.mnc)
        if (value.apn != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.apn)
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.type)
        if (value.mcc_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.mcc_str)
        if (value.mnc_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.mnc_str)
        return size
      }

      // Fields go out in ascending tag order with the unknown bytes last; the conditions here must
      // match encodedSize so the computed size equals the bytes actually written.
      override fun encode(writer: ProtoWriter, `value`: ApnInfo) {
        if (value.apn_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.apn_name)
        if (value.mcc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mcc)
        if (value.mnc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mnc)
        if (value.apn != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.apn)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.type)
        if (value.mcc_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mcc_str)
        if (value.mnc_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mnc_str)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run in the opposite order, unknown bytes first
      // and then tag 7 down to 1, yielding the same byte sequence as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ApnInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.mnc_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mnc_str)
        if (value.mcc_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mcc_str)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.type)
        if (value.apn != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.apn)
        if (value.mnc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mnc)
        if (value.mcc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mcc)
        if (value.apn_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.apn_name)
      }

      override fun decode(reader: ProtoReader): ApnInfo {
        var apn_name: String = ""
        var mcc: Int = 0
        var mnc: Int = 0
        var apn: String = ""
        var type: String = ""
        var mcc_str: String = ""
        var mnc_str: String = ""
        // Locals start at the proto3 defaults, so any tag missing from the input leaves its field
        // "" or 0; forEachTag returns the bytes of skipped tags as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> apn_name = ProtoAdapter.STRING.decode(reader)
            // A repeated tag overwrites the earlier value, so the last occurrence in the input is
            // the one kept.
            2 -> mcc = ProtoAdapter.INT32.decode(reader)
            3 -> mnc = ProtoAdapter.INT32.decode(reader)
            4 -> apn = ProtoAdapter.STRING.decode(reader)
            5 -> type = ProtoAdapter.STRING.decode(reader)
            6 -> mcc_str = ProtoAdapter.STRING.decode(reader)
            7 -> mnc_str = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApnInfo(
          apn_name = apn_name,
          mcc = mcc,
          mnc = mnc,
          apn = apn,
          type = type,
          mcc_str = mcc_str,
          mnc_str = mnc_str,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; all seven fields, string values included, come through
      // redact unchanged.
      override fun redact(`value`: ApnInfo): ApnInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
