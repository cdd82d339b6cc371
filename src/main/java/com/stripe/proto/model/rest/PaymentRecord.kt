/*
 * Defines the protocol-buffer message PaymentRecord with its nested Amount, ProcessorDetails and
 * ProcessorDetails.Svs messages. Each is an immutable Wire Message with a mutable Builder and a
 * companion ProtoAdapter. Bytes come in through an ADAPTER's decode, which reads tag by tag,
 * passes nested fields to the nested type's ADAPTER and then calls the constructor; going out,
 * encodedSize sums the field sizes and encode writes them with the same nested adapters.
 * newBuilder copies the fields into a Builder and build copies them back, so both must list the
 * same fields. Tags the adapters do not know are kept as raw bytes and written back on encode,
 * while redact replaces them with empty bytes.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import com.squareup.wire.unknownFields
import okio.ByteString

/**
 * Every field is nullable and defaults to null, and null means "absent on the wire". The scalar
 * fields use the wrapper adapters (STRING_VALUE, INT64_VALUE, BOOL_VALUE), so a present empty
 * string, 0 or false is still encoded and stays distinct from null. Tags run from 1 to 14, then
 * jump to 17 for amount_canceled, so tags 15 and 16 are read as unknown fields. Fields marked
 * redacted are hidden by toString and cleared by redact.
 */
