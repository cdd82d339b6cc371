/*
 * An immutable proto3 message with three enum fields and one string, built with the Wire runtime.
 * Instances come from the constructor, from `copy`, or from `Builder.build`. `ADAPTER` turns them
 * into bytes and back. On encode, any field that holds its default value is left out. On decode,
 * enum numbers that the code does not recognise are kept as unknown fields instead of being
 * dropped. Equality and hashing include those unknown fields, so an instance survives a decode and
 * re-encode without losing data.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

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
import java.io.IOException

/**
 * Every field uses `OMIT_IDENTITY`, so a default value (an `UNSPECIFIED` constant or an empty
 * string) is never written. A field that was absent on the wire decodes to that same default, so
 * "set to default" and "missing" cannot be told apart.
 */
class NoCodePosReceiptEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosReceiptEvent${'$'}Source#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val source: Source = Source.SOURCE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosReceiptEvent${'$'}Channel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val channel: Channel = Channel.CHANNEL_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosReceiptEvent${'$'}Stage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val stage: Stage = Stage.STAGE_UNSPECIFIED,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val error_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosReceiptEvent, NoCodePosReceiptEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown fields as well as the named fields, so `newBuilder().build()` gives back an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.source = source
    builder.channel = channel
    builder.stage = stage
    builder.error_code = error_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count here. Two events with the same named fields but different unrecognised
   * data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosReceiptEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (channel != other.channel) return false
    if (stage != other.stage) return false
    if (error_code != other.error_code) return false
    return true
  }

  /**
   * The hash is cached in `super.hashCode`, and 0 means "not computed yet". A hash that really
   * comes out as 0 is therefore recomputed on every call. The fields are mixed in the same order
   * `equals` checks them.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + channel.hashCode()
      result = result * 37 + stage.hashCode()
      result = result * 37 + error_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Enum values print by constant name. Only `error_code` goes through `sanitize`. Unknown fields
   * are not printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """source=$source"""
    result += """channel=$channel"""
    result += """stage=$stage"""
    result += """error_code=${sanitize(error_code)}"""
    return result.joinToString(prefix = "NoCodePosReceiptEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes. `redact`
   * relies on this to clear just `unknownFields`.
   */
  fun copy(
    source: Source = this.source,
    channel: Channel = this.channel,
    stage: Stage = this.stage,
    error_code: String = this.error_code,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosReceiptEvent = NoCodePosReceiptEvent(source, channel, stage, error_code, unknownFields)

  /**
   * A mutable counterpart with public JVM fields. `build` combines them with whatever unknown
   * fields were added through `addUnknownFields`.
   */
  class Builder : Message.Builder<NoCodePosReceiptEvent, NoCodePosReceiptEvent.Builder>() {
    @JvmField
    var source: Source = Source.SOURCE_UNSPECIFIED

    @JvmField
    var channel: Channel = Channel.CHANNEL_UNSPECIFIED

    @JvmField
    var stage: Stage = Stage.STAGE_UNSPECIFIED

    @JvmField
    var error_code: String = ""

    override fun build(): NoCodePosReceiptEvent =
        NoCodePosReceiptEvent(
      source = source,
      channel = channel,
      stage = stage,
      error_code = error_code,
      unknownFields = buildUnknownFields(),
    )
  }

  /**
   * Each constant's `value` is its number on the wire. The zero constant is the proto3 default,
   * and the adapters skip writing it.
   */
  enum class Source(
    override val `value`: Int,
  ) : WireEnum {
    SOURCE_UNSPECIFIED(0),
    SOURCE_POST_PAYMENT(1),
    SOURCE_POST_REFUND(2),
    SOURCE_TRANSACTION_HISTORY(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
        Source::class,
        Syntax.PROTO_3,
        SOURCE_UNSPECIFIED
      ) {
        // `EnumAdapter` calls this override while decoding. A null result makes decode throw
        // `EnumConstantNotFoundException`, which the message adapter catches.
        override fun fromValue(`value`: Int): Source? = Source.fromValue(value)
      }

      /**
       * Any number outside 0..3 gives null. For example, 7 returns null instead of a guessed
       * constant.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Source? = when (value) {
        0 -> SOURCE_UNSPECIFIED
        1 -> SOURCE_POST_PAYMENT
        2 -> SOURCE_POST_REFUND
        3 -> SOURCE_TRANSACTION_HISTORY
        else -> null
      }
    }
  }

  /**
   * Numbered 0..3 like `Source`, with 0 as the default that is skipped on encode.
   */
  enum class Channel(
    override val `value`: Int,
  ) : WireEnum {
    CHANNEL_UNSPECIFIED(0),
    CHANNEL_EMAIL(1),
    CHANNEL_PRINT(2),
    CHANNEL_NO_RECEIPT(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Channel> = object : EnumAdapter<Channel>(
        Channel::class,
        Syntax.PROTO_3,
        CHANNEL_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Channel? = Channel.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Channel? = when (value) {
        0 -> CHANNEL_UNSPECIFIED
        1 -> CHANNEL_EMAIL
        2 -> CHANNEL_PRINT
        3 -> CHANNEL_NO_RECEIPT
        else -> null
      }
    }
  }

  /**
   * The same pattern again. Numbers outside 0..3 decode as unknown fields, not as constants.
   */
  enum class Stage(
    override val `value`: Int,
  ) : WireEnum {
    STAGE_UNSPECIFIED(0),
    STAGE_SELECTED(1),
    STAGE_SUCCEEDED(2),
    STAGE_FAILED(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Stage> = object : EnumAdapter<Stage>(
        Stage::class,
        Syntax.PROTO_3,
        STAGE_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Stage? = Stage.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Stage? = when (value) {
        0 -> STAGE_UNSPECIFIED
        1 -> STAGE_SELECTED
        2 -> STAGE_SUCCEEDED
        3 -> STAGE_FAILED
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * `LENGTH_DELIMITED` because a message embedded in another message is written as
     * length-prefixed bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NoCodePosReceiptEvent> = object :
        ProtoAdapter<NoCodePosReceiptEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      type = NoCodePosReceiptEvent::class, 
      typeUrl = 
          "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosReceiptEvent",
      syntax = Syntax.PROTO_3, 
      sourceFile = 
          "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // The skip conditions here must match `encode` exactly, or the computed length prefix will
      // disagree with the bytes written. Example: with only `source = SOURCE_POST_PAYMENT`, the
      // result is one key byte (tag 1, varint) plus one value byte, so 2 plus the size of the
      // unknown fields.
      override fun encodedSize(`value`: NoCodePosReceiptEvent): Int {
        var size = value.unknownFields.size
        if (value.source != Source.SOURCE_UNSPECIFIED)
            size += Source.ADAPTER.encodedSizeWithTag(1, value.source)
        if (value.channel != Channel.CHANNEL_UNSPECIFIED)
            size += Channel.ADAPTER.encodedSizeWithTag(2, value.channel)
        if (value.stage != Stage.STAGE_UNSPECIFIED)
            size += Stage.ADAPTER.encodedSizeWithTag(3, value.stage)
        if (value.error_code != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_code)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: NoCodePosReceiptEvent) {
        if (value.source != Source.SOURCE_UNSPECIFIED)
            Source.ADAPTER.encodeWithTag(writer, 1, value.source)
        if (value.channel != Channel.CHANNEL_UNSPECIFIED)
            Channel.ADAPTER.encodeWithTag(writer, 2, value.channel)
        if (value.stage != Stage.STAGE_UNSPECIFIED)
            Stage.ADAPTER.encodeWithTag(writer, 3, value.stage)
        if (value.error_code != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_code)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosReceiptEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.error_code != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_code)
        if (value.stage != Stage.STAGE_UNSPECIFIED)
            Stage.ADAPTER.encodeWithTag(writer, 3, value.stage)
        if (value.channel != Channel.CHANNEL_UNSPECIFIED)
            Channel.ADAPTER.encodeWithTag(writer, 2, value.channel)
        if (value.source != Source.SOURCE_UNSPECIFIED)
            Source.ADAPTER.encodeWithTag(writer, 1, value.source)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): NoCodePosReceiptEvent {
        // Each local starts at its default, so a tag that never appears leaves the proto3 default
        // in place.
        var source: Source = Source.SOURCE_UNSPECIFIED
        var channel: Channel = Channel.CHANNEL_UNSPECIFIED
        var stage: Stage = Stage.STAGE_UNSPECIFIED
        var error_code: String = ""
        // `forEachTag` reads until the end of the message and returns every field that was stored
        // through `addUnknownField` or `readUnknownField`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              source = Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is stored again as a varint unknown field, so
              // re-encoding keeps it. The named field stays at its default. Example: stage 9 on
              // the wire gives `stage = STAGE_UNSPECIFIED` and leaves tag 3 with value 9 in
              // `unknownFields`.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              channel = Channel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              stage = Stage.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, the last value wins. Tags other than 1–4 are saved
            // as unknown fields by the `else` branch.
            4 -> error_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosReceiptEvent(
          source = source,
          channel = channel,
          stage = stage,
          error_code = error_code,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped. No field is marked for redaction, so `error_code` and
      // the enums stay as they are.
      override fun redact(`value`: NoCodePosReceiptEvent): NoCodePosReceiptEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
