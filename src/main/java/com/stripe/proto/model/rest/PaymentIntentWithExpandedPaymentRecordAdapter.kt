/*
 * Converts PaymentIntentWithExpandedPaymentRecord values to and from the protobuf binary format
 * through Wire's ProtoAdapter API, for a message with 37 numbered fields. encodedSize and the two
 * encode overloads must agree field for field, with the same tag, the same adapter and the same
 * skip rule for absent values, because the forward writer relies on the computed size to
 * length-prefix this message when it is nested. The reverse overload emits the same fields back to
 * front. decode rebuilds a value tag by tag and keeps any unrecognised tags and enum numbers as
 * raw unknownFields, so they survive a decode-encode round trip. The only state the adapter holds
 * is a lazily built map adapter used by every path for the metadata field.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.reflect.KClass

/**
 * The caller chooses the field encoding, Kotlin class and syntax; the type URL and schema path are
 * fixed strings passed straight to the ProtoAdapter base class.
 */
class PaymentIntentWithExpandedPaymentRecordAdapter(
  encoding: FieldEncoding,
  kotlinClass: KClass<PaymentIntentWithExpandedPaymentRecord>,
  syntax: Syntax
) : ProtoAdapter<PaymentIntentWithExpandedPaymentRecord>(
  fieldEncoding = encoding,
  type = kotlinClass,
  typeUrl =
      "type.googleapis.com/com.stripe.proto.model.rest.PaymentIntentWithExpandedPaymentRecord",
  syntax = syntax,
  identity = null,
  sourceFile =
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
) {
  /**
   * Built on first use and then reused by encodedSize, both encode overloads and decode, so all
   * four paths treat the metadata field the same way.
   */
  private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
    // Follows the protobuf map convention: each key and value pair becomes its own entry message,
    // with the key in field 1 and the value in field 2.
    ProtoAdapter.newMapAdapter(STRING, STRING)
  }

  override fun encodedSize(value: PaymentIntentWithExpandedPaymentRecord): Int {
    // Starts from the byte count of unknownFields because both encode overloads write those bytes
    // verbatim, so they belong in the total.
    var size = value.unknownFields.size
    // Nullable fields add nothing when null; otherwise they add the tag, a length and the wrapper
    // message. Example: id = "ab" gives inner field 1 as 1 tag byte + 1 length byte + 2 bytes = 4,
    // then outer tag 10 (1 byte) + length (1 byte) + 4 = 6.
    size += value.id?.let { STRING_VALUE.encodedSizeWithTag(1, it) } ?:
        0
    size += value.created?.let { INT64_VALUE.encodedSizeWithTag(2, it) }
        ?: 0
    size += value.status?.let { STRING_VALUE.encodedSizeWithTag(3, it) }
        ?: 0
    size += value.amount?.let { INT64_VALUE.encodedSizeWithTag(4, it) }
        ?: 0
    size += value.currency?.let { STRING_VALUE.encodedSizeWithTag(5, it) }
        ?: 0
    size += value.source?.let { Source.ADAPTER.encodedSizeWithTag(6, it) } ?:
        0
    size += value.statement_descriptor?.let { STRING_VALUE.encodedSizeWithTag(7, it) } ?: 0
    size += value.description?.let { STRING_VALUE.encodedSizeWithTag(8, it) }
        ?: 0
    size += value.receipt_email?.let { STRING_VALUE.encodedSizeWithTag(9, it) } ?: 0
    size += value.livemode?.let { BOOL_VALUE.encodedSizeWithTag(10, it) }
        ?: 0
    size += value.last_payment_error?.let { ErrorResponse.ADAPTER.encodedSizeWithTag(11, it) }
        ?: 0
    // Not null-guarded: the map is always present, and an empty map contributes 0 because there
    // are no entries to size.
    size += metadataAdapter.encodedSizeWithTag(12, value.metadata)
    size += value.charges?.let { Charges.ADAPTER.encodedSizeWithTag(13, it) }
        ?: 0
    size += value.payment_method?.let { STRING_VALUE.encodedSizeWithTag(14, it) } ?: 0
    size += value.amount_capturable?.let { INT64_VALUE.encodedSizeWithTag(15, it) } ?: 0
    size += value.amount_received?.let { INT64_VALUE.encodedSizeWithTag(16, it) } ?: 0
    size += value.application_fee_amount?.let { INT64_VALUE.encodedSizeWithTag(17, it) } ?: 0
    size += value.canceled_at?.let { INT64_VALUE.encodedSizeWithTag(18, it) }
        ?: 0
    // Method.automatic is the value decode assumes when tag 19 is missing, so it is left out here.
    // Example: automatic adds 0; any other constant adds one tag byte plus the varint of its enum
    // number.
    if (value.capture_method != Method.automatic) size += Method.ADAPTER.encodedSizeWithTag(19,
        value.capture_method)
    size += value.client_secret?.let { STRING_VALUE.encodedSizeWithTag(20, it) } ?: 0
    // Same rule as capture_method: confirmation_method adds bytes only when it differs from
    // Method.automatic, the decode default.
    if (value.confirmation_method != Method.automatic) size +=
        Method.ADAPTER.encodedSizeWithTag(21, value.confirmation_method)
    size += value.customer?.let { STRING_VALUE.encodedSizeWithTag(22, it) } ?: 0
    size += value.transfer_group?.let { STRING_VALUE.encodedSizeWithTag(23, it) } ?: 0
    size += value.amount_details?.let { PaymentIntent.AmountDetails.ADAPTER.encodedSizeWithTag(24, it) } ?: 0
    size += value.amount_tip?.let { INT64_VALUE.encodedSizeWithTag(25, it) } ?: 0
    size += value.statement_descriptor_suffix?.let { STRING_VALUE.encodedSizeWithTag(26, it) } ?: 0
    size += value.payment_method_options?.let { PaymentMethodOptions.ADAPTER.encodedSizeWithTag(27, it) } ?: 0
    size += value.on_behalf_of?.let { STRING_VALUE.encodedSizeWithTag(28, it) } ?: 0
    size += value.setup_future_usage?.let { STRING_VALUE.encodedSizeWithTag(29, it) } ?: 0
    size += value.amount_surcharge?.let { INT64_VALUE.encodedSizeWithTag(30, it) } ?: 0
    // Each list element is sized as a separate tag-31 wrapper message, so an empty list adds 0 and
    // three elements add three tagged records.
    size += STRING_VALUE.asRepeated().encodedSizeWithTag(31, value.payment_method_types)
    size += value.next_action?.let { PaymentIntent.NextAction.ADAPTER.encodedSizeWithTag(32, it) } ?: 0
    size += value.amount_requested?.let { INT64_VALUE.encodedSizeWithTag(33, it) } ?: 0
    size += value.latest_payment_attempt_record?.let { STRING_VALUE.encodedSizeWithTag(34, it) } ?: 0
    size += value.payment_record?.let { PaymentRecord.ADAPTER.encodedSizeWithTag(35, it) } ?: 0
    size += value.latest_charge?.let { ExpandableCharge.ADAPTER.encodedSizeWithTag(36, it) } ?: 0
    size += value.payment_details?.let { PaymentDetails.ADAPTER.encodedSizeWithTag(37, it) } ?: 0
    // This total must match exactly what encode writes for the same value, or any enclosing
    // message gets a wrong length prefix.
    return size
  }

  /**
   * Writes fields in ascending tag order and skips the same null and default values that
   * encodedSize skips.
   */
  override fun encode(writer: ProtoWriter, value: PaymentIntentWithExpandedPaymentRecord) {
    value.id?.let { STRING_VALUE.encodeWithTag(writer, 1, it) }
    value.created?.let { INT64_VALUE.encodeWithTag(writer, 2, it) }
    value.status?.let { STRING_VALUE.encodeWithTag(writer, 3, it) }
    value.amount?.let { INT64_VALUE.encodeWithTag(writer, 4, it) }
    value.currency?.let { STRING_VALUE.encodeWithTag(writer, 5, it) }
    value.source?.let { Source.ADAPTER.encodeWithTag(writer, 6, it) }
    value.statement_descriptor?.let { STRING_VALUE.encodeWithTag(writer, 7, it) }
    value.description?.let { STRING_VALUE.encodeWithTag(writer, 8, it) }
    value.receipt_email?.let { STRING_VALUE.encodeWithTag(writer, 9, it) }
    value.livemode?.let { BOOL_VALUE.encodeWithTag(writer, 10, it) }
    value.last_payment_error?.let { ErrorResponse.ADAPTER.encodeWithTag(writer, 11, it) }
    // Each map entry is written as a separate tag-12 record; an empty map writes nothing.
    metadataAdapter.encodeWithTag(writer, 12, value.metadata)
    value.charges?.let { Charges.ADAPTER.encodeWithTag(writer, 13, it) }
    value.payment_method?.let { STRING_VALUE.encodeWithTag(writer, 14, it) }
    value.amount_capturable?.let { INT64_VALUE.encodeWithTag(writer, 15, it) }
    value.amount_received?.let { INT64_VALUE.encodeWithTag(writer, 16, it) }
    value.application_fee_amount?.let { INT64_VALUE.encodeWithTag(writer, 17, it) }
    value.canceled_at?.let { INT64_VALUE.encodeWithTag(writer, 18, it) }
    // Writing Method.automatic here would not change what decode produces, but it would make the
    // output longer than encodedSize reports.
    if (value.capture_method != Method.automatic) Method.ADAPTER.encodeWithTag(writer, 19,
        value.capture_method)
    value.client_secret?.let { STRING_VALUE.encodeWithTag(writer, 20, it) }
    if (value.confirmation_method != Method.automatic) Method.ADAPTER.encodeWithTag(writer, 21,
        value.confirmation_method)
    value.customer?.let { STRING_VALUE.encodeWithTag(writer, 22, it) }
    value.transfer_group?.let { STRING_VALUE.encodeWithTag(writer, 23, it) }
    value.amount_details?.let { PaymentIntent.AmountDetails.ADAPTER.encodeWithTag(writer, 24, it) }
    value.amount_tip?.let { INT64_VALUE.encodeWithTag(writer, 25, it) }
    value.statement_descriptor_suffix?.let { STRING_VALUE.encodeWithTag(writer, 26, it) }
    value.payment_method_options?.let { PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 27, it) }
    value.on_behalf_of?.let { STRING_VALUE.encodeWithTag(writer, 28, it) }
    value.setup_future_usage?.let { STRING_VALUE.encodeWithTag(writer, 29, it) }
    value.amount_surcharge?.let { INT64_VALUE.encodeWithTag(writer, 30, it) }
    // Strings are length-delimited, so the elements are not packed; each one is written with its
    // own tag 31, in list order.
    STRING_VALUE.asRepeated().encodeWithTag(writer, 31, value.payment_method_types)
    value.next_action?.let { PaymentIntent.NextAction.ADAPTER.encodeWithTag(writer, 32, it) }
    value.amount_requested?.let { INT64_VALUE.encodeWithTag(writer, 33, it) }
    value.latest_payment_attempt_record?.let { STRING_VALUE.encodeWithTag(writer, 34, it) }
    value.payment_record?.let { PaymentRecord.ADAPTER.encodeWithTag(writer, 35, it) }
    value.latest_charge?.let { ExpandableCharge.ADAPTER.encodeWithTag(writer, 36, it) }
    value.payment_details?.let { PaymentDetails.ADAPTER.encodeWithTag(writer, 37, it) }
    // Unknown bytes go last, unchanged, so tags decode could not recognise reach the output after
    // the known fields.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end backwards, so the calls run in reverse:
   * unknownFields first, then tag 37 down to tag 1. The finished bytes therefore come out in the
   * same ascending order as the forward overload. Nested lengths are written after their contents,
   * so this path does not need encodedSize.
   */
  override fun encode(writer: ReverseProtoWriter, value: PaymentIntentWithExpandedPaymentRecord) {
    // Written first so that, once the buffer is reversed into place, the unknown bytes end up
    // after every known field, matching the forward overload.
    writer.writeBytes(value.unknownFields)
    value.payment_details?.let { PaymentDetails.ADAPTER.encodeWithTag(writer, 37, it) }
    value.latest_charge?.let { ExpandableCharge.ADAPTER.encodeWithTag(writer, 36, it) }
    value.payment_record?.let { PaymentRecord.ADAPTER.encodeWithTag(writer, 35, it) }
    value.latest_payment_attempt_record?.let { STRING_VALUE.encodeWithTag(writer, 34, it) }
    value.amount_requested?.let { INT64_VALUE.encodeWithTag(writer, 33, it) }
    value.next_action?.let { PaymentIntent.NextAction.ADAPTER.encodeWithTag(writer, 32, it) }
    // The list's elements are still written in list order; encodeWithTag handles the element order
    // inside the reversed buffer.
    STRING_VALUE.asRepeated().encodeWithTag(writer, 31, value.payment_method_types)
    value.amount_surcharge?.let { INT64_VALUE.encodeWithTag(writer, 30, it) }
    value.setup_future_usage?.let { STRING_VALUE.encodeWithTag(writer, 29, it) }
    value.on_behalf_of?.let { STRING_VALUE.encodeWithTag(writer, 28, it) }
    value.payment_method_options?.let { PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 27, it) }
    value.statement_descriptor_suffix?.let { STRING_VALUE.encodeWithTag(writer, 26, it) }
    value.amount_tip?.let { INT64_VALUE.encodeWithTag(writer, 25, it) }
    value.amount_details?.let { PaymentIntent.AmountDetails.ADAPTER.encodeWithTag(writer, 24, it) }
    value.transfer_group?.let { STRING_VALUE.encodeWithTag(writer, 23, it) }
    value.customer?.let { STRING_VALUE.encodeWithTag(writer, 22, it) }
    // The default-skip rule for both enum fields is repeated here, so a change to either rule has
    // to be made in all three methods.
    if (value.confirmation_method != Method.automatic) Method.ADAPTER.encodeWithTag(writer, 21,
        value.confirmation_method)
    value.client_secret?.let { STRING_VALUE.encodeWithTag(writer, 20, it) }
    if (value.capture_method != Method.automatic) Method.ADAPTER.encodeWithTag(writer, 19,
        value.capture_method)
    value.canceled_at?.let { INT64_VALUE.encodeWithTag(writer, 18, it) }
    value.application_fee_amount?.let { INT64_VALUE.encodeWithTag(writer, 17, it) }
    value.amount_received?.let { INT64_VALUE.encodeWithTag(writer, 16, it) }
    value.amount_capturable?.let { INT64_VALUE.encodeWithTag(writer, 15, it) }
    value.payment_method?.let { STRING_VALUE.encodeWithTag(writer, 14, it) }
    value.charges?.let { Charges.ADAPTER.encodeWithTag(writer, 13, it) }
    metadataAdapter.encodeWithTag(writer, 12, value.metadata)
    value.last_payment_error?.let { ErrorResponse.ADAPTER.encodeWithTag(writer, 11, it) }
    value.livemode?.let { BOOL_VALUE.encodeWithTag(writer, 10, it) }
    value.receipt_email?.let { STRING_VALUE.encodeWithTag(writer, 9, it) }
    value.description?.let { STRING_VALUE.encodeWithTag(writer, 8, it) }
    value.statement_descriptor?.let { STRING_VALUE.encodeWithTag(writer, 7, it) }
    value.source?.let { Source.ADAPTER.encodeWithTag(writer, 6, it) }
    value.currency?.let { STRING_VALUE.encodeWithTag(writer, 5, it) }
    value.amount?.let { INT64_VALUE.encodeWithTag(writer, 4, it) }
    value.status?.let { STRING_VALUE.encodeWithTag(writer, 3, it) }
    value.created?.let { INT64_VALUE.encodeWithTag(writer, 2, it) }
    value.id?.let { STRING_VALUE.encodeWithTag(writer, 1, it) }
  }

  /**
   * Each field starts in the state that encode leaves out: null for nullable fields, empty for the
   * map and the list, and Method.automatic for the two enums.
   */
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
    // Mutable, so that several tag-12 entries spread through the input can be merged into one map.
    val metadata =
        mutableMapOf<String, String>()
    var charges: Charges? = null
    var payment_method: String? = null
    var amount_capturable: Long? = null
    var amount_received: Long? = null
    var application_fee_amount: Long? = null
    var canceled_at: Long? = null
    // Both enum fields start at Method.automatic because encode omits that value, so a missing tag
    // must decode back to it.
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
    // Collects tag-31 elements one by one; if no tag 31 appears, the list stays empty.
    val payment_method_types = mutableListOf<String>()
    var next_action: PaymentIntent.NextAction? = null
    var amount_requested: Long? = null
    var latest_payment_attempt_record: String? = null
    var payment_record: PaymentRecord? = null
    var latest_charge: ExpandableCharge? = null
    var payment_details: PaymentDetails? = null
    // forEachTag reads tags until the message ends and returns the bytes of every field sent to
    // readUnknownField or addUnknownField, which become the result's unknownFields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Single-value fields are plain assignments, so if a tag appears more than once, the last
        // value read wins.
        1 -> id = STRING_VALUE.decode(reader)
        2 -> created = INT64_VALUE.decode(reader)
        3 -> status = STRING_VALUE.decode(reader)
        4 -> amount = INT64_VALUE.decode(reader)
        5 -> currency = STRING_VALUE.decode(reader)
        // Nested messages are replaced, not merged: a second tag 6 discards the Source decoded
        // from the first one.
        6 -> source = Source.ADAPTER.decode(reader)
        7 -> statement_descriptor = STRING_VALUE.decode(reader)
        8 -> description = STRING_VALUE.decode(reader)
        9 -> receipt_email = STRING_VALUE.decode(reader)
        10 -> livemode = BOOL_VALUE.decode(reader)
        11 -> last_payment_error = ErrorResponse.ADAPTER.decode(reader)
        // Each tag-12 record holds one entry. putAll adds it to the map, and a later entry with an
        // existing key overwrites the earlier value.
        12 -> metadata.putAll(metadataAdapter.decode(reader))
        13 -> charges = Charges.ADAPTER.decode(reader)
        14 -> payment_method = STRING_VALUE.decode(reader)
        15 -> amount_capturable = INT64_VALUE.decode(reader)
        16 -> amount_received = INT64_VALUE.decode(reader)
        17 -> application_fee_amount = INT64_VALUE.decode(reader)
        18 -> canceled_at = INT64_VALUE.decode(reader)
        // An enum number that Method does not know raises EnumConstantNotFoundException instead of
        // failing the whole decode.
        19 -> try {
          capture_method = Method.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          // Keeps the raw number as a varint unknown field under the same tag, while
          // capture_method stays automatic. Example: tag 19 holding 9 ends up in unknownFields,
          // encode then skips tag 19 for the field itself, and the unknown bytes write 19 = 9 back
          // out.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        20 -> client_secret = STRING_VALUE.decode(reader)
        // Same recovery for tag 21: an unrecognised confirmation_method number is kept as unknown
        // bytes, and the field keeps Method.automatic.
        21 -> try {
          confirmation_method = Method.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        22 -> customer = STRING_VALUE.decode(reader)
        23 -> transfer_group = STRING_VALUE.decode(reader)
        24 -> amount_details = PaymentIntent.AmountDetails.ADAPTER.decode(reader)
        25 -> amount_tip = INT64_VALUE.decode(reader)
        26 -> statement_descriptor_suffix = STRING_VALUE.decode(reader)
        27 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
        28 -> on_behalf_of = STRING_VALUE.decode(reader)
        29 -> setup_future_usage = STRING_VALUE.decode(reader)
        30 -> amount_surcharge = INT64_VALUE.decode(reader)
        // Each occurrence appends one element, keeping input order; the !! requires the decoded
        // element to be non-null and throws a NullPointerException otherwise.
        31 -> payment_method_types.add(STRING_VALUE.decode(reader)!!)
        32 -> next_action = PaymentIntent.NextAction.ADAPTER.decode(reader)
        33 -> amount_requested = INT64_VALUE.decode(reader)
        34 -> latest_payment_attempt_record = STRING_VALUE.decode(reader)
        35 -> payment_record = PaymentRecord.ADAPTER.decode(reader)
        36 -> latest_charge = ExpandableCharge.ADAPTER.decode(reader)
        37 -> payment_details = PaymentDetails.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Builds the result from the collected locals, so any field whose tag never appeared keeps the
    // absent state it was given at the top of decode.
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

  // Sensitive fields (receipt e-mail, client secret) are cleared; the enum methods are kept as they are.
  override fun redact(value: PaymentIntentWithExpandedPaymentRecord):
      PaymentIntentWithExpandedPaymentRecord = value.copy(
    id = value.id?.let { STRING_VALUE.redact(it) },
    created = value.created?.let { INT64_VALUE.redact(it) },
    status = value.status?.let { STRING_VALUE.redact(it) },
    amount = value.amount?.let { INT64_VALUE.redact(it) },
    currency = value.currency?.let { STRING_VALUE.redact(it) },
    source = value.source?.let { Source.ADAPTER.redact(it) },
    statement_descriptor = value.statement_descriptor?.let { STRING_VALUE.redact(it) },
    description = value.description?.let { STRING_VALUE.redact(it) },
    livemode = value.livemode?.let { BOOL_VALUE.redact(it) },
    last_payment_error = value.last_payment_error?.let { ErrorResponse.ADAPTER.redact(it) },
    metadata = emptyMap(),
    charges = value.charges?.let { Charges.ADAPTER.redact(it) },
    payment_method = value.payment_method?.let { STRING_VALUE.redact(it) },
    amount_capturable = value.amount_capturable?.let { INT64_VALUE.redact(it) },
    amount_received = value.amount_received?.let { INT64_VALUE.redact(it) },
    application_fee_amount = value.application_fee_amount?.let { INT64_VALUE.redact(it) },
    canceled_at = value.canceled_at?.let { INT64_VALUE.redact(it) },
    customer = value.customer?.let { STRING_VALUE.redact(it) },
    transfer_group = value.transfer_group?.let { STRING_VALUE.redact(it) },
    amount_details = value.amount_details?.let { PaymentIntent.AmountDetails.ADAPTER.redact(it) },
    amount_tip = value.amount_tip?.let { INT64_VALUE.redact(it) },
    statement_descriptor_suffix = value.statement_descriptor_suffix?.let { STRING_VALUE.redact(it) },
    payment_method_options = value.payment_method_options?.let { PaymentMethodOptions.ADAPTER.redact(it) },
    on_behalf_of = value.on_behalf_of?.let { STRING_VALUE.redact(it) },
    setup_future_usage = value.setup_future_usage?.let { STRING_VALUE.redact(it) },
    amount_surcharge = value.amount_surcharge?.let { INT64_VALUE.redact(it) },
    payment_method_types = value.payment_method_types.redactElements(STRING),
    next_action = value.next_action?.let { PaymentIntent.NextAction.ADAPTER.redact(it) },
    amount_requested = value.amount_requested?.let { INT64_VALUE.redact(it) },
    latest_payment_attempt_record = value.latest_payment_attempt_record?.let { STRING_VALUE.redact(it) },
    payment_record = value.payment_record?.let { PaymentRecord.ADAPTER.redact(it) },
    latest_charge = value.latest_charge?.let { ExpandableCharge.ADAPTER.redact(it) },
    payment_details = value.payment_details?.let { PaymentDetails.ADAPTER.redact(it) },
    receipt_email = null,
    client_secret = null,
    unknownFields = ByteString.EMPTY
  )
}
