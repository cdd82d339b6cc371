/*
 * Holds a proto3 protobuf message, handled through the Wire library, that records an action on a
 * note together with its length and which kinds of characters it contains. Instances are
 * immutable. newBuilder copies every field into a mutable Builder whose build makes a new
 * instance, and copy does the same in one call. The companion ADAPTER does all binary work. Its
 * size, encode and decode methods agree that a field at its proto3 default is not written, and
 * that unrecognised tags are kept in unknownFields so they survive a decode and re-encode.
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
import okio.ByteString

/**
 * Observability event describing an action on a transaction note.
 */
class NoCodePosTransactionNoteEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionNoteEvent${'$'}Action#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val action: Action = Action.ACTION_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "noteLength",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val note_length: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "reachedCharacterLimit",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val reached_character_limit: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "containsLetters",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val contains_letters: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "containsDigits",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val contains_digits: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "containsWhitespace",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val contains_whitespace: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "containsSymbols",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val contains_symbols: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosTransactionNoteEvent, NoCodePosTransactionNoteEvent.Builder>(ADAPTER,
    unknownFields) {
    // Carries unknownFields into the builder along with the seven declared fields, so a message
    // rebuilt from it keeps tags this class does not recognise.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.action = action
        builder.note_length = note_length
        builder.reached_character_limit = reached_character_limit
        builder.contains_letters = contains_letters
        builder.contains_digits = contains_digits
        builder.contains_whitespace = contains_whitespace
        builder.contains_symbols = contains_symbols
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two events are equal only if all seven fields and the raw unknownFields bytes match. An
    // event holding an extra unknown tag is therefore not equal to one without it, even when every
    // declared field matches.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoCodePosTransactionNoteEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        if (note_length != other.note_length) return false
        if (reached_character_limit != other.reached_character_limit) return false
        if (contains_letters != other.contains_letters) return false
        if (contains_digits != other.contains_digits) return false
        if (contains_whitespace != other.contains_whitespace) return false
        return contains_symbols == other.contains_symbols
    }

    // Caches the hash in the inherited hashCode field. A stored value of 0 means "not computed
    // yet", so a message whose hash really comes out as 0 recomputes it on every call. The fields
    // are folded in with multiplier 37, starting from the unknownFields hash.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + note_length.hashCode()
            result = result * 37 + reached_character_limit.hashCode()
            result = result * 37 + contains_letters.hashCode()
            result = result * 37 + contains_digits.hashCode()
            result = result * 37 + contains_whitespace.hashCode()
            result = result * 37 + contains_symbols.hashCode()
            super.hashCode = result
        }
        return result
    }

    // unknownFields is left out of the text, so two events that differ only in unknown tags print
    // the same.
    public override fun toString(): String {
        val result = ArrayList<String>()
        result += "action=$action"
        result += "note_length=$note_length"
        result += "reached_character_limit=$reached_character_limit"
        result += "contains_letters=$contains_letters"
        result += "contains_digits=$contains_digits"
        result += "contains_whitespace=$contains_whitespace"
        result += "contains_symbols=$contains_symbols"
        return result.joinToString(separator = ", ", prefix = "NoCodePosTransactionNoteEvent{", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(note_length = 3) changes only that
    // field and keeps the unknown tags.
    public fun copy(
        action: Action = this.action,
        note_length: Int = this.note_length,
        reached_character_limit: Boolean = this.reached_character_limit,
        contains_letters: Boolean = this.contains_letters,
        contains_digits: Boolean = this.contains_digits,
        contains_whitespace: Boolean = this.contains_whitespace,
        contains_symbols: Boolean = this.contains_symbols,
        unknownFields: ByteString = this.unknownFields,
    ): NoCodePosTransactionNoteEvent = NoCodePosTransactionNoteEvent(action, note_length,
        reached_character_limit, contains_letters, contains_digits, contains_whitespace, contains_symbols,
        unknownFields)

    /**
     * The kind of action performed on the note.
     */
    enum class Action(
        value: Int,
    ) : WireEnum {
        // Proto3 needs the first constant to be 0. ACTION_UNSPECIFIED is the default, so it is
        // never written on the wire for tag 1.
        ACTION_UNSPECIFIED(0),
        ACTION_SAVED(1),
        ACTION_CLEARED(2),
        ;

        // The number written on the wire for this constant, fixed by the constructor argument.
        public override val value: Int
        init {
            this.value = value
        }

        companion object {
            /**
             * The adapter used for tag 1. Passing ACTION_UNSPECIFIED as the identity marks 0 as
             * the value that proto3 omits.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(Action::class,
                Syntax.PROTO_3, ACTION_UNSPECIFIED) {
                // Hands lookup to the shared table below, so the adapter and callers map numbers
                // the same way.
                public override fun fromValue(value: Int): Action? {
                    return Action.fromValue(value)
                }
            }

            /**
             * Maps a wire number to a constant, giving null for any number outside 0 to 2, for
             * example 7. When decoding, the enum adapter turns that null into
             * EnumConstantNotFoundException, which decode catches.
             */
            @JvmStatic
            fun fromValue(value: Int): Action? = when (value) {
                    0 -> ACTION_UNSPECIFIED
                    1 -> ACTION_SAVED
                    2 -> ACTION_CLEARED
                    else -> null
                }
        }
    }

    // Mutable holder with the same defaults as the message. Fields can be set in any order before
    // build, and unknown fields added through addUnknownFields are collected there.
    public class Builder : Message.Builder<NoCodePosTransactionNoteEvent, Builder>() {
        /**
         * The kind of action performed on the note.
         */
        @JvmField
        var action: Action = Action.ACTION_UNSPECIFIED

        /**
         * The length of the note.
         */
        @JvmField
        var note_length: Int = 0

        /**
         * Whether the note reached the character limit.
         */
        @JvmField
        var reached_character_limit: Boolean = false

        /**
         * Whether the note contains letters.
         */
        @JvmField
        var contains_letters: Boolean = false

        /**
         * Whether the note contains digits.
         */
        @JvmField
        var contains_digits: Boolean = false

        /**
         * Whether the note contains whitespace.
         */
        @JvmField
        var contains_whitespace: Boolean = false

        /**
         * Whether the note contains symbols.
         */
        @JvmField
        var contains_symbols: Boolean = false

        /**
         * Takes a snapshot of the current builder fields. Later changes to the builder do not
         * affect a message that was already built.
         */
        public override fun build(): NoCodePosTransactionNoteEvent = NoCodePosTransactionNoteEvent(
                action = action,
                note_length = note_length,
                reached_character_limit = reached_character_limit,
                contains_letters = contains_letters,
                contains_digits = contains_digits,
                contains_whitespace = contains_whitespace,
                contains_symbols = contains_symbols,
                unknownFields = buildUnknownFields()
                )
    }

    public companion object {
        /**
         * Handles the LENGTH_DELIMITED encoding of this message. The type URL and proto path
         * identify it in the schema, and Syntax.PROTO_3 is the reason defaults are skipped.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<NoCodePosTransactionNoteEvent> = object :
                ProtoAdapter<NoCodePosTransactionNoteEvent>(
                FieldEncoding.LENGTH_DELIMITED,
                NoCodePosTransactionNoteEvent::class,
                "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionNoteEvent",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
                ) {
            // Must skip exactly the fields that both encode methods skip, or the length prefix
            // will not match the bytes written. Example: ACTION_SAVED with note_length 5 gives 2
            // bytes for tag 1 (key plus value) and 2 bytes for tag 2, so 4 bytes plus
            // unknownFields. Each true flag adds 2 bytes.
            public override fun encodedSize(`value`: NoCodePosTransactionNoteEvent): Int {
                var size = value.unknownFields.size
                if (value.action != Action.ACTION_UNSPECIFIED) size += Action.ADAPTER.encodedSizeWithTag(1, value.action)
                // A negative length is still counted. Under INT32 it becomes a 10-byte varint, so
                // with its key it takes 11 bytes.
                if (value.note_length != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.note_length)
                if (value.reached_character_limit) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.reached_character_limit)
                if (value.contains_letters) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.contains_letters)
                if (value.contains_digits) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.contains_digits)
                if (value.contains_whitespace) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.contains_whitespace)
                if (value.contains_symbols) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.contains_symbols)
                return size
            }

            // Writes in ascending tag order and appends the unknown bytes last, so they come after
            // the known fields.
            public override fun encode(writer: ProtoWriter, `value`: NoCodePosTransactionNoteEvent):
                    Unit {
                if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer,
                        1, value.action)
                if (value.note_length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.note_length)
                if (value.reached_character_limit) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.reached_character_limit)
                if (value.contains_letters) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.contains_letters)
                if (value.contains_digits) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.contains_digits)
                if (value.contains_whitespace) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.contains_whitespace)
                if (value.contains_symbols) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.contains_symbols)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backward. Steps therefore run in the
            // opposite order to the forward encode, unknown bytes first and tag 1 last, so the
            // finished bytes come out in the same order.
            public override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosTransactionNoteEvent)
                    : Unit {
                writer.writeBytes(value.unknownFields)
                if (value.contains_symbols) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.contains_symbols)
                if (value.contains_whitespace) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.contains_whitespace)
                if (value.contains_digits) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.contains_digits)
                if (value.contains_letters) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.contains_letters)
                if (value.reached_character_limit) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.reached_character_limit)
                if (value.note_length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.note_length)
                if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer,
                        1, value.action)
            }

            // Every local starts at its proto3 default, so any tag missing from the input leaves
            // that default in the result. If a tag repeats, the last value read wins.
            public override fun decode(reader: ProtoReader): NoCodePosTransactionNoteEvent {
                var action: Action = Action.ACTION_UNSPECIFIED
                var note_length: Int = 0
                var reached_character_limit: Boolean = false
                var contains_letters: Boolean = false
                var contains_digits: Boolean = false
                var contains_whitespace: Boolean = false
                var contains_symbols: Boolean = false
                // forEachTag reads until the message ends and returns the bytes of every tag
                // passed to readUnknownField or addUnknownField. These become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An action number this enum does not define is not dropped. It is saved
                        // as an unknown varint under tag 1, so re-encoding writes the same number
                        // back, and action stays ACTION_UNSPECIFIED.
                        1 -> try {
                            action = Action.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Any value that INT32 decoding yields is accepted as it is. No range
                        // check is done on the length here.
                        2 -> note_length = ProtoAdapter.INT32.decode(reader)
                        3 -> reached_character_limit = ProtoAdapter.BOOL.decode(reader)
                        4 -> contains_letters = ProtoAdapter.BOOL.decode(reader)
                        5 -> contains_digits = ProtoAdapter.BOOL.decode(reader)
                        6 -> contains_whitespace = ProtoAdapter.BOOL.decode(reader)
                        7 -> contains_symbols = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Uses the named constructor, so the result goes through the same defaults as a
                // message built in code.
                return NoCodePosTransactionNoteEvent(
                    action = action,
                    note_length = note_length,
                    reached_character_limit = reached_character_limit,
                    contains_letters = contains_letters,
                    contains_digits = contains_digits,
                    contains_whitespace = contains_whitespace,
                    contains_symbols = contains_symbols,
                    unknownFields = unknownFields
                    )
            }

            // No declared field is treated as sensitive, so redacting keeps all seven values and
            // clears only the unknown tags.
            public override fun redact(`value`: NoCodePosTransactionNoteEvent):
                    NoCodePosTransactionNoteEvent = value.copy(
                    unknownFields = ByteString.EMPTY
                    )
        }

        /**
         * Fixed version number that Java serialization checks when reading a stored instance of
         * this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
