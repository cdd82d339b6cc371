/*
 * Holds one contactless error report as an immutable proto3 message with twelve fields, and
 * converts it to and from the protobuf wire format. Every way of making an instance ends in the
 * primary constructor, which takes immutable copies of the three repeated string lists: the
 * constructor itself, the Builder, copy, and ADAPTER.decode. ADAPTER.encodedSize and both encode
 * methods must agree field by field on which values are skipped, because a default value is never
 * written: an empty string, an empty list, or an enum's zero constant. Decoding keeps unrecognised
 * tags and unknown enum numbers in unknownFields, so encoding the result again still emits them.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tag numbers, not parameter order, identify fields on the wire: charge_id uses tag 10 and
 * transaction_type tag 11 although they sit fifth and last here. OMIT_IDENTITY marks singular
 * fields whose default value is left out when encoding. The three repeated lists are plain
 * parameters so that the class body can store copies of them as properties.
 */
class TapToPayAndroidContactlessErrorEvent(
    @field:WireField(tag = 1, adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidContactlessErrorEvent${'$'}Outcome#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val outcome: Outcome = Outcome.OUTCOME_INVALID,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "sdkVersion", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val sdk_version: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "merchantId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val merchant_id: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "intentId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val intent_id: String = "",
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "chargeId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val charge_id: String = "",
    apdu_commands: List<String> = emptyList(),
    apdu_tlv_responses: List<String> = emptyList(),
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "emvResponse", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val emv_response: String = "",
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "errorMessage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val error_message: String = "",
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "applicationId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val application_id: String = "",
    available_application_ids: List<String> = emptyList(),
    @field:WireField(tag = 11, adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidContactlessErrorEvent${'$'}TransactionType#ADAPTER", jsonName = "transactionType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val transaction_type: TransactionType = TransactionType.TRANSACTION_TYPE_INVALID,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TapToPayAndroidContactlessErrorEvent, TapToPayAndroidContactlessErrorEvent.Builder>(ADAPTER, unknownFields) {
    // Each repeated property is an immutable copy of the argument, so later changes to the
    // caller's list do not reach this message.
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "apduCommands", label = WireField.Label.REPEATED, schemaIndex = 5)
    val apdu_commands: List<String> = immutableCopyOf("apdu_commands", apdu_commands)

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "apduTlvResponses", label = WireField.Label.REPEATED, schemaIndex = 6)
    val apdu_tlv_responses: List<String> = immutableCopyOf("apdu_tlv_responses", apdu_tlv_responses)

    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "availableApplicationIds", label = WireField.Label.REPEATED, schemaIndex = 10)
    val available_application_ids: List<String> = immutableCopyOf("available_application_ids", available_application_ids)

    // Wire numbers run from 0 through 8. Number 0 is the default, so an event whose outcome is
    // OUTCOME_INVALID carries no tag 1 at all.
    enum class Outcome(
        override val value: Int
    ) : WireEnum {
        OUTCOME_INVALID(0),

        DECLINED(1),

        NO_MUTUALLY_SUPPORTED_APPLICATIONS(2),

        SEE_PHONE(3),

        SELECT_NEXT(4),

        RECOVERABLE_ERROR(5),

        IRRECOVERABLE_ERROR(6),

        DIFFERENT_CARD_USED(7),

        CARD_BLOCKED(8);

        companion object {
            /**
             * EnumAdapter reads a varint and maps it through fromValue. The third argument is the
             * identity constant that proto3 treats as the unset value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
                Outcome::class,
                Syntax.PROTO_3,
                OUTCOME_INVALID
            ) {
                override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Outcome? = when (value) {
                0 -> OUTCOME_INVALID
                1 -> DECLINED
                2 -> NO_MUTUALLY_SUPPORTED_APPLICATIONS
                3 -> SEE_PHONE
                4 -> SELECT_NEXT
                5 -> RECOVERABLE_ERROR
                6 -> IRRECOVERABLE_ERROR
                7 -> DIFFERENT_CARD_USED
                8 -> CARD_BLOCKED
                else -> null
            }
        }
    }

    // Same scheme as Outcome with numbers 0 through 2. TRANSACTION_TYPE_INVALID is the default and
    // is never written as tag 11.
    enum class TransactionType(
        override val value: Int
    ) : WireEnum {
        TRANSACTION_TYPE_INVALID(0),

        PURCHASE(1),

        REFUND(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TransactionType> = object : EnumAdapter<TransactionType>(
                TransactionType::class,
                Syntax.PROTO_3,
                TRANSACTION_TYPE_INVALID
            ) {
                override fun fromValue(`value`: Int): TransactionType? = TransactionType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): TransactionType? = when (value) {
                0 -> TRANSACTION_TYPE_INVALID
                1 -> PURCHASE
                2 -> REFUND
                else -> null
            }
        }
    }

    // Mutable counterpart with the same defaults as the constructor. Its fields are public for
    // Java callers, and each setter returns this builder so calls can be chained.
    class Builder() : Message.Builder<TapToPayAndroidContactlessErrorEvent, Builder>() {
        @JvmField
        var outcome: Outcome = Outcome.OUTCOME_INVALID

        @JvmField
        var sdk_version: String = ""

        @JvmField
        var merchant_id: String = ""

        @JvmField
        var intent_id: String = ""

        @JvmField
        var charge_id: String = ""

        /**
         * Holds the list reference as given. The immutable copy is taken only when build calls the
         * constructor, so changes made to this list before build are still seen.
         */
        @JvmField
        var apdu_commands: List<String> = emptyList()

        @JvmField
        var apdu_tlv_responses: List<String> = emptyList()

        @JvmField
        var emv_response: String = ""

        @JvmField
        var error_message: String = ""

        @JvmField
        var application_id: String = ""

        @JvmField
        var transaction_type: TransactionType = TransactionType.TRANSACTION_TYPE_INVALID

        @JvmField
        var available_application_ids: List<String> = emptyList()

        fun outcome(outcome: Outcome) = apply {
            this.outcome = outcome
        }

        fun sdk_version(sdk_version: String) = apply {
            this.sdk_version = sdk_version
        }

        fun merchant_id(merchant_id: String) = apply {
            this.merchant_id = merchant_id
        }

        fun intent_id(intent_id: String) = apply {
            this.intent_id = intent_id
        }

        fun charge_id(charge_id: String) = apply {
            this.charge_id = charge_id
        }

        /**
         * checkElementsNotNull rejects a list holding a null element at the moment it is set.
         * Assigning the public field directly does not go through this check.
         */
        fun apdu_commands(apdu_commands: List<String>) = apply {
            checkElementsNotNull(apdu_commands)
            this.apdu_commands = apdu_commands
        }

        fun apdu_tlv_responses(apdu_tlv_responses: List<String>) = apply {
            checkElementsNotNull(apdu_tlv_responses)
            this.apdu_tlv_responses = apdu_tlv_responses
        }

        fun emv_response(emv_response: String) = apply {
            this.emv_response = emv_response
        }

        fun error_message(error_message: String) = apply {
            this.error_message = error_message
        }

        fun application_id(application_id: String) = apply {
            this.application_id = application_id
        }

        fun available_application_ids(available_application_ids: List<String>) = apply {
            checkElementsNotNull(available_application_ids)
            this.available_application_ids = available_application_ids
        }

        fun transaction_type(transaction_type: TransactionType) = apply {
            this.transaction_type = transaction_type
        }

        /**
         * Routes through the primary constructor, so lists are copied here. It also attaches any
         * unknown fields added to the builder, for example by newBuilder, through
         * buildUnknownFields.
         */
        override fun build() = TapToPayAndroidContactlessErrorEvent(
            outcome = outcome,
            sdk_version = sdk_version,
            merchant_id = merchant_id,
            intent_id = intent_id,
            charge_id = charge_id,
            apdu_commands = apdu_commands,
            apdu_tlv_responses = apdu_tlv_responses,
            emv_response = emv_response,
            error_message = error_message,
            application_id = application_id,
            available_application_ids = available_application_ids,
            transaction_type = transaction_type,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * LENGTH_DELIMITED because a message nested in another is written as a length-prefixed
         * block. The type URL and the proto source path are descriptive metadata passed to the
         * base adapter.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TapToPayAndroidContactlessErrorEvent> = object :
                ProtoAdapter<TapToPayAndroidContactlessErrorEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            TapToPayAndroidContactlessErrorEvent::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidContactlessErrorEvent",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            // Must add exactly the bytes the encode methods write, using the same skip tests, or a
            // length prefix computed from it would not match the body. Example: with only
            // sdk_version = "1.2" and outcome = DECLINED set, tag 2 costs 5 bytes (one key byte,
            // one length byte, three characters). Tag 1 costs 2 (key plus varint 1), so the total
            // is 7.
            override fun encodedSize(`value`: TapToPayAndroidContactlessErrorEvent): Int {
                var size = value.unknownFields.size
                // The enum's zero constant counts as unset and adds nothing, matching the skip in
                // both encode methods.
                if (value.outcome != Outcome.OUTCOME_INVALID) size +=
                        Outcome.ADAPTER.encodedSizeWithTag(1, value.outcome)
                if (value.sdk_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.sdk_version)
                if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                    value.merchant_id)
                if (value.intent_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                    value.intent_id)
                // Tag 10 still needs only one key byte, because (10 << 3) | 2 = 82 is below 128.
                if (value.charge_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
                    value.charge_id)
                // Repeated fields have no skip test: an empty list adds 0. Each element costs its
                // own key, length and bytes, e.g. ["00A4"] under tag 5 adds 1 + 1 + 4 = 6.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.apdu_commands)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6,
                    value.apdu_tlv_responses)
                if (value.emv_response != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                    value.emv_response)
                if (value.error_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                    value.error_message)
                if (value.application_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
                    value.application_id)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12,
                    value.available_application_ids)
                if (value.transaction_type != TransactionType.TRANSACTION_TYPE_INVALID) size +=
                        TransactionType.ADAPTER.encodedSizeWithTag(11, value.transaction_type)
                return size
            }

            // Writes fields in schemaIndex order rather than tag order, so tag 10 follows tag 4
            // and tag 12 precedes tag 11. Parsers accept any field order, but the reverse encoder
            // below must mirror this exact sequence to produce the same bytes.
            override fun encode(writer: ProtoWriter, `value`: TapToPayAndroidContactlessErrorEvent) {
                if (value.outcome != Outcome.OUTCOME_INVALID)
                        Outcome.ADAPTER.encodeWithTag(writer, 1, value.outcome)
                if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.sdk_version)
                if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                    value.merchant_id)
                if (value.intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                    value.intent_id)
                if (value.charge_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                    value.charge_id)
                // Strings are not packable, so each list element is written as a separate tag-5
                // record. An empty list writes nothing.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.apdu_commands)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.apdu_tlv_responses)
                if (value.emv_response != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                    value.emv_response)
                if (value.error_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                    value.error_message)
                if (value.application_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                    value.application_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12,
                    value.available_application_ids)
                if (value.transaction_type != TransactionType.TRANSACTION_TYPE_INVALID)
                        TransactionType.ADAPTER.encodeWithTag(writer, 11, value.transaction_type)
                // Unknown fields are appended raw after the known ones, so values that decode
                // could not map are written back unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward. The calls therefore run
            // in the exact reverse of the forward encode, unknownFields first and outcome last,
            // which yields identical output bytes.
            override fun encode(writer: ReverseProtoWriter,
                    `value`: TapToPayAndroidContactlessErrorEvent) {
                writer.writeBytes(value.unknownFields)
                // The same skip tests as the forward encode apply here. Changing one without the
                // others breaks agreement with encodedSize.
                if (value.transaction_type != TransactionType.TRANSACTION_TYPE_INVALID)
                        TransactionType.ADAPTER.encodeWithTag(writer, 11, value.transaction_type)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12,
                    value.available_application_ids)
                if (value.application_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                    value.application_id)
                if (value.error_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                    value.error_message)
                if (value.emv_response != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                    value.emv_response)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.apdu_tlv_responses)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.apdu_commands)
                if (value.charge_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                    value.charge_id)
                if (value.intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                    value.intent_id)
                if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                    value.merchant_id)
                if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.sdk_version)
                if (value.outcome != Outcome.OUTCOME_INVALID)
                        Outcome.ADAPTER.encodeWithTag(writer, 1, value.outcome)
            }

            // Starts every field at its proto3 default, so an absent tag leaves that default in
            // place. A singular field seen twice keeps the last value, while each occurrence of
            // tag 5, 6 or 12 appends one element.
            override fun decode(reader: ProtoReader): TapToPayAndroidContactlessErrorEvent {
                var outcome: Outcome = Outcome.OUTCOME_INVALID
                var sdk_version: String = ""
                var merchant_id: String = ""
                var intent_id: String = ""
                var charge_id: String = ""
                val apdu_commands: MutableList<String> = mutableListOf()
                val apdu_tlv_responses: MutableList<String> = mutableListOf()
                var emv_response: String = ""
                var error_message: String = ""
                var application_id: String = ""
                val available_application_ids: MutableList<String> = mutableListOf()
                var transaction_type: TransactionType = TransactionType.TRANSACTION_TYPE_INVALID
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields at
                // the end. It marks where this message's bytes stop inside a larger stream.
                val token = reader.beginMessage()
                while (true) {
                    // Tags not listed fall to readUnknownField, which keeps their raw bytes for
                    // unknownFields instead of failing.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> try {
                            outcome = Outcome.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognised number, for example outcome 9, leaves outcome at its
                            // default. The number is stored as an unknown varint under tag 1, so
                            // encoding the result again still emits it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> sdk_version = ProtoAdapter.STRING.decode(reader)
                        3 -> merchant_id = ProtoAdapter.STRING.decode(reader)
                        4 -> intent_id = ProtoAdapter.STRING.decode(reader)
                        10 -> charge_id = ProtoAdapter.STRING.decode(reader)
                        5 -> apdu_commands.add(ProtoAdapter.STRING.decode(reader))
                        6 -> apdu_tlv_responses.add(ProtoAdapter.STRING.decode(reader))
                        7 -> emv_response = ProtoAdapter.STRING.decode(reader)
                        8 -> error_message = ProtoAdapter.STRING.decode(reader)
                        9 -> application_id = ProtoAdapter.STRING.decode(reader)
                        // The three repeated fields grow one element per occurrence, so two tag-12
                        // records decode to a two-element list in arrival order.
                        12 -> available_application_ids.add(ProtoAdapter.STRING.decode(reader))
                        11 -> try {
                            transaction_type = TransactionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists gathered during decoding are copied by the constructor into
                // immutable lists.
                return TapToPayAndroidContactlessErrorEvent(
                    outcome = outcome,
                    sdk_version = sdk_version,
                    merchant_id = merchant_id,
                    intent_id = intent_id,
                    charge_id = charge_id,
                    apdu_commands = apdu_commands,
                    apdu_tlv_responses = apdu_tlv_responses,
                    emv_response = emv_response,
                    error_message = error_message,
                    application_id = application_id,
                    available_application_ids = available_application_ids,
                    transaction_type = transaction_type,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears only unknownFields. Every named field, including identifiers, APDU data and
            // error text, is kept unchanged.
            override fun redact(`value`: TapToPayAndroidContactlessErrorEvent):
                    TapToPayAndroidContactlessErrorEvent = value.copy(unknownFields =
                    ByteString.EMPTY)
        }

        /**
         * Fixed value used for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a fresh Builder and then builds it, e.g. build { outcome = Outcome.DECLINED
         * } gives an event with only tag 1 set.
         */
        public inline fun build(body: Builder.() -> Unit):
                TapToPayAndroidContactlessErrorEvent = Builder().apply(body).build()
    }

    // Copies every field into a new Builder, passing the message's own immutable lists by
    // reference. Unknown fields are carried over, so build after newBuilder reproduces them.
    override fun newBuilder(): Builder = Builder().also {
        it.outcome = this.outcome
        it.sdk_version = this.sdk_version
        it.merchant_id = this.merchant_id
        it.intent_id = this.intent_id
        it.charge_id = this.charge_id
        it.apdu_commands = this.apdu_commands
        it.apdu_tlv_responses = this.apdu_tlv_responses
        it.emv_response = this.emv_response
        it.error_message = this.error_message
        it.application_id = this.application_id
        it.available_application_ids = this.available_application_ids
        it.transaction_type = this.transaction_type
        it.addUnknownFields(this.unknownFields)
    }

    // unknownFields take part in the comparison, so two events with equal named fields but
    // different retained unknown bytes are unequal. Lists compare element by element, in order.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapToPayAndroidContactlessErrorEvent) return false
        // Unknown fields are compared first, before any named field.
        if (unknownFields != other.unknownFields) return false
        if (outcome != other.outcome) return false
        if (sdk_version != other.sdk_version) return false
        if (merchant_id != other.merchant_id) return false
        if (intent_id != other.intent_id) return false
        if (charge_id != other.charge_id) return false
        if (apdu_commands != other.apdu_commands) return false
        if (apdu_tlv_responses != other.apdu_tlv_responses) return false
        if (emv_response != other.emv_response) return false
        if (error_message != other.error_message) return false
        if (application_id != other.application_id) return false
        if (available_application_ids != other.available_application_ids) return false
        if (transaction_type != other.transaction_type) return false
        return true
    }

    // Caches the result in the inherited hashCode field. A hash that works out to exactly 0 cannot
    // be told apart from "not yet computed", so it is recomputed on every call. The fields
    // combined here must stay the same set that equals compares.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + outcome.hashCode()
            result = result * 37 + sdk_version.hashCode()
            result = result * 37 + merchant_id.hashCode()
            result = result * 37 + intent_id.hashCode()
            result = result * 37 + charge_id.hashCode()
            result = result * 37 + apdu_commands.hashCode()
            result = result * 37 + apdu_tlv_responses.hashCode()
            result = result * 37 + emv_response.hashCode()
            result = result * 37 + error_message.hashCode()
            result = result * 37 + application_id.hashCode()
            result = result * 37 + available_application_ids.hashCode()
            result = result * 37 + transaction_type.hashCode()
            hashCode = result
        }
        return result
    }

    // Singular fields always appear, even when empty or at their default, while the three lists
    // appear only when non-empty. String values go through sanitize before they are printed.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """outcome=$outcome"""
        result += """sdk_version=${sanitize(sdk_version)}"""
        result += """merchant_id=${sanitize(merchant_id)}"""
        result += """intent_id=${sanitize(intent_id)}"""
        result += """charge_id=${sanitize(charge_id)}"""
        if (apdu_commands.isNotEmpty()) result += """apdu_commands=${sanitize(apdu_commands)}"""
        if (apdu_tlv_responses.isNotEmpty()) result +=
                """apdu_tlv_responses=${sanitize(apdu_tlv_responses)}"""
        result += """emv_response=${sanitize(emv_response)}"""
        result += """error_message=${sanitize(error_message)}"""
        result += """application_id=${sanitize(application_id)}"""
        if (available_application_ids.isNotEmpty()) result +=
                """available_application_ids=${sanitize(available_application_ids)}"""
        result += """transaction_type=$transaction_type"""
        return result.joinToString(prefix = "TapToPayAndroidContactlessErrorEvent{", separator =
                ", ", postfix = "}")
    }

    // Any argument not given keeps the current value. The result goes through the constructor, so
    // lists are copied again. redact relies on this method to replace unknownFields alone.
    public fun copy(
        outcome: Outcome = this.outcome,
        sdk_version: String = this.sdk_version,
        merchant_id: String = this.merchant_id,
        intent_id: String = this.intent_id,
        charge_id: String = this.charge_id,
        apdu_commands: List<String> = this.apdu_commands,
        apdu_tlv_responses: List<String> = this.apdu_tlv_responses,
        emv_response: String = this.emv_response,
        error_message: String = this.error_message,
        application_id: String = this.application_id,
        available_application_ids: List<String> = this.available_application_ids,
        transaction_type: TransactionType = this.transaction_type,
        unknownFields: ByteString = this.unknownFields
    ): TapToPayAndroidContactlessErrorEvent = TapToPayAndroidContactlessErrorEvent(
        outcome = outcome,
        sdk_version = sdk_version,
        merchant_id = merchant_id,
        intent_id = intent_id,
        charge_id = charge_id,
        apdu_commands = apdu_commands,
        apdu_tlv_responses = apdu_tlv_responses,
        emv_response = emv_response,
        error_message = error_message,
        application_id = application_id,
        available_application_ids = available_application_ids,
        transaction_type = transaction_type,
        unknownFields = unknownFields
    )
}
