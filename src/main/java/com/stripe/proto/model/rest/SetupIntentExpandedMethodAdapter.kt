/*
 * Converts SetupIntentExpandedMethod values to and from protobuf bytes with Wire, and produces
 * redacted copies of them. The adapter computes sizes, writes fields in ascending tag order 1
 * through 20 with a forward writer or in descending order with a reverse writer, reads them back
 * tag by tag, and strips sensitive content in redact. Nullable scalars go through wrapper
 * adapters, so an absent field is skipped instead of written as a default. Tags it does not
 * recognize are kept as unknownFields on decode and written back on encode, so they survive a
 * decode-then-encode round trip.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The type URL and the proto source path handed to the superclass identify this message, while
 * fieldEncoding, type and syntax come from the caller. The whole tag-to-field mapping lives in the
 * overrides below, so a new field must be added to encodedSize, both encode methods, decode and
 * redact under the same tag number.
 */
class SetupIntentExpandedMethodAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<SetupIntentExpandedMethod>,
  syntax: Syntax
) : ProtoAdapter<SetupIntentExpandedMethod>(
  fieldEncoding, type, "type.googleapis.com/com.stripe.proto.model.rest.SetupIntentExpandedMethod", syntax, null, "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
) {
  /**
   * Map adapter for the string-to-string metadata field. It is built on first use and then shared
   * by every size, encode and decode call on this instance, and it writes each map entry as its
   * own tag 6 record.
   */
  private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
    ProtoAdapter.newMapAdapter(STRING, STRING)
  }
  
  /**
   * Sums the bytes that encode will produce. Each branch here must match the corresponding encode
   * line, or the reported size and the written body will disagree.
   */
  override fun encodedSize(value: SetupIntentExpandedMethod): Int {
    // Unknown fields are counted up front because both encoders always write them, even when every
    // known field is null.
    var size = value.unknownFields.size
    // A null field adds nothing, while a non-null one, even an empty string, is sized as a tagged
    // wrapper value.
    if (value.id != null) size += STRING_VALUE.encodedSizeWithTag(1, value.id)
    if (value.client_secret != null) size += STRING_VALUE.encodedSizeWithTag(2, value.client_secret)
    if (value.customer != null) size += STRING_VALUE.encodedSizeWithTag(3, value.customer)
    if (value.description != null) size += STRING_VALUE.encodedSizeWithTag(4, value.description)
    if (value.last_setup_error != null) size += LastSetupError.ADAPTER.encodedSizeWithTag(5, value.last_setup_error)
    // Called without a null check, and an empty map contributes zero bytes.
    size += metadataAdapter.encodedSizeWithTag(6, value.metadata)
    if (value.next_action != null) size += SetupIntent.NextAction.ADAPTER.encodedSizeWithTag(7, value.next_action)
    if (value.payment_method != null) size += PaymentMethod.ADAPTER.encodedSizeWithTag(8, value.payment_method)
    // Each string in payment_method_types is sized as its own tag 9 record, so two entries give
    // two records. An empty list adds nothing.
    size += STRING.asRepeated().encodedSizeWithTag(9, value.payment_method_types)
    if (value.status != null) size += STRING_VALUE.encodedSizeWithTag(10, value.status)
    if (value.usage != null) size += STRING_VALUE.encodedSizeWithTag(11, value.usage)
    if (value.created != null) size += INT64_VALUE.encodedSizeWithTag(12, value.created)
    if (value.latest_attempt != null) size += SetupIntentExpandedMethod.SetupAttempt.ADAPTER.encodedSizeWithTag(13, value.latest_attempt)
    if (value.livemode != null) size += BOOL_VALUE.encodedSizeWithTag(14, value.livemode)
    if (value.mandate != null) size += STRING_VALUE.encodedSizeWithTag(15, value.mandate)
    if (value.single_use_mandate != null) size += STRING_VALUE.encodedSizeWithTag(16, value.single_use_mandate)
    if (value.application != null) size += STRING_VALUE.encodedSizeWithTag(17, value.application)
    if (value.on_behalf_of != null) size += STRING_VALUE.encodedSizeWithTag(18, value.on_behalf_of)
    if (value.payment_method_options != null) size += PaymentMethodOptions.ADAPTER.encodedSizeWithTag(19, value.payment_method_options)
    if (value.cancellation_reason != null) size += STRING_VALUE.encodedSizeWithTag(20, value.cancellation_reason)
    return size
  }
  
  /**
   * Writes the known fields in ascending tag order, then the preserved unknown bytes, producing
   * exactly the total that encodedSize reports.
   */
  override fun encode(writer: ProtoWriter, value: SetupIntentExpandedMethod) {
    if (value.id != null) STRING_VALUE.encodeWithTag(writer, 1, value.id)
    if (value.client_secret != null) STRING_VALUE.encodeWithTag(writer, 2, value.client_secret)
    if (value.customer != null) STRING_VALUE.encodeWithTag(writer, 3, value.customer)
    if (value.description != null) STRING_VALUE.encodeWithTag(writer, 4, value.description)
    if (value.last_setup_error != null) LastSetupError.ADAPTER.encodeWithTag(writer, 5, value.last_setup_error)
    // Like the size step, this runs unconditionally and writes one tag 6 record per map entry.
    metadataAdapter.encodeWithTag(writer, 6, value.metadata)
    if (value.next_action != null) SetupIntent.NextAction.ADAPTER.encodeWithTag(writer, 7, value.next_action)
    if (value.payment_method != null) PaymentMethod.ADAPTER.encodeWithTag(writer, 8, value.payment_method)
    STRING.asRepeated().encodeWithTag(writer, 9, value.payment_method_types)
    if (value.status != null) STRING_VALUE.encodeWithTag(writer, 10, value.status)
    if (value.usage != null) STRING_VALUE.encodeWithTag(writer, 11, value.usage)
    if (value.created != null) INT64_VALUE.encodeWithTag(writer, 12, value.created)
    if (value.latest_attempt != null) SetupIntentExpandedMethod.SetupAttempt.ADAPTER.encodeWithTag(writer, 13, value.latest_attempt)
    if (value.livemode != null) BOOL_VALUE.encodeWithTag(writer, 14, value.livemode)
    if (value.mandate != null) STRING_VALUE.encodeWithTag(writer, 15, value.mandate)
    if (value.single_use_mandate != null) STRING_VALUE.encodeWithTag(writer, 16, value.single_use_mandate)
    if (value.application != null) STRING_VALUE.encodeWithTag(writer, 17, value.application)
    if (value.on_behalf_of != null) STRING_VALUE.encodeWithTag(writer, 18, value.on_behalf_of)
    if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 19, value.payment_method_options)
    if (value.cancellation_reason != null) STRING_VALUE.encodeWithTag(writer, 20, value.cancellation_reason)
    // Unknown fields go after all known ones, so a decoded-then-encoded message keeps them at the
    // end.
    writer.writeBytes(value.unknownFields)
  }
  
  /**
   * ReverseProtoWriter fills its buffer from the end toward the front. The steps therefore run in
   * the exact reverse of the forward encode so that both yield the same byte order.
   */
  override fun encode(writer: ReverseProtoWriter, value: SetupIntentExpandedMethod) {
    // Written first here so that it ends up last in the output, as in the forward encoder.
    writer.writeBytes(value.unknownFields)
    if (value.cancellation_reason != null) STRING_VALUE.encodeWithTag(writer, 20, value.cancellation_reason)
    if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 19, value.payment_method_options)
    if (value.on_behalf_of != null) STRING_VALUE.encodeWithTag(writer, 18, value.on_behalf_of)
    if (value.application != null) STRING_VALUE.encodeWithTag(writer, 17, value.application)
    if (value.single_use_mandate != null) STRING_VALUE.encodeWithTag(writer, 16, value.single_use_mandate)
    if (value.mandate != null) STRING_VALUE.encodeWithTag(writer, 15, value.mandate)
    if (value.livemode != null) BOOL_VALUE.encodeWithTag(writer, 14, value.livemode)
    if (value.latest_attempt != null) SetupIntentExpandedMethod.SetupAttempt.ADAPTER.encodeWithTag(writer, 13, value.latest_attempt)
    if (value.created != null) INT64_VALUE.encodeWithTag(writer, 12, value.created)
    if (value.usage != null) STRING_VALUE.encodeWithTag(writer, 11, value.usage)
    if (value.status != null) STRING_VALUE.encodeWithTag(writer, 10, value.status)
    STRING.asRepeated().encodeWithTag(writer, 9, value.payment_method_types)
    if (value.payment_method != null) PaymentMethod.ADAPTER.encodeWithTag(writer, 8, value.payment_method)
    if (value.next_action != null) SetupIntent.NextAction.ADAPTER.encodeWithTag(writer, 7, value.next_action)
    metadataAdapter.encodeWithTag(writer, 6, value.metadata)
    if (value.last_setup_error != null) LastSetupError.ADAPTER.encodeWithTag(writer, 5, value.last_setup_error)
    if (value.description != null) STRING_VALUE.encodeWithTag(writer, 4, value.description)
    if (value.customer != null) STRING_VALUE.encodeWithTag(writer, 3, value.customer)
    if (value.client_secret != null) STRING_VALUE.encodeWithTag(writer, 2, value.client_secret)
    // Tag 1 is written last and therefore appears first in the final bytes.
    if (value.id != null) STRING_VALUE.encodeWithTag(writer, 1, value.id)
  }
  
  /**
   * Reads fields in whatever order they arrive and builds one message at the end.
   */
  override fun decode(reader: ProtoReader): SetupIntentExpandedMethod {
    // Collection fields start empty rather than null, so a message without tags 6 or 9 decodes to
    // an empty map and an empty list.
    val metadata = mutableMapOf<String, String>()
    val payment_method_types = mutableListOf<String>()
    // Singular fields stay null unless their tag is seen, which keeps an absent field distinct
    // from one present with an empty value.
    var id: String? = null
    var client_secret: String? = null
    var customer: String? = null
    var description: String? = null
    var last_setup_error: LastSetupError? = null
    var next_action: SetupIntent.NextAction? = null
    var payment_method: PaymentMethod? = null
    var status: String? = null
    var usage: String? = null
    var created: Long? = null
    var latest_attempt: SetupIntentExpandedMethod.SetupAttempt? = null
    var livemode: Boolean? = null
    var mandate: String? = null
    var single_use_mandate: String? = null
    var application: String? = null
    var on_behalf_of: String? = null
    var payment_method_options: PaymentMethodOptions? = null
    var cancellation_reason: String? = null
    // forEachTag runs the block once per field in the input and returns the bytes of every field
    // handed to readUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If a singular tag repeats, each assignment overwrites the previous one, so the last
        // occurrence wins.
        1 -> id = STRING_VALUE.decode(reader)
        2 -> client_secret = STRING_VALUE.decode(reader)
        3 -> customer = STRING_VALUE.decode(reader)
        4 -> description = STRING_VALUE.decode(reader)
        // Nested messages are replaced, not merged: a second tag 5 discards the LastSetupError
        // decoded from the first.
        5 -> last_setup_error = LastSetupError.ADAPTER.decode(reader)
        // Each tag 6 record yields one entry, and putAll merges it in. If a key repeats, the value
        // from the later record is kept.
        6 -> metadata.putAll(metadataAdapter.decode(reader))
        7 -> next_action = SetupIntent.NextAction.ADAPTER.decode(reader)
        8 -> payment_method = PaymentMethod.ADAPTER.decode(reader)
        // Each tag 9 record appends one string, so records "a", "b", "a" decode to a list of three
        // in arrival order.
        9 -> payment_method_types.add(STRING.decode(reader))
        10 -> status = STRING_VALUE.decode(reader)
        11 -> usage = STRING_VALUE.decode(reader)
        12 -> created = INT64_VALUE.decode(reader)
        13 -> latest_attempt = SetupIntentExpandedMethod.SetupAttempt.ADAPTER.decode(reader)
        14 -> livemode = BOOL_VALUE.decode(reader)
        15 -> mandate = STRING_VALUE.decode(reader)
        16 -> single_use_mandate = STRING_VALUE.decode(reader)
        17 -> application = STRING_VALUE.decode(reader)
        18 -> on_behalf_of = STRING_VALUE.decode(reader)
        19 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
        20 -> cancellation_reason = STRING_VALUE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The map and list are passed to the constructor as built, and unknownFields holds only the
    // tags that fell through to the else branch.
    return SetupIntentExpandedMethod(
      id = id,
      client_secret = client_secret,
      customer = customer,
      description = description,
      last_setup_error = last_setup_error,
      metadata = metadata,
      next_action = next_action,
      payment_method = payment_method,
      payment_method_types = payment_method_types,
      status = status,
      usage = usage,
      created = created,
      latest_attempt = latest_attempt,
      livemode = livemode,
      mandate = mandate,
      single_use_mandate = single_use_mandate,
      application = application,
      on_behalf_of = on_behalf_of,
      payment_method_options = payment_method_options,
      cancellation_reason = cancellation_reason,
      unknownFields = unknownFields
    )
  }
  
  /**
   * Returns a copy with client_secret removed outright, metadata emptied and unknown bytes
   * dropped. Every other named nullable field passes through its own adapter's redact, and the
   * ?.let calls leave null fields null. payment_method_types is not named in the copy, so it is
   * carried over unchanged.
   */
  override fun redact(value: SetupIntentExpandedMethod): SetupIntentExpandedMethod =
      value.copy(
    client_secret = null,
    id = value.id?.let(STRING_VALUE::redact),
    customer = value.customer?.let(STRING_VALUE::redact),
    description = value.description?.let(STRING_VALUE::redact),
    last_setup_error = value.last_setup_error?.let(LastSetupError.ADAPTER::redact),
    metadata = emptyMap(),
    next_action = value.next_action?.let(SetupIntent.NextAction.ADAPTER::redact),
    payment_method = value.payment_method?.let(PaymentMethod.ADAPTER::redact),
    status = value.status?.let(STRING_VALUE::redact),
    usage = value.usage?.let(STRING_VALUE::redact),
    created = value.created?.let(INT64_VALUE::redact),
    latest_attempt = value.latest_attempt?.let(SetupIntentExpandedMethod.SetupAttempt.ADAPTER::redact),
    livemode = value.livemode?.let(BOOL_VALUE::redact),
    mandate = value.mandate?.let(STRING_VALUE::redact),
    single_use_mandate = value.single_use_mandate?.let(STRING_VALUE::redact),
    application = value.application?.let(STRING_VALUE::redact),
    on_behalf_of = value.on_behalf_of?.let(STRING_VALUE::redact),
    payment_method_options = value.payment_method_options?.let(PaymentMethodOptions.ADAPTER::redact),
    cancellation_reason = value.cancellation_reason?.let(STRING_VALUE::redact),
    unknownFields = ByteString.EMPTY
    )
}
