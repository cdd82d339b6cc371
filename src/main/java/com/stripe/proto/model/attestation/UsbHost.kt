/*
 * Models a proto3 message of four optional text fields that describe a USB host. It is an
 * immutable value with a mutable Builder and a ProtoAdapter for binary encoding. Instances are
 * made directly, through copy or by Builder.build, and newBuilder goes the other way, so a value
 * can be round-tripped through a Builder. ADAPTER drives both directions: decode gathers fields
 * into locals and calls the constructor, while the encoders skip every field that holds its
 * empty-string default. Tags not known here are kept in unknownFields and written back on encode,
 * so data from a newer schema survives a decode and re-encode.
 */
package com.stripe.proto.model.attestation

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
 * Information about the host of a USB device.
 */
class UsbHost(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  @JvmField
  val description: String = "",
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  @JvmField
  val manufacturer: String = "",
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  @JvmField
  val model: String = "",
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
  )
  @JvmField
  val version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UsbHost, UsbHost.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes, so build() on an untouched builder yields
   * an equal value.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.description = description
    builder.manufacturer = manufacturer
    builder.model = model
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    description: String = this.description,
    manufacturer: String = this.manufacturer,
    model: String = this.model,
    version: String = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): UsbHost = UsbHost(description, manufacturer, model, version, unknownFields)

  /**
   * Unknown fields take part in equality, so two hosts with the same four strings but different
   * retained bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UsbHost) return false
    if (unknownFields != other.unknownFields) return false
    if (description != other.description) return false
    if (manufacturer != other.manufacturer) return false
    if (model != other.model) return false
    if (version != other.version) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * value whose hash really is 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + manufacturer.hashCode()
      result = result * 37 + model.hashCode()
      result = result * 37 + version.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All four fields are listed even when empty, each passed through sanitize, and unknown fields
   * are not shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """description=${sanitize(description)}"""
    result += """manufacturer=${sanitize(manufacturer)}"""
    result += """model=${sanitize(model)}"""
    result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "UsbHost{", separator = ", ", postfix = "}")
  }

  /**
   * Fields default to the empty string, matching the constructor, so fields never set are left out
   * when encoded.
   */
  public class Builder : Message.Builder<UsbHost, Builder>() {
    @JvmField
    public var description: String = ""

    @JvmField
    public var manufacturer: String = ""

    @JvmField
    public var model: String = ""

    @JvmField
    public var version: String = ""

    /**
     * The description of the USB host
     */
    public fun description(description: String): Builder {
      this.description = description
      return this
    }

    /**
     * The manufacturer of the USB host
     */
    public fun manufacturer(manufacturer: String): Builder {
      this.manufacturer = manufacturer
      return this
    }

    /**
     * The model of the USB host
     */
    public fun model(model: String): Builder {
      this.model = model
      return this
    }

    /**
     * The version of the USB host
     */
    public fun version(version: String): Builder {
      this.version = version
      return this
    }

    /**
     * Passes along any unknown fields collected by addUnknownFields, such as those copied in by
     * newBuilder.
     */
    public override fun build(): UsbHost =
        UsbHost(description, manufacturer, model, version, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UsbHost> = object : ProtoAdapter<UsbHost>(
      FieldEncoding.LENGTH_DELIMITED,
      UsbHost::class,
      "type.googleapis.com/com.stripe.proto.model.attestation.UsbHost",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/attestation/attestation_model.proto"
    ) {
      // Must count exactly the bytes that encode writes. For example, description "ab" alone adds
      // one tag byte, one length byte and two data bytes, 4 in total, while an empty string adds
      // 0.
      public override fun encodedSize(`value`: UsbHost): Int {
        var size = value.unknownFields.size
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.description)
        if (value.manufacturer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.manufacturer)
        if (value.model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
        return size
      }

      // Fields go out in tag order, followed by the retained unknown bytes. An empty string is
      // never written, because proto3 treats it as the default.
      public override fun encode(writer: ProtoWriter, `value`: UsbHost) {
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
        if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.manufacturer)
        if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
      // opposite order to produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: UsbHost) {
        writer.writeBytes(value.unknownFields)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
        if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model)
        if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.manufacturer)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
      }

      // Fields absent from the input keep their empty default, and if a tag repeats, the last
      // value read wins. Any other tag is stored by readUnknownField and returned by forEachTag as
      // the unknownFields bytes.
      public override fun decode(reader: ProtoReader): UsbHost {
        var description: String = ""
        var manufacturer: String = ""
        var model: String = ""
        var version: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> description = ProtoAdapter.STRING.decode(reader)
            2 -> manufacturer = ProtoAdapter.STRING.decode(reader)
            3 -> model = ProtoAdapter.STRING.decode(reader)
            4 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UsbHost(
          description = description,
          manufacturer = manufacturer,
          model = model,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, and the four strings are kept as they are.
      public override fun redact(`value`: UsbHost): UsbHost = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * A Kotlin-only shortcut that runs the block on a fresh Builder and builds the result.
     */
    @JvmSynthetic
    public inline fun build(block: Builder.() -> Unit): UsbHost = Builder().apply(block).build()
  }
}
