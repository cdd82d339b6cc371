/*
 * Holds the result of a failed device compatibility check as a proto3 message: an enum reason code
 * and free text, serialized with Wire. The companion ADAPTER sizes, writes and reads it. When
 * writing, it leaves out any field still at its default (UNKNOWN or the empty string). When
 * reading, it starts from those defaults and keeps unrecognized tags and unrecognized enum numbers
 * as unknownFields, so they are written back out unchanged. Builder and newBuilder move the same
 * three values between mutable and immutable form, and equals, hashCode and copy treat those three
 * values as the whole identity.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * An error that occurred during a device compatibility check.
 */
class TtpDeviceCompatibilityError(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpDeviceCompatibilityError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val code: Code = Code.UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpDeviceCompatibilityError, TtpDeviceCompatibilityError.Builder>(ADAPTER,
    unknownFields) {
  /**
   * HIDDEN removes this override from Kotlin source, where copy is used instead, but it stays in
   * the bytecode, so Java callers can still get a Builder.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.message = message
    // Carrying unknownFields into the builder means a message rebuilt from it re-encodes the tags
    // this class does not model.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(message = "x") changes only the text and
   * keeps the code and the unknown bytes.
   */
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): TtpDeviceCompatibilityError = TtpDeviceCompatibilityError(code, message, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpDeviceCompatibilityError) return false
    // unknownFields takes part in equality, so two errors with the same code and message but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result on the message; 0 means not yet computed, so a hash that
    // truly comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Mixes with the factor 37: start from the unknown-bytes hash, multiply by 37 and add the
      // code's hash, then repeat for the message.
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    // The text goes through sanitize before it is placed inside the braces, while the enum is
    // printed by its constant name.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "TtpDeviceCompatibilityError{", separator = ", ", postfix =
        "}")
  }

  /**
   * An error that occurred during a device compatibility check.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * The numbers are the wire values; 0 is the proto3 default, which is never written and is what
     * a missing tag decodes to.
     */
    UNKNOWN(0),
    MISSING_KEY_CERTIFICATES(1),
    UNSUPPORTED_ANDROID_VERSION(2),
    MISSING_NFC_READER(3),
    UNTRUSTED_HARDWARE(4),
    DEBUG_NOT_ALLOWED(5),
    UNTRUSTED_SOFTWARE(6),
    DEVELOPER_MODE_ENABLED(7),
    UNSUPPORTED_PROCESSOR(8),
    ROOTED_DEVICE(9),
    ;

    public companion object {
      /**
       * The EnumAdapter is given PROTO_3 and UNKNOWN as the identity value, so UNKNOWN counts as
       * the default for this field.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        Syntax.PROTO_3,
        UNKNOWN
      ) {
        // Hands the lookup to the companion's fromValue; a null result there is what decode
        // catches as EnumConstantNotFoundException.
        public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> UNKNOWN
        1 -> MISSING_KEY_CERTIFICATES
        2 -> UNSUPPORTED_ANDROID_VERSION
        3 -> MISSING_NFC_READER
        4 -> UNTRUSTED_HARDWARE
        5 -> DEBUG_NOT_ALLOWED
        6 -> UNTRUSTED_SOFTWARE
        7 -> DEVELOPER_MODE_ENABLED
        8 -> UNSUPPORTED_PROCESSOR
        9 -> ROOTED_DEVICE
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<TtpDeviceCompatibilityError, Builder>() {
    @JvmField
    public var code: Code = Code.UNKNOWN

    @JvmField
    public var message: String = ""

    /**
     * Builder fields start at the same defaults as the constructor, so build() on a fresh Builder
     * equals a default-constructed error with no unknown fields.
     */
    public override fun build(): TtpDeviceCompatibilityError = TtpDeviceCompatibilityError(
      code = code,
      message = message,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpDeviceCompatibilityError> = object :
        ProtoAdapter<TtpDeviceCompatibilityError>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpDeviceCompatibilityError::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpDeviceCompatibilityError", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // Sizes only what encode writes. For example, code ROOTED_DEVICE (9) costs 2 bytes (tag plus
      // varint) and message "abc" costs 5 (tag, length, three bytes), which is 7 plus the stored
      // unknown bytes.
      public override fun encodedSize(`value`: TtpDeviceCompatibilityError): Int {
        var size = value.unknownFields.size
        if (value.code != TtpDeviceCompatibilityError.Code.UNKNOWN) size +=
            TtpDeviceCompatibilityError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpDeviceCompatibilityError): Unit {
        // Fields go out in tag order and the preserved unknown bytes go last, which matches what
        // encodedSize counted.
        if (value.code != TtpDeviceCompatibilityError.Code.UNKNOWN) TtpDeviceCompatibilityError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TtpDeviceCompatibilityError):
          Unit {
        // The reverse writer fills from the end, so the steps run in the opposite order: unknown
        // bytes first, then tag 2, then tag 1, giving the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != TtpDeviceCompatibilityError.Code.UNKNOWN)
            TtpDeviceCompatibilityError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): TtpDeviceCompatibilityError {
        var code: Code = Code.UNKNOWN
        var message: String = ""
        // forEachTag visits every tag in the payload and returns whatever was added as unknown,
        // which becomes the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
                code = TtpDeviceCompatibilityError.Code.ADAPTER.decode(reader)
              } 
            catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An enum number outside 0 to 9 is stored as a raw varint under tag 1 instead of
                // being dropped, and code stays UNKNOWN.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              } 
            // If tag 2 appears more than once, the last string read wins.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpDeviceCompatibilityError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; the code and the message text are kept as they are.
      public override fun redact(`value`: TtpDeviceCompatibilityError): TtpDeviceCompatibilityError =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Message is Serializable; a fixed 0 keeps the serialized form stable across builds of this
     * class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
