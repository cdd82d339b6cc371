/*
 * Holds an immutable proto3 message with a repeated list of PaymentMethodSpec entries and an
 * optional Metadata, and converts it to and from the protobuf wire format with the Wire library.
 * The constructor freezes the list, and the Builder gathers mutable values until build() creates a
 * new message. ADAPTER does all sizing, encoding, decoding and redaction, and hands each element
 * to the PaymentMethodSpec and Metadata adapters. Fields it does not recognise are kept as raw
 * bytes in unknownFields, so decoding and then re-encoding keeps them.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

class PaymentMethodSpecs(
    payment_method_specs: List<PaymentMethodSpec> = emptyList(),
    metadata: Metadata? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentMethodSpecs, PaymentMethodSpecs.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec#ADAPTER",
      jsonName = "paymentMethodSpecs",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
  )
  /**
   * immutableCopyOf copies the caller's list, so later changes to that list never reach the
   * message.
   */
  @JvmField
  val payment_method_specs: List<PaymentMethodSpec> =
      immutableCopyOf("payment_method_specs", payment_method_specs)

  @field:WireField(
      tag = 2,
      adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.Metadata#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  /**
   * Null means the field is absent, and every encoding path skips it when null.
   */
  @JvmField
  val metadata: Metadata? = metadata

  /**
   * Unknown fields are carried into the builder, so build() after editing keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_method_specs = payment_method_specs
    builder.metadata = metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
      payment_method_specs: List<PaymentMethodSpec> = this.payment_method_specs,
      metadata: Metadata? = this.metadata,
      unknownFields: ByteString = this.unknownFields,
  ): PaymentMethodSpecs = PaymentMethodSpecs(payment_method_specs, metadata, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethodSpecs) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (payment_method_specs != other.payment_method_specs) return false
    if (metadata != other.metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means not yet computed, so a message whose
    // hash really is 0 recomputes it on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_method_specs.hashCode()
      result = result * 37 + (metadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null metadata are left out, so a default message prints as
    // "PaymentMethodSpecs{}".
    if (payment_method_specs.isNotEmpty())
        result += """payment_method_specs=$payment_method_specs"""
    if (metadata != null) result += """metadata=$metadata"""
    return result.joinToString(prefix = "PaymentMethodSpecs{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<PaymentMethodSpecs, Builder>() {
    @JvmField
    var payment_method_specs: List<PaymentMethodSpec> = emptyList()

    @JvmField
    var metadata: Metadata? = null

    override fun build(): PaymentMethodSpecs = PaymentMethodSpecs(
        payment_method_specs = payment_method_specs,
        metadata = metadata,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentMethodSpecs> = object : ProtoAdapter<PaymentMethodSpecs>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentMethodSpecs::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs", 
      PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      override fun encodedSize(`value`: PaymentMethodSpecs): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds one tag-1 record for each element and adds nothing for an
        // empty list.
        size += PaymentMethodSpec.ADAPTER.asRepeated().encodedSizeWithTag(1, value.payment_method_specs)
        if (value.metadata != null) size += Metadata.ADAPTER.encodedSizeWithTag(2, value.metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PaymentMethodSpecs) {
        PaymentMethodSpec.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.payment_method_specs)
        if (value.metadata != null) Metadata.ADAPTER.encodeWithTag(writer, 2, value.metadata)
        // Unknown fields are appended after the known fields, in the bytes they were read with.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PaymentMethodSpecs) {
        writer.writeBytes(value.unknownFields)
        if (value.metadata != null) Metadata.ADAPTER.encodeWithTag(writer, 2, value.metadata)
        PaymentMethodSpec.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.payment_method_specs)
      }

      override fun decode(reader: ProtoReader): PaymentMethodSpecs {
        var payment_method_specs: MutableList<PaymentMethodSpec> = mutableListOf()
        var metadata: Metadata? = null
        // forEachTag visits every field in the input and returns the bytes collected by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends, so entries accumulate in input order.
            1 -> payment_method_specs.add(PaymentMethodSpec.ADAPTER.decode(reader))
            // If tag 2 occurs more than once, each decode replaces the previous value and only the
            // last one is kept.
            2 -> metadata = Metadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentMethodSpecs(
          payment_method_specs = payment_method_specs,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Each element and the metadata are redacted through their own adapters, and the unknown
      // fields are dropped.
      override fun redact(`value`: PaymentMethodSpecs): PaymentMethodSpecs = value.copy(
        payment_method_specs = value.payment_method_specs.redactElements(PaymentMethodSpec.ADAPTER),
        metadata = value.metadata?.let(Metadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
