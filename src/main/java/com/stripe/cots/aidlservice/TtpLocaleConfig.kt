/*
 * Defines a proto3 message that picks a locale source through a oneof with two nested messages.
 * One option is a fixed locale string; the other is a marker message with no fields. Each class
 * pairs an immutable value type with a mutable Builder and a companion ProtoAdapter. The outer
 * adapter passes each nested message to that message's own adapter, under tag 1 or tag 2. Decoding
 * keeps unrecognised tags as raw bytes in unknownFields, encoding writes them back out, and
 * redaction clears them at every level.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Any construction path runs the init check, including build(), copy() and decode. If both options
 * are set, it throws IllegalArgumentException. If neither is set, the instance is valid and
 * encodes to nothing but its unknown bytes.
 */
@Suppress("REDUNDANT_LABEL_WARNING")
class TtpLocaleConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpLocaleConfig${'$'}HardcodedLocale#ADAPTER",
    oneofName = "config",
    schemaIndex = 0
  )
  val hardcodedLocale: TtpLocaleConfig.HardcodedLocale? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.cots.aidlservice.TtpLocaleConfig${'$'}CardLanguagePreferenceIfAvailable#ADAPTER",
    oneofName = "config",
    schemaIndex = 1
  )
  val cardLanguagePreference: TtpLocaleConfig.CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpLocaleConfig, TtpLocaleConfig.Builder>(ADAPTER, unknownFields) {
  init {
    // Both fields belong to the "config" oneof, so at most one may be set.
    require(countNonNull(hardcodedLocale, cardLanguagePreference) <= 1) {
      "At most one of hardcodedLocale, cardLanguagePreference may be non-null"
    }
  }

  /**
   * Copies both oneof fields and the unknown bytes, so calling build() on the result gives an
   * instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardcodedLocale = hardcodedLocale
    builder.cardLanguagePreference = cardLanguagePreference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are part of equality, so two messages with the same fields but different
   * unrecognised data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpLocaleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (hardcodedLocale != other.hardcodedLocale) return false
    if (cardLanguagePreference != other.cardLanguagePreference) return false
    return true
  }

  /**
   * The result is cached in the base class field, and 0 means "not yet computed". A hash that
   * really is 0 is therefore recomputed on each call. A null field adds 0 before the next multiply
   * by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hardcodedLocale?.hashCode() ?: 0)
      result = result * 37 + (cardLanguagePreference?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknown bytes are left out. With neither option set, the
   * output is "TtpLocaleConfig{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (hardcodedLocale != null) result += """hardcodedLocale=$hardcodedLocale"""
    if (cardLanguagePreference != null) result += """cardLanguagePreference=$cardLanguagePreference"""
    return result.joinToString(prefix = "TtpLocaleConfig{", separator = ", ", postfix = "}")
  }

  /**
   * The copy goes back through the constructor, so the oneof check runs again. On an instance
   * holding hardcodedLocale, copy(cardLanguagePreference = x) throws unless hardcodedLocale = null
   * is also passed.
   */
  fun copy(
    hardcodedLocale: TtpLocaleConfig.HardcodedLocale? = this.hardcodedLocale,
    cardLanguagePreference: TtpLocaleConfig.CardLanguagePreferenceIfAvailable? = this.cardLanguagePreference,
    unknownFields: ByteString = this.unknownFields
  ): TtpLocaleConfig = TtpLocaleConfig(hardcodedLocale, cardLanguagePreference, unknownFields)

  /**
   * This message has no fields of its own. Selecting it in the parent's oneof is the whole signal,
   * and two instances are equal whenever their unknown bytes match.
   */
  @SuppressWarnings("redundant_label_warning", "LABEL_NAME_CLASH")
  class CardLanguagePreferenceIfAvailable(unknownFields: ByteString = ByteString.EMPTY) :
      Message<CardLanguagePreferenceIfAvailable, CardLanguagePreferenceIfAvailable.Builder>(ADAPTER,
      unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(unknownFields: ByteString = this.unknownFields): CardLanguagePreferenceIfAvailable =
        CardLanguagePreferenceIfAvailable(unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      return unknownFields == other.unknownFields
    }

    // Unlike the other two classes, this hash is not cached. It depends only on the unknown bytes.
    public override fun hashCode(): Int = unknownFields.hashCode()

    // The output is always the same fixed text, whatever unknown bytes the instance holds.
    public override fun toString(): String = "CardLanguagePreferenceIfAvailable{}"

    // The only thing this builder can gather is unknown fields, through the base builder.
    class Builder :
        Message.Builder<CardLanguagePreferenceIfAvailable,
        CardLanguagePreferenceIfAvailable.Builder>() {
      public override fun build(): CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(
              buildUnknownFields())
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
          FieldEncoding.LENGTH_DELIMITED, 
          CardLanguagePreferenceIfAvailable::class, 
          "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig.CardLanguagePreferenceIfAvailable", 
          Syntax.PROTO_3, 
          null, 
          "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
        // An instance with no unknown bytes has size 0. The parent still writes a tag and a zero
        // length for it when it is selected.
        public override fun encodedSize(`value`: CardLanguagePreferenceIfAvailable): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          // The message has no known tags, so every tag read is kept as unknown bytes.
          val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
          return CardLanguagePreferenceIfAvailable(
            unknownFields = unknownFields
          )
        }

        // Redaction leaves only an empty marker, which is still non-null, so the parent's oneof
        // choice survives.
        public override fun redact(`value`: CardLanguagePreferenceIfAvailable): CardLanguagePreferenceIfAvailable = value.copy(
            unknownFields = ByteString.EMPTY
          )
      }
    }
  }

  /**
   * The locale uses proto3 identity omission: the empty string is the default and is never written
   * to the wire.
   */
  class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<HardcodedLocale, HardcodedLocale.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.locale = locale
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // The same 37-multiplier scheme as the outer class, cached in the same way.
        result = result * 37 + locale.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // The locale is passed through sanitize before it is put into the text. Unknown bytes are
      // left out.
      result += """locale=${sanitize(locale)}"""
      return result.joinToString(prefix = "HardcodedLocale{", separator = ", ", postfix = "}")
    }

    fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields):
        HardcodedLocale = HardcodedLocale(locale, unknownFields)

    class Builder : Message.Builder<HardcodedLocale, HardcodedLocale.Builder>() {
      // The default is the empty string, so build() on a fresh builder gives the default instance.
      @JvmField
      var locale: String = ""

      public override fun build(): HardcodedLocale = HardcodedLocale(
          locale = locale,
          unknownFields = buildUnknownFields()
        )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<HardcodedLocale> = object :
          ProtoAdapter<HardcodedLocale>(
          FieldEncoding.LENGTH_DELIMITED, 
          HardcodedLocale::class, 
          "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig.HardcodedLocale", 
          Syntax.PROTO_3, 
          null, 
          "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
        public override fun encodedSize(`value`: HardcodedLocale): Int {
          var size = value.unknownFields.size
          // The field is counted only when the locale is not empty. For "en": a 1-byte key, a
          // 1-byte length and 2 bytes of text, giving 4.
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: HardcodedLocale) {
          // The forward writer emits the known field first and the unknown bytes after it.
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from back to front, so the calls come in reverse
        // order. This produces the same byte layout as the forward encoder.
        public override fun encode(writer: ReverseProtoWriter, `value`: HardcodedLocale) {
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        public override fun decode(reader: ProtoReader): HardcodedLocale {
          var locale: String = ""
          // If tag 1 is missing, locale stays empty. If it appears more than once, the last value
          // read replaces the earlier ones.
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

        // Only unknown bytes are cleared; the locale text is kept as it is.
        public override fun redact(`value`: HardcodedLocale): HardcodedLocale = value.copy(
            unknownFields = ByteString.EMPTY
          )
      }
    }
  }

  /**
   * Its setters do not enforce the oneof. Setting both fields is allowed until build(), which then
   * throws.
   */
  class Builder : Message.Builder<TtpLocaleConfig, TtpLocaleConfig.Builder>() {
    @JvmField
    var hardcodedLocale: TtpLocaleConfig.HardcodedLocale? = null

    @JvmField
    var cardLanguagePreference: TtpLocaleConfig.CardLanguagePreferenceIfAvailable? = null

    public override fun build(): TtpLocaleConfig = TtpLocaleConfig(
        hardcodedLocale = hardcodedLocale,
        cardLanguagePreference = cardLanguagePreference,
        unknownFields = buildUnknownFields()
      )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Length-delimited adapter for the outer message. The type URL and proto path given here
     * identify it to Wire's registry and to Any packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpLocaleConfig> = object : ProtoAdapter<TtpLocaleConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        TtpLocaleConfig::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig", 
        Syntax.PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
      ) {
      public override fun encodedSize(`value`: TtpLocaleConfig): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so only the selected option adds to the
        // size.
        size += TtpLocaleConfig.HardcodedLocale.ADAPTER.encodedSizeWithTag(1, value.hardcodedLocale)
        size += TtpLocaleConfig.CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(2, value.cardLanguagePreference)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpLocaleConfig) {
        // Nested messages are written in tag order, followed by the unknown bytes, and this order
        // must match encodedSize. A null option writes nothing.
        TtpLocaleConfig.HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcodedLocale)
        TtpLocaleConfig.CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2, value.cardLanguagePreference)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TtpLocaleConfig) {
        // This is the exact reverse of the forward encoder's order, as the back-to-front writer
        // requires.
        writer.writeBytes(value.unknownFields)
        TtpLocaleConfig.CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2, value.cardLanguagePreference)
        TtpLocaleConfig.HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcodedLocale)
      }

      public override fun decode(reader: ProtoReader): TtpLocaleConfig {
        var hardcodedLocale: TtpLocaleConfig.HardcodedLocale? = null
        var cardLanguagePreference: TtpLocaleConfig.CardLanguagePreferenceIfAvailable? = null
        // When the input carries both tag 1 and tag 2, both locals are set and the constructor's
        // oneof check throws. A repeated tag replaces the earlier nested message rather than
        // merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hardcodedLocale = TtpLocaleConfig.HardcodedLocale.ADAPTER.decode(reader)
            2 -> cardLanguagePreference = TtpLocaleConfig.CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpLocaleConfig(
          hardcodedLocale = hardcodedLocale,
          cardLanguagePreference = cardLanguagePreference,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever option is set using that option's own adapter, then
      // drops the outer unknown bytes. A null option stays null.
      public override fun redact(`value`: TtpLocaleConfig): TtpLocaleConfig = value.copy(
          hardcodedLocale = value.hardcodedLocale?.let(TtpLocaleConfig.HardcodedLocale.ADAPTER::redact),
          cardLanguagePreference = value.cardLanguagePreference?.let(TtpLocaleConfig.CardLanguagePreferenceIfAvailable.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
    }
  }
}
