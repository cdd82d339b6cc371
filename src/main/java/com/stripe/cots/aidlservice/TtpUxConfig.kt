/*
 * Defines a protocol buffer message for UI settings and the nested messages it contains, each with
 * a Wire adapter that sizes, writes, reads and redacts it. A TtpUxConfig holds an optional tap
 * zone position, an optional color scheme and a theme. The color scheme nests up to three
 * ColorOverride messages, and the tap zone nests an Indicator enum. Encoding runs from the top
 * adapter down through each nested adapter, and decoding rebuilds the tree the same way.
 * Unrecognized tags and enum numbers are kept as unknown fields, so they survive a decode and
 * re-encode. Fields are read-only after construction; changes go through copy or a Builder, whose
 * build makes a new instance.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * UI configuration: tap zone position, color scheme and theme.
 */
class TtpUxConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpUxConfig${'$'}TapZoneOverride#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val tapZoneOverride: TapZoneOverride? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.cots.aidlservice.TtpUxConfig${'$'}ColorScheme#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val colorScheme: ColorScheme? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.cots.aidlservice.TtpUxConfig${'$'}Theme#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val theme: Theme = Theme.SYSTEM,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpUxConfig, TtpUxConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so editing the builder never
   * changes this instance; build then yields a separate message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tapZoneOverride = tapZoneOverride
    builder.colorScheme = colorScheme
    builder.theme = theme
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value. For example, copy(theme = Theme.DARK) keeps
   * tapZoneOverride, colorScheme and unknownFields and changes only the theme.
   */
  public fun copy(
    tapZoneOverride: TapZoneOverride? = this.tapZoneOverride,
    colorScheme: ColorScheme? = this.colorScheme,
    theme: Theme = this.theme,
    unknownFields: ByteString = this.unknownFields,
  ): TtpUxConfig = TtpUxConfig(tapZoneOverride, colorScheme, theme, unknownFields)

  /**
   * Unknown fields count toward equality. Two configs with the same known values but different
   * unrecognized bytes from decoding are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpUxConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (tapZoneOverride != other.tapZoneOverride) return false
    if (colorScheme != other.colorScheme) return false
    if (theme != other.theme) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed; a result
   * that happens to be 0 is recomputed on every call. Each field is folded in with a multiplier of
   * 37, and null nested messages count as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (tapZoneOverride?.hashCode() ?: 0)
      result = result * 37 + (colorScheme?.hashCode() ?: 0)
      result = result * 37 + theme.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null nested messages are left out, but theme is always printed, so a default instance prints
   * TtpUxConfig{theme=SYSTEM}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (tapZoneOverride != null) result += """tapZoneOverride=$tapZoneOverride"""
    if (colorScheme != null) result += """colorScheme=$colorScheme"""
    result += """theme=$theme"""
    return result.joinToString(prefix = "TtpUxConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder. Its defaults match the constructor's, so
   * Builder().build() has the same field values as TtpUxConfig().
   */
  public class Builder : Message.Builder<TtpUxConfig, Builder>() {
    @JvmField
    public var tapZoneOverride: TapZoneOverride? = null

    @JvmField
    public var colorScheme: ColorScheme? = null

    @JvmField
    public var theme: Theme = Theme.SYSTEM

    /**
     * Unknown bytes gathered through addUnknownFields are attached here, so fields this code does
     * not recognize pass through a newBuilder/build cycle.
     */
    public override fun build(): TtpUxConfig = TtpUxConfig(tapZoneOverride, colorScheme, theme,
        buildUnknownFields())
  }

  /**
   * Primary, error and success color overrides.
   */
  public class ColorScheme(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.cots.aidlservice.TtpUxConfig${'$'}ColorOverride#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val primaryColorOverride: ColorOverride? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.cots.aidlservice.TtpUxConfig${'$'}ColorOverride#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val errorColorOverride: ColorOverride? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.stripe.cots.aidlservice.TtpUxConfig${'$'}ColorOverride#ADAPTER",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val successColorOverride: ColorOverride? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ColorScheme, ColorScheme.Builder>(ADAPTER, unknownFields) {
    /**
     * Hands the three overrides to the builder as the same objects. A ColorOverride's fields
     * cannot be reassigned after construction.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.primaryColorOverride = primaryColorOverride
      builder.errorColorOverride = errorColorOverride
      builder.successColorOverride = successColorOverride
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Builds a new ColorScheme. Passing null for an override removes it; for example,
     * copy(errorColorOverride = null) drops only the error color.
     */
    public fun copy(
      primaryColorOverride: ColorOverride? = this.primaryColorOverride,
      errorColorOverride: ColorOverride? = this.errorColorOverride,
      successColorOverride: ColorOverride? = this.successColorOverride,
      unknownFields: ByteString = this.unknownFields,
    ): ColorScheme = ColorScheme(primaryColorOverride, errorColorOverride,
        successColorOverride, unknownFields)

    /**
     * Unknown bytes are compared first, then each override by its own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ColorScheme) return false
      if (unknownFields != other.unknownFields) return false
      if (primaryColorOverride != other.primaryColorOverride) return false
      if (errorColorOverride != other.errorColorOverride) return false
      if (successColorOverride != other.successColorOverride) return false
      return true
    }

    /**
     * Same caching scheme as the outer message; each absent override contributes 0 before the
     * multiply by 37.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (primaryColorOverride?.hashCode() ?: 0)
        result = result * 37 + (errorColorOverride?.hashCode() ?: 0)
        result = result * 37 + (successColorOverride?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only non-null overrides are listed, so an empty scheme prints ColorScheme{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (primaryColorOverride != null) result +=
          """primaryColorOverride=$primaryColorOverride"""
      if (errorColorOverride != null) result +=
          """errorColorOverride=$errorColorOverride"""
      if (successColorOverride != null) result +=
          """successColorOverride=$successColorOverride"""
      return result.joinToString(prefix = "ColorScheme{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<ColorScheme, Builder>() {
      @JvmField
      public var primaryColorOverride: ColorOverride? = null

      @JvmField
      public var errorColorOverride: ColorOverride? = null

      @JvmField
      public var successColorOverride: ColorOverride? = null

      /**
       * Any override left null stays absent in the built message and is not encoded.
       */
      public override fun build(): ColorScheme = ColorScheme(
          primaryColorOverride, errorColorOverride, successColorOverride, buildUnknownFields())
    }

    public companion object {
      /**
       * Adapter for the nested scheme. The null identity means an empty scheme is still encoded
       * when present; only a null reference is skipped by the parent.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ColorScheme> = object :
          ProtoAdapter<ColorScheme>(
        FieldEncoding.LENGTH_DELIMITED, 
        ColorScheme::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUxConfig.ColorScheme", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        // encodedSizeWithTag returns 0 for a null override, so an empty scheme's size is just its
        // unknown bytes. A present override costs a one-byte key, a length prefix and its body.
        public override fun encodedSize(`value`: ColorScheme): Int {
          var size = value.unknownFields.size
          size += ColorOverride.ADAPTER.encodedSizeWithTag(1, value.primaryColorOverride)
          size += ColorOverride.ADAPTER.encodedSizeWithTag(2, value.errorColorOverride)
          size += ColorOverride.ADAPTER.encodedSizeWithTag(3, value.successColorOverride)
          return size
        }

        // Writes tags in ascending order with unknown bytes last; the fields written must be
        // exactly those counted by encodedSize.
        public override fun encode(writer: ProtoWriter, `value`: ColorScheme) {
          ColorOverride.ADAPTER.encodeWithTag(writer, 1, value.primaryColorOverride)
          ColorOverride.ADAPTER.encodeWithTag(writer, 2, value.errorColorOverride)
          ColorOverride.ADAPTER.encodeWithTag(writer, 3, value.successColorOverride)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so fields are written last to first to
        // give the same byte order as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: ColorScheme) {
          writer.writeBytes(value.unknownFields)
          ColorOverride.ADAPTER.encodeWithTag(writer, 3, value.successColorOverride)
          ColorOverride.ADAPTER.encodeWithTag(writer, 2, value.errorColorOverride)
          ColorOverride.ADAPTER.encodeWithTag(writer, 1, value.primaryColorOverride)
        }

        // Fields start null and stay null if their tag is absent. A repeated tag replaces the
        // earlier override instead of merging with it. Tags other than 1 to 3 are kept through
        // readUnknownField and returned by forEachTag.
        public override fun decode(reader: ProtoReader): ColorScheme {
          var primaryColorOverride: ColorOverride? = null
          var errorColorOverride: ColorOverride? = null
          var successColorOverride: ColorOverride? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> primaryColorOverride = ColorOverride.ADAPTER.decode(reader)
              2 -> errorColorOverride = ColorOverride.ADAPTER.decode(reader)
              3 -> successColorOverride = ColorOverride.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ColorScheme(
            primaryColorOverride = primaryColorOverride,
            errorColorOverride = errorColorOverride,
            successColorOverride = successColorOverride,
            unknownFields = unknownFields
          )
        }

        // Redacts each present override and drops unknown bytes. The color values themselves
        // survive, because ColorOverride's redact only clears its unknown fields.
        public override fun redact(`value`: ColorScheme): ColorScheme = value.copy(
          primaryColorOverride = value.primaryColorOverride?.let(ColorOverride.ADAPTER::redact),
          errorColorOverride = value.errorColorOverride?.let(ColorOverride.ADAPTER::redact),
          successColorOverride = value.successColorOverride?.let(ColorOverride.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Position of the tap zone and its indicator, given by an x and a y bias.
   */
  public class TapZoneOverride(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.cots.aidlservice.TtpUxConfig${'$'}Indicator#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val indicator: Indicator = Indicator.DEFAULT,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val xBias: Float = 0.0f,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    public val yBias: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TapZoneOverride, TapZoneOverride.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the indicator and both biases by value into a fresh builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.indicator = indicator
      builder.xBias = xBias
      builder.yBias = yBias
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Every argument here is non-null. Resetting xBias to 0.0f makes that field disappear from the
     * encoding.
     */
    public fun copy(
      indicator: Indicator = this.indicator,
      xBias: Float = this.xBias,
      yBias: Float = this.yBias,
      unknownFields: ByteString = this.unknownFields,
    ): TapZoneOverride = TapZoneOverride(indicator, xBias, yBias, unknownFields)

    /**
     * Compares the indicator and both biases after the unknown bytes; no field can be null.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TapZoneOverride) return false
      if (unknownFields != other.unknownFields) return false
      if (indicator != other.indicator) return false
      if (xBias != other.xBias) return false
      if (yBias != other.yBias) return false
      return true
    }

    /**
     * The indicator's and the biases' hash codes are folded in directly, since none of them can be
     * null.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + indicator.hashCode()
        result = result * 37 + xBias.hashCode()
        result = result * 37 + yBias.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Every field is printed, defaults included, for example TapZoneOverride{indicator=DEFAULT,
     * xBias=0.0, yBias=0.0}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """indicator=$indicator"""
      result += """xBias=$xBias"""
      result += """yBias=$yBias"""
      return result.joinToString(prefix = "TapZoneOverride{", separator = ", ", postfix = "}")
    }

    /**
     * Starts at the same defaults as the message: DEFAULT indicator and zero biases.
     */
    public class Builder : Message.Builder<TapZoneOverride, Builder>() {
      @JvmField
      public var indicator: Indicator = Indicator.DEFAULT

      @JvmField
      public var xBias: Float = 0.0f

      @JvmField
      public var yBias: Float = 0.0f

      public override fun build(): TapZoneOverride = TapZoneOverride(indicator, xBias, yBias,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TapZoneOverride> = object :
          ProtoAdapter<TapZoneOverride>(
        FieldEncoding.LENGTH_DELIMITED, 
        TapZoneOverride::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUxConfig.TapZoneOverride", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        // Proto3 identity values are omitted, so a DEFAULT indicator and zero biases add nothing.
        // A nonzero bias costs 5 bytes (a one-byte key plus a 4-byte fixed32). For example, xBias
        // = 0.5f with yBias = 0.0f gives 5 bytes plus the unknown bytes.
        public override fun encodedSize(`value`: TapZoneOverride): Int {
          var size = value.unknownFields.size
          if (value.indicator != Indicator.DEFAULT) size += Indicator.ADAPTER.encodedSizeWithTag(1,
              value.indicator)
          // Float.equals compares bit patterns, so -0.0f does not match 0.0f and is written, while
          // 0.0f is skipped.
          if (!value.xBias.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.xBias)
          if (!value.yBias.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.yBias)
          return size
        }

        // Must write exactly the fields encodedSize counted; otherwise the length prefix the
        // parent writes would not match this body.
        public override fun encode(writer: ProtoWriter, `value`: TapZoneOverride) {
          if (value.indicator != Indicator.DEFAULT) Indicator.ADAPTER.encodeWithTag(writer, 1,
              value.indicator)
          if (!value.xBias.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.xBias)
          if (!value.yBias.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.yBias)
          writer.writeBytes(value.unknownFields)
        }

        // Same skip checks as the forward encode, applied in reverse tag order.
        public override fun encode(writer: ReverseProtoWriter, `value`: TapZoneOverride) {
          writer.writeBytes(value.unknownFields)
          if (!value.yBias.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.yBias)
          if (!value.xBias.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.xBias)
          if (value.indicator != Indicator.DEFAULT) Indicator.ADAPTER.encodeWithTag(writer, 1,
              value.indicator)
        }

        // Starts from the proto3 defaults, so an empty body decodes to DEFAULT, 0.0f and 0.0f.
        public override fun decode(reader: ProtoReader): TapZoneOverride {
          var indicator: Indicator = Indicator.DEFAULT
          var xBias: Float = 0.0f
          var yBias: Float = 0.0f
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An indicator number with no constant, for example 9, throws
              // EnumConstantNotFoundException. The catch stores the raw number as a varint unknown
              // field, so indicator keeps its previous value and re-encoding still carries tag 1
              // with 9.
              1 -> try {
                indicator = Indicator.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> xBias = ProtoAdapter.FLOAT.decode(reader)
              3 -> yBias = ProtoAdapter.FLOAT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TapZoneOverride(
            indicator = indicator,
            xBias = xBias,
            yBias = yBias,
            unknownFields = unknownFields
          )
        }

        // The indicator and both biases are kept; only unknown bytes are cleared.
        public override fun redact(`value`: TapZoneOverride): TapZoneOverride = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Color given either as a resource or as a value; at most one of them may be set.
   */
  public class ColorOverride(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 0,
      oneofName = "color",
    )
    @JvmField
    public val colorResource: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 1,
      oneofName = "color",
    )
    @JvmField
    public val colorValue: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ColorOverride, ColorOverride.Builder>(ADAPTER, unknownFields) {
    /**
     * Enforces the oneof by throwing IllegalArgumentException when both colorResource and
     * colorValue are set. This check runs for the constructor, copy, Builder.build and decode
     * alike, so a payload carrying both tag 1 and tag 2 fails to decode rather than keeping one of
     * them.
     */
    init {
      require(countNonNull(colorResource, colorValue) <= 1) {
        "At most one of colorResource, colorValue may be non-null"
      }
    }

    /**
     * The builder receives both fields as they are; at most one is non-null here.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.colorResource = colorResource
      builder.colorValue = colorValue
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Arguments go back through the constructor check. On an instance with colorResource set,
     * copy(colorValue = 5) throws unless colorResource = null is passed too.
     */
    public fun copy(
      colorResource: Int? = this.colorResource,
      colorValue: Int? = this.colorValue,
      unknownFields: ByteString = this.unknownFields,
    ): ColorOverride = ColorOverride(colorResource, colorValue, unknownFields)

    /**
     * Null and zero differ here: colorValue = 0 is not equal to an unset colorValue.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ColorOverride) return false
      if (unknownFields != other.unknownFields) return false
      if (colorResource != other.colorResource) return false
      if (colorValue != other.colorValue) return false
      return true
    }

    /**
     * Each unset color contributes 0 to the hash.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (colorResource?.hashCode() ?: 0)
        result = result * 37 + (colorValue?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * At most one color is printed, for example ColorOverride{colorValue=5}; an instance with
     * neither prints ColorOverride{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (colorResource != null) result += """colorResource=$colorResource"""
      if (colorValue != null) result += """colorValue=$colorValue"""
      return result.joinToString(prefix = "ColorOverride{", separator = ", ", postfix = "}")
    }

    /**
     * The builder itself lets both fields be set. The conflict only surfaces when build calls the
     * constructor.
     */
    public class Builder : Message.Builder<ColorOverride, Builder>() {
      @JvmField
      public var colorResource: Int? = null

      @JvmField
      public var colorValue: Int? = null

      public override fun build(): ColorOverride = ColorOverride(colorResource, colorValue,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ColorOverride> = object :
          ProtoAdapter<ColorOverride>(
        FieldEncoding.LENGTH_DELIMITED, 
        ColorOverride::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUxConfig.ColorOverride", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        // Oneof members are encoded whenever they are non-null, zero included, so colorValue = 0
        // still costs a key byte and a value byte; this keeps a color set to zero distinct from an
        // unset one. A negative INT32 takes 10 varint bytes.
        public override fun encodedSize(`value`: ColorOverride): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.colorResource)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.colorValue)
          return size
        }

        // A null member writes nothing, so at most one of the two tags appears.
        public override fun encode(writer: ProtoWriter, `value`: ColorOverride) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.colorResource)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.colorValue)
          writer.writeBytes(value.unknownFields)
        }

        // Writes the two tags in reverse so the finished bytes read tag 1 before tag 2.
        public override fun encode(writer: ReverseProtoWriter, `value`: ColorOverride) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.colorValue)
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.colorResource)
        }

        // Both fields start null, and an absent tag leaves its field unset. When the same tag
        // appears twice, the later value wins.
        public override fun decode(reader: ProtoReader): ColorOverride {
          var colorResource: Int? = null
          var colorValue: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> colorResource = ProtoAdapter.INT32.decode(reader)
              2 -> colorValue = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ColorOverride(
            colorResource = colorResource,
            colorValue = colorValue,
            unknownFields = unknownFields
          )
        }

        // Keeps the color itself and clears only the unknown bytes.
        public override fun redact(`value`: ColorOverride): ColorOverride = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wire numbers come from the value argument, not from declaration order. Adding a constant also
   * needs a branch in fromValue, or decoding its number will throw.
   */
  public enum class Indicator(
    override val value: Int,
  ) : WireEnum {
    DEFAULT(0),
    ABOVE(1),
    BELOW(2),
    LEFT(3),
    RIGHT(4),
    FRONT(5),
    BEHIND(6),
    ;

    public companion object {
      /**
       * EnumAdapter encodes the number as a varint with DEFAULT as the identity value. A number
       * that fromValue rejects makes decode throw EnumConstantNotFoundException, which
       * TapZoneOverride's decode catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Indicator> = object : EnumAdapter<Indicator>(
          Indicator::class, 
          PROTO_3, 
          DEFAULT
      ) {
        protected override fun fromValue(`value`: Int): Indicator? = Indicator.fromValue(value)
      }

      /**
       * Maps a wire number to its constant; any number outside 0 to 6 returns null, so
       * fromValue(7) is null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Indicator? = when (value) {
        0 -> DEFAULT
        1 -> ABOVE
        2 -> BELOW
        3 -> LEFT
        4 -> RIGHT
        5 -> FRONT
        6 -> BEHIND
        else -> null
      }
    }
  }

  /**
   * SYSTEM (number 0) is the proto3 default, so a config with no theme set and one set to SYSTEM
   * encode identically.
   */
  public enum class Theme(
    override val value: Int,
  ) : WireEnum {
    SYSTEM(0),
    LIGHT(1),
    DARK(2),
    ;

    public companion object {
      /**
       * Varint adapter whose identity is SYSTEM; it throws for numbers that fromValue does not
       * map.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Theme> = object : EnumAdapter<Theme>(Theme::class, PROTO_3,
          SYSTEM) {
        protected override fun fromValue(`value`: Int): Theme? = Theme.fromValue(value)
      }

      /**
       * Numbers outside 0 to 2 return null. The adapter turns that into an
       * EnumConstantNotFoundException, which TtpUxConfig's decode catches.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Theme? = when (value) {
        0 -> SYSTEM
        1 -> LIGHT
        2 -> DARK
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Top-level adapter through which a whole TtpUxConfig is encoded and decoded; it hands the
     * nested messages to their own adapters.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpUxConfig> = object : ProtoAdapter<TtpUxConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpUxConfig::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpUxConfig", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // A null tapZoneOverride or colorScheme adds 0, but a present empty one still adds 2 bytes
      // (a key plus a zero length), so its presence survives encoding. A non-SYSTEM theme adds 2
      // bytes; DARK, for example, is one key byte and one value byte.
      public override fun encodedSize(`value`: TtpUxConfig): Int {
        var size = value.unknownFields.size
        size += TapZoneOverride.ADAPTER.encodedSizeWithTag(1, value.tapZoneOverride)
        size += ColorScheme.ADAPTER.encodedSizeWithTag(2, value.colorScheme)
        if (value.theme != Theme.SYSTEM) size += Theme.ADAPTER.encodedSizeWithTag(3, value.theme)
        return size
      }

      // Writes fields in ascending tag order, then the unknown bytes. The theme check must match
      // the one in encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: TtpUxConfig) {
        TapZoneOverride.ADAPTER.encodeWithTag(writer, 1, value.tapZoneOverride)
        ColorScheme.ADAPTER.encodeWithTag(writer, 2, value.colorScheme)
        if (value.theme != Theme.SYSTEM) Theme.ADAPTER.encodeWithTag(writer, 3, value.theme)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse tag order, so the output bytes equal those of the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpUxConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.theme != Theme.SYSTEM) Theme.ADAPTER.encodeWithTag(writer, 3, value.theme)
        ColorScheme.ADAPTER.encodeWithTag(writer, 2, value.colorScheme)
        TapZoneOverride.ADAPTER.encodeWithTag(writer, 1, value.tapZoneOverride)
      }

      // A later tag 1 or tag 2 replaces the earlier nested message rather than merging its fields
      // into it.
      public override fun decode(reader: ProtoReader): TtpUxConfig {
        var tapZoneOverride: TapZoneOverride? = null
        var colorScheme: ColorScheme? = null
        var theme: Theme = Theme.SYSTEM
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tapZoneOverride = TapZoneOverride.ADAPTER.decode(reader)
            2 -> colorScheme = ColorScheme.ADAPTER.decode(reader)
            // Theme numbers this enum lacks are kept as a varint unknown field, and theme stays
            // SYSTEM or an earlier decoded value. Re-encoding the decoded config therefore still
            // carries the sender's number.
            3 -> try {
              theme = Theme.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpUxConfig(
          tapZoneOverride = tapZoneOverride,
          colorScheme = colorScheme,
          theme = theme,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested messages recursively and drops unknown bytes at every level; the theme
      // is kept as it is.
      public override fun redact(`value`: TtpUxConfig): TtpUxConfig = value.copy(
        tapZoneOverride = value.tapZoneOverride?.let(TapZoneOverride.ADAPTER::redact),
        colorScheme = value.colorScheme?.let(ColorScheme.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
