/*
 * Defines a protobuf request message, built on the Wire library, whose single enum field picks a
 * simulated offline mode. The nested SimulatedOfflineMode enum maps wire numbers to constants. The
 * companion ADAPTER does all encoding, decoding and size counting. The field is left off the wire
 * when it holds its default of SIMULATED_OFFLINE_MODE_DISABLED, and a decoded value of that field
 * reads back as that default. Bytes the decoder does not recognise are kept in unknownFields and
 * written back on encode, so a message read and re-encoded keeps them.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

class SetSimulatedOfflineModeRequest(
        @field:WireField(
                tag = 1,
                adapter = "com.stripe.proto.api.sdk.SetSimulatedOfflineModeRequest${'$'}SimulatedOfflineMode#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "readerOfflineMode",
                schemaIndex = 0
        )
        val reader_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<SetSimulatedOfflineModeRequest, SetSimulatedOfflineModeRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both the mode and the kept unknown bytes, so calling build() on the result gives a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reader_offline_mode = reader_offline_mode
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
            reader_offline_mode: SimulatedOfflineMode = this.reader_offline_mode,
            unknownFields: ByteString = this.unknownFields
    ): SetSimulatedOfflineModeRequest = SetSimulatedOfflineModeRequest(reader_offline_mode, unknownFields)

    /**
     * Unknown bytes count toward equality, so two requests with the same mode but different
     * unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetSimulatedOfflineModeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (reader_offline_mode != other.reader_offline_mode) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, and 0 means not yet computed; a message whose real
     * hash is 0 recomputes it on every call. With an unknown-field hash h and a mode hash m, the
     * result is h * 37 + m.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reader_offline_mode.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only the known field is listed; unknown bytes never appear in the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """reader_offline_mode=$reader_offline_mode"""
        return result.joinToString(prefix = "SetSimulatedOfflineModeRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant's value is the number sent on the wire for it.
     */
    enum class SimulatedOfflineMode(
            override val value: Int
    ) : WireEnum {
        SIMULATED_OFFLINE_MODE_DISABLED(0),

        SIMULATED_OFFLINE_MODE_IMMEDIATE(1),

        SIMULATED_OFFLINE_MODE_TIMEOUT(2),

        SIMULATED_OFFLINE_MODE_INTERMITTENT(3);

        companion object {
            /**
             * DISABLED is passed to EnumAdapter as the proto3 default value for this enum.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SimulatedOfflineMode> = object : EnumAdapter<SimulatedOfflineMode>(SimulatedOfflineMode::class, Syntax.PROTO_3, SIMULATED_OFFLINE_MODE_DISABLED) {
                override fun fromValue(`value`: Int): SimulatedOfflineMode? = SimulatedOfflineMode.fromValue(`value`)
            }

            /**
             * Numbers other than 0 to 3 give null. When decoding, the adapter then throws
             * EnumConstantNotFoundException, which the message decoder catches.
             */
            @JvmStatic
            fun fromValue(`value`: Int): SimulatedOfflineMode? = when (value) {
                0 -> SIMULATED_OFFLINE_MODE_DISABLED
                1 -> SIMULATED_OFFLINE_MODE_IMMEDIATE
                2 -> SIMULATED_OFFLINE_MODE_TIMEOUT
                3 -> SIMULATED_OFFLINE_MODE_INTERMITTENT
                else -> null
            }
        }
    }

    /**
     * A builder on which nothing is set builds a request with the DISABLED mode and no unknown
     * bytes.
     */
    class Builder : Message.Builder<SetSimulatedOfflineModeRequest, Builder>() {
        @JvmField
        var reader_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED

        override fun build(): SetSimulatedOfflineModeRequest = SetSimulatedOfflineModeRequest(reader_offline_mode,
                buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SetSimulatedOfflineModeRequest> = object :
                ProtoAdapter<SetSimulatedOfflineModeRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                SetSimulatedOfflineModeRequest::class,
                "type.googleapis.com/com.stripe.proto.api.sdk.SetSimulatedOfflineModeRequest",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
            // The size must match exactly what encode writes, so it applies the same skip of
            // DISABLED. For IMMEDIATE it adds 2 bytes, one for the tag of field 1 and one for the
            // varint 1, on top of the unknown bytes.
            override fun encodedSize(`value`: SetSimulatedOfflineModeRequest): Int {
                var size = value.unknownFields.size
                if (value.reader_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED)
                    size += SimulatedOfflineMode.ADAPTER.encodedSizeWithTag(1, value.reader_offline_mode)
                return size
            }

            // The known field is written first and the kept unknown bytes follow it.
            override fun encode(writer: ProtoWriter, `value`: SetSimulatedOfflineModeRequest) {
                if (value.reader_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED)
                    SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 1, value.reader_offline_mode)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so writing the unknown bytes first
            // gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: SetSimulatedOfflineModeRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.reader_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED)
                    SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 1, value.reader_offline_mode)
            }

            // The mode starts at DISABLED, so a missing field decodes as the default. If tag 1
            // appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): SetSimulatedOfflineModeRequest {
                var reader_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no constant is stored as a varint unknown field
                        // under tag 1, so re-encoding writes the number back unchanged.
                        1 -> try {
                            reader_offline_mode = SimulatedOfflineMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetSimulatedOfflineModeRequest(
                        reader_offline_mode = reader_offline_mode,
                        unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes and keeps the mode.
            override fun redact(`value`: SetSimulatedOfflineModeRequest): SetSimulatedOfflineModeRequest = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
