/*
 * Defines an immutable protobuf message of fourteen string settings, plus a mutable Builder and a
 * ProtoAdapter that turns the message into bytes and back. A message is made through the
 * constructor, through Builder or the companion build block, or by copy from an existing one;
 * newBuilder goes the other way, and every path ends in the same fourteen-argument constructor.
 * The adapter encodes only non-empty strings, following proto3 rules for implicit fields, and
 * carries tags it does not know as raw unknownFields bytes so they survive a decode and re-encode.
 * Equality, hashing, toString, encoding and decoding each walk the fields in tag order from 1 to
 * 14, so a new field must be added to every one of these places.
 */
package com.stripe.proto.model.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter's WireField annotation ties the Kotlin name to a protobuf tag and a
 * JSON name; the adapter code below reuses the same tag numbers, so a tag changed here must also
 * change in encodedSize, both encode methods and decode. Every field defaults to an empty string,
 * which OMIT_IDENTITY treats as "not set". Callers never get null, so an absent field and a field
 * sent as an empty string look the same.
 */
class CartesBancairesMastercardParameters(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactlessCvmRequiredLimit",
    schemaIndex = 0
  )
  @JvmField
  val contactless_cvm_required_limit: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactlessFloorLimit",
    schemaIndex = 1
  )
  @JvmField
  val contactless_floor_limit: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactlessTransactionLimitNoOnDeviceCvm",
    schemaIndex = 2
  )
  @JvmField
  val contactless_transaction_limit_no_on_device_cvm: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tacDefault",
    schemaIndex = 3
  )
  @JvmField
  val tac_default: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tacDenial",
    schemaIndex = 4
  )
  @JvmField
  val tac_denial: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tacOnline",
    schemaIndex = 5
  )
  @JvmField
  val tac_online: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalApplicationVersionNumber",
    schemaIndex = 6
  )
  @JvmField
  val terminal_application_version_number: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalType",
    schemaIndex = 7
  )
  @JvmField
  val terminal_type: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cvmCapabilityRequired",
    schemaIndex = 8
  )
  @JvmField
  val cvm_capability_required: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cvmCapabilityNotRequired",
    schemaIndex = 9
  )
  @JvmField
  val cvm_capability_not_required: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "kernelConfiguration",
    schemaIndex = 10
  )
  @JvmField
  val kernel_configuration: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalCapabilities",
    schemaIndex = 11
  )
  @JvmField
  val terminal_capabilities: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalRiskManagementData",
    schemaIndex = 12
  )
  @JvmField
  val terminal_risk_management_data: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactlessTransactionLimitOnDeviceCvm",
    schemaIndex = 13
  )
  @JvmField
  val contactless_transaction_limit_on_device_cvm: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CartesBancairesMastercardParameters,
    CartesBancairesMastercardParameters.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so editing the builder leaves
  // this instance unchanged; build() on it with no edits gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contactless_cvm_required_limit = contactless_cvm_required_limit
    builder.contactless_floor_limit = contactless_floor_limit
    builder.contactless_transaction_limit_no_on_device_cvm =
        contactless_transaction_limit_no_on_device_cvm
    builder.tac_default = tac_default
    builder.tac_denial = tac_denial
    builder.tac_online = tac_online
    builder.terminal_application_version_number = terminal_application_version_number
    builder.terminal_type = terminal_type
    builder.cvm_capability_required = cvm_capability_required
    builder.cvm_capability_not_required = cvm_capability_not_required
    builder.kernel_configuration = kernel_configuration
    builder.terminal_capabilities = terminal_capabilities
    builder.terminal_risk_management_data = terminal_risk_management_data
    builder.contactless_transaction_limit_on_device_cvm =
        contactless_transaction_limit_on_device_cvm
    // Without this step, tags from a newer schema that were kept on decode would be lost on the
    // round trip through a builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only if their unknown bytes and all fourteen strings match, so messages
  // with the same known fields but different unknown tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CartesBancairesMastercardParameters) return false
    // Checked first, before any string comparisons.
    if (unknownFields != other.unknownFields) return false
    if (contactless_cvm_required_limit != other.contactless_cvm_required_limit) return false
    if (contactless_floor_limit != other.contactless_floor_limit) return false
    // The remaining checks are plain String equality, one per field, in tag order; the first
    // mismatch ends the comparison.
    if (contactless_transaction_limit_no_on_device_cvm != other.contactless_transaction_limit_no_on_device_cvm) return false
    if (tac_default != other.tac_default) return false
    if (tac_denial != other.tac_denial) return false
    if (tac_online != other.tac_online) return false
    if (terminal_application_version_number != other.terminal_application_version_number) return false
    if (terminal_type != other.terminal_type) return false
    if (cvm_capability_required != other.cvm_capability_required) return false
    if (cvm_capability_not_required != other.cvm_capability_not_required) return false
    if (kernel_configuration != other.kernel_configuration) return false
    if (terminal_capabilities != other.terminal_capabilities) return false
    if (terminal_risk_management_data != other.terminal_risk_management_data) return false
    if (contactless_transaction_limit_on_device_cvm != other.contactless_transaction_limit_on_device_cvm) return false
    return true
  }

  // Folds the unknown bytes and the fourteen string hashes into one Int, each step multiplying the
  // running value by 37 and then adding the next field hash. Int overflow simply wraps. Field
  // order matters: if unknownFields hashed to 2 and the first field to 5, the value after two
  // steps would be 2 * 37 + 5 = 79.
  override fun hashCode(): Int {
    // The hash is cached in the message; 0 means it was not computed yet.
    var result = super.hashCode
    // If the computed hash is itself 0 it is stored as 0, so the next call sees "not computed" and
    // runs the whole loop again; the result is still correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contactless_cvm_required_limit.hashCode()
      result = result * 37 + contactless_floor_limit.hashCode()
      result = result * 37 + contactless_transaction_limit_no_on_device_cvm.hashCode()
      result = result * 37 + tac_default.hashCode()
      result = result * 37 + tac_denial.hashCode()
      result = result * 37 + tac_online.hashCode()
      result = result * 37 + terminal_application_version_number.hashCode()
      result = result * 37 + terminal_type.hashCode()
      result = result * 37 + cvm_capability_required.hashCode()
      result = result * 37 + cvm_capability_not_required.hashCode()
      result = result * 37 + kernel_configuration.hashCode()
      result = result * 37 + terminal_capabilities.hashCode()
      result = result * 37 + terminal_risk_management_data.hashCode()
      result = result * 37 + contactless_transaction_limit_on_device_cvm.hashCode()
      // Storing the result is only sound because every field is a val, so the hash of a given
      // instance cannot change after construction.
      super.hashCode = result
    }
    return result
  }

  // Builds a "name=value" entry for every field, empty ones included, and does not print
  // unknownFields.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value goes through the library's sanitize helper before it is embedded in the output.
    result += """contactless_cvm_required_limit=${sanitize(contactless_cvm_required_limit)}"""
    result += """contactless_floor_limit=${sanitize(contactless_floor_limit)}"""
    result += """contactless_transaction_limit_no_on_device_cvm=${sanitize(contactless_transaction_limit_no_on_device_cvm)}"""
    result += """tac_default=${sanitize(tac_default)}"""
    result += """tac_denial=${sanitize(tac_denial)}"""
    result += """tac_online=${sanitize(tac_online)}"""
    result +=
        """terminal_application_version_number=${sanitize(terminal_application_version_number)}"""
    result += """terminal_type=${sanitize(terminal_type)}"""
    result += """cvm_capability_required=${sanitize(cvm_capability_required)}"""
    result += """cvm_capability_not_required=${sanitize(cvm_capability_not_required)}"""
    result += """kernel_configuration=${sanitize(kernel_configuration)}"""
    result += """terminal_capabilities=${sanitize(terminal_capabilities)}"""
    result += """terminal_risk_management_data=${sanitize(terminal_risk_management_data)}"""
    result +=
        """contactless_transaction_limit_on_device_cvm=${sanitize(contactless_transaction_limit_on_device_cvm)}"""
    // For example, a message with only tac_default set to x prints that entry among thirteen empty
    // entries, wrapped in the class name and braces and separated by comma and space.
    return result.joinToString(prefix = "CartesBancairesMastercardParameters{", separator = ", ",
        postfix = "}")
  }

  // Each argument defaults to this instance's current value, so a call that names one field
  // changes only that field; pass unknownFields = ByteString.EMPTY to drop the stored unknown
  // tags, as redact does.
  fun copy(
    contactless_cvm_required_limit: String = this.contactless_cvm_required_limit,
    contactless_floor_limit: String = this.contactless_floor_limit,
    contactless_transaction_limit_no_on_device_cvm: String =
        this.contactless_transaction_limit_no_on_device_cvm,
    tac_default: String = this.tac_default,
    tac_denial: String = this.tac_denial,
    tac_online: String = this.tac_online,
    terminal_application_version_number: String = this.terminal_application_version_number,
    terminal_type: String = this.terminal_type,
    cvm_capability_required: String = this.cvm_capability_required,
    cvm_capability_not_required: String = this.cvm_capability_not_required,
    kernel_configuration: String = this.kernel_configuration,
    terminal_capabilities: String = this.terminal_capabilities,
    terminal_risk_management_data: String = this.terminal_risk_management_data,
    contactless_transaction_limit_on_device_cvm: String =
        this.contactless_transaction_limit_on_device_cvm,
    unknownFields: ByteString = this.unknownFields
  ): CartesBancairesMastercardParameters = CartesBancairesMastercardParameters(
    contactless_cvm_required_limit, contactless_floor_limit,
    contactless_transaction_limit_no_on_device_cvm, tac_default, tac_denial, tac_online,
    terminal_application_version_number, terminal_type, cvm_capability_required,
    cvm_capability_not_required, kernel_configuration, terminal_capabilities,
    terminal_risk_management_data, contactless_transaction_limit_on_device_cvm, unknownFields
  )

  // Mutable counterpart of the message. Fields can be set directly, because JvmField makes them
  // plain Java fields, or through the fluent setters. Nothing is validated until build(), and even
  // then any string is accepted.
  class Builder : Message.Builder<CartesBancairesMastercardParameters, Builder>() {
    // Every builder field starts empty, which matches the message default, so build() on a new
    // Builder gives a message with no fields set.
    @JvmField
    var contactless_cvm_required_limit: String = ""

    @JvmField
    var contactless_floor_limit: String = ""

    @JvmField
    var contactless_transaction_limit_no_on_device_cvm: String = ""

    @JvmField
    var tac_default: String = ""

    @JvmField
    var tac_denial: String = ""

    @JvmField
    var tac_online: String = ""

    @JvmField
    var terminal_application_version_number: String = ""

    @JvmField
    var terminal_type: String = ""

    @JvmField
    var cvm_capability_required: String = ""

    @JvmField
    var cvm_capability_not_required: String = ""

    @JvmField
    var kernel_configuration: String = ""

    @JvmField
    var terminal_capabilities: String = ""

    @JvmField
    var terminal_risk_management_data: String = ""

    @JvmField
    var contactless_transaction_limit_on_device_cvm: String = ""

    // This setter and each one below assigns one field and returns the same builder, so calls can
    // be chained; calling a setter twice keeps the last value.
    fun contactless_cvm_required_limit(contactless_cvm_required_limit: String): Builder = apply {
      this.contactless_cvm_required_limit = contactless_cvm_required_limit
    }

    fun contactless_floor_limit(contactless_floor_limit: String): Builder = apply {
      this.contactless_floor_limit = contactless_floor_limit
    }

    // The long setter names wrap onto a second line, but they work the same as the one-line
    // setters.
    fun contactless_transaction_limit_no_on_device_cvm(contactless_transaction_limit_no_on_device_cvm: String): Builder =
        apply {
      this.contactless_transaction_limit_no_on_device_cvm =
          contactless_transaction_limit_no_on_device_cvm
    }

    fun tac_default(tac_default: String): Builder = apply {
      this.tac_default = tac_default
    }

    fun tac_denial(tac_denial: String): Builder = apply {
      this.tac_denial = tac_denial
    }

    fun tac_online(tac_online: String): Builder = apply {
      this.tac_online = tac_online
    }

    fun terminal_application_version_number(terminal_application_version_number: String): Builder =
        apply {
      this.terminal_application_version_number = terminal_application_version_number
    }

    fun terminal_type(terminal_type: String): Builder = apply {
      this.terminal_type = terminal_type
    }

    fun cvm_capability_required(cvm_capability_required: String): Builder = apply {
      this.cvm_capability_required = cvm_capability_required
    }

    fun cvm_capability_not_required(cvm_capability_not_required: String): Builder = apply {
      this.cvm_capability_not_required = cvm_capability_not_required
    }

    fun kernel_configuration(kernel_configuration: String): Builder = apply {
      this.kernel_configuration = kernel_configuration
    }

    fun terminal_capabilities(terminal_capabilities: String): Builder = apply {
      this.terminal_capabilities = terminal_capabilities
    }

    fun terminal_risk_management_data(terminal_risk_management_data: String): Builder = apply {
      this.terminal_risk_management_data = terminal_risk_management_data
    }

    fun contactless_transaction_limit_on_device_cvm(contactless_transaction_limit_on_device_cvm: String):
        Builder = apply {
      this.contactless_transaction_limit_on_device_cvm = contactless_transaction_limit_on_device_cvm
    }

    // Builds a new immutable message from the current builder values; the builder stays usable
    // afterwards, and a later build() reflects any further edits.
    override fun build(): CartesBancairesMastercardParameters =
        CartesBancairesMastercardParameters(
      contactless_cvm_required_limit = contactless_cvm_required_limit,
      contactless_floor_limit = contactless_floor_limit,
      contactless_transaction_limit_no_on_device_cvm =
        contactless_transaction_limit_no_on_device_cvm,
      tac_default = tac_default,
      tac_denial = tac_denial,
      tac_online = tac_online,
      terminal_application_version_number = terminal_application_version_number,
      terminal_type = terminal_type,
      cvm_capability_required = cvm_capability_required,
      cvm_capability_not_required = cvm_capability_not_required,
      kernel_configuration = kernel_configuration,
      terminal_capabilities = terminal_capabilities,
      terminal_risk_management_data = terminal_risk_management_data,
      contactless_transaction_limit_on_device_cvm = contactless_transaction_limit_on_device_cvm,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the shared adapter, the Java serialization id and a builder-block helper; the message
  // constructor passes ADAPTER to Message, so every instance uses this one adapter.
  companion object {
    /**
     * The adapter reports LENGTH_DELIMITED because a nested message is written as a
     * length-prefixed block. The type URL is the name used when the message is packed into an Any,
     * the syntax is proto3, and the identity argument is null. The last string is the source
     * .proto path, recorded only as metadata.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CartesBancairesMastercardParameters> = object :
        ProtoAdapter<CartesBancairesMastercardParameters>(
      FieldEncoding.LENGTH_DELIMITED,
      CartesBancairesMastercardParameters::class,
      "type.googleapis.com/com.stripe.proto.model.config.CartesBancairesMastercardParameters",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/config/vector_config.proto"
    ) {
      // Must agree byte for byte with both encode methods, since writers that prefix lengths rely
      // on it: it starts from the raw unknown bytes and adds, for each non-empty field, its key,
      // length varint and UTF-8 bytes. For example, tag 1 with value "abc" costs 1 key byte, 1
      // length byte and 3 data bytes, for 5 in all. Empty fields add nothing.
      override fun encodedSize(value: CartesBancairesMastercardParameters): Int {
        var size = value.unknownFields.size
        // Each comparison with "" is the proto3 rule for omitting default values; dropping one
        // here but not in encode would make the computed size wrong.
        if (value.contactless_cvm_required_limit != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contactless_cvm_required_limit)
        if (value.contactless_floor_limit != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contactless_floor_limit)
        if (value.contactless_transaction_limit_no_on_device_cvm != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                value.contactless_transaction_limit_no_on_device_cvm)
        if (value.tac_default != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.tac_default)
        if (value.tac_denial != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.tac_denial)
        if (value.tac_online != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.tac_online)
        // Tags 7 through 14 follow the same pattern, split across lines only by formatting.
        if (value.terminal_application_version_number !=
                "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.terminal_application_version_number)
        if (value.terminal_type != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(8, value.terminal_type)
        if (value.cvm_capability_required !=
                "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(9, value.cvm_capability_required)
        if (value.cvm_capability_not_required !=
                "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.cvm_capability_not_required)
        if (value.kernel_configuration != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.kernel_configuration)
        if (value.terminal_capabilities != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.terminal_capabilities)
        if (value.terminal_risk_management_data !=
                "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(13, value.terminal_risk_management_data)
        if (value.contactless_transaction_limit_on_device_cvm !=
            "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(14, value.contactless_transaction_limit_on_device_cvm)
        return size
      }

      // Writes set fields in ascending tag order from 1 to 14, then appends the unknown bytes
      // unchanged, so tags this class does not know end up after the known ones.
      override fun encode(writer: ProtoWriter, value: CartesBancairesMastercardParameters) {
        // Fields holding an empty string are skipped, so a decoder will read them back as empty
        // through the defaults in decode.
        if (value.contactless_cvm_required_limit != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contactless_cvm_required_limit)
        if (value.contactless_floor_limit != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactless_floor_limit)
        if (value.contactless_transaction_limit_no_on_device_cvm != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.contactless_transaction_limit_no_on_device_cvm)
        if (value.tac_default != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tac_default)
        if (value.tac_denial != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tac_denial)
        if (value.tac_online != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tac_online)
        if (value.terminal_application_version_number !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.terminal_application_version_number)
        if (value.terminal_type != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.terminal_type)
        if (value.cvm_capability_required !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cvm_capability_required)
        if (value.cvm_capability_not_required !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.cvm_capability_not_required)
        if (value.kernel_configuration != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.kernel_configuration)
        if (value.terminal_capabilities != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.terminal_capabilities)
        if (value.terminal_risk_management_data !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.terminal_risk_management_data)
        if (value.contactless_transaction_limit_on_device_cvm !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 14,
            value.contactless_transaction_limit_on_device_cvm)
        // Written last and as-is; the bytes already carry their own tags, so no key is added here.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from its end toward its start, so this method makes
      // its calls in the reverse order of the forward encode: unknown bytes first, then tags 14
      // down to 1. The resulting bytes have the same layout as the forward writer's, with tag 1
      // first and unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: CartesBancairesMastercardParameters) {
        writer.writeBytes(value.unknownFields)
        // Same empty-string skip as in the forward encode; the two methods must keep the same set
        // of conditions or their outputs would differ.
        if (value.contactless_transaction_limit_on_device_cvm !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 14,
            value.contactless_transaction_limit_on_device_cvm)
        if (value.terminal_risk_management_data !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.terminal_risk_management_data)
        if (value.terminal_capabilities != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.terminal_capabilities)
        if (value.kernel_configuration != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.kernel_configuration)
        if (value.cvm_capability_not_required !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.cvm_capability_not_required)
        if (value.cvm_capability_required !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cvm_capability_required)
        if (value.terminal_type != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.terminal_type)
        if (value.terminal_application_version_number !=
            "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.terminal_application_version_number)
        if (value.tac_online != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tac_online)
        if (value.tac_denial != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tac_denial)
        if (value.tac_default != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tac_default)
        if (value.contactless_transaction_limit_no_on_device_cvm != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.contactless_transaction_limit_no_on_device_cvm)
        if (value.contactless_floor_limit != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactless_floor_limit)
        if (value.contactless_cvm_required_limit != "")
            // Tag 1 is written last here, so it ends up at the front of the output.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contactless_cvm_required_limit)
      }

      // Starts every field at its empty default, then reads tags until the message ends. A tag
      // that does not appear keeps the default, and a tag that appears more than once keeps the
      // last value read, because each match simply reassigns its local variable.
      override fun decode(reader: ProtoReader): CartesBancairesMastercardParameters {
        var contactless_cvm_required_limit: String = ""
        var contactless_floor_limit: String = ""
        var contactless_transaction_limit_no_on_device_cvm: String = ""
        var tac_default: String = ""
        var tac_denial: String = ""
        var tac_online: String = ""
        var terminal_application_version_number: String = ""
        var terminal_type: String = ""
        var cvm_capability_required: String = ""
        var cvm_capability_not_required: String = ""
        var kernel_configuration: String = ""
        var terminal_capabilities: String = ""
        var terminal_risk_management_data: String = ""
        var contactless_transaction_limit_on_device_cvm: String = ""
        // forEachTag gives the tag numbers one at a time and returns the bytes of every field
        // passed to readUnknownField. Those bytes become the message's unknownFields, so tags from
        // newer schemas are kept and not thrown away.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each known tag is read as a length-delimited UTF-8 string; wire-format errors while
            // reading are not caught here.
            1 -> contactless_cvm_required_limit = ProtoAdapter.STRING.decode(reader)
            2 -> contactless_floor_limit = ProtoAdapter.STRING.decode(reader)
            3 -> contactless_transaction_limit_no_on_device_cvm =
                ProtoAdapter.STRING.decode(reader)
            4 -> tac_default = ProtoAdapter.STRING.decode(reader)
            5 -> tac_denial = ProtoAdapter.STRING.decode(reader)
            6 -> tac_online = ProtoAdapter.STRING.decode(reader)
            7 -> terminal_application_version_number = ProtoAdapter.STRING.decode(reader)
            8 -> terminal_type = ProtoAdapter.STRING.decode(reader)
            9 -> cvm_capability_required = ProtoAdapter.STRING.decode(reader)
            10 -> cvm_capability_not_required = ProtoAdapter.STRING.decode(reader)
            11 -> kernel_configuration = ProtoAdapter.STRING.decode(reader)
            12 -> terminal_capabilities = ProtoAdapter.STRING.decode(reader)
            13 -> terminal_risk_management_data = ProtoAdapter.STRING.decode(reader)
            // Any tag outside 1 to 14, including one a newer schema adds later, falls to the else
            // branch below and is kept as unknown bytes.
            14 -> contactless_transaction_limit_on_device_cvm = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the values by name, so the order of the locals does not matter, but every field
        // must be listed or it would silently fall back to its default.
        return CartesBancairesMastercardParameters(
          contactless_cvm_required_limit = contactless_cvm_required_limit,
          contactless_floor_limit = contactless_floor_limit,
          contactless_transaction_limit_no_on_device_cvm =
            contactless_transaction_limit_no_on_device_cvm,
          tac_default = tac_default,
          tac_denial = tac_denial,
          tac_online = tac_online,
          terminal_application_version_number = terminal_application_version_number,
          terminal_type = terminal_type,
          cvm_capability_required = cvm_capability_required,
          cvm_capability_not_required = cvm_capability_not_required,
          kernel_configuration = kernel_configuration,
          terminal_capabilities = terminal_capabilities,
          terminal_risk_management_data = terminal_risk_management_data,
          contactless_transaction_limit_on_device_cvm = contactless_transaction_limit_on_device_cvm,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with only the unknown bytes removed; all fourteen strings are kept as they
      // are, because none of the fields in this class is marked as redacted.
      override fun redact(value: CartesBancairesMastercardParameters):
          CartesBancairesMastercardParameters = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization id for the message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Lets a caller write the fields in a lambda with the Builder as receiver; the lambda runs
     * once on a fresh builder before build(), so fields the lambda does not set stay empty.
     */
    fun build(body: Builder.() -> Unit): CartesBancairesMastercardParameters {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
