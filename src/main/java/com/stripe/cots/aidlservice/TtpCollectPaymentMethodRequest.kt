/*
 * Holds one request to collect a payment method as a proto3 message with fifteen fields under tags
 * 1, 2 and 4 to 16, and converts it to and from the protobuf wire format. The primary constructor,
 * copy and Builder.build all build instances through that same constructor, which wraps the three
 * list fields. The companion ADAPTER does all encoding, decoding and redaction, and the base
 * Message receives it at construction. Non-null fields left at their default are not written and
 * come back as defaults on decode, while unrecognised tags are kept in unknownFields and written
 * out again, so a round trip keeps them.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The list parameters and requestDynamicCurrencyConversion are plain parameters rather than
 * properties; matching body properties store them, and the list properties store them through
 * immutableCopyOf. amount, currency and requestDynamicCurrencyConversion use OMIT_IDENTITY, so 0,
 * the empty string and false are treated as unset. The nullable strings carry no label, so null
 * means absent while an empty string is still a present value. clientSecret is the only field
 * marked redacted, which ties it to the masking in toString and the clearing in redact.
 */
class TtpCollectPaymentMethodRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val amount: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  val currency: String = "",
  transactionDataObjects: List<TtpTransactionDataObject> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.cots.aidlservice.TtpUxConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  @JvmField
  val uxConfig: TtpUxConfig? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4
  )
  @JvmField
  val routingPriority: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5
  )
  @JvmField
  val intentId: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6
  )
  @JvmField
  val collectionType: String? = null,
  disabledApplicationIds: List<String> = emptyList(),
  paymentMethodTypes: List<String> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 9
  )
  @JvmField
  val connectionType: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 10
  )
  @JvmField
  val merchantDisplayName: String? = null,
  requestDynamicCurrencyConversion: Boolean = false,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
    schemaIndex = 12
  )
  @JvmField
  val clientSecret: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 13
  )
  @JvmField
  val chargeId: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 14
  )
  @JvmField
  val surchargeNotice: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCollectPaymentMethodRequest, TtpCollectPaymentMethodRequest.Builder>(ADAPTER,
    unknownFields) {
  @JvmField
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11
  )
  // Copies the constructor argument of the same name, and the BOOL annotation above describes it.
  // It is never null, so false stands for both "false" and "not sent".
  val requestDynamicCurrencyConversion: Boolean =
      requestDynamicCurrencyConversion

  // A REPEATED message field, with no packed encoding. Each element goes on the wire as its own
  // tag-4 record, and decode gathers them back in their order on the wire.
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.cots.aidlservice.TtpTransactionDataObject#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  // Built with immutableCopyOf, so the message never exposes a list that callers can mutate
  // through this field, even when the argument was a MutableList.
  @JvmField
  val transactionDataObjects: List<TtpTransactionDataObject> =
      immutableCopyOf("transactionDataObjects", transactionDataObjects)

  // Both string lists, tag 9 here and tag 10 below, behave like the message list above: they are
  // repeated, unpacked and kept in read-only form. An empty list writes nothing and is also what
  // decode returns when no matching tag appears.
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 7
  )
  @JvmField
  val disabledApplicationIds: List<String> =
      immutableCopyOf("disabledApplicationIds", disabledApplicationIds)

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 8
  )
  @JvmField
  val paymentMethodTypes: List<String> = immutableCopyOf("paymentMethodTypes", paymentMethodTypes)

  // Loads every field into a fresh Builder so that a caller can change a few values and call
  // build. The lists handed over are this message's read-only lists, so a caller replaces a
  // Builder list rather than adding to it.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.currency = currency
    builder.transactionDataObjects = transactionDataObjects
    builder.uxConfig = uxConfig
    builder.routingPriority = routingPriority
    builder.intentId = intentId
    builder.collectionType = collectionType
    builder.disabledApplicationIds = disabledApplicationIds
    builder.paymentMethodTypes = paymentMethodTypes
    builder.connectionType = connectionType
    builder.merchantDisplayName = merchantDisplayName
    builder.requestDynamicCurrencyConversion = requestDynamicCurrencyConversion
    builder.clientSecret = clientSecret
    builder.chargeId = chargeId
    builder.surchargeNotice = surchargeNotice
    // Carries unrecognised wire data into the Builder, so build hands it on and later encoding
    // emits it again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields first, then every declared field. Two messages that differ only in
  // extra wire data they could not parse are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCollectPaymentMethodRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (transactionDataObjects != other.transactionDataObjects) return false
    if (uxConfig != other.uxConfig) return false
    if (routingPriority != other.routingPriority) return false
    if (intentId != other.intentId) return false
    if (collectionType != other.collectionType) return false
    if (disabledApplicationIds != other.disabledApplicationIds) return false
    if (paymentMethodTypes != other.paymentMethodTypes) return false
    if (connectionType != other.connectionType) return false
    if (merchantDisplayName != other.merchantDisplayName) return false
    if (requestDynamicCurrencyConversion != other.requestDynamicCurrencyConversion) return false
    if (clientSecret != other.clientSecret) return false
    if (chargeId != other.chargeId) return false
    if (surchargeNotice != other.surchargeNotice) return false
    return true
  }

  // Caches the result in the hashCode field that Message provides. A computed value of 0 cannot be
  // told apart from "not yet computed", so such a message is hashed again on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, in
      // declaration order. For example, if the value so far is r and amount is 5, the result
      // becomes 37*r + 5. Nullable fields add 0 when null.
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + transactionDataObjects.hashCode()
      result = result * 37 + (uxConfig?.hashCode() ?: 0)
      result = result * 37 + (routingPriority?.hashCode() ?: 0)
      result = result * 37 + (intentId?.hashCode() ?: 0)
      result = result * 37 + (collectionType?.hashCode() ?: 0)
      result = result * 37 + disabledApplicationIds.hashCode()
      result = result * 37 + paymentMethodTypes.hashCode()
      result = result * 37 + (connectionType?.hashCode() ?: 0)
      result = result * 37 + (merchantDisplayName?.hashCode() ?: 0)
      result = result * 37 + requestDynamicCurrencyConversion.hashCode()
      result = result * 37 + (clientSecret?.hashCode() ?: 0)
      result = result * 37 + (chargeId?.hashCode() ?: 0)
      result = result * 37 + (surchargeNotice?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Prints amount, currency and requestDynamicCurrencyConversion even at their defaults. Every
  // other field appears only when it is non-null or non-empty. String values go through sanitize,
  // while nested messages use their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    if (transactionDataObjects.isNotEmpty()) {
      result += """transactionDataObjects=$transactionDataObjects"""
    }
    if (uxConfig != null) result += """uxConfig=$uxConfig"""
    if (routingPriority != null) result +=
        """routingPriority=${sanitize(routingPriority)}"""
    if (intentId != null) result += """intentId=${sanitize(intentId)}"""
    if (collectionType != null) result +=
        """collectionType=${sanitize(collectionType)}"""
    if (disabledApplicationIds.isNotEmpty()) {
      result += """disabledApplicationIds=${sanitize(disabledApplicationIds)}"""
    }
    if (paymentMethodTypes.isNotEmpty()) {
      result += """paymentMethodTypes=${sanitize(paymentMethodTypes)}"""
    }
    if (connectionType != null) result +=
        """connectionType=${sanitize(connectionType)}"""
    if (merchantDisplayName != null) result +=
        """merchantDisplayName=${sanitize(merchantDisplayName)}"""
    result +=
        """requestDynamicCurrencyConversion=$requestDynamicCurrencyConversion"""
    // Only the presence of clientSecret shows, as a fixed mask. Its value never appears in the
    // string.
    if (clientSecret != null) result += """clientSecret=██"""
    if (chargeId != null) result += """chargeId=${sanitize(chargeId)}"""
    if (surchargeNotice != null) result +=
        """surchargeNotice=${sanitize(surchargeNotice)}"""
    return result.joinToString(prefix = "TtpCollectPaymentMethodRequest{", separator = ", ",
        postfix = "}")
  }

  // Every argument defaults to the current value, and the result is built through the constructor,
  // so list arguments are wrapped in read-only form again. redact uses this function to override
  // only a few fields.
  fun copy(
    amount: Long = this.amount,
    currency: String = this.currency,
    transactionDataObjects: List<TtpTransactionDataObject> = this.transactionDataObjects,
    uxConfig: TtpUxConfig? = this.uxConfig,
    routingPriority: String? = this.routingPriority,
    intentId: String? = this.intentId,
    collectionType: String? = this.collectionType,
    disabledApplicationIds: List<String> = this.disabledApplicationIds,
    paymentMethodTypes: List<String> = this.paymentMethodTypes,
    connectionType: String? = this.connectionType,
    merchantDisplayName: String? = this.merchantDisplayName,
    requestDynamicCurrencyConversion: Boolean = this.requestDynamicCurrencyConversion,
    clientSecret: String? = this.clientSecret,
    chargeId: String? = this.chargeId,
    surchargeNotice: String? = this.surchargeNotice,
    unknownFields: ByteString = this.unknownFields,
  ): TtpCollectPaymentMethodRequest = TtpCollectPaymentMethodRequest(amount, currency,
      transactionDataObjects, uxConfig, routingPriority, intentId, collectionType,
      disabledApplicationIds, paymentMethodTypes, connectionType, merchantDisplayName,
      requestDynamicCurrencyConversion, clientSecret, chargeId, surchargeNotice, unknownFields)

  // A mutable counterpart whose defaults match the constructor defaults, so an unused Builder
  // builds the same message as the no-argument constructor.
  class Builder : Message.Builder<TtpCollectPaymentMethodRequest, Builder>() {
    @JvmField
    var amount: Long = 0L

    @JvmField
    var currency: String = ""

    @JvmField
    var transactionDataObjects: List<TtpTransactionDataObject> = emptyList()

    @JvmField
    var uxConfig: TtpUxConfig? = null

    @JvmField
    var routingPriority: String? = null

    @JvmField
    var intentId: String? = null

    @JvmField
    var collectionType: String? = null

    @JvmField
    var disabledApplicationIds: List<String> = emptyList()

    @JvmField
    var paymentMethodTypes: List<String> = emptyList()

    @JvmField
    var connectionType: String? = null

    @JvmField
    var merchantDisplayName: String? = null

    @JvmField
    var requestDynamicCurrencyConversion: Boolean = false

    @JvmField
    var clientSecret: String? = null

    @JvmField
    var chargeId: String? = null

    @JvmField
    var surchargeNotice: String? = null

    // Passes buildUnknownFields() as the unknown fields, so bytes added through addUnknownFields
    // in newBuilder survive a change made through the Builder.
    override fun build(): TtpCollectPaymentMethodRequest = TtpCollectPaymentMethodRequest(amount,
        currency, transactionDataObjects, uxConfig, routingPriority, intentId, collectionType,
        disabledApplicationIds, paymentMethodTypes, connectionType, merchantDisplayName,
        requestDynamicCurrencyConversion, clientSecret, chargeId, surchargeNotice,
        buildUnknownFields())
  }

  companion object {
    /**
     * A LENGTH_DELIMITED proto3 adapter, because an embedded message is written as a length prefix
     * followed by its bytes. encodedSize has to predict exactly the bytes that encode produces, so
     * any change to one of these three methods must be made in the others too.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpCollectPaymentMethodRequest> =
        object : ProtoAdapter<TtpCollectPaymentMethodRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpCollectPaymentMethodRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPaymentMethodRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Adds up the size of each field with its tag, skipping the same default values that encode
      // skips. For example, amount = 1000 costs 1 tag byte plus a 2-byte varint, which is 3 bytes,
      // and amount = 0 costs nothing.
      override fun encodedSize(value: TtpCollectPaymentMethodRequest): Int {
        var size = value.unknownFields.size
        // amount is declared UINT64 but stored in a signed Long. A negative value such as -1L is
        // non-zero, so it is written as a 10-byte varint.
        if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        size += TtpTransactionDataObject.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.transactionDataObjects)
        if (value.uxConfig != null) size += TtpUxConfig.ADAPTER.encodedSizeWithTag(5, value.uxConfig)
        // Wire's encodedSizeWithTag returns 0 for a null value, so nullable strings need no null
        // check here, while an empty but non-null string still costs its tag and length byte.
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.routingPriority)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.intentId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.collectionType)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.disabledApplicationIds)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.paymentMethodTypes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.connectionType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.merchantDisplayName)
        if (value.requestDynamicCurrencyConversion) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(13, value.requestDynamicCurrencyConversion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.clientSecret)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.chargeId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.surchargeNotice)
        return size
      }

      // Writes the fields in ascending tag order, leaving out default values in the same way as
      // encodedSize. Wire's encodeWithTag writes nothing for a null value, and a repeated adapter
      // writes nothing for an empty list.
      override fun encode(writer: ProtoWriter, value: TtpCollectPaymentMethodRequest) {
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        TtpTransactionDataObject.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.transactionDataObjects)
        if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 5, value.uxConfig)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.routingPriority)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.intentId)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.collectionType)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.disabledApplicationIds)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.paymentMethodTypes)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.connectionType)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.merchantDisplayName)
        if (value.requestDynamicCurrencyConversion) ProtoAdapter.BOOL.encodeWithTag(writer, 13,
            value.requestDynamicCurrencyConversion)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.clientSecret)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.chargeId)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.surchargeNotice)
        // Unknown fields are written last, so a message that is decoded and then encoded again
        // emits them after all the known tags.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the back, so the fields are written from tag 16
      // down to tag 1. This yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TtpCollectPaymentMethodRequest) {
        // Written first so that, once the output is reversed, the unknown fields end up last,
        // matching the forward writer.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.surchargeNotice)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.chargeId)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.clientSecret)
        if (value.requestDynamicCurrencyConversion) ProtoAdapter.BOOL.encodeWithTag(writer, 13,
            value.requestDynamicCurrencyConversion)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.merchantDisplayName)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.connectionType)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.paymentMethodTypes)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.disabledApplicationIds)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.collectionType)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.intentId)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.routingPriority)
        if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 5, value.uxConfig)
        TtpTransactionDataObject.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.transactionDataObjects)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
      }

      // Starts every local at its default, so a tag that never appears leaves the field as it
      // would be after the constructor's default.
      override fun decode(reader: ProtoReader): TtpCollectPaymentMethodRequest {
        var amount: Long = 0L
        var currency: String = ""
        val transactionDataObjects = mutableListOf<TtpTransactionDataObject>()
        var uxConfig: TtpUxConfig? = null
        var routingPriority: String? = null
        var intentId: String? = null
        var collectionType: String? = null
        val disabledApplicationIds = mutableListOf<String>()
        val paymentMethodTypes = mutableListOf<String>()
        var connectionType: String? = null
        var merchantDisplayName: String? = null
        var requestDynamicCurrencyConversion: Boolean = false
        var clientSecret: String? = null
        var chargeId: String? = null
        var surchargeNotice: String? = null
        // forEachTag reads one tag at a time until the end of the message and returns the bytes of
        // every field sent to readUnknownField. Those bytes become unknownFields, including any
        // tag 3, which no branch handles.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a singular field a later occurrence overwrites an earlier one, so with two tag-1
            // records the last value wins. A uint64 above Long.MAX_VALUE comes back as a negative
            // Long.
            1 -> amount = ProtoAdapter.UINT64.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            // Repeated fields add one element for each record instead of overwriting, keeping the
            // order from the wire.
            4 -> transactionDataObjects.add(TtpTransactionDataObject.ADAPTER.decode(reader))
            5 -> uxConfig = TtpUxConfig.ADAPTER.decode(reader)
            6 -> routingPriority = ProtoAdapter.STRING.decode(reader)
            7 -> intentId = ProtoAdapter.STRING.decode(reader)
            8 -> collectionType = ProtoAdapter.STRING.decode(reader)
            9 -> disabledApplicationIds.add(ProtoAdapter.STRING.decode(reader))
            10 -> paymentMethodTypes.add(ProtoAdapter.STRING.decode(reader))
            11 -> connectionType = ProtoAdapter.STRING.decode(reader)
            12 -> merchantDisplayName = ProtoAdapter.STRING.decode(reader)
            13 -> requestDynamicCurrencyConversion = ProtoAdapter.BOOL.decode(reader)
            14 -> clientSecret = ProtoAdapter.STRING.decode(reader)
            15 -> chargeId = ProtoAdapter.STRING.decode(reader)
            16 -> surchargeNotice = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above pass through the constructor, which stores them as
        // read-only lists, so the decoder's lists don't show through as mutable.
        return TtpCollectPaymentMethodRequest(
          amount = amount,
          currency = currency,
          transactionDataObjects = transactionDataObjects,
          uxConfig = uxConfig,
          routingPriority = routingPriority,
          intentId = intentId,
          collectionType = collectionType,
          disabledApplicationIds = disabledApplicationIds,
          paymentMethodTypes = paymentMethodTypes,
          connectionType = connectionType,
          merchantDisplayName = merchantDisplayName,
          requestDynamicCurrencyConversion = requestDynamicCurrencyConversion,
          clientSecret = clientSecret,
          chargeId = chargeId,
          surchargeNotice = surchargeNotice,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which clientSecret is null, each transaction data object and uxConfig is
      // redacted by its own adapter, and unknownFields is emptied. Dropping unknownFields means
      // redacted data that this message cannot parse is not carried over. All other fields are
      // copied unchanged.
      override fun redact(value: TtpCollectPaymentMethodRequest): TtpCollectPaymentMethodRequest = value.copy(
        transactionDataObjects = value.transactionDataObjects.redactElements(
            TtpTransactionDataObject.ADAPTER),
        uxConfig = value.uxConfig?.let(TtpUxConfig.ADAPTER::redact),
        clientSecret = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialVersionUID for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
