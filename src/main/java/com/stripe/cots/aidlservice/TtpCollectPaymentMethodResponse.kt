/*
 * Models one proto3 response that reports how a payment-method collection ended, through an
 * Outcome code, together with card data, PIN data, key material and user-facing text. Messages are
 * immutable. Changes go through copy() or through newBuilder() and Builder.build(). The companion
 * ADAPTER turns instances into protobuf bytes and back. It skips every field that holds its
 * default, and it keeps any tag it does not recognise in unknownFields, so re-encoding does not
 * lose them. Outcome has its own adapter, which decode uses for tag 1. redact() produces a copy
 * with the fields marked redacted cleared, for safer logging or display.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Each property defaults to its proto3 identity value: UNKNOWN, an empty string or null.
 * OMIT_IDENTITY means a property holding that default is not written to the wire. unknownFields
 * holds the raw bytes of tags this class does not model, and is passed to the Message base class.
 */
class TtpCollectPaymentMethodResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val outcome: Outcome = Outcome.UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 1,
  )
  val emvBlob: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 2,
  )
  val encryptedTrack2: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 3,
  )
  val cryptogram: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.cots.aidlservice.TtpPinData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 4,
  )
  val pinData: TtpPinData? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val userErrorMessage: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val nonCardPaymentMethod: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.cots.aidlservice.TtpClientPublicKey#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val track2ClientPublicKey: TtpClientPublicKey? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.cots.aidlservice.TtpClientPublicKey#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val track2SignatureKey: TtpClientPublicKey? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val encryptedTrack2Signature: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val transactionLocale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCollectPaymentMethodResponse,
    TtpCollectPaymentMethodResponse.Builder>(ADAPTER, unknownFields) {
  // Transfers every property and the unknown-field bytes, so calling build() on an untouched
  // builder returns a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.outcome = outcome
    builder.emvBlob = emvBlob
    builder.encryptedTrack2 = encryptedTrack2
    builder.cryptogram = cryptogram
    builder.pinData = pinData
    builder.userErrorMessage = userErrorMessage
    builder.nonCardPaymentMethod = nonCardPaymentMethod
    builder.track2ClientPublicKey = track2ClientPublicKey
    builder.track2SignatureKey = track2SignatureKey
    builder.encryptedTrack2Signature = encryptedTrack2Signature
    builder.transactionLocale = transactionLocale
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Creates a new instance and changes only the named arguments. redact() in the adapter builds on
  // this to clear selected fields while keeping the rest.
  fun copy(
    outcome: Outcome = this.outcome,
    emvBlob: String = this.emvBlob,
    encryptedTrack2: String = this.encryptedTrack2,
    cryptogram: String = this.cryptogram,
    pinData: TtpPinData? = this.pinData,
    userErrorMessage: String = this.userErrorMessage,
    nonCardPaymentMethod: String = this.nonCardPaymentMethod,
    track2ClientPublicKey: TtpClientPublicKey? = this.track2ClientPublicKey,
    track2SignatureKey: TtpClientPublicKey? = this.track2SignatureKey,
    encryptedTrack2Signature: String = this.encryptedTrack2Signature,
    transactionLocale: String = this.transactionLocale,
    unknownFields: ByteString = this.unknownFields,
  ): TtpCollectPaymentMethodResponse =
      TtpCollectPaymentMethodResponse(outcome, emvBlob, encryptedTrack2, cryptogram, pinData,
      userErrorMessage, nonCardPaymentMethod, track2ClientPublicKey, track2SignatureKey,
      encryptedTrack2Signature, transactionLocale, unknownFields)

  // Compares unknownFields first. Two messages whose modelled fields are the same but whose
  // unrecognised tag bytes differ are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCollectPaymentMethodResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (emvBlob != other.emvBlob) return false
    if (encryptedTrack2 != other.encryptedTrack2) return false
    if (cryptogram != other.cryptogram) return false
    if (pinData != other.pinData) return false
    if (userErrorMessage != other.userErrorMessage) return false
    if (nonCardPaymentMethod != other.nonCardPaymentMethod) return false
    if (track2ClientPublicKey != other.track2ClientPublicKey) return false
    if (track2SignatureKey != other.track2SignatureKey) return false
    if (encryptedTrack2Signature != other.encryptedTrack2Signature) return false
    if (transactionLocale != other.transactionLocale) return false
    return true
  }

  // The result is cached in the base class's hashCode field, and 0 means it has not yet been
  // computed. Each step multiplies by 37 and adds the next property's hash, and a null property
  // adds 0. For example, with empty unknownFields and UNKNOWN, the first two steps give 0*37 +
  // UNKNOWN.hashCode(). A message whose real hash works out to 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + emvBlob.hashCode()
      result = result * 37 + encryptedTrack2.hashCode()
      result = result * 37 + cryptogram.hashCode()
      result = result * 37 + (pinData?.hashCode() ?: 0)
      result = result * 37 + userErrorMessage.hashCode()
      result = result * 37 + nonCardPaymentMethod.hashCode()
      result = result * 37 + (track2ClientPublicKey?.hashCode() ?: 0)
      result = result * 37 + (track2SignatureKey?.hashCode() ?: 0)
      result = result * 37 + encryptedTrack2Signature.hashCode()
      result = result * 37 + transactionLocale.hashCode()
      hashCode = result
    }
    return result
  }

  // emvBlob, encryptedTrack2 and cryptogram always print as a fixed mask and never show their
  // value. pinData shows that mask only when it is non-null. The other strings pass through Wire's
  // sanitize, and the key objects print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """outcome=$outcome"""
    result += """emvBlob=██"""
    result += """encryptedTrack2=██"""
    result += """cryptogram=██"""
    if (pinData != null) result += """pinData=██"""
    result += """userErrorMessage=${sanitize(userErrorMessage)}"""
    result += """nonCardPaymentMethod=${sanitize(nonCardPaymentMethod)}"""
    if (track2ClientPublicKey != null) result += """track2ClientPublicKey=$track2ClientPublicKey"""
    if (track2SignatureKey != null) result += """track2SignatureKey=$track2SignatureKey"""
    result +=
        """encryptedTrack2Signature=${sanitize(encryptedTrack2Signature)}"""
    result += """transactionLocale=${sanitize(transactionLocale)}"""
    return result.joinToString(prefix = "TtpCollectPaymentMethodResponse{", separator = ", ",
        postfix = "}")
  }

  // Each constant's value is its protobuf enum number. UNKNOWN(0) is the proto3 default, so a
  // message whose outcome is UNKNOWN writes no tag 1 at all.
  enum class Outcome(
    override val value: Int,
  ) : WireEnum {
    UNKNOWN(0),
    ACCESS_NOT_ALLOWED(1),
    APPROVED(2),
    PROCEED_ONLINE(3),
    NFC_IS_DISABLED(4),
    CANCELED(5),
    UNEXPECTED_ERROR(6),
    PIN_COLLECTED(7),
    CARD_READ_TIMED_OUT(8),
    INSECURE_ENVIRONMENT(9),
    NON_CARD_METHOD_SELECTED(10),
    PIN_LIBRARY_UNAVAILABLE(11),
    ;

    companion object {
      /**
       * An EnumAdapter with UNKNOWN as the proto3 identity. It maps numbers through fromValue.
       * When fromValue returns null, decoding raises EnumConstantNotFoundException, which the
       * message decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
          Outcome::class,
          Syntax.PROTO_3,
          UNKNOWN
      ) {
        override fun fromValue(value: Int): Outcome? = Outcome.fromValue(value)
      }

      /**
       * Maps a wire number back to a constant. Any number outside 0 to 11, for example 12 or -1,
       * yields null and not UNKNOWN.
       */
      @JvmStatic
      fun fromValue(value: Int): Outcome? = when (value) {
        0 -> UNKNOWN
        1 -> ACCESS_NOT_ALLOWED
        2 -> APPROVED
        3 -> PROCEED_ONLINE
        4 -> NFC_IS_DISABLED
        5 -> CANCELED
        6 -> UNEXPECTED_ERROR
        7 -> PIN_COLLECTED
        8 -> CARD_READ_TIMED_OUT
        9 -> INSECURE_ENVIRONMENT
        10 -> NON_CARD_METHOD_SELECTED
        11 -> PIN_LIBRARY_UNAVAILABLE
        else -> null
      }
    }
  }

  // A mutable counterpart for Java-style construction. The @JvmField properties are exposed as
  // plain fields. build() does no validation, and it attaches whatever unknown fields were added
  // through addUnknownFields.
  class Builder : Message.Builder<TtpCollectPaymentMethodResponse, Builder>() {
    /**
     * The defaults here match the constructor, so build() on a fresh Builder gives a message equal
     * to TtpCollectPaymentMethodResponse().
     */
    @JvmField
    var outcome: Outcome = Outcome.UNKNOWN

    @JvmField
    var emvBlob: String = ""

    @JvmField
    var encryptedTrack2: String = ""

    @JvmField
    var cryptogram: String = ""

    @JvmField
    var pinData: TtpPinData? = null

    @JvmField
    var userErrorMessage: String = ""

    @JvmField
    var nonCardPaymentMethod: String = ""

    @JvmField
    var track2ClientPublicKey: TtpClientPublicKey? = null

    @JvmField
    var track2SignatureKey: TtpClientPublicKey? = null

    @JvmField
    var encryptedTrack2Signature: String = ""

    @JvmField
    var transactionLocale: String = ""

    override fun build(): TtpCollectPaymentMethodResponse = TtpCollectPaymentMethodResponse(
        outcome = outcome,
        emvBlob = emvBlob,
        encryptedTrack2 = encryptedTrack2,
        cryptogram = cryptogram,
        pinData = pinData,
        userErrorMessage = userErrorMessage,
        nonCardPaymentMethod = nonCardPaymentMethod,
        track2ClientPublicKey = track2ClientPublicKey,
        track2SignatureKey = track2SignatureKey,
        encryptedTrack2Signature = encryptedTrack2Signature,
        transactionLocale = transactionLocale,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Encodes the message as a length-delimited proto3 type, named by the given type URL, from the
     * stated .proto source path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpCollectPaymentMethodResponse> = object :
        ProtoAdapter<TtpCollectPaymentMethodResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpCollectPaymentMethodResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Has to agree byte for byte with encode. It counts only the fields that encode actually
      // writes, plus the length of the raw unknown bytes. For example, outcome APPROVED and
      // emvBlob "ab" with nothing else give 1 tag byte plus 1 varint byte, plus 1 tag, 1 length
      // and 2 bytes, for 6 in total.
      override fun encodedSize(value: TtpCollectPaymentMethodResponse): Int {
        var size = value.unknownFields.size
        if (value.outcome != Outcome.UNKNOWN) size += Outcome.ADAPTER.encodedSizeWithTag(1,
            value.outcome)
        if (value.emvBlob != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.emvBlob)
        if (value.encryptedTrack2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.encryptedTrack2)
        if (value.cryptogram != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.cryptogram)
        if (value.pinData != null) size += TtpPinData.ADAPTER.encodedSizeWithTag(5, value.pinData)
        if (value.userErrorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.userErrorMessage)
        if (value.nonCardPaymentMethod != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.nonCardPaymentMethod)
        if (value.track2ClientPublicKey != null) size +=
            TtpClientPublicKey.ADAPTER.encodedSizeWithTag(8, value.track2ClientPublicKey)
        if (value.track2SignatureKey != null) size +=
            TtpClientPublicKey.ADAPTER.encodedSizeWithTag(9, value.track2SignatureKey)
        if (value.encryptedTrack2Signature != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.encryptedTrack2Signature)
        if (value.transactionLocale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.transactionLocale)
        return size
      }

      // Writes the set fields in ascending tag order, each under the same not-default test as
      // encodedSize. The preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: TtpCollectPaymentMethodResponse) {
        if (value.outcome != Outcome.UNKNOWN) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
        if (value.emvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.emvBlob)
        if (value.encryptedTrack2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.encryptedTrack2)
        if (value.cryptogram != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cryptogram)
        if (value.pinData != null) TtpPinData.ADAPTER.encodeWithTag(writer, 5, value.pinData)
        if (value.userErrorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.userErrorMessage)
        if (value.nonCardPaymentMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.nonCardPaymentMethod)
        if (value.track2ClientPublicKey != null) TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 8,
            value.track2ClientPublicKey)
        if (value.track2SignatureKey != null) TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 9,
            value.track2SignatureKey)
        if (value.encryptedTrack2Signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.encryptedTrack2Signature)
        if (value.transactionLocale != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.transactionLocale)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end toward the front. So fields are written
      // from tag 11 down to 1, with unknownFields first, which gives the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TtpCollectPaymentMethodResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.transactionLocale != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.transactionLocale)
        if (value.encryptedTrack2Signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.encryptedTrack2Signature)
        if (value.track2SignatureKey != null) TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 9,
            value.track2SignatureKey)
        if (value.track2ClientPublicKey != null) TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 8,
            value.track2ClientPublicKey)
        if (value.nonCardPaymentMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.nonCardPaymentMethod)
        if (value.userErrorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.userErrorMessage)
        if (value.pinData != null) TtpPinData.ADAPTER.encodeWithTag(writer, 5, value.pinData)
        if (value.cryptogram != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cryptogram)
        if (value.encryptedTrack2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.encryptedTrack2)
        if (value.emvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.emvBlob)
        if (value.outcome != Outcome.UNKNOWN) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
      }

      // Each local starts at its default, so a tag missing from the input leaves that property at
      // its identity value. If a tag appears more than once, the later value overwrites the
      // earlier one, and that holds for the nested pinData and key messages too, since they are
      // assigned and not merged.
      override fun decode(reader: ProtoReader): TtpCollectPaymentMethodResponse {
        var outcome: Outcome = Outcome.UNKNOWN
        var emvBlob: String = ""
        var encryptedTrack2: String = ""
        var cryptogram: String = ""
        var pinData: TtpPinData? = null
        var userErrorMessage: String = ""
        var nonCardPaymentMethod: String = ""
        var track2ClientPublicKey: TtpClientPublicKey? = null
        var track2SignatureKey: TtpClientPublicKey? = null
        var encryptedTrack2Signature: String = ""
        var transactionLocale: String = ""
        // forEachTag calls the block once per field on the wire and returns the bytes of every
        // field recorded as unknown, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this build does not know, such as 12, is not dropped. It is stored as
            // an unknown varint under tag 1, and outcome keeps its earlier value (UNKNOWN if
            // none), so re-encoding writes the number back out.
            1 -> try {
              outcome = Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> emvBlob = ProtoAdapter.STRING.decode(reader)
            3 -> encryptedTrack2 = ProtoAdapter.STRING.decode(reader)
            4 -> cryptogram = ProtoAdapter.STRING.decode(reader)
            5 -> pinData = TtpPinData.ADAPTER.decode(reader)
            6 -> userErrorMessage = ProtoAdapter.STRING.decode(reader)
            7 -> nonCardPaymentMethod = ProtoAdapter.STRING.decode(reader)
            8 -> track2ClientPublicKey = TtpClientPublicKey.ADAPTER.decode(reader)
            9 -> track2SignatureKey = TtpClientPublicKey.ADAPTER.decode(reader)
            10 -> encryptedTrack2Signature = ProtoAdapter.STRING.decode(reader)
            11 -> transactionLocale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor arguments are positional, so their order must match the property
        // declaration order of the class.
        return TtpCollectPaymentMethodResponse(outcome, emvBlob, encryptedTrack2, cryptogram,
            pinData, userErrorMessage, nonCardPaymentMethod, track2ClientPublicKey,
            track2SignatureKey, encryptedTrack2Signature, transactionLocale, unknownFields)
      }

      // Clears the four properties marked redacted=true and redacts the two nested keys through
      // their own adapter. It also discards unknownFields, because their contents cannot be
      // inspected. outcome, the message strings, encryptedTrack2Signature and transactionLocale
      // are kept as they are.
      override fun redact(value: TtpCollectPaymentMethodResponse): TtpCollectPaymentMethodResponse =
          value.copy(
        emvBlob = "",
        encryptedTrack2 = "",
        cryptogram = "",
        pinData = null,
        track2ClientPublicKey = value.track2ClientPublicKey?.let(
          TtpClientPublicKey.ADAPTER::redact),
        track2SignatureKey = value.track2SignatureKey?.let(TtpClientPublicKey.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for the Message base class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
