/*
 * Holds one process exit record as an immutable protobuf message on the Wire runtime: a pid, a
 * name, an exit reason, a status, an importance, two memory sizes, a timestamp, a description, a
 * trace and a raw state summary. Messages are made through the constructor, copy or the nested
 * Builder. The companion ADAPTER turns them to and from bytes, and encodedSize, both encode paths
 * and decode all keep the same per-field rules. Under proto3 a field that holds its default (0,
 * "", the INVALID enum constant or an empty ByteString) is never written, so after decoding a
 * default and a missing field look the same. Tags this class does not know, and enum numbers
 * outside its two enums, are kept in unknownFields so they survive a decode and re-encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.process_exit_info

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

/**
 * Each property's WireField tag is its number on the wire, and OMIT_IDENTITY tells the runtime to
 * skip the field while it equals its default. The tags must stay matched with the ADAPTER below
 * and with whatever reads these bytes. unknownFields goes to the Message base so bytes this class
 * cannot name are carried along.
 */
class ProcessExitInfoEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val pid: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "processName",
        schemaIndex = 1,
    )
    @JvmField
    val process_name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.process_exit_info.ProcessExitInfoEvent${'$'}ProcessExitReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val reason: ProcessExitReason =
        ProcessExitInfoEvent.ProcessExitReason.PROCESS_EXIT_REASON_INVALID,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    @JvmField
    val status: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.process_exit_info.ProcessExitInfoEvent${'$'}ProcessImportance#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    @JvmField
    val importance: ProcessImportance =
        ProcessExitInfoEvent.ProcessImportance.PROCESS_IMPORTANCE_INVALID,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "proportionalSetSize",
        schemaIndex = 5,
    )
    @JvmField
    val proportional_set_size: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "residentSetSize",
        schemaIndex = 6,
    )
    @JvmField
    val resident_set_size: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    @JvmField
    val timestamp: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    @JvmField
    val description: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    @JvmField
    val trace: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "processStateSummary",
        schemaIndex = 10,
    )
    @JvmField
    val process_state_summary: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProcessExitInfoEvent, ProcessExitInfoEvent.Builder>(ADAPTER, unknownFields) {
    // Copies every field into a fresh Builder, so build() on an untouched builder returns a
    // message equal to this one. A field added to the class but not copied here would silently
    // reset to its default on a newBuilder round trip.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pid = pid
        builder.process_name = process_name
        builder.reason = reason
        builder.status = status
        builder.importance = importance
        builder.proportional_set_size = proportional_set_size
        builder.resident_set_size = resident_set_size
        builder.timestamp = timestamp
        builder.description = description
        builder.trace = trace
        builder.process_state_summary = process_state_summary
        // Carries the retained unknown bytes over too; without this step they would be lost when a
        // message is rebuilt.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only when all eleven fields and the retained unknown bytes match.
    // ByteString and String compare by content, so separately decoded copies of the same bytes are
    // equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProcessExitInfoEvent) return false
        // Checking the unknown bytes first gives a cheap early exit before the field-by-field
        // comparison.
        if (unknownFields != other.unknownFields) return false
        return pid == other.pid && process_name == other.process_name && reason == other.reason && status == other.status && importance == other.importance && proportional_set_size == other.proportional_set_size && resident_set_size == other.resident_set_size && timestamp == other.timestamp && description == other.description && trace == other.trace && process_state_summary == other.process_state_summary
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means not yet computed. A message
        // whose hash really comes out as 0 is recomputed on each call, which still gives the same
        // answer because every field is a val of an immutable type.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running result by 37 and adds the next field's hash, in the
            // same field order that equals reads them.
            result = result * 37 + pid.hashCode()
            result = result * 37 + process_name.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + importance.hashCode()
            result = result * 37 + proportional_set_size.hashCode()
            result = result * 37 + resident_set_size.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + trace.hashCode()
            result = result * 37 + process_state_summary.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists every field as name=value, defaults included, and leaves unknownFields out. Strings
    // are printed raw, without quotes, and process_state_summary appears in Okio's own ByteString
    // text form.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """pid=$pid"""
        result += """process_name=$process_name"""
        result += """reason=$reason"""
        result += """status=$status"""
        result += """importance=$importance"""
        result += """proportional_set_size=$proportional_set_size"""
        result += """resident_set_size=$resident_set_size"""
        result += """timestamp=$timestamp"""
        result += """description=$description"""
        result += """trace=$trace"""
        result += """process_state_summary=$process_state_summary"""
        return result.joinToString(prefix = "ProcessExitInfoEvent{", separator = ", ", postfix = "}")
    }

    // Builds a new message that keeps each field not passed in. redact uses it to change only
    // unknownFields.
    fun copy(
        pid: Int = this.pid,
        process_name: String = this.process_name,
        reason: ProcessExitReason = this.reason,
        status: Int = this.status,
        importance: ProcessImportance = this.importance,
        proportional_set_size: Long = this.proportional_set_size,
        resident_set_size: Long = this.resident_set_size,
        timestamp: Long = this.timestamp,
        description: String = this.description,
        trace: String = this.trace,
        process_state_summary: ByteString = this.process_state_summary,
        unknownFields: ByteString = this.unknownFields,
    ): ProcessExitInfoEvent = ProcessExitInfoEvent(pid, process_name, reason, status, importance, proportional_set_size, resident_set_size, timestamp, description, trace, process_state_summary, unknownFields)

    // A mutable staging object with the same defaults as the constructor. build() reads its
    // current fields and adds whatever unknown bytes were collected through addUnknownFields.
    class Builder : Message.Builder<ProcessExitInfoEvent, Builder>() {
        // Left at 0, the pid is treated as unset by encode and never reaches the wire.
        @JvmField
        var pid: Int = 0

        @JvmField
        var process_name: String = ""

        // Starts at INVALID, the proto3 default, so a builder that never sets reason produces a
        // message with no tag 3 in its bytes.
        @JvmField
        var reason: ProcessExitReason =
            ProcessExitInfoEvent.ProcessExitReason.PROCESS_EXIT_REASON_INVALID

        @JvmField
        var status: Int = 0

        @JvmField
        var importance: ProcessImportance =
            ProcessExitInfoEvent.ProcessImportance.PROCESS_IMPORTANCE_INVALID

        @JvmField
        var proportional_set_size: Long = 0L

        @JvmField
        var resident_set_size: Long = 0L

        @JvmField
        var timestamp: Long = 0L

        @JvmField
        var description: String = ""

        @JvmField
        var trace: String = ""

        // The empty ByteString is the default, and encode skips it, so an empty summary and a
        // missing summary are indistinguishable after decoding.
        @JvmField
        var process_state_summary: ByteString = ByteString.EMPTY

        // buildUnknownFields gathers the unknown bytes added to this builder, so a message rebuilt
        // from newBuilder keeps them.
        override fun build(): ProcessExitInfoEvent = ProcessExitInfoEvent(pid, process_name, reason, status, importance, proportional_set_size, resident_set_size, timestamp, description, trace, process_state_summary, buildUnknownFields())
    }

    // Each constant's value is its wire number. Number 0 is INVALID, so a message without tag 3
    // decodes with that constant.
    enum class ProcessExitReason(
        override val value: Int,
    ) : WireEnum {
        PROCESS_EXIT_REASON_INVALID(0),
        PROCESS_EXIT_REASON_UNKNOWN(1),
        PROCESS_EXIT_REASON_EXIT_SELF(2),
        PROCESS_EXIT_REASON_SIGNALED(3),
        PROCESS_EXIT_REASON_LOW_MEMORY(4),
        PROCESS_EXIT_REASON_CRASH(5),
        PROCESS_EXIT_REASON_CRASH_NATIVE(6),
        PROCESS_EXIT_REASON_ANR(7),
        PROCESS_EXIT_REASON_INITIALIZATION_FAILURE(8),
        PROCESS_EXIT_REASON_PERMISSION_CHANGE(9),
        PROCESS_EXIT_REASON_EXCESSIVE_RESOURCE_USAGE(10),
        PROCESS_EXIT_REASON_USER_REQUESTED(11),
        PROCESS_EXIT_REASON_USER_STOPPED(12),
        PROCESS_EXIT_REASON_DEPENDENCY_DIED(13),
        PROCESS_EXIT_REASON_OTHER(14),
        PROCESS_EXIT_REASON_FREEZER(15),
        PROCESS_EXIT_REASON_PACKAGE_STATE_CHANGE(16),
        PROCESS_EXIT_REASON_PACKAGE_UPDATED(17),
        ;

        /**
         * EnumAdapter reads a varint and maps it through fromValue. When fromValue returns null,
         * the adapter throws EnumConstantNotFoundException, which the message decode below
         * catches. PROCESS_EXIT_REASON_INVALID is passed as the proto3 identity value.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ProcessExitReason> = object : EnumAdapter<ProcessExitReason>(
                ProcessExitReason::class,
                Syntax.PROTO_3,
                PROCESS_EXIT_REASON_INVALID
            ) {
                override fun fromValue(value: Int): ProcessExitReason? = ProcessExitReason.fromValue(value)
            }

            /**
             * Maps 0 through 17 one to one onto the constants; any other number, negatives
             * included, gives null. For example, 5 gives PROCESS_EXIT_REASON_CRASH and 18 gives
             * null. A new constant needs its own branch here, or its number is treated as unknown
             * when decoding.
             */
            @JvmStatic
            fun fromValue(value: Int): ProcessExitReason? = when (value) {
                0 -> PROCESS_EXIT_REASON_INVALID
                1 -> PROCESS_EXIT_REASON_UNKNOWN
                2 -> PROCESS_EXIT_REASON_EXIT_SELF
                3 -> PROCESS_EXIT_REASON_SIGNALED
                4 -> PROCESS_EXIT_REASON_LOW_MEMORY
                5 -> PROCESS_EXIT_REASON_CRASH
                6 -> PROCESS_EXIT_REASON_CRASH_NATIVE
                7 -> PROCESS_EXIT_REASON_ANR
                8 -> PROCESS_EXIT_REASON_INITIALIZATION_FAILURE
                9 -> PROCESS_EXIT_REASON_PERMISSION_CHANGE
                10 -> PROCESS_EXIT_REASON_EXCESSIVE_RESOURCE_USAGE
                11 -> PROCESS_EXIT_REASON_USER_REQUESTED
                12 -> PROCESS_EXIT_REASON_USER_STOPPED
                13 -> PROCESS_EXIT_REASON_DEPENDENCY_DIED
                14 -> PROCESS_EXIT_REASON_OTHER
                15 -> PROCESS_EXIT_REASON_FREEZER
                16 -> PROCESS_EXIT_REASON_PACKAGE_STATE_CHANGE
                17 -> PROCESS_EXIT_REASON_PACKAGE_UPDATED
                else -> null
            }
        }
    }

    // Wire numbers run from 0 to 8, and 0 is INVALID, which is what a missing tag 5 decodes to.
    enum class ProcessImportance(
        override val value: Int,
    ) : WireEnum {
        PROCESS_IMPORTANCE_INVALID(0),
        PROCESS_IMPORTANCE_UNKNOWN(1),
        PROCESS_IMPORTANCE_FOREGROUND(2),
        PROCESS_IMPORTANCE_FOREGROUND_SERVICE(3),
        PROCESS_IMPORTANCE_VISIBLE(4),
        PROCESS_IMPORTANCE_PERCEPTIBLE(5),
        PROCESS_IMPORTANCE_SERVICE(6),
        PROCESS_IMPORTANCE_CACHED(7),
        PROCESS_IMPORTANCE_GONE(8),
        ;

        /**
         * Works like the reason adapter: an unlisted number raises EnumConstantNotFoundException,
         * and PROCESS_IMPORTANCE_INVALID serves as the identity value.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ProcessImportance> = object : EnumAdapter<ProcessImportance>(
                ProcessImportance::class,
                Syntax.PROTO_3,
                PROCESS_IMPORTANCE_INVALID
            ) {
                override fun fromValue(value: Int): ProcessImportance? = ProcessImportance.fromValue(value)
            }

            /**
             * Maps 0 through 8 onto the constants and returns null for anything else; for example,
             * 7 gives PROCESS_IMPORTANCE_CACHED and 9 gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): ProcessImportance? = when (value) {
                0 -> PROCESS_IMPORTANCE_INVALID
                1 -> PROCESS_IMPORTANCE_UNKNOWN
                2 -> PROCESS_IMPORTANCE_FOREGROUND
                3 -> PROCESS_IMPORTANCE_FOREGROUND_SERVICE
                4 -> PROCESS_IMPORTANCE_VISIBLE
                5 -> PROCESS_IMPORTANCE_PERCEPTIBLE
                6 -> PROCESS_IMPORTANCE_SERVICE
                7 -> PROCESS_IMPORTANCE_CACHED
                8 -> PROCESS_IMPORTANCE_GONE
                else -> null
            }
        }
    }

    // The single adapter that all size, encode and decode calls for this message go through.
    // LENGTH_DELIMITED is how the message is framed when nested in another, and null means a
    // message type has no identity value.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProcessExitInfoEvent> = object : ProtoAdapter<ProcessExitInfoEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            ProcessExitInfoEvent::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.process_exit_info.ProcessExitInfoEvent",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/process_exit_info/process_exit_info_model.proto"
        ) {
            // Adds the unknown bytes' length to the key-plus-value size of each non-default field,
            // using the same conditions as encode so the declared length matches the written
            // bytes. Example: only pid = 300 set gives a 1-byte key plus a 2-byte varint, so 3
            // bytes. A negative INT32 such as status = -1 is sign-extended to a 10-byte varint,
            // which makes 11 bytes with its key.
            override fun encodedSize(value: ProcessExitInfoEvent): Int {
                var size = value.unknownFields.size
                if (value.pid != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.pid)
                if (value.process_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_name)
                if (value.reason != ProcessExitReason.PROCESS_EXIT_REASON_INVALID) size += ProcessExitReason.ADAPTER.encodedSizeWithTag(3, value.reason)
                if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.status)
                if (value.importance != ProcessImportance.PROCESS_IMPORTANCE_INVALID) size += ProcessImportance.ADAPTER.encodedSizeWithTag(5, value.importance)
                if (value.proportional_set_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.proportional_set_size)
                if (value.resident_set_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.resident_set_size)
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.timestamp)
                if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.description)
                if (value.trace != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.trace)
                if (value.process_state_summary != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(11, value.process_state_summary)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last, so after a
            // round trip any kept unknown fields come after the known ones.
            override fun encode(writer: ProtoWriter, value: ProcessExitInfoEvent) {
                if (value.pid != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pid)
                if (value.process_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
                if (value.reason != ProcessExitReason.PROCESS_EXIT_REASON_INVALID) ProcessExitReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
                if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.status)
                if (value.importance != ProcessImportance.PROCESS_IMPORTANCE_INVALID) ProcessImportance.ADAPTER.encodeWithTag(writer, 5, value.importance)
                if (value.proportional_set_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.proportional_set_size)
                if (value.resident_set_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.resident_set_size)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.timestamp)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.description)
                if (value.trace != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.trace)
                if (value.process_state_summary != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.process_state_summary)
                // Written even when empty; an empty ByteString adds no bytes.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknown bytes first, then tags 11 down to 1. The finished bytes come out in the same
            // order as the forward encode, and each default field is skipped just as it is there.
            override fun encode(writer: ReverseProtoWriter, value: ProcessExitInfoEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.process_state_summary != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.process_state_summary)
                if (value.trace != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.trace)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.description)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.timestamp)
                if (value.resident_set_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.resident_set_size)
                if (value.proportional_set_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.proportional_set_size)
                if (value.importance != ProcessImportance.PROCESS_IMPORTANCE_INVALID) ProcessImportance.ADAPTER.encodeWithTag(writer, 5, value.importance)
                if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.status)
                if (value.reason != ProcessExitReason.PROCESS_EXIT_REASON_INVALID) ProcessExitReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
                if (value.process_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
                if (value.pid != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pid)
            }

            // Every local starts at its field default, so a tag that never appears leaves that
            // default in the built message. For a repeated scalar tag, the later assignment
            // overwrites the earlier one, so the last value on the wire wins.
            override fun decode(reader: ProtoReader): ProcessExitInfoEvent {
                var pid: Int = 0
                var process_name: String = ""
                var reason: ProcessExitReason = ProcessExitInfoEvent.ProcessExitReason.PROCESS_EXIT_REASON_INVALID
                var status: Int = 0
                var importance: ProcessImportance = ProcessExitInfoEvent.ProcessImportance.PROCESS_IMPORTANCE_INVALID
                var proportional_set_size: Long = 0L
                var resident_set_size: Long = 0L
                var timestamp: Long = 0L
                var description: String = ""
                var trace: String = ""
                var process_state_summary: ByteString = ByteString.EMPTY
                // forEachTag loops until the end of this message and returns the unknown bytes it
                // collected. Any tag outside 1 to 11 goes through readUnknownField and is kept
                // rather than dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pid = ProtoAdapter.INT32.decode(reader)
                        2 -> process_name = ProtoAdapter.STRING.decode(reader)
                        // An enum number this enum does not list is not discarded. It is stored as
                        // a varint unknown field under tag 3, and reason keeps its earlier value,
                        // INVALID if none was read. For example, a wire value of 18 leaves reason
                        // INVALID and puts tag 3 = 18 in unknownFields, and re-encoding writes it
                        // back after the known fields.
                        3 -> try {
                            reason = ProcessExitReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> status = ProtoAdapter.INT32.decode(reader)
                        // Same handling for importance: an unlisted number goes into unknownFields
                        // under tag 5, and importance stays at its earlier value.
                        5 -> try {
                            importance = ProcessImportance.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> proportional_set_size = ProtoAdapter.INT64.decode(reader)
                        7 -> resident_set_size = ProtoAdapter.INT64.decode(reader)
                        8 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        9 -> description = ProtoAdapter.STRING.decode(reader)
                        10 -> trace = ProtoAdapter.STRING.decode(reader)
                        11 -> process_state_summary = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes gathered by forEachTag become the message's unknownFields, so
                // equals and hashCode include them.
                return ProcessExitInfoEvent(pid, process_name, reason, status, importance, proportional_set_size, resident_set_size, timestamp, description, trace, process_state_summary, unknownFields)
            }

            // Only unknownFields is cleared. No field here is marked redacted, so pid,
            // process_name, description, trace and the state summary all pass through unchanged.
            override fun redact(value: ProcessExitInfoEvent): ProcessExitInfoEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
