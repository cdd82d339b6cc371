/*
 * Encodes and decodes a protobuf message that holds at most one of sixteen nested result messages,
 * each under its own field tag from 1 to 16. Every message type has three parts: an immutable
 * instance, a mutable Builder that copies to and from it, and a companion ProtoAdapter that sizes,
 * writes (forward or in reverse), decodes and redacts it. Decoding the outer message sends each
 * tag to the matching nested adapter. It then passes every result to the constructor, whose check
 * rejects two set branches whichever path built the message. Tags a decoder does not recognise are
 * kept as raw bytes at each level, written again on encoding, and dropped by redaction.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import com.squareup.wire.unknownFields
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
  // Every construction path ends here: the constructor, copy, Builder.build and the adapter's
  // decode. So no instance with two set branches can exist. countNonNull counts the non-null
  // arguments. If successfulCharge and declinedCharge are both set, the count is 2, the check
  // fails, and require throws IllegalArgumentException with the text below. If all sixteen are
  // null, the count is 0 and the check passes, giving an attempt that records no outcome.
  init {
    require(countNonNull(successfulCharge, successfulNonCardCharge,
        successfulReusableCard, unknownReusableCardResult, successfulRefund,
        unknownChargeResult, unknownRefundResult, declinedCharge, declinedRefund,
        alreadyRefunded, successfulSetupIntent, successfulCollectedData,
        invalidCollectedData, incompleteAttempt, pendingNextActionAttempt, extendedAttempt) <=
        1) {
      "At most one of successfulCharge, successfulNonCardCharge, successfulReusableCard, unknownReusableCardResult, successfulRefund, unknownChargeResult, unknownRefundResult, declinedCharge, declinedRefund, alreadyRefunded, successfulSetupIntent, successfulCollectedData, invalidCollectedData, incompleteAttempt, pendingNextActionAttempt, extendedAttempt may be non-null"
    }
  }

  // Copies all sixteen branch fields and the unknown-field bytes into a fresh Builder, so calling
  // build() with no changes gives a message equal to this one. Because the current branch is
  // copied too, switching to another branch on the builder needs the old property set to null
  // first; otherwise build() throws through the init check.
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
    // Carries the unrecognised tags across, so they survive editing through the builder and are
    // written again when the built message is encoded.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so a call that names one branch keeps whichever
  // branch is already set. For an attempt holding successfulCharge, copy(declinedCharge = d)
  // passes two non-null branches and the init check throws. Switching branches means also passing
  // the old one as null, for example copy(successfulCharge = null, declinedCharge = d).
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

  // Unknown-field bytes are compared first, then each branch through the nested type's own equals.
  // Two attempts with equal branches but different unrecognised bytes are unequal. Since at most
  // one branch is non-null, equality in practice means both hold the same branch with equal
  // contents, or both hold none.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpChargeAttempt) return false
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

  // Caches the result in the hashCode field inherited from Message, where 0 means not yet
  // computed. The value folds the unknown fields and then each branch in constructor order with
  // multiplier 37, using 0 for null branches. With unknown-field hash u and only successfulCharge
  // set with hash h, the result is u·37^16 + h·37^15 in Int arithmetic, which wraps on overflow. A
  // true result of 0 cannot be told apart from the unset marker, so such an instance recomputes on
  // every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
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
      // Concurrent callers may each compute the value before one stores it. All of them arrive at
      // the same number, because the fields it reads never change after construction.
      hashCode = result
    }
    return result
  }

  // Lists only the non-null branches. An attempt with nothing set prints TtpChargeAttempt{}, and
  // one holding only declinedCharge prints TtpChargeAttempt{declinedCharge=...}, with the inner
  // text coming from that nested type's toString. Unknown-field bytes are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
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
    // joinToString puts the prefix and postfix around the entries even when the list is empty, so
    // the output always has the braces.
    return result.joinToString(prefix = "TtpChargeAttempt{", separator = ", ", postfix = "}")
  }

  // Holds the single ADAPTER through which the outer message is sized, written, read and redacted.
  // The same object is passed to the Message superclass in the class header, so Message's own
  // encode helpers use it as well.
  companion object {
    /**
     * The constructor arguments are, in order: the wire encoding of a nested message
     * (length-delimited), the Kotlin class, the type URL used when the message is packed into an
     * Any, proto3 syntax, no identity value, and the path of the schema source.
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
      // Must match both encode overrides byte for byte, because the forward writer takes a nested
      // message's length prefix from this value. Null branches add 0. For example, with only
      // alreadyRefunded set and no unknown bytes: the key for tag 10 is one byte (10 shl 3 or 2 =
      // 82), the length prefix 0 is one byte, and the body is empty, so the total is 2.
      override fun encodedSize(`value`: TtpChargeAttempt): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so of these sixteen lines only the branch
        // actually present adds anything.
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
        // Tag 16 is the only tag here whose key needs two varint bytes (16 shl 3 or 2 = 130). An
        // empty extendedAttempt therefore costs 3 bytes where an empty branch under tags 1 to 15
        // costs 2.
        size += ExtendedAttempt.ADAPTER.encodedSizeWithTag(16, value.extendedAttempt)
        return size
      }

      // Writes branches in ascending tag order and appends the unknown-field bytes last.
      // encodeWithTag writes nothing for null, so together with the init check at most one branch
      // is written. A nested branch goes out as its key, then its length taken from that type's
      // encodedSize, then its body.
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
        // The unknown bytes are appended raw. They already contain their own keys, so the next
        // decode sees them as the same fields again.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so this method mirrors the
      // forward one: unknown bytes first, then tags 16 down to 1. The finished bytes come out in
      // the same order as the forward writer's output. Each nested body is written before its
      // length prefix, so this path does not need an encodedSize pass.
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

      // Starts every branch local as null and assigns one per recognised tag while forEachTag
      // walks the body. A repeated tag overwrites the earlier value with the later one. If the
      // input carries two different branch tags, two locals end up non-null and the constructor's
      // check throws IllegalArgumentException. Such input therefore surfaces as an exception
      // rather than as a message holding two outcomes.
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
        // forEachTag returns the unknown-field bytes it gathered once the body ends; they become
        // this message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested decode consumes exactly that field's length-delimited body, which leaves
            // the reader on the next outer tag.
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
            // Tag 16 decodes like the others; its two-byte key is already handled by forEachTag.
            16 -> extendedAttempt = ExtendedAttempt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments make this call independent of parameter order, unlike the positional
        // call in Builder.build.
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

      // Replaces the set branch with its own adapter's redaction and clears unknown fields at this
      // level. Null branches stay null, because let never runs on them. Every nested redact shown
      // here clears only unknown fields. So a redacted SuccessfulCharge, for example, still has
      // its brand, lastFour and amounts; only the unrecognised bytes are removed, at both levels.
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

    /**
     * build() passes the properties by position, so its argument order must follow the
     * constructor's parameter order rather than this alphabetical listing.
     */
    class Builder : com.squareup.wire.Message.Builder<TtpChargeAttempt, Builder>() {
        /**
         * All sixteen properties start null and are set independently. Nothing here stops two of
         * them being set at once; the conflict is caught only when build() reaches the
         * constructor's init check.
         */
        @JvmField
        var alreadyRefunded: AlreadyRefunded? = null
        @JvmField
        var declinedCharge: DeclinedCharge? = null
        @JvmField
        var declinedRefund: DeclinedRefund? = null
        @JvmField
        var extendedAttempt: ExtendedAttempt? = null
        @JvmField
        var incompleteAttempt: IncompleteAttempt? = null
        @JvmField
        var invalidCollectedData: InvalidCollectedData? = null
        @JvmField
        var pendingNextActionAttempt: PendingNextActionAttempt? = null
        @JvmField
        var successfulCharge: SuccessfulCharge? = null
        @JvmField
        var successfulCollectedData: SuccessfulCollectedData? = null
        @JvmField
        var successfulNonCardCharge: SuccessfulNonCardCharge? = null
        @JvmField
        var successfulRefund: SuccessfulRefund? = null
        @JvmField
        var successfulReusableCard: SuccessfulReusableCard? = null
        @JvmField
        var successfulSetupIntent: SuccessfulSetupIntent? = null
        @JvmField
        var unknownChargeResult: UnknownChargeResult? = null
        @JvmField
        var unknownRefundResult: UnknownRefundResult? = null
        @JvmField
        var unknownReusableCardResult: UnknownReusableCardResult? = null
        /**
         * The arguments are positional and follow the constructor order, from successfulCharge
         * through extendedAttempt, with unknown fields last.
         */
        override fun build(): TtpChargeAttempt {
            // buildUnknownFields returns the bytes gathered by addUnknownFields and the base
            // builder's other unknown-field calls, or empty bytes when none were added.
            return TtpChargeAttempt(successfulCharge, successfulNonCardCharge, successfulReusableCard,
                unknownReusableCardResult, successfulRefund, unknownChargeResult, unknownRefundResult,
                declinedCharge, declinedRefund, alreadyRefunded, successfulSetupIntent, successfulCollectedData,
                invalidCollectedData, incompleteAttempt, pendingNextActionAttempt, extendedAttempt,
                buildUnknownFields())
        }
    }

    // Declares no fields, so setting this branch in the outer message is the whole signal. Its
    // only state is unknown-field bytes, which it keeps so that unrecognised tags in its body
    // survive a decode and encode round trip.
    class AlreadyRefunded(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : com.squareup.wire.Message<AlreadyRefunded, AlreadyRefunded.Builder>(ADAPTER, unknownFields) {
        /**
         * Only the unknown bytes need carrying over, because there are no declared fields to copy.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields())
            return builder
        }

        /**
         * Only the unknown bytes can vary, so copy() with no arguments returns a distinct instance
         * equal to this one.
         */
        open fun copy(unknownFields: ByteString = unknownFields()): AlreadyRefunded =
            AlreadyRefunded(unknownFields)

        /**
         * Equality rests on the unknown-field bytes alone. Two instances decoded from empty bodies
         * are equal, and an instance carrying any unrecognised field differs from
         * AlreadyRefunded().
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AlreadyRefunded) return false
            if (unknownFields() != other.unknownFields()) return false
            return true
        }

        /**
         * Not cached. It delegates to the ByteString hash, which equal contents share, so it
         * agrees with equals.
         */
        override fun hashCode(): Int {
            return unknownFields().hashCode()
        }

        /**
         * Prints a fixed text, because there are no declared fields and unknown bytes are never
         * shown.
         */
        override fun toString(): String {
            return "AlreadyRefunded{}"
        }

        /**
         * Has no properties of its own; build() passes on only the unknown bytes gathered through
         * the base builder.
         */
        class Builder : com.squareup.wire.Message.Builder<AlreadyRefunded, Builder>() {
            override fun build(): AlreadyRefunded {
                return AlreadyRefunded(buildUnknownFields())
            }
        }

        companion object {
            /**
             * Fixes the Java serialization version of this class at 0.
             */
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<AlreadyRefunded> = object : ProtoAdapter<AlreadyRefunded>(
                FieldEncoding.LENGTH_DELIMITED,
                AlreadyRefunded::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.AlreadyRefunded",
                PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                // The body size is just the unknown bytes' length. An instance without any is 0
                // bytes long, so in the outer message only its key and a 0 length prefix are
                // written.
                override fun encodedSize(value: AlreadyRefunded): Int {
                    var size = value.unknownFields().size
                    return size
                }

                // The body is the unknown bytes alone, so this and the reverse writer below
                // produce identical output.
                override fun encode(writer: ProtoWriter, value: AlreadyRefunded) {
                    writer.writeBytes(value.unknownFields())
                }

                override fun encode(writer: ReverseProtoWriter, value: AlreadyRefunded) {
                    writer.writeBytes(value.unknownFields())
                }

                // The when has only an else branch, so every tag, whatever its number, is kept as
                // unknown bytes. An empty body yields an instance equal to AlreadyRefunded().
                override fun decode(reader: ProtoReader): AlreadyRefunded {
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return AlreadyRefunded(
                        unknownFields = unknownFields
                    )
                }

                // Clearing the unknown bytes leaves an instance equal to AlreadyRefunded(), so all
                // redacted instances of this type are equal.
                override fun redact(value: AlreadyRefunded): AlreadyRefunded = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // Holds two strings under proto3 implicit presence. The empty string is both the default and
    // the value left off the wire, so a decoder cannot tell an explicitly empty code from an
    // absent one.
    class DeclinedCharge(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY
        )
        val declineCode: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY
        )
        val completionMethod: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : com.squareup.wire.Message<DeclinedCharge, DeclinedCharge.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both strings and the unknown bytes, so an unchanged build() returns an equal
         * instance.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.declineCode = declineCode
            builder.completionMethod = completionMethod
            builder.addUnknownFields(unknownFields())
            return builder
        }

        /**
         * Each argument defaults to the current value. For example, copy(declineCode = "") keeps
         * completionMethod and removes tag 1 from the next encoding.
         */
        open fun copy(
            declineCode: String = this.declineCode,
            completionMethod: String = this.completionMethod,
            unknownFields: ByteString = unknownFields()
        ): DeclinedCharge = DeclinedCharge(declineCode, completionMethod, unknownFields)

        /**
         * Checks unknown bytes first, then both strings by value.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DeclinedCharge) return false
            if (unknownFields() != other.unknownFields()) return false
            if (declineCode != other.declineCode) return false
            if (completionMethod != other.completionMethod) return false
            return true
        }

        /**
         * Caches in the inherited hashCode field, with 0 meaning not computed. With unknown-field
         * hash u, declineCode hash c and completionMethod hash m, the result is (u·37 + c)·37 + m
         * in wrapping Int arithmetic.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields().hashCode()
                result = result * 37 + declineCode.hashCode()
                result = result * 37 + completionMethod.hashCode()
                // A computed value of 0 is stored as 0, so it looks uncomputed and is worked out
                // again on the next call.
                super.hashCode = result
            }
            return result
        }

        /**
         * Both fields are always printed, even when empty. Each passes through sanitize, which
         * escapes characters such as commas and braces so they cannot be mistaken for the
         * separators around them.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """declineCode=${sanitize(declineCode)}"""
            result += """completionMethod=${sanitize(completionMethod)}"""
            return result.joinToString(prefix = "DeclinedCharge{", separator = ", ", postfix = "}")
        }

        /**
         * The property defaults match the constructor's, so build() on a fresh builder gives the
         * same message as DeclinedCharge().
         */
        class Builder : com.squareup.wire.Message.Builder<DeclinedCharge, Builder>() {
            @JvmField
            var declineCode: String = ""
            @JvmField
            var completionMethod: String = ""
            override fun build(): DeclinedCharge {
                return DeclinedCharge(
                    declineCode= declineCode,
                    completionMethod= completionMethod,
                    unknownFields= buildUnknownFields()
                )
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<DeclinedCharge> = object : ProtoAdapter<DeclinedCharge>(
                FieldEncoding.LENGTH_DELIMITED,
                DeclinedCharge::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.DeclinedCharge",
                PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                // Each string costs one key byte, a length varint, and its UTF-8 bytes, and is
                // skipped when empty. A declineCode of eight ASCII characters with an empty
                // completionMethod and no unknown bytes gives 1 + 1 + 8 = 10.
                override fun encodedSize(value: DeclinedCharge): Int {
                    var size = value.unknownFields().size
                    if (value.declineCode != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.declineCode)
                    if (value.completionMethod != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.completionMethod)
                    return size
                }

                // Applies the same skip rules as encodedSize, which must reflect exactly what is
                // written here. Tag 1 comes before tag 2, and the unknown bytes come last.
                override fun encode(writer: ProtoWriter, value: DeclinedCharge) {
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.declineCode)
                    if (value.completionMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.completionMethod)
                    writer.writeBytes(value.unknownFields())
                }

                // Mirror order (unknown bytes, then tag 2, then tag 1) gives the forward layout
                // once the reversed buffer is read front to back.
                override fun encode(writer: ReverseProtoWriter, value: DeclinedCharge) {
                    writer.writeBytes(value.unknownFields())
                    if (value.completionMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.completionMethod)
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.declineCode)
                }

                // Fields missing from the input keep the empty default, which is exactly what
                // encode leaves out. So a message with both strings empty round-trips to an equal
                // instance. If a tag repeats, the later value wins.
                override fun decode(reader: ProtoReader): DeclinedCharge {
                    var declineCode: String = ""
                    var completionMethod: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> declineCode = ProtoAdapter.STRING.decode(reader)
                            2 -> completionMethod = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DeclinedCharge(
                        declineCode = declineCode,
                        completionMethod = completionMethod,
                        unknownFields = unknownFields
                    )
                }

                // Keeps both strings and removes only the unrecognised bytes.
                override fun redact(value: DeclinedCharge): DeclinedCharge = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // Same shape as DeclinedCharge but with only the code. An empty code is left off the wire and
    // decodes back as empty.
    class DeclinedRefund(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY
        )
        val declineCode: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : com.squareup.wire.Message<DeclinedRefund, DeclinedRefund.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.declineCode = declineCode
            builder.addUnknownFields(unknownFields())
            return builder
        }

        /**
         * Both arguments default to the current values, so naming only declineCode keeps the
         * unknown bytes.
         */
        open fun copy(declineCode: String = this.declineCode, unknownFields: ByteString =
            unknownFields()): DeclinedRefund = DeclinedRefund(declineCode, unknownFields)

        /**
         * Unknown bytes are compared first, then the code string by value.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DeclinedRefund) return false
            if (unknownFields() != other.unknownFields()) return false
            if (declineCode != other.declineCode) return false
            return true
        }

        /**
         * Cached in the inherited field. With unknown-field hash u and code hash c, the result is
         * u·37 + c; a result of 0 is recomputed on each call.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields().hashCode()
                result = result * 37 + declineCode.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * The single field is printed even when empty, which gives DeclinedRefund{declineCode=}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """declineCode=${sanitize(declineCode)}"""
            return result.joinToString(prefix = "DeclinedRefund{", separator = ", ", postfix = "}")
        }

        /**
         * build() calls the constructor with named arguments, so the property order here has no
         * effect.
         */
        class Builder : com.squareup.wire.Message.Builder<DeclinedRefund, Builder>() {
            @JvmField
            var declineCode: String = ""
            override fun build(): DeclinedRefund {
                return DeclinedRefund(
                    declineCode= declineCode,
                    unknownFields= buildUnknownFields()
                )
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<DeclinedRefund> = object : ProtoAdapter<DeclinedRefund>(
                FieldEncoding.LENGTH_DELIMITED,
                DeclinedRefund::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.DeclinedRefund",
                PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                // A 5-character ASCII code with no unknown bytes costs 1 key byte + 1 length byte
                // + 5 = 7; an empty code costs 0.
                override fun encodedSize(value: DeclinedRefund): Int {
                    var size = value.unknownFields().size
                    if (value.declineCode != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.declineCode)
                    return size
                }

                // Skips an empty code, matching encodedSize, and then appends the unknown bytes.
                override fun encode(writer: ProtoWriter, value: DeclinedRefund) {
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.declineCode)
                    writer.writeBytes(value.unknownFields())
                }

                // Unknown bytes go first because the reverse writer prepends, so they end up after
                // tag 1 in the finished output.
                override fun encode(writer: ReverseProtoWriter, value: DeclinedRefund) {
                    writer.writeBytes(value.unknownFields())
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.declineCode)
                }

                // A body without tag 1 decodes to an empty code. Any other tag is kept as unknown
                // bytes.
                override fun decode(reader: ProtoReader): DeclinedRefund {
                    var declineCode: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> declineCode = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DeclinedRefund(
                        declineCode = declineCode,
                        unknownFields = unknownFields
                    )
                }

                // The decline code survives; only unrecognised bytes are dropped.
                override fun redact(value: DeclinedRefund): DeclinedRefund = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

  // Holds two strings under implicit presence, each left off the wire when empty. Unlike the two
  // decline types above, it reads unknown fields through the property rather than the
  // unknownFields() function; both return the same bytes.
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
    /**
     * Copies both strings and the unknown bytes into the builder, so build() without changes
     * returns an equal instance.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.extendedId = extendedId
      builder.extendedRequirement = extendedRequirement
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown bytes are compared first, then extendedId and extendedRequirement by value.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExtendedAttempt) return false
      if (unknownFields != other.unknownFields) return false
      if (extendedId != other.extendedId) return false
      if (extendedRequirement != other.extendedRequirement) return false
      return true
    }

    /**
     * Caches in the inherited field: (u·37 + id hash)·37 + requirement hash, where u is the
     * unknown-field hash. A result of 0 is recomputed every call.
     */
    override fun hashCode(): Int {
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
     * Both strings are printed through sanitize even when empty; unknown bytes are left out.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """extendedId=${sanitize(extendedId)}"""
      result += """extendedRequirement=${sanitize(extendedRequirement)}"""
      return result.joinToString(prefix = "ExtendedAttempt{", separator = ", ", postfix = "}")
    }

    /**
     * Named arguments pass each value to the matching constructor parameter, so calls stay correct
     * if the parameter order changes.
     */
    fun copy(
      extendedId: String = this.extendedId,
      extendedRequirement: String = this.extendedRequirement,
      unknownFields: ByteString = this.unknownFields
    ): ExtendedAttempt = ExtendedAttempt(
      extendedId = extendedId,
      extendedRequirement = extendedRequirement,
      unknownFields = unknownFields
    )

    /**
     * Defaults are empty strings, so a fresh builder builds the same message as ExtendedAttempt().
     */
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
        // For example, an extendedId of 12 ASCII characters and an empty extendedRequirement cost
        // 1 + 1 + 12 = 14 bytes plus the unknown bytes.
        override fun encodedSize(`value`: ExtendedAttempt): Int {
          var size = value.unknownFields.size
          if (value.extendedId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.extendedId)
          if (value.extendedRequirement != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.extendedRequirement)
          return size
        }

        // Writes tag 1 then tag 2, each only when non-empty, then appends the unknown bytes,
        // matching encodedSize.
        override fun encode(writer: ProtoWriter, `value`: ExtendedAttempt) {
          if (value.extendedId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.extendedId)
          if (value.extendedRequirement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extendedRequirement)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order (unknown bytes, tag 2, tag 1) so the finished bytes match the forward
        // writer.
        override fun encode(writer: ReverseProtoWriter, `value`: ExtendedAttempt) {
          writer.writeBytes(value.unknownFields)
          if (value.extendedRequirement != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extendedRequirement)
          if (value.extendedId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.extendedId)
        }

        // Missing tags leave the empty defaults. A repeated tag keeps the last value. Unrecognised
        // tags become unknown bytes.
        override fun decode(reader: ProtoReader): ExtendedAttempt {
          var extendedId: String = ""
          var extendedRequirement: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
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

        // Both strings survive redaction; only the unknown bytes are cleared.
        override fun redact(`value`: ExtendedAttempt): ExtendedAttempt = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version at 0, as in the other nested types.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds one reason string under implicit presence. An empty reason is left off the wire and
  // decodes back as empty, so "absent" and "empty" look the same to readers of this message.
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
    /**
     * The builder receives the reason and the unknown bytes, so an unchanged build() gives an
     * equal instance.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.incompleteReason = incompleteReason
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown bytes are compared first, then the reason by value.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IncompleteAttempt) return false
      if (unknownFields != other.unknownFields) return false
      if (incompleteReason != other.incompleteReason) return false
      return true
    }

    /**
     * Cached as u·37 + reason hash in the inherited field, where u is the unknown-field hash; 0
     * counts as not yet computed.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + incompleteReason.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The reason is always printed, passed through sanitize so separators inside it are escaped.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """incompleteReason=${sanitize(incompleteReason)}"""
      return result.joinToString(prefix = "IncompleteAttempt{", separator = ", ", postfix = "}")
    }

    /**
     * Both arguments default to the current values, so naming only incompleteReason keeps the
     * unknown bytes.
     */
    fun copy(incompleteReason: String = this.incompleteReason, unknownFields: ByteString =
        this.unknownFields): IncompleteAttempt = IncompleteAttempt(
      incompleteReason = incompleteReason,
      unknownFields = unknownFields
    )

    /**
     * The reason defaults to empty, matching the constructor default.
     */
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
        // The length prefix is a varint, so long strings cost more. A 200-character ASCII reason
        // needs a two-byte length (200 is above 127), giving 1 + 2 + 200 = 203.
        override fun encodedSize(`value`: IncompleteAttempt): Int {
          var size = value.unknownFields.size
          if (value.incompleteReason != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.incompleteReason)
          return size
        }

        // Skips an empty reason, exactly as encodedSize assumes, then appends the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: IncompleteAttempt) {
          if (value.incompleteReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.incompleteReason)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes go first because the reverse writer prepends, so they land after tag 1 in
        // the finished output.
        override fun encode(writer: ReverseProtoWriter, `value`: IncompleteAttempt) {
          writer.writeBytes(value.unknownFields)
          if (value.incompleteReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.incompleteReason)
        }

        // An input without tag 1 yields an empty reason. A repeated tag 1 keeps the last value.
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

        // The reason survives; only unrecognised bytes are dropped.
        override fun redact(`value`: IncompleteAttempt): IncompleteAttempt = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds a single passthroughType string, left off the wire when empty and decoded back as empty.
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
    /**
     * Copies the string and the unknown bytes into the builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.passthroughType = passthroughType
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown bytes are compared first, then passthroughType.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InvalidCollectedData) return false
      if (unknownFields != other.unknownFields) return false
      if (passthroughType != other.passthroughType) return false
      return true
    }

    /**
     * Cached as u·37 + passthroughType hash, where u is the unknown-field hash, with 0 read as not
     * yet computed.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + passthroughType.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The field is printed even when empty, which gives InvalidCollectedData{passthroughType=}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """passthroughType=${sanitize(passthroughType)}"""
      return result.joinToString(prefix = "InvalidCollectedData{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values, so copy() alone returns an equal, distinct instance.
     */
    fun copy(passthroughType: String = this.passthroughType, unknownFields: ByteString =
        this.unknownFields): InvalidCollectedData = InvalidCollectedData(
      passthroughType = passthroughType,
      unknownFields = unknownFields
    )

    /**
     * build() calls the constructor with named arguments, so the property can be read and set in
     * any order.
     */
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
        // A 6-character ASCII value costs 1 + 1 + 6 = 8 bytes; non-ASCII characters take two or
        // more UTF-8 bytes each, and the length counts bytes, not characters.
        override fun encodedSize(`value`: InvalidCollectedData): Int {
          var size = value.unknownFields.size
          if (value.passthroughType != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.passthroughType)
          return size
        }

        // Writes tag 1 only when non-empty, then the unknown bytes, keeping in step with
        // encodedSize.
        override fun encode(writer: ProtoWriter, `value`: InvalidCollectedData) {
          if (value.passthroughType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.passthroughType)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward order for the prepending writer.
        override fun encode(writer: ReverseProtoWriter, `value`: InvalidCollectedData) {
          writer.writeBytes(value.unknownFields)
          if (value.passthroughType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.passthroughType)
        }

        // An absent tag leaves the empty default; other tags are kept as unknown bytes.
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

        // passthroughType is kept; unknown bytes are cleared.
        override fun redact(`value`: InvalidCollectedData): InvalidCollectedData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

    // Declares no fields, so only the branch's presence in the outer message and any unrecognised
    // bytes carry information. The builder and companion are declared before the overrides here,
    // but the behaviour matches the other empty types.
    class PendingNextActionAttempt(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PendingNextActionAttempt, PendingNextActionAttempt.Builder>(ADAPTER, unknownFields) {
        /**
         * Has no properties; build() passes on only the unknown bytes collected through the base
         * builder.
         */
        class Builder : Message.Builder<PendingNextActionAttempt, Builder>() {
            override fun build(): PendingNextActionAttempt = PendingNextActionAttempt(
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PendingNextActionAttempt> = object : ProtoAdapter<PendingNextActionAttempt>(
                FieldEncoding.LENGTH_DELIMITED, 
                PendingNextActionAttempt::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.PendingNextActionAttempt", 
                Syntax.PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                // The body size is the unknown bytes alone, 0 for a plain
                // PendingNextActionAttempt().
                override fun encodedSize(`value`: PendingNextActionAttempt): Int {
                    var size = value.unknownFields.size
                    return size
                }

                // Writes only the unknown bytes, so forward and reverse output are identical.
                override fun encode(writer: ProtoWriter, `value`: PendingNextActionAttempt) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: PendingNextActionAttempt) {
                    writer.writeBytes(value.unknownFields)
                }

                // The lambda passes every tag straight to readUnknownField without a when. The
                // result is the same as in the other empty types: the whole body is kept as
                // unknown bytes.
                override fun decode(reader: ProtoReader): PendingNextActionAttempt {
                    val unknownFields = reader.forEachTag { tag ->
                        reader.readUnknownField(tag)
                    }
                    return PendingNextActionAttempt(
                        unknownFields = unknownFields
                    )
                }

                // After redaction every instance equals PendingNextActionAttempt().
                override fun redact(`value`: PendingNextActionAttempt): PendingNextActionAttempt = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * Only unknown bytes exist to copy into the builder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Equal exactly when the unknown bytes are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PendingNextActionAttempt) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Not cached; computed from the unknown bytes on every call, which keeps it consistent
         * with equals.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Fixed text, since there are no declared fields and unknown bytes are not shown.
         */
        override fun toString(): String = "PendingNextActionAttempt{}"

        /**
         * Only the unknown bytes can change through copy.
         */
        fun copy(unknownFields: ByteString = this.unknownFields): PendingNextActionAttempt = PendingNextActionAttempt(
            unknownFields = unknownFields
        )
    }

    // Mixes two presence rules. brand, lastFour and the charged value and currency use implicit
    // presence, so the empty string or 0 is left off the wire. The surcharge and requested amounts
    // are nullable with explicit presence: null means absent, and any non-null value, even 0 or
    // "", is written. The constructor takes plain parameters, and the properties below are
    // initialised from them.
    class SuccessfulCharge(
        brand: String = "",
        lastFour: String = "",
        amountChargedValue: Long = 0L,
        amountChargedCurrency: String = "",
        amountSurchargeValue: Long? = null,
        amountSurchargeCurrency: String? = null,
        amountRequestedValue: Long? = null,
        amountRequestedCurrency: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SuccessfulCharge, SuccessfulCharge.Builder>(ADAPTER, unknownFields) {
        /**
         * These annotations record each field's tag, adapter and label. The hand-written ADAPTER
         * below encodes by the same tag numbers, so any change to a tag must be made in both
         * places.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        @JvmField
        val brand: String = brand

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        @JvmField
        val lastFour: String = lastFour

        /**
         * Typed INT64, so a negative amount is written as a ten-byte varint; with its key, for
         * example, -1 costs 11 bytes.
         */
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        @JvmField
        val amountChargedValue: Long = amountChargedValue

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
        )
        @JvmField
        val amountChargedCurrency: String = amountChargedCurrency

        /**
         * Unlike the first four fields, there is no OMIT_IDENTITY label and the type is nullable.
         * Presence is tracked, so an explicit 0 is written and decodes as 0 rather than null.
         */
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 4
        )
        @JvmField
        val amountSurchargeValue: Long? = amountSurchargeValue

        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 5
        )
        @JvmField
        val amountSurchargeCurrency: String? = amountSurchargeCurrency

        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 6
        )
        @JvmField
        val amountRequestedValue: Long? = amountRequestedValue

        /**
         * Same explicit presence as the other three nullable fields: an empty currency is written
         * and decodes as "", not null.
         */
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 7
        )
        @JvmField
        val amountRequestedCurrency: String? = amountRequestedCurrency

        /**
         * Copies all eight properties, including the nulls of the optional ones, plus the unknown
         * bytes. An unchanged build() therefore preserves absent-versus-zero exactly.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.brand = brand
            builder.lastFour = lastFour
            builder.amountChargedValue = amountChargedValue
            builder.amountChargedCurrency = amountChargedCurrency
            builder.amountSurchargeValue = amountSurchargeValue
            builder.amountSurchargeCurrency = amountSurchargeCurrency
            builder.amountRequestedValue = amountRequestedValue
            builder.amountRequestedCurrency = amountRequestedCurrency
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Null and 0L compare unequal here, so an absent surcharge and an explicit zero surcharge
         * make the instances differ.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuccessfulCharge) return false
            if (unknownFields != other.unknownFields) return false
            if (brand != other.brand) return false
            if (lastFour != other.lastFour) return false
            if (amountChargedValue != other.amountChargedValue) return false
            if (amountChargedCurrency != other.amountChargedCurrency) return false
            if (amountSurchargeValue != other.amountSurchargeValue) return false
            if (amountSurchargeCurrency != other.amountSurchargeCurrency) return false
            if (amountRequestedValue != other.amountRequestedValue) return false
            if (amountRequestedCurrency != other.amountRequestedCurrency) return false
            return true
        }

        /**
         * A private hash cache used in place of the inherited one. 0 again means not computed, so
         * an instance whose hash really is 0 recomputes on every call.
         */
        private var _hashCode: Int = 0

        /**
         * Folds the unknown-field hash and then the eight fields in declaration order with
         * multiplier 37, in wrapping Int arithmetic.
         */
        override fun hashCode(): Int {
            var result = _hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + brand.hashCode()
                result = result * 37 + lastFour.hashCode()
                result = result * 37 + amountChargedValue.hashCode()
                result = result * 37 + amountChargedCurrency.hashCode()
                // For nullable fields, Kotlin's Any?.hashCode gives 0 for null. A Long of 0 also
                // hashes to 0, so an absent surcharge and a zero surcharge contribute alike. This
                // only makes a collision; equals still tells them apart.
                result = result * 37 + amountSurchargeValue.hashCode()
                result = result * 37 + amountSurchargeCurrency.hashCode()
                result = result * 37 + amountRequestedValue.hashCode()
                result = result * 37 + amountRequestedCurrency.hashCode()
                _hashCode = result
            }
            return result
        }

        /**
         * The four implicit-presence fields always print. Strings pass through sanitize so
         * embedded separators are escaped.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """brand=${sanitize(brand)}"""
            result += """lastFour=${sanitize(lastFour)}"""
            result += """amountChargedValue=$amountChargedValue"""
            result += """amountChargedCurrency=${sanitize(amountChargedCurrency)}"""
            // A nullable field prints only when set, so an absent surcharge leaves no entry at all
            // rather than showing null.
            if (amountSurchargeValue != null) { result += """amountSurchargeValue=$amountSurchargeValue""" }
            if (amountSurchargeCurrency != null) { result += """amountSurchargeCurrency=${sanitize(amountSurchargeCurrency)}""" }
            if (amountRequestedValue != null) { result += """amountRequestedValue=$amountRequestedValue""" }
            if (amountRequestedCurrency != null) { result += """amountRequestedCurrency=${sanitize(amountRequestedCurrency)}""" }
            return result.joinToString(prefix = "SuccessfulCharge{", separator = ", ", postfix = "}")
        }

        /**
         * Every parameter defaults to the current value. Passing null for amountSurchargeValue
         * removes tag 5 from the next encoding, while passing 0L keeps it on the wire.
         */
        fun copy(
            brand: String = this.brand,
            lastFour: String = this.lastFour,
            amountChargedValue: Long = this.amountChargedValue,
            amountChargedCurrency: String = this.amountChargedCurrency,
            amountSurchargeValue: Long? = this.amountSurchargeValue,
            amountSurchargeCurrency: String? = this.amountSurchargeCurrency,
            amountRequestedValue: Long? = this.amountRequestedValue,
            amountRequestedCurrency: String? = this.amountRequestedCurrency,
            unknownFields: ByteString = this.unknownFields
        ): SuccessfulCharge = SuccessfulCharge(
            brand = brand,
            lastFour = lastFour,
            amountChargedValue = amountChargedValue,
            amountChargedCurrency = amountChargedCurrency,
            amountSurchargeValue = amountSurchargeValue,
            amountSurchargeCurrency = amountSurchargeCurrency,
            amountRequestedValue = amountRequestedValue,
            amountRequestedCurrency = amountRequestedCurrency,
            unknownFields = unknownFields
        )

        /**
         * Property defaults match the constructor's, so a fresh builder records no surcharge and
         * no requested amount.
         */
        class Builder : Message.Builder<SuccessfulCharge, Builder>() {
            @JvmField
            var brand: String = ""

            @JvmField
            var lastFour: String = ""

            @JvmField
            var amountChargedValue: Long = 0L

            @JvmField
            var amountChargedCurrency: String = ""

            // Null here means the built message leaves tag 5 off entirely.
            @JvmField
            var amountSurchargeValue: Long? = null

            @JvmField
            var amountSurchargeCurrency: String? = null

            @JvmField
            var amountRequestedValue: Long? = null

            @JvmField
            var amountRequestedCurrency: String? = null

            override fun build(): SuccessfulCharge = SuccessfulCharge(
                brand = brand,
                lastFour = lastFour,
                amountChargedValue = amountChargedValue,
                amountChargedCurrency = amountChargedCurrency,
                amountSurchargeValue = amountSurchargeValue,
                amountSurchargeCurrency = amountSurchargeCurrency,
                amountRequestedValue = amountRequestedValue,
                amountRequestedCurrency = amountRequestedCurrency,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SuccessfulCharge> = object : ProtoAdapter<SuccessfulCharge>(
                FieldEncoding.LENGTH_DELIMITED, 
                SuccessfulCharge::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulCharge", 
                Syntax.PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {
                // Example with no unknown bytes: brand of 4 ASCII characters costs 6, lastFour of
                // 4 characters costs 6, a charged value of 1000 costs 3 (1000 needs a two-byte
                // varint), and a 3-letter currency costs 5. With the nullable fields null, the
                // total is 20.
                override fun encodedSize(`value`: SuccessfulCharge): Int {
                    var size = value.unknownFields.size
                    if (value.brand != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.brand)
                    if (value.lastFour != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lastFour)
                    if (value.amountChargedValue != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.amountChargedValue)
                    if (value.amountChargedCurrency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.amountChargedCurrency)
                    // No identity check on the optional fields: encodedSizeWithTag gives 0 only
                    // for null. An explicit 0 surcharge therefore still counts 2 bytes, key 40 (5
                    // shl 3) plus a one-byte zero varint.
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.amountSurchargeValue)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.amountSurchargeCurrency)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.amountRequestedValue)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.amountRequestedCurrency)
                    return size
                }

                // Follows the same rules as encodedSize: the first four fields are skipped at
                // their defaults, and the last four are written whenever they are non-null. Tags
                // go in ascending order, and the unknown bytes come last.
                override fun encode(writer: ProtoWriter, `value`: SuccessfulCharge) {
                    if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
                    if (value.lastFour != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastFour)
                    if (value.amountChargedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amountChargedValue)
                    if (value.amountChargedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.amountChargedCurrency)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.amountSurchargeValue)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.amountSurchargeCurrency)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.amountRequestedValue)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.amountRequestedCurrency)
                    writer.writeBytes(value.unknownFields)
                }

                // Exactly reverses the forward sequence for the prepending writer, giving the same
                // final bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: SuccessfulCharge) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.amountRequestedCurrency)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.amountRequestedValue)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.amountSurchargeCurrency)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.amountSurchargeValue)
                    if (value.amountChargedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.amountChargedCurrency)
                    if (value.amountChargedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amountChargedValue)
                    if (value.lastFour != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastFour)
                    if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
                }

                // Locals start at the same defaults that encode skips, so omitted implicit fields
                // decode back to "" or 0. Optional fields start at null, so an optional tag that
                // is absent stays null, while one present with value 0 decodes as 0.
                override fun decode(reader: ProtoReader): SuccessfulCharge {
                    var brand: String = ""
                    var lastFour: String = ""
                    var amountChargedValue: Long = 0L
                    var amountChargedCurrency: String = ""
                    // Starting at null rather than 0L is what keeps an absent surcharge distinct
                    // from a zero one after a round trip.
                    var amountSurchargeValue: Long? = null
                    var amountSurchargeCurrency: String? = null
                    var amountRequestedValue: Long? = null
                    var amountRequestedCurrency: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> brand = ProtoAdapter.STRING.decode(reader)
                            2 -> lastFour = ProtoAdapter.STRING.decode(reader)
                            3 -> amountChargedValue = ProtoAdapter.INT64.decode(reader)
                            4 -> amountChargedCurrency = ProtoAdapter.STRING.decode(reader)
                            5 -> amountSurchargeValue = ProtoAdapter.INT64.decode(reader)
                            6 -> amountSurchargeCurrency = ProtoAdapter.STRING.decode(reader)
                            7 -> amountRequestedValue = ProtoAdapter.INT64.decode(reader)
                            8 -> amountRequestedCurrency = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SuccessfulCharge(
                        brand = brand,
                        lastFour = lastFour,
                        amountChargedValue = amountChargedValue,
                        amountChargedCurrency = amountChargedCurrency,
                        amountSurchargeValue = amountSurchargeValue,
                        amountSurchargeCurrency = amountSurchargeCurrency,
                        amountRequestedValue = amountRequestedValue,
                        amountRequestedCurrency = amountRequestedCurrency,
                        unknownFields = unknownFields
                    )
                }

                // Card brand, lastFour and all amounts are kept; only unrecognised bytes are
                // removed.
                override fun redact(`value`: SuccessfulCharge): SuccessfulCharge = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

  // Declares no fields, so the branch's presence in the outer message carries all its meaning, and
  // any unrecognised bytes are kept for round trips.
  public class SuccessfulCollectedData(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SuccessfulCollectedData, SuccessfulCollectedData.Builder>(ADAPTER, unknownFields) {
    /**
     * Only the unknown bytes need copying into the builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equal exactly when the unknown bytes match; two empty instances are always equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SuccessfulCollectedData) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Uncached; it hashes the unknown bytes, consistent with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Fixed text, because unknown bytes are never printed.
     */
    override fun toString(): String = "SuccessfulCollectedData{}"

    /**
     * With no declared fields, copy can change only the unknown bytes.
     */
    public fun copy(unknownFields: ByteString = this.unknownFields): SuccessfulCollectedData =
        SuccessfulCollectedData(unknownFields)

    /**
     * The builder holds nothing beyond the base builder's unknown bytes.
     */
    public class Builder : Message.Builder<SuccessfulCollectedData, Builder>() {
      override fun build(): SuccessfulCollectedData = SuccessfulCollectedData(
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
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
        // An instance with no unknown bytes encodes an empty body, so as branch 12 of the outer
        // message it costs 2 bytes: key 98 and a 0 length.
        override fun encodedSize(value: SuccessfulCollectedData): Int {
          var size = value.unknownFields.size
          return size
        }

        // Writes only the unknown bytes.
        override fun encode(writer: ProtoWriter, value: SuccessfulCollectedData) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: SuccessfulCollectedData) {
          writer.writeBytes(value.unknownFields)
        }

        // The when has only an else branch, so every tag in the body is stored as unknown bytes.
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

        // Clearing the unknown bytes makes every redacted instance equal to
        // SuccessfulCollectedData().
        override fun redact(value: SuccessfulCollectedData): SuccessfulCollectedData =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds a payment method type, a charged amount and currency, an optional surcharge, a
  // completion flag and a completion method. All fields except the two nullable surcharge fields
  // use implicit presence and are left off the wire at "", 0 or false. The two surcharge fields
  // are written whenever they are non-null.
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
    // Copies all seven properties, including null surcharges, plus the unknown bytes, so an
    // unchanged build() returns an equal instance.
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

    // Compares unknown bytes first, then each field. A null surcharge and a zero surcharge are
    // unequal.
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

    // Cached in the inherited field with multiplier 37 over the unknown bytes and the seven fields
    // in declaration order. Null surcharges contribute 0 through the explicit elvis operator.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + paymentMethodType.hashCode()
        result = result * 37 + amountChargedValue.hashCode()
        result = result * 37 + amountChargedCurrency.hashCode()
        result = result * 37 + (amountSurchargeValue?.hashCode() ?: 0)
        result = result * 37 + (amountSurchargeCurrency?.hashCode() ?: 0)
        // A Boolean hashes as in Java, 1231 for true and 1237 for false, so changing only
        // alreadyCompleted changes the result.
        result = result * 37 + alreadyCompleted.hashCode()
        result = result * 37 + completionMethod.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Non-null fields print every time; the nullable surcharge fields appear only when set.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """paymentMethodType=${sanitize(paymentMethodType)}"""
      result += """amountChargedValue=$amountChargedValue"""
      result += """amountChargedCurrency=${sanitize(amountChargedCurrency)}"""
      // Omitting the entry when null means the output never contains the text null for an absent
      // surcharge.
      if (amountSurchargeValue != null) {
        result += """amountSurchargeValue=$amountSurchargeValue"""
      }
      if (amountSurchargeCurrency != null) {
        result += """amountSurchargeCurrency=${sanitize(amountSurchargeCurrency)}"""
      }
      result += """alreadyCompleted=$alreadyCompleted"""
      result += """completionMethod=${sanitize(completionMethod)}"""
      return result.joinToString(prefix = "SuccessfulNonCardCharge{", separator = ", ", postfix =
          "}")
    }

    // Passes the values to the constructor by position, so this argument list must follow the
    // constructor's parameter order.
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

    // Defaults mirror the constructor's: empty strings, 0, false and null surcharges.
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
        // Example with no unknown bytes: a 4-character type costs 6, a charged value of 250 costs
        // 3 (two-byte varint), a 3-letter currency costs 5, alreadyCompleted true costs 2, and the
        // other fields at their defaults cost 0. The total is 16.
        override fun encodedSize(value: SuccessfulNonCardCharge): Int {
          var size = value.unknownFields.size
          if (value.paymentMethodType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.paymentMethodType)
          if (value.amountChargedValue != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amountChargedValue)
          if (value.amountChargedCurrency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.amountChargedCurrency)
          // No identity check: only null is skipped, so an explicit zero surcharge still costs key
          // 32 (4 shl 3) plus one byte.
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.amountSurchargeValue)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.amountSurchargeCurrency)
          // BOOL with OMIT_IDENTITY: false is left off the wire, while true costs 2 bytes, key 48
          // (6 shl 3) and the value 1.
          if (value.alreadyCompleted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
              value.alreadyCompleted)
          if (value.completionMethod != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.completionMethod)
          return size
        }

        // Tags are written in ascending order under the same skip rules as encodedSize, with the
        // unknown bytes last.
        override fun encode(writer: ProtoWriter, value: SuccessfulNonCardCharge) {
          if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.paymentMethodType)
          if (value.amountChargedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.amountChargedValue)
          if (value.amountChargedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.amountChargedCurrency)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amountSurchargeValue)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.amountSurchargeCurrency)
          if (value.alreadyCompleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
              value.alreadyCompleted)
          if (value.completionMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
              value.completionMethod)
          writer.writeBytes(value.unknownFields)
        }

        // Exact reverse of the forward sequence, so both writers produce the same bytes.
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

        // Defaults match what encode skips, and the surcharge locals start null. Absent implicit
        // fields come back as defaults, and an absent surcharge stays null. A repeated tag keeps
        // the last value.
        override fun decode(reader: ProtoReader): SuccessfulNonCardCharge {
          var paymentMethodType: String = ""
          var amountChargedValue: Long = 0L
          var amountChargedCurrency: String = ""
          var amountSurchargeValue: Long? = null
          var amountSurchargeCurrency: String? = null
          var alreadyCompleted: Boolean = false
          var completionMethod: String = ""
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

        // All seven fields survive; only the unknown bytes are cleared.
        override fun redact(value: SuccessfulNonCardCharge): SuccessfulNonCardCharge = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

    // Holds card brand, lastFour, refunded amount and currency, all under implicit presence. Any
    // of them at "" or 0 is left off the wire and decodes back to that default.
    class SuccessfulRefund(
        @JvmField
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val brand: String = "",
        @JvmField
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val lastFour: String = "",
        @JvmField
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 2,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val amountRefundedValue: Long = 0,
        @JvmField
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 3,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val amountRefundedCurrency: String = "",
        unknownFields: ByteString = ByteString.EMPTY

    ) : Message<SuccessfulRefund, SuccessfulRefund.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the four fields and the unknown bytes into the builder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.brand = brand
            builder.lastFour = lastFour
            builder.amountRefundedValue = amountRefundedValue
            builder.amountRefundedCurrency = amountRefundedCurrency
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Passes values to the constructor by position, so the argument order must stay brand,
         * lastFour, amount, currency, unknown bytes.
         */
        fun copy(
            brand: String = this.brand,
            lastFour: String = this.lastFour,
            amountRefundedValue: Long = this.amountRefundedValue,
            amountRefundedCurrency: String = this.amountRefundedCurrency,
            unknownFields: ByteString = this.unknownFields
        ) = SuccessfulRefund(
            brand,
                lastFour,
                amountRefundedValue,
                amountRefundedCurrency,
                unknownFields
            )

        /**
         * After the unknown bytes match, equality needs all four fields equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuccessfulRefund) return false
            if (unknownFields != other.unknownFields) return false
            return brand == other.brand &&
        lastFour == other.lastFour &&
        amountRefundedValue == other.amountRefundedValue &&
        amountRefundedCurrency == other.amountRefundedCurrency
        }

        /**
         * Cached in the inherited field: ((((u·37 + brand)·37 + lastFour)·37 + amount)·37 +
         * currency), using each field's hash and the unknown-field hash u. A result of 0 is
         * recomputed.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + brand.hashCode()
                result = result * 37 + lastFour.hashCode()
                result = result * 37 + amountRefundedValue.hashCode()
                result = result * 37 + amountRefundedCurrency.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * All four fields are always printed, with strings passed through sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """brand=${sanitize(brand)}"""
            result += """lastFour=${sanitize(lastFour)}"""
            result += """amountRefundedValue=${amountRefundedValue}"""
            result += """amountRefundedCurrency=${sanitize(amountRefundedCurrency)}"""
            return result.joinToString(prefix = "SuccessfulRefund{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults match the constructor's, so a fresh builder gives SuccessfulRefund().
         */
        class Builder : Message.Builder<SuccessfulRefund, Builder>() {
            @JvmField
            var brand: String = ""
            @JvmField
            var lastFour: String = ""
            @JvmField
            var amountRefundedValue: Long = 0
            @JvmField
            var amountRefundedCurrency: String = ""

            /**
             * The positional call depends on the constructor's parameter order; reordering either
             * side would silently swap brand and lastFour, since both are strings.
             */
            override fun build(): SuccessfulRefund {
                return SuccessfulRefund(brand, lastFour, amountRefundedValue, amountRefundedCurrency, buildUnknownFields())
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<SuccessfulRefund> = object : ProtoAdapter<SuccessfulRefund>(
                FieldEncoding.LENGTH_DELIMITED,
                SuccessfulRefund::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulRefund",
                PROTO_3,
                null, "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {

                // For example, a refunded value of 500 costs 3 bytes (key plus a two-byte varint),
                // while a value of 0 costs nothing because it is skipped.
                override fun encodedSize(value: SuccessfulRefund): Int {
                    var size = value.unknownFields.size
                    if (value.brand != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.brand)
                    if (value.lastFour != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lastFour)
                    if (value.amountRefundedValue != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.amountRefundedValue)
                    if (value.amountRefundedCurrency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.amountRefundedCurrency)
                    return size
                }

                // Writes ascending tags 1 to 4, each only when non-default, then the unknown
                // bytes.
                override fun encode(writer: ProtoWriter, value: SuccessfulRefund) {
                    if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
                    if (value.lastFour != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastFour)
                    if (value.amountRefundedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amountRefundedValue)
                    if (value.amountRefundedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.amountRefundedCurrency)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse sequence for the prepending writer, giving the same final bytes.
                override fun encode(writer: ReverseProtoWriter, value: SuccessfulRefund) {
                    writer.writeBytes(value.unknownFields)
                    if (value.amountRefundedCurrency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.amountRefundedCurrency)
                    if (value.amountRefundedValue != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amountRefundedValue)
                    if (value.lastFour != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastFour)
                    if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand)
                }

                // Locals start at the defaults that encode skips, so omitted fields round-trip to
                // equal values.
                override fun decode(reader: ProtoReader): SuccessfulRefund {
                    var brand: String = ""
                    var lastFour: String = ""
                    var amountRefundedValue: Long = 0
                    var amountRefundedCurrency: String = ""

                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> brand = ProtoAdapter.STRING.decode(reader)
                            2 -> lastFour = ProtoAdapter.STRING.decode(reader)
                            3 -> amountRefundedValue = ProtoAdapter.INT64.decode(reader)
                            4 -> amountRefundedCurrency = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SuccessfulRefund(
                        brand = brand,
                        lastFour = lastFour,
                        amountRefundedValue = amountRefundedValue,
                        amountRefundedCurrency = amountRefundedCurrency,
                        unknownFields = unknownFields
                    )
                }

                // The card and amount fields are kept; unrecognised bytes are removed.
                override fun redact(value: SuccessfulRefund): SuccessfulRefund = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // Declares no fields, so only the branch's presence and any unrecognised bytes carry
    // information.
    class SuccessfulReusableCard(
        unknownFields: ByteString = ByteString.EMPTY

    ) : Message<SuccessfulReusableCard, SuccessfulReusableCard.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Only the unknown bytes can change.
         */
        fun copy(
            unknownFields: ByteString = this.unknownFields
        ) = SuccessfulReusableCard(
            unknownFields
            )

        /**
         * Equal exactly when the unknown bytes match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuccessfulReusableCard) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Uncached hash of the unknown bytes, consistent with equals.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * joinToString over an empty list yields just the prefix and postfix, so the output is
         * always SuccessfulReusableCard{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "SuccessfulReusableCard{", separator = ", ", postfix = "}")
        }

        /**
         * The builder holds nothing beyond the unknown bytes from the base builder.
         */
        class Builder : Message.Builder<SuccessfulReusableCard, Builder>() {

            override fun build(): SuccessfulReusableCard {
                return SuccessfulReusableCard(buildUnknownFields())
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<SuccessfulReusableCard> = object : ProtoAdapter<SuccessfulReusableCard>(
                FieldEncoding.LENGTH_DELIMITED,
                SuccessfulReusableCard::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulReusableCard",
                PROTO_3,
                null, "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {

                // An instance with no unknown bytes has an empty body, so as outer branch 3 it
                // costs 2 bytes: key 26 and a 0 length.
                override fun encodedSize(value: SuccessfulReusableCard): Int {
                    var size = value.unknownFields.size
                    return size
                }

                // Writes only the unknown bytes; the reverse writer below does the same.
                override fun encode(writer: ProtoWriter, value: SuccessfulReusableCard) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: SuccessfulReusableCard) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag falls to the else branch and is kept as unknown bytes.
                override fun decode(reader: ProtoReader): SuccessfulReusableCard {
                    var unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SuccessfulReusableCard(
                        unknownFields = unknownFields
                    )
                }

                // Clearing unknown bytes makes every redacted instance equal to
                // SuccessfulReusableCard().
                override fun redact(value: SuccessfulReusableCard): SuccessfulReusableCard = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // Declares no fields; the branch's presence in the outer message is its content, and any
    // unrecognised bytes are kept for round trips.
    class SuccessfulSetupIntent(
        unknownFields: ByteString = ByteString.EMPTY

    ) : Message<SuccessfulSetupIntent, SuccessfulSetupIntent.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Only the unknown bytes can change through copy.
         */
        fun copy(
            unknownFields: ByteString = this.unknownFields
        ) = SuccessfulSetupIntent(
            unknownFields
            )

        /**
         * Equal exactly when the unknown bytes match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuccessfulSetupIntent) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Uncached; hashes only the unknown bytes.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Always yields SuccessfulSetupIntent{}, because the list stays empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "SuccessfulSetupIntent{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<SuccessfulSetupIntent, Builder>() {

            /**
             * build() wraps the unknown bytes gathered through the base builder.
             */
            override fun build(): SuccessfulSetupIntent {
                return SuccessfulSetupIntent(buildUnknownFields())
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<SuccessfulSetupIntent> = object : ProtoAdapter<SuccessfulSetupIntent>(
                FieldEncoding.LENGTH_DELIMITED,
                SuccessfulSetupIntent::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttempt.SuccessfulSetupIntent",
                PROTO_3,
                null, "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
            ) {

                // An empty instance costs 2 bytes as outer branch 11: key 90 and a 0 length.
                override fun encodedSize(value: SuccessfulSetupIntent): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SuccessfulSetupIntent) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: SuccessfulSetupIntent) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is kept as unknown bytes through the else branch.
                override fun decode(reader: ProtoReader): SuccessfulSetupIntent {
                    var unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SuccessfulSetupIntent(
                        unknownFields = unknownFields
                    )
                }

                // After redaction every instance equals SuccessfulSetupIntent().
                override fun redact(value: SuccessfulSetupIntent): SuccessfulSetupIntent = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

  // Declares no fields, so only its presence in the outer message and any unrecognised bytes
  // matter. Its decoder walks the tags by hand rather than through forEachTag.
  class UnknownChargeResult(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UnknownChargeResult, UnknownChargeResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Only the unknown bytes are copied into the builder.
     */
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

    /**
     * Equal exactly when the unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UnknownChargeResult) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Uncached hash of the unknown bytes, consistent with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Fixed text, since unknown bytes are not printed.
     */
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
        // An empty instance has an empty body, so as outer branch 6 it costs 2 bytes: key 50 and a
        // 0 length.
        override fun encodedSize(`value`: UnknownChargeResult): Int {
          var size = value.unknownFields.size
          return size
        }

        // Writes only the unknown bytes, so both writers give the same output.
        override fun encode(writer: ProtoWriter, `value`: UnknownChargeResult) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: UnknownChargeResult) {
          writer.writeBytes(value.unknownFields)
        }

        // Does by hand what forEachTag does in the other decoders. beginMessage returns a token
        // marking this message's bounds, each tag is read as unknown, and
        // endMessageAndGetUnknownFields(token) closes the message and returns the collected bytes.
        override fun decode(reader: ProtoReader): UnknownChargeResult {
          var unknownFields: ByteString
          // The token must be handed back at the end, because it restores the reader's state for
          // the enclosing message.
          val token = reader.beginMessage()
          var nextTag: Int
          while (true) {
            // nextTag reads the next key within the bounds set by beginMessage.
            nextTag = reader.nextTag()
            // -1 marks the end of this message's body, not of the whole input, because the bounds
            // came from beginMessage.
            if (nextTag == -1) {
              break
            }
            // Every tag is unrecognised here, so each field is read and stored as unknown bytes.
            reader.readUnknownField(nextTag)
          }
          // Ends the message begun above and returns the unknown bytes, which are empty for an
          // empty body.
          unknownFields = reader.endMessageAndGetUnknownFields(token)
          return UnknownChargeResult(
            unknownFields = unknownFields
          )
        }

        // After redaction every instance equals UnknownChargeResult().
        override fun redact(`value`: UnknownChargeResult): UnknownChargeResult =
            value.copy(unknownFields = ByteString.EMPTY)
      }
    }
  }

  // Declares no fields and decodes its body by hand. Any unrecognised bytes are kept so they are
  // written again on encoding.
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

    /**
     * Equal exactly when the unknown bytes match.
     */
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

        // Same manual loop as UnknownChargeResult: begin the message, read tags until -1, keep
        // each as unknown, then end the message with the same token.
        override fun decode(reader: ProtoReader): UnknownRefundResult {
          var unknownFields: ByteString
          // The token ties this decode to its own bounds inside the outer message's body.
          val token = reader.beginMessage()
          var nextTag: Int
          while (true) {
            nextTag = reader.nextTag()
            if (nextTag == -1) {
              break
            }
            reader.readUnknownField(nextTag)
          }
          // Returns the bytes collected since beginMessage; an empty body gives empty bytes.
          unknownFields = reader.endMessageAndGetUnknownFields(token)
          return UnknownRefundResult(
            unknownFields = unknownFields
          )
        }

        // Every redacted instance equals UnknownRefundResult().
        override fun redact(`value`: UnknownRefundResult): UnknownRefundResult =
            value.copy(unknownFields = ByteString.EMPTY)
      }
    }
  }

  // Declares no fields; its presence as outer branch 4 is the signal, and any unrecognised bytes
  // survive round trips.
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

    /**
     * Equal exactly when the unknown bytes match.
     */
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
        // An empty instance costs 2 bytes as outer branch 4: key 34 and a 0 length.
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

        // The manual tag loop keeps the whole body as unknown bytes and stops at -1, the end of
        // this message's bounds.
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
          // Passing the token from beginMessage back closes this message and restores the reader
          // for the outer message.
          unknownFields = reader.endMessageAndGetUnknownFields(token)
          return UnknownReusableCardResult(
            unknownFields = unknownFields
          )
        }

        // Clearing the unknown bytes makes every redacted instance equal to
        // UnknownReusableCardResult().
        override fun redact(`value`: UnknownReusableCardResult): UnknownReusableCardResult =
            value.copy(unknownFields = ByteString.EMPTY)
      }
    }
  }
}
