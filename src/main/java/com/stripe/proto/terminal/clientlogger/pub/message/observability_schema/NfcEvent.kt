/*
 * Records an NFC collection attempt as a proto3 message with two enum fields, `collection_type`
 * and `collection_result`, plus any unrecognized wire fields. The nested enums each carry their
 * wire numbers, a `fromValue` lookup and an `EnumAdapter`. The companion `ADAPTER` delegates to
 * those adapters when reading and writing the message. The constant numbered 0 in each enum is the
 * default and is never written. During decoding, an enum number this code does not know is kept in
 * `unknownFields` rather than dropped, so re-encoding preserves it.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

public class NfcEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NfcEvent${'$'}CollectionType#ADAPTER",
    jsonName = "collectionType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val collection_type: CollectionType = CollectionType.COLLECTION_TYPE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NfcEvent${'$'}CollectionResult#ADAPTER",
    jsonName = "collectionResult",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val collection_result: CollectionResult = CollectionResult.COLLECTION_RESULT_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NfcEvent, NfcEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both enum fields and the unknown bytes, so calling `build()` with no changes gives an
   * equal instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.collection_type = collection_type
    builder.collection_result = collection_result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NfcEvent) return false
    // Unknown bytes take part in equality. Two events that differ only in a preserved unrecognized
    // enum number are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (collection_type != other.collection_type) return false
    if (collection_result != other.collection_result) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning "not yet computed". Enum hash codes
   * are identity-based, so this value is stable within one process but not across processes.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + collection_type.hashCode()
      result = result * 37 + collection_result.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Enum constants print by name, so neither field needs sanitizing.
    result += """collection_type=$collection_type"""
    result += """collection_result=$collection_result"""
    return result.joinToString(prefix = "NfcEvent{", separator = ", ", postfix = "}")
  }

  public fun copy(
    collection_type: CollectionType = this.collection_type,
    collection_result: CollectionResult = this.collection_result,
    unknownFields: ByteString = this.unknownFields,
  ): NfcEvent = NfcEvent(collection_type, collection_result, unknownFields)

  /**
   * Both fields default to the `_INVALID` constants, matching the constructor, so fields left
   * unset are omitted from the encoding.
   */
  public class Builder : Message.Builder<NfcEvent, Builder>() {
    @JvmField
    public var collection_type: CollectionType = CollectionType.COLLECTION_TYPE_INVALID

    @JvmField
    public var collection_result: CollectionResult = CollectionResult.COLLECTION_RESULT_INVALID

    public override fun build(): NfcEvent = NfcEvent(
      collection_type = collection_type,
      collection_result = collection_result,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant's `value` is its number on the wire. `COLLECTION_RESULT_INVALID` (0) is the
   * proto3 default and also the value assumed when the field is absent.
   */
  public enum class CollectionResult(
    override val `value`: Int,
  ) : WireEnum {
    COLLECTION_RESULT_INVALID(0),
    COLLECTION_RESULT_SUCCESS(1),
    COLLECTION_RESULT_CANCELLED(2),
    COLLECTION_RESULT_FAILURE(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CollectionResult> = object : EnumAdapter<CollectionResult>(
        CollectionResult::class,
        PROTO_3,
        COLLECTION_RESULT_INVALID
      ) {
        override fun fromValue(`value`: Int): CollectionResult? = CollectionResult.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): CollectionResult? = when (value) {
        0 -> COLLECTION_RESULT_INVALID
        1 -> COLLECTION_RESULT_SUCCESS
        2 -> COLLECTION_RESULT_CANCELLED
        3 -> COLLECTION_RESULT_FAILURE
        else -> null
      }
    }
  }

  /**
   * Wire numbers for the collection type. `COLLECTION_TYPE_INVALID` (0) is the default and is
   * omitted when encoding.
   */
  public enum class CollectionType(
    override val `value`: Int,
  ) : WireEnum {
    COLLECTION_TYPE_INVALID(0),
    COLLECTION_TYPE_NFC_UID(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CollectionType> = object : EnumAdapter<CollectionType>(
        CollectionType::class,
        PROTO_3,
        COLLECTION_TYPE_INVALID
      ) {
        override fun fromValue(`value`: Int): CollectionType? = CollectionType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): CollectionType? = when (value) {
        0 -> COLLECTION_TYPE_INVALID
        1 -> COLLECTION_TYPE_NFC_UID
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NfcEvent> = object : ProtoAdapter<NfcEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NfcEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NfcEvent", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      public override fun encodedSize(`value`: NfcEvent): Int {
        var size = value.unknownFields.size
        // The skip conditions must mirror `encode`. For example, `COLLECTION_RESULT_SUCCESS` alone
        // adds 2 bytes: one tag byte for field 2 with varint wire type, and one varint byte
        // holding 1.
        if (value.collection_type != CollectionType.COLLECTION_TYPE_INVALID) size +=
                CollectionType.ADAPTER.encodedSizeWithTag(1, value.collection_type)
        if (value.collection_result != CollectionResult.COLLECTION_RESULT_INVALID) size +=
                CollectionResult.ADAPTER.encodedSizeWithTag(2, value.collection_result)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NfcEvent) {
        if (value.collection_type != CollectionType.COLLECTION_TYPE_INVALID)
                CollectionType.ADAPTER.encodeWithTag(writer, 1, value.collection_type)
        if (value.collection_result != CollectionResult.COLLECTION_RESULT_INVALID)
                CollectionResult.ADAPTER.encodeWithTag(writer, 2, value.collection_result)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: NfcEvent) {
        // The reverse writer fills its buffer from the end. Writing the unknown bytes, then tag 2,
        // then tag 1 gives the same byte order as the forward `encode`.
        writer.writeBytes(value.unknownFields)
        if (value.collection_result != CollectionResult.COLLECTION_RESULT_INVALID)
                CollectionResult.ADAPTER.encodeWithTag(writer, 2, value.collection_result)
        if (value.collection_type != CollectionType.COLLECTION_TYPE_INVALID)
                CollectionType.ADAPTER.encodeWithTag(writer, 1, value.collection_type)
      }

      public override fun decode(reader: ProtoReader): NfcEvent {
        var collection_type: CollectionType = CollectionType.COLLECTION_TYPE_INVALID
        var collection_result: CollectionResult = CollectionResult.COLLECTION_RESULT_INVALID
        // Fields start at their defaults and are overwritten as tags arrive, so an absent tag
        // leaves the `_INVALID` constant in place.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized number is stored as a varint unknown field under the same tag, and
            // the field keeps its previous value. Example: field 1 carrying 2 leaves
            // `collection_type` as `COLLECTION_TYPE_INVALID`, and `unknownFields` then holds tag 1
            // with value 2, which is written back on encode.
            1 -> try {
              collection_type = CollectionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              collection_result = CollectionResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NfcEvent(
          collection_type = collection_type,
          collection_result = collection_result,
          unknownFields = unknownFields
        )
      }

      // Both enum fields are kept as they are. Only the unrecognized bytes are removed, including
      // any unknown enum numbers preserved by `decode`.
      public override fun redact(`value`: NfcEvent): NfcEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
