/*
 * Defines a protobuf message with a single "value" choice that holds a status code, a hex string
 * or a nested AidValueMap, with at most one of them set. The constructor enforces that limit. Each
 * Builder setter clears the other two alternatives, so build() passes the same check. The
 * companion ADAPTER sizes, encodes, decodes and redacts instances. Unknown fields read during
 * decoding are carried through newBuilder, copy and re-encoding. The hash is computed lazily and
 * cached in the base class's hashCode field.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AidValue(
  status: Status? = null,
  hexadecimal: String? = null,
  map_value: AidValueMap? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AidValue, AidValue.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.stripe.bbpos.sdk.AidValue${'$'}Status#ADAPTER",
    oneofName = "value",
    schemaIndex = 0
  )
  @JvmField
  val status: Status? = status

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "value",
    schemaIndex = 1
  )
  @JvmField
  val hexadecimal: String? = hexadecimal

  @WireField(
    tag = 3,
    adapter = "com.stripe.bbpos.sdk.AidValueMap#ADAPTER",
    jsonName = "mapValue",
    oneofName = "value",
    schemaIndex = 2
  )
  @JvmField
  val map_value: AidValueMap? = map_value

  init {
    // Throws IllegalArgumentException when two or more alternatives are non-null. This runs for
    // direct construction, copy, Builder.build and decode alike.
    require(countNonNull(status, hexadecimal, map_value) <= 1) {
      "At most one of status, hexadecimal, map_value may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.hexadecimal = hexadecimal
    builder.map_value = map_value
    // Unknown fields are copied into the builder so that newBuilder().build() keeps bytes this
    // code did not recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Goes through the constructor, so the one-of check still applies. Calling copy(status = x) on
   * an instance whose hexadecimal is set throws unless hexadecimal = null is also passed.
   */
  fun copy(
    status: Status? = this.status,
    hexadecimal: String? = this.hexadecimal,
    map_value: AidValueMap? = this.map_value,
    unknownFields: ByteString = this.unknownFields
  ): AidValue = AidValue(status, hexadecimal, map_value, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AidValue) return false
    // Unknown fields take part in equality, so two values with the same alternative but different
    // unrecognised bytes are not equal.
    return unknownFields == other.unknownFields
        && status == other.status
        && hexadecimal == other.hexadecimal
        && map_value == other.map_value
  }

  override fun hashCode(): Int {
    // Zero marks "not yet computed". A hash that really works out to 0 is therefore recomputed on
    // every call, though the result is the same.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (hexadecimal?.hashCode() ?: 0)
      result = result * 37 + (map_value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // The hex string goes through sanitize before being placed in the text; the other two
    // alternatives are printed as they are.
    if (hexadecimal != null) result += """hexadecimal=${sanitize(hexadecimal)}"""
    if (map_value != null) result += """map_value=$map_value"""
    return result.joinToString(prefix = "AidValue{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<AidValue, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var hexadecimal: String? = null

    @JvmField
    var map_value: AidValueMap? = null

    /**
     * The other alternatives are cleared so that build() never sees two of them set. Passing null
     * here leaves all three unset.
     */
    fun status(status: Status?) = apply {
      this.status = status
      this.hexadecimal = null
      this.map_value = null
    }

    fun hexadecimal(hexadecimal: String?) = apply {
      this.hexadecimal = hexadecimal
      this.status = null
      this.map_value = null
    }

    fun map_value(map_value: AidValueMap?) = apply {
      this.map_value = map_value
      this.status = null
      this.hexadecimal = null
    }

    override fun build(): AidValue {
      return AidValue(
        status = status,
        hexadecimal = hexadecimal,
        map_value = map_value,
        unknownFields = buildUnknownFields()
      )
    }
  }

  enum class Status(
    override val value: Int
  ) : WireEnum {
    AID_STATUS_UNKNOWN(0),

    SUCCESS(1),

    TLV_INCORRECT(2),

    TAG_NOT_FOUND(3),

    LENGTH_INCORRECT(4),

    BOOTLOADER_NOT_SUPPORT(5),

    TAG_NOT_ALLOWED_TO_ACCESS(6),

    TAG_NOT_WRITTEN_CORRECTLY(7),

    INVALID_VALUE(8),

    USER_DEFINED_DATA_NOT_ENALBLED(9),

    TAG_NOT_UPDATED(10),

    UNKNOWN(11);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        Syntax.PROTO_3,
        AID_STATUS_UNKNOWN
      ) {
        // A null result for an unmapped number is what leads the enum adapter to raise
        // EnumConstantNotFoundException, which decode catches.
        override fun fromValue(value: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Status? = when (value) {
        0 -> AID_STATUS_UNKNOWN
        1 -> SUCCESS
        2 -> TLV_INCORRECT
        3 -> TAG_NOT_FOUND
        4 -> LENGTH_INCORRECT
        5 -> BOOTLOADER_NOT_SUPPORT
        6 -> TAG_NOT_ALLOWED_TO_ACCESS
        7 -> TAG_NOT_WRITTEN_CORRECTLY
        8 -> INVALID_VALUE
        9 -> USER_DEFINED_DATA_NOT_ENALBLED
        10 -> TAG_NOT_UPDATED
        11 -> UNKNOWN
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AidValue> = object : ProtoAdapter<AidValue>(
      FieldEncoding.LENGTH_DELIMITED,
      AidValue::class,
      "type.googleapis.com/AidValue",
      PROTO_3,
      null,
      "com/stripe/bbpos/sdk/on_return_read_aid_result.proto"
    ) {
      override fun encodedSize(`value`: AidValue): Int {
        var size = value.unknownFields.size
        // A null field adds 0 bytes, so only the chosen alternative and any unknown bytes count
        // toward the size.
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hexadecimal)
        size += AidValueMap.ADAPTER.encodedSizeWithTag(3, value.map_value)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AidValue) {
        // Fields are written in tag order 1, 2, 3, and unknown bytes go last.
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hexadecimal)
        AidValueMap.ADAPTER.encodeWithTag(writer, 3, value.map_value)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AidValue) {
        // ReverseProtoWriter builds its output from the end backwards. Writing in the opposite
        // order therefore yields the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        AidValueMap.ADAPTER.encodeWithTag(writer, 3, value.map_value)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hexadecimal)
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): AidValue {
        var status: Status? = null
        var hexadecimal: String? = null
        var map_value: AidValueMap? = null
        // forEachTag returns the bytes collected by readUnknownField and addUnknownField as this
        // message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // If both tag 1 and tag 2 appear in the input, both locals are filled and the
              // constructor below throws.
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unmapped status such as 12 leaves status null and is kept as a varint unknown
              // field, so re-encoding writes it back under tag 1.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> hexadecimal = ProtoAdapter.STRING.decode(reader)
            3 -> map_value = AidValueMap.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AidValue(
          status = status,
          hexadecimal = hexadecimal,
          map_value = map_value,
          unknownFields = unknownFields
        )
      }

      // Only the nested map is passed through its own redact. The status and hex string are kept,
      // and all unknown bytes are dropped.
      override fun redact(`value`: AidValue): AidValue = value.copy(
        map_value = value.map_value?.let(AidValueMap.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and then builds it. Setting two alternatives through the
     * fluent setters keeps only the last one.
     */
    fun build(body: Builder.() -> Unit): AidValue = Builder().apply(body).build()
  }
}
