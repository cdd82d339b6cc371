package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class TtpChargeAttempt(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpChargeAttempt, TtpChargeAttempt.Builder>(ADAPTER, unknownFields) {
  /**
   * Message with no declared fields. Every tag read from the wire is kept in unknownFields, so
   * equality, hashing and encoding depend only on those retained bytes.
   */
  public class SuccessfulCollectedData(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SuccessfulCollectedData, SuccessfulCollectedData.Builder>(ADAPTER, unknownFields) {
    /**
     * Copying the unknown fields into the builder keeps tags this schema does not know through a
     * builder round trip.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SuccessfulCollectedData) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "SuccessfulCollectedData{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): SuccessfulCollectedData =
        SuccessfulCollectedData(unknownFields)

    public class Builder : Message.Builder<SuccessfulCollectedData, Builder>() {
      override fun build(): SuccessfulCollectedData = SuccessfulCollectedData(
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * The type URL identifies this message when it is packed into a protobuf Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SuccessfulCollectedData> = object :
          ProtoAdapter<SuccessfulCollectedData>(
        FieldEncoding.LENGTH_DELIMITED, 
        SuccessfulCollectedData::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulCollectedData", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(value: SuccessfulCollectedData): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: SuccessfulCollectedData) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: SuccessfulCollectedData) {
          writer.writeBytes(value.unknownFields)
        }

        // No tag is recognised here, so every field is read as unknown and re-emitted unchanged on
        // encode.
        override fun decode(reader: ProtoReader): SuccessfulCollectedData {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return SuccessfulCollectedData(
            unknownFields = unknownFields
          )
        }

        // With no declared fields, redaction leaves an empty message.
        override fun redact(value: SuccessfulCollectedData): SuccessfulCollectedData =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Proto3 message. Fields marked OMIT_IDENTITY are not written when they hold "", 0 or false, so
   * a reader cannot tell an explicit default from an absent field. The two surcharge fields are
   * nullable, so null (absent) stays distinct from 0 or "".
   */
  public class SuccessfulNonCardCharge(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val paymentMethodType: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    public val amountChargedValue: Long = 0L,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 2,
    )
    @JvmField
    public val amountChargedCurrency: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      schemaIndex = 3,
    )
    @JvmField
    public val amountSurchargeValue: Long? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
    )
    @JvmField
    public val amountSurchargeCurrency: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = OMIT_IDENTITY,
      schemaIndex = 5,
    )
    @JvmField
    public val alreadyCompleted: Boolean = false,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 6,
    )
    @JvmField
    public val completionMethod: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SuccessfulNonCardCharge, SuccessfulNonCardCharge.Builder>(ADAPTER, unknownFields) {
    // Unknown fields are carried over so that rebuilding does not drop tags read from newer
    // senders.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.paymentMethodType = paymentMethodType
      builder.amountChargedValue = amountChargedValue
      builder.amountChargedCurrency = amountChargedCurrency
      builder.amountSurchargeValue = amountSurchargeValue
      builder.amountSurchargeCurrency = amountSurchargeCurrency
      builder.alreadyCompleted = alreadyCompleted
      builder.completionMethod = completionMethod
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Unknown fields take part in equality, so two messages with the same declared values but
    // different retained extra tags are not equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SuccessfulNonCardCharge) return false
      if (unknownFields != other.unknownFields) return false
      if (paymentMethodType != other.paymentMethodType) return false
      if (amountChargedValue != other.amountChargedValue) return false
      if (amountChargedCurrency != other.amountChargedCurrency) return false
      if (amountSurchargeValue != other.amountSurchargeValue) return false
      if (amountSurchargeCurrency != other.amountSurchargeCurrency) return false
      if (alreadyCompleted != other.alreadyCompleted) return false
      if (completionMethod != other.completionMethod) return false
      return true
    }

    // The hash is cached in the base message. Zero means "not yet computed", so a message whose
    // hash really is 0 recomputes it on every call.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + paymentMethodType.hashCode()
        result = result * 37 + amountChargedValue.hashCode()
        result = result * 37 + amountChargedCurrency.hashCode()
        // Null contributes 0, which matches 0L only by accident of the mix. Equality still
        // separates null from 0.
        result = result * 37 + (amountSurchargeValue?.hashCode() ?: 0)
        result = result * 37 + (amountSurchargeCurrency?.hashCode() ?: 0)
        result = result * 37 + alreadyCompleted.hashCode()
        result = result * 37 + completionMethod.hashCode()
        super.hashCode = result
      }
      return result
    }

    // String fields pass through sanitize before they are joined. Null surcharge fields are left
    // out rather than printed as null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """paymentMethodType=${paymentMethodType.sanitize()}"""
      result += """amountChargedValue=$amountChargedValue"""
      result += """amountChargedCurrency=${amountChargedCurrency.sanitize()}"""
      if (amountSurchargeValue != null) {
        result += """amountSurchargeValue=$amountSurchargeValue"""
      }
      if (amountSurchargeCurrency != null) {
        result += """amountSurchargeCurrency=${amountSurchargeCurrency.sanitize()}"""
      }
      result += """alreadyCompleted=$alreadyCompleted"""
      result += """completionMethod=${completionMethod.sanitize()}"""
      return result.joinToString(prefix = "SuccessfulNonCardCharge{", separator = ", ", postfix =
          "}")
    }

    // Calling copy with no arguments gives an equal message, retained unknown fields included.
    public fun copy(
      paymentMethodType: String = this.paymentMethodType,
      amountChargedValue: Long = this.amountChargedValue,
      amountChargedCurrency: String = this.amountChargedCurrency,
      amountSurchargeValue: Long? = this.amountSurchargeValue,
      amountSurchargeCurrency: String? = this.amountSurchargeCurrency,
      alreadyCompleted: Boolean = this.alreadyCompleted,
      completionMethod: String = this.completionMethod,
      unknownFields: ByteString = this.unknownFields,
    ): SuccessfulNonCardCharge = SuccessfulNonCardCharge(paymentMethodType, amountChargedValue,
        amountChargedCurrency, amountSurchargeValue, amountSurchargeCurrency, alreadyCompleted,
        completionMethod, unknownFields)

    public class Builder : Message.Builder<SuccessfulNonCardCharge, Builder>() {
      @JvmField
      public var paymentMethodType: String = ""

      @JvmField
      public var amountChargedValue: Long = 0L

      @JvmField
      public var amountChargedCurrency: String = ""

      @JvmField
      public var amountSurchargeValue: Long? = null

      @JvmField
      public var amountSurchargeCurrency: String? = null

      @JvmField
      public var alreadyCompleted: Boolean = false

      @JvmField
      public var completionMethod: String = ""

      override fun build(): SuccessfulNonCardCharge = SuccessfulNonCardCharge(
        paymentMethodType = paymentMethodType,
        amountChargedValue = amountChargedValue,
        amountChargedCurrency = amountChargedCurrency,
        amountSurchargeValue = amountSurchargeValue,
        amountSurchargeCurrency = amountSurchargeCurrency,
        alreadyCompleted = alreadyCompleted,
        completionMethod = completionMethod,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * The type URL identifies this message when it is packed into a protobuf Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SuccessfulNonCardCharge> = object :
          ProtoAdapter<SuccessfulNonCardCharge>(
        FieldEncoding.LENGTH_DELIMITED, 
        SuccessfulNonCardCharge::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulNonCardCharge", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        // Must count exactly what encode writes, under the same skip conditions. For example,
        // amountChargedValue = 500 takes 1 key byte plus 2 varint bytes, so 3 bytes. A negative
        // INT64 such as -1 always takes 10 varint bytes plus 1 key byte.
        override fun encodedSize(value: SuccessfulNonCardCharge): Int {
          var size = value.unknownFields.size
          if (value.paymentMethodType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.paymentMethodType)
          if (value.amountChargedValue != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amountChargedValue)
          if (value.amountChargedCurrency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.amountChargedCurrency)
          // No default check is needed here. A null value adds 0 bytes, while 0 or "" is still
          // counted because the field is nullable.
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.amountSurchargeValue)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.amountSurchargeCurrency)
          if (value.alreadyCompleted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
              value.alreadyCompleted)
          if (value.completionMethod != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.completionMethod)
          return size
        }

        override fun encode(writer: ProtoWriter, value: SuccessfulNonCardCharge) {
          if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.paymentMethodType)
          if (value.amountChargedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.amountChargedValue)
          if (value.amountChargedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.amountChargedCurrency)
          // A null value writes nothing, while an explicit 0 is written, which keeps "no
          // surcharge" apart from "zero surcharge".
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amountSurchargeValue)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.amountSurchargeCurrency)
          if (value.alreadyCompleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
              value.alreadyCompleted)
          if (value.completionMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
              value.completionMethod)
          // Retained unknown fields go after the known ones, so unknown tags survive a decode and
          // re-encode.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds the output from its end, so fields are written last tag first
        // to give the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: SuccessfulNonCardCharge) {
          writer.writeBytes(value.unknownFields)
          if (value.completionMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
              value.completionMethod)
          if (value.alreadyCompleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
              value.alreadyCompleted)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.amountSurchargeCurrency)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amountSurchargeValue)
          if (value.amountChargedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.amountChargedCurrency)
          if (value.amountChargedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.amountChargedValue)
          if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.paymentMethodType)
        }

        // Locals start at the proto3 defaults, so any field missing from the input decodes to "",
        // 0, false or null.
        override fun decode(reader: ProtoReader): SuccessfulNonCardCharge {
          var paymentMethodType: String = ""
          var amountChargedValue: Long = 0L
          var amountChargedCurrency: String = ""
          var amountSurchargeValue: Long? = null
          var amountSurchargeCurrency: String? = null
          var alreadyCompleted: Boolean = false
          var completionMethod: String = ""
          // If a tag appears more than once, the last value read wins. Unrecognised tags are
          // collected into unknownFields instead of failing.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> paymentMethodType = ProtoAdapter.STRING.decode(reader)
              2 -> amountChargedValue = ProtoAdapter.INT64.decode(reader)
              3 -> amountChargedCurrency = ProtoAdapter.STRING.decode(reader)
              4 -> amountSurchargeValue = ProtoAdapter.INT64.decode(reader)
              5 -> amountSurchargeCurrency = ProtoAdapter.STRING.decode(reader)
              6 -> alreadyCompleted = ProtoAdapter.BOOL.decode(reader)
              7 -> completionMethod = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SuccessfulNonCardCharge(
            paymentMethodType = paymentMethodType,
            amountChargedValue = amountChargedValue,
            amountChargedCurrency = amountChargedCurrency,
            amountSurchargeValue = amountSurchargeValue,
            amountSurchargeCurrency = amountSurchargeCurrency,
            alreadyCompleted = alreadyCompleted,
            completionMethod = completionMethod,
            unknownFields = unknownFields
          )
        }

        // No field is marked redacted, so only the unknown fields are cleared and every declared
        // value, amounts included, is kept.
        override fun redact(value: SuccessfulNonCardCharge): SuccessfulNonCardCharge = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpChargeAttempt> = TODO("""kotlin.UnsupportedOperationException""")
  }
}
