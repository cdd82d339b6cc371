/*
 * Models a proto3 message built from a type string and three optional nested messages.
 * NextActionSpec, its ConfirmResponseStatusSpec and SelectorIcon are declared inside it. Each
 * message class is immutable and keeps any bytes it could not parse as unknownFields. Each class
 * also pairs with a mutable Builder and a companion ProtoAdapter. The adapters carry the data:
 * decode walks the tags and passes nested fields to the nested adapters, while encodedSize and
 * encode walk the same tags to write them back. redact rebuilds a copy with nested values redacted
 * and unknown bytes dropped, and each hashCode is cached in the Message base class after its first
 * computation.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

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
 * Every constructor argument defaults to its proto3 default (empty string or null), so an instance
 * built with no arguments equals one decoded from zero bytes. The WireField annotations tie each
 * property to its tag, adapter and JSON name, while the companion ADAPTER does the binary reading
 * and writing.
 */
class PaymentMethodSpec(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val type: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec${'$'}SelectorIcon#ADAPTER",
        jsonName = "selectorIcon",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val selector_icon: SelectorIcon? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec${'$'}NextActionSpec#ADAPTER",
        jsonName = "nextActionSpec",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val next_action_spec: NextActionSpec? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.LocalizationBundle#ADAPTER",
        jsonName = "localizationBundle",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val localization_bundle: LocalizationBundle? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentMethodSpec, PaymentMethodSpec.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the retained unknown bytes into a fresh Builder, so calling build()
     * on an unchanged builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.selector_icon = selector_icon
        builder.next_action_spec = next_action_spec
        builder.localization_bundle = localization_bundle
        builder.addUnknownFields(unknownFields())
        return builder
    }

    /**
     * Any argument left out keeps this message's value, including unknownFields. So copy(type =
     * "x") changes only the type and still re-emits the unknown bytes on encode.
     */
    fun copy(
        type: String = this.type,
        selector_icon: SelectorIcon? = this.selector_icon,
        next_action_spec: NextActionSpec? = this.next_action_spec,
        localization_bundle: LocalizationBundle? = this.localization_bundle,
        unknownFields: ByteString = this.unknownFields()
    ): PaymentMethodSpec = PaymentMethodSpec(type, selector_icon, next_action_spec, localization_bundle, unknownFields)

    /**
     * Equal only when the unknown bytes and all four fields match. Nested fields compare through
     * their own equals, and a null field matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentMethodSpec) return false
        if (unknownFields() != other.unknownFields()) return false
        if (type != other.type) return false
        if (selector_icon != other.selector_icon) return false
        if (next_action_spec != other.next_action_spec) return false
        if (localization_bundle != other.localization_bundle) return false
        return true
    }

    /**
     * Caches the hash in the base-class field, where 0 means not yet computed. If the combined
     * value itself comes out as 0, it is recomputed on every call but stays correct.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // field order matters. With unknown-field hash u and type hash t, the value after this
            // line is u*37 + t, and a null nested field adds 0.
            result = result * 37 + type.hashCode()
            result = result * 37 + (selector_icon?.hashCode() ?: 0)
            result = result * 37 + (next_action_spec?.hashCode() ?: 0)
            result = result * 37 + (localization_bundle?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Builds text such as PaymentMethodSpec{type=card, selector_icon=SelectorIcon{...}}. The type
     * entry always appears, even when empty, while each nested field is listed only when non-null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // The type string goes through sanitize before joining; nested messages contribute their
        // own toString output unchanged.
        result += """type=${sanitize(type)}"""
        if (selector_icon != null) result += """selector_icon=$selector_icon"""
        if (next_action_spec != null) result += """next_action_spec=$next_action_spec"""
        if (localization_bundle != null) result += """localization_bundle=$localization_bundle"""
        return result.joinToString(prefix = "PaymentMethodSpec{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart returned by newBuilder. Its fields start at the same defaults as the
     * constructor, and unknown bytes added through the base Builder are passed on by build().
     */
    class Builder : Message.Builder<PaymentMethodSpec, Builder>() {
        var type: String = ""

        var selector_icon: SelectorIcon? = null

        var next_action_spec: NextActionSpec? = null

        var localization_bundle: LocalizationBundle? = null

        /**
         * Creates a new immutable message from the current builder values; later changes to the
         * builder do not reach the built message.
         */
        override fun build(): PaymentMethodSpec = PaymentMethodSpec(
                type,
                selector_icon,
                next_action_spec,
                localization_bundle,
                buildUnknownFields()
            )
    }

    /**
     * Nested message with one optional field. When the field is absent from the input, it stays
     * null.
     */
    class NextActionSpec(
        @field:WireField(
            tag = 1,
            adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec${'$'}NextActionSpec${'$'}ConfirmResponseStatusSpec#ADAPTER",
            jsonName = "confirmResponseStatusSpecs",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val confirm_response_status_specs: ConfirmResponseStatusSpec? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<NextActionSpec, NextActionSpec.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the single field and the unknown bytes, so an unchanged builder rebuilds an equal
         * message.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.confirm_response_status_specs = confirm_response_status_specs
            builder.addUnknownFields(unknownFields())
            return builder
        }

        /**
         * Omitted arguments keep the current values, including the retained unknown bytes.
         */
        fun copy(confirm_response_status_specs: ConfirmResponseStatusSpec? =
                this.confirm_response_status_specs, unknownFields: ByteString =
                this.unknownFields()): NextActionSpec = NextActionSpec(confirm_response_status_specs, unknownFields)

        /**
         * Equal only when the unknown bytes and the single nested field both match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NextActionSpec) return false
            if (unknownFields() != other.unknownFields()) return false
            if (confirm_response_status_specs != other.confirm_response_status_specs) return false
            return true
        }

        /**
         * Uses the same caching scheme as the outer hashCode, over the unknown bytes and the one
         * field, with null contributing 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields().hashCode()
                result = result * 37 + (confirm_response_status_specs?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * An instance with the field unset prints as NextActionSpec{}, because the only entry is
         * added just when it is non-null.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (confirm_response_status_specs != null) result +=
                    """confirm_response_status_specs=$confirm_response_status_specs"""
            return result.joinToString(prefix = "NextActionSpec{", separator = ", ", postfix = "}")
        }

        /**
         * Holds the one field until build() copies it, together with any collected unknown bytes,
         * into a new message.
         */
        class Builder : Message.Builder<NextActionSpec, Builder>() {
            var confirm_response_status_specs: ConfirmResponseStatusSpec? = null

            override fun build(): NextActionSpec = NextActionSpec(confirm_response_status_specs,
                    buildUnknownFields())
        }

        /**
         * Its single field belongs to the oneof action_type, so it carries no OMIT_IDENTITY label.
         * With only one member declared here, the class does no checks across oneof members.
         */
        class ConfirmResponseStatusSpec(
            @field:WireField(
                tag = 1,
                adapter =
                        "com.stripe.payserver.lib.lpm_ui_platform.terminal.ConfirmOnMobileDevice#ADAPTER",
                jsonName = "confirmOnMobileDevice",
                oneofName = "action_type",
                schemaIndex = 0
            )
            val confirm_on_mobile_device: ConfirmOnMobileDevice? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<ConfirmResponseStatusSpec, ConfirmResponseStatusSpec.Builder>(ADAPTER,
                unknownFields) {
            /**
             * Copies the field and the unknown bytes into a fresh Builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.confirm_on_mobile_device = confirm_on_mobile_device
                builder.addUnknownFields(unknownFields())
                return builder
            }

            /**
             * Omitted arguments keep the current values, unknown bytes included.
             */
            fun copy(confirm_on_mobile_device: ConfirmOnMobileDevice? = this.confirm_on_mobile_device, unknownFields: ByteString = this.unknownFields()): ConfirmResponseStatusSpec = ConfirmResponseStatusSpec(confirm_on_mobile_device, unknownFields)

            /**
             * Compares the unknown bytes first, then the single oneof field.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is ConfirmResponseStatusSpec) return false
                if (unknownFields() != other.unknownFields()) return false
                if (confirm_on_mobile_device != other.confirm_on_mobile_device) return false
                return true
            }

            /**
             * Caches in the base class like the other messages; a null field contributes 0 after
             * the multiply by 37.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields().hashCode()
                    result = result * 37 + (confirm_on_mobile_device?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Prints ConfirmResponseStatusSpec{} when the oneof is unset.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (confirm_on_mobile_device != null) result +=
                        """confirm_on_mobile_device=$confirm_on_mobile_device"""
                return result.joinToString(prefix = "ConfirmResponseStatusSpec{", separator = ", ",
                        postfix = "}")
            }

            /**
             * Mutable holder for the oneof field; build() attaches any collected unknown bytes.
             */
            class Builder : Message.Builder<ConfirmResponseStatusSpec, Builder>() {
                var confirm_on_mobile_device: ConfirmOnMobileDevice? = null

                override fun build(): ConfirmResponseStatusSpec = ConfirmResponseStatusSpec(confirm_on_mobile_device,
                        buildUnknownFields())
            }

            companion object {
                /**
                 * Binary adapter for ConfirmResponseStatusSpec, declared LENGTH_DELIMITED so that
                 * parents write it as a tagged, length-prefixed block. It also records the proto3
                 * syntax and the source .proto path.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ConfirmResponseStatusSpec> = object :
                        ProtoAdapter<ConfirmResponseStatusSpec>(
                        FieldEncoding.LENGTH_DELIMITED,
                        ConfirmResponseStatusSpec::class,
                        "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec.NextActionSpec.ConfirmResponseStatusSpec",
                        Syntax.PROTO_3,
                        null,
                        "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
                    ) {
                    // Size is the unknown bytes plus the tagged nested field. encodedSizeWithTag
                    // contributes 0 for a null field, so an empty message with no unknown bytes
                    // has size 0.
                    override fun encodedSize(value: ConfirmResponseStatusSpec): Int {
                        var size = value.unknownFields().size
                        size += ConfirmOnMobileDevice.ADAPTER.encodedSizeWithTag(1,
                                value.confirm_on_mobile_device)
                        return size
                    }

                    // Writes field 1 and then the unknown bytes, matching what encodedSize
                    // counted; a null field writes nothing.
                    override fun encode(writer: ProtoWriter, value: ConfirmResponseStatusSpec) {
                        ConfirmOnMobileDevice.ADAPTER.encodeWithTag(writer, 1,
                                value.confirm_on_mobile_device)
                        writer.writeBytes(value.unknownFields())
                    }

                    // ReverseProtoWriter fills its buffer from the end, so the steps run in the
                    // opposite order (unknown bytes first). This yields the same byte layout as
                    // the forward encode.
                    override fun encode(writer: ReverseProtoWriter, value: ConfirmResponseStatusSpec) {
                        writer.writeBytes(value.unknownFields())
                        ConfirmOnMobileDevice.ADAPTER.encodeWithTag(writer, 1,
                                value.confirm_on_mobile_device)
                    }

                    // Reads tags until the end of this message. Tag 1 is decoded by the nested
                    // adapter, anything else is kept by readUnknownField, and forEachTag returns
                    // those kept bytes. If tag 1 occurs more than once, the last decoded value
                    // replaces the earlier ones.
                    override fun decode(reader: ProtoReader): ConfirmResponseStatusSpec {
                        var confirm_on_mobile_device: ConfirmOnMobileDevice? = null
                        val unknownFields = reader.forEachTag { tag ->
                          when (tag) {
                            1 -> confirm_on_mobile_device = ConfirmOnMobileDevice.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                          }
                        }
                        return ConfirmResponseStatusSpec(
                            confirm_on_mobile_device = confirm_on_mobile_device,
                            unknownFields = unknownFields
                        )
                    }

                    // Returns a copy whose nested value is passed through its own adapter's redact
                    // and whose unknown bytes are dropped, so no unparsed content survives
                    // redaction.
                    override fun redact(value: ConfirmResponseStatusSpec): ConfirmResponseStatusSpec = value.copy(
                        confirm_on_mobile_device = value.confirm_on_mobile_device?.let(ConfirmOnMobileDevice.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixes the Java serialization version of this class at 0.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        companion object {
            /**
             * Binary adapter for NextActionSpec; it delegates its one field to the
             * ConfirmResponseStatusSpec adapter under tag 1.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<NextActionSpec> = object : ProtoAdapter<NextActionSpec>(
                FieldEncoding.LENGTH_DELIMITED,
                NextActionSpec::class,
                "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec.NextActionSpec",
                Syntax.PROTO_3,
                null,
                "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
            ) {
                // Unknown bytes plus the tagged field, with 0 added when the field is null. The
                // total must match what encode writes, because a parent uses it as the length
                // prefix.
                override fun encodedSize(value: NextActionSpec): Int {
                    var size = value.unknownFields().size
                    size += ConfirmResponseStatusSpec.ADAPTER.encodedSizeWithTag(1,
                            value.confirm_response_status_specs)
                    return size
                }

                // Writes the known field before the unknown bytes, in the order encodedSize
                // counted them.
                override fun encode(writer: ProtoWriter, value: NextActionSpec) {
                    ConfirmResponseStatusSpec.ADAPTER.encodeWithTag(writer, 1,
                            value.confirm_response_status_specs)
                    writer.writeBytes(value.unknownFields())
                }

                // Runs in reverse order for the back-to-front writer, so the final bytes match the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, value: NextActionSpec) {
                    writer.writeBytes(value.unknownFields())
                    ConfirmResponseStatusSpec.ADAPTER.encodeWithTag(writer, 1,
                            value.confirm_response_status_specs)
                }

                // Missing tag 1 leaves the field null, and other tags are kept as unknown bytes. A
                // repeated tag 1 keeps only the last value read.
                override fun decode(reader: ProtoReader): NextActionSpec {
                    var confirm_response_status_specs: ConfirmResponseStatusSpec? = null
                    val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                        1 -> confirm_response_status_specs = ConfirmResponseStatusSpec.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                      }
                    }
                    return NextActionSpec(
                        confirm_response_status_specs = confirm_response_status_specs,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the nested field through its adapter, when it is set, and clears the
                // unknown bytes.
                override fun redact(value: NextActionSpec): NextActionSpec = value.copy(
                    confirm_response_status_specs = value.confirm_response_status_specs?.let(ConfirmResponseStatusSpec.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixes the Java serialization version of this class at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Holds two optional image resources, one per theme, under tags 1 and 2. Either, both or
     * neither may be set.
     */
    class SelectorIcon(
        @field:WireField(
            tag = 1,
            adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.ImageResource#ADAPTER",
            jsonName = "lightThemePng",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val light_theme_png: ImageResource? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.ImageResource#ADAPTER",
            jsonName = "darkThemePng",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val dark_theme_png: ImageResource? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SelectorIcon, SelectorIcon.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both images and the unknown bytes into a fresh Builder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.light_theme_png = light_theme_png
            builder.dark_theme_png = dark_theme_png
            builder.addUnknownFields(unknownFields())
            return builder
        }

        /**
         * Omitted arguments keep the current values, so copy(dark_theme_png = null) clears only
         * the dark image.
         */
        fun copy(
            light_theme_png: ImageResource? = this.light_theme_png,
            dark_theme_png: ImageResource? = this.dark_theme_png,
            unknownFields: ByteString = this.unknownFields()
        ): SelectorIcon = SelectorIcon(light_theme_png, dark_theme_png, unknownFields)

        /**
         * Equal only when the unknown bytes and both images match, with null matching only null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SelectorIcon) return false
            if (unknownFields() != other.unknownFields()) return false
            if (light_theme_png != other.light_theme_png) return false
            if (dark_theme_png != other.dark_theme_png) return false
            return true
        }

        /**
         * With unknown hash u, light hash l and dark hash d, the result is (u*37 + l)*37 + d, and
         * any null image counts as 0. The result is cached unless it comes out as 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields().hashCode()
                result = result * 37 + (light_theme_png?.hashCode() ?: 0)
                result = result * 37 + (dark_theme_png?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints SelectorIcon{} when neither image is set, and lists only the images that are
         * present.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (light_theme_png != null) result += """light_theme_png=$light_theme_png"""
            if (dark_theme_png != null) result += """dark_theme_png=$dark_theme_png"""
            return result.joinToString(prefix = "SelectorIcon{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable holder for the two images; build() attaches any collected unknown bytes.
         */
        class Builder : Message.Builder<SelectorIcon, Builder>() {
            var light_theme_png: ImageResource? = null

            var dark_theme_png: ImageResource? = null

            override fun build(): SelectorIcon = SelectorIcon(light_theme_png, dark_theme_png,
                    buildUnknownFields())
        }

        companion object {
            /**
             * Binary adapter for SelectorIcon; it delegates both fields to the ImageResource
             * adapter under tags 1 and 2.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SelectorIcon> = object : ProtoAdapter<SelectorIcon>(
                FieldEncoding.LENGTH_DELIMITED,
                SelectorIcon::class,
                "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec.SelectorIcon",
                Syntax.PROTO_3,
                null,
                "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
            ) {
                // For example, with only the light image set, the size is the unknown bytes plus
                // the tag-1 block, and the dark term adds 0.
                override fun encodedSize(value: SelectorIcon): Int {
                    var size = value.unknownFields().size
                    size += ImageResource.ADAPTER.encodedSizeWithTag(1, value.light_theme_png)
                    size += ImageResource.ADAPTER.encodedSizeWithTag(2, value.dark_theme_png)
                    return size
                }

                // Writes fields in ascending tag order 1, 2, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: SelectorIcon) {
                    ImageResource.ADAPTER.encodeWithTag(writer, 1, value.light_theme_png)
                    ImageResource.ADAPTER.encodeWithTag(writer, 2, value.dark_theme_png)
                    writer.writeBytes(value.unknownFields())
                }

                // Reversed order (unknown bytes, tag 2, tag 1), so that the finished buffer reads
                // tag 1, tag 2, unknown bytes, as in the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: SelectorIcon) {
                    writer.writeBytes(value.unknownFields())
                    ImageResource.ADAPTER.encodeWithTag(writer, 2, value.dark_theme_png)
                    ImageResource.ADAPTER.encodeWithTag(writer, 1, value.light_theme_png)
                }

                // Both images start null and stay null when their tag is absent. A repeated tag
                // keeps the last image read, and other tags become unknown bytes.
                override fun decode(reader: ProtoReader): SelectorIcon {
                    var light_theme_png: ImageResource? = null
                    var dark_theme_png: ImageResource? = null
                    val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                        1 -> light_theme_png = ImageResource.ADAPTER.decode(reader)
                        2 -> dark_theme_png = ImageResource.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                      }
                    }
                    return SelectorIcon(
                        light_theme_png = light_theme_png,
                        dark_theme_png = dark_theme_png,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each image that is set through the ImageResource adapter and clears the
                // unknown bytes; null images stay null.
                override fun redact(value: SelectorIcon): SelectorIcon = value.copy(
                    light_theme_png = value.light_theme_png?.let(ImageResource.ADAPTER::redact),
                    dark_theme_png = value.dark_theme_png?.let(ImageResource.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixes the Java serialization version of this class at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Binary adapter for the top-level message. Tags 2 to 4 are delegated to the nested
         * adapters, and tag 1 uses the built-in string adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentMethodSpec> = object : ProtoAdapter<PaymentMethodSpec>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentMethodSpec::class,
            "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec",
            Syntax.PROTO_3,
            null,
            "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
        ) {
            // The type string counts only when non-empty, mirroring encode, which skips it. For
            // example, type "" with all nested fields null and no unknown bytes gives size 0. The
            // sum must equal what encode writes, because a parent uses it as this message's length
            // prefix.
            override fun encodedSize(value: PaymentMethodSpec): Int {
                var size = value.unknownFields().size
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                size += SelectorIcon.ADAPTER.encodedSizeWithTag(2, value.selector_icon)
                size += NextActionSpec.ADAPTER.encodedSizeWithTag(3, value.next_action_spec)
                size += LocalizationBundle.ADAPTER.encodedSizeWithTag(4, value.localization_bundle)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PaymentMethodSpec) {
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                SelectorIcon.ADAPTER.encodeWithTag(writer, 2, value.selector_icon)
                NextActionSpec.ADAPTER.encodeWithTag(writer, 3, value.next_action_spec)
                LocalizationBundle.ADAPTER.encodeWithTag(writer, 4, value.localization_bundle)
                // Unknown bytes go last, so fields this code does not know are re-emitted after
                // the known ones.
                writer.writeBytes(value.unknownFields())
            }

            // Steps run from the highest tag down, with unknown bytes first, because this writer
            // builds the buffer from the end. The result has the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: PaymentMethodSpec) {
                writer.writeBytes(value.unknownFields())
                LocalizationBundle.ADAPTER.encodeWithTag(writer, 4, value.localization_bundle)
                NextActionSpec.ADAPTER.encodeWithTag(writer, 3, value.next_action_spec)
                SelectorIcon.ADAPTER.encodeWithTag(writer, 2, value.selector_icon)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
            }

            // Starts from the proto3 defaults, so any tag missing from the input leaves its
            // default. An explicitly encoded empty string for tag 1 also yields "".
            override fun decode(reader: ProtoReader): PaymentMethodSpec {
                var type: String = ""
                var selector_icon: SelectorIcon? = null
                var next_action_spec: NextActionSpec? = null
                var localization_bundle: LocalizationBundle? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // A repeated tag 1 overwrites the variable, so the last type string read wins;
                    // the same holds for tags 2 to 4.
                    1 -> type = ProtoAdapter.STRING.decode(reader)
                    2 -> selector_icon = SelectorIcon.ADAPTER.decode(reader)
                    3 -> next_action_spec = NextActionSpec.ADAPTER.decode(reader)
                    4 -> localization_bundle = LocalizationBundle.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return PaymentMethodSpec(
                  type = type,
                  selector_icon = selector_icon,
                  next_action_spec = next_action_spec,
                  localization_bundle = localization_bundle,
                  unknownFields = unknownFields
                )
            }

            // The type is carried over unchanged; only the nested messages are redacted, and the
            // unknown bytes are cleared. A message with every nested field null comes back equal
            // except that it has no unknown bytes.
            override fun redact(value: PaymentMethodSpec): PaymentMethodSpec = value.copy(
                selector_icon = value.selector_icon?.let(SelectorIcon.ADAPTER::redact),
                next_action_spec = value.next_action_spec?.let(NextActionSpec.ADAPTER::redact),
                localization_bundle = value.localization_bundle?.let(LocalizationBundle.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
