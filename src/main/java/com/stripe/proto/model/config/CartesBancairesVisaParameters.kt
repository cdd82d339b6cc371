/*
 * Holds nine string settings for contactless limits, tac values and terminal fields as an
 * immutable proto3 message built on the Wire library. Instances come from the constructor, from
 * the nested Builder, from the companion build block, or from ADAPTER.decode. ADAPTER turns them
 * into protobuf bytes and back. Empty strings are the proto3 default and are never written, so an
 * empty field and an absent field are the same value after a round trip. Tags this class does not
 * know are kept as raw bytes in unknownFields and written again on encode, so data from a newer
 * schema survives a decode and re-encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each property is proto3 OMIT_IDENTITY: the empty string is its default, and the adapter skips it
 * when writing. The tag and schemaIndex of each annotation must match the numbers used in
 * encodedSize, both encode methods and decode below, or fields would be read into the wrong
 * property. unknownFields goes to the Message base class, which exposes it to equals, hashCode,
 * newBuilder and the adapter.
 */
class CartesBancairesVisaParameters(
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "contactlessCvmRequiredLimit",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            tag = 1
    )
    @JvmField
    val contactless_cvm_required_limit: String = "",
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "contactlessFloorLimit",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
            tag = 2
    )
    @JvmField
    val contactless_floor_limit: String = "",
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "contactlessTransactionLimitNoOnDeviceCvm",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            tag = 3
    )
    @JvmField
    val contactless_transaction_limit_no_on_device_cvm: String = "",
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "tacDefault",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
            tag = 4
    )
    @JvmField
    val tac_default: String = "",
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "tacDenial",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
            tag = 5
    )
    @JvmField
    val tac_denial: String = "",
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "tacOnline",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5,
            tag = 6
    )
    @JvmField
    val tac_online: String = "",
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "terminalApplicationVersionNumber",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 6,
            tag = 7
    )
    @JvmField
    val terminal_application_version_number: String = "",
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "terminalTransactionQualifiers",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 7,
            tag = 8
    )
    @JvmField
    val terminal_transaction_qualifiers: String = "",
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "terminalType",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 8,
            tag = 9
    )
    @JvmField
    val terminal_type: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CartesBancairesVisaParameters, CartesBancairesVisaParameters.Builder>(ADAPTER, unknownFields) {
    // Copies all nine values and the unknown bytes into a fresh Builder, so calling build() on it
    // without changes yields a message equal to this one. addUnknownFields appends, and the
    // builder is new, so the result holds exactly this message's unknown bytes.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.contactless_cvm_required_limit = contactless_cvm_required_limit
        builder.contactless_floor_limit = contactless_floor_limit
        builder.contactless_transaction_limit_no_on_device_cvm = contactless_transaction_limit_no_on_device_cvm
        builder.tac_default = tac_default
        builder.tac_denial = tac_denial
        builder.tac_online = tac_online
        builder.terminal_application_version_number = terminal_application_version_number
        builder.terminal_transaction_qualifiers = terminal_transaction_qualifiers
        builder.terminal_type = terminal_type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Identity is checked first as a shortcut. The unknown bytes are compared along with the nine
    // strings, so two messages with the same known fields but different unknown data are not
    // equal. After redact both sides hold empty unknown bytes, and only the strings decide.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CartesBancairesVisaParameters) return false
        return unknownFields == other.unknownFields
                && contactless_cvm_required_limit == other.contactless_cvm_required_limit
                && contactless_floor_limit == other.contactless_floor_limit
                && contactless_transaction_limit_no_on_device_cvm == other.contactless_transaction_limit_no_on_device_cvm
                && tac_default == other.tac_default
                && tac_denial == other.tac_denial
                && tac_online == other.tac_online
                && terminal_application_version_number == other.terminal_application_version_number
                && terminal_transaction_qualifiers == other.terminal_transaction_qualifiers
                && terminal_type == other.terminal_type
    }

    // The result is cached in the base class's mutable hashCode field, and 0 means not yet
    // computed. A message whose real hash is 0 therefore recomputes on every call, which is still
    // correct because the fields are immutable. The hash starts from the unknown bytes and, for
    // each field in declaration order, multiplies by 37 and adds that string's hash, with Int
    // overflow wrapping. For example, if all nine strings are empty, each adds 0, so the result is
    // the unknown-bytes hash times 37 to the ninth power, wrapped.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + contactless_cvm_required_limit.hashCode()
            result = result * 37 + contactless_floor_limit.hashCode()
            result = result * 37 + contactless_transaction_limit_no_on_device_cvm.hashCode()
            result = result * 37 + tac_default.hashCode()
            result = result * 37 + tac_denial.hashCode()
            result = result * 37 + tac_online.hashCode()
            result = result * 37 + terminal_application_version_number.hashCode()
            result = result * 37 + terminal_transaction_qualifiers.hashCode()
            result = result * 37 + terminal_type.hashCode()
            hashCode = result
        }
        return result
    }

    // Unlike encode, this lists all nine fields even when empty, always in declaration order, with
    // each value passed through Wire's sanitize. Unknown fields are not shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """contactless_cvm_required_limit=${sanitize(contactless_cvm_required_limit)}"""
        result += """contactless_floor_limit=${sanitize(contactless_floor_limit)}"""
        result += """contactless_transaction_limit_no_on_device_cvm=${sanitize(contactless_transaction_limit_no_on_device_cvm)}"""
        result += """tac_default=${sanitize(tac_default)}"""
        result += """tac_denial=${sanitize(tac_denial)}"""
        result += """tac_online=${sanitize(tac_online)}"""
        result += """terminal_application_version_number=${sanitize(terminal_application_version_number)}"""
        result += """terminal_transaction_qualifiers=${sanitize(terminal_transaction_qualifiers)}"""
        result += """terminal_type=${sanitize(terminal_type)}"""
        return result.joinToString(
                prefix = "CartesBancairesVisaParameters{",
                separator = ", ",
                postfix = "}"
        )
    }

    // Every parameter defaults to this instance's current value, so a caller names only what
    // should change and gets a new message while this one stays as it is. redact uses this to
    // replace only unknownFields.
    fun copy(
        contactless_cvm_required_limit: String = this.contactless_cvm_required_limit,
        contactless_floor_limit: String = this.contactless_floor_limit,
        contactless_transaction_limit_no_on_device_cvm: String =
                this.contactless_transaction_limit_no_on_device_cvm,
        tac_default: String = this.tac_default,
        tac_denial: String = this.tac_denial,
        tac_online: String = this.tac_online,
        terminal_application_version_number: String = this.terminal_application_version_number,
        terminal_transaction_qualifiers: String = this.terminal_transaction_qualifiers,
        terminal_type: String = this.terminal_type,
        unknownFields: ByteString = this.unknownFields
    ): CartesBancairesVisaParameters =
            CartesBancairesVisaParameters(
                    contactless_cvm_required_limit = contactless_cvm_required_limit,
            contactless_floor_limit = contactless_floor_limit,
            contactless_transaction_limit_no_on_device_cvm = contactless_transaction_limit_no_on_device_cvm,
            tac_default = tac_default,
            tac_denial = tac_denial,
            tac_online = tac_online,
            terminal_application_version_number = terminal_application_version_number,
            terminal_transaction_qualifiers = terminal_transaction_qualifiers,
            terminal_type = terminal_type,
            unknownFields = unknownFields
            )

    // A mutable counterpart to the message with public fields and chaining setters. It does no
    // validation, so any string, including an empty one, is accepted. An empty value means the
    // field is left out when encoded.
    class Builder :
            Message.Builder<CartesBancairesVisaParameters, CartesBancairesVisaParameters.Builder>() {
        // All builder fields start as the empty string, the same default as the message
        // constructor and decode. Being JvmField, they can be assigned directly from Java,
        // skipping the setters with the same effect.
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
        var terminal_transaction_qualifiers: String = ""

        @JvmField
        var terminal_type: String = ""

        /**
         * contactless CVM required limit
         */
        fun contactless_cvm_required_limit(contactless_cvm_required_limit: String): Builder {
            this.contactless_cvm_required_limit = contactless_cvm_required_limit
            return this
        }

        /**
         * contactless floor limit
         */
        fun contactless_floor_limit(contactless_floor_limit: String): Builder {
            this.contactless_floor_limit = contactless_floor_limit
            return this
        }

        /**
         * contactless transaction limit without on-device CVM
         */
        fun contactless_transaction_limit_no_on_device_cvm(contactless_transaction_limit_no_on_device_cvm: String): Builder {
            this.contactless_transaction_limit_no_on_device_cvm = contactless_transaction_limit_no_on_device_cvm
            return this
        }

        // Like every setter here, this stores the value as given and returns the same builder so
        // calls can be chained.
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

        fun terminal_transaction_qualifiers(terminal_transaction_qualifiers: String): Builder {
            this.terminal_transaction_qualifiers = terminal_transaction_qualifiers
            return this
        }

        fun terminal_type(terminal_type: String): Builder {
            this.terminal_type = terminal_type
            return this
        }

        // No field is required, so build never fails on missing values. buildUnknownFields gathers
        // whatever bytes were added through addUnknownFields, for example by newBuilder.
        override fun build(): CartesBancairesVisaParameters {
            return CartesBancairesVisaParameters(
                    contactless_cvm_required_limit = contactless_cvm_required_limit,
                    contactless_floor_limit = contactless_floor_limit,
                    contactless_transaction_limit_no_on_device_cvm =
                    contactless_transaction_limit_no_on_device_cvm,
                    tac_default = tac_default,
                    tac_denial = tac_denial,
                    tac_online = tac_online,
                    terminal_application_version_number = terminal_application_version_number,
                    terminal_transaction_qualifiers = terminal_transaction_qualifiers,
                    terminal_type = terminal_type,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    // Holds the shared adapter, the serial version constant and a builder-block shortcut.
    companion object {
        /**
         * LENGTH_DELIMITED is the wire type used when this message is nested inside another
         * message. The type URL names the message for packing into a protobuf Any. The null
         * argument means no identity value is given for the message as a whole. The last argument
         * records the schema file the class comes from.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CartesBancairesVisaParameters> = object :
                ProtoAdapter<CartesBancairesVisaParameters>(
                        FieldEncoding.LENGTH_DELIMITED,
                        CartesBancairesVisaParameters::class,
                        "type.googleapis.com/com.stripe.proto.model.config.CartesBancairesVisaParameters",
                        Syntax.PROTO_3,
                        null,
                        "src/proto/com/stripe/terminal/terminal/pub/message/config/vector_config.proto"
                ) {
            // Must return exactly the number of bytes encode writes, because writers use it to
            // size length prefixes, so it skips the same empty fields. For example, tac_default =
            // "ABC" adds 5 bytes: one key byte for tag 4, one length byte, and three bytes of
            // data. An all-empty message with no unknown bytes has size 0.
            override fun encodedSize(value: CartesBancairesVisaParameters): Int {
                var size = value.unknownFields.size
                if (value.contactless_cvm_required_limit != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.contactless_cvm_required_limit)
                if (value.contactless_floor_limit != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.contactless_floor_limit)
                if (value.contactless_transaction_limit_no_on_device_cvm != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.contactless_transaction_limit_no_on_device_cvm)
                if (value.tac_default != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.tac_default)
                if (value.tac_denial != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.tac_denial)
                if (value.tac_online != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.tac_online)
                if (value.terminal_application_version_number != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(7,
                        value.terminal_application_version_number)
                if (value.terminal_transaction_qualifiers != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(8,
                        value.terminal_transaction_qualifiers)
                if (value.terminal_type != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(9, value.terminal_type)
                return size
            }

            // Writes the non-empty fields in ascending tag order, 1 through 9, each as a tagged
            // length-delimited string.
            override fun encode(writer: ProtoWriter, value: CartesBancairesVisaParameters) {
                if (value.contactless_cvm_required_limit != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.contactless_cvm_required_limit)
                if (value.contactless_floor_limit != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.contactless_floor_limit)
                if (value.contactless_transaction_limit_no_on_device_cvm != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.contactless_transaction_limit_no_on_device_cvm)
                if (value.tac_default != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tac_default)
                if (value.tac_denial != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tac_denial)
                if (value.tac_online != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tac_online)
                if (value.terminal_application_version_number != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.terminal_application_version_number)
                if (value.terminal_transaction_qualifiers != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.terminal_transaction_qualifiers)
                if (value.terminal_type != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.terminal_type)
                // The unknown bytes are written last, unchanged, so they follow the known fields
                // in the output.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits fields back to front, starting with the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CartesBancairesVisaParameters) {
                // The reverse writer puts each new write in front of the earlier ones, so writing
                // the unknown bytes first and then tags 9 down to 1 gives the same final byte
                // order as the forward encode: fields 1 to 9, then the unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.terminal_type != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.terminal_type)
                if (value.terminal_transaction_qualifiers != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.terminal_transaction_qualifiers)
                if (value.terminal_application_version_number != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 7,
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
                    ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.contactless_floor_limit)
                if (value.contactless_cvm_required_limit != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.contactless_cvm_required_limit)
            }

            // Each local starts as the empty string, so any tag missing from the input keeps the
            // proto3 default.
            override fun decode(reader: ProtoReader): CartesBancairesVisaParameters {
                var contactless_cvm_required_limit: String = ""
                var contactless_floor_limit: String = ""
                var contactless_transaction_limit_no_on_device_cvm: String = ""
                var tac_default: String = ""
                var tac_denial: String = ""
                var tac_online: String = ""
                var terminal_application_version_number: String = ""
                var terminal_transaction_qualifiers: String = ""
                var terminal_type: String = ""
                // forEachTag reads until the end of this message and returns the bytes of every
                // tag passed to readUnknownField. If a known tag appears more than once, each
                // later value overwrites the earlier one, so the last one wins. Unrecognised tags
                // are kept, not dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> contactless_cvm_required_limit =
                        ProtoAdapter.STRING.decode(reader)
                        2 -> contactless_floor_limit = ProtoAdapter.STRING.decode(reader)
                        3 -> contactless_transaction_limit_no_on_device_cvm =
                        ProtoAdapter.STRING.decode(reader)
                        4 -> tac_default = ProtoAdapter.STRING.decode(reader)
                        5 -> tac_denial = ProtoAdapter.STRING.decode(reader)
                        6 -> tac_online = ProtoAdapter.STRING.decode(reader)
                        7 -> terminal_application_version_number =
                        ProtoAdapter.STRING.decode(reader)
                        8 -> terminal_transaction_qualifiers =
                        ProtoAdapter.STRING.decode(reader)
                        9 -> terminal_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The message is built only after the whole input has been read, so a decode that
                // throws partway never yields a partly filled instance.
                return CartesBancairesVisaParameters(
                        contactless_cvm_required_limit = contactless_cvm_required_limit,
                        contactless_floor_limit = contactless_floor_limit,
                        contactless_transaction_limit_no_on_device_cvm =
                        contactless_transaction_limit_no_on_device_cvm,
                        tac_default = tac_default,
                        tac_denial = tac_denial,
                        tac_online = tac_online,
                        terminal_application_version_number =
                        terminal_application_version_number,
                        terminal_transaction_qualifiers = terminal_transaction_qualifiers,
                        terminal_type = terminal_type,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed. All nine strings are kept as they are, since
            // none of the fields is marked for redaction.
            override fun redact(value: CartesBancairesVisaParameters): CartesBancairesVisaParameters =
                    value.copy(
                            unknownFields = ByteString.EMPTY
                    )
        }

        /**
         * The fixed serial version used by Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Creates a Builder, runs the block on it, then builds. For example, build { tac_default =
         * "X" } gives a message where only tac_default is non-empty, so encoding it writes just
         * tag 4. Being inline, the block is compiled into the call site with no lambda object.
         */
        inline fun build(body: Builder.() -> Unit): CartesBancairesVisaParameters = Builder().apply(body).build()
    }
}
