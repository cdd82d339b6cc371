/*
 * Holds a proto3 message with a scan-box colour string and an optional nested Refresh countdown,
 * along with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Instances are
 * immutable, so changes go through copy, or through newBuilder, which fills a mutable Builder
 * whose build call makes a new instance. Encoding skips fields that hold their default ("" or a
 * null Refresh), and decoding restores those defaults for absent tags, so an unset field and a
 * default one look the same after a round trip. Tags the reader does not know are kept as
 * unknownFields bytes and written back after the known fields. Refresh repeats this pattern one
 * level down, and the outer adapter hands tag 2 to Refresh.ADAPTER.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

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

/**
 * Equality and hashing cover both fields and unknownFields, so two messages that differ only in
 * retained unknown bytes are not equal.
 */
class InstructionsUi(
    /** * Color of the box that the user needs to scan the code with */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "scanBoxColor",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val scan_box_color: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.InstructionsUi${'$'}Refresh#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val refresh: Refresh? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstructionsUi, InstructionsUi.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the fields and the unknown bytes into a fresh Builder, so later edits to the builder
   * never touch this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scan_box_color = scan_box_color
    builder.refresh = refresh
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    scan_box_color: String = this.scan_box_color,
    refresh: Refresh? = this.refresh,
    unknownFields: ByteString = this.unknownFields
  ): InstructionsUi = InstructionsUi(scan_box_color, refresh, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstructionsUi) return false
    if (unknownFields != other.unknownFields) return false
    if (scan_box_color != other.scan_box_color) return false
    if (refresh != other.refresh) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class's hashCode field, with zero meaning not
   * yet computed; a message whose real hash is 0 is therefore recomputed on each call. Terms are
   * combined with a multiplier of 37, and a null refresh contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scan_box_color.hashCode()
      result = result * 37 + refresh.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * refresh is left out when null, and scan_box_color is passed through sanitize, giving output
   * like InstructionsUi{scan_box_color=..., refresh=Refresh{countdown_seconds=30}}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """scan_box_color=${sanitize(scan_box_color)}"""
    if (refresh != null) result += """refresh=$refresh"""
    return result.joinToString(prefix = "InstructionsUi{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstructionsUi> = object : ProtoAdapter<InstructionsUi>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstructionsUi::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.InstructionsUi", 
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      // Must agree with encode byte for byte. It counts the unknown bytes, the string only when it
      // is non-empty, and whatever Refresh.ADAPTER reports for tag 2, which is nothing when
      // refresh is null.
      override fun encodedSize(value: InstructionsUi): Int {
        var size = value.unknownFields.size
        if (value.scan_box_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.scan_box_color)
        size += Refresh.ADAPTER.encodedSizeWithTag(2, value.refresh)
        return size
      }

      // The forward writer emits tag 1, then tag 2, then the retained unknown bytes; a null
      // refresh writes nothing for tag 2.
      override fun encode(writer: ProtoWriter, value: InstructionsUi) {
        if (value.scan_box_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scan_box_color)
        Refresh.ADAPTER.encodeWithTag(writer, 2, value.refresh)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the steps run in the opposite
      // order (unknown bytes, tag 2, tag 1) to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: InstructionsUi) {
        writer.writeBytes(value.unknownFields)
        Refresh.ADAPTER.encodeWithTag(writer, 2, value.refresh)
        if (value.scan_box_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scan_box_color)
      }

      // Starts from the defaults, so a tag that never appears leaves "" or null, and a tag that
      // appears twice keeps its later value. forEachTag returns the unknown bytes it collected
      // through readUnknownField.
      override fun decode(reader: ProtoReader): InstructionsUi {
        var scan_box_color: String = ""
        var refresh: Refresh? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scan_box_color = ProtoAdapter.STRING.decode(reader)
            2 -> refresh = Refresh.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstructionsUi(
          scan_box_color = scan_box_color,
          refresh = refresh,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts a non-null Refresh with its own adapter, while
      // scan_box_color is kept unchanged.
      override fun redact(value: InstructionsUi): InstructionsUi = value.copy(
        refresh = value.refresh?.let(Refresh.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * The public fields start at the same defaults as the constructor, and build attaches any bytes
   * added through addUnknownFields.
   */
  class Builder : Message.Builder<InstructionsUi, Builder>() {
    @JvmField
    var scan_box_color: String = ""

    @JvmField
    var refresh: Refresh? = null

    override fun build(): InstructionsUi = InstructionsUi(
      scan_box_color = scan_box_color,
      refresh = refresh,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Mirrors the outer message's structure with a single int32 field, and it is encoded as its own
   * length-delimited message under the outer tag 2.
   */
  class Refresh(
    /**
     * Countdown time in seconds
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "countdownSeconds",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    val countdown_seconds: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Refresh, Refresh.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.countdown_seconds = countdown_seconds
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(countdown_seconds: Int = this.countdown_seconds, unknownFields: ByteString =
        this.unknownFields): Refresh = Refresh(countdown_seconds, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Refresh) return false
      if (unknownFields != other.unknownFields) return false
      if (countdown_seconds != other.countdown_seconds) return false
      return true
    }

    /**
     * Uses the same zero-means-uncomputed caching as the outer message.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + countdown_seconds.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """countdown_seconds=$countdown_seconds"""
      return result.joinToString(prefix = "Refresh{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Refresh> = object : ProtoAdapter<Refresh>(
        FieldEncoding.LENGTH_DELIMITED, 
        Refresh::class, 
        "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.InstructionsUi.Refresh", 
        Syntax.PROTO_3, 
        null, 
        "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
      ) {
        // A countdown of 0 adds nothing. For example, 30 costs one key byte plus one varint byte,
        // 2 bytes in all, while a negative int32 takes a 10-byte varint under the protobuf
        // standard.
        override fun encodedSize(value: Refresh): Int {
          var size = value.unknownFields.size
          if (value.countdown_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
              value.countdown_seconds)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Refresh) {
          if (value.countdown_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
              value.countdown_seconds)
          writer.writeBytes(value.unknownFields)
        }

        // Runs in reverse order for the backward writer: unknown bytes first, then tag 1.
        override fun encode(writer: ReverseProtoWriter, value: Refresh) {
          writer.writeBytes(value.unknownFields)
          if (value.countdown_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
              value.countdown_seconds)
        }

        // An absent tag 1 leaves countdown_seconds at 0, which cannot be told apart from an
        // explicit 0.
        override fun decode(reader: ProtoReader): Refresh {
          var countdown_seconds: Int = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> countdown_seconds = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Refresh(
            countdown_seconds = countdown_seconds,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared, and countdown_seconds passes through unchanged.
        override fun redact(value: Refresh): Refresh = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * build makes a new Refresh from the current field and the accumulated unknown bytes.
     */
    class Builder : Message.Builder<Refresh, Builder>() {
      @JvmField
      var countdown_seconds: Int = 0

      override fun build(): Refresh = Refresh(
        countdown_seconds = countdown_seconds,
        unknownFields = buildUnknownFields()
      )
    }
  }
}
