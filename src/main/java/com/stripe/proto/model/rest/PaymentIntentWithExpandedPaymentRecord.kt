/*
 * Holds a payment intent whose nested payment_record, latest_charge and payment_details are full
 * messages. It is stored as an immutable Wire protobuf message with 37 tagged fields and converted
 * to and from the proto3 wire format. Values are fixed at construction, and changes go through
 * copy() or newBuilder(). The Builder carries every field and any unknown bytes back to the
 * constructor in build(). The companion ADAPTER does all byte work: encodedSize and both encode
 * methods test the same presence conditions, decode rebuilds a message record by record, and
 * redact strips sensitive fields. equals, hashCode, toString, newBuilder, copy and the Builder all
 * list the same fields, so a new field must be added to each.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every scalar field uses a wrapper adapter (STRING_VALUE, INT64_VALUE or BOOL_VALUE), and the
 * encoders test only for null. So null means absent on the wire, while an empty string, zero or
 * false is still written as a present wrapper. Each schemaIndex equals its tag minus one, and the
 * tags run 1 through 37 with no gaps. metadata (tag 12) and payment_method_types (tag 31) are
 * plain parameters that become properties in the class body. The three fields marked redacted are
 * receipt_email, metadata and client_secret.
 */
class PaymentIntentWithExpandedPaymentRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0,
    )
    val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        schemaIndex = 1,
    )
    val created: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 2,
    )
    val status: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        schemaIndex = 3,
    )
    val amount: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 4,
    )
    val currency: String? = null,
    @Deprecated(message = "")
    @field:WireField(
        tag = 6,
        adapter = "com.stripe.proto.model.rest.Source#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val source: Source? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statementDescriptor",
        schemaIndex = 6,
    )
    val statement_descriptor: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 7,
    )
    val description: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "receiptEmail",
        redacted = true,
        schemaIndex = 8,
    )
    val receipt_email: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        schemaIndex = 9,
    )
    val livemode: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.stripe.proto.model.rest.ErrorResponse#ADAPTER",
        jsonName = "lastPaymentError",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val last_payment_error: ErrorResponse? = null,
    metadata: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 13,
        adapter = "com.stripe.proto.model.rest.Charges#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val charges: Charges? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "paymentMethod",
        schemaIndex = 13,
    )
    val payment_method: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountCapturable",
        schemaIndex = 14,
    )
    val amount_capturable: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountReceived",
        schemaIndex = 15,
    )
    val amount_received: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "applicationFeeAmount",
        schemaIndex = 16,
    )
    val application_fee_amount: Long? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "canceledAt",
        schemaIndex = 17,
    )
    val canceled_at: Long? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.stripe.proto.model.rest.Method#ADAPTER",
        jsonName = "captureMethod",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 18,
    )
    val capture_method: Method = Method.automatic,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clientSecret",
        redacted = true,
        schemaIndex = 19,
    )
    val client_secret: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.stripe.proto.model.rest.Method#ADAPTER",
        jsonName = "confirmationMethod",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 20,
    )
    val confirmation_method: Method = Method.automatic,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 21,
    )
    val customer: String? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "transferGroup",
        schemaIndex = 22,
    )
    val transfer_group: String? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.stripe.proto.model.rest.PaymentIntent${'$'}AmountDetails#ADAPTER",
        jsonName = "amountDetails",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 23,
    )
    val amount_details: PaymentIntent.AmountDetails? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountTip",
        schemaIndex = 24,
    )
    val amount_tip: Long? = null,
    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statementDescriptorSuffix",
        schemaIndex = 25,
    )
    val statement_descriptor_suffix: String? = null,
    @field:WireField(
        tag = 27,
        adapter = "com.stripe.proto.model.rest.PaymentMethodOptions#ADAPTER",
        jsonName = "paymentMethodOptions",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 26,
    )
    val payment_method_options: PaymentMethodOptions? = null,
    @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "onBehalfOf",
        schemaIndex = 27,
    )
    val on_behalf_of: String? = null,
    @field:WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "setupFutureUsage",
        schemaIndex = 28,
    )
    val setup_future_usage: String? = null,
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountSurcharge",
        schemaIndex = 29,
    )
    val amount_surcharge: Long? = null,
    payment_method_types: List<String> = emptyList(),
    @field:WireField(
        tag = 32,
        adapter = "com.stripe.proto.model.rest.PaymentIntent${'$'}NextAction#ADAPTER",
        jsonName = "nextAction",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 31,
    )
    val next_action: PaymentIntent.NextAction? = null,
    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountRequested",
        schemaIndex = 32,
    )
    val amount_requested: Long? = null,
    @field:WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "latestPaymentAttemptRecord",
        schemaIndex = 33,
    )
    val latest_payment_attempt_record: String? = null,
    @field:WireField(
        tag = 35,
        adapter = "com.stripe.proto.model.rest.PaymentRecord#ADAPTER",
        jsonName = "paymentRecord",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 34,
    )
    val payment_record: PaymentRecord? = null,
    @field:WireField(
        tag = 36,
        adapter = "com.stripe.proto.model.rest.ExpandableCharge#ADAPTER",
        jsonName = "latestCharge",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 35,
    )
    val latest_charge: ExpandableCharge? = null,
    @field:WireField(
        tag = 37,
        adapter = "com.stripe.proto.model.rest.PaymentDetails#ADAPTER",
        jsonName = "paymentDetails",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 36,
    )
    val payment_details: PaymentDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentIntentWithExpandedPaymentRecord, PaymentIntentWithExpandedPaymentRecord.Builder>(ADAPTER, unknownFields = unknownFields) {
    // Map fields need both a value adapter and a keyAdapter, and here both are plain STRING rather
    // than a wrapper, so keys and values are never null. Because redacted is true, toString shows
    // only a placeholder for a non-empty map. The adapter's redact replaces the whole map with an
    // empty one, so no single key or value survives redaction.
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true,
        schemaIndex = 11,
    )
    // The property holds what immutableCopyOf returns for the constructor argument. equals,
    // hashCode, toString, the encoders and newBuilder all read this property, never the raw
    // parameter.
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    // The REPEATED label with a STRING_VALUE adapter means each list element travels as its own
    // tag-31 record holding a string wrapper. So the list order is the wire order, and decode
    // rebuilds the list by appending one element per record. An empty list is the default and
    // counts as absent: toString skips it and the encoders emit no tag-31 record for it.
    @field:WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "paymentMethodTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 30,
    )
    // Like metadata, the stored list is the immutableCopyOf result, so the message exposes a
    // read-only List while callers may pass any list they built.
    val payment_method_types: List<String> = immutableCopyOf("payment_method_types", payment_method_types)

    // Copies every field into a fresh mutable Builder, including the immutable metadata map and
    // type list. Each assignment here must be matched by a Builder property and a build()
    // argument. A field left out would silently return to its default in the rebuilt message.
    override fun newBuilder(): PaymentIntentWithExpandedPaymentRecord.Builder {
        val builder = Builder()
        builder.id = id
        builder.created = created
        builder.status = status
        builder.amount = amount
        builder.currency = currency
        builder.source = source
        builder.statement_descriptor = statement_descriptor
        builder.description = description
        builder.receipt_email = receipt_email
        builder.livemode = livemode
        builder.last_payment_error = last_payment_error
        builder.metadata = metadata
        builder.charges = charges
        builder.payment_method = payment_method
        builder.amount_capturable = amount_capturable
        builder.amount_received = amount_received
        builder.application_fee_amount = application_fee_amount
        builder.canceled_at = canceled_at
        builder.capture_method = capture_method
        builder.client_secret = client_secret
        builder.confirmation_method = confirmation_method
        builder.customer = customer
        builder.transfer_group = transfer_group
        builder.amount_details = amount_details
        builder.amount_tip = amount_tip
        builder.statement_descriptor_suffix = statement_descriptor_suffix
        builder.payment_method_options = payment_method_options
        builder.on_behalf_of = on_behalf_of
        builder.setup_future_usage = setup_future_usage
        builder.amount_surcharge = amount_surcharge
        builder.payment_method_types = payment_method_types
        builder.next_action = next_action
        builder.amount_requested = amount_requested
        builder.latest_payment_attempt_record = latest_payment_attempt_record
        builder.payment_record = payment_record
        builder.latest_charge = latest_charge
        builder.payment_details = payment_details
        // Uses addUnknownFields so the Builder's unknown-field store starts with this message's
        // preserved bytes, which build() later reads back through buildUnknownFields.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Every parameter defaults to the current value, so callers name only what changes. For
    // example, copy(amount = 500) keeps the other 36 fields and the unknown bytes. The constructor
    // is called with positional arguments, so this list must stay in the primary constructor's
    // exact order. Many neighbours share String? or Long?, so a reordering would swap values with
    // no compile error. The new instance runs the immutableCopyOf steps again on metadata and
    // payment_method_types.
    fun copy(
        id: String? = this.id,
        created: Long? = this.created,
        status: String? = this.status,
        amount: Long? = this.amount,
        currency: String? = this.currency,
        source: Source? = this.source,
        statement_descriptor: String? = this.statement_descriptor,
        description: String? = this.description,
        receipt_email: String? = this.receipt_email,
        livemode: Boolean? = this.livemode,
        last_payment_error: ErrorResponse? = this.last_payment_error,
        metadata: Map<String, String> = this.metadata,
        charges: Charges? = this.charges,
        payment_method: String? = this.payment_method,
        amount_capturable: Long? = this.amount_capturable,
        amount_received: Long? = this.amount_received,
        application_fee_amount: Long? = this.application_fee_amount,
        canceled_at: Long? = this.canceled_at,
        capture_method: Method = this.capture_method,
        client_secret: String? = this.client_secret,
        confirmation_method: Method = this.confirmation_method,
        customer: String? = this.customer,
        transfer_group: String? = this.transfer_group,
        amount_details: PaymentIntent.AmountDetails? = this.amount_details,
        amount_tip: Long? = this.amount_tip,
        statement_descriptor_suffix: String? = this.statement_descriptor_suffix,
        payment_method_options: PaymentMethodOptions? = this.payment_method_options,
        on_behalf_of: String? = this.on_behalf_of,
        setup_future_usage: String? = this.setup_future_usage,
        amount_surcharge: Long? = this.amount_surcharge,
        payment_method_types: List<String> = this.payment_method_types,
        next_action: PaymentIntent.NextAction? = this.next_action,
        amount_requested: Long? = this.amount_requested,
        latest_payment_attempt_record: String? = this.latest_payment_attempt_record,
        payment_record: PaymentRecord? = this.payment_record,
        latest_charge: ExpandableCharge? = this.latest_charge,
        payment_details: PaymentDetails? = this.payment_details,
        unknownFields: ByteString = this.unknownFields,
    ): PaymentIntentWithExpandedPaymentRecord = PaymentIntentWithExpandedPaymentRecord(id, created,
            status, amount, currency, source, statement_descriptor, description, receipt_email,
            livemode, last_payment_error, metadata, charges, payment_method, amount_capturable,
            amount_received, application_fee_amount, canceled_at, capture_method, client_secret,
            confirmation_method, customer, transfer_group, amount_details, amount_tip,
            statement_descriptor_suffix, payment_method_options, on_behalf_of, setup_future_usage,
            amount_surcharge, payment_method_types, next_action, amount_requested,
            latest_payment_attempt_record, payment_record, latest_charge, payment_details,
            unknownFields)

    // Checks identity and type first, then unknownFields, then each of the 37 fields in tag order,
    // returning false at the first mismatch. Because unknown bytes take part, two messages with
    // identical known fields but different preserved unknown data compare unequal. Nested
    // messages, the map and the list compare by their own equals, which for the two collections
    // means by content.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentIntentWithExpandedPaymentRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (created != other.created) return false
        if (status != other.status) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (source != other.source) return false
        if (statement_descriptor != other.statement_descriptor) return false
        if (description != other.description) return false
        if (receipt_email != other.receipt_email) return false
        if (livemode != other.livemode) return false
        if (last_payment_error != other.last_payment_error) return false
        if (metadata != other.metadata) return false
        if (charges != other.charges) return false
        if (payment_method != other.payment_method) return false
        if (amount_capturable != other.amount_capturable) return false
        if (amount_received != other.amount_received) return false
        if (application_fee_amount != other.application_fee_amount) return false
        if (canceled_at != other.canceled_at) return false
        if (capture_method != other.capture_method) return false
        if (client_secret != other.client_secret) return false
        if (confirmation_method != other.confirmation_method) return false
        if (customer != other.customer) return false
        if (transfer_group != other.transfer_group) return false
        if (amount_details != other.amount_details) return false
        if (amount_tip != other.amount_tip) return false
        if (statement_descriptor_suffix != other.statement_descriptor_suffix) return false
        if (payment_method_options != other.payment_method_options) return false
        if (on_behalf_of != other.on_behalf_of) return false
        if (setup_future_usage != other.setup_future_usage) return false
        if (amount_surcharge != other.amount_surcharge) return false
        if (payment_method_types != other.payment_method_types) return false
        if (next_action != other.next_action) return false
        if (amount_requested != other.amount_requested) return false
        if (latest_payment_attempt_record != other.latest_payment_attempt_record) return false
        if (payment_record != other.payment_record) return false
        if (latest_charge != other.latest_charge) return false
        if (payment_details != other.payment_details) return false
        return true
    }

    // super.hashCode serves as a per-instance cache in which 0 means not yet computed, so the
    // value is built on the first call and stored back. The formula starts from the unknownFields
    // hash. For each field in tag order, it multiplies by 37 and adds the field's hash, or 0 for
    // null. For example, a running value of 2 followed by a field hashing to 5 gives 2 * 37 + 5 =
    // 79. Int arithmetic wraps silently on overflow.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (created?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (amount?.hashCode() ?: 0)
            result = result * 37 + (currency?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (statement_descriptor?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (receipt_email?.hashCode() ?: 0)
            result = result * 37 + (livemode?.hashCode() ?: 0)
            result = result * 37 + (last_payment_error?.hashCode() ?: 0)
            // metadata, the two Method fields and payment_method_types are non-null, so their hash
            // is taken directly with no null fallback. Under the standard collection rules, an
            // empty map hashes to 0 and an empty list to 1.
            result = result * 37 + metadata.hashCode()
            result = result * 37 + (charges?.hashCode() ?: 0)
            result = result * 37 + (payment_method?.hashCode() ?: 0)
            result = result * 37 + (amount_capturable?.hashCode() ?: 0)
            result = result * 37 + (amount_received?.hashCode() ?: 0)
            result = result * 37 + (application_fee_amount?.hashCode() ?: 0)
            result = result * 37 + (canceled_at?.hashCode() ?: 0)
            result = result * 37 + capture_method.hashCode()
            result = result * 37 + (client_secret?.hashCode() ?: 0)
            result = result * 37 + confirmation_method.hashCode()
            result = result * 37 + (customer?.hashCode() ?: 0)
            result = result * 37 + (transfer_group?.hashCode() ?: 0)
            result = result * 37 + (amount_details?.hashCode() ?: 0)
            result = result * 37 + (amount_tip?.hashCode() ?: 0)
            result = result * 37 + (statement_descriptor_suffix?.hashCode() ?: 0)
            result = result * 37 + (payment_method_options?.hashCode() ?: 0)
            result = result * 37 + (on_behalf_of?.hashCode() ?: 0)
            result = result * 37 + (setup_future_usage?.hashCode() ?: 0)
            result = result * 37 + (amount_surcharge?.hashCode() ?: 0)
            result = result * 37 + payment_method_types.hashCode()
            result = result * 37 + (next_action?.hashCode() ?: 0)
            result = result * 37 + (amount_requested?.hashCode() ?: 0)
            result = result * 37 + (latest_payment_attempt_record?.hashCode() ?: 0)
            result = result * 37 + (payment_record?.hashCode() ?: 0)
            result = result * 37 + (latest_charge?.hashCode() ?: 0)
            result = result * 37 + (payment_details?.hashCode() ?: 0)
            // Stores the result for later calls; a result that happens to be exactly 0 cannot be
            // told apart from the empty cache, so it is recomputed on every call.
            super.hashCode = result
        }
        return result
    }

    // Builds name=value parts in tag order, adding one only for a non-null field or a non-empty
    // collection, then joins them inside the class name and braces. Even a message with every
    // optional field unset still prints capture_method and confirmation_method, since both are
    // non-null. String values pass through sanitize, while numbers, booleans, enums and nested
    // messages use their own string form.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += "id=${sanitize(id)}"
        if (created != null) result += "created=$created"
        if (status != null) result += "status=${sanitize(status)}"
        if (amount != null) result += "amount=$amount"
        if (currency != null) result += "currency=${sanitize(currency)}"
        if (source != null) result += "source=$source"
        if (statement_descriptor != null) result += "statement_descriptor=${sanitize(statement_descriptor)}"
        if (description != null) result += "description=${sanitize(description)}"
        // Redacted fields only show a placeholder
        if (receipt_email != null) result += "receipt_email=\u2588\u2588"
        if (livemode != null) result += "livemode=$livemode"
        if (last_payment_error != null) result += "last_payment_error=$last_payment_error"
        // An empty map adds no part at all, so the output shows whether metadata exists but never
        // how many entries it has or what they hold.
        if (metadata.isNotEmpty()) result += "metadata=\u2588\u2588"
        if (charges != null) result += "charges=$charges"
        if (payment_method != null) result += "payment_method=${sanitize(payment_method)}"
        if (amount_capturable != null) result += "amount_capturable=$amount_capturable"
        if (amount_received != null) result += "amount_received=$amount_received"
        if (application_fee_amount != null) result += "application_fee_amount=$application_fee_amount"
        if (canceled_at != null) result += "canceled_at=$canceled_at"
        // capture_method has no null check because the field is non-null and defaults to
        // automatic, so it always appears in the output; confirmation_method below is handled the
        // same way.
        result += "capture_method=$capture_method"
        // client_secret follows the same placeholder rule as receipt_email: the output shows only
        // whether it is set, never any of its characters.
        if (client_secret != null) result += "client_secret=\u2588\u2588"
        result += "confirmation_method=$confirmation_method"
        if (customer != null) result += "customer=${sanitize(customer)}"
        if (transfer_group != null) result += "transfer_group=${sanitize(transfer_group)}"
        if (amount_details != null) result += "amount_details=$amount_details"
        if (amount_tip != null) result += "amount_tip=$amount_tip"
        if (statement_descriptor_suffix != null) result += "statement_descriptor_suffix=${sanitize(statement_descriptor_suffix)}"
        if (payment_method_options != null) result += "payment_method_options=$payment_method_options"
        if (on_behalf_of != null) result += "on_behalf_of=${sanitize(on_behalf_of)}"
        if (setup_future_usage != null) result += "setup_future_usage=${sanitize(setup_future_usage)}"
        if (amount_surcharge != null) result += "amount_surcharge=$amount_surcharge"
        // The whole list goes to sanitize in one call, and the part is left out when the list is
        // empty, matching how the encoders treat an empty list as absent.
        if (payment_method_types.isNotEmpty()) result += "payment_method_types=${sanitize(payment_method_types)}"
        if (next_action != null) result += "next_action=$next_action"
        if (amount_requested != null) result += "amount_requested=$amount_requested"
        if (latest_payment_attempt_record != null) result += "latest_payment_attempt_record=${sanitize(latest_payment_attempt_record)}"
        if (payment_record != null) result += "payment_record=$payment_record"
        if (latest_charge != null) result += "latest_charge=$latest_charge"
        if (payment_details != null) result += "payment_details=$payment_details"
        // The prefix and postfix are added even when no part was collected, and parts are
        // separated by a comma and a space.
        return result.joinToString(prefix = "PaymentIntentWithExpandedPaymentRecord{", separator = ", ", postfix = "}")
    }

    // The Builder is the mutable counterpart of the message: each property starts at the default
    // the constructor uses (null, an empty collection or Method.automatic). Callers set only what
    // they need, and build() produces the immutable message. Unknown bytes are held by the
    // Message.Builder base class: newBuilder() adds them through addUnknownFields and build()
    // reads them through buildUnknownFields.
    class Builder : Message.Builder<PaymentIntentWithExpandedPaymentRecord,
            PaymentIntentWithExpandedPaymentRecord.Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var created: Long? = null

        @JvmField
        var status: String? = null

        @JvmField
        var amount: Long? = null

        @JvmField
        var currency: String? = null

        @JvmField
        var source: Source? = null

        @JvmField
        var statement_descriptor: String? = null

        @JvmField
        var description: String? = null

        /**
         * The Builder keeps this value in plain form. Only the message's toString and the
         * adapter's redact treat receipt_email as sensitive.
         */
        @JvmField
        var receipt_email: String? = null

        @JvmField
        var livemode: Boolean? = null

        @JvmField
        var last_payment_error: ErrorResponse? = null

        /**
         * Holds whatever map the caller assigns, mutable or not; build() passes it through the
         * constructor, where immutableCopyOf runs on it before the message stores it.
         */
        @JvmField
        var metadata: Map<String, String> = emptyMap()

        @JvmField
        var charges: Charges? = null

        @JvmField
        var payment_method: String? = null

        @JvmField
        var amount_capturable: Long? = null

        @JvmField
        var amount_received: Long? = null

        @JvmField
        var application_fee_amount: Long? = null

        @JvmField
        var canceled_at: Long? = null

        /**
         * Defaults to Method.automatic, the value the encoders skip, so a Builder that never sets
         * this property produces a message that writes no tag-19 record.
         */
        @JvmField
        var capture_method: Method = Method.automatic

        @JvmField
        var client_secret: String? = null

        @JvmField
        var confirmation_method: Method = Method.automatic

        @JvmField
        var customer: String? = null

        @JvmField
        var transfer_group: String? = null

        @JvmField
        var amount_details: PaymentIntent.AmountDetails? = null

        @JvmField
        var amount_tip: Long? = null

        @JvmField
        var statement_descriptor_suffix: String? = null

        @JvmField
        var payment_method_options: PaymentMethodOptions? = null

        @JvmField
        var on_behalf_of: String? = null

        @JvmField
        var setup_future_usage: String? = null

        @JvmField
        var amount_surcharge: Long? = null

        /**
         * Like metadata, this list is taken as assigned and becomes the message's stored list only
         * inside the constructor during build().
         */
        @JvmField
        var payment_method_types: List<String> = emptyList()

        @JvmField
        var next_action: PaymentIntent.NextAction? = null

        @JvmField
        var amount_requested: Long? = null

        @JvmField
        var latest_payment_attempt_record: String? = null

        @JvmField
        var payment_record: PaymentRecord? = null

        @JvmField
        var latest_charge: ExpandableCharge? = null

        @JvmField
        var payment_details: PaymentDetails? = null

        /**
         * Passes every property to the constructor by name, so the order here does not matter,
         * unlike in copy(). unknownFields comes from buildUnknownFields(), which returns the bytes
         * added through addUnknownFields, such as those newBuilder() carried over.
         */
        override fun build(): PaymentIntentWithExpandedPaymentRecord = PaymentIntentWithExpandedPaymentRecord(
          id = id,
          created = created,
          status = status,
          amount = amount,
          currency = currency,
          source = source,
          statement_descriptor = statement_descriptor,
          description = description,
          receipt_email = receipt_email,
          livemode = livemode,
          last_payment_error = last_payment_error,
          metadata = metadata,
          charges = charges,
          payment_method = payment_method,
          amount_capturable = amount_capturable,
          amount_received = amount_received,
          application_fee_amount = application_fee_amount,
          canceled_at = canceled_at,
          capture_method = capture_method,
          client_secret = client_secret,
          confirmation_method = confirmation_method,
          customer = customer,
          transfer_group = transfer_group,
          amount_details = amount_details,
          amount_tip = amount_tip,
          statement_descriptor_suffix = statement_descriptor_suffix,
          payment_method_options = payment_method_options,
          on_behalf_of = on_behalf_of,
          setup_future_usage = setup_future_usage,
          amount_surcharge = amount_surcharge,
          payment_method_types = payment_method_types,
          next_action = next_action,
          amount_requested = amount_requested,
          latest_payment_attempt_record = latest_payment_attempt_record,
          payment_record = payment_record,
          latest_charge = latest_charge,
          payment_details = payment_details,
          unknownFields = buildUnknownFields()
        )
    }

    // Holds the ADAPTER that the constructor passes to the Message base class, so encode and
    // decode requests made through any instance reach the methods below, plus the serialization
    // version constant.
    companion object {
        /**
         * LENGTH_DELIMITED means that, inside a parent message, this message is written as a
         * length-prefixed block of bytes; PROTO_3 marks proto3 rules. The two strings are the type
         * URL and the schema path this adapter reports. Apart from metadataAdapter, the adapter
         * keeps no state between calls.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentIntentWithExpandedPaymentRecord> = object : ProtoAdapter<PaymentIntentWithExpandedPaymentRecord>(
            FieldEncoding.LENGTH_DELIMITED, PaymentIntentWithExpandedPaymentRecord::class,
            "type.googleapis.com/stripe.rest.PaymentIntentWithExpandedPaymentRecord", Syntax.PROTO_3, null, "skibidi/resources/payment_intent_resource.proto"
        ) {
            // Built once per adapter and reused by encodedSize, both encode methods and decode. It
            // treats each map entry as a small message with a string key and a string value, so a
            // map of three entries becomes three tag-12 records.
            private val metadataAdapter: ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)

            // Returns the exact byte count encode will write, adding each present field with its
            // tag key and length prefix. A parent message uses this number as the length prefix of
            // the nested bytes, so every presence test here must match both encode methods. For
            // example, id = "abc" costs 1 key byte, 1 length byte and a 5-byte wrapper (key,
            // length, 3 characters), 7 bytes in total.
            override fun encodedSize(`value`: PaymentIntentWithExpandedPaymentRecord): Int {
                // Unknown bytes count at their raw length, since they are written back out as-is
                // with no added tag or prefix.
                var size = value.unknownFields.size
                if (value.id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
                        value.id)
                if (value.created != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
                        value.created)
                if (value.status != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
                        value.status)
                if (value.amount != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4,
                        value.amount)
                if (value.currency != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
                        value.currency)
                if (value.source != null) size += Source.ADAPTER.encodedSizeWithTag(6,
                        value.source)
                if (value.statement_descriptor != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7,
                        value.statement_descriptor)
                if (value.description != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8,
                        value.description)
                if (value.receipt_email != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9,
                        value.receipt_email)
                if (value.livemode != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(10,
                        value.livemode)
                if (value.last_payment_error != null) size += ErrorResponse.ADAPTER.encodedSizeWithTag(11,
                        value.last_payment_error)
                // metadata needs no presence check: the map is never null, and the map adapter
                // counts each entry as its own tag-12 record, so an empty map adds nothing.
                size += metadataAdapter.encodedSizeWithTag(12, value.metadata)
                if (value.charges != null) size += Charges.ADAPTER.encodedSizeWithTag(13,
                        value.charges)
                if (value.payment_method != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(14,
                        value.payment_method)
                if (value.amount_capturable != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(15,
                        value.amount_capturable)
                // From tag 16 on, the field key takes two varint bytes, because 16 shifted left by
                // 3 is 128, past the 127 that fits in one byte. encodedSizeWithTag accounts for
                // this itself.
                if (value.amount_received != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(16,
                        value.amount_received)
                if (value.application_fee_amount != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(17,
                        value.application_fee_amount)
                if (value.canceled_at != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(18,
                        value.canceled_at)
                // The enum fields are tested against Method.automatic instead of null. With
                // OMIT_IDENTITY, the default constant is left off the wire, and decode restores it
                // by starting from the same default. So capture_method = automatic round-trips
                // without any tag-19 bytes.
                if (value.capture_method != Method.automatic) size += Method.ADAPTER.encodedSizeWithTag(19,
                        value.capture_method)
                if (value.client_secret != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(20,
                        value.client_secret)
                if (value.confirmation_method != Method.automatic) size += Method.ADAPTER.encodedSizeWithTag(21,
                        value.confirmation_method)
                if (value.customer != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(22,
                        value.customer)
                if (value.transfer_group != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(23,
                        value.transfer_group)
                if (value.amount_details != null) size += PaymentIntent.AmountDetails.ADAPTER.encodedSizeWithTag(24,
                        value.amount_details)
                if (value.amount_tip != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(25,
                        value.amount_tip)
                if (value.statement_descriptor_suffix != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(26,
                        value.statement_descriptor_suffix)
                if (value.payment_method_options != null) size += PaymentMethodOptions.ADAPTER.encodedSizeWithTag(27,
                        value.payment_method_options)
                if (value.on_behalf_of != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(28,
                        value.on_behalf_of)
                if (value.setup_future_usage != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(29,
                        value.setup_future_usage)
                if (value.amount_surcharge != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(30,
                        value.amount_surcharge)
                // Passed without a check, like metadata. The repeated adapter sizes one tag-31
                // record per element, each holding a string wrapper, so an empty list contributes
                // zero bytes.
                size += ProtoAdapter.STRING_VALUE.asRepeated().encodedSizeWithTag(31,
                        value.payment_method_types)
                if (value.next_action != null) size += PaymentIntent.NextAction.ADAPTER.encodedSizeWithTag(32,
                        value.next_action)
                if (value.amount_requested != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(33,
                        value.amount_requested)
                if (value.latest_payment_attempt_record != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(34,
                        value.latest_payment_attempt_record)
                if (value.payment_record != null) size += PaymentRecord.ADAPTER.encodedSizeWithTag(35,
                        value.payment_record)
                if (value.latest_charge != null) size += ExpandableCharge.ADAPTER.encodedSizeWithTag(36,
                        value.latest_charge)
                if (value.payment_details != null) size += PaymentDetails.ADAPTER.encodedSizeWithTag(37,
                        value.payment_details)
                return size
            }

            // Writes fields in ascending tag order, each under the same condition encodedSize
            // used, then appends the preserved unknown bytes. For nested messages, encodeWithTag
            // writes the tag key and a length prefix taken from that adapter's encodedSize before
            // the body. This is why the two methods must agree.
            override fun encode(writer: ProtoWriter, `value`: PaymentIntentWithExpandedPaymentRecord) {
                if (value.id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
                        value.id)
                if (value.created != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
                        value.created)
                if (value.status != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
                        value.status)
                if (value.amount != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
                        value.amount)
                if (value.currency != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
                        value.currency)
                if (value.source != null) Source.ADAPTER.encodeWithTag(writer, 6,
                        value.source)
                if (value.statement_descriptor != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
                        value.statement_descriptor)
                if (value.description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
                        value.description)
                if (value.receipt_email != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9,
                        value.receipt_email)
                if (value.livemode != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 10,
                        value.livemode)
                if (value.last_payment_error != null) ErrorResponse.ADAPTER.encodeWithTag(writer,
                        11, value.last_payment_error)
                // Writes one tag-12 record per map entry in the map's iteration order; an empty
                // map writes nothing.
                metadataAdapter.encodeWithTag(writer, 12, value.metadata)
                if (value.charges != null) Charges.ADAPTER.encodeWithTag(writer, 13, value.charges)
                if (value.payment_method != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        14, value.payment_method)
                if (value.amount_capturable != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        15, value.amount_capturable)
                if (value.amount_received != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        16, value.amount_received)
                if (value.application_fee_amount != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        17, value.application_fee_amount)
                if (value.canceled_at != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 18,
                        value.canceled_at)
                if (value.capture_method != Method.automatic) Method.ADAPTER.encodeWithTag(writer,
                        19, value.capture_method)
                if (value.client_secret != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        20, value.client_secret)
                if (value.confirmation_method != Method.automatic) Method.ADAPTER.encodeWithTag(writer,
                        21, value.confirmation_method)
                if (value.customer != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 22,
                        value.customer)
                if (value.transfer_group != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        23, value.transfer_group)
                if (value.amount_details != null) PaymentIntent.AmountDetails.ADAPTER.encodeWithTag(writer,
                        24, value.amount_details)
                if (value.amount_tip != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 25,
                        value.amount_tip)
                if (value.statement_descriptor_suffix != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        26, value.statement_descriptor_suffix)
                if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(writer,
                        27, value.payment_method_options)
                if (value.on_behalf_of != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 28,
                        value.on_behalf_of)
                if (value.setup_future_usage != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        29, value.setup_future_usage)
                if (value.amount_surcharge != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        30, value.amount_surcharge)
                // Each element becomes a separate tag-31 record in list order, which is what lets
                // decode rebuild the same list by appending.
                ProtoAdapter.STRING_VALUE.asRepeated().encodeWithTag(writer, 31,
                        value.payment_method_types)
                if (value.next_action != null) PaymentIntent.NextAction.ADAPTER.encodeWithTag(writer, 32,
                        value.next_action)
                if (value.amount_requested != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        33, value.amount_requested)
                if (value.latest_payment_attempt_record != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        34, value.latest_payment_attempt_record)
                if (value.payment_record != null) PaymentRecord.ADAPTER.encodeWithTag(writer, 35,
                        value.payment_record)
                if (value.latest_charge != null) ExpandableCharge.ADAPTER.encodeWithTag(writer, 36,
                        value.latest_charge)
                if (value.payment_details != null) PaymentDetails.ADAPTER.encodeWithTag(writer, 37,
                        value.payment_details)
                // Unknown bytes go after every known field, so records that decode kept but did
                // not recognise are passed on unchanged to whoever reads this output.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so this method visits
            // fields in descending tag order and writes the unknown bytes first. The finished
            // bytes therefore match the forward encode: known fields ascending, unknown bytes at
            // the end. A nested body is written before its length prefix, so the prefix comes from
            // the bytes already written rather than from encodedSize. The presence tests must
            // still mirror the forward method exactly.
            override fun encode(writer: ReverseProtoWriter, `value`: PaymentIntentWithExpandedPaymentRecord) {
                // Written first here so that, once the buffer is read front to back, these bytes
                // end up after all known fields.
                writer.writeBytes(value.unknownFields)
                if (value.payment_details != null) PaymentDetails.ADAPTER.encodeWithTag(writer, 37,
                        value.payment_details)
                if (value.latest_charge != null) ExpandableCharge.ADAPTER.encodeWithTag(writer, 36,
                        value.latest_charge)
                if (value.payment_record != null) PaymentRecord.ADAPTER.encodeWithTag(writer, 35,
                        value.payment_record)
                if (value.latest_payment_attempt_record != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        34, value.latest_payment_attempt_record)
                if (value.amount_requested != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        33, value.amount_requested)
                if (value.next_action != null) PaymentIntent.NextAction.ADAPTER.encodeWithTag(writer, 32,
                        value.next_action)
                ProtoAdapter.STRING_VALUE.asRepeated().encodeWithTag(writer, 31,
                        value.payment_method_types)
                if (value.amount_surcharge != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        30, value.amount_surcharge)
                if (value.setup_future_usage != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        29, value.setup_future_usage)
                if (value.on_behalf_of != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 28,
                        value.on_behalf_of)
                if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(writer,
                        27, value.payment_method_options)
                if (value.statement_descriptor_suffix != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        26, value.statement_descriptor_suffix)
                if (value.amount_tip != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 25,
                        value.amount_tip)
                if (value.amount_details != null) PaymentIntent.AmountDetails.ADAPTER.encodeWithTag(writer,
                        24, value.amount_details)
                if (value.transfer_group != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        23, value.transfer_group)
                if (value.customer != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 22,
                        value.customer)
                if (value.confirmation_method != Method.automatic) Method.ADAPTER.encodeWithTag(writer,
                        21, value.confirmation_method)
                if (value.client_secret != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 20,
                        value.client_secret)
                if (value.capture_method != Method.automatic) Method.ADAPTER.encodeWithTag(writer,
                        19, value.capture_method)
                if (value.canceled_at != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 18,
                        value.canceled_at)
                if (value.application_fee_amount != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        17, value.application_fee_amount)
                if (value.amount_received != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        16, value.amount_received)
                if (value.amount_capturable != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer,
                        15, value.amount_capturable)
                if (value.payment_method != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        14, value.payment_method)
                if (value.charges != null) Charges.ADAPTER.encodeWithTag(writer, 13, value.charges)
                metadataAdapter.encodeWithTag(writer, 12, value.metadata)
                if (value.last_payment_error != null) ErrorResponse.ADAPTER.encodeWithTag(writer,
                        11, value.last_payment_error)
                if (value.livemode != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 10,
                        value.livemode)
                if (value.receipt_email != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9,
                        value.receipt_email)
                if (value.description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
                        value.description)
                if (value.statement_descriptor != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        7, value.statement_descriptor)
                if (value.source != null) Source.ADAPTER.encodeWithTag(writer, 6,
                        value.source)
                if (value.currency != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
                        value.currency)
                if (value.amount != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
                        value.amount)
                if (value.status != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
                        value.status)
                if (value.created != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
                        value.created)
                // Tag 1 is written last here and so lands at the very front of the finished
                // output.
                if (value.id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
            }

            // Starts every field at its empty state (null, an empty collection or
            // Method.automatic), then reads records in whatever order they arrive. A singular
            // field seen twice keeps the value from its later record, because each case simply
            // assigns. Any field absent from the input keeps its starting value in the returned
            // message.
            override fun decode(reader: ProtoReader): PaymentIntentWithExpandedPaymentRecord {
                var id: String? = null
                var created: Long? = null
                var status: String? = null
                var amount: Long? = null
                var currency: String? = null
                var source: Source? = null
                var statement_descriptor: String? = null
                var description: String? = null
                var receipt_email: String? = null
                var livemode: Boolean? = null
                var last_payment_error: ErrorResponse? = null
                // Mutable collections gather entries across several records; they are handed to
                // the constructor at the end, where immutableCopyOf runs on them.
                val metadata = mutableMapOf<String, String>()
                var charges: Charges? = null
                var payment_method: String? = null
                var amount_capturable: Long? = null
                var amount_received: Long? = null
                var application_fee_amount: Long? = null
                var canceled_at: Long? = null
                // The enum variables start at Method.automatic, mirroring the encoders that leave
                // this value off the wire, so an absent tag 19 or 21 decodes back to automatic.
                var capture_method: Method = Method.automatic
                var client_secret: String? = null
                var confirmation_method: Method = Method.automatic
                var customer: String? = null
                var transfer_group: String? = null
                var amount_details: PaymentIntent.AmountDetails? = null
                var amount_tip: Long? = null
                var statement_descriptor_suffix: String? = null
                var payment_method_options: PaymentMethodOptions? = null
                var on_behalf_of: String? = null
                var setup_future_usage: String? = null
                var amount_surcharge: Long? = null
                val payment_method_types = mutableListOf<String>()
                var next_action: PaymentIntent.NextAction? = null
                var amount_requested: Long? = null
                var latest_payment_attempt_record: String? = null
                var payment_record: PaymentRecord? = null
                var latest_charge: ExpandableCharge? = null
                var payment_details: PaymentDetails? = null
                // forEachTag runs the block once per field record and returns the unknown fields
                // collected during the loop as a ByteString. That ByteString becomes the message's
                // unknownFields. Every case must read its record through an adapter or
                // readUnknownField so the reader moves on to the next tag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> created = ProtoAdapter.INT64_VALUE.decode(reader)
                        3 -> status = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> amount = ProtoAdapter.INT64_VALUE.decode(reader)
                        5 -> currency = ProtoAdapter.STRING_VALUE.decode(reader)
                        6 -> source = Source.ADAPTER.decode(reader)
                        7 -> statement_descriptor = ProtoAdapter.STRING_VALUE.decode(reader)
                        8 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
                        9 -> receipt_email = ProtoAdapter.STRING_VALUE.decode(reader)
                        10 -> livemode = ProtoAdapter.BOOL_VALUE.decode(reader)
                        11 -> last_payment_error = ErrorResponse.ADAPTER.decode(reader)
                        // Each tag-12 record holds one entry, and putAll adds it to the entries
                        // collected so far; a key seen in two records keeps the value from the
                        // later one.
                        12 -> metadata.putAll(metadataAdapter.decode(reader))
                        13 -> charges = Charges.ADAPTER.decode(reader)
                        14 -> payment_method = ProtoAdapter.STRING_VALUE.decode(reader)
                        15 -> amount_capturable = ProtoAdapter.INT64_VALUE.decode(reader)
                        16 -> amount_received = ProtoAdapter.INT64_VALUE.decode(reader)
                        17 -> application_fee_amount = ProtoAdapter.INT64_VALUE.decode(reader)
                        18 -> canceled_at = ProtoAdapter.INT64_VALUE.decode(reader)
                        // If the number read matches no Method constant, the catch stores the raw
                        // number as an unknown varint field under the same tag and leaves
                        // capture_method at automatic. Re-encoding then writes the original number
                        // back from unknownFields. Since the encoders skip automatic, tag 19 is
                        // not written twice.
                        19 -> try {
                            capture_method = Method.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        20 -> client_secret = ProtoAdapter.STRING_VALUE.decode(reader)
                        // Same handling as tag 19: an unrecognised number for confirmation_method
                        // is kept as an unknown varint under tag 21 while the field stays
                        // automatic.
                        21 -> try {
                            confirmation_method = Method.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        22 -> customer = ProtoAdapter.STRING_VALUE.decode(reader)
                        23 -> transfer_group = ProtoAdapter.STRING_VALUE.decode(reader)
                        24 -> amount_details = PaymentIntent.AmountDetails.ADAPTER.decode(reader)
                        25 -> amount_tip = ProtoAdapter.INT64_VALUE.decode(reader)
                        26 -> statement_descriptor_suffix = ProtoAdapter.STRING_VALUE.decode(reader)
                        27 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
                        28 -> on_behalf_of = ProtoAdapter.STRING_VALUE.decode(reader)
                        29 -> setup_future_usage = ProtoAdapter.STRING_VALUE.decode(reader)
                        30 -> amount_surcharge = ProtoAdapter.INT64_VALUE.decode(reader)
                        // Each record carries one string wrapper. The decoded value is typed
                        // String? and asserted non-null with !! because the list holds plain
                        // String, then appended so the list keeps wire order.
                        31 -> payment_method_types.add(ProtoAdapter.STRING_VALUE.decode(reader)!!)
                        32 -> next_action = PaymentIntent.NextAction.ADAPTER.decode(reader)
                        33 -> amount_requested = ProtoAdapter.INT64_VALUE.decode(reader)
                        34 -> latest_payment_attempt_record = ProtoAdapter.STRING_VALUE.decode(reader)
                        35 -> payment_record = PaymentRecord.ADAPTER.decode(reader)
                        36 -> latest_charge = ExpandableCharge.ADAPTER.decode(reader)
                        // After this last known tag, any other tag number goes to
                        // readUnknownField, which records its bytes so they reappear at the end
                        // when this message is encoded again.
                        37 -> payment_details = PaymentDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes the collected values by name; metadata and payment_method_types are the
                // mutable collections filled above, and the constructor stores them through
                // immutableCopyOf.
                return PaymentIntentWithExpandedPaymentRecord(
                  id = id,
                  created = created,
                  status = status,
                  amount = amount,
                  currency = currency,
                  source = source,
                  statement_descriptor = statement_descriptor,
                  description = description,
                  receipt_email = receipt_email,
                  livemode = livemode,
                  last_payment_error = last_payment_error,
                  metadata = metadata,
                  charges = charges,
                  payment_method = payment_method,
                  amount_capturable = amount_capturable,
                  amount_received = amount_received,
                  application_fee_amount = application_fee_amount,
                  canceled_at = canceled_at,
                  capture_method = capture_method,
                  client_secret = client_secret,
                  confirmation_method = confirmation_method,
                  customer = customer,
                  transfer_group = transfer_group,
                  amount_details = amount_details,
                  amount_tip = amount_tip,
                  statement_descriptor_suffix = statement_descriptor_suffix,
                  payment_method_options = payment_method_options,
                  on_behalf_of = on_behalf_of,
                  setup_future_usage = setup_future_usage,
                  amount_surcharge = amount_surcharge,
                  payment_method_types = payment_method_types,
                  next_action = next_action,
                  amount_requested = amount_requested,
                  latest_payment_attempt_record = latest_payment_attempt_record,
                  payment_record = payment_record,
                  latest_charge = latest_charge,
                  payment_details = payment_details,
                  unknownFields = unknownFields
                )
            }

            // Clears the fields marked as redacted and redacts nested messages
            override fun redact(`value`: PaymentIntentWithExpandedPaymentRecord): PaymentIntentWithExpandedPaymentRecord = value.copy(
              source = value.source?.let(Source.ADAPTER::redact),
              receipt_email = null,
              last_payment_error = value.last_payment_error?.let(ErrorResponse.ADAPTER::redact),
              metadata = emptyMap(),
              charges = value.charges?.let(Charges.ADAPTER::redact),
              client_secret = null,
              amount_details = value.amount_details?.let(PaymentIntent.AmountDetails.ADAPTER::redact),
              payment_method_options = value.payment_method_options?.let(PaymentMethodOptions.ADAPTER::redact),
              next_action = value.next_action?.let(PaymentIntent.NextAction.ADAPTER::redact),
              payment_record = value.payment_record?.let(PaymentRecord.ADAPTER::redact),
              latest_charge = value.latest_charge?.let(ExpandableCharge.ADAPTER::redact),
              payment_details = value.payment_details?.let(PaymentDetails.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Wire messages are Java Serializable, and this constant fixes the serialization version
         * of this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