class PaymentRecord(
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0, tag = 1)
  val id: String? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", declaredName = "object", schemaIndex = 1, tag = 2)
  val object_: String? = null,
  @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentRecord\$Amount#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
  val amount: Amount? = null,
  @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentRecord\$Amount#ADAPTER", jsonName = "amountAuthorized", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
  val amount_authorized: Amount? = null,
  @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentRecord\$Amount#ADAPTER", jsonName = "amountGuaranteed", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
  val amount_guaranteed: Amount? = null,
  @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentRecord\$Amount#ADAPTER", jsonName = "amountRequested", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
  val amount_requested: Amount? = null,
  @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentRecord\$Amount#ADAPTER", jsonName = "amountRefunded", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
  val amount_refunded: Amount? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE", schemaIndex = 7, tag = 8)
  val created: Long? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "customerPresence", redacted = true, schemaIndex = 8, tag = 9)
  val customer_presence: String? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", redacted = true, schemaIndex = 9, tag = 10)
  val description: String? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "latestPaymentAttemptRecord", schemaIndex = 10, tag = 11)
  val latest_payment_attempt_record: String? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE", schemaIndex = 11, tag = 12)
  val livemode: Boolean? = null,
  @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentMethodDetails#ADAPTER", jsonName = "paymentMethodDetails", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12, tag = 13)
  val payment_method_details: PaymentMethodDetails? = null,
  @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentRecord\$ProcessorDetails#ADAPTER", jsonName = "processorDetails", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13, tag = 14)
  val processor_details: ProcessorDetails? = null,
  @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentRecord\$Amount#ADAPTER", jsonName = "amountCanceled", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14, tag = 17)
  val amount_canceled: Amount? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentRecord, PaymentRecord.Builder>(ADAPTER, unknownFields) {
  // Copies each field and the raw unknown-field bytes into a fresh Builder, so that build() on an
  // unchanged builder returns a message equal to this one. A field added to the constructor must
  // also be added here and in Builder, or it is silently lost on a builder round trip.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.object_ = object_
    builder.amount = amount
    builder.amount_authorized = amount_authorized
    builder.amount_guaranteed = amount_guaranteed
    builder.amount_requested = amount_requested
    builder.amount_refunded = amount_refunded
    builder.created = created
    builder.customer_presence = customer_presence
    builder.description = description
    builder.latest_payment_attempt_record = latest_payment_attempt_record
    builder.livemode = livemode
    builder.payment_method_details = payment_method_details
    builder.processor_details = processor_details
    builder.amount_canceled = amount_canceled
    // Carries over the tags this code does not recognise, so re-encoding the built message still
    // writes them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  // Each parameter defaults to the current value, so callers name only the fields they change; for
  // example copy(livemode = true) keeps the other fourteen fields and the unknown fields as they
  // are. The redacting adapter below uses this to replace selected fields.
  fun copy(
    id: String? = this.id,
    object_: String? = this.object_,
    amount: Amount? = this.amount,
    amount_authorized: Amount? = this.amount_authorized,
    amount_guaranteed: Amount? = this.amount_guaranteed,
    amount_requested: Amount? = this.amount_requested,
    amount_refunded: Amount? = this.amount_refunded,
    created: Long? = this.created,
    customer_presence: String? = this.customer_presence,
    description: String? = this.description,
    latest_payment_attempt_record: String? = this.latest_payment_attempt_record,
    livemode: Boolean? = this.livemode,
    payment_method_details: PaymentMethodDetails? = this.payment_method_details,
    processor_details: ProcessorDetails? = this.processor_details,
    amount_canceled: Amount? = this.amount_canceled,
    unknownFields: ByteString = this.unknownFields()
  ): PaymentRecord = PaymentRecord(id, object_, amount, amount_authorized, amount_guaranteed,
      amount_requested, amount_refunded, created, customer_presence, description,
      latest_payment_attempt_record, livemode, payment_method_details, processor_details,
      amount_canceled, unknownFields)

  // Two records are equal only if their unknown-field bytes and all fifteen fields match. Nested
  // messages are compared through their own equals, so an Amount that differs only in unknown
  // bytes makes the records unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentRecord) return false
    // Comparing the unknown bytes first is the cheapest check, because ByteString equality needs
    // no nested message traversal.
    if (unknownFields() != other.unknownFields()) return false
    if (id != other.id) return false
    if (object_ != other.object_) return false
    if (amount != other.amount) return false
    if (amount_authorized != other.amount_authorized) return false
    if (amount_guaranteed != other.amount_guaranteed) return false
    if (amount_requested != other.amount_requested) return false
    if (amount_refunded != other.amount_refunded) return false
    if (created != other.created) return false
    if (customer_presence != other.customer_presence) return false
    if (description != other.description) return false
    if (latest_payment_attempt_record != other.latest_payment_attempt_record) return false
    if (livemode != other.livemode) return false
    if (payment_method_details != other.payment_method_details) return false
    if (processor_details != other.processor_details) return false
    if (amount_canceled != other.amount_canceled) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means "not yet computed". It
  // starts from the unknown-field hash and folds in each field as result * 37 + fieldHash, with
  // null counting as 0. The fields must stay in the same set as equals uses, so equal records hash
  // alike.
  override fun hashCode(): Int {
    var result = hashCode
    // If the computed hash happens to be 0, the cache never sticks and the hash is recomputed on
    // every call. The result is still the same each time because the message is immutable.
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (object_?.hashCode() ?: 0)
      result = result * 37 + (amount?.hashCode() ?: 0)
      result = result * 37 + (amount_authorized?.hashCode() ?: 0)
      result = result * 37 + (amount_guaranteed?.hashCode() ?: 0)
      result = result * 37 + (amount_requested?.hashCode() ?: 0)
      result = result * 37 + (amount_refunded?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (customer_presence?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (latest_payment_attempt_record?.hashCode() ?: 0)
      result = result * 37 + (livemode?.hashCode() ?: 0)
      result = result * 37 + (payment_method_details?.hashCode() ?: 0)
      result = result * 37 + (processor_details?.hashCode() ?: 0)
      result = result * 37 + (amount_canceled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in tag order, joined as PaymentRecord{id=..., livemode=true};
  // a record with no fields set prints PaymentRecord{}. Strings pass through sanitize, and nested
  // messages use their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (object_ != null) result += """object_=${sanitize(object_)}"""
    if (amount != null) result += """amount=$amount"""
    if (amount_authorized != null) result += """amount_authorized=$amount_authorized"""
    if (amount_guaranteed != null) result += """amount_guaranteed=$amount_guaranteed"""
    if (amount_requested != null) result += """amount_requested=$amount_requested"""
    if (amount_refunded != null) result += """amount_refunded=$amount_refunded"""
    if (created != null) result += """created=$created"""
    // customer_presence and description are marked redacted, so only the fact that they are set is
    // shown, never their text.
    if (customer_presence != null) result += "customer_presence=██"
    if (description != null) result += "description=██"
    if (latest_payment_attempt_record != null) result +=
        """latest_payment_attempt_record=${sanitize(latest_payment_attempt_record)}"""
    if (livemode != null) result += """livemode=$livemode"""
    if (payment_method_details != null) result += """payment_method_details=$payment_method_details"""
    if (processor_details != null) result += """processor_details=$processor_details"""
    if (amount_canceled != null) result += """amount_canceled=$amount_canceled"""
    return result.joinToString(prefix = "PaymentRecord{", separator = ", ", postfix = "}")
  }

  // A mutable, public-field counterpart of PaymentRecord. Its fields are @JvmField so Java callers
  // can assign them directly, and build() snapshots them into a new immutable record.
  class Builder : Message.Builder<PaymentRecord, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var object_: String? = null

    @JvmField
    var amount: Amount? = null

    @JvmField
    var amount_authorized: Amount? = null

    @JvmField
    var amount_guaranteed: Amount? = null

    @JvmField
    var amount_requested: Amount? = null

    @JvmField
    var amount_refunded: Amount? = null

    @JvmField
    var created: Long? = null

    @JvmField
    var customer_presence: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var latest_payment_attempt_record: String? = null

    @JvmField
    var livemode: Boolean? = null

    @JvmField
    var payment_method_details: PaymentMethodDetails? = null

    @JvmField
    var processor_details: ProcessorDetails? = null

    @JvmField
    var amount_canceled: Amount? = null

    /**
     * Each call makes a new record from the current field values, so later changes to the builder
     * do not affect records already built. buildUnknownFields gathers any bytes added through
     * addUnknownFields.
     */
    override fun build(): PaymentRecord = PaymentRecord(
      id = id,
      object_ = object_,
      amount = amount,
      amount_authorized = amount_authorized,
      amount_guaranteed = amount_guaranteed,
      amount_requested = amount_requested,
      amount_refunded = amount_refunded,
      created = created,
      customer_presence = customer_presence,
      description = description,
      latest_payment_attempt_record = latest_payment_attempt_record,
      livemode = livemode,
      payment_method_details = payment_method_details,
      processor_details = processor_details,
      amount_canceled = amount_canceled,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Information about object amount, currency.
   */
  class Amount(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0, tag = 1)
    val currency: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE", declaredName = "value", schemaIndex = 1, tag = 2)
    val value_: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Amount, Amount.Builder>(ADAPTER, unknownFields) {
    /**
     * Amount holds a currency string and a 64-bit value; both are optional wrappers, so an absent
     * value (null) differs from a present 0. Like the outer record, newBuilder copies both fields
     * and the unknown bytes into a new builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.currency = currency
      builder.value_ = value_
      builder.addUnknownFields(unknownFields())
      return builder
    }

    /**
     * Returns a new Amount, keeping whichever of currency, value_ and unknown bytes the caller
     * does not pass.
     */
    fun copy(
      currency: String? = this.currency,
      value_: Long? = this.value_,
      unknownFields: ByteString = this.unknownFields()
    ): Amount = Amount(currency, value_, unknownFields)

    /**
     * Equality needs matching unknown bytes, currency and value_; currency is compared as an exact
     * string, so "usd" and "USD" are different amounts.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Amount) return false
      if (unknownFields() != other.unknownFields()) return false
      if (currency != other.currency) return false
      if (value_ != other.value_) return false
      return true
    }

    /**
     * Cached hash, seeded with the unknown-field hash: ((u * 37 + currencyHash) * 37 + valueHash),
     * where a null field adds 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (currency?.hashCode() ?: 0)
        result = result * 37 + (value_?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints the set fields only, so an Amount with just value_ = 500 prints as
     * Amount{value_=500}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (currency != null) result += """currency=${sanitize(currency)}"""
      if (value_ != null) result += """value_=$value_"""
      return result.joinToString(prefix = "Amount{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable builder for Amount, with Java-visible fields; build() takes a snapshot, including
     * any added unknown bytes.
     */
    class Builder : Message.Builder<Amount, Builder>() {
      @JvmField
      var currency: String? = null

      @JvmField
      var value_: Long? = null

      override fun build(): Amount = Amount(
        currency = currency,
        value_ = value_,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the single adapter that every PaymentRecord field of type Amount uses to read and
     * write.
     */
    companion object {
      /**
       * Declared as length-delimited proto3 with a type URL, so an Amount is always written as a
       * nested message: a tag, a length, then its own fields.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Amount> = object : ProtoAdapter<Amount>(
        FieldEncoding.LENGTH_DELIMITED,
        Amount::class,
        "type.googleapis.com/com.stripe.proto.model.rest.PaymentRecord.Amount",
        Syntax.PROTO_3,
        null,
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // Sum of the raw unknown bytes plus each present field; a null field adds 0. For currency
        // "usd" and value_ 500: the inner string field is 1+1+3 = 5 bytes, so the outer tag 1 adds
        // 1+1 for 7; the inner varint 500 needs 2 bytes, giving 3, so tag 2 adds 1+1 for 5; 12
        // bytes in total.
        override fun encodedSize(`value`: Amount): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.currency)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.value_)
          return size
        }

        // Writes the fields forward in tag order and appends the unknown bytes last, so they come
        // after the known fields on re-encode.
        override fun encode(writer: ProtoWriter, `value`: Amount) {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.currency)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.value_)
          writer.writeBytes(value.unknownFields())
        }

        // ReverseProtoWriter builds its output from the end backwards, so the steps run in
        // reverse. Unknown bytes go first and tag 1 last, which gives the same byte order as the
        // forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Amount) {
          writer.writeBytes(value.unknownFields())
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.value_)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.currency)
        }

        // Locals start as null and are filled as tags arrive, so any field missing from the input
        // stays null.
        override fun decode(reader: ProtoReader): Amount {
          var currency: String? = null
          var value_: Long? = null
          // forEachTag loops over the length-delimited body and returns the bytes kept by
          // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Any tag other than 1 or 2 goes to readUnknownField and is preserved rather than
              // causing an error.
              1 -> currency = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> value_ = ProtoAdapter.INT64_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the result only after the whole body has been read, so a truncated input fails
          // before an Amount exists.
          return Amount(
            currency = currency,
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        // Passes each present field through its adapter's redact, keeps nulls as null, and
        // replaces the unknown bytes with empty, since their contents are not known and cannot be
        // redacted field by field.
        override fun redact(`value`: Amount): Amount = value.copy(
          currency = value.currency?.let(ProtoAdapter.STRING_VALUE::redact),
          value_ = value.value_?.let(ProtoAdapter.INT64_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serial version for Java serialization of Amount messages.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // ProcessorDetails pairs a type string with an optional Svs block. The svs field is tagged with
  // the oneof group PaymentReferenceDetails, and it is the only member of that group declared
  // here. newBuilder copies both fields and the unknown bytes.
  class ProcessorDetails(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0, tag = 1)
    val type: String? = null,
    @field:WireField(adapter = "com.stripe.proto.model.rest.PaymentRecord\$ProcessorDetails\$Svs#ADAPTER", oneofName = "PaymentReferenceDetails", schemaIndex = 1, tag = 2)
    val svs: Svs? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessorDetails, ProcessorDetails.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.svs = svs
      builder.addUnknownFields(unknownFields())
      return builder
    }

    /**
     * Returns a new ProcessorDetails, keeping whatever the caller does not override; svs is passed
     * by reference, not rebuilt.
     */
    fun copy(
      type: String? = this.type,
      svs: Svs? = this.svs,
      unknownFields: ByteString = this.unknownFields()
    ): ProcessorDetails = ProcessorDetails(type, svs, unknownFields)

    /**
     * Equal only when the unknown bytes, type and svs all match; svs is compared through
     * Svs.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessorDetails) return false
      if (unknownFields() != other.unknownFields()) return false
      if (type != other.type) return false
      if (svs != other.svs) return false
      return true
    }

    /**
     * Cached hash of the unknown bytes, then type, then svs, with 37 as the multiplier and 0 for
     * null.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (svs?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Shows type through sanitize and svs through its own toString, leaving out null fields.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=${sanitize(type)}"""
      if (svs != null) result += """svs=$svs"""
      return result.joinToString(prefix = "ProcessorDetails{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable builder for ProcessorDetails; setting svs here does not check the oneof group.
     */
    class Builder : Message.Builder<ProcessorDetails, Builder>() {
      @JvmField
      var type: String? = null

      @JvmField
      var svs: Svs? = null

      /**
       * Creates an immutable ProcessorDetails from the builder's current type, svs and any added
       * unknown bytes.
       */
      override fun build(): ProcessorDetails = ProcessorDetails(
        type = type,
        svs = svs,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Svs carries a single optional payment_reference string, written as a wrapped string under
     * tag 1, with JSON name paymentReference. newBuilder copies it together with the unknown
     * bytes.
     */
    class Svs(
      @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "paymentReference", schemaIndex = 0, tag = 1)
      val payment_reference: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Svs, Svs.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.payment_reference = payment_reference
        builder.addUnknownFields(unknownFields())
        return builder
      }

      /**
       * Returns a new Svs with the given reference; leaving the argument out keeps the current
       * one.
       */
      fun copy(payment_reference: String? = this.payment_reference,
          unknownFields: ByteString = this.unknownFields()): Svs = Svs(payment_reference,
          unknownFields)

      /**
       * Two Svs blocks are equal when their unknown bytes and payment_reference match exactly.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Svs) return false
        if (unknownFields() != other.unknownFields()) return false
        if (payment_reference != other.payment_reference) return false
        return true
      }

      /**
       * Caches unknownHash * 37 + referenceHash, where a null reference counts as 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (payment_reference?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints Svs{payment_reference=...}, or Svs{} when the reference is absent.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (payment_reference != null) result +=
            """payment_reference=${sanitize(payment_reference)}"""
        return result.joinToString(prefix = "Svs{", separator = ", ", postfix = "}")
      }

      /**
       * Mutable builder holding only payment_reference, which Java callers can set directly.
       */
      class Builder : Message.Builder<Svs, Builder>() {
        @JvmField
        var payment_reference: String? = null

        /**
         * Snapshots payment_reference and the collected unknown bytes into an immutable Svs.
         */
        override fun build(): Svs = Svs(
          payment_reference = payment_reference,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Holds the adapter that ProcessorDetails uses for its tag 2 field.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Svs> = object : ProtoAdapter<Svs>(
          FieldEncoding.LENGTH_DELIMITED,
          Svs::class,
          "type.googleapis.com/com.stripe.proto.model.rest.PaymentRecord.ProcessorDetails.Svs",
          Syntax.PROTO_3,
          null,
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
          // The size is the unknown bytes plus the wrapped reference, or just the unknown bytes
          // when the reference is null.
          override fun encodedSize(`value`: Svs): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.payment_reference)
            return size
          }

          // Writes the reference and then appends the unknown bytes, matching the size computed
          // above.
          override fun encode(writer: ProtoWriter, `value`: Svs) {
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.payment_reference)
            writer.writeBytes(value.unknownFields())
          }

          // Same bytes as the forward encode, produced in reverse: unknown bytes first, then tag
          // 1.
          override fun encode(writer: ReverseProtoWriter, `value`: Svs) {
            writer.writeBytes(value.unknownFields())
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.payment_reference)
          }

          // A missing tag 1 leaves payment_reference null. Other tags are kept as unknown bytes.
          override fun decode(reader: ProtoReader): Svs {
            var payment_reference: String? = null
            // The lambda's return is ignored; forEachTag collects what readUnknownField keeps and
            // returns it as unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> payment_reference = ProtoAdapter.STRING_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Svs(
              payment_reference = payment_reference,
              unknownFields = unknownFields
            )
          }

          // Keeps the reference only in its redacted form and drops all unknown bytes.
          override fun redact(`value`: Svs): Svs = value.copy(
            payment_reference = value.payment_reference?.let(ProtoAdapter.STRING_VALUE::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serial version for Java serialization of Svs messages.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for ProcessorDetails; it delegates tag 2 to Svs.ADAPTER, so changes to Svs encoding
     * apply here as well.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessorDetails> = object : ProtoAdapter<ProcessorDetails>(
        FieldEncoding.LENGTH_DELIMITED,
        ProcessorDetails::class,
        "type.googleapis.com/com.stripe.proto.model.rest.PaymentRecord.ProcessorDetails",
        Syntax.PROTO_3,
        null,
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // Adds the wrapped type string and the nested Svs message size, both 0 when null, to the
        // unknown-byte count.
        override fun encodedSize(`value`: ProcessorDetails): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.type)
          size += Svs.ADAPTER.encodedSizeWithTag(2, value.svs)
          return size
        }

        // Forward order: type, then svs, then unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: ProcessorDetails) {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.type)
          Svs.ADAPTER.encodeWithTag(writer, 2, value.svs)
          writer.writeBytes(value.unknownFields())
        }

        // Reversed order for the back-to-front writer, giving the same final byte sequence as the
        // forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: ProcessorDetails) {
          writer.writeBytes(value.unknownFields())
          Svs.ADAPTER.encodeWithTag(writer, 2, value.svs)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.type)
        }

        // Reads type and svs; tag 2 is handed to Svs.ADAPTER, which reads the nested
        // length-delimited body.
        override fun decode(reader: ProtoReader): ProcessorDetails {
          var type: String? = null
          var svs: Svs? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type = ProtoAdapter.STRING_VALUE.decode(reader)
              // A second tag 2 replaces the first Svs rather than merging with it, because the
              // value is simply reassigned.
              2 -> svs = Svs.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ProcessorDetails(
            type = type,
            svs = svs,
            unknownFields = unknownFields
          )
        }

        // Redacts type through the string adapter and svs through Svs.ADAPTER, so nested unknown
        // bytes are cleared too.
        override fun redact(`value`: ProcessorDetails): ProcessorDetails = value.copy(
          type = value.type?.let(ProtoAdapter.STRING_VALUE::redact),
          svs = value.svs?.let(Svs.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serial version for Java serialization of ProcessorDetails messages.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds the adapter for the outer record. Each nested field is delegated to Amount.ADAPTER,
  // PaymentMethodDetails.ADAPTER or ProcessorDetails.ADAPTER.
  companion object {
    /**
     * The type URL and the proto3 syntax flag describe the schema; the last argument names the
     * proto file the message belongs to.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentRecord> = object : ProtoAdapter<PaymentRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      PaymentRecord::class,
      "type.googleapis.com/com.stripe.proto.model.rest.PaymentRecord",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // Must count exactly what encode writes, because writers use this size as the length prefix
      // when a PaymentRecord is nested inside another message.
      override fun encodedSize(`value`: PaymentRecord): Int {
        // Unknown bytes are counted as they are, since encode appends them unchanged.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.object_)
        size += Amount.ADAPTER.encodedSizeWithTag(3, value.amount)
        size += Amount.ADAPTER.encodedSizeWithTag(4, value.amount_authorized)
        size += Amount.ADAPTER.encodedSizeWithTag(5, value.amount_guaranteed)
        size += Amount.ADAPTER.encodedSizeWithTag(6, value.amount_requested)
        size += Amount.ADAPTER.encodedSizeWithTag(7, value.amount_refunded)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(8, value.created)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.customer_presence)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.description)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11,
            value.latest_payment_attempt_record)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(12, value.livemode)
        // PaymentMethodDetails is sized by its own adapter; a null value adds nothing.
        size += PaymentMethodDetails.ADAPTER.encodedSizeWithTag(13, value.payment_method_details)
        size += ProcessorDetails.ADAPTER.encodedSizeWithTag(14, value.processor_details)
        // Tag 17 is too big for a one-byte key: (17 << 3) | 2 = 138, which is over 127 and needs
        // two varint bytes, while tags 1 to 15 fit in one byte.
        size += Amount.ADAPTER.encodedSizeWithTag(17, value.amount_canceled)
        return size
      }

      // Writes fields in ascending tag order and skips null fields; unknown bytes come last.
      override fun encode(writer: ProtoWriter, `value`: PaymentRecord) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
        Amount.ADAPTER.encodeWithTag(writer, 3, value.amount)
        Amount.ADAPTER.encodeWithTag(writer, 4, value.amount_authorized)
        Amount.ADAPTER.encodeWithTag(writer, 5, value.amount_guaranteed)
        Amount.ADAPTER.encodeWithTag(writer, 6, value.amount_requested)
        Amount.ADAPTER.encodeWithTag(writer, 7, value.amount_refunded)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 8, value.created)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.customer_presence)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.description)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.latest_payment_attempt_record)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 12, value.livemode)
        PaymentMethodDetails.ADAPTER.encodeWithTag(writer, 13, value.payment_method_details)
        ProcessorDetails.ADAPTER.encodeWithTag(writer, 14, value.processor_details)
        Amount.ADAPTER.encodeWithTag(writer, 17, value.amount_canceled)
        // Re-emits tags from the input that decode did not recognise, including any tag 15 or 16.
        writer.writeBytes(value.unknownFields())
      }

      // Mirror of the forward encode: since the writer fills from the end, steps run from the
      // unknown bytes down to tag 1.
      override fun encode(writer: ReverseProtoWriter, `value`: PaymentRecord) {
        // Written first here so it ends up last in the output, the same position the forward
        // encode gives it.
        writer.writeBytes(value.unknownFields())
        Amount.ADAPTER.encodeWithTag(writer, 17, value.amount_canceled)
        ProcessorDetails.ADAPTER.encodeWithTag(writer, 14, value.processor_details)
        PaymentMethodDetails.ADAPTER.encodeWithTag(writer, 13, value.payment_method_details)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 12, value.livemode)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.latest_payment_attempt_record)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.description)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.customer_presence)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 8, value.created)
        Amount.ADAPTER.encodeWithTag(writer, 7, value.amount_refunded)
        Amount.ADAPTER.encodeWithTag(writer, 6, value.amount_requested)
        Amount.ADAPTER.encodeWithTag(writer, 5, value.amount_guaranteed)
        Amount.ADAPTER.encodeWithTag(writer, 4, value.amount_authorized)
        Amount.ADAPTER.encodeWithTag(writer, 3, value.amount)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
      }

      // Each field starts as null and stays null if its tag never appears; an empty input gives a
      // record with every field null.
      override fun decode(reader: ProtoReader): PaymentRecord {
        var id: String? = null
        var object_: String? = null
        var amount: Amount? = null
        var amount_authorized: Amount? = null
        var amount_guaranteed: Amount? = null
        var amount_requested: Amount? = null
        var amount_refunded: Amount? = null
        var created: Long? = null
        var customer_presence: String? = null
        var description: String? = null
        var latest_payment_attempt_record: String? = null
        var livemode: Boolean? = null
        var payment_method_details: PaymentMethodDetails? = null
        var processor_details: ProcessorDetails? = null
        var amount_canceled: Amount? = null
        // Dispatches each tag to the matching adapter; nested messages are read in full by their
        // own adapter before the loop moves on.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> object_ = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> amount = Amount.ADAPTER.decode(reader)
            4 -> amount_authorized = Amount.ADAPTER.decode(reader)
            5 -> amount_guaranteed = Amount.ADAPTER.decode(reader)
            6 -> amount_requested = Amount.ADAPTER.decode(reader)
            7 -> amount_refunded = Amount.ADAPTER.decode(reader)
            8 -> created = ProtoAdapter.INT64_VALUE.decode(reader)
            9 -> customer_presence = ProtoAdapter.STRING_VALUE.decode(reader)
            10 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> latest_payment_attempt_record = ProtoAdapter.STRING_VALUE.decode(reader)
            12 -> livemode = ProtoAdapter.BOOL_VALUE.decode(reader)
            13 -> payment_method_details = PaymentMethodDetails.ADAPTER.decode(reader)
            14 -> processor_details = ProcessorDetails.ADAPTER.decode(reader)
            // Tag 17 is the only known tag above 14; 15, 16 and any other number fall through to
            // readUnknownField.
            17 -> amount_canceled = Amount.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the immutable record once, after the last tag, together with the collected
        // unknown bytes.
        return PaymentRecord(
          id = id,
          object_ = object_,
          amount = amount,
          amount_authorized = amount_authorized,
          amount_guaranteed = amount_guaranteed,
          amount_requested = amount_requested,
          amount_refunded = amount_refunded,
          created = created,
          customer_presence = customer_presence,
          description = description,
          latest_payment_attempt_record = latest_payment_attempt_record,
          livemode = livemode,
          payment_method_details = payment_method_details,
          processor_details = processor_details,
          amount_canceled = amount_canceled,
          unknownFields = unknownFields
        )
      }

      // customer_presence and description, the two fields marked redacted, are set to null. Every
      // other present field goes through its adapter's redact, nested messages are redacted
      // recursively, and the unknown bytes are replaced with empty.
      override fun redact(`value`: PaymentRecord): PaymentRecord = value.copy(
        id = value.id?.let(ProtoAdapter.STRING_VALUE::redact),
        object_ = value.object_?.let(ProtoAdapter.STRING_VALUE::redact),
        amount = value.amount?.let(Amount.ADAPTER::redact),
        amount_authorized = value.amount_authorized?.let(Amount.ADAPTER::redact),
        amount_guaranteed = value.amount_guaranteed?.let(Amount.ADAPTER::redact),
        amount_requested = value.amount_requested?.let(Amount.ADAPTER::redact),
        amount_refunded = value.amount_refunded?.let(Amount.ADAPTER::redact),
        created = value.created?.let(ProtoAdapter.INT64_VALUE::redact),
        customer_presence = null,
        description = null,
        latest_payment_attempt_record = value.latest_payment_attempt_record?.let(ProtoAdapter.STRING_VALUE::redact),
        livemode = value.livemode?.let(ProtoAdapter.BOOL_VALUE::redact),
        payment_method_details = value.payment_method_details?.let(PaymentMethodDetails.ADAPTER::redact),
        processor_details = value.processor_details?.let(ProcessorDetails.ADAPTER::redact),
        amount_canceled = value.amount_canceled?.let(Amount.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of PaymentRecord messages.
     */
    private const val serialVersionUID: Long = 0L
  }
}
