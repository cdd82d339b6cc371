/*
 * Defines a proto3 message that carries one repeated string field, a list of locale strings,
 * together with its Wire adapter. The constructor stores an immutable copy of the list, so a list
 * later changed by a caller, by the Builder or by decode cannot alter a built message. Encoding
 * writes each string as its own tag 1 entry, followed by the preserved unknown bytes. Decoding
 * appends the entries in wire order. Redaction only drops the unknown bytes, because the list is
 * not marked redacted.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf

import okio.ByteString

class PostalCodeLocalesConfigPb(
  locale_strings_using_alphanumeric_postal_codes: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PostalCodeLocalesConfigPb, PostalCodeLocalesConfigPb.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "localeStringsUsingAlphanumericPostalCodes",
    schemaIndex = 0,
    label = WireField.Label.REPEATED
  )
  /**
   * An empty list is the proto3 default: it writes nothing, is left out of toString and decodes
   * back as an empty list.
   */
  @JvmField
  public val locale_strings_using_alphanumeric_postal_codes: List<String> =
      immutableCopyOf("locale_strings_using_alphanumeric_postal_codes",
      locale_strings_using_alphanumeric_postal_codes)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the message's own immutable list, so an edit means assigning a new list
    // rather than adding to this one.
    builder.locale_strings_using_alphanumeric_postal_codes =
        locale_strings_using_alphanumeric_postal_codes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostalCodeLocalesConfigPb) return false
    if (unknownFields != other.unknownFields) return false
    if (locale_strings_using_alphanumeric_postal_codes !=
        other.locale_strings_using_alphanumeric_postal_codes) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A list hashCode depends on element order, so ["a", "b"] and ["b", "a"] hash and compare as
      // different.
      result = result * 37 + locale_strings_using_alphanumeric_postal_codes.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (locale_strings_using_alphanumeric_postal_codes.isNotEmpty())
        result +=
        """locale_strings_using_alphanumeric_postal_codes=${locale_strings_using_alphanumeric_postal_codes}"""
    return result.joinToString(prefix = "PostalCodeLocalesConfigPb{", separator = ", ", postfix =
        "}")
  }

  public fun copy(locale_strings_using_alphanumeric_postal_codes: List<String> =
      this.locale_strings_using_alphanumeric_postal_codes, unknownFields: ByteString =
      this.unknownFields): PostalCodeLocalesConfigPb = PostalCodeLocalesConfigPb(locale_strings_using_alphanumeric_postal_codes,
      unknownFields)

  public class Builder : Message.Builder<PostalCodeLocalesConfigPb, Builder>() {
    @JvmField
    public var locale_strings_using_alphanumeric_postal_codes: List<String> = emptyList()

    // buildUnknownFields gathers the bytes added through addUnknownFields, such as those copied in
    // by newBuilder.
    public override fun build(): PostalCodeLocalesConfigPb =
        PostalCodeLocalesConfigPb(locale_strings_using_alphanumeric_postal_codes,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostalCodeLocalesConfigPb> = object :
        ProtoAdapter<PostalCodeLocalesConfigPb>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostalCodeLocalesConfigPb::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.PostalCodeLocalesConfigPb", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/postal_code_locales_config.proto"
    ) {
      public override fun encodedSize(value: PostalCodeLocalesConfigPb): Int {
        var size = value.unknownFields.size
        // asRepeated writes one tag 1 record per string rather than a packed block. For ["A1"] the
        // size is 1 tag byte + 1 length byte + 2 content bytes = 4, plus the unknown bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1,
            value.locale_strings_using_alphanumeric_postal_codes)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PostalCodeLocalesConfigPb) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1,
            value.locale_strings_using_alphanumeric_postal_codes)
        writer.writeBytes(value.unknownFields)
      }

      // The order here is reversed relative to the forward encode because ReverseProtoWriter
      // builds its output from the end.
      public override fun encode(writer: ReverseProtoWriter, value: PostalCodeLocalesConfigPb) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1,
            value.locale_strings_using_alphanumeric_postal_codes)
      }

      public override fun decode(reader: ProtoReader): PostalCodeLocalesConfigPb {
        val locale_strings_using_alphanumeric_postal_codes = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one string, so the wire order is kept and
            // duplicates are kept too.
            1 ->
                locale_strings_using_alphanumeric_postal_codes.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PostalCodeLocalesConfigPb(
          locale_strings_using_alphanumeric_postal_codes =
              locale_strings_using_alphanumeric_postal_codes,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; the locale list passes through unchanged.
      public override fun redact(value: PostalCodeLocalesConfigPb): PostalCodeLocalesConfigPb =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
