/*
 * A Wire proto3 message describing a local session token, with two unsigned 64-bit numbers and
 * four strings, held in an immutable class. Java-style callers build it through the nested
 * Builder, and Kotlin callers use copy. The companion ADAPTER turns instances into bytes and back.
 * Fields that equal their default, 0 or the empty string, are skipped on write and come back as
 * that default on read. Unrecognised tags survive a round trip through unknownFields, and the
 * token value is masked by toString and cleared by redact.
 */
package com.stripe.proto.model.offline_mode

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
 * A local session token used in offline mode.
 *
 * @param id the identifier of the token
 * @param account_id the account ID that owns the token
 * @param serial_number the device serial number
 * @param device_type the device type
 * @param token the token value; redacted in [toString] and by the adapter's redact
 * @param created_at when the token was created
 */
class LocalSessionToken(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "accountId",
    schemaIndex = 1,
  )
  @JvmField
  val account_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serialNumber",
    schemaIndex = 2,
  )
  @JvmField
  val serial_number: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceType",
    schemaIndex = 3,
  )
  @JvmField
  val device_type: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 4,
  )
  @JvmField
  val token: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdAt",
    schemaIndex = 5,
  )
  @JvmField
  val created_at: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalSessionToken, LocalSessionToken.Builder>(ADAPTER, unknownFields) {
  /**
   * newBuilder copies all six fields and the unknown-field bytes, so build() on the result gives a
   * message equal to this one. The HIDDEN level keeps it out of Kotlin source, where copy does the
   * same job.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.account_id = account_id
    builder.serial_number = serial_number
    builder.device_type = device_type
    builder.token = token
    builder.created_at = created_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown-field bytes are compared before the declared fields, so two tokens with identical
   * fields but different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalSessionToken) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (account_id != other.account_id) return false
    if (serial_number != other.serial_number) return false
    if (device_type != other.device_type) return false
    if (token != other.token) return false
    if (created_at != other.created_at) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode property, with 0 meaning "not yet computed". A
   * message whose real hash happens to be 0 is therefore recomputed on every call. Each step
   * multiplies the running value by 37 and adds the next field's hash, in the same field order as
   * equals.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + account_id.hashCode()
      result = result * 37 + serial_number.hashCode()
      result = result * 37 + device_type.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + created_at.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize and numbers are printed raw. The token is always replaced by a
   * fixed mask, so its value never reaches logs through this method. An empty message prints as
   * LocalSessionToken{id=0, ..., token=██, created_at=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """account_id=${sanitize(account_id)}"""
    result += """serial_number=${sanitize(serial_number)}"""
    result += """device_type=${sanitize(device_type)}"""
    result += """token=██"""
    result += """created_at=$created_at"""
    return result.joinToString(prefix = "LocalSessionToken{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, so copy(token = "") changes only the token.
   */
  fun copy(
    id: Long = this.id,
    account_id: String = this.account_id,
    serial_number: String = this.serial_number,
    device_type: String = this.device_type,
    token: String = this.token,
    created_at: Long = this.created_at,
    unknownFields: ByteString = this.unknownFields,
  ): LocalSessionToken = LocalSessionToken(id, account_id, serial_number, device_type, token,
      created_at, unknownFields)

  /**
   * Every field starts at its proto3 default. build() does no validation, so fields never set are
   * encoded as absent.
   */
  class Builder : Message.Builder<LocalSessionToken, Builder>() {
    @JvmField
    var id: Long = 0L

    @JvmField
    var account_id: String = ""

    @JvmField
    var serial_number: String = ""

    @JvmField
    var device_type: String = ""

    @JvmField
    var token: String = ""

    @JvmField
    var created_at: Long = 0L

    // buildUnknownFields returns whatever bytes were added through addUnknownFields, for example
    // by newBuilder.
    override fun build(): LocalSessionToken = LocalSessionToken(
      id = id,
      account_id = account_id,
      serial_number = serial_number,
      device_type = device_type,
      token = token,
      created_at = created_at,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested inside another. The type
     * URL and the .proto path identify the schema this adapter follows.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LocalSessionToken> = object :
        ProtoAdapter<LocalSessionToken>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocalSessionToken::class, 
      "type.googleapis.com/com.stripe.proto.model.offline_mode.LocalSessionToken", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/offline_mode/local_session_token.proto"
    ) {
      // This must count exactly the bytes encode writes, so it uses the same skip conditions. For
      // example, with only id = 1 set and no unknown fields, the size is 2: one tag byte plus one
      // varint byte.
      override fun encodedSize(value: LocalSessionToken): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        if (value.account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.account_id)
        if (value.serial_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.serial_number)
        if (value.device_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_type)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.token)
        if (value.created_at != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.created_at)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes are appended
      // last.
      override fun encode(writer: ProtoWriter, value: LocalSessionToken) {
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_id)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial_number)
        if (value.device_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_type)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.token)
        if (value.created_at != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.created_at)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end toward the front. Writing unknown fields
      // first and then tags 6 down to 1 therefore yields the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: LocalSessionToken) {
        writer.writeBytes(value.unknownFields)
        if (value.created_at != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.created_at)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.token)
        if (value.device_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_type)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial_number)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_id)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
      }

      // The locals start at the defaults, so a tag absent from the input decodes as 0 or the empty
      // string. If a tag appears more than once, the last value read wins.
      override fun decode(reader: ProtoReader): LocalSessionToken {
        var id = 0L
        var account_id = ""
        var serial_number = ""
        var device_type = ""
        var token = ""
        var created_at = 0L
        // forEachTag returns the bytes of every tag that readUnknownField consumed, and these
        // become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            2 -> account_id = ProtoAdapter.STRING.decode(reader)
            3 -> serial_number = ProtoAdapter.STRING.decode(reader)
            4 -> device_type = ProtoAdapter.STRING.decode(reader)
            5 -> token = ProtoAdapter.STRING.decode(reader)
            6 -> created_at = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalSessionToken(
          id = id,
          account_id = account_id,
          serial_number = serial_number,
          device_type = device_type,
          token = token,
          created_at = created_at,
          unknownFields = unknownFields
        )
      }

      // Only the token and the unknown bytes are cleared. The identifiers and created_at stay
      // readable in the redacted copy.
      override fun redact(value: LocalSessionToken): LocalSessionToken = value.copy(
        token = "",
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This is a fixed version constant for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
