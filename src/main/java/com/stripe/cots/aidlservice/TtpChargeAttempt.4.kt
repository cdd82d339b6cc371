package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * This message declares no fields of its own and carries only the unknown bytes kept from
 * decoding.
 */
class TtpChargeAttempt(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpChargeAttempt, TtpChargeAttempt.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpChargeAttempt> = object : ProtoAdapter<TtpChargeAttempt>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpChargeAttempt::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // With no declared fields, the size is just the length of the retained unknown bytes, which
      // is all that either encode writes.
      override fun encodedSize(`value`: TtpChargeAttempt): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TtpChargeAttempt) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TtpChargeAttempt) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TtpChargeAttempt {
        // Every tag is kept as an unknown field, so data written under a wider schema survives a
        // decode and re-encode of this type unchanged.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return TtpChargeAttempt(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all retained bytes, so the redacted value encodes to zero bytes.
      override fun redact(`value`: TtpChargeAttempt): TtpChargeAttempt = TtpChargeAttempt(
        unknownFields = ByteString.EMPTY
      )
    }
  }

  class ExtendedAttempt(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val extendedId: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    @JvmField
    val extendedRequirement: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ExtendedAttempt, ExtendedAttempt.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.extendedId = extendedId
      builder.extendedRequirement = extendedRequirement
      // Carrying the unknown fields over lets a value rebuilt through the builder re-encode the
      // same extra bytes.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExtendedAttempt) return false
      // Unknown fields take part in equality, so two values with the same known fields but
      // different retained bytes are unequal.
      if (unknownFields != other.unknownFields) return false
      if (extendedId != other.extendedId) return false
      if (extendedRequirement != other.extendedRequirement) return false
      return true
    }

    override fun hashCode(): Int {
      // super.hashCode holds the cached hash, with 0 meaning not yet computed. Caching is sound
      // because every field is an immutable val. A hash that really computes to 0 is recomputed on
      // every call but stays correct.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + extendedId.hashCode()
        result = result * 37 + extendedRequirement.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Unknown fields are left out of the text form, so two unequal values can print the same.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """extendedId=${extendedId.sanitize()}"""
      result += """extendedRequirement=${extendedRequirement.sanitize()}"""
      return result.joinToString(prefix = "ExtendedAttempt{", separator = ", ", postfix = "}")
    }

    fun copy(
      extendedId: String = this.extendedId,
      extendedRequirement: String = this.extendedRequirement,
      unknownFields: ByteString = this.unknownFields
    ): ExtendedAttempt = ExtendedAttempt(
      extendedId = extendedId,
      extendedRequirement = extendedRequirement,
      unknownFields = unknownFields
    )

    class Builder : Message.Builder<ExtendedAttempt, Builder>() {
      @JvmField
      public var extendedId: String = ""

      @JvmField
      public var extendedRequirement: String = ""

      override fun build(): ExtendedAttempt = ExtendedAttempt(
        extendedId = extendedId,
        extendedRequirement = extendedRequirement,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ExtendedAttempt> = object : ProtoAdapter<ExtendedAttempt>(
        FieldEncoding.LENGTH_DELIMITED, 
        ExtendedAttempt::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.ExtendedAttempt", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(`value`: ExtendedAttempt): Int {
          var size = value.unknownFields.size
          // These conditions must stay identical to those in both encode overloads, or the
          // reported size won't match the bytes written. For example, an extendedId of "ab" costs
          // 1 tag byte, 1 length byte and 2 data bytes, for 4 in all.
          if (value.extendedId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.extendedId)
          if (value.extendedRequirement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.extendedRequirement)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ExtendedAttempt) {
          // Under proto3 OMIT_IDENTITY an empty string is never written, so decoding gives "" both
          // for an empty field and for an absent one.
          if (value.extendedId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.extendedId)
          if (value.extendedRequirement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extendedRequirement)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: ExtendedAttempt) {
          // ReverseProtoWriter fills its output from the back, so these steps run in the reverse
          // of the forward encode: unknown bytes, then tag 2, then tag 1. The final bytes match
          // the ProtoWriter path, and reordering these calls changes the output.
          writer.writeBytes(value.unknownFields)
          if (value.extendedRequirement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extendedRequirement)
          if (value.extendedId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.extendedId)
        }

        override fun decode(reader: ProtoReader): ExtendedAttempt {
          // These defaults must equal the identity values that encode skips, so that an omitted
          // field decodes back to the same value.
          var extendedId: String = ""
          var extendedRequirement: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If a tag appears more than once, the later value overwrites the earlier one.
              1 -> extendedId = ProtoAdapter.STRING.decode(reader)
              2 -> extendedRequirement = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExtendedAttempt(
            extendedId = extendedId,
            extendedRequirement = extendedRequirement,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are removed; extendedId and extendedRequirement stay in the
        // redacted copy.
        override fun redact(`value`: ExtendedAttempt): ExtendedAttempt = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class IncompleteAttempt(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val incompleteReason: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<IncompleteAttempt, IncompleteAttempt.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.incompleteReason = incompleteReason
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IncompleteAttempt) return false
      if (unknownFields != other.unknownFields) return false
      if (incompleteReason != other.incompleteReason) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + incompleteReason.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """incompleteReason=${incompleteReason.sanitize()}"""
      return result.joinToString(prefix = "IncompleteAttempt{", separator = ", ", postfix = "}")
    }

    fun copy(incompleteReason: String = this.incompleteReason, unknownFields: ByteString =
        this.unknownFields): IncompleteAttempt = IncompleteAttempt(
      incompleteReason = incompleteReason,
      unknownFields = unknownFields
    )

    class Builder : Message.Builder<IncompleteAttempt, Builder>() {
      @JvmField
      public var incompleteReason: String = ""

      override fun build(): IncompleteAttempt = IncompleteAttempt(
        incompleteReason = incompleteReason,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<IncompleteAttempt> = object : ProtoAdapter<IncompleteAttempt>(
        FieldEncoding.LENGTH_DELIMITED, 
        IncompleteAttempt::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.IncompleteAttempt", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(`value`: IncompleteAttempt): Int {
          var size = value.unknownFields.size
          // This condition must match both encode overloads, or the reported size won't match the
          // bytes written.
          if (value.incompleteReason != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.incompleteReason)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: IncompleteAttempt) {
          if (value.incompleteReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.incompleteReason)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: IncompleteAttempt) {
          // The reverse writer takes the unknown bytes first so that they end up after tag 1 in
          // the output, as in the forward encode.
          writer.writeBytes(value.unknownFields)
          if (value.incompleteReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.incompleteReason)
        }

        override fun decode(reader: ProtoReader): IncompleteAttempt {
          var incompleteReason: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> incompleteReason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return IncompleteAttempt(
            incompleteReason = incompleteReason,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are removed; incompleteReason stays in the redacted copy.
        override fun redact(`value`: IncompleteAttempt): IncompleteAttempt = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class InvalidCollectedData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val passthroughType: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<InvalidCollectedData, InvalidCollectedData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.passthroughType = passthroughType
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InvalidCollectedData) return false
      if (unknownFields != other.unknownFields) return false
      if (passthroughType != other.passthroughType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + passthroughType.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """passthroughType=${passthroughType.sanitize()}"""
      return result.joinToString(prefix = "InvalidCollectedData{", separator = ", ", postfix = "}")
    }

    fun copy(passthroughType: String = this.passthroughType, unknownFields: ByteString =
        this.unknownFields): InvalidCollectedData = InvalidCollectedData(
      passthroughType = passthroughType,
      unknownFields = unknownFields
    )

    class Builder : Message.Builder<InvalidCollectedData, Builder>() {
      @JvmField
      public var passthroughType: String = ""

      override fun build(): InvalidCollectedData = InvalidCollectedData(
        passthroughType = passthroughType,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<InvalidCollectedData> = object :
          ProtoAdapter<InvalidCollectedData>(
        FieldEncoding.LENGTH_DELIMITED, 
        InvalidCollectedData::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.InvalidCollectedData", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(`value`: InvalidCollectedData): Int {
          var size = value.unknownFields.size
          // This condition must match both encode overloads, or the reported size won't match the
          // bytes written.
          if (value.passthroughType != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.passthroughType)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: InvalidCollectedData) {
          if (value.passthroughType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.passthroughType)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: InvalidCollectedData) {
          // The reverse writer takes the unknown bytes first so that they end up after tag 1 in
          // the output, as in the forward encode.
          writer.writeBytes(value.unknownFields)
          if (value.passthroughType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.passthroughType)
        }

        override fun decode(reader: ProtoReader): InvalidCollectedData {
          var passthroughType: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> passthroughType = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return InvalidCollectedData(
            passthroughType = passthroughType,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are removed; passthroughType stays in the redacted copy.
        override fun redact(`value`: InvalidCollectedData): InvalidCollectedData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
