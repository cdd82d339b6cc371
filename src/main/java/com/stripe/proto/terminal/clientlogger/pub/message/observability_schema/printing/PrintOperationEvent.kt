/*
 * Models one print operation as an immutable proto3 message: optional content dimensions, a result
 * enum, the client's type and version string, and an optional elapsed Duration. Each message class
 * works with a mutable Builder (newBuilder copies the fields out and build() puts them back) and a
 * companion ADAPTER that sizes, encodes, decodes and redacts it. The top-level adapter hands field
 * 1 to PrintContent.ADAPTER, which in turn hands its field to ImageContent.ADAPTER, so nested
 * messages are written inside their parent. Scalar and enum fields holding their proto3 default
 * are left off the wire, and unrecognised tags are kept as unknownFields bytes so they survive a
 * decode and re-encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.stripe.proto.model.common.VersionInfoPb.ClientType
import java.time.Duration
import okio.ByteString

/**
 * Only print_content and duration are nullable, so absence is tracked for them alone; the other
 * three fields hold their zero value (INVALID constants or the empty string) when unset and cannot
 * be told apart from an explicit default after a round trip.
 */
class PrintOperationEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintContent#ADAPTER",
    jsonName = "printContent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val print_content: PrintContent? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintResult#ADAPTER",
    jsonName = "printResult",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val print_result: PrintResult = PrintResult.PRINT_RESULT_INVALID,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.model.common.VersionInfoPb${'$'}ClientType#ADAPTER",
    jsonName = "clientType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val client_type: ClientType = ClientType.CLIENT_TYPE_INVALID,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "clientVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val client_version: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DURATION",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val duration: Duration? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PrintOperationEvent, PrintOperationEvent.Builder>(ADAPTER, unknownFields) {
  // Carries the retained unknown bytes into the builder as well, so calling build() on an
  // unchanged builder yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.print_content = print_content
    builder.print_result = print_result
    builder.client_type = client_type
    builder.client_version = client_version
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields are kept unless a caller passes a replacement, which is how each redact below
  // strips them.
  fun copy(
    print_content: PrintContent? = this.print_content,
    print_result: PrintResult = this.print_result,
    client_type: ClientType = this.client_type,
    client_version: String = this.client_version,
    duration: Duration? = this.duration,
    unknownFields: ByteString = this.unknownFields
  ): PrintOperationEvent = PrintOperationEvent(print_content, print_result, client_type,
      client_version, duration, unknownFields)

  // Retained unknown bytes take part in equality, so two events with identical declared fields but
  // different unknown tags compare unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrintOperationEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (print_content != other.print_content) return false
    if (print_result != other.print_result) return false
    if (client_type != other.client_type) return false
    if (client_version != other.client_version) return false
    if (duration != other.duration) return false
    return true
  }

  // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
  // whose real hash is 0 is recomputed on each call but always gives the same value.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (print_content?.hashCode() ?: 0)
      result = result * 37 + print_result.hashCode()
      result = result * 37 + client_type.hashCode()
      result = result * 37 + client_version.hashCode()
      result = result * 37 + (duration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null message fields are left out of the text, while the enum and string fields always appear
  // even at their defaults; client_version goes through sanitize before being embedded.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (print_content != null) result += """print_content=$print_content"""
    result += """print_result=$print_result"""
    result += """client_type=$client_type"""
    result += """client_version=${sanitize(client_version)}"""
    if (duration != null) result += """duration=$duration"""
    return result.joinToString(prefix = "PrintOperationEvent{", separator = ", ", postfix = "}")
  }

  // The fields are public and unvalidated, so any combination a caller sets is accepted by
  // build().
  class Builder : Message.Builder<PrintOperationEvent, Builder>() {
    @JvmField
    var print_content: PrintContent? = null

    @JvmField
    var print_result: PrintResult = PrintResult.PRINT_RESULT_INVALID

    @JvmField
    var client_type: ClientType = ClientType.CLIENT_TYPE_INVALID

    @JvmField
    var client_version: String = ""

    @JvmField
    var duration: Duration? = null

    override fun build(): PrintOperationEvent = PrintOperationEvent(
      print_content = print_content,
      print_result = print_result,
      client_type = client_type,
      client_version = client_version,
      duration = duration,
      unknownFields = buildUnknownFields()
    )
  }

  // Wraps the content in a oneof named print_content whose only member is image_content; the field
  // has no OMIT_IDENTITY label, so presence is tracked by null rather than by comparing to a
  // default.
  class PrintContent(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintContent${'$'}ImageContent#ADAPTER",
      jsonName = "imageContent",
      oneofName = "print_content",
      schemaIndex = 0
    )
    val image_content: ImageContent? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PrintContent, PrintContent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.image_content = image_content
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(image_content: ImageContent? = this.image_content, unknownFields: ByteString =
        this.unknownFields): PrintContent = PrintContent(image_content, unknownFields)

    /**
     * Same ordering as the outer equals: unknown bytes first, then the single declared field.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PrintContent) return false
      if (unknownFields != other.unknownFields) return false
      if (image_content != other.image_content) return false
      return true
    }

    /**
     * Caches in the same way as the outer hashCode, so a result of 0 is simply recomputed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (image_content?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * An empty PrintContent prints as just the braces with nothing between them.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (image_content != null) result += """image_content=$image_content"""
      return result.joinToString(prefix = "PrintContent{", separator = ", ", postfix = "}")
    }

    /**
     * Starts with image_content unset, so build() on a fresh builder gives an empty oneof.
     */
    class Builder : Message.Builder<PrintContent, Builder>() {
      @JvmField
      var image_content: ImageContent? = null

      override fun build(): PrintContent = PrintContent(
        image_content = image_content,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds width and height as int32 values defaulting to 0; a zero dimension is never written
     * and decodes back as 0.
     */
    class ImageContent(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val width: Int = 0,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val height: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ImageContent, ImageContent.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.width = width
        builder.height = height
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        width: Int = this.width,
        height: Int = this.height,
        unknownFields: ByteString = this.unknownFields
      ): ImageContent = ImageContent(width, height, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageContent) return false
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
      }

      /**
       * The result is (u * 37 + width) * 37 + height, where u is the unknown-bytes hash; for width
       * 2 and height 3 that is u * 1369 + 77, because Int.hashCode() is the value itself.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + width.hashCode()
          result = result * 37 + height.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both dimensions are always listed, zeros included, since they have no null state.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """width=$width"""
        result += """height=$height"""
        return result.joinToString(prefix = "ImageContent{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<ImageContent, Builder>() {
        @JvmField
        var width: Int = 0

        @JvmField
        var height: Int = 0

        override fun build(): ImageContent = ImageContent(
          width = width,
          height = height,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ImageContent> = object : ProtoAdapter<ImageContent>(
          FieldEncoding.LENGTH_DELIMITED, 
          ImageContent::class, 
          "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent.PrintContent.ImageContent", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
        ) {
          // Must count exactly what encode writes, so the same non-zero tests appear here; an
          // ImageContent with both dimensions 0 and no unknown bytes sizes to 0.
          override fun encodedSize(value: ImageContent): Int {
            var size = value.unknownFields.size
            if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
            if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
            return size
          }

          // Writes tag 1, then tag 2, then the raw unknown bytes.
          override fun encode(writer: ProtoWriter, value: ImageContent) {
            if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
            if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer prepends, so the steps run in the opposite order to produce the
          // same byte sequence as the forward encode.
          override fun encode(writer: ReverseProtoWriter, value: ImageContent) {
            writer.writeBytes(value.unknownFields)
            if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
            if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
          }

          // Absent tags leave the locals at 0; if a tag repeats, the last value read wins, and
          // unrecognised tags are collected into unknownFields by forEachTag.
          override fun decode(reader: ProtoReader): ImageContent {
            var width: Int = 0
            var height: Int = 0
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> width = ProtoAdapter.INT32.decode(reader)
                2 -> height = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ImageContent(
              width = width,
              height = height,
              unknownFields = unknownFields
            )
          }

          // Only unknown bytes are dropped; width and height stay as they were.
          override fun redact(value: ImageContent): ImageContent = value.copy(unknownFields =
              ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PrintContent> = object : ProtoAdapter<PrintContent>(
        FieldEncoding.LENGTH_DELIMITED, 
        PrintContent::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent.PrintContent", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
      ) {
        // image_content is sized with no default check, unlike the scalar fields, because it is a
        // message field whose presence is tracked by null.
        override fun encodedSize(value: PrintContent): Int {
          var size = value.unknownFields.size
          size += ImageContent.ADAPTER.encodedSizeWithTag(1, value.image_content)
          return size
        }

        // Nested content first, unknown bytes last, mirroring the reverse encode below.
        override fun encode(writer: ProtoWriter, value: PrintContent) {
          ImageContent.ADAPTER.encodeWithTag(writer, 1, value.image_content)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: PrintContent) {
          writer.writeBytes(value.unknownFields)
          ImageContent.ADAPTER.encodeWithTag(writer, 1, value.image_content)
        }

        // If tag 1 appears more than once, each decode replaces the earlier image_content rather
        // than merging into it.
        override fun decode(reader: ProtoReader): PrintContent {
          var image_content: ImageContent? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image_content = ImageContent.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PrintContent(
            image_content = image_content,
            unknownFields = unknownFields
          )
        }

        // Recurses into the nested ImageContent redact so its unknown bytes are stripped too.
        override fun redact(value: PrintContent): PrintContent = value.copy(
          image_content = value.image_content?.let(ImageContent.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Each constant's value is the integer written on the wire; fromValue below maps the numbers
  // back.
  enum class PrintResult(
    override val value: Int
  ) : WireEnum {
    /**
     * 0 is the proto3 default, so the top-level adapter never writes this constant and a missing
     * tag 2 decodes to it.
     */
    PRINT_RESULT_INVALID(0),
    SUCCESS(1),
    BUSY(2),
    PAPER_JAM(3),
    OUT_OF_PAPER(4),
    COVER_OPEN(5),
    ABSENT(6),
    UNAVAILABLE(7),
    GENERIC_FAILURE(8),
    LOW_BATTERY(9);

    companion object {
      /**
       * PRINT_RESULT_INVALID is passed to EnumAdapter as the identity value for this enum.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PrintResult> = object : EnumAdapter<PrintResult>(
          PrintResult::class, 
          PROTO_3, 
          PRINT_RESULT_INVALID
      ) {
        override fun fromValue(value: Int): PrintResult? = PrintResult.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): PrintResult? = when (value) {
        0 -> PRINT_RESULT_INVALID
        1 -> SUCCESS
        2 -> BUSY
        3 -> PAPER_JAM
        4 -> OUT_OF_PAPER
        5 -> COVER_OPEN
        6 -> ABSENT
        7 -> UNAVAILABLE
        8 -> GENERIC_FAILURE
        9 -> LOW_BATTERY
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrintOperationEvent> = object :
        ProtoAdapter<PrintOperationEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrintOperationEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
    ) {
      // Must apply the same skip rules as encode, since a parent writing this message
      // length-delimited relies on the size matching the bytes actually written.
      override fun encodedSize(value: PrintOperationEvent): Int {
        var size = value.unknownFields.size
        size += PrintContent.ADAPTER.encodedSizeWithTag(1, value.print_content)
        if (value.print_result != PrintResult.PRINT_RESULT_INVALID) size +=
            PrintResult.ADAPTER.encodedSizeWithTag(2, value.print_result)
        if (value.client_type != ClientType.CLIENT_TYPE_INVALID) size +=
            ClientType.ADAPTER.encodedSizeWithTag(3, value.client_type)
        // An empty client_version contributes nothing, just as an INVALID enum value does.
        if (value.client_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.client_version)
        size += ProtoAdapter.DURATION.encodedSizeWithTag(5, value.duration)
        return size
      }

      // Fields go out in ascending tag order, with unknown bytes appended after the declared
      // fields.
      override fun encode(writer: ProtoWriter, value: PrintOperationEvent) {
        PrintContent.ADAPTER.encodeWithTag(writer, 1, value.print_content)
        if (value.print_result != PrintResult.PRINT_RESULT_INVALID)
            PrintResult.ADAPTER.encodeWithTag(writer, 2, value.print_result)
        if (value.client_type != ClientType.CLIENT_TYPE_INVALID)
            ClientType.ADAPTER.encodeWithTag(writer, 3, value.client_type)
        if (value.client_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.client_version)
        ProtoAdapter.DURATION.encodeWithTag(writer, 5, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      // Reverses the forward order step by step so that prepending yields tags 1 to 5 followed by
      // the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: PrintOperationEvent) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.DURATION.encodeWithTag(writer, 5, value.duration)
        if (value.client_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.client_version)
        if (value.client_type != ClientType.CLIENT_TYPE_INVALID)
            ClientType.ADAPTER.encodeWithTag(writer, 3, value.client_type)
        if (value.print_result != PrintResult.PRINT_RESULT_INVALID)
            PrintResult.ADAPTER.encodeWithTag(writer, 2, value.print_result)
        PrintContent.ADAPTER.encodeWithTag(writer, 1, value.print_content)
      }

      // The locals start at the same defaults as the constructor, so any tag absent from the input
      // leaves that field unset.
      override fun decode(reader: ProtoReader): PrintOperationEvent {
        var print_content: PrintContent? = null
        var print_result: PrintResult = PrintResult.PRINT_RESULT_INVALID
        var client_type: ClientType = ClientType.CLIENT_TYPE_INVALID
        var client_version: String = ""
        var duration: Duration? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> print_content = PrintContent.ADAPTER.decode(reader)
            // An unrecognised number, say 12, leaves print_result at its previous value (INVALID
            // if tag 2 was not seen earlier) and stores 12 as a VARINT unknown field under tag 2,
            // so re-encoding writes it back out.
            2 -> try {
              print_result = PrintResult.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for client_type: an unmatched number is kept as an unknown VARINT
            // under tag 3 instead of failing the whole decode.
            3 -> try {
              client_type = ClientType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> client_version = ProtoAdapter.STRING.decode(reader)
            // The last occurrence of each scalar tag wins, as with any repeated tag in this loop.
            5 -> duration = ProtoAdapter.DURATION.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrintOperationEvent(
          print_content = print_content,
          print_result = print_result,
          client_type = client_type,
          client_version = client_version,
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested content and the Duration through their own adapters and drops unknown
      // bytes, while print_result, client_type and client_version are copied over unchanged.
      override fun redact(value: PrintOperationEvent): PrintOperationEvent = value.copy(
        print_content = value.print_content?.let(PrintContent.ADAPTER::redact),
        duration = value.duration?.let(ProtoAdapter.DURATION::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
