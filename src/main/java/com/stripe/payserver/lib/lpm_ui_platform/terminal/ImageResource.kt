/*
 * Defines a proto3 message holding an optional image and a download URL string, along with the
 * Wire adapter that sizes, encodes, decodes and redacts it. Instances are immutable: copy, and
 * newBuilder followed by build, both produce new objects. Tags that decode does not recognise are
 * kept in unknownFields and written back by both encode paths, so they survive a round trip. A
 * null image or an empty URL is left off the wire entirely, which matches the OMIT_IDENTITY
 * labels.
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
import com.stripe.proto.terminal.terminal.pub.message.common.ImagePb
import okio.ByteString

// An image to render on screen, with an optional download URL.
class ImageResource(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.common.ImagePb#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val image: ImagePb? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "downloadUrl",
  )
  val download_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageResource, ImageResource.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are carried over so that a message rebuilt from this builder still writes the
   * tags this class does not model.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.image = image
    builder.download_url = download_url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    image: ImagePb? = this.image,
    download_url: String = this.download_url,
    unknownFields: ByteString = this.unknownFields,
  ): ImageResource = ImageResource(image, download_url, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with the same image and URL but different
   * unknown bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageResource) return false
    if (unknownFields != other.unknownFields) return false
    if (image != other.image) return false
    if (download_url != other.download_url) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
   * that really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result =
        (unknownFields.hashCode() * 37 +
          (image?.hashCode() ?: 0)) * 37 +
          download_url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (image != null) result += """image=$image"""
    // The URL is always listed and passed through sanitize, even when empty, while the image
    // appears only when it is non-null.
    result += """download_url=${sanitize(download_url)}"""
    return result.joinToString(prefix = "ImageResource{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ImageResource, Builder>() {
    @JvmField
    var image: ImagePb? = null

    @JvmField
    var download_url: String = ""

    override fun build(): ImageResource = ImageResource(image, download_url,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ImageResource> = object : ProtoAdapter<ImageResource>(
      FieldEncoding.LENGTH_DELIMITED, 
      ImageResource::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.ImageResource", 
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      override fun encodedSize(value: ImageResource): Int {
        // The size starts from the raw unknown bytes and adds each field only under the same
        // default check that encode uses, so the computed size matches the bytes actually written.
        var size = value.unknownFields.size
        if (value.image != null) size += ImagePb.ADAPTER.encodedSizeWithTag(1, value.image)
        if (value.download_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.download_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ImageResource) {
        if (value.image != null) ImagePb.ADAPTER.encodeWithTag(writer, 1, value.image)
        if (value.download_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.download_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode and produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: ImageResource) {
        writer.writeBytes(value.unknownFields)
        if (value.download_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.download_url)
        if (value.image != null) ImagePb.ADAPTER.encodeWithTag(writer, 1, value.image)
      }

      override fun decode(reader: ProtoReader): ImageResource {
        var image: ImagePb? = null
        var download_url: String = ""
        // forEachTag returns the unknown bytes it collected; if a tag appears more than once, the
        // later value overwrites the earlier one here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image = ImagePb.ADAPTER.decode(reader)
            2 -> download_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageResource(
          image = image,
          download_url = download_url,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped and the nested image is redacted by its own adapter, while
      // download_url is kept unchanged.
      override fun redact(value: ImageResource): ImageResource = value.copy(
        image = value.image?.let(ImagePb.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
