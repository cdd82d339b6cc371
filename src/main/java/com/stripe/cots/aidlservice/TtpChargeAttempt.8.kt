package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The four fields share the oneof payment_method_id_type, but this constructor does not check that
 * at most one is set. Encoding writes every non-null field, and decoding keeps every tag it sees.
 */
class TtpChargeAttempt(
  @WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.UnknownPaymentMethodResult#ADAPTER",
    oneofName = "payment_method_id_type",
  )
  val payment_method_id: UnknownPaymentMethodResult? = null,
  @WireField(
    tag = 2,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownChargeResult#ADAPTER",
    oneofName = "payment_method_id_type",
  )
  val unknown_result: UnknownChargeResult? = null,
  @WireField(
    tag = 3,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownRefundResult#ADAPTER",
    oneofName = "payment_method_id_type",
  )
  val unknown_refund: UnknownRefundResult? = null,
  @WireField(
    tag = 4,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownReusableCardResult#ADAPTER",
    oneofName = "payment_method_id_type",
  )
  val unknown_reusable_card: UnknownReusableCardResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpChargeAttempt, TtpChargeAttempt.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the retained unknown fields into the builder, so build() on an unchanged builder gives
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_method_id = payment_method_id
    builder.unknown_result = unknown_result
    builder.unknown_refund = unknown_refund
    builder.unknown_reusable_card = unknown_reusable_card
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Copy the current message as a new instance
   */
  fun copy(
    payment_method_id: UnknownPaymentMethodResult? = this.payment_method_id,
    unknown_result: UnknownChargeResult? = this.unknown_result,
    unknown_refund: UnknownRefundResult? = this.unknown_refund,
    unknown_reusable_card: UnknownReusableCardResult? = this.unknown_reusable_card,
    unknownFields: ByteString = this.unknownFields,
  ): TtpChargeAttempt = TtpChargeAttempt(payment_method_id, unknown_result, unknown_refund,
      unknown_reusable_card, unknownFields)

  /**
   * Retained unknown bytes are part of equality. Two messages with the same fields but different
   * unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpChargeAttempt) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_method_id != other.payment_method_id) return false
    if (unknown_result != other.unknown_result) return false
    if (unknown_refund != other.unknown_refund) return false
    if (unknown_reusable_card != other.unknown_reusable_card) return false
    return true
  }

  /**
   * Mixes the fields in declaration order with a multiplier of 37, and a null field adds 0. With
   * all fields null, the result is unknownFields.hashCode() * 37^4, which wraps on Int overflow.
   */
  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + (payment_method_id?.hashCode() ?: 0)
    result = result * 37 + (unknown_result?.hashCode() ?: 0)
    result = result * 37 + (unknown_refund?.hashCode() ?: 0)
    result = result * 37 + (unknown_reusable_card?.hashCode() ?: 0)
    return result
  }

  /**
   * This message declares no fields. Every field on the wire is kept as unknown bytes, so it
   * round-trips unchanged but toString shows none of it.
   */
  class UnknownChargeResult(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UnknownChargeResult, UnknownChargeResult.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Copy the current message as a new instance
     */
    fun copy(unknownFields: ByteString = this.unknownFields): UnknownChargeResult =
        UnknownChargeResult(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UnknownChargeResult) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "UnknownChargeResult{}"

    class Builder : Message.Builder<UnknownChargeResult, Builder>() {
      override fun build(): UnknownChargeResult = UnknownChargeResult(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Used to decode a message from a byte array or a stream
       */
      @JvmField
      val ADAPTER: ProtoAdapter<UnknownChargeResult> = object :
          ProtoAdapter<UnknownChargeResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        UnknownChargeResult::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.UnknownChargeResult", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        // This counts only the message body. The caller's encodedSizeWithTag adds the tag and
        // length prefix.
        override fun encodedSize(`value`: UnknownChargeResult): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: UnknownChargeResult) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: UnknownChargeResult) {
          writer.writeBytes(value.unknownFields)
        }

        // nextTag() returns -1 at the end of this message's bytes. Each tag read before that is
        // buffered as unknown, and endMessageAndGetUnknownFields returns those bytes.
        override fun decode(reader: ProtoReader): UnknownChargeResult {
          var unknownFields: ByteString
          val token = reader.beginMessage()
          var nextTag: Int
          while (true) {
            nextTag = reader.nextTag()
            if (nextTag == -1) {
              break
            }
            reader.readUnknownField(nextTag)
          }
          unknownFields = reader.endMessageAndGetUnknownFields(token)
          return UnknownChargeResult(
            unknownFields = unknownFields
          )
        }

        // Redaction drops all retained bytes. The redacted message always encodes to an empty
        // body.
        override fun redact(`value`: UnknownChargeResult): UnknownChargeResult =
            value.copy(unknownFields = ByteString.EMPTY)
      }
    }
  }

  /**
   * Same layout as UnknownChargeResult: it has no declared fields, so everything on the wire is
   * kept as unknown bytes.
   */
  class UnknownRefundResult(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UnknownRefundResult, UnknownRefundResult.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Copy the current message as a new instance
     */
    fun copy(unknownFields: ByteString = this.unknownFields): UnknownRefundResult =
        UnknownRefundResult(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UnknownRefundResult) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "UnknownRefundResult{}"

    class Builder : Message.Builder<UnknownRefundResult, Builder>() {
      override fun build(): UnknownRefundResult = UnknownRefundResult(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Used to decode a message from a byte array or a stream
       */
      @JvmField
      val ADAPTER: ProtoAdapter<UnknownRefundResult> = object :
          ProtoAdapter<UnknownRefundResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        UnknownRefundResult::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.UnknownRefundResult", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(`value`: UnknownRefundResult): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: UnknownRefundResult) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: UnknownRefundResult) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): UnknownRefundResult {
          var unknownFields: ByteString
          val token = reader.beginMessage()
          var nextTag: Int
          while (true) {
            nextTag = reader.nextTag()
            if (nextTag == -1) {
              break
            }
            reader.readUnknownField(nextTag)
          }
          unknownFields = reader.endMessageAndGetUnknownFields(token)
          return UnknownRefundResult(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: UnknownRefundResult): UnknownRefundResult =
            value.copy(unknownFields = ByteString.EMPTY)
      }
    }
  }

  /**
   * Same layout as UnknownChargeResult: it has no declared fields, so everything on the wire is
   * kept as unknown bytes.
   */
  class UnknownReusableCardResult(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UnknownReusableCardResult, UnknownReusableCardResult.Builder>(ADAPTER, unknownFields)
      {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Copy the current message as a new instance
     */
    fun copy(unknownFields: ByteString = this.unknownFields): UnknownReusableCardResult =
        UnknownReusableCardResult(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UnknownReusableCardResult) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "UnknownReusableCardResult{}"

    class Builder : Message.Builder<UnknownReusableCardResult, Builder>() {
      override fun build(): UnknownReusableCardResult = UnknownReusableCardResult(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Used to decode a message from a byte array or a stream
       */
      @JvmField
      val ADAPTER: ProtoAdapter<UnknownReusableCardResult> = object :
          ProtoAdapter<UnknownReusableCardResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        UnknownReusableCardResult::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.UnknownReusableCardResult", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(`value`: UnknownReusableCardResult): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: UnknownReusableCardResult) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: UnknownReusableCardResult) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): UnknownReusableCardResult {
          var unknownFields: ByteString
          val token = reader.beginMessage()
          var nextTag: Int
          while (true) {
            nextTag = reader.nextTag()
            if (nextTag == -1) {
              break
            }
            reader.readUnknownField(nextTag)
          }
          unknownFields = reader.endMessageAndGetUnknownFields(token)
          return UnknownReusableCardResult(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: UnknownReusableCardResult): UnknownReusableCardResult =
            value.copy(unknownFields = ByteString.EMPTY)
      }
    }
  }

  /**
   * Builder for [TtpChargeAttempt]
   */
  class Builder : Message.Builder<TtpChargeAttempt, Builder>() {
    /**
     * The builder accepts any combination of the four oneof members and does not check it in
     * build().
     */
    var payment_method_id: UnknownPaymentMethodResult? = null

    var unknown_result: UnknownChargeResult? = null

    var unknown_refund: UnknownRefundResult? = null

    var unknown_reusable_card: UnknownReusableCardResult? = null

    override fun build(): TtpChargeAttempt = TtpChargeAttempt(
      payment_method_id = payment_method_id,
      unknown_result = unknown_result,
      unknown_refund = unknown_refund,
      unknown_reusable_card = unknown_reusable_card,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Used to decode a message from a byte array or a stream
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpChargeAttempt> = object :
        ProtoAdapter<TtpChargeAttempt>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpChargeAttempt::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // Must agree byte for byte with both encode overloads. Null fields add 0, because
      // encodedSizeWithTag writes nothing for null. Example: with only unknown_result set to an
      // empty UnknownChargeResult and no unknown fields, the size is 2 (one tag byte plus a zero
      // length byte).
      override fun encodedSize(`value`: TtpChargeAttempt): Int {
        var size = value.unknownFields.size
        size += UnknownPaymentMethodResult.ADAPTER.encodedSizeWithTag(1,
            value.payment_method_id)
        size += UnknownChargeResult.ADAPTER.encodedSizeWithTag(2, value.unknown_result)
        size += UnknownRefundResult.ADAPTER.encodedSizeWithTag(3, value.unknown_refund)
        size += UnknownReusableCardResult.ADAPTER.encodedSizeWithTag(4,
            value.unknown_reusable_card)
        return size
      }

      // Fields go out in tag order 1 to 4, followed by the retained unknown bytes. A null field
      // writes nothing.
      override fun encode(writer: ProtoWriter, `value`: TtpChargeAttempt) {
        UnknownPaymentMethodResult.ADAPTER.encodeWithTag(writer, 1, value.payment_method_id)
        UnknownChargeResult.ADAPTER.encodeWithTag(writer, 2, value.unknown_result)
        UnknownRefundResult.ADAPTER.encodeWithTag(writer, 3, value.unknown_refund)
        UnknownReusableCardResult.ADAPTER.encodeWithTag(writer, 4, value.unknown_reusable_card)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end. Writing unknown fields first and tag 1
      // last yields the same byte order as the forward encoder. Reordering these calls changes the
      // output.
      override fun encode(writer: ReverseProtoWriter, `value`: TtpChargeAttempt) {
        writer.writeBytes(value.unknownFields)
        UnknownReusableCardResult.ADAPTER.encodeWithTag(writer, 4, value.unknown_reusable_card)
        UnknownRefundResult.ADAPTER.encodeWithTag(writer, 3, value.unknown_refund)
        UnknownChargeResult.ADAPTER.encodeWithTag(writer, 2, value.unknown_result)
        UnknownPaymentMethodResult.ADAPTER.encodeWithTag(writer, 1, value.payment_method_id)
      }

      // A field stays null unless its tag appears. If a tag repeats, the later value replaces the
      // earlier one. Tags other than 1 to 4 are preserved as unknown fields.
      override fun decode(reader: ProtoReader): TtpChargeAttempt {
        var payment_method_id: UnknownPaymentMethodResult? = null
        var unknown_result: UnknownChargeResult? = null
        var unknown_refund: UnknownRefundResult? = null
        var unknown_reusable_card: UnknownReusableCardResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested adapter reads a length-delimited body, so the reader is positioned at
            // the next tag when decode returns.
            1 -> payment_method_id = UnknownPaymentMethodResult.ADAPTER.decode(reader)
            2 -> unknown_result = UnknownChargeResult.ADAPTER.decode(reader)
            3 -> unknown_refund = UnknownRefundResult.ADAPTER.decode(reader)
            4 -> unknown_reusable_card = UnknownReusableCardResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpChargeAttempt(
          payment_method_id = payment_method_id,
          unknown_result = unknown_result,
          unknown_refund = unknown_refund,
          unknown_reusable_card = unknown_reusable_card,
          unknownFields = unknownFields
        )
      }

      // Redacts each present member through its own adapter, which empties that member's unknown
      // bytes. It also drops this message's own unknown fields. Null members stay null.
      override fun redact(`value`: TtpChargeAttempt): TtpChargeAttempt = value.copy(
        payment_method_id = value.payment_method_id?.let(UnknownPaymentMethodResult.ADAPTER::redact),
        unknown_result = value.unknown_result?.let(UnknownChargeResult.ADAPTER::redact),
        unknown_refund = value.unknown_refund?.let(UnknownRefundResult.ADAPTER::redact),
        unknown_reusable_card = value.unknown_reusable_card?.let(UnknownReusableCardResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
