/*
 * Models a request for one Reader: an optional id plus a list of expand strings, with protobuf
 * encoding and decoding done by ADAPTER. The constructor, copy and the Builder all end in the same
 * constructor, which stores expand as an immutable copy. The id is written as a wrapped string
 * under tag 1 and each expand entry as its own tag 2 record. Unknown fields are kept, so they
 * survive a decode followed by a re-encode.
 */
package com.stripe.proto.api.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * For specifying Reader parameters for API calls.
 */
public class RetrieveReaderRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
  public val id: String? = null,
  expand: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RetrieveReaderRequest, RetrieveReaderRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, schemaIndex = 1)
  public val expand: List<String> = immutableCopyOf("expand", expand)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    // The builder shares the already immutable list; assigning a new list to the builder does not
    // change this message.
    builder.expand = expand
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    id: String? = this.id,
    expand: List<String> = this.expand,
    unknownFields: ByteString = this.unknownFields
  ): RetrieveReaderRequest = RetrieveReaderRequest(id, expand, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RetrieveReaderRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (expand != other.expand) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // id may be null here; Kotlin's nullable hashCode returns 0 for null.
      result = result * 37 + id.hashCode()
      result = result * 37 + expand.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    // An empty expand list is left out, so a request with only id set prints as
    // RetrieveReaderRequest{id=x}.
    if (expand.isNotEmpty()) result += """expand=${expand}"""
    return result.joinToString(prefix = "RetrieveReaderRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * For specifying Reader parameters for API calls.
   */
  public class Builder : Message.Builder<RetrieveReaderRequest, Builder>() {
    @JvmField
    public var id: String? = null

    @JvmField
    public var expand: List<String> = emptyList()

    override fun build(): RetrieveReaderRequest = RetrieveReaderRequest(
      id,
      expand,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RetrieveReaderRequest> = object : ProtoAdapter<RetrieveReaderRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      RetrieveReaderRequest::class,
      "type.googleapis.com/com.stripe.proto.api.rest.RetrieveReaderRequest",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      override fun encodedSize(value: RetrieveReaderRequest): Int {
        var size = value.unknownFields.size
        size += value.id?.let{ ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, it) } ?: 0
        // Each element is counted with its own tag and length; an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.expand)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RetrieveReaderRequest) {
        value.id?.let{ ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, it) }
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.expand)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RetrieveReaderRequest) {
        writer.writeBytes(value.unknownFields)
        // The order is reversed from the forward encode, so the final bytes still read tag 1, then
        // the tag 2 records, then the unknown fields.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.expand)
        value.id?.let{ ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, it) }
      }

      override fun decode(reader: ProtoReader): RetrieveReaderRequest {
        var id: String? = null
        val expand = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            // Each tag 2 record appends one entry, so expand keeps wire order; for example,
            // records "a" then "b" give [a, b].
            2 -> expand.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RetrieveReaderRequest(
          id = id,
          expand = expand,
          unknownFields = unknownFields
        )
      }

      // Only id is redacted and unknown fields are dropped; expand keeps its value through copy's
      // default.
      override fun redact(value: RetrieveReaderRequest): RetrieveReaderRequest = value.copy(
        id = value.id?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
