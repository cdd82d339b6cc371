/*
 * Models a protobuf request as a tree of immutable Wire messages: the top level holds brand,
 * number and pin strings plus an optional Magstripe, which nests EncryptionData, then Track2, then
 * Dukpt. Each message class pairs nullable value fields with a mutable Builder, a copy function
 * and a companion ADAPTER that sizes, encodes, decodes and redacts it. A parent adapter hands each
 * nested field to the child's ADAPTER, so encoding walks down the tree and decoding builds it back
 * up from the leaves. Every field except brand is marked redacted, and both toString and redact
 * hide those fields. Bytes under unrecognized tags are kept as unknownFields and written back
 * after the known fields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null. The STRING_VALUE wrapper adapter skips a null
 * field when encoding but writes a non-null one, even an empty string, so absent and empty stay
 * distinguishable. Only brand lacks redacted = true.
 */
class CreateGiftCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  @JvmField
  val brand: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.api.rest.CreateGiftCardRequest${'$'}Magstripe#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 1,
  )
  @JvmField
  val magstripe: Magstripe? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    redacted = true,
    schemaIndex = 2,
  )
  @JvmField
  val number: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    redacted = true,
    schemaIndex = 3,
  )
  @JvmField
  val pin: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateGiftCardRequest, CreateGiftCardRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the retained unknown bytes into a fresh Builder, so calling build() on
   * it without changes yields a message equal to this one.
   */
  override fun newBuilder(): CreateGiftCardRequest.Builder {
    val builder = CreateGiftCardRequest.Builder()
    builder.brand = brand
    builder.magstripe = magstripe
    builder.number = number
    builder.pin = pin
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so two requests with identical known fields but different
   * unrecognized data are unequal. Nested messages compare through their own equals, which
   * recurses down the whole tree.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateGiftCardRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (brand != other.brand) return false
    if (magstripe != other.magstripe) return false
    if (number != other.number) return false
    if (pin != other.pin) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a per-instance cache held by Message, where 0 means not yet computed; a
    // hash that really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Worked fold: with unknown-bytes hash u, brand hash b and the other three fields null, the
      // result is (((u*37+b)*37)*37)*37, i.e. u*37^4 + b*37^3, wrapping silently on Int overflow.
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (magstripe?.hashCode() ?: 0)
      result = result * 37 + (number?.hashCode() ?: 0)
      result = result * 37 + (pin?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a request with all fields null prints
   * CreateGiftCardRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // brand is the single field printed in clear, passed through Wire's sanitize helper rather
    // than masked.
    brand?.let { result += """brand=${sanitize(it)}""" }
    // Redacted fields print a fixed mask, so logs reveal only that a field is present; nested
    // messages are not recursed into, so none of their contents appear either.
    magstripe?.let { result += """magstripe=██""" }
    number?.let { result += """number=██""" }
    pin?.let { result += """pin=██""" }
    return result.joinToString(prefix = "CreateGiftCardRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only the fields to change; the
   * adapter's redact relies on this to null out fields while keeping the rest.
   */
  fun copy(
    brand: String? = this.brand,
    magstripe: Magstripe? = this.magstripe,
    number: String? = this.number,
    pin: String? = this.pin,
    unknownFields: ByteString = this.unknownFields,
  ): CreateGiftCardRequest = CreateGiftCardRequest(brand, magstripe, number, pin, unknownFields)

  /**
   * Mutable counterpart for assembling a request field by field; every field starts null, and
   * build() snapshots the current values.
   */
  class Builder : Message.Builder<CreateGiftCardRequest, CreateGiftCardRequest.Builder>() {
    @JvmField
    var brand: String? = null

    @JvmField
    var magstripe: Magstripe? = null

    @JvmField
    var number: String? = null

    @JvmField
    var pin: String? = null

    // Unknown bytes come from whatever was passed to addUnknownFields, as newBuilder does, so a
    // builder created directly produces empty unknownFields unless bytes are added.
    override fun build(): CreateGiftCardRequest = CreateGiftCardRequest(
      brand = brand,
      magstripe = magstripe,
      number = number,
      pin = pin,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Holds one optional EncryptionData at tag 1; with OMIT_IDENTITY a null value is simply not
   * written, and an absent tag decodes back to null.
   */
  class Magstripe(
    @field:WireField(
      tag = 1,
      adapter =
          "com.stripe.proto.api.rest.CreateGiftCardRequest${'$'}Magstripe${'$'}EncryptionData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      redacted = true,
      jsonName = "encryptionData",
      schemaIndex = 0,
    )
    @JvmField
    val encryption_data: EncryptionData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Magstripe, Magstripe.Builder>(ADAPTER, unknownFields) {
    /**
     * Same field-and-unknown-bytes copy as the outer newBuilder, limited to encryption_data.
     */
    override fun newBuilder(): Magstripe.Builder {
      val builder = Magstripe.Builder()
      builder.encryption_data = encryption_data
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown bytes are compared before the nested EncryptionData, whose equals continues down
     * through Track2 and Dukpt.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Magstripe) return false
      if (unknownFields != other.unknownFields) return false
      if (encryption_data != other.encryption_data) return false
      return true
    }

    /**
     * Cached like the outer hashCode; with only encryption_data set the value is u*37 + h, where u
     * is the unknown-bytes hash and h the nested hash, itself cached on that nested message.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (encryption_data?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * A present encryption_data is shown only as a mask, so a Magstripe prints as either
     * Magstripe{} or Magstripe{encryption_data=██}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      encryption_data?.let { result += """encryption_data=██""" }
      return result.joinToString(prefix = "Magstripe{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values, so copy() with no arguments gives an equal but separate
     * Magstripe; the adapter's redact uses it to null the one field.
     */
    fun copy(
      encryption_data: EncryptionData? = this.encryption_data,
      unknownFields: ByteString = this.unknownFields,
    ): Magstripe = Magstripe(encryption_data, unknownFields)

    /**
     * Builder for Magstripe; encryption_data must already be a built EncryptionData, since
     * builders do not nest.
     */
    class Builder : Message.Builder<Magstripe, Magstripe.Builder>() {
      @JvmField
      var encryption_data: EncryptionData? = null

      override fun build(): Magstripe = Magstripe(
        encryption_data = encryption_data,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Details required for processing encrypted source.
     */
    class EncryptionData(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        redacted = true,
        schemaIndex = 0,
      )
      @JvmField
      val format: String? = null,
      @field:WireField(
        tag = 2,
        adapter =
            "com.stripe.proto.api.rest.CreateGiftCardRequest${'$'}Magstripe${'$'}EncryptionData${'$'}Track2#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        jsonName = "track2",
        schemaIndex = 1,
      )
      @JvmField
      val track_2: Track2? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<EncryptionData, EncryptionData.Builder>(ADAPTER, unknownFields) {
      /**
       * Starts a Builder holding this message's format, track_2 and unknown bytes, so build()
       * without changes gives an equal copy.
       */
      override fun newBuilder(): EncryptionData.Builder {
        val builder = EncryptionData.Builder()
        builder.format = format
        builder.track_2 = track_2
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * format, track_2 and unknown bytes must all match; track_2 is compared through
       * Track2.equals, which reaches the Dukpt level.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EncryptionData) return false
        if (unknownFields != other.unknownFields) return false
        if (format != other.format) return false
        if (track_2 != other.track_2) return false
        return true
      }

      /**
       * With unknown-bytes hash u, format hash f and track_2 null, the cached result is (u*37 +
       * f)*37.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (format?.hashCode() ?: 0)
          result = result * 37 + (track_2?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Both fields are redacted, so even the format string is masked; only the presence of each
       * field shows.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        format?.let { result += """format=██""" }
        track_2?.let { result += """track_2=██""" }
        return result.joinToString(prefix = "EncryptionData{", separator = ", ", postfix = "}")
      }

      /**
       * Same default-to-current pattern as the other copy functions, used by the adapter's redact
       * to clear both fields at once.
       */
      fun copy(
        format: String? = this.format,
        track_2: Track2? = this.track_2,
        unknownFields: ByteString = this.unknownFields,
      ): EncryptionData = EncryptionData(format, track_2, unknownFields)

      /**
       * Builder for EncryptionData; track_2 takes an already built Track2.
       */
      class Builder : Message.Builder<EncryptionData, EncryptionData.Builder>() {
        @JvmField
        var format: String? = null

        @JvmField
        var track_2: Track2? = null

        override fun build(): EncryptionData = EncryptionData(
          format = format,
          track_2 = track_2,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Details required for processing secure track 2 data.
       */
      class Track2(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          jsonName = "encryptedValue",
          redacted = true,
          schemaIndex = 0,
        )
        @JvmField
        val encrypted_value: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          redacted = true,
          schemaIndex = 1,
        )
        @JvmField
        val scheme: String? = null,
        @field:WireField(
          tag = 3,
          adapter =
              "com.stripe.proto.api.rest.CreateGiftCardRequest${'$'}Magstripe${'$'}EncryptionData${'$'}Track2${'$'}Dukpt#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          redacted = true,
          schemaIndex = 2,
        )
        @JvmField
        val dukpt: Dukpt? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<Track2, Track2.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies all three fields and the unknown bytes into a new Builder for editing.
         */
        override fun newBuilder(): Track2.Builder {
          val builder = Track2.Builder()
          builder.encrypted_value = encrypted_value
          builder.scheme = scheme
          builder.dukpt = dukpt
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * The three fields plus unknown bytes must match; dukpt is compared through Dukpt.equals.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Track2) return false
          if (unknownFields != other.unknownFields) return false
          if (encrypted_value != other.encrypted_value) return false
          if (scheme != other.scheme) return false
          if (dukpt != other.dukpt) return false
          return true
        }

        /**
         * Three-field fold: with unknown-bytes hash u and only scheme set to hash s, the result is
         * ((u*37)*37 + s)*37.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (encrypted_value?.hashCode() ?: 0)
            result = result * 37 + (scheme?.hashCode() ?: 0)
            result = result * 37 + (dukpt?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * All three fields are redacted, so a fully populated Track2 prints
         * Track2{encrypted_value=██, scheme=██, dukpt=██}.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          encrypted_value?.let { result += """encrypted_value=██""" }
          scheme?.let { result += """scheme=██""" }
          dukpt?.let { result += """dukpt=██""" }
          return result.joinToString(prefix = "Track2{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults carry over every current value, including unknown bytes, unless a parameter is
         * passed.
         */
        fun copy(
          encrypted_value: String? = this.encrypted_value,
          scheme: String? = this.scheme,
          dukpt: Dukpt? = this.dukpt,
          unknownFields: ByteString = this.unknownFields,
        ): Track2 = Track2(encrypted_value, scheme, dukpt, unknownFields)

        /**
         * Fields here are declared in a different order from the constructor; build() passes
         * arguments by name, so order does not matter.
         */
        class Builder : Message.Builder<Track2, Track2.Builder>() {
          @JvmField
          var dukpt: Dukpt? = null

          @JvmField
          var encrypted_value: String? = null

          @JvmField
          var scheme: String? = null

          override fun build(): Track2 = Track2(
            encrypted_value = encrypted_value,
            scheme = scheme,
            dukpt = dukpt,
            unknownFields = buildUnknownFields()
          )
        }

        /**
         * Parameters for Derived Unique Key Per Transaction encryption scheme.
         */
        class Dukpt(
          @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            redacted = true,
            schemaIndex = 0,
          )
          @JvmField
          val ksn: String? = null,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            redacted = true,
            jsonName = "bdkId",
            schemaIndex = 1,
          )
          @JvmField
          val bdk_id: String? = null,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Dukpt, Dukpt.Builder>(ADAPTER, unknownFields) {
          /**
           * Copies ksn, bdk_id and the unknown bytes into a fresh Builder.
           */
          override fun newBuilder(): Dukpt.Builder {
            val builder = Dukpt.Builder()
            builder.ksn = ksn
            builder.bdk_id = bdk_id
            builder.addUnknownFields(unknownFields)
            return builder
          }

          /**
           * Leaf of the tree, so equality reduces to two strings and the unknown bytes.
           */
          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Dukpt) return false
            if (unknownFields != other.unknownFields) return false
            if (ksn != other.ksn) return false
            if (bdk_id != other.bdk_id) return false
            return true
          }

          /**
           * With unknown-bytes hash u, ksn hash k and bdk_id hash d, the cached result is (u*37 +
           * k)*37 + d.
           */
          override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (ksn?.hashCode() ?: 0)
              result = result * 37 + (bdk_id?.hashCode() ?: 0)
              super.hashCode = result
            }
            return result
          }

          /**
           * Both leaf fields are redacted, so no key data ever reaches the string form.
           */
          override fun toString(): String {
            val result = mutableListOf<String>()
            ksn?.let { result += """ksn=██""" }
            bdk_id?.let { result += """bdk_id=██""" }
            return result.joinToString(prefix = "Dukpt{", separator = ", ", postfix = "}")
          }

          /**
           * Default-to-current copy, used by the adapter's redact to null both fields and drop
           * unknown bytes.
           */
          fun copy(
            ksn: String? = this.ksn,
            bdk_id: String? = this.bdk_id,
            unknownFields: ByteString = this.unknownFields,
          ): Dukpt = Dukpt(ksn, bdk_id, unknownFields)

          /**
           * Builder for Dukpt; like the Track2 builder, its field order does not matter because
           * build() passes arguments by name.
           */
          class Builder : Message.Builder<Dukpt, Dukpt.Builder>() {
            @JvmField
            var bdk_id: String? = null

            @JvmField
            var ksn: String? = null

            override fun build(): Dukpt = Dukpt(
              ksn = ksn,
              bdk_id = bdk_id,
              unknownFields = buildUnknownFields()
            )
          }

          /**
           * Holds the single codec for Dukpt. Its constructor arguments give length-delimited wire
           * encoding, the Kotlin class, the type URL used when packing into Any, proto3 syntax, a
           * null identity value and the schema source path.
           */
          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Dukpt> = object : ProtoAdapter<Dukpt>(
              FieldEncoding.LENGTH_DELIMITED, 
              Dukpt::class, 
              "type.googleapis.com/com.stripe.proto.api.rest.CreateGiftCardRequest.Magstripe.EncryptionData.Track2.Dukpt", 
              Syntax.PROTO_3, 
              null, 
              "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
            ) {
              // Counts the raw unknown bytes plus, for each non-null field, its tag, length prefix
              // and wrapped string; null fields add 0. This must agree with encode, because a
              // parent writes this number as the length prefix ahead of the body.
              override fun encodedSize(`value`: Dukpt): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.ksn)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.bdk_id)
                return size
              }

              // Writes fields in ascending tag order and appends preserved unknown bytes last, so
              // a decode-then-encode round trip keeps unrecognized data.
              override fun encode(writer: ProtoWriter, `value`: Dukpt) {
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.ksn)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.bdk_id)
                writer.writeBytes(value.unknownFields)
              }

              // ReverseProtoWriter fills its buffer from the end, so steps run opposite to the
              // forward encode and produce the same byte order: tag 1, tag 2, then unknown bytes.
              override fun encode(writer: ReverseProtoWriter, `value`: Dukpt) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.bdk_id)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.ksn)
              }

              // Every field starts null, so an absent tag decodes to null. forEachTag reads up to
              // the end of this message, routes known tags, and returns the bytes captured by
              // readUnknownField as unknownFields.
              override fun decode(reader: ProtoReader): Dukpt {
                var ksn: String? = null
                var bdk_id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // If a tag repeats, the later value overwrites the earlier one.
                    1 -> ksn = ProtoAdapter.STRING_VALUE.decode(reader)
                    2 -> bdk_id = ProtoAdapter.STRING_VALUE.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return Dukpt(
                  ksn = ksn,
                  bdk_id = bdk_id,
                  unknownFields = unknownFields
                )
              }

              // Clears both fields and the unknown bytes, leaving an empty Dukpt.
              override fun redact(`value`: Dukpt): Dukpt = value.copy(
                  ksn = null, bdk_id = null, unknownFields = ByteString.EMPTY)
            }

            /**
             * Fixed version id used by Java serialization of Message instances.
             */
            private const val serialVersionUID: Long = 0L
          }
        }

        /**
         * Codec for Track2, with the same constructor layout as Dukpt's, delegating tag 3 to
         * Dukpt.ADAPTER.
         */
        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Track2> = object : ProtoAdapter<Track2>(
            FieldEncoding.LENGTH_DELIMITED, 
            Track2::class, 
            "type.googleapis.com/com.stripe.proto.api.rest.CreateGiftCardRequest.Magstripe.EncryptionData.Track2", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
          ) {
            // Nested dukpt is sized through Dukpt.ADAPTER, which runs Dukpt's encodedSize.
            // Example: with encrypted_value and scheme null, the total is the unknown-bytes size
            // plus the tag-3 header, the length varint and Dukpt's own size.
            override fun encodedSize(`value`: Track2): Int {
              var size = value.unknownFields.size
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.encrypted_value)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.scheme)
              size += Dukpt.ADAPTER.encodedSizeWithTag(3, value.dukpt)
              return size
            }

            // On the forward writer a nested message's length must be written before its body, so
            // writing tag 3 calls Dukpt's encodedSize first.
            override fun encode(writer: ProtoWriter, `value`: Track2) {
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.encrypted_value)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.scheme)
              Dukpt.ADAPTER.encodeWithTag(writer, 3, value.dukpt)
              writer.writeBytes(value.unknownFields)
            }

            // Writing back to front, the Dukpt body lands before its length is known, so the
            // length can be prefixed after the body is measured, without a separate size pass.
            override fun encode(writer: ReverseProtoWriter, `value`: Track2) {
              writer.writeBytes(value.unknownFields)
              Dukpt.ADAPTER.encodeWithTag(writer, 3, value.dukpt)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.scheme)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.encrypted_value)
            }

            // Each field starts null; dukpt is parsed by Dukpt.ADAPTER within its length-delimited
            // range.
            override fun decode(reader: ProtoReader): Track2 {
              var encrypted_value: String? = null
              var scheme: String? = null
              var dukpt: Dukpt? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> encrypted_value = ProtoAdapter.STRING_VALUE.decode(reader)
                  2 -> scheme = ProtoAdapter.STRING_VALUE.decode(reader)
                  // A repeated tag 3 replaces the earlier Dukpt instead of merging the two.
                  3 -> dukpt = Dukpt.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return Track2(
                encrypted_value = encrypted_value,
                scheme = scheme,
                dukpt = dukpt,
                unknownFields = unknownFields
              )
            }

            // All three fields become null, so redaction drops dukpt outright instead of redacting
            // it recursively.
            override fun redact(`value`: Track2): Track2 = value.copy(encrypted_value = null,
                scheme = null, dukpt = null, unknownFields = ByteString.EMPTY)
          }

          /**
           * Same fixed serialization version id as the other message companions.
           */
          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Codec for EncryptionData, delegating tag 2 to Track2.ADAPTER.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EncryptionData> = object : ProtoAdapter<EncryptionData>(
          FieldEncoding.LENGTH_DELIMITED, 
          EncryptionData::class, 
          "type.googleapis.com/com.stripe.proto.api.rest.CreateGiftCardRequest.Magstripe.EncryptionData", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
        ) {
          // Sizing recurses through Track2 and then Dukpt, so one call measures the whole subtree
          // under track_2.
          override fun encodedSize(`value`: EncryptionData): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.format)
            size += Track2.ADAPTER.encodedSizeWithTag(2, value.track_2)
            return size
          }

          // Tag 1 is written before tag 2, and the unknown bytes come last.
          override fun encode(writer: ProtoWriter, `value`: EncryptionData) {
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.format)
            Track2.ADAPTER.encodeWithTag(writer, 2, value.track_2)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse order of the forward encode, so the bytes come out in the same sequence.
          override fun encode(writer: ReverseProtoWriter, `value`: EncryptionData) {
            writer.writeBytes(value.unknownFields)
            Track2.ADAPTER.encodeWithTag(writer, 2, value.track_2)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.format)
          }

          // A missing tag 2 leaves track_2 null; anything other than tags 1 and 2 is kept as
          // unknown bytes.
          override fun decode(reader: ProtoReader): EncryptionData {
            var format: String? = null
            var track_2: Track2? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> format = ProtoAdapter.STRING_VALUE.decode(reader)
                2 -> track_2 = Track2.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return EncryptionData(
              format = format,
              track_2 = track_2,
              unknownFields = unknownFields
            )
          }

          // Nulls format and track_2 and drops unknown bytes, producing an empty EncryptionData.
          override fun redact(`value`: EncryptionData): EncryptionData =
              value.copy(format = null, track_2 = null, unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Codec for Magstripe, whose only field, at tag 1, is handled by EncryptionData.ADAPTER.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Magstripe> = object : ProtoAdapter<Magstripe>(
        FieldEncoding.LENGTH_DELIMITED, 
        Magstripe::class, 
        "type.googleapis.com/com.stripe.proto.api.rest.CreateGiftCardRequest.Magstripe", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
      ) {
        // Example: with encryption_data null and no unknown bytes, the size is 0, so an empty
        // Magstripe encodes to no bytes of its own.
        override fun encodedSize(`value`: Magstripe): Int {
          var size = value.unknownFields.size
          size += EncryptionData.ADAPTER.encodedSizeWithTag(1, value.encryption_data)
          return size
        }

        // Writes the nested EncryptionData, if present, then the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Magstripe) {
          EncryptionData.ADAPTER.encodeWithTag(writer, 1, value.encryption_data)
          writer.writeBytes(value.unknownFields)
        }

        // The unknown bytes go in first because the writer fills from the end.
        override fun encode(writer: ReverseProtoWriter, `value`: Magstripe) {
          writer.writeBytes(value.unknownFields)
          EncryptionData.ADAPTER.encodeWithTag(writer, 1, value.encryption_data)
        }

        // Parses tag 1 through EncryptionData.ADAPTER; any other tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): Magstripe {
          var encryption_data: EncryptionData? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> encryption_data = EncryptionData.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Magstripe(
            encryption_data = encryption_data,
            unknownFields = unknownFields
          )
        }

        // Drops the nested EncryptionData and the unknown bytes entirely.
        override fun redact(`value`: Magstripe): Magstripe = value.copy(encryption_data = null,
            unknownFields = ByteString.EMPTY)
      }

      /**
       * Same fixed serialization version id as the nested companions.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Entry point for encoding, decoding and redacting a whole request; tag 2 is delegated to
   * Magstripe.ADAPTER, which reaches every nested level.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateGiftCardRequest> = object :
        ProtoAdapter<CreateGiftCardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateGiftCardRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.CreateGiftCardRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      // Example: with only brand set, the size is the unknown-bytes size plus the tag-1 term; the
      // other three terms are 0 because their fields are null.
      override fun encodedSize(`value`: CreateGiftCardRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.brand)
        size += Magstripe.ADAPTER.encodedSizeWithTag(2, value.magstripe)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.number)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.pin)
        return size
      }

      // Writes tags 1 to 4 in order, each skipped when null, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: CreateGiftCardRequest) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.brand)
        Magstripe.ADAPTER.encodeWithTag(writer, 2, value.magstripe)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.number)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.pin)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse, starting with the unknown bytes and ending with
      // brand, so both writers yield identical bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateGiftCardRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.pin)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.number)
        Magstripe.ADAPTER.encodeWithTag(writer, 2, value.magstripe)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.brand)
      }

      // All four fields start null; tag 2 is parsed by Magstripe.ADAPTER, which decodes the nested
      // levels in turn.
      override fun decode(reader: ProtoReader): CreateGiftCardRequest {
        var brand: String? = null
        var magstripe: Magstripe? = null
        var number: String? = null
        var pin: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> brand = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> magstripe = Magstripe.ADAPTER.decode(reader)
            3 -> number = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> pin = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateGiftCardRequest(
          brand = brand,
          magstripe = magstripe,
          number = number,
          pin = pin,
          unknownFields = unknownFields
        )
      }

      // Unlike the nested adapters, this keeps brand, passing a non-null value through
      // STRING_VALUE's redact and leaving null as null, while dropping magstripe, number, pin and
      // the unknown bytes.
      override fun redact(`value`: CreateGiftCardRequest): CreateGiftCardRequest =
          value.copy(brand = value.brand?.let(ProtoAdapter.STRING_VALUE::redact), magstripe = null,
          number = null, pin = null, unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed version id for Java serialization of CreateGiftCardRequest.
     */
    private const val serialVersionUID: Long = 0L
  }
}
