package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Wraps the outcome of one charge attempt as the proto3 oneof "chargeAttempt". Every case is a
 * nullable nested message with tags 1 to 16, and schemaIndex is its zero-based declaration
 * position, so here it is always tag minus one. The shown code does not enforce that only one case
 * is set. That rule comes from the oneof declaration, so callers should set at most one.
 */
class TtpChargeAttempt(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulCharge#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 0
  )
  val successfulCharge: TtpChargeAttempt.SuccessfulCharge? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulNonCardCharge#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 1
  )
  val successfulNonCardCharge: TtpChargeAttempt.SuccessfulNonCardCharge? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulReusableCard#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 2
  )
  val successfulReusableCard: TtpChargeAttempt.SuccessfulReusableCard? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownReusableCardResult#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 3
  )
  val unknownReusableCardResult: TtpChargeAttempt.UnknownReusableCardResult? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulRefund#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 4
  )
  val successfulRefund: TtpChargeAttempt.SuccessfulRefund? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownChargeResult#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 5
  )
  val unknownChargeResult: TtpChargeAttempt.UnknownChargeResult? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownRefundResult#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 6
  )
  val unknownRefundResult: TtpChargeAttempt.UnknownRefundResult? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}DeclinedCharge#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 7
  )
  val declinedCharge: TtpChargeAttempt.DeclinedCharge? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}DeclinedRefund#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 8
  )
  val declinedRefund: TtpChargeAttempt.DeclinedRefund? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}AlreadyRefunded#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 9
  )
  val alreadyRefunded: TtpChargeAttempt.AlreadyRefunded? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulSetupIntent#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 10
  )
  val successfulSetupIntent: TtpChargeAttempt.SuccessfulSetupIntent? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulCollectedData#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 11
  )
  val successfulCollectedData: TtpChargeAttempt.SuccessfulCollectedData? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}InvalidCollectedData#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 12
  )
  val invalidCollectedData: TtpChargeAttempt.InvalidCollectedData? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}IncompleteAttempt#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 13
  )
  val incompleteAttempt: TtpChargeAttempt.IncompleteAttempt? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}PendingNextActionAttempt#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 14
  )
  val pendingNextActionAttempt: TtpChargeAttempt.PendingNextActionAttempt? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}ExtendedAttempt#ADAPTER",
    oneofName = "chargeAttempt",
    schemaIndex = 15
  )
  val extendedAttempt: TtpChargeAttempt.ExtendedAttempt? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpChargeAttempt, TtpChargeAttempt.Builder>(ADAPTER, unknownFields) {
  // Copies every oneof case and the unknown fields, so build() on an untouched builder yields an
  // equal message and keeps bytes this version did not recognise.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.successfulCharge = successfulCharge
    builder.successfulNonCardCharge = successfulNonCardCharge
    builder.successfulReusableCard = successfulReusableCard
    builder.unknownReusableCardResult = unknownReusableCardResult
    builder.successfulRefund = successfulRefund
    builder.unknownChargeResult = unknownChargeResult
    builder.unknownRefundResult = unknownRefundResult
    builder.declinedCharge = declinedCharge
    builder.declinedRefund = declinedRefund
    builder.alreadyRefunded = alreadyRefunded
    builder.successfulSetupIntent = successfulSetupIntent
    builder.successfulCollectedData = successfulCollectedData
    builder.invalidCollectedData = invalidCollectedData
    builder.incompleteAttempt = incompleteAttempt
    builder.pendingNextActionAttempt = pendingNextActionAttempt
    builder.extendedAttempt = extendedAttempt
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // The adapter is a @JvmField so Java callers, and the adapter string in each WireField
  // annotation, can reach it as a plain static field.
  companion object {
    /**
     * The type URL has the well-known "type.googleapis.com/" prefix, so the message can be packed
     * into and unpacked from google.protobuf.Any. The last argument names the .proto file it is
     * declared in.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpChargeAttempt> = object : ProtoAdapter<TtpChargeAttempt>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpChargeAttempt::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // This must agree byte for byte with both encode overloads. ProtoWriter uses this size as
      // the length prefix when the message is nested, so a mismatch corrupts the surrounding
      // stream. A null case adds 0, so the total is the unknown-field bytes plus the tag, length
      // and body of whichever cases are set.
      override fun encodedSize(`value`: TtpChargeAttempt): Int {
        var size = value.unknownFields.size
        size += SuccessfulCharge.ADAPTER.encodedSizeWithTag(1, value.successfulCharge)
        size += SuccessfulNonCardCharge.ADAPTER.encodedSizeWithTag(2, value.successfulNonCardCharge)
        size += SuccessfulReusableCard.ADAPTER.encodedSizeWithTag(3, value.successfulReusableCard)
        size += UnknownReusableCardResult.ADAPTER.encodedSizeWithTag(4, value.unknownReusableCardResult)
        size += SuccessfulRefund.ADAPTER.encodedSizeWithTag(5, value.successfulRefund)
        size += UnknownChargeResult.ADAPTER.encodedSizeWithTag(6, value.unknownChargeResult)
        size += UnknownRefundResult.ADAPTER.encodedSizeWithTag(7, value.unknownRefundResult)
        size += DeclinedCharge.ADAPTER.encodedSizeWithTag(8, value.declinedCharge)
        size += DeclinedRefund.ADAPTER.encodedSizeWithTag(9, value.declinedRefund)
        size += AlreadyRefunded.ADAPTER.encodedSizeWithTag(10, value.alreadyRefunded)
        size += SuccessfulSetupIntent.ADAPTER.encodedSizeWithTag(11, value.successfulSetupIntent)
        size += SuccessfulCollectedData.ADAPTER.encodedSizeWithTag(12, value.successfulCollectedData)
        size += InvalidCollectedData.ADAPTER.encodedSizeWithTag(13, value.invalidCollectedData)
        size += IncompleteAttempt.ADAPTER.encodedSizeWithTag(14, value.incompleteAttempt)
        size += PendingNextActionAttempt.ADAPTER.encodedSizeWithTag(15,
            value.pendingNextActionAttempt)
        size += ExtendedAttempt.ADAPTER.encodedSizeWithTag(16, value.extendedAttempt)
        return size
      }

      // Writes cases in ascending tag order, then the preserved unknown fields. A null case writes
      // nothing, so an empty message encodes to just its unknown fields, which may be zero bytes.
      override fun encode(writer: ProtoWriter, `value`: TtpChargeAttempt) {
        SuccessfulCharge.ADAPTER.encodeWithTag(writer, 1, value.successfulCharge)
        SuccessfulNonCardCharge.ADAPTER.encodeWithTag(writer, 2, value.successfulNonCardCharge)
        SuccessfulReusableCard.ADAPTER.encodeWithTag(writer, 3, value.successfulReusableCard)
        UnknownReusableCardResult.ADAPTER.encodeWithTag(writer, 4, value.unknownReusableCardResult)
        SuccessfulRefund.ADAPTER.encodeWithTag(writer, 5, value.successfulRefund)
        UnknownChargeResult.ADAPTER.encodeWithTag(writer, 6, value.unknownChargeResult)
        UnknownRefundResult.ADAPTER.encodeWithTag(writer, 7, value.unknownRefundResult)
        DeclinedCharge.ADAPTER.encodeWithTag(writer, 8, value.declinedCharge)
        DeclinedRefund.ADAPTER.encodeWithTag(writer, 9, value.declinedRefund)
        AlreadyRefunded.ADAPTER.encodeWithTag(writer, 10, value.alreadyRefunded)
        SuccessfulSetupIntent.ADAPTER.encodeWithTag(writer, 11, value.successfulSetupIntent)
        SuccessfulCollectedData.ADAPTER.encodeWithTag(writer, 12, value.successfulCollectedData)
        InvalidCollectedData.ADAPTER.encodeWithTag(writer, 13, value.invalidCollectedData)
        IncompleteAttempt.ADAPTER.encodeWithTag(writer, 14, value.incompleteAttempt)
        PendingNextActionAttempt.ADAPTER.encodeWithTag(writer, 15, value.pendingNextActionAttempt)
        ExtendedAttempt.ADAPTER.encodeWithTag(writer, 16, value.extendedAttempt)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the calls run in the
      // opposite order to the forward encode. Writing unknown fields first puts them last in the
      // output, and tag 1 written last comes out first. The result therefore matches the forward
      // encoding exactly. Keep both methods in mirrored order when adding a case.
      override fun encode(writer: ReverseProtoWriter, `value`: TtpChargeAttempt) {
        writer.writeBytes(value.unknownFields)
        ExtendedAttempt.ADAPTER.encodeWithTag(writer, 16, value.extendedAttempt)
        PendingNextActionAttempt.ADAPTER.encodeWithTag(writer, 15, value.pendingNextActionAttempt)
        IncompleteAttempt.ADAPTER.encodeWithTag(writer, 14, value.incompleteAttempt)
        InvalidCollectedData.ADAPTER.encodeWithTag(writer, 13, value.invalidCollectedData)
        SuccessfulCollectedData.ADAPTER.encodeWithTag(writer, 12, value.successfulCollectedData)
        SuccessfulSetupIntent.ADAPTER.encodeWithTag(writer, 11, value.successfulSetupIntent)
        AlreadyRefunded.ADAPTER.encodeWithTag(writer, 10, value.alreadyRefunded)
        DeclinedRefund.ADAPTER.encodeWithTag(writer, 9, value.declinedRefund)
        DeclinedCharge.ADAPTER.encodeWithTag(writer, 8, value.declinedCharge)
        UnknownRefundResult.ADAPTER.encodeWithTag(writer, 7, value.unknownRefundResult)
        UnknownChargeResult.ADAPTER.encodeWithTag(writer, 6, value.unknownChargeResult)
        SuccessfulRefund.ADAPTER.encodeWithTag(writer, 5, value.successfulRefund)
        UnknownReusableCardResult.ADAPTER.encodeWithTag(writer, 4, value.unknownReusableCardResult)
        SuccessfulReusableCard.ADAPTER.encodeWithTag(writer, 3, value.successfulReusableCard)
        SuccessfulNonCardCharge.ADAPTER.encodeWithTag(writer, 2, value.successfulNonCardCharge)
        SuccessfulCharge.ADAPTER.encodeWithTag(writer, 1, value.successfulCharge)
      }

      // Every case starts null and stays null unless its tag appears on the wire. Input with no
      // known tags decodes to a message with all cases null.
      override fun decode(reader: ProtoReader): TtpChargeAttempt {
        var successfulCharge: TtpChargeAttempt.SuccessfulCharge? = null
        var successfulNonCardCharge: TtpChargeAttempt.SuccessfulNonCardCharge? = null
        var successfulReusableCard: TtpChargeAttempt.SuccessfulReusableCard? = null
        var unknownReusableCardResult: TtpChargeAttempt.UnknownReusableCardResult? = null
        var successfulRefund: TtpChargeAttempt.SuccessfulRefund? = null
        var unknownChargeResult: TtpChargeAttempt.UnknownChargeResult? = null
        var unknownRefundResult: TtpChargeAttempt.UnknownRefundResult? = null
        var declinedCharge: TtpChargeAttempt.DeclinedCharge? = null
        var declinedRefund: TtpChargeAttempt.DeclinedRefund? = null
        var alreadyRefunded: TtpChargeAttempt.AlreadyRefunded? = null
        var successfulSetupIntent: TtpChargeAttempt.SuccessfulSetupIntent? = null
        var successfulCollectedData: TtpChargeAttempt.SuccessfulCollectedData? = null
        var invalidCollectedData: TtpChargeAttempt.InvalidCollectedData? = null
        var incompleteAttempt: TtpChargeAttempt.IncompleteAttempt? = null
        var pendingNextActionAttempt: TtpChargeAttempt.PendingNextActionAttempt? = null
        var extendedAttempt: TtpChargeAttempt.ExtendedAttempt? = null
        // forEachTag returns the bytes of every tag sent to readUnknownField. A tag from a newer
        // schema survives a decode and re-encode round trip instead of being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch assigns directly, so if the same tag appears twice the later value
            // replaces the earlier one. An assignment here does not clear any other case.
            1 -> successfulCharge = TtpChargeAttempt.SuccessfulCharge.ADAPTER.decode(reader)
            2 ->
                successfulNonCardCharge =
                TtpChargeAttempt.SuccessfulNonCardCharge.ADAPTER.decode(reader)
            3 ->
                successfulReusableCard =
                TtpChargeAttempt.SuccessfulReusableCard.ADAPTER.decode(reader)
            4 ->
                unknownReusableCardResult =
                TtpChargeAttempt.UnknownReusableCardResult.ADAPTER.decode(reader)
            5 ->
                successfulRefund = TtpChargeAttempt.SuccessfulRefund.ADAPTER.decode(reader)
            6 ->
                unknownChargeResult = TtpChargeAttempt.UnknownChargeResult.ADAPTER.decode(reader)
            7 ->
                unknownRefundResult =
                TtpChargeAttempt.UnknownRefundResult.ADAPTER.decode(reader)
            8 -> declinedCharge = TtpChargeAttempt.DeclinedCharge.ADAPTER.decode(reader)
            9 -> declinedRefund = TtpChargeAttempt.DeclinedRefund.ADAPTER.decode(reader)
            10 -> alreadyRefunded = TtpChargeAttempt.AlreadyRefunded.ADAPTER.decode(reader)
            11 ->
                successfulSetupIntent =
                TtpChargeAttempt.SuccessfulSetupIntent.ADAPTER.decode(reader)
            12 ->
                successfulCollectedData =
                TtpChargeAttempt.SuccessfulCollectedData.ADAPTER.decode(reader)
            13 ->
                invalidCollectedData =
                TtpChargeAttempt.InvalidCollectedData.ADAPTER.decode(reader)
            14 ->
                incompleteAttempt =
                TtpChargeAttempt.IncompleteAttempt.ADAPTER.decode(reader)
            15 -> pendingNextActionAttempt =
                TtpChargeAttempt.PendingNextActionAttempt.ADAPTER.decode(reader)
            16 ->
                extendedAttempt = TtpChargeAttempt.ExtendedAttempt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Values are passed by name, so reordering the constructor parameters cannot silently swap
        // two cases.
        return TtpChargeAttempt(
          successfulCharge = successfulCharge,
          successfulNonCardCharge = successfulNonCardCharge,
          successfulReusableCard = successfulReusableCard,
          unknownReusableCardResult = unknownReusableCardResult,
          successfulRefund = successfulRefund,
          unknownChargeResult = unknownChargeResult,
          unknownRefundResult = unknownRefundResult,
          declinedCharge = declinedCharge,
          declinedRefund = declinedRefund,
          alreadyRefunded = alreadyRefunded,
          successfulSetupIntent = successfulSetupIntent,
          successfulCollectedData = successfulCollectedData,
          invalidCollectedData = invalidCollectedData,
          incompleteAttempt = incompleteAttempt,
          pendingNextActionAttempt = pendingNextActionAttempt,
          extendedAttempt = extendedAttempt,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested case with that case's own adapter, leaving null cases null. Unknown
      // fields are cleared because their contents cannot be inspected for sensitive data.
      override fun redact(`value`: TtpChargeAttempt): TtpChargeAttempt = value.copy(
        successfulCharge = value.successfulCharge?.let(TtpChargeAttempt.SuccessfulCharge.ADAPTER::redact),
        successfulNonCardCharge =
            value.successfulNonCardCharge?.let(TtpChargeAttempt.SuccessfulNonCardCharge.ADAPTER::redact),
        successfulReusableCard =
            value.successfulReusableCard?.let(TtpChargeAttempt.SuccessfulReusableCard.ADAPTER::redact),
        unknownReusableCardResult =
            value.unknownReusableCardResult?.let(TtpChargeAttempt.UnknownReusableCardResult.ADAPTER::redact),
        successfulRefund = value.successfulRefund?.let(TtpChargeAttempt.SuccessfulRefund.ADAPTER::redact),
        unknownChargeResult =
            value.unknownChargeResult?.let(TtpChargeAttempt.UnknownChargeResult.ADAPTER::redact),
        unknownRefundResult =
            value.unknownRefundResult?.let(TtpChargeAttempt.UnknownRefundResult.ADAPTER::redact),
        declinedCharge = value.declinedCharge?.let(TtpChargeAttempt.DeclinedCharge.ADAPTER::redact),
        declinedRefund = value.declinedRefund?.let(TtpChargeAttempt.DeclinedRefund.ADAPTER::redact),
        alreadyRefunded = value.alreadyRefunded?.let(TtpChargeAttempt.AlreadyRefunded.ADAPTER::redact),
        successfulSetupIntent =
            value.successfulSetupIntent?.let(TtpChargeAttempt.SuccessfulSetupIntent.ADAPTER::redact),
        successfulCollectedData =
            value.successfulCollectedData?.let(TtpChargeAttempt.SuccessfulCollectedData.ADAPTER::redact),
        invalidCollectedData =
            value.invalidCollectedData?.let(TtpChargeAttempt.InvalidCollectedData.ADAPTER::redact),
        incompleteAttempt =
            value.incompleteAttempt?.let(TtpChargeAttempt.IncompleteAttempt.ADAPTER::redact),
        pendingNextActionAttempt =
            value.pendingNextActionAttempt?.let(TtpChargeAttempt.PendingNextActionAttempt.ADAPTER::redact),
        extendedAttempt = value.extendedAttempt?.let(TtpChargeAttempt.ExtendedAttempt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version so a stream written by one build can be read by another with
     * the same fields.
     */
    private const val serialVersionUID: Long = 0L
  }
}
