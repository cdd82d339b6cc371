/*
 * Holds one proto3 message of seven scalar fields: six strings and one 64-bit integer. Instances
 * are immutable, a mutable Builder assembles them, and the companion ADAPTER converts them to and
 * from the protobuf wire format. Data enters through the constructor, the Builder or decode.
 * ADAPTER sizes an instance and writes it either front to back or back to front, and decode
 * rebuilds an instance from bytes, keeping any tag it does not recognize in unknownFields so that
 * it survives a round trip. Empty strings and zero are never written, so after decoding an absent
 * field cannot be told apart from one set to its default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import okio.ByteString

/**
 * Each property carries its tag, wire adapter and OMIT_IDENTITY label. Renumbering a tag would
 * misread bytes already written. unknownFields keeps the raw bytes of tags outside 1 to 7.
 */
class TapToPayAndroidContactlessTapOutcomeEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val outcome: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val duration: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "intentId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val intent_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "selectedApplicationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val selected_application_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "processingKernel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  val processing_kernel: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "collectionType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  val collection_type: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "connectionType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField
  val connection_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TapToPayAndroidContactlessTapOutcomeEvent,
    TapToPayAndroidContactlessTapOutcomeEvent.Builder>(ADAPTER, unknownFields) {
  // Copies all seven fields and the unknown bytes, so calling build() on an unchanged builder
  // gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.outcome = outcome
    builder.duration = duration
    builder.intent_id = intent_id
    builder.selected_application_id = selected_application_id
    builder.processing_kernel = processing_kernel
    builder.collection_type = collection_type
    builder.connection_type = connection_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown bytes take part in equality. Two messages decoded from bytes that differ only in an
  // unrecognized tag compare unequal even when all seven known fields match.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapToPayAndroidContactlessTapOutcomeEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (duration != other.duration) return false
    if (intent_id != other.intent_id) return false
    if (selected_application_id != other.selected_application_id) return false
    if (processing_kernel != other.processing_kernel) return false
    if (collection_type != other.collection_type) return false
    if (connection_type != other.connection_type) return false
    return true
  }

  // Each step multiplies the running total by 37 and adds the next field's hash, so the result
  // depends on field order. Changing that order changes every hash value, though equal messages
  // still hash alike.
  override fun hashCode(): Int {
    // Computed once and cached in Message.hashCode
    var result = super.hashCode
    // Zero marks the cache as not yet filled. A message whose computed hash really is 0 therefore
    // recomputes it on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + duration.hashCode()
      result = result * 37 + intent_id.hashCode()
      result = result * 37 + selected_application_id.hashCode()
      result = result * 37 + processing_kernel.hashCode()
      result = result * 37 + collection_type.hashCode()
      result = result * 37 + connection_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Every field is printed, defaults included. Strings go through sanitize, while duration is
  // printed as a plain number.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """outcome=${sanitize(outcome)}"""
    result += """duration=$duration"""
    result += """intent_id=${sanitize(intent_id)}"""
    result += """selected_application_id=${sanitize(selected_application_id)}"""
    result += """processing_kernel=${sanitize(processing_kernel)}"""
    result += """collection_type=${sanitize(collection_type)}"""
    result += """connection_type=${sanitize(connection_type)}"""
    return result.joinToString(prefix = "TapToPayAndroidContactlessTapOutcomeEvent{", separator = ", ",
        postfix = "}")
  }

  // Named arguments override single fields. For example, copy(duration = 250L) keeps the other six
  // fields and the unknown bytes as they are.
  fun copy(
    outcome: String = this.outcome,
    duration: Long = this.duration,
    intent_id: String = this.intent_id,
    selected_application_id: String = this.selected_application_id,
    processing_kernel: String = this.processing_kernel,
    collection_type: String = this.collection_type,
    connection_type: String = this.connection_type,
    unknownFields: ByteString = this.unknownFields
  ): TapToPayAndroidContactlessTapOutcomeEvent = TapToPayAndroidContactlessTapOutcomeEvent(outcome,
      duration, intent_id, selected_application_id, processing_kernel, collection_type,
      connection_type, unknownFields)

  // Mutable counterpart of the message whose defaults match the constructor's, so a fresh
  // Builder().build() equals an instance built with no arguments.
  class Builder : Message.Builder<TapToPayAndroidContactlessTapOutcomeEvent, Builder>() {
    @JvmField
    var outcome: String = ""

    @JvmField
    var duration: Long = 0L

    @JvmField
    var intent_id: String = ""

    @JvmField
    var selected_application_id: String = ""

    @JvmField
    var processing_kernel: String = ""

    @JvmField
    var collection_type: String = ""

    @JvmField
    var connection_type: String = ""

    // Each setter assigns its field and returns the same builder, so calls can be chained. Later
    // calls overwrite earlier ones.
    fun outcome(outcome: String): Builder {
      this.outcome = outcome
      return this
    }

    fun duration(duration: Long): Builder {
      this.duration = duration
      return this
    }

    fun intent_id(intent_id: String): Builder {
      this.intent_id = intent_id
      return this
    }

    fun selected_application_id(selected_application_id: String): Builder {
      this.selected_application_id = selected_application_id
      return this
    }

    fun processing_kernel(processing_kernel: String): Builder {
      this.processing_kernel = processing_kernel
      return this
    }

    fun collection_type(collection_type: String): Builder {
      this.collection_type = collection_type
      return this
    }

    fun connection_type(connection_type: String): Builder {
      this.connection_type = connection_type
      return this
    }

    // buildUnknownFields() gathers any bytes added through addUnknownFields, such as those copied
    // in by newBuilder.
    override fun build(): TapToPayAndroidContactlessTapOutcomeEvent = TapToPayAndroidContactlessTapOutcomeEvent(
        outcome = outcome,
        duration = duration,
        intent_id = intent_id,
        selected_application_id = selected_application_id,
        processing_kernel = processing_kernel,
        collection_type = collection_type,
        connection_type = connection_type,
        unknownFields = buildUnknownFields()
    )
  }

  // Holds the wire adapter, the serialization id and a lambda-style factory.
  companion object {
    /**
     * LENGTH_DELIMITED is how this message is framed when it is nested in another message. The
     * remaining arguments record its type URL, proto3 syntax, a null identity and the schema file
     * it comes from.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TapToPayAndroidContactlessTapOutcomeEvent> = object :
        ProtoAdapter<TapToPayAndroidContactlessTapOutcomeEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapToPayAndroidContactlessTapOutcomeEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidContactlessTapOutcomeEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must apply the same skip rules as both encode methods, or a length prefix computed from
      // this size will not match the bytes written. Example: outcome "ok" adds 1 tag byte, 1
      // length byte and 2 data bytes, 4 in all, while duration 0 adds nothing.
      override fun encodedSize(value: TapToPayAndroidContactlessTapOutcomeEvent): Int {
        var size = value.unknownFields.size
        if (value.outcome != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.outcome)
        // INT64 is a plain varint, so a negative duration costs ten bytes and a small positive one
        // costs one or two.
        if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration)
        if (value.intent_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.intent_id)
        if (value.selected_application_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.selected_application_id)
        if (value.processing_kernel != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.processing_kernel)
        if (value.collection_type != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.collection_type)
        if (value.connection_type != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.connection_type)
        return size
      }

      // Writes fields in ascending tag order, skipping defaults, then appends the unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: TapToPayAndroidContactlessTapOutcomeEvent) {
        if (value.outcome != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.outcome)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration)
        if (value.intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.intent_id)
        if (value.selected_application_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.selected_application_id)
        }
        if (value.processing_kernel != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.processing_kernel)
        }
        if (value.collection_type != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.collection_type)
        }
        if (value.connection_type != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.connection_type)
        }
        // Coming after tag 7, unknown bytes always end the output, whatever tags they hold.
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end toward the start, so the calls run in reverse:
      // unknown bytes first, then tags 7 down to 1. The finished bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter,
          value: TapToPayAndroidContactlessTapOutcomeEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.connection_type != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.connection_type)
        }
        if (value.collection_type != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.collection_type)
        }
        if (value.processing_kernel != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.processing_kernel)
        }
        if (value.selected_application_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.selected_application_id)
        }
        if (value.intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.intent_id)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration)
        if (value.outcome != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.outcome)
      }

      // Each local starts at its default, so a tag missing from the input leaves the field empty
      // or zero.
      override fun decode(reader: ProtoReader): TapToPayAndroidContactlessTapOutcomeEvent {
        var outcome: String = ""
        var duration: Long = 0L
        var intent_id: String = ""
        var selected_application_id: String = ""
        var processing_kernel: String = ""
        var collection_type: String = ""
        var connection_type: String = ""
        // forEachTag reads every tag until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag appears more than once, its last value wins because each
        // branch overwrites the local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> outcome = ProtoAdapter.STRING.decode(reader)
            2 -> duration = ProtoAdapter.INT64.decode(reader)
            3 -> intent_id = ProtoAdapter.STRING.decode(reader)
            4 -> selected_application_id = ProtoAdapter.STRING.decode(reader)
            5 -> processing_kernel = ProtoAdapter.STRING.decode(reader)
            6 -> collection_type = ProtoAdapter.STRING.decode(reader)
            7 -> connection_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapToPayAndroidContactlessTapOutcomeEvent(
          outcome = outcome,
          duration = duration,
          intent_id = intent_id,
          selected_application_id = selected_application_id,
          processing_kernel = processing_kernel,
          collection_type = collection_type,
          connection_type = connection_type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. All seven known fields pass through unchanged, since
      // none is marked for redaction.
      override fun redact(value: TapToPayAndroidContactlessTapOutcomeEvent):
          TapToPayAndroidContactlessTapOutcomeEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * The contract tells the compiler that body runs exactly once, so callers may initialize outer
     * vals inside it. Example: build { outcome = "x"; duration = 5L } gives a message whose other
     * five fields are empty.
     */
    @OptIn(ExperimentalContracts::class)
    inline fun build(body: Builder.() -> Unit): TapToPayAndroidContactlessTapOutcomeEvent {
      contract {
        callsInPlace(body, InvocationKind.EXACTLY_ONCE)
      }
      return Builder().apply(body).build()
    }
  }
}
