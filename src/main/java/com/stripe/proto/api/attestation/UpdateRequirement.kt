/*
 * Holds a proto3 message with a version string and a 64-bit required_at value, along with any wire
 * bytes it does not recognize. The companion ADAPTER writes and parses it. A field left at its
 * default (an empty version or a zero required_at) is omitted on write, and every tag it does not
 * handle is kept in unknownFields and written back out. Instances are immutable, so changes go
 * through copy or through newBuilder and then Builder.build.
 */
package com.stripe.proto.api.attestation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UpdateRequirement(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val version: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requiredAt",
    schemaIndex = 1,
  )
  val required_at: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateRequirement, UpdateRequirement.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies both fields and the retained unknown bytes into a fresh Builder, so calling build() on
   * it yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.required_at = required_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateRequirement) return false
    // Unknown bytes count toward equality, so two messages with identical fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (required_at != other.required_at) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and zero means not yet computed, so a hash that truly
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + required_at.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string goes through sanitize before it is placed in the text, while the number is
    // printed as is.
    result += """version=${sanitize(version)}"""
    result += """required_at=$required_at"""
    return result.joinToString(prefix = "UpdateRequirement{", separator = ", ", postfix = "}")
  }

  fun copy(
    version: String = this.version,
    required_at: Long = this.required_at,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateRequirement = UpdateRequirement(version, required_at, unknownFields)

  class Builder : Message.Builder<UpdateRequirement, Builder>() {
    @JvmField
    var version: String = ""

    @JvmField
    var required_at: Long = 0L

    fun version(version: String): Builder {
      this.version = version
      return this
    }

    fun required_at(required_at: Long): Builder {
      this.required_at = required_at
      return this
    }

    // buildUnknownFields supplies whatever unknown bytes were added to this builder, for example
    // by newBuilder.
    override fun build(): UpdateRequirement = UpdateRequirement(
      version = version,
      required_at = required_at,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateRequirement> = object : ProtoAdapter<UpdateRequirement>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateRequirement::class, 
      "type.googleapis.com/com.stripe.proto.api.attestation.UpdateRequirement", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/attestation/attestation_service.proto"
    ) {
      override fun encodedSize(value: UpdateRequirement): Int {
        // This must match exactly what encode writes: the unknown bytes plus each non-default
        // field with its tag, or length-prefixed output would be wrong.
        var size = value.unknownFields.size
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        if (value.required_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.required_at)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateRequirement) {
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        if (value.required_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.required_at)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run in the opposite order. The result
      // reads tag 1, tag 2, then the unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UpdateRequirement) {
        writer.writeBytes(value.unknownFields)
        if (value.required_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.required_at)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      override fun decode(reader: ProtoReader): UpdateRequirement {
        // These defaults stand for absent fields. If a tag appears twice, the later value
        // overwrites the earlier one.
        var version = ""
        var required_at = 0L
        // forEachTag returns the bytes of every tag passed to readUnknownField, and those become
        // the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> required_at = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateRequirement(
          version = version,
          required_at = required_at,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes and leaves version and required_at unchanged.
      override fun redact(value: UpdateRequirement): UpdateRequirement = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers set fields in a lambda. For example, build { required_at = 5L } yields a
     * message with an empty version and required_at 5.
     */
    fun build(body: Builder.() -> Unit): UpdateRequirement = Builder().apply(body).build()
  }
}
