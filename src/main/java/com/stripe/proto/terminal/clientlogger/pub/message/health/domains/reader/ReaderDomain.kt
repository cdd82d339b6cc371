/*
 * Wraps one reader health scope as a protobuf message whose "scope" one-of holds at most one of
 * FirmwareScope (tag 1), PaymentsScope (tag 2), ProvisioningScope (tag 3) or BootScope (tag 4).
 * Each instance passes an at-most-one check, whether it comes from the constructor, copy,
 * Builder.build or decode. The companion ADAPTER sizes, encodes, decodes and redacts by handing
 * each set field to that scope type's own ADAPTER, so nested messages such as ProvisioningScope
 * apply their own rules while passing through here. Unknown tags are carried in unknownFields and
 * take part in equality, hashing and re-encoding.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * All four scopes default to null, so a ReaderDomain with no scope at all is allowed.
 */
class ReaderDomain(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.FirmwareScope#ADAPTER",
        oneofName = "scope",
        schemaIndex = 0
    )
    @JvmField
    val firmware: FirmwareScope? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope#ADAPTER",
        oneofName = "scope",
        schemaIndex = 1
    )
    @JvmField
    val payments: PaymentsScope? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.ProvisioningScope#ADAPTER",
        oneofName = "scope",
        schemaIndex = 2
    )
    @JvmField
    val provisioning: ProvisioningScope? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.BootScope#ADAPTER",
        oneofName = "scope",
        schemaIndex = 3
    )
    @JvmField
    val boot: BootScope? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReaderDomain, ReaderDomain.Builder>(ADAPTER, unknownFields) {
    init {
        // Any two set scopes, for example firmware and boot, throw IllegalArgumentException; zero
        // set scopes pass.
        require(countNonNull(firmware, payments, provisioning, boot) <= 1) {
            "At most one of firmware, payments, provisioning, boot may be non-null"
        }
    }

    /**
     * The builder gets the same four references and unknown bytes, so build() without changes
     * gives an equal ReaderDomain.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.firmware = firmware
        builder.payments = payments
        builder.provisioning = provisioning
        builder.boot = boot
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReaderDomain) return false
        // Differences in preserved unknown bytes alone make two instances unequal.
        if (unknownFields != other.unknownFields) return false
        if (firmware != other.firmware) return false
        if (payments != other.payments) return false
        if (provisioning != other.provisioning) return false
        if (boot != other.boot) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the cache in the Message base, where 0 marks an uncomputed hash; a null scope adds
        // 0 at its step.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (firmware?.hashCode() ?: 0)
            result = result * 37 + (payments?.hashCode() ?: 0)
            result = result * 37 + (provisioning?.hashCode() ?: 0)
            result = result * 37 + (boot?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With no scope set the result is ReaderDomain{}; with one set, only that entry appears.
        if (firmware != null) result += "firmware=$firmware"
        if (payments != null) result += "payments=$payments"
        if (provisioning != null) result += "provisioning=$provisioning"
        if (boot != null) result += "boot=$boot"
        return result.joinToString(prefix = "ReaderDomain{", separator = ", ", postfix = "}")
    }

    /**
     * Setting one scope on a copy of an instance that already has a different scope set throws
     * unless the old one is passed as null, because the copy goes through the constructor check.
     */
    fun copy(
        firmware: FirmwareScope? = this.firmware,
        payments: PaymentsScope? = this.payments,
        provisioning: ProvisioningScope? = this.provisioning,
        boot: BootScope? = this.boot,
        unknownFields: ByteString = this.unknownFields,
    ): ReaderDomain = ReaderDomain(firmware, payments, provisioning, boot, unknownFields)

    /**
     * Fields can be set freely here; the one-of rule is checked only when build() calls the
     * constructor.
     */
    class Builder : Message.Builder<ReaderDomain, Builder>() {
        @JvmField
        var firmware: FirmwareScope? = null

        @JvmField
        var payments: PaymentsScope? = null

        @JvmField
        var provisioning: ProvisioningScope? = null

        @JvmField
        var boot: BootScope? = null
        override fun build(): ReaderDomain = ReaderDomain(
            firmware = firmware,
            payments = payments,
            provisioning = provisioning,
            boot = boot,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReaderDomain> = object : ProtoAdapter<ReaderDomain>(
            FieldEncoding.LENGTH_DELIMITED,
            ReaderDomain::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/reader/reader_health.proto"
        ) {
            override fun encodedSize(value: ReaderDomain): Int {
                var size = value.unknownFields.size
                // Each scope's adapter returns its tagged, length-prefixed size and a null scope
                // contributes 0, so the total is the unknown bytes plus at most one scope.
                size += FirmwareScope.ADAPTER.encodedSizeWithTag(1, value.firmware)
                size += PaymentsScope.ADAPTER.encodedSizeWithTag(2, value.payments)
                size += ProvisioningScope.ADAPTER.encodedSizeWithTag(3, value.provisioning)
                size += BootScope.ADAPTER.encodedSizeWithTag(4, value.boot)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ReaderDomain) {
                FirmwareScope.ADAPTER.encodeWithTag(writer, 1, value.firmware)
                PaymentsScope.ADAPTER.encodeWithTag(writer, 2, value.payments)
                ProvisioningScope.ADAPTER.encodeWithTag(writer, 3, value.provisioning)
                BootScope.ADAPTER.encodeWithTag(writer, 4, value.boot)
                // Unknown bytes go last, after the known tags written in ascending order.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter prepends, so writing boot first and firmware last yields the same
            // byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ReaderDomain) {
                writer.writeBytes(value.unknownFields)
                BootScope.ADAPTER.encodeWithTag(writer, 4, value.boot)
                ProvisioningScope.ADAPTER.encodeWithTag(writer, 3, value.provisioning)
                PaymentsScope.ADAPTER.encodeWithTag(writer, 2, value.payments)
                FirmwareScope.ADAPTER.encodeWithTag(writer, 1, value.firmware)
            }

            override fun decode(reader: ProtoReader): ReaderDomain {
                var firmware: FirmwareScope? = null
                var payments: PaymentsScope? = null
                var provisioning: ProvisioningScope? = null
                var boot: BootScope? = null
                // forEachTag loops until the message ends and returns the bytes of every tag
                // passed to readUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> firmware = FirmwareScope.ADAPTER.decode(reader)
                        2 -> payments = PaymentsScope.ADAPTER.decode(reader)
                        // ProvisioningScope's adapter runs its own constructor check, which can
                        // throw while this message is still being decoded; if tags 1 and 3 both
                        // appear, the ReaderDomain constructor below throws instead.
                        3 -> provisioning = ProvisioningScope.ADAPTER.decode(reader)
                        4 -> boot = BootScope.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReaderDomain(
                    firmware = firmware,
                    payments = payments,
                    provisioning = provisioning,
                    boot = boot,
                    unknownFields = unknownFields
                )
            }

            // Each set scope is redacted by its own adapter and unknown bytes are dropped; unset
            // scopes stay null.
            override fun redact(value: ReaderDomain): ReaderDomain = value.copy(
                firmware = value.firmware?.let(FirmwareScope.ADAPTER::redact),
                payments = value.payments?.let(PaymentsScope.ADAPTER::redact),
                provisioning = value.provisioning?.let(ProvisioningScope.ADAPTER::redact),
                boot = value.boot?.let(BootScope.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
