/*
 * Holds the Cartes Bancairesspecific contactless configuration as an immutable message of fourteen
 * string fields, plus any unrecognised bytes, and converts it to and from the protobuf wire
 * format. Values are built either through the mutable Builder, with newBuilder or the companion
 * build block, or through copy; each path ends in the primary constructor. The companion ADAPTER
 * does the binary work: encodedSize, two encode variants and decode, all using the same tag
 * numbers 1 to 14. Under proto3 rules an empty string is the identity value, so empty fields are
 * never written and absent tags decode back to empty, which makes "unset" and "set to empty"
 * indistinguishable after a round trip. Unknown tags survive decode and re-encode through
 * unknownFields, which also takes part in equals and hashCode.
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
 * Cartes Bancaires specific configuration.
 */
class CartesBancairesCPACEParameters(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessCvmRequiredLimit",
        schemaIndex = 0
    )
    val contactless_cvm_required_limit: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessFloorLimit",
        schemaIndex = 1
    )
    val contactless_floor_limit: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessTransactionLimitNoOnDeviceCvm",
        schemaIndex = 2
    )
    val contactless_transaction_limit_no_on_device_cvm: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tacDefault",
        schemaIndex = 3
    )
    val tac_default: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tacDenial",
        schemaIndex = 4
    )
    val tac_denial: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tacOnline",
        schemaIndex = 5
    )
    val tac_online: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "terminalApplicationVersionNumber",
        schemaIndex = 6
    )
    val terminal_application_version_number: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "terminalType",
        schemaIndex = 7
    )
    val terminal_type: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cvmCapabilityRequired",
        schemaIndex = 8
    )
    val cvm_capability_required: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cvmCapabilityNotRequired",
        schemaIndex = 9
    )
    val cvm_capability_not_required: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "terminalCapabilities",
        schemaIndex = 10
    )
    val terminal_capabilities: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "additionalTerminalCapabilities",
        schemaIndex = 11
    )
    val additional_terminal_capabilities: String = "",
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessTransactionLimitOnDeviceCvm",
        schemaIndex = 12
    )
    val contactless_transaction_limit_on_device_cvm: String = "",
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "kernelConfiguration",
        schemaIndex = 13
    )
    val kernel_configuration: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CartesBancairesCPACEParameters, CartesBancairesCPACEParameters.Builder>(ADAPTER, unknownFields) {
    // Copies every field plus unknownFields into a fresh Builder, so calling build on the result
    // without changes yields a message equal to this one. Any field added to the constructor must
    // also be copied here, or edits through the builder would silently reset it to empty.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.contactless_cvm_required_limit = contactless_cvm_required_limit
        builder.contactless_floor_limit = contactless_floor_limit
        builder.contactless_transaction_limit_no_on_device_cvm = contactless_transaction_limit_no_on_device_cvm
        builder.tac_default = tac_default
        builder.tac_denial = tac_denial
        builder.tac_online = tac_online
        builder.terminal_application_version_number = terminal_application_version_number
        builder.terminal_type = terminal_type
        builder.cvm_capability_required = cvm_capability_required
        builder.cvm_capability_not_required = cvm_capability_not_required
        builder.terminal_capabilities = terminal_capabilities
        builder.additional_terminal_capabilities = additional_terminal_capabilities
        builder.contactless_transaction_limit_on_device_cvm = contactless_transaction_limit_on_device_cvm
        builder.kernel_configuration = kernel_configuration
        // Carries the unrecognised tags across, so a message decoded from newer data keeps those
        // bytes when it is rebuilt and re-encoded.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares field by field with plain String equality, so two messages differ if any single
    // string differs, including in letter case or whitespace.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CartesBancairesCPACEParameters) return false
        // Unknown bytes are compared first, so two messages with identical known fields are still
        // unequal when only one of them was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (contactless_cvm_required_limit != other.contactless_cvm_required_limit) return false
        if (contactless_floor_limit != other.contactless_floor_limit) return false
        if (contactless_transaction_limit_no_on_device_cvm != other.contactless_transaction_limit_no_on_device_cvm) return false
        if (tac_default != other.tac_default) return false
        if (tac_denial != other.tac_denial) return false
        if (tac_online != other.tac_online) return false
        if (terminal_application_version_number != other.terminal_application_version_number) return false
        if (terminal_type != other.terminal_type) return false
        if (cvm_capability_required != other.cvm_capability_required) return false
        if (cvm_capability_not_required != other.cvm_capability_not_required) return false
        if (terminal_capabilities != other.terminal_capabilities) return false
        if (additional_terminal_capabilities != other.additional_terminal_capabilities) return false
        if (contactless_transaction_limit_on_device_cvm != other.contactless_transaction_limit_on_device_cvm) return false
        if (kernel_configuration != other.kernel_configuration) return false
        return true
    }

    // Computes the hash lazily and stores it in the inherited hashCode slot, which is safe to
    // reuse only because every field is a val and the message can never change after construction.
    override fun hashCode(): Int {
        // Zero in the cache means "not computed yet"; if the real hash happens to be zero, it is
        // recomputed on every call, which costs time but never gives a wrong result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // field order matters; for example, starting from 0 with field hashes 2 and 3 gives
            // (0*37+2)*37+3 = 77, but swapping them gives 113. Overflow simply wraps, as Int
            // arithmetic does.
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
            result = result * 37 + terminal_capabilities.hashCode()
            result = result * 37 + additional_terminal_capabilities.hashCode()
            result = result * 37 + contactless_transaction_limit_on_device_cvm.hashCode()
            result = result * 37 + kernel_configuration.hashCode()
            // Writes the result back so later calls return it straight away; this must stay
            // consistent with equals, which checks the same fields plus unknownFields.
            hashCode = result
        }
        return result
    }

    // Builds a readable listing of all fourteen fields, empty ones included; unknownFields is left
    // out, so two unequal messages can print the same.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each value goes through sanitize, so commas or braces inside a string cannot blur the
        // boundaries of the comma-separated listing.
        result += """contactless_cvm_required_limit=${sanitize(contactless_cvm_required_limit)}"""
        result += """contactless_floor_limit=${sanitize(contactless_floor_limit)}"""
        result += """contactless_transaction_limit_no_on_device_cvm=${sanitize(contactless_transaction_limit_no_on_device_cvm)}"""
        result += """tac_default=${sanitize(tac_default)}"""
        result += """tac_denial=${sanitize(tac_denial)}"""
        result += """tac_online=${sanitize(tac_online)}"""
        result += """terminal_application_version_number=${sanitize(terminal_application_version_number)}"""
        result += """terminal_type=${sanitize(terminal_type)}"""
        result += """cvm_capability_required=${sanitize(cvm_capability_required)}"""
        result += """cvm_capability_not_required=${sanitize(cvm_capability_not_required)}"""
        result += """terminal_capabilities=${sanitize(terminal_capabilities)}"""
        result += """additional_terminal_capabilities=${sanitize(additional_terminal_capabilities)}"""
        result += """contactless_transaction_limit_on_device_cvm=${sanitize(contactless_transaction_limit_on_device_cvm)}"""
        result += """kernel_configuration=${sanitize(kernel_configuration)}"""
        // Joins the entries as "CartesBancairesCPACEParameters{name=value, name=value, ...}" in
        // declaration order, not in tag order; the two happen to match here.
        return result.joinToString(prefix = "CartesBancairesCPACEParameters{", separator = ", ", postfix = "}")
    }

    // Returns a new message in which every argument defaults to this message's current value, so
    // copy(tac_online = x) changes only that one field and keeps the unknown bytes; redact relies
    // on this to clear only unknownFields.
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
        terminal_capabilities: String = this.terminal_capabilities,
        additional_terminal_capabilities: String = this.additional_terminal_capabilities,
        contactless_transaction_limit_on_device_cvm: String =
            this.contactless_transaction_limit_on_device_cvm,
        kernel_configuration: String = this.kernel_configuration,
        unknownFields: ByteString = this.unknownFields
    ): CartesBancairesCPACEParameters = CartesBancairesCPACEParameters(
        contactless_cvm_required_limit = contactless_cvm_required_limit,
        contactless_floor_limit = contactless_floor_limit,
        contactless_transaction_limit_no_on_device_cvm = contactless_transaction_limit_no_on_device_cvm,
        tac_default = tac_default,
        tac_denial = tac_denial,
        tac_online = tac_online,
        terminal_application_version_number = terminal_application_version_number,
        terminal_type = terminal_type,
        cvm_capability_required = cvm_capability_required,
        cvm_capability_not_required = cvm_capability_not_required,
        terminal_capabilities = terminal_capabilities,
        additional_terminal_capabilities = additional_terminal_capabilities,
        contactless_transaction_limit_on_device_cvm = contactless_transaction_limit_on_device_cvm,
        kernel_configuration = kernel_configuration,
        unknownFields = unknownFields
    )

    // Mutable counterpart used to assemble a message step by step; each field starts empty,
    // matching the proto3 default, and build snapshots the current values into a new immutable
    // message.
    class Builder : Message.Builder<CartesBancairesCPACEParameters, Builder>() {
        // Exposed as a plain public field on the JVM, so Java callers may assign it directly
        // instead of calling the fluent setter of the same name.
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
        var terminal_capabilities: String = ""
        @JvmField
        var additional_terminal_capabilities: String = ""
        @JvmField
        var contactless_transaction_limit_on_device_cvm: String = ""
        @JvmField
        var kernel_configuration: String = ""

        // Each fluent setter below assigns one field and returns this same Builder, so calls can
        // be chained; nothing is validated, and any string, including an empty one, is accepted.
        fun contactless_cvm_required_limit(contactless_cvm_required_limit: String): Builder {
            this.contactless_cvm_required_limit = contactless_cvm_required_limit
            return this
        }

        fun contactless_floor_limit(contactless_floor_limit: String): Builder {
            this.contactless_floor_limit = contactless_floor_limit
            return this
        }

        // Split over several lines only because of length; it behaves exactly like the shorter
        // setters.
        fun contactless_transaction_limit_no_on_device_cvm(
            contactless_transaction_limit_no_on_device_cvm: String
        ): Builder {
            this.contactless_transaction_limit_no_on_device_cvm =
                contactless_transaction_limit_no_on_device_cvm
            return this
        }

        fun tac_default(tac_default: String): Builder {
            this.tac_default = tac_default
            return this
        }

        fun tac_denial(tac_denial: String): Builder {
            this.tac_denial = tac_denial
            return this
        }

        fun tac_online(tac_online: String): Builder {
            this.tac_online = tac_online
            return this
        }

        fun terminal_application_version_number(terminal_application_version_number: String): Builder {
            this.terminal_application_version_number = terminal_application_version_number
            return this
        }

        fun terminal_type(terminal_type: String): Builder {
            this.terminal_type = terminal_type
            return this
        }

        fun cvm_capability_required(cvm_capability_required: String): Builder {
            this.cvm_capability_required = cvm_capability_required
            return this
        }

        fun cvm_capability_not_required(cvm_capability_not_required: String): Builder {
            this.cvm_capability_not_required = cvm_capability_not_required
            return this
        }

        fun terminal_capabilities(terminal_capabilities: String): Builder {
            this.terminal_capabilities = terminal_capabilities
            return this
        }

        fun additional_terminal_capabilities(additional_terminal_capabilities: String): Builder {
            this.additional_terminal_capabilities = additional_terminal_capabilities
            return this
        }

        fun contactless_transaction_limit_on_device_cvm(
            contactless_transaction_limit_on_device_cvm: String
        ): Builder {
            this.contactless_transaction_limit_on_device_cvm =
                contactless_transaction_limit_on_device_cvm
            return this
        }

        // Setting a field twice keeps the last value, as with every setter here.
        fun kernel_configuration(kernel_configuration: String): Builder {
            this.kernel_configuration = kernel_configuration
            return this
        }

        // Creates the immutable message from the current field values; the builder stays usable
        // afterwards, so later edits and another build give a separate message.
        override fun build(): CartesBancairesCPACEParameters = CartesBancairesCPACEParameters(
            contactless_cvm_required_limit = contactless_cvm_required_limit,
            contactless_floor_limit = contactless_floor_limit,
            contactless_transaction_limit_no_on_device_cvm = contactless_transaction_limit_no_on_device_cvm,
            tac_default = tac_default,
            tac_denial = tac_denial,
            tac_online = tac_online,
            terminal_application_version_number = terminal_application_version_number,
            terminal_type = terminal_type,
            cvm_capability_required = cvm_capability_required,
            cvm_capability_not_required = cvm_capability_not_required,
            terminal_capabilities = terminal_capabilities,
            additional_terminal_capabilities = additional_terminal_capabilities,
            contactless_transaction_limit_on_device_cvm = contactless_transaction_limit_on_device_cvm,
            kernel_configuration = kernel_configuration,
            unknownFields = buildUnknownFields()
        )
    }

    // Holds the shared wire adapter, the serialization identifier and a lambda-style factory.
    companion object {
        /**
         * Single adapter instance passed to the Message constructor and used for every encode and
         * decode of this type. LENGTH_DELIMITED means that, when nested in another message, this
         * one is written as a length-prefixed byte block. The type URL names the message when it
         * is packed into a google.protobuf.Any, PROTO_3 selects identity-omitting rules, and null
         * is given as the identity value for the message itself.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CartesBancairesCPACEParameters> = object : ProtoAdapter<CartesBancairesCPACEParameters>(
            FieldEncoding.LENGTH_DELIMITED,
            CartesBancairesCPACEParameters::class,
            "type.googleapis.com/com.stripe.proto.model.config.CartesBancairesCPACEParameters",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/terminal/pub/message/config/vector_config.proto"
        ) {
            // Reports the exact byte count encode will produce, letting a writer size a length
            // prefix before writing. It must skip exactly the same fields that encode skips, or
            // the prefix and the body would disagree.
            override fun encodedSize(value: CartesBancairesCPACEParameters): Int {
                // Unknown bytes are re-emitted verbatim, so their raw size is counted as is.
                var size = value.unknownFields.size
                // An empty string adds nothing. A non-empty one adds tag, length and UTF-8 bytes;
                // for example, "9000" under tag 1 costs 1 tag byte, 1 length byte and 4 data
                // bytes, which is 6. Every tag here, up to 14, fits in a single tag byte.
                if (value.contactless_cvm_required_limit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contactless_cvm_required_limit)
                if (value.contactless_floor_limit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contactless_floor_limit)
                if (value.contactless_transaction_limit_no_on_device_cvm != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contactless_transaction_limit_no_on_device_cvm)
                if (value.tac_default != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tac_default)
                if (value.tac_denial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tac_denial)
                if (value.tac_online != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.tac_online)
                if (value.terminal_application_version_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.terminal_application_version_number)
                if (value.terminal_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.terminal_type)
                if (value.cvm_capability_required != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cvm_capability_required)
                if (value.cvm_capability_not_required != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.cvm_capability_not_required)
                if (value.terminal_capabilities != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.terminal_capabilities)
                if (value.additional_terminal_capabilities != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.additional_terminal_capabilities)
                if (value.contactless_transaction_limit_on_device_cvm != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.contactless_transaction_limit_on_device_cvm)
                // The sum covers only non-empty fields plus unknown bytes, so an all-empty message
                // with no unknown bytes has size 0.
                if (value.kernel_configuration != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.kernel_configuration)
                return size
            }

            // Forward encoder that writes the non-empty fields in ascending tag order, then
            // appends the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: CartesBancairesCPACEParameters) {
                // The != "" guards apply the proto3 identity rule: empty strings are left off the
                // wire entirely, and decode restores them as empty by default.
                if (value.contactless_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contactless_cvm_required_limit)
                if (value.contactless_floor_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactless_floor_limit)
                if (value.contactless_transaction_limit_no_on_device_cvm != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contactless_transaction_limit_no_on_device_cvm)
                if (value.tac_default != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tac_default)
                if (value.tac_denial != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tac_denial)
                if (value.tac_online != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tac_online)
                if (value.terminal_application_version_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.terminal_application_version_number)
                if (value.terminal_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.terminal_type)
                if (value.cvm_capability_required != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cvm_capability_required)
                if (value.cvm_capability_not_required != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.cvm_capability_not_required)
                if (value.terminal_capabilities != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.terminal_capabilities)
                if (value.additional_terminal_capabilities != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.additional_terminal_capabilities)
                if (value.contactless_transaction_limit_on_device_cvm != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.contactless_transaction_limit_on_device_cvm)
                if (value.kernel_configuration != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.kernel_configuration)
                // Unknown fields go last, after all known tags; that is the order the reverse
                // encoder below must also reproduce.
                writer.writeBytes(value.unknownFields)
            }

            // Encoder for a writer that fills its buffer from the end toward the start, so
            // everything is written in the opposite order from the forward encoder. The final
            // bytes are then identical: tags 1 to 14 in order, followed by unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CartesBancairesCPACEParameters) {
                // Written first here because in the finished output it must appear last.
                writer.writeBytes(value.unknownFields)
                // Fields are emitted from tag 14 down to tag 1 so that, once the back-to-front
                // writing is read forward, tag 1 comes first.
                if (value.kernel_configuration != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.kernel_configuration)
                if (value.contactless_transaction_limit_on_device_cvm != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.contactless_transaction_limit_on_device_cvm)
                if (value.additional_terminal_capabilities != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.additional_terminal_capabilities)
                if (value.terminal_capabilities != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.terminal_capabilities)
                if (value.cvm_capability_not_required != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.cvm_capability_not_required)
                if (value.cvm_capability_required != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cvm_capability_required)
                if (value.terminal_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.terminal_type)
                if (value.terminal_application_version_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.terminal_application_version_number)
                if (value.tac_online != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tac_online)
                if (value.tac_denial != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tac_denial)
                if (value.tac_default != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tac_default)
                if (value.contactless_transaction_limit_no_on_device_cvm != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contactless_transaction_limit_no_on_device_cvm)
                if (value.contactless_floor_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactless_floor_limit)
                // Tag 1 is written last and so ends up at the very start of the encoded message.
                if (value.contactless_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contactless_cvm_required_limit)
            }

            // Reads one encoded message into a new immutable value. Fields may arrive in any order
            // or not at all; each tag simply overwrites its local variable.
            override fun decode(reader: ProtoReader): CartesBancairesCPACEParameters {
                // Locals start at the proto3 default, so a tag missing from the input yields an
                // empty string in the result, just as an empty value that was never written does.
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
                var terminal_capabilities: String = ""
                var additional_terminal_capabilities: String = ""
                var contactless_transaction_limit_on_device_cvm: String = ""
                var kernel_configuration: String = ""
                // forEachTag loops over every tag until the end of this message and returns the
                // bytes of all tags passed to readUnknownField as a ByteString, which becomes the
                // message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the same tag appears more than once, each later occurrence overwrites
                        // the earlier one, so the last value wins.
                        1 -> contactless_cvm_required_limit = ProtoAdapter.STRING.decode(reader)
                        2 -> contactless_floor_limit = ProtoAdapter.STRING.decode(reader)
                        3 -> contactless_transaction_limit_no_on_device_cvm = ProtoAdapter.STRING.decode(reader)
                        4 -> tac_default = ProtoAdapter.STRING.decode(reader)
                        5 -> tac_denial = ProtoAdapter.STRING.decode(reader)
                        6 -> tac_online = ProtoAdapter.STRING.decode(reader)
                        7 -> terminal_application_version_number = ProtoAdapter.STRING.decode(reader)
                        8 -> terminal_type = ProtoAdapter.STRING.decode(reader)
                        9 -> cvm_capability_required = ProtoAdapter.STRING.decode(reader)
                        10 -> cvm_capability_not_required = ProtoAdapter.STRING.decode(reader)
                        11 -> terminal_capabilities = ProtoAdapter.STRING.decode(reader)
                        12 -> additional_terminal_capabilities = ProtoAdapter.STRING.decode(reader)
                        13 -> contactless_transaction_limit_on_device_cvm = ProtoAdapter.STRING.decode(reader)
                        // Any tag outside 1 to 14 is kept in unknownFields rather than dropped, so
                        // newer fields survive a decode and re-encode round trip through this
                        // code.
                        14 -> kernel_configuration = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the result only after the whole input has been read, so a partly read
                // message is never returned from this method.
                return CartesBancairesCPACEParameters(
                    contactless_cvm_required_limit = contactless_cvm_required_limit,
                    contactless_floor_limit = contactless_floor_limit,
                    contactless_transaction_limit_no_on_device_cvm = contactless_transaction_limit_no_on_device_cvm,
                    tac_default = tac_default,
                    tac_denial = tac_denial,
                    tac_online = tac_online,
                    terminal_application_version_number = terminal_application_version_number,
                    terminal_type = terminal_type,
                    cvm_capability_required = cvm_capability_required,
                    cvm_capability_not_required = cvm_capability_not_required,
                    terminal_capabilities = terminal_capabilities,
                    additional_terminal_capabilities = additional_terminal_capabilities,
                    contactless_transaction_limit_on_device_cvm = contactless_transaction_limit_on_device_cvm,
                    kernel_configuration = kernel_configuration,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy safe to log under the adapter's redaction rules: none of the
            // fourteen fields is marked as redacted, so all string values are kept and only the
            // unknown bytes are dropped.
            override fun redact(value: CartesBancairesCPACEParameters): CartesBancairesCPACEParameters = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed identifier for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin-style factory: runs the given block with a fresh Builder as receiver, then builds
         * it, so fields not assigned in the block stay empty.
         */
        fun build(body: Builder.() -> Unit): CartesBancairesCPACEParameters {
            val builder = Builder()
            // The block may call the fluent setters or assign the fields directly; only the values
            // in place when it returns reach the message.
            builder.body()
            return builder.build()
        }
    }
}
