/*
 * Holds one immutable download-metrics record of eleven typed fields plus any unrecognized wire
 * bytes, and converts it to and from the protobuf binary format through the companion ADAPTER.
 * Each field defaults to zero, an empty string or an UNSPECIFIED enum constant, and the adapter
 * writes a field only when it differs from that default, so a decoded default and a value never
 * set look the same. Builder gives a mutable path to an instance, newBuilder and copy derive
 * changed instances from an existing one, and the three nested enums map each constant to its wire
 * number. Decoding fills locals tag by tag and keeps unknown tags and unrecognized enum numbers as
 * raw unknown fields. Encoding writes those bytes back after the known fields, so they survive a
 * decode and encode round trip.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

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
import com.squareup.wire.`internal`.sanitize
import com.squareup.wire.unknownFields
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Metrics collected during an asset download.
 */
class DownloadMetricsEvent(
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.DownloadMetricsEvent${'$'}NetworkType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "networkType",
        schemaIndex = 0
    )
    val network_type: NetworkType = NetworkType.NETWORK_TYPE_UNSPECIFIED,
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.DownloadMetricsEvent${'$'}DownloadStrategy#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val strategy: DownloadStrategy = DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED,
    /**
     * Total size of payload in bytes
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fileSizeBytes",
        schemaIndex = 2
    )
    val file_size_bytes: Long = 0L,
    /**
     * Total bytes transferred during download.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "totalBytesTransferred",
        schemaIndex = 3
    )
    val total_bytes_transferred: Long = 0L,
    /**
     * Total duration in milliseconds
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "totalDurationMs",
        schemaIndex = 4
    )
    val total_duration_ms: Long = 0L,
    /**
     * Total number of attempts to download the payload.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "attemptCount",
        schemaIndex = 5
    )
    val attempt_count: Int = 0,
    @field:WireField(
        tag = 8,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.DownloadMetricsEvent${'$'}Outcome#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
    /**
     * Error code if download failed.
     */
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "errorCode",
        schemaIndex = 7
    )
    val error_code: String = "",
    /**
     * Id of version downloaded
     */
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceAssetVersionId",
        schemaIndex = 8
    )
    val device_asset_version_id: String = "",
    /**
     * ID of the download configuration
     */
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "downloadConfigId",
        schemaIndex = 9
    )
    val download_config_id: String = "",
    /**
     * Name of the android package
     */
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "packageName",
        schemaIndex = 10
    )
    val package_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DownloadMetricsEvent, DownloadMetricsEvent.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the retained unknown bytes into a fresh Builder, so build() on an
    // unchanged builder yields a message equal to this one; a field added to the class has to be
    // copied here too or it would reset to its default.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.network_type = network_type
        builder.strategy = strategy
        builder.file_size_bytes = file_size_bytes
        builder.total_bytes_transferred = total_bytes_transferred
        builder.total_duration_ms = total_duration_ms
        builder.attempt_count = attempt_count
        builder.outcome = outcome
        builder.error_code = error_code
        builder.device_asset_version_id = device_asset_version_id
        builder.download_config_id = download_config_id
        builder.package_name = package_name
        // Carries over the unknown bytes so a message passed through a builder still re-encodes
        // the unrecognized tags it was decoded with.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new instance with the named arguments replaced and every other field taken from
    // this one; unknownFields defaults to the current bytes, which is why redact passes
    // ByteString.EMPTY explicitly to drop them. For example copy(attempt_count = 3) keeps outcome,
    // sizes and strings unchanged.
    fun copy(
        network_type: NetworkType = this.network_type,
        strategy: DownloadStrategy = this.strategy,
        file_size_bytes: Long = this.file_size_bytes,
        total_bytes_transferred: Long = this.total_bytes_transferred,
        total_duration_ms: Long = this.total_duration_ms,
        attempt_count: Int = this.attempt_count,
        outcome: Outcome = this.outcome,
        error_code: String = this.error_code,
        device_asset_version_id: String = this.device_asset_version_id,
        download_config_id: String = this.download_config_id,
        package_name: String = this.package_name,
        unknownFields: ByteString = this.unknownFields()
    ) = DownloadMetricsEvent(
        network_type, strategy, file_size_bytes, total_bytes_transferred,
        total_duration_ms, attempt_count, outcome, error_code, device_asset_version_id,
        download_config_id, package_name, unknownFields
    )

    // Two messages are equal only when their unknown bytes and all eleven fields match; the
    // unknown-field check comes first, so messages decoded from inputs carrying different
    // unrecognized tags compare unequal even when every typed field agrees.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DownloadMetricsEvent) return false
        if (unknownFields() != other.unknownFields()) return false
        if (network_type != other.network_type) return false
        if (strategy != other.strategy) return false
        if (file_size_bytes != other.file_size_bytes) return false
        if (total_bytes_transferred != other.total_bytes_transferred) return false
        if (total_duration_ms != other.total_duration_ms) return false
        if (attempt_count != other.attempt_count) return false
        if (outcome != other.outcome) return false
        if (error_code != other.error_code) return false
        if (device_asset_version_id != other.device_asset_version_id) return false
        if (download_config_id != other.download_config_id) return false
        if (package_name != other.package_name) return false
        return true
    }

    // Caches the result in the hashCode property inherited from Message, using 0 as the marker for
    // not yet computed; if the mixed value itself comes out as 0, the same value is recomputed on
    // every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, letting
            // Int arithmetic wrap on overflow; e.g. a running value of 10 and a field hash of 4
            // give 10 * 37 + 4 = 374. Equal messages feed the same values in the same order, so
            // they hash alike.
            result = result * 37 + network_type.hashCode()
            result = result * 37 + strategy.hashCode()
            result = result * 37 + file_size_bytes.hashCode()
            result = result * 37 + total_bytes_transferred.hashCode()
            result = result * 37 + total_duration_ms.hashCode()
            // attempt_count is an Int, whose hash is the value itself, so it is added directly
            // without calling hashCode.
            result = result * 37 + attempt_count
            result = result * 37 + outcome.hashCode()
            result = result * 37 + error_code.hashCode()
            result = result * 37 + device_asset_version_id.hashCode()
            result = result * 37 + download_config_id.hashCode()
            result = result * 37 + package_name.hashCode()
            // Stored so later calls return at once; the cache stays correct because every field is
            // a val and cannot change after construction.
            hashCode = result
        }
        return result
    }

    // Builds text of the form DownloadMetricsEvent{network_type=..., strategy=..., ...} over all
    // eleven fields in declaration order; unknown fields are not printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """network_type=$network_type"""
        result += """strategy=$strategy"""
        result += """file_size_bytes=$file_size_bytes"""
        result += """total_bytes_transferred=$total_bytes_transferred"""
        result += """total_duration_ms=$total_duration_ms"""
        result += """attempt_count=$attempt_count"""
        result += """outcome=$outcome"""
        // Only the four string fields go through sanitize; enum constants print by name and the
        // numeric fields print in decimal as they are.
        result += """error_code=${sanitize(error_code)}"""
        result += """device_asset_version_id=${sanitize(device_asset_version_id)}"""
        result += """download_config_id=${sanitize(download_config_id)}"""
        result += """package_name=${sanitize(package_name)}"""
        return result.joinToString(", ", prefix = "DownloadMetricsEvent{", postfix = "}")
    }

    // Mutable counterpart used to assemble a message field by field; its defaults mirror the
    // constructor's, so any field left untouched encodes to nothing. The fields are @JvmField so
    // Java callers can assign them directly.
    class Builder : Message.Builder<DownloadMetricsEvent, Builder>() {
        @JvmField
        var network_type: NetworkType = NetworkType.NETWORK_TYPE_UNSPECIFIED

        @JvmField
        var strategy: DownloadStrategy = DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED

        @JvmField
        var file_size_bytes: Long = 0L

        @JvmField
        var total_bytes_transferred: Long = 0L

        @JvmField
        var total_duration_ms: Long = 0L

        @JvmField
        var attempt_count: Int = 0

        @JvmField
        var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

        @JvmField
        var error_code: String = ""

        @JvmField
        var device_asset_version_id: String = ""

        @JvmField
        var download_config_id: String = ""

        @JvmField
        var package_name: String = ""

        /**
         * Creates the immutable message from the current field values plus the unknown bytes
         * gathered through addUnknownFields, such as those copied in by newBuilder.
         */
        override fun build(): DownloadMetricsEvent {
            return DownloadMetricsEvent(
                network_type, strategy, file_size_bytes,
                total_bytes_transferred, total_duration_ms, attempt_count, outcome, error_code,
                device_asset_version_id, download_config_id, package_name, buildUnknownFields()
            )
        }
    }

    /**
     * Enumerates download strategy
     */
    enum class DownloadStrategy(
        override val `value`: Int
    ) : WireEnum {
        /**
         * Wire number 0 is the default; a field holding it is skipped when encoding, so a message
         * with DOWNLOAD_STRATEGY_UNSPECIFIED carries no tag 3 bytes at all.
         */
        DOWNLOAD_STRATEGY_UNSPECIFIED(0),
        MULTI_PART(1),
        SINGLE_PART(2);

        companion object {
            /**
             * Reads and writes this enum as a varint through EnumAdapter with PROTO_3 rules and
             * DOWNLOAD_STRATEGY_UNSPECIFIED as identity value; number lookups go through fromValue
             * below.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DownloadStrategy> = object : EnumAdapter<DownloadStrategy>(
                DownloadStrategy::class,
                Syntax.PROTO_3,
                DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED
            ) {
                override fun fromValue(`value`: Int): DownloadStrategy? =
                    DownloadStrategy.fromValue(value)
            }

            /**
             * Maps a wire number to its constant and returns null for any other number, e.g. 5;
             * during decoding that null makes the adapter throw EnumConstantNotFoundException,
             * which the message decode catches.
             */
            @JvmStatic
            fun fromValue(`value`: Int): DownloadStrategy? = when (value) {
                0 -> DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED
                1 -> MULTI_PART
                2 -> SINGLE_PART
                else -> null
            }
        }
    }

    /**
     * Enumerates possible network types.
     */
    enum class NetworkType(
        override val `value`: Int
    ) : WireEnum {
        /**
         * Numbers 0 through 3 are the only values fromValue accepts; NETWORK_TYPE_UNSPECIFIED (0)
         * is the default and is never written to the wire.
         */
        NETWORK_TYPE_UNSPECIFIED(0),
        WIFI(1),
        CELLULAR(2),
        ETHERNET(3);

        companion object {
            /**
             * Same varint EnumAdapter arrangement as DownloadStrategy, with
             * NETWORK_TYPE_UNSPECIFIED as the identity value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<NetworkType> = object : EnumAdapter<NetworkType>(
                NetworkType::class,
                Syntax.PROTO_3,
                NetworkType.NETWORK_TYPE_UNSPECIFIED
            ) {
                override fun fromValue(`value`: Int): NetworkType? = NetworkType.fromValue(value)
            }

            /**
             * A number outside 0..3, such as 4, gives null, so decoding leaves network_type at its
             * prior value and keeps the raw number among the unknown fields.
             */
            @JvmStatic
            fun fromValue(`value`: Int): NetworkType? = when (value) {
                0 -> NetworkType.NETWORK_TYPE_UNSPECIFIED
                1 -> WIFI
                2 -> CELLULAR
                3 -> ETHERNET
                else -> null
            }
        }
    }

    /**
     * Enumerates final outcome
     */
    enum class Outcome(
        override val `value`: Int
    ) : WireEnum {
        /**
         * OUTCOME_UNSPECIFIED (0) is the default and is omitted on encode; SUCCESS and FAILURE
         * travel as 1 and 2.
         */
        OUTCOME_UNSPECIFIED(0),
        SUCCESS(1),
        FAILURE(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
                Outcome::class,
                Syntax.PROTO_3,
                Outcome.OUTCOME_UNSPECIFIED
            ) {
                override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
            }

            /**
             * Returns null for anything outside 0..2, which decode turns into an unknown field
             * under tag 8 instead of failing the whole message.
             */
            @JvmStatic
            fun fromValue(`value`: Int): Outcome? = when (value) {
                0 -> Outcome.OUTCOME_UNSPECIFIED
                1 -> SUCCESS
                2 -> FAILURE
                else -> null
            }
        }
    }

    // ADAPTER is the single codec for this message: the class hands it to the Message constructor,
    // and it sizes, writes, reads and redacts instances.
    companion object {
        /**
         * Declared LENGTH_DELIMITED because an embedded message is written as a length-prefixed
         * run of bytes; the type URL and source path passed here serve as identifying metadata,
         * not as input to field encoding.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DownloadMetricsEvent> = object : ProtoAdapter<DownloadMetricsEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            DownloadMetricsEvent::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.DownloadMetricsEvent",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            // Sums the bytes encode will produce: the raw unknown bytes plus, for each non-default
            // field, its tag key and payload. Its conditions must match encode's exactly, since a
            // length prefix computed from this would otherwise misframe the written bytes.
            // Example: only attempt_count = 2 set gives one key byte (7 << 3 = 56) plus one varint
            // byte, 2 bytes in all.
            override fun encodedSize(`value`: DownloadMetricsEvent): Int {
                var size = value.unknownFields().size
                if (value.network_type != NetworkType.NETWORK_TYPE_UNSPECIFIED) size +=
                    NetworkType.ADAPTER.encodedSizeWithTag(2, value.network_type)
                if (value.strategy != DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED) size +=
                    DownloadStrategy.ADAPTER.encodedSizeWithTag(3, value.strategy)
                if (value.file_size_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    4,
                    value.file_size_bytes
                )
                if (value.total_bytes_transferred != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(5, value.total_bytes_transferred)
                if (value.total_duration_ms != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(6, value.total_duration_ms)
                // INT32 follows protobuf varint rules, so a negative attempt_count would take ten
                // bytes rather than one.
                if (value.attempt_count != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(7, value.attempt_count)
                if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) size +=
                    Outcome.ADAPTER.encodedSizeWithTag(8, value.outcome)
                // Strings are compared with the empty string; an empty error_code adds nothing, so
                // a receiver cannot tell empty from unset.
                if (value.error_code != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(9, value.error_code)
                if (value.device_asset_version_id != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(11, value.device_asset_version_id)
                if (value.download_config_id != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(12, value.download_config_id)
                if (value.package_name != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(13, value.package_name)
                return size
            }

            // Writes the present fields in ascending tag order, then appends the retained unknown
            // bytes unchanged; decode accepts tags in any order, and this layout is what the
            // reverse writer below reproduces.
            override fun encode(writer: ProtoWriter, `value`: DownloadMetricsEvent) {
                if (value.network_type != NetworkType.NETWORK_TYPE_UNSPECIFIED)
                    NetworkType.ADAPTER.encodeWithTag(writer, 2, value.network_type)
                if (value.strategy != DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED)
                    DownloadStrategy.ADAPTER.encodeWithTag(writer, 3, value.strategy)
                if (value.file_size_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    4,
                    value.file_size_bytes
                )
                if (value.total_bytes_transferred != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer, 5, value.total_bytes_transferred
                )
                if (value.total_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    6,
                    value.total_duration_ms
                )
                if (value.attempt_count != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    7,
                    value.attempt_count
                )
                if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(
                    writer,
                    8,
                    value.outcome
                )
                if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    9,
                    value.error_code
                )
                if (value.device_asset_version_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer, 11, value.device_asset_version_id
                )
                if (value.download_config_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer, 12, value.download_config_id
                )
                if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    13,
                    value.package_name
                )
                // Unknown bytes go last, so tags and unrecognized enum numbers kept from decoding
                // are re-emitted after the known fields.
                writer.writeBytes(value.unknownFields())
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
            // opposite order, unknown bytes first and tag 2 last, yielding the same byte sequence
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: DownloadMetricsEvent) {
                writer.writeBytes(value.unknownFields())
                if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    13,
                    value.package_name
                )
                if (value.download_config_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer, 12, value.download_config_id
                )
                if (value.device_asset_version_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer, 11, value.device_asset_version_id
                )
                if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    9,
                    value.error_code
                )
                if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(
                    writer,
                    8,
                    value.outcome
                )
                if (value.attempt_count != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    7,
                    value.attempt_count
                )
                if (value.total_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    6,
                    value.total_duration_ms
                )
                if (value.total_bytes_transferred != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer, 5, value.total_bytes_transferred
                )
                if (value.file_size_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    4,
                    value.file_size_bytes
                )
                if (value.strategy != DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED)
                    DownloadStrategy.ADAPTER.encodeWithTag(writer, 3, value.strategy)
                if (value.network_type != NetworkType.NETWORK_TYPE_UNSPECIFIED)
                    NetworkType.ADAPTER.encodeWithTag(writer, 2, value.network_type)
            }

            // Starts each local at its default and reads tags until the enclosing message ends; a
            // later occurrence of a tag overwrites an earlier one, e.g. tag 7 read with 1 and then
            // 3 leaves attempt_count = 3. Tags absent from the input keep their defaults.
            override fun decode(reader: ProtoReader): DownloadMetricsEvent {
                var network_type: NetworkType = NetworkType.NETWORK_TYPE_UNSPECIFIED
                var strategy: DownloadStrategy =
                    DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED
                var file_size_bytes: Long = 0L
                var total_bytes_transferred: Long = 0L
                var total_duration_ms: Long = 0L
                var attempt_count: Int = 0
                var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED
                var error_code: String = ""
                var device_asset_version_id: String = ""
                var download_config_id: String = ""
                var package_name: String = ""
                // forEachTag returns the bytes of every field routed to addUnknownField or
                // readUnknownField, and those bytes become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognized NetworkType number such as 9 throws
                        // EnumConstantNotFoundException; the catch records it as a VARINT unknown
                        // field under tag 2 and leaves network_type unchanged, so re-encoding
                        // writes the 9 back.
                        2 -> try {
                            network_type = NetworkType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        // Same recovery for strategy: an unrecognized number is kept as raw tag 3
                        // data rather than discarded.
                        3 -> try {
                            strategy = DownloadStrategy.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        // These numeric reads have no catch, so a read error here propagates out
                        // of decode and no message is returned.
                        4 -> file_size_bytes = ProtoAdapter.INT64.decode(reader)
                        5 -> total_bytes_transferred = ProtoAdapter.INT64.decode(reader)
                        6 -> total_duration_ms = ProtoAdapter.INT64.decode(reader)
                        7 -> attempt_count = ProtoAdapter.INT32.decode(reader)
                        // Outcome uses the same catch, storing an unrecognized number as tag 8
                        // unknown data.
                        8 -> try {
                            outcome = Outcome.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        // Tags 9 and 11 through 13 hold strings; tag 10 has no branch, so like any
                        // other unlisted tag it falls to readUnknownField and is preserved.
                        9 -> error_code = ProtoAdapter.STRING.decode(reader)
                        11 -> device_asset_version_id = ProtoAdapter.STRING.decode(reader)
                        12 -> download_config_id = ProtoAdapter.STRING.decode(reader)
                        13 -> package_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments route each decoded local to its matching constructor parameter
                // regardless of declaration order.
                return DownloadMetricsEvent(
                    network_type = network_type,
                    strategy = strategy,
                    file_size_bytes = file_size_bytes,
                    total_bytes_transferred = total_bytes_transferred,
                    total_duration_ms = total_duration_ms,
                    attempt_count = attempt_count,
                    outcome = outcome,
                    error_code = error_code,
                    device_asset_version_id = device_asset_version_id,
                    download_config_id = download_config_id,
                    package_name = package_name,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy with the unknown bytes removed and all typed fields kept as they
            // are, since no field's WireField annotation marks it as redacted.
            override fun redact(`value`: DownloadMetricsEvent): DownloadMetricsEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version identifier for this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
