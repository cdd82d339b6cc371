package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import okio.ByteString

// Outcome of a charge attempt: at most one of the sixteen oneof fields may be set.
class TtpChargeAttempt(
  @field:WireField(
      tag = 1,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulCharge#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 0,
  )
  @JvmField
  val successfulCharge: SuccessfulCharge? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulNonCardCharge#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 1,
  )
  @JvmField
  val successfulNonCardCharge: SuccessfulNonCardCharge? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulReusableCard#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 2,
  )
  @JvmField
  val successfulReusableCard: SuccessfulReusableCard? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownReusableCardResult#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 3,
  )
  @JvmField
  val unknownReusableCardResult: UnknownReusableCardResult? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulRefund#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 4,
  )
  @JvmField
  val successfulRefund: SuccessfulRefund? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownChargeResult#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 5,
  )
  @JvmField
  val unknownChargeResult: UnknownChargeResult? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}UnknownRefundResult#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 6,
  )
  @JvmField
  val unknownRefundResult: UnknownRefundResult? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}DeclinedCharge#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 7,
  )
  @JvmField
  val declinedCharge: DeclinedCharge? = null,
  @field:WireField(
      tag = 9,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}DeclinedRefund#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 8,
  )
  @JvmField
  val declinedRefund: DeclinedRefund? = null,
  @field:WireField(
      tag = 10,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}AlreadyRefunded#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 9,
  )
  @JvmField
  val alreadyRefunded: AlreadyRefunded? = null,
  @field:WireField(
      tag = 11,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulSetupIntent#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 10,
  )
  @JvmField
  val successfulSetupIntent: SuccessfulSetupIntent? = null,
  @field:WireField(
      tag = 12,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}SuccessfulCollectedData#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 11,
  )
  @JvmField
  val successfulCollectedData: SuccessfulCollectedData? = null,
  @field:WireField(
      tag = 13,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}InvalidCollectedData#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 12,
  )
  @JvmField
  val invalidCollectedData: InvalidCollectedData? = null,
  @field:WireField(
      tag = 14,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}IncompleteAttempt#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 13,
  )
  @JvmField
  val incompleteAttempt: IncompleteAttempt? = null,
  @field:WireField(
      tag = 15,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}PendingNextActionAttempt#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 14,
  )
  @JvmField
  val pendingNextActionAttempt: PendingNextActionAttempt? = null,
  @field:WireField(
      tag = 16,
      adapter = "com.stripe.cots.aidlservice.TtpChargeAttempt${'$'}ExtendedAttempt#ADAPTER",
      oneofName = "chargeAttempt",
      schemaIndex = 15,
  )
  @JvmField
  val extendedAttempt: ExtendedAttempt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpChargeAttempt, TtpChargeAttempt.Builder>(ADAPTER, unknownFields) {
  // Enforced on every construction, including decode, copy and redact, since all of them call this
  // constructor. A payload carrying two different members of chargeAttempt fails here with
  // IllegalArgumentException instead of letting the later one win.
  init {
    require(Internal.countNonNull(successfulCharge, successfulNonCardCharge,
        successfulReusableCard, unknownReusableCardResult, successfulRefund,
        unknownChargeResult, unknownRefundResult, declinedCharge, declinedRefund,
        alreadyRefunded, successfulSetupIntent, successfulCollectedData,
        invalidCollectedData, incompleteAttempt, pendingNextActionAttempt, extendedAttempt) <=
        1) {
      "At most one of successfulCharge, successfulNonCardCharge, successfulReusableCard, unknownReusableCardResult, successfulRefund, unknownChargeResult, unknownRefundResult, declinedCharge, declinedRefund, alreadyRefunded, successfulSetupIntent, successfulCollectedData, invalidCollectedData, incompleteAttempt, pendingNextActionAttempt, extendedAttempt may be non-null"
    }
  }

  // Carries over every member and the unknown fields, so a builder round trip keeps unrecognised
  // tags as well.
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
    // Only one of these assignments can carry a non-null value, because the instance being copied
    // has already passed the oneof check.
    builder.pendingNextActionAttempt = pendingNextActionAttempt
    builder.extendedAttempt = extendedAttempt
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Goes through the constructor, so setting one member without passing null for the one already
  // set throws. To switch members, clear the old one in the same call.
  fun copy(
    successfulCharge: SuccessfulCharge? = this.successfulCharge,
    successfulNonCardCharge: SuccessfulNonCardCharge? = this.successfulNonCardCharge,
    successfulReusableCard: SuccessfulReusableCard? = this.successfulReusableCard,
    unknownReusableCardResult: UnknownReusableCardResult? = this.unknownReusableCardResult,
    successfulRefund: SuccessfulRefund? = this.successfulRefund,
    unknownChargeResult: UnknownChargeResult? = this.unknownChargeResult,
    unknownRefundResult: UnknownRefundResult? = this.unknownRefundResult,
    declinedCharge: DeclinedCharge? = this.declinedCharge,
    declinedRefund: DeclinedRefund? = this.declinedRefund,
    alreadyRefunded: AlreadyRefunded? = this.alreadyRefunded,
    successfulSetupIntent: SuccessfulSetupIntent? = this.successfulSetupIntent,
    successfulCollectedData: SuccessfulCollectedData? = this.successfulCollectedData,
    invalidCollectedData: InvalidCollectedData? = this.invalidCollectedData,
    incompleteAttempt: IncompleteAttempt? = this.incompleteAttempt,
    pendingNextActionAttempt: PendingNextActionAttempt? = this.pendingNextActionAttempt,
    extendedAttempt: ExtendedAttempt? = this.extendedAttempt,
    unknownFields: ByteString = this.unknownFields,
  ): TtpChargeAttempt = TtpChargeAttempt(successfulCharge, successfulNonCardCharge,
      successfulReusableCard, unknownReusableCardResult, successfulRefund, unknownChargeResult,
      unknownRefundResult, declinedCharge, declinedRefund, alreadyRefunded,
      successfulSetupIntent, successfulCollectedData, invalidCollectedData, incompleteAttempt,
      pendingNextActionAttempt, extendedAttempt, unknownFields)

  // Unknown fields take part in equality, so two messages with the same chosen member but
  // different unrecognised tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpChargeAttempt) return false
    // Checked first. The per-member comparisons after it rely on each nested type's own equals.
    if (unknownFields != other.unknownFields) return false
    if (successfulCharge != other.successfulCharge) return false
    if (successfulNonCardCharge != other.successfulNonCardCharge) return false
    if (successfulReusableCard != other.successfulReusableCard) return false
    if (unknownReusableCardResult != other.unknownReusableCardResult) return false
    if (successfulRefund != other.successfulRefund) return false
    if (unknownChargeResult != other.unknownChargeResult) return false
    if (unknownRefundResult != other.unknownRefundResult) return false
    if (declinedCharge != other.declinedCharge) return false
    if (declinedRefund != other.declinedRefund) return false
    if (alreadyRefunded != other.alreadyRefunded) return false
    if (successfulSetupIntent != other.successfulSetupIntent) return false
    if (successfulCollectedData != other.successfulCollectedData) return false
    if (invalidCollectedData != other.invalidCollectedData) return false
    if (incompleteAttempt != other.incompleteAttempt) return false
    if (pendingNextActionAttempt != other.pendingNextActionAttempt) return false
    if (extendedAttempt != other.extendedAttempt) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 is therefore recomputed on every call, which is harmless but
    // not cached.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next member, wrapping on Int overflow. With
      // unknown field hash h and only extendedAttempt set with hash x, the result is h * 37^16 +
      // x, reduced modulo 2^32. The member order here must stay consistent with equals, so that
      // equal messages hash alike.
      result = result * 37 + (successfulCharge?.hashCode() ?: 0)
      result = result * 37 + (successfulNonCardCharge?.hashCode() ?: 0)
      result = result * 37 + (successfulReusableCard?.hashCode() ?: 0)
      result = result * 37 + (unknownReusableCardResult?.hashCode() ?: 0)
      result = result * 37 + (successfulRefund?.hashCode() ?: 0)
      result = result * 37 + (unknownChargeResult?.hashCode() ?: 0)
      result = result * 37 + (unknownRefundResult?.hashCode() ?: 0)
      result = result * 37 + (declinedCharge?.hashCode() ?: 0)
      result = result * 37 + (declinedRefund?.hashCode() ?: 0)
      result = result * 37 + (alreadyRefunded?.hashCode() ?: 0)
      result = result * 37 + (successfulSetupIntent?.hashCode() ?: 0)
      result = result * 37 + (successfulCollectedData?.hashCode() ?: 0)
      result = result * 37 + (invalidCollectedData?.hashCode() ?: 0)
      result = result * 37 + (incompleteAttempt?.hashCode() ?: 0)
      result = result * 37 + (pendingNextActionAttempt?.hashCode() ?: 0)
      result = result * 37 + (extendedAttempt?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only set members are listed, and unknown fields are never shown. A message with no member set
  // prints as TtpChargeAttempt{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // At most one of these branches can add an entry, given the check in init.
    if (successfulCharge != null) result += """successfulCharge=$successfulCharge"""
    if (successfulNonCardCharge != null) result +=
        """successfulNonCardCharge=$successfulNonCardCharge"""
    if (successfulReusableCard != null) result += """successfulReusableCard=$successfulReusableCard"""
    if (unknownReusableCardResult != null) result +=
        """unknownReusableCardResult=$unknownReusableCardResult"""
    if (successfulRefund != null) result += """successfulRefund=$successfulRefund"""
    if (unknownChargeResult != null) result += """unknownChargeResult=$unknownChargeResult"""
    if (unknownRefundResult != null) result += """unknownRefundResult=$unknownRefundResult"""
    if (declinedCharge != null) result += """declinedCharge=$declinedCharge"""
    if (declinedRefund != null) result += """declinedRefund=$declinedRefund"""
    if (alreadyRefunded != null) result += """alreadyRefunded=$alreadyRefunded"""
    if (successfulSetupIntent != null) result += """successfulSetupIntent=$successfulSetupIntent"""
    if (successfulCollectedData != null) result += """successfulCollectedData=$successfulCollectedData"""
    if (invalidCollectedData != null) result += """invalidCollectedData=$invalidCollectedData"""
    if (incompleteAttempt != null) result += """incompleteAttempt=$incompleteAttempt"""
    if (pendingNextActionAttempt != null) result +=
        """pendingNextActionAttempt=$pendingNextActionAttempt"""
    if (extendedAttempt != null) result += """extendedAttempt=$extendedAttempt"""
    return result.joinToString(prefix = "TtpChargeAttempt{", separator = ", ", postfix = "}")
  }

  // ADAPTER is used by the superclass constructor and by every encode, decode and redact path
  // above.
  companion object {
    /**
     * Reads and writes the message as one length-delimited value under proto3 rules. Every nested
     * member is handled through that member type's own ADAPTER, so tag numbers here must match the
     * WireField annotations above.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpChargeAttempt> = object : ProtoAdapter<TtpChargeAttempt>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpChargeAttempt::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt",
      Syntax.PROTO_3,
      null,
      "com.stripe.cots.aidl/com.stripe.cots.aidlservice.TtpChargeAttempt"
    ) {
      // Must agree with what encode writes, since it sizes the length prefix when this message is
      // nested. Null members add 0, so the total is the unknown field bytes plus at most one
      // tagged, length-prefixed member.
      override fun encodedSize(`value`: TtpChargeAttempt): Int {
        var size = value.unknownFields.size
        size += SuccessfulCharge.ADAPTER.encodedSizeWithTag(1, value.successfulCharge)
        size += SuccessfulNonCardCharge.ADAPTER.encodedSizeWithTag(2,
            value.successfulNonCardCharge)
        size += SuccessfulReusableCard.ADAPTER.encodedSizeWithTag(3,
            value.successfulReusableCard)
        size += UnknownReusableCardResult.ADAPTER.encodedSizeWithTag(4,
            value.unknownReusableCardResult)
        size += SuccessfulRefund.ADAPTER.encodedSizeWithTag(5, value.successfulRefund)
        size += UnknownChargeResult.ADAPTER.encodedSizeWithTag(6, value.unknownChargeResult)
        size += UnknownRefundResult.ADAPTER.encodedSizeWithTag(7, value.unknownRefundResult)
        size += DeclinedCharge.ADAPTER.encodedSizeWithTag(8, value.declinedCharge)
        size += DeclinedRefund.ADAPTER.encodedSizeWithTag(9, value.declinedRefund)
        size += AlreadyRefunded.ADAPTER.encodedSizeWithTag(10, value.alreadyRefunded)
        size += SuccessfulSetupIntent.ADAPTER.encodedSizeWithTag(11,
            value.successfulSetupIntent)
        size += SuccessfulCollectedData.ADAPTER.encodedSizeWithTag(12,
            value.successfulCollectedData)
        size += InvalidCollectedData.ADAPTER.encodedSizeWithTag(13, value.invalidCollectedData)
        size += IncompleteAttempt.ADAPTER.encodedSizeWithTag(14, value.incompleteAttempt)
        size += PendingNextActionAttempt.ADAPTER.encodedSizeWithTag(15,
            value.pendingNextActionAttempt)
        // Tags 1 to 16 each have their own line here, in encode, in the reverse encode and in
        // decode. Adding a member means updating all four places, plus the constructor check and
        // redact.
        size += ExtendedAttempt.ADAPTER.encodedSizeWithTag(16, value.extendedAttempt)
        return size
      }

      // Fields go out in ascending tag order with unknown fields last. Null members write nothing,
      // so at most one nested message appears on the wire.
      override fun encode(writer: ProtoWriter, `value`: TtpChargeAttempt) {
        SuccessfulCharge.ADAPTER.encodeWithTag(writer, 1, value.successfulCharge)
        SuccessfulNonCardCharge.ADAPTER.encodeWithTag(writer, 2,
            value.successfulNonCardCharge)
        SuccessfulReusableCard.ADAPTER.encodeWithTag(writer, 3, value.successfulReusableCard)
        UnknownReusableCardResult.ADAPTER.encodeWithTag(writer, 4,
            value.unknownReusableCardResult)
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
        PendingNextActionAttempt.ADAPTER.encodeWithTag(writer, 15,
            value.pendingNextActionAttempt)
        ExtendedAttempt.ADAPTER.encodeWithTag(writer, 16, value.extendedAttempt)
        // Unknown fields are appended after the known tags, so re-encoding a decoded message may
        // place them in a different position than in the original bytes.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields back to front, so this order must mirror the forward
      // encode exactly. Unknown fields go first here so they land last in the output, matching the
      // forward encoder byte for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: TtpChargeAttempt) {
        writer.writeBytes(value.unknownFields)
        ExtendedAttempt.ADAPTER.encodeWithTag(writer, 16, value.extendedAttempt)
        PendingNextActionAttempt.ADAPTER.encodeWithTag(writer, 15,
            value.pendingNextActionAttempt)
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
        UnknownReusableCardResult.ADAPTER.encodeWithTag(writer, 4,
            value.unknownReusableCardResult)
        SuccessfulReusableCard.ADAPTER.encodeWithTag(writer, 3, value.successfulReusableCard)
        SuccessfulNonCardCharge.ADAPTER.encodeWithTag(writer, 2,
            value.successfulNonCardCharge)
        SuccessfulCharge.ADAPTER.encodeWithTag(writer, 1, value.successfulCharge)
      }

      // All members start as null, so an empty payload decodes to a message with no member set and
      // empty unknown fields.
      override fun decode(reader: ProtoReader): TtpChargeAttempt {
        var successfulCharge: SuccessfulCharge? = null
        var successfulNonCardCharge: SuccessfulNonCardCharge? = null
        var successfulReusableCard: SuccessfulReusableCard? = null
        var unknownReusableCardResult: UnknownReusableCardResult? = null
        var successfulRefund: SuccessfulRefund? = null
        var unknownChargeResult: UnknownChargeResult? = null
        var unknownRefundResult: UnknownRefundResult? = null
        var declinedCharge: DeclinedCharge? = null
        var declinedRefund: DeclinedRefund? = null
        var alreadyRefunded: AlreadyRefunded? = null
        var successfulSetupIntent: SuccessfulSetupIntent? = null
        var successfulCollectedData: SuccessfulCollectedData? = null
        var invalidCollectedData: InvalidCollectedData? = null
        var incompleteAttempt: IncompleteAttempt? = null
        var pendingNextActionAttempt: PendingNextActionAttempt? = null
        var extendedAttempt: ExtendedAttempt? = null
        // Tags not listed below are kept as raw bytes through readUnknownField and returned here,
        // so they survive a decode and re-encode round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen twice replaces the earlier value; nothing is merged. Two different tags
            // both stay set, and the constructor below then rejects the message.
            1 -> successfulCharge = SuccessfulCharge.ADAPTER.decode(reader)
            2 -> successfulNonCardCharge = SuccessfulNonCardCharge.ADAPTER.decode(reader)
            3 -> successfulReusableCard = SuccessfulReusableCard.ADAPTER.decode(reader)
            4 -> unknownReusableCardResult = UnknownReusableCardResult.ADAPTER.decode(reader)
            5 -> successfulRefund = SuccessfulRefund.ADAPTER.decode(reader)
            6 -> unknownChargeResult = UnknownChargeResult.ADAPTER.decode(reader)
            7 -> unknownRefundResult = UnknownRefundResult.ADAPTER.decode(reader)
            8 -> declinedCharge = DeclinedCharge.ADAPTER.decode(reader)
            9 -> declinedRefund = DeclinedRefund.ADAPTER.decode(reader)
            10 -> alreadyRefunded = AlreadyRefunded.ADAPTER.decode(reader)
            11 -> successfulSetupIntent = SuccessfulSetupIntent.ADAPTER.decode(reader)
            12 -> successfulCollectedData = SuccessfulCollectedData.ADAPTER.decode(reader)
            13 -> invalidCollectedData = InvalidCollectedData.ADAPTER.decode(reader)
            14 -> incompleteAttempt = IncompleteAttempt.ADAPTER.decode(reader)
            15 -> pendingNextActionAttempt = PendingNextActionAttempt.ADAPTER.decode(reader)
            16 -> extendedAttempt = ExtendedAttempt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This is where the oneof rule is checked for decoded input, after every tag has been
        // read.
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

      // Unknown fields are dropped rather than kept, because their contents cannot be inspected
      // for anything that needs redacting. Each set member is redacted by its own adapter, null
      // members stay null, and the result goes through copy, so the oneof check runs again.
      override fun redact(`value`: TtpChargeAttempt): TtpChargeAttempt = value.copy(
        successfulCharge = value.successfulCharge?.let(SuccessfulCharge.ADAPTER::redact),
        successfulNonCardCharge = value.successfulNonCardCharge?.let(SuccessfulNonCardCharge.ADAPTER::redact),
        successfulReusableCard = value.successfulReusableCard?.let(SuccessfulReusableCard.ADAPTER::redact),
        unknownReusableCardResult = value.unknownReusableCardResult?.let(UnknownReusableCardResult.ADAPTER::redact),
        successfulRefund = value.successfulRefund?.let(SuccessfulRefund.ADAPTER::redact),
        unknownChargeResult = value.unknownChargeResult?.let(UnknownChargeResult.ADAPTER::redact),
        unknownRefundResult = value.unknownRefundResult?.let(UnknownRefundResult.ADAPTER::redact),
        declinedCharge = value.declinedCharge?.let(DeclinedCharge.ADAPTER::redact),
        declinedRefund = value.declinedRefund?.let(DeclinedRefund.ADAPTER::redact),
        alreadyRefunded = value.alreadyRefunded?.let(AlreadyRefunded.ADAPTER::redact),
        successfulSetupIntent = value.successfulSetupIntent?.let(SuccessfulSetupIntent.ADAPTER::redact),
        successfulCollectedData = value.successfulCollectedData?.let(SuccessfulCollectedData.ADAPTER::redact),
        invalidCollectedData = value.invalidCollectedData?.let(InvalidCollectedData.ADAPTER::redact),
        incompleteAttempt = value.incompleteAttempt?.let(IncompleteAttempt.ADAPTER::redact),
        pendingNextActionAttempt = value.pendingNextActionAttempt?.let(PendingNextActionAttempt.ADAPTER::redact),
        extendedAttempt = value.extendedAttempt?.let(ExtendedAttempt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
