/*
 * A Wire proto3 message holding one AID's tag values as a string-keyed map of AidValue in field 1,
 * with a Builder and an ADAPTER that encodes, decodes and redacts it. Fields the schema doesn't
 * know are kept as bytes and written back after the map.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The values of one AID's tags, by tag; a value may itself be a map.
 */
class AidValueMap(
  masterTags: Map<String, AidValue> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AidValueMap, AidValueMap.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.stripe.bbpos.sdk.AidValue#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val masterTags: Map<String, AidValue> = immutableCopyOf("masterTags", masterTags)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.masterTags = masterTags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    masterTags: Map<String, AidValue> = this.masterTags,
    unknownFields: ByteString = this.unknownFields
  ): AidValueMap = AidValueMap(masterTags, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AidValueMap) return false
    return unknownFields == other.unknownFields && masterTags == other.masterTags
  }

  override fun hashCode(): Int {
    // Caches the hash in the Message's field, where 0 means not yet computed, so a hash that works
    // out to 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + masterTags.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String =
    if (masterTags.isEmpty()) "AidValueMap{}" else "AidValueMap{masterTags=$masterTags}"

  class Builder : Message.Builder<AidValueMap, Builder>() {
    @JvmField
    var masterTags: Map<String, AidValue> = emptyMap()

    fun masterTags(masterTags: Map<String, AidValue>) = apply { this.masterTags = masterTags }

    override fun build(): AidValueMap = AidValueMap(masterTags, buildUnknownFields())
  }

  companion object {
    /**
     * Encodes each map entry as its own field-1 record holding the key and the value, the way
     * proto3 maps are written.
     */
    private val masterTagsAdapter: ProtoAdapter<Map<String, AidValue>> by lazy {
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AidValue.ADAPTER)
    }

    @JvmField
    val ADAPTER: ProtoAdapter<AidValueMap> = object : ProtoAdapter<AidValueMap>(
      FieldEncoding.LENGTH_DELIMITED,
      AidValueMap::class,
      "type.googleapis.com/AidValueMap",
      PROTO_3,
      null,
      "com/stripe/bbpos/sdk/on_return_read_aid_result.proto"
    ) {
      override fun encodedSize(`value`: AidValueMap): Int =
        value.unknownFields.size + masterTagsAdapter.encodedSizeWithTag(1, value.masterTags)

      override fun encode(writer: ProtoWriter, `value`: AidValueMap) {
        masterTagsAdapter.encodeWithTag(writer, 1, value.masterTags)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown fields go in first and still come out
      // after the map, the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AidValueMap) {
        writer.writeBytes(value.unknownFields)
        masterTagsAdapter.encodeWithTag(writer, 1, value.masterTags)
      }

      override fun decode(reader: ProtoReader): AidValueMap {
        val masterTags = mutableMapOf<String, AidValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each field-1 record decodes to a one-entry map; putAll merges them, and a later
            // record with the same key replaces the earlier one.
            1 -> masterTags.putAll(masterTagsAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AidValueMap(masterTags, unknownFields)
      }

      // Redacts each AidValue with its own adapter and drops the unknown fields, whose content
      // isn't known.
      override fun redact(`value`: AidValueMap): AidValueMap = value.copy(
        masterTags = value.masterTags.redactElements(AidValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
