/*
 * Models a proto3 event message with one optional nested message, which itself holds two string
 * fields, and supplies the Wire adapters that size, encode, decode and redact both levels. Callers
 * either construct the immutable message directly or fill a Builder and call build(). ADAPTER
 * turns the message into bytes and back again. Decoding reads tags into local variables and then
 * constructs the message, keeping any unrecognised fields as raw bytes so they survive a round
 * trip. Each message caches its hash code after the first computation.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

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
 * A null intent means the field is absent. Wire's encodeWithTag and encodedSizeWithTag write and
 * count nothing for a null value, so an empty event encodes to just its unknown bytes.
 */
public class StartActivityEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent${'$'}Intent#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    public val intent: com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartActivityEvent, StartActivityEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the field and the preserved unknown bytes, so build() on an untouched builder yields
     * a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.intent = intent
        builder.addUnknownFields(unknownFields())
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(intent = x) replaces only the intent
     * and keeps the unknown bytes.
     */
    public fun copy(intent: com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent? = this.intent,
        unknownFields: ByteString = this.unknownFields()): StartActivityEvent = StartActivityEvent(intent, unknownFields)

    /**
     * Unknown bytes take part in equality, so two events with equal intents but different
     * unrecognised fields compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartActivityEvent) return false
        if (unknownFields() != other.unknownFields()) return false
        if (intent != other.intent) return false
        return true
    }

    /**
     * The inherited hashCode field is used as a cache where 0 means not yet computed. With a null
     * intent the result is unknownFields().hashCode() * 37 + 0. A message whose hash really is 0
     * recomputes it on every call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + (intent?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * A null intent is left out entirely, giving "StartActivityEvent{}". Unknown fields are never
     * printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (intent != null) result += """intent=$intent"""
        return result.joinToString(prefix = "StartActivityEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used by newBuilder(). Its intent starts as null, matching the
     * constructor default.
     */
    public class Builder : Message.Builder<StartActivityEvent, Builder>() {
        @JvmField
        public var intent: com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent? = null

        public override fun build(): StartActivityEvent = StartActivityEvent(
            intent = intent,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StartActivityEvent> = object :
            ProtoAdapter<StartActivityEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            StartActivityEvent::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            // The total is the unknown bytes plus the tagged intent, where the intent's size
            // includes its own tag and length prefix. A null intent adds 0.
            public override fun encodedSize(`value`: StartActivityEvent): Int {
                var size = value.unknownFields().size
                size += com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent.ADAPTER.encodedSizeWithTag(1, value.intent)
                return size
            }

            // The forward writer emits field 1 first and then appends the preserved unknown bytes.
            public override fun encode(writer: ProtoWriter, `value`: StartActivityEvent): Unit {
                com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent.ADAPTER.encodeWithTag(writer, 1, value.intent)
                writer.writeBytes(value.unknownFields())
            }

            // The reverse writer builds its output from the end backwards, so the calls run in the
            // opposite order to produce the same byte layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: StartActivityEvent):
                    Unit {
                writer.writeBytes(value.unknownFields())
                com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent.ADAPTER.encodeWithTag(writer, 1, value.intent)
            }

            // forEachTag reads every field until the message ends and returns the skipped tags as
            // unknown bytes. If tag 1 appears twice, the later decoded intent replaces the earlier
            // one rather than merging with it.
            public override fun decode(reader: ProtoReader): StartActivityEvent {
                var intent: com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent? = null
                val unknownFields = reader.forEachTag { tag ->
                    when(tag) {
                        1 -> intent = com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent.ADAPTER.decode(reader)
        else -> reader . readUnknownField (tag)}
                }
                return StartActivityEvent(intent = intent, unknownFields = unknownFields)
            }

            // Drops all unknown bytes and passes a non-null intent through Intent.ADAPTER.redact.
            // A null intent stays null.
            public override fun redact(`value`: StartActivityEvent): StartActivityEvent = value.copy(
            intent = value.intent?.let(com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
        )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Both strings default to "" because in proto3 an empty string cannot be told apart from an
     * unset field. The encoder skips "" and the decoder restores it.
     */
    public class Intent(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        @JvmField
        public val action: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "componentName",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        @JvmField
        public val component_name: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Intent, Intent.Builder>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.action = action
            builder.component_name = component_name
            builder.addUnknownFields(unknownFields())
            return builder
        }

        /**
         * Each parameter defaults to its current value, so only the arguments passed are replaced.
         */
        public fun copy(
            action: String = this.action,
            component_name: String = this.component_name,
            unknownFields: ByteString = this.unknownFields(),
        ): Intent = Intent(action, component_name, unknownFields)

        /**
         * Compares unknown bytes first, then action, then component_name. A difference in any one
         * of them makes the messages unequal.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Intent) return false
            if (unknownFields() != other.unknownFields()) return false
            if (action != other.action) return false
            if (component_name != other.component_name) return false
            return true
        }

        /**
         * Same caching scheme as the outer message. The result is ((unknownFields hash * 37) +
         * action hash) * 37 + component_name hash, computed once and reused while it is nonzero.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields().hashCode()
                result = result * 37 + action.hashCode()
                result = result * 37 + component_name.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Unlike the outer toString, both fields are always listed, even when they are empty. Each
         * value is passed through sanitize before being joined.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """action=${sanitize(action)}"""
            result += """component_name=${sanitize(component_name)}"""
            return result.joinToString(prefix = "Intent{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<Intent, Builder>() {
            @JvmField
            public var action: String = ""

            @JvmField
            public var component_name: String = ""

            public override fun build(): Intent = Intent(
                action = action,
                component_name = component_name,
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Intent> = object : ProtoAdapter<Intent>(
                FieldEncoding.LENGTH_DELIMITED, 
                Intent::class, 
                "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent", 
                Syntax.PROTO_3, 
                null, 
                "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
            ) {
                // Empty strings are skipped, matching encode. For example, action "a" with an
                // empty component_name and no unknown bytes costs one tag byte, one length byte
                // and one data byte, for 3 in total.
                public override fun encodedSize(`value`: Intent): Int {
                    var size = value.unknownFields().size
                    if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.action)
            if (value.component_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.component_name)
            return size
                }

                public override fun encode(writer: ProtoWriter, `value`: Intent): Unit {
                    // Writes fields in tag order 1 then 2, followed by the unknown bytes. This
                    // must stay in step with encodedSize so that the size prefix written by the
                    // outer adapter is correct.
                    if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
            if (value.component_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.component_name)
            writer.writeBytes(value.unknownFields())
                }

                // The reverse writer works from the end backwards, so this writes unknown bytes,
                // then tag 2, then tag 1 to yield the same layout as the forward encode.
                public override fun encode(writer: ReverseProtoWriter, `value`: Intent): Unit {
                    writer.writeBytes(value.unknownFields())
                    if (value.component_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.component_name)
            if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
                }

                // Locals start at "" so that an absent field decodes to the same value the
                // constructor would use. A repeated tag keeps the last value read.
                public override fun decode(reader: ProtoReader): Intent {
                    var action: String = ""
                    var component_name: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when(tag) {
                            1 -> action = ProtoAdapter.STRING.decode(reader)
                            2 -> component_name = ProtoAdapter.STRING.decode(reader)
                            else -> reader . readUnknownField (tag)
            }
                    }
                    return Intent(action = action, component_name = component_name, unknownFields =
                            unknownFields)
                }

                // Only unknown bytes are cleared. action and component_name are kept unchanged in
                // the redacted copy.
                public override fun redact(`value`: Intent): Intent = value.copy(unknownFields =
                        ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }
}
