/*
 * Models a protobuf "config" oneof that holds either a fixed locale string or a card language
 * preference id, and converts it to and from proto3 wire bytes. Each of the two nested messages
 * holds one string at tag 1, and the outer message nests them at tags 2 and 3. Every class pairs
 * an immutable message, a mutable Builder whose build() creates that message, and a companion
 * ADAPTER that handles size, encoding, decoding and redaction. The outer ADAPTER passes each
 * nested value to that type's own ADAPTER. Wire tags the adapters don't recognise are kept as
 * unknownFields on decode and written back out on encode, so they survive a round trip.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config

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
 * A representation of the rules applied for setting the locale.
 */
public class LocaleConfig(
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig${'$'}HardcodedLocale#ADAPTER",
    jsonName = "hardcodedLocale",
    oneofName = "config",
    schemaIndex = 0,
  )
  public val hardcoded_locale: HardcodedLocale? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig${'$'}CardLanguagePreferenceIfAvailable#ADAPTER",
    jsonName = "cardLanguagePreference",
    oneofName = "config",
    schemaIndex = 1,
  )
  public val card_language_preference: CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleConfig, LocaleConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Enforces the oneof: both fields may be null, but setting both makes require throw
   * IllegalArgumentException. This check runs for every construction path, including
   * Builder.build(), copy() and ADAPTER.decode().
   */
  init {
    require(countNonNull(hardcoded_locale, card_language_preference) <= 1) {
      "At most one of hardcoded_locale, card_language_preference may be non-null"
    }
  }

  /**
   * Copies both oneof fields and the unknown bytes, so calling build() on the result right away
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardcoded_locale = hardcoded_locale
    builder.card_language_preference = card_language_preference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Goes through the constructor, so the oneof check runs again. Calling
   * copy(card_language_preference = x) on a message whose hardcoded_locale is set throws unless
   * hardcoded_locale = null is passed as well.
   */
  public fun copy(
    hardcoded_locale: HardcodedLocale? = this.hardcoded_locale,
    card_language_preference: CardLanguagePreferenceIfAvailable? =
        this.card_language_preference,
    unknownFields: ByteString = this.unknownFields,
  ): LocaleConfig = LocaleConfig(hardcoded_locale, card_language_preference, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleConfig) return false
    // Unknown bytes are part of equality, so two messages with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (hardcoded_locale != other.hardcoded_locale) return false
    if (card_language_preference != other.card_language_preference) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means "not computed yet". A hash that
    // really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An absent field adds 0, so a set field that hashes to 0 produces the same value as an
      // absent one.
      result = result * 37 + (hardcoded_locale?.hashCode() ?: 0)
      result = result * 37 + (card_language_preference?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields are printed, so a config with neither field prints as "LocaleConfig{}".
    if (hardcoded_locale != null) result += """hardcoded_locale=$hardcoded_locale"""
    if (card_language_preference != null) result +=
        """card_language_preference=$card_language_preference"""
    return result.joinToString(prefix = "LocaleConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Contains a hardcoded locale string.
   */
  public class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HardcodedLocale, HardcodedLocale.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the locale and unknown bytes into a fresh builder, so changing the builder never
     * touches this immutable message.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.locale = locale
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields):
        HardcodedLocale = HardcodedLocale(locale, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      // Equality also compares unrecognised bytes, not only locale.
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      // Same lazy caching as the outer class: the value is computed once, unless it comes out as
      // 0.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + locale.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Locale is printed even when it is the empty default, and it passes through sanitize first.
      result += """locale=${sanitize(locale)}"""
      return result.joinToString(prefix = "HardcodedLocale{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<HardcodedLocale, Builder>() {
      /**
       * Defaults to "", which is the proto3 default that the adapter leaves off the wire.
       */
      public var locale: String = ""

      public override fun build(): HardcodedLocale = HardcodedLocale(
        locale = locale,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Handles this nested type's bytes on its own. The outer adapter calls it for the body of
       * tag 2.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<HardcodedLocale> = object :
          ProtoAdapter<HardcodedLocale>(
        FieldEncoding.LENGTH_DELIMITED,
        HardcodedLocale::class,
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig.HardcodedLocale",
        PROTO_3,
        null,
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
      ) {
        public override fun encodedSize(`value`: HardcodedLocale): Int {
          var size = value.unknownFields.size
          // Matches encode by leaving out an empty locale. For locale "en" this adds 4 bytes: one
          // key byte, one length byte and two characters.
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: HardcodedLocale): Unit {
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          // Unrecognised bytes go after the known field, in the order they were decoded.
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: HardcodedLocale): Unit {
          // The reverse writer fills its buffer from the end, so writing unknown bytes first
          // places them after tag 1 in the final output, the same order the forward encode gives.
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        // Starts from "", so a message without tag 1 decodes to the default locale. If tag 1
        // appears more than once, the last value wins.
        public override fun decode(reader: ProtoReader): HardcodedLocale {
          var locale = ""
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

        // Clears only the unknown bytes. The locale string itself is kept.
        public override fun redact(`value`: HardcodedLocale): HardcodedLocale = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version of this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Identifies the card language preference used, if one was available.
   */
  public class CardLanguagePreferenceIfAvailable(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CardLanguagePreferenceIfAvailable, CardLanguagePreferenceIfAvailable.Builder>(ADAPTER,
      unknownFields) {
    /**
     * Copies the id and the unknown bytes into a mutable builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
        CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(id, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      // Unrecognised bytes are compared along with id.
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      // The result is stored in the inherited cache field. A computed 0 is never kept, so it is
      // computed again on the next call.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // id is always printed, even when empty, and passes through sanitize first.
      result += """id=${sanitize(id)}"""
      return result.joinToString(prefix = "CardLanguagePreferenceIfAvailable{", separator = ", ",
          postfix = "}")
    }

    public class Builder : Message.Builder<CardLanguagePreferenceIfAvailable, Builder>() {
      /**
       * An empty string here means the field is omitted when encoded.
       */
      public var id: String = ""

      public override fun build(): CardLanguagePreferenceIfAvailable =
          CardLanguagePreferenceIfAvailable(
        id = id,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Handles this nested type's bytes on its own. The outer adapter calls it for the body of
       * tag 3.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
        FieldEncoding.LENGTH_DELIMITED,
        CardLanguagePreferenceIfAvailable::class,
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig.CardLanguagePreferenceIfAvailable",
        PROTO_3,
        null,
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
      ) {
        public override fun encodedSize(`value`: CardLanguagePreferenceIfAvailable): Int {
          var size = value.unknownFields.size
          // An empty id adds nothing. Otherwise tag 1 adds a key byte, a length varint and the
          // UTF-8 bytes.
          if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          return size
        }

        public override fun encode(writer: ProtoWriter,
            `value`: CardLanguagePreferenceIfAvailable): Unit {
          // An empty id is skipped, to match encodedSize, so the sizes the outer adapter declares
          // stay correct.
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter,
            `value`: CardLanguagePreferenceIfAvailable): Unit {
          // Written first because the reverse writer prepends, so these bytes end up after the id.
          writer.writeBytes(value.unknownFields)
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        // Any tag other than 1 is read as unrecognised and kept for re-encoding.
        public override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          var id = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CardLanguagePreferenceIfAvailable(
            id = id,
            unknownFields = unknownFields
          )
        }

        // Keeps id and removes only the unrecognised bytes.
        public override fun redact(`value`: CardLanguagePreferenceIfAvailable):
            CardLanguagePreferenceIfAvailable = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version of this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The builder allows both oneof fields to be set at once, but build() then fails the
   * constructor's check.
   */
  public class Builder : Message.Builder<LocaleConfig, Builder>() {
    public var hardcoded_locale: HardcodedLocale? = null

    public var card_language_preference: CardLanguagePreferenceIfAvailable? = null

    /**
     * Unknown bytes gathered through addUnknownFields are attached to the new message.
     */
    public override fun build(): LocaleConfig = LocaleConfig(
      hardcoded_locale = hardcoded_locale,
      card_language_preference = card_language_preference,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Outer adapter, which delegates the body of each nested message to that type's own ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LocaleConfig> = object : ProtoAdapter<LocaleConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      LocaleConfig::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig",
      PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
    ) {
      public override fun encodedSize(`value`: LocaleConfig): Int {
        var size = value.unknownFields.size
        // A null field adds 0. A set HardcodedLocale("en") adds 6 bytes: a key byte for tag 2, a
        // length byte and the 4-byte inner message.
        size += HardcodedLocale.ADAPTER.encodedSizeWithTag(2, value.hardcoded_locale)
        size += CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(3,
            value.card_language_preference)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LocaleConfig): Unit {
        // The nested adapter writes nothing when the value is null, so only the set oneof field
        // appears on the wire.
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 2, value.hardcoded_locale)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 3,
            value.card_language_preference)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LocaleConfig): Unit {
        // Tags are written in reverse, 3 before 2 and unknown bytes first, so the finished buffer
        // reads tag 2, then tag 3, then unknown bytes, just as the forward encode writes them.
        writer.writeBytes(value.unknownFields)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 3,
            value.card_language_preference)
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 2, value.hardcoded_locale)
      }

      public override fun decode(reader: ProtoReader): LocaleConfig {
        // Both start as null and are filled only when their tag shows up. If a tag repeats, the
        // last occurrence replaces the earlier one.
        var hardcoded_locale: HardcodedLocale? = null
        var card_language_preference: CardLanguagePreferenceIfAvailable? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> hardcoded_locale = HardcodedLocale.ADAPTER.decode(reader)
            3 -> card_language_preference = CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds through the constructor, so the oneof check also applies to decoded input.
        return LocaleConfig(
          hardcoded_locale = hardcoded_locale,
          card_language_preference = card_language_preference,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever nested message is present using its own adapter, so unknown bytes are
      // cleared at both levels. The locale and id strings are kept.
      public override fun redact(`value`: LocaleConfig): LocaleConfig = value.copy(
        hardcoded_locale = value.hardcoded_locale?.let(HardcodedLocale.ADAPTER::redact),
        card_language_preference =
            value.card_language_preference?.let(CardLanguagePreferenceIfAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
