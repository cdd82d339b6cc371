/*
 * Defines the protobuf (proto3) message LocaleConfig with Wire. Its "config" oneof holds either a
 * HardcodedLocale, which carries one locale string, or a CardLanguagePreferenceIfAvailable, which
 * carries no fields and is present or absent. Each message has three parts: an immutable class, a
 * mutable Builder that produces it, and a companion ADAPTER that sizes, encodes, decodes and
 * redacts it. The outer adapter passes each branch to that branch's own adapter. Unknown tags are
 * kept as raw bytes and written back out on encode. The constructor enforces the oneof rule, so
 * build(), copy() and decode all throw if both branches end up set.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Leaving both constructor parameters null is allowed and means no config branch is chosen.
 */
public class LocaleConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.LocaleConfig${'$'}HardcodedLocale#ADAPTER",
    oneofName = "config",
    jsonName = "hardcodedLocale",
    schemaIndex = 0,
  )
  @JvmField
  public val hardcoded_locale: HardcodedLocale? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.api.sdk.LocaleConfig${'$'}CardLanguagePreferenceIfAvailable#ADAPTER",
    oneofName = "config",
    jsonName = "cardLanguagePreference",
    schemaIndex = 1,
  )
  @JvmField
  public val card_language_preference: CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleConfig, LocaleConfig.Builder>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the arguments that are not null. With both branches set it returns 2,
    // and require throws IllegalArgumentException.
    require(countNonNull(hardcoded_locale, card_language_preference) <= 1) {
      "At most one of hardcoded_locale, card_language_preference may be non-null"
    }
  }

  /**
   * Copies both branches and the retained unknown bytes, so calling build() on the result without
   * changes gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardcoded_locale = hardcoded_locale
    builder.card_language_preference = card_language_preference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Builds the result through the constructor, so the oneof check runs again. Calling
   * copy(card_language_preference = x) on a message that has hardcoded_locale set throws unless
   * hardcoded_locale = null is passed as well.
   */
  public fun copy(
    hardcoded_locale: HardcodedLocale? = this.hardcoded_locale,
    card_language_preference: CardLanguagePreferenceIfAvailable? = this.card_language_preference,
    unknownFields: ByteString = this.unknownFields,
  ): LocaleConfig = LocaleConfig(hardcoded_locale, card_language_preference, unknownFields)

  /**
   * Unknown fields take part in equality. Two messages with the same branches but different
   * retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (hardcoded_locale != other.hardcoded_locale) return false
    if (card_language_preference != other.card_language_preference) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 stands for "not yet computed". A
   * message whose hash really is 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hardcoded_locale?.hashCode() ?: 0)
      result = result * 37 + (card_language_preference?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null branches are listed, so a message with neither branch set prints as
   * "LocaleConfig{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (hardcoded_locale != null) result += """hardcoded_locale=$hardcoded_locale"""
    if (card_language_preference != null) result += """card_language_preference=$card_language_preference"""
    return result.joinToString(prefix = "LocaleConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Hardcoded locale configuration.
   */
  public class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HardcodedLocale, HardcodedLocale.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries over locale and the unknown bytes so the builder can rebuild an equal message.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.locale = locale
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(locale: String = this.locale, unknownFields: ByteString =
        this.unknownFields): HardcodedLocale = HardcodedLocale(locale, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

    /**
     * Uses the same 0-means-unset caching as the outer message, with one step:
     * unknownFields.hashCode() * 37 + locale.hashCode().
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + locale.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // The locale is always printed, even when empty, and passes through Wire's sanitize helper
      // first.
      result += """locale=${sanitize(locale)}"""
      return result.joinToString(prefix = "HardcodedLocale{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<HardcodedLocale, Builder>() {
      @JvmField
      public var locale: String = ""

      /**
       * Unknown fields added to this builder are packed into the built message by
       * buildUnknownFields().
       */
      public override fun build(): HardcodedLocale = HardcodedLocale(
        locale = locale,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<HardcodedLocale> = object :
          ProtoAdapter<HardcodedLocale>(
        FieldEncoding.LENGTH_DELIMITED, 
        HardcodedLocale::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig.HardcodedLocale", 
        PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Under OMIT_IDENTITY an empty locale is not written, so its size is just the unknown
        // bytes. A 5-byte locale adds 7 bytes: one key byte, one length byte and five data bytes.
        public override fun encodedSize(`value`: HardcodedLocale): Int {
          var size = value.unknownFields.size
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: HardcodedLocale): Unit {
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter emits its output back to front. Writing the unknown bytes first
        // puts them after field 1, which matches the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: HardcodedLocale): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        // If tag 1 is absent, locale stays "". If tag 1 repeats, the last value read wins.
        public override fun decode(reader: ProtoReader): HardcodedLocale {
          var locale: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> locale = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return HardcodedLocale(
            locale = locale,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops the unknown bytes; the locale is kept.
        public override fun redact(`value`: HardcodedLocale): HardcodedLocale = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Has no declared fields. Choosing this branch of the parent oneof is the whole signal, and any
   * bytes it holds are unknown fields.
   */
  public class CardLanguagePreferenceIfAvailable(unknownFields: ByteString = ByteString.EMPTY) :
      Message<CardLanguagePreferenceIfAvailable, CardLanguagePreferenceIfAvailable.Builder>(ADAPTER,
      unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Computed from the unknown bytes on every call, with no caching.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String = "CardLanguagePreferenceIfAvailable{}"

    public class Builder : Message.Builder<CardLanguagePreferenceIfAvailable, Builder>() {
      public override fun build(): CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardLanguagePreferenceIfAvailable::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig.CardLanguagePreferenceIfAvailable",
         
        PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // With no unknown bytes the body is 0 bytes long. Inside LocaleConfig it still costs 2
        // bytes, a tag-2 key byte and a zero length byte, so its presence survives encoding.
        public override fun encodedSize(`value`: CardLanguagePreferenceIfAvailable): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: CardLanguagePreferenceIfAvailable):
            Unit {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter,
            `value`: CardLanguagePreferenceIfAvailable): Unit {
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          // Every tag read here counts as unknown and is kept.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return CardLanguagePreferenceIfAvailable(
            unknownFields = unknownFields
          )
        }

        public override fun redact(`value`: CardLanguagePreferenceIfAvailable):
            CardLanguagePreferenceIfAvailable = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Both branch fields can be set on the builder at once. The oneof rule is only checked when
   * build() calls the constructor.
   */
  public class Builder : Message.Builder<LocaleConfig, Builder>() {
    @JvmField
    public var hardcoded_locale: HardcodedLocale? = null

    @JvmField
    public var card_language_preference: CardLanguagePreferenceIfAvailable? = null

    public override fun build(): LocaleConfig = LocaleConfig(
      hardcoded_locale = hardcoded_locale,
      card_language_preference = card_language_preference,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocaleConfig> = object : ProtoAdapter<LocaleConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocaleConfig::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig", 
      PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // Each nested branch is sized through its own adapter, and a null branch adds nothing. A
      // hardcoded_locale with a 5-byte locale has a 7-byte body, so the total is 9 bytes after
      // adding a key byte and a length byte.
      public override fun encodedSize(`value`: LocaleConfig): Int {
        var size = value.unknownFields.size
        size += HardcodedLocale.ADAPTER.encodedSizeWithTag(1, value.hardcoded_locale)
        size += CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(2,
            value.card_language_preference)
        return size
      }

      // Writes field 1, then field 2, then the retained unknown bytes, matching the order
      // encodedSize counts.
      public override fun encode(writer: ProtoWriter, `value`: LocaleConfig): Unit {
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcoded_locale)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2,
            value.card_language_preference)
        writer.writeBytes(value.unknownFields)
      }

      // The calls are in reverse order because the writer prepends. The output still reads field
      // 1, field 2, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: LocaleConfig): Unit {
        writer.writeBytes(value.unknownFields)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2,
            value.card_language_preference)
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcoded_locale)
      }

      // Each branch is decoded by its own adapter. If the input carries both tag 1 and tag 2, both
      // locals are set and the constructor throws. If one tag repeats, the last occurrence is
      // kept.
      public override fun decode(reader: ProtoReader): LocaleConfig {
        var hardcoded_locale: HardcodedLocale? = null
        var card_language_preference: CardLanguagePreferenceIfAvailable? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hardcoded_locale = HardcodedLocale.ADAPTER.decode(reader)
            2 -> card_language_preference = CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocaleConfig(
          hardcoded_locale = hardcoded_locale,
          card_language_preference = card_language_preference,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever branch is set, using that branch's adapter, and drops
      // this level's unknown bytes. A null branch stays null.
      public override fun redact(`value`: LocaleConfig): LocaleConfig = value.copy(
        hardcoded_locale = value.hardcoded_locale?.let(HardcodedLocale.ADAPTER::redact),
        card_language_preference =
            value.card_language_preference?.let(CardLanguagePreferenceIfAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
