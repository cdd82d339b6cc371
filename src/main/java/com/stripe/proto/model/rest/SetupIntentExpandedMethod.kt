/*
 * Defines an immutable protobuf message for a setup intent that carries its payment method as a
 * full nested PaymentMethod message. It also defines nested SetupAttempt, PaymentMethodDetails,
 * CardPresent and SetupError messages, all built on the Wire runtime. Each message exposes
 * read-only properties, a Builder and copy() for making changed instances, and an equals/hashCode
 * pair that caches the hash in the inherited hashCode field. Bytes enter through each companion
 * ADAPTER's decode, which walks tags and ends in the constructor. Bytes leave through encode,
 * whose output length must match encodedSize exactly. Redaction runs top-down: each redact()
 * clears or rewrites its own fields, calls the nested adapters' redact and drops unknown bytes.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Message with twenty fields on tags 1 to 20. Single fields are nullable, and null stands for
 * absent, while metadata and payment_method_types default to empty collections. unknownFields
 * holds the raw bytes of tags this class does not recognise, so a decode followed by an encode
 * keeps them. The constructor, Builder.build(), copy() and ADAPTER.decode all end up calling this
 * constructor, so the collection copies made by the property initialisers always run.
 */
class SetupIntentExpandedMethod(
    id: String? = null,
    client_secret: String? = null,
    customer: String? = null,
    description: String? = null,
    last_setup_error: LastSetupError? = null,
    metadata: Map<String, String> = emptyMap(),
    next_action: SetupIntent.NextAction? = null,
    payment_method: PaymentMethod? = null,
    payment_method_types: List<String> = emptyList(),
    status: String? = null,
    usage: String? = null,
    created: Long? = null,
    latest_attempt: SetupAttempt? = null,
    livemode: Boolean? = null,
    mandate: String? = null,
    single_use_mandate: String? = null,
    application: String? = null,
    on_behalf_of: String? = null,
    payment_method_options: PaymentMethodOptions? = null,
    cancellation_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetupIntentExpandedMethod, SetupIntentExpandedMethod.Builder>(ADAPTER, unknownFields) {
    /**
     * Fields using the *_VALUE adapters are encoded as wrapper messages. A null value writes no
     * bytes at all, while any non-null value, including an empty string, is written as present;
     * after decoding, absent and empty can therefore be told apart.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0
    )
    /**
     * Left null by decode when tag 1 never appears in the input.
     */
    val id: String? = id

    /**
     * redacted = true marks this field as sensitive. toString prints only a mask when it is set,
     * and ADAPTER.redact sets it to null instead of passing it through the string adapter's redact
     * as most other strings are.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clientSecret",
        redacted = true,
        schemaIndex = 1
    )
    val client_secret: String? = client_secret

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 2
    )
    val customer: String? = customer

    /**
     * Plain wrapper string on tag 3; with no jsonName given, its JSON key is the field name
     * itself.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 3
    )
    val description: String? = description

    /**
     * OMIT_IDENTITY on a message-typed field treats the null default as not set. Null writes
     * nothing, and input without tag 5 decodes to null. The value is encoded, decoded and redacted
     * through LastSetupError.ADAPTER.
     */
    @WireField(
        tag = 5,
        adapter = "com.stripe.proto.model.rest.LastSetupError#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lastSetupError",
        schemaIndex = 4
    )
    val last_setup_error: LastSetupError? = last_setup_error

    /**
     * Map of string keys to string values on tag 6. On the wire each entry is its own tag-6
     * record, handled by the companion's metadataAdapter. Because it is marked redacted, toString
     * masks it whenever it is non-empty and ADAPTER.redact replaces it with an empty map.
     */
    @WireField(
        tag = 6,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true,
        schemaIndex = 5
    )
    /**
     * Stored through immutableCopyOf, so the message holds a read-only map rather than the
     * caller's own mutable one. Later changes to the caller's map do not show up in the message.
     */
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    /**
     * The $ in the adapter string separates NextAction from its enclosing SetupIntent in JVM
     * binary-name form, so the adapter of the nested class can be found from the annotation alone.
     */
    @WireField(
        tag = 7,
        adapter = "com.stripe.proto.model.rest.SetupIntent\$NextAction#ADAPTER",
        jsonName = "nextAction",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val next_action: SetupIntent.NextAction? = next_action

    /**
     * A full PaymentMethod message here, unlike SetupAttempt.payment_method further down, which is
     * only a wrapper string.
     */
    @WireField(
        tag = 8,
        adapter = "com.stripe.proto.model.rest.PaymentMethod#ADAPTER",
        jsonName = "paymentMethod",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val payment_method: PaymentMethod? = payment_method

    /**
     * Repeated string field on tag 9 that uses the plain STRING adapter, not a wrapper, so its
     * elements are non-null strings. Strings are length-delimited and cannot be packed, so each
     * element travels as its own tag-9 record.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "paymentMethodTypes",
        schemaIndex = 8
    )
    val payment_method_types: List<@JvmSuppressWildcards String> =
        immutableCopyOf("payment_method_types", payment_method_types)

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 9
    )
    val status: String? = status

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 10
    )
    val usage: String? = usage

    /**
     * Int64 wrapper, so a created value of 0 is still written and read back as 0, not confused
     * with absent; only null writes nothing.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        schemaIndex = 11
    )
    val created: Long? = created

    /**
     * Nested SetupAttempt message defined further down in this class; it is sized, encoded,
     * decoded and redacted through SetupAttempt.ADAPTER.
     */
    @WireField(
        tag = 13,
        adapter = "com.stripe.proto.model.rest.SetupIntentExpandedMethod\$SetupAttempt#ADAPTER",
        jsonName = "latestAttempt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12
    )
    val latest_attempt: SetupAttempt? = latest_attempt

    /**
     * Tri-state value: null when absent, otherwise true or false. The Bool wrapper sends false
     * explicitly rather than dropping it.
     */
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        schemaIndex = 13
    )
    val livemode: Boolean? = livemode

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 14
    )
    val mandate: String? = mandate

    /**
     * From tag 16 upward a field key needs two varint bytes instead of one. encodedSizeWithTag
     * accounts for this, so nothing here has to add it by hand.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "singleUseMandate",
        schemaIndex = 15
    )
    val single_use_mandate: String? = single_use_mandate

    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 16
    )
    val application: String? = application

    /**
     * jsonName gives the camelCase key used when the message is read or written as JSON, while the
     * Kotlin property keeps its snake_case name.
     */
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "onBehalfOf",
        schemaIndex = 17
    )
    val on_behalf_of: String? = on_behalf_of

    /**
     * Nested PaymentMethodOptions message on tag 19. Like the other message fields it is omitted
     * when null and redacted through its own adapter.
     */
    @WireField(
        tag = 19,
        adapter = "com.stripe.proto.model.rest.PaymentMethodOptions#ADAPTER",
        jsonName = "paymentMethodOptions",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 18
    )
    val payment_method_options: PaymentMethodOptions? = payment_method_options

    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "cancellationReason",
        schemaIndex = 19
    )
    val cancellation_reason: String? = cancellation_reason

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so build() on an untouched
     * builder yields a message equal to this one. The collections handed over are this message's
     * read-only ones; to change them, assign a new list or map on the builder rather than mutating
     * in place.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.client_secret = client_secret
        builder.customer = customer
        builder.description = description
        builder.last_setup_error = last_setup_error
        builder.metadata = metadata
        builder.next_action = next_action
        builder.payment_method = payment_method
        builder.payment_method_types = payment_method_types
        builder.status = status
        builder.usage = usage
        builder.created = created
        builder.latest_attempt = latest_attempt
        builder.livemode = livemode
        builder.mandate = mandate
        builder.single_use_mandate = single_use_mandate
        builder.application = application
        builder.on_behalf_of = on_behalf_of
        builder.payment_method_options = payment_method_options
        builder.cancellation_reason = cancellation_reason
        // Carries the unrecognised tags over. Without this call a builder round trip would lose
        // them, and the rebuilt message would compare unequal because equals checks unknownFields.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Returns a new instance with only the named arguments replaced. For example, copy(status =
     * null) keeps every other field and drops status from encoding and toString. It goes through
     * the constructor, so collections are copied again and the new object computes its own cached
     * hash. ADAPTER.redact relies on this method to keep every field it does not name.
     */
    fun copy(
        id: String? = this.id,
        client_secret: String? = this.client_secret,
        customer: String? = this.customer,
        description: String? = this.description,
        last_setup_error: LastSetupError? = this.last_setup_error,
        metadata: Map<String, String> = this.metadata,
        next_action: SetupIntent.NextAction? = this.next_action,
        payment_method: PaymentMethod? = this.payment_method,
        payment_method_types: List<@JvmSuppressWildcards String> = this.payment_method_types,
        status: String? = this.status,
        usage: String? = this.usage,
        created: Long? = this.created,
        latest_attempt: SetupAttempt? = this.latest_attempt,
        livemode: Boolean? = this.livemode,
        mandate: String? = this.mandate,
        single_use_mandate: String? = this.single_use_mandate,
        application: String? = this.application,
        on_behalf_of: String? = this.on_behalf_of,
        payment_method_options: PaymentMethodOptions? = this.payment_method_options,
        cancellation_reason: String? = this.cancellation_reason,
        unknownFields: ByteString = this.unknownFields
    ): SetupIntentExpandedMethod = SetupIntentExpandedMethod(id, client_secret, customer,
            description, last_setup_error, metadata, next_action, payment_method,
            payment_method_types, status, usage, created, latest_attempt, livemode, mandate,
            single_use_mandate, application, on_behalf_of, payment_method_options,
            cancellation_reason, unknownFields)

    /**
     * Equal only when the unknown bytes and all twenty fields match. Nested messages compare
     * through their own equals, and collections compare by content. The identity check returns
     * early for the same object, and the type check rejects every other class, including null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetupIntentExpandedMethod) return false
        // Checked before any known field, so two messages that agree on every known field but
        // carry different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return id == other.id &&
                client_secret == other.client_secret &&
                customer == other.customer &&
                description == other.description &&
                last_setup_error == other.last_setup_error &&
                metadata == other.metadata &&
                next_action == other.next_action &&
                payment_method == other.payment_method &&
                payment_method_types == other.payment_method_types &&
                status == other.status &&
                usage == other.usage &&
                created == other.created &&
                latest_attempt == other.latest_attempt &&
                livemode == other.livemode &&
                mandate == other.mandate &&
                single_use_mandate == other.single_use_mandate &&
                application == other.application &&
                on_behalf_of == other.on_behalf_of &&
                payment_method_options == other.payment_method_options &&
                cancellation_reason == other.cancellation_reason
    }

    /**
     * Folds the unknown bytes and then each field in tag order into result, multiplying by 37
     * before each addition; a null field adds 0. For example, if unknownFields hashed to 2 and id
     * to 5, with client_secret null, result goes 2*37+5 = 79 and then 79*37+0 = 2923. Int
     * arithmetic wraps on overflow. The result is stored in the inherited hashCode field, so later
     * calls return it at once, which holds because every property is a val.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // A stored 0 means not computed yet. A hash that really comes out as 0 is recomputed on
        // every call, giving the same value each time.
        if (result == 0) {
            result = unknownFields.hashCode()*37 + (id?.hashCode() ?: 0)
            result = result*37 + (client_secret?.hashCode() ?: 0)
            result = result*37 + (customer?.hashCode() ?: 0)
            result = result*37 + (description?.hashCode() ?: 0)
            result = result*37 + (last_setup_error?.hashCode() ?: 0)
            // metadata and payment_method_types are never null, so their own hashCode is added
            // directly, with no fallback to 0.
            result = result*37 + metadata.hashCode()
            result = result*37 + (next_action?.hashCode() ?: 0)
            result = result*37 + (payment_method?.hashCode() ?: 0)
            result = result*37 + payment_method_types.hashCode()
            result = result*37 + (status?.hashCode() ?: 0)
            result = result*37 + (usage?.hashCode() ?: 0)
            result = result*37 + (created?.hashCode() ?: 0)
            result = result*37 + (latest_attempt?.hashCode() ?: 0)
            result = result*37 + (livemode?.hashCode() ?: 0)
            result = result*37 + (mandate?.hashCode() ?: 0)
            result = result*37 + (single_use_mandate?.hashCode() ?: 0)
            result = result*37 + (application?.hashCode() ?: 0)
            result = result*37 + (on_behalf_of?.hashCode() ?: 0)
            result = result*37 + (payment_method_options?.hashCode() ?: 0)
            result = result*37 + (cancellation_reason?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set, skipping nulls and empty collections, in tag order and
     * wrapped in SetupIntentExpandedMethod{...}. Strings pass through sanitize, nested messages
     * print through their own toString, and numbers and booleans print as they are. For example,
     * with only id "a" and livemode false set, the result is SetupIntentExpandedMethod{id=a,
     * livemode=false}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        // Redacted field: when set, a fixed mask is printed in place of the value, so the output
        // shows that the field is present without revealing its content.
        if (client_secret != null) result += "client_secret=\u2588\u2588"
        if (customer != null) result += """customer=${sanitize(customer)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        if (last_setup_error != null) result += """last_setup_error=$last_setup_error"""
        // Masked like client_secret, and printed only when the map has at least one entry.
        if (metadata.isNotEmpty()) result += "metadata=\u2588\u2588"
        if (next_action != null) result += """next_action=$next_action"""
        if (payment_method != null) result += """payment_method=$payment_method"""
        // The whole list goes to sanitize at once, not element by element.
        if (payment_method_types.isNotEmpty()) result += """payment_method_types=${sanitize(payment_method_types)}"""
        if (status != null) result += """status=${sanitize(status)}"""
        if (usage != null) result += """usage=${sanitize(usage)}"""
        if (created != null) result += """created=$created"""
        if (latest_attempt != null) result += """latest_attempt=$latest_attempt"""
        if (livemode != null) result += """livemode=$livemode"""
        if (mandate != null) result += """mandate=${sanitize(mandate)}"""
        if (single_use_mandate != null) result += """single_use_mandate=${sanitize(single_use_mandate)}"""
        if (application != null) result += """application=${sanitize(application)}"""
        if (on_behalf_of != null) result += """on_behalf_of=${sanitize(on_behalf_of)}"""
        if (payment_method_options != null) result += """payment_method_options=$payment_method_options"""
        if (cancellation_reason != null) result += """cancellation_reason=${sanitize(cancellation_reason)}"""
        // Joins the collected parts with ", "; when nothing is set this yields just
        // SetupIntentExpandedMethod{}.
        return result.joinToString(prefix = "SetupIntentExpandedMethod{", separator = ", ", postfix = "}")
    }

    @Suppress("redundant")
    class Builder : Message.Builder<SetupIntentExpandedMethod, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var client_secret: String? = null

        @JvmField
        var customer: String? = null

        @JvmField
        var description: String? = null

        @JvmField
        var last_setup_error: LastSetupError? = null

        /**
         * Any Map may be assigned here, including a mutable one, because the constructor that
         * build() calls stores it through immutableCopyOf.
         */
        @JvmField
        var metadata: Map<String, String> = emptyMap()

        @JvmField
        var next_action: SetupIntent.NextAction? = null

        @JvmField
        var payment_method: PaymentMethod? = null

        /**
         * Assigning a list here replaces the whole field; there is no add-one-element helper on
         * this builder.
         */
        @JvmField
        var payment_method_types: List<@JvmSuppressWildcards String> = emptyList()

        @JvmField
        var status: String? = null

        @JvmField
        var usage: String? = null

        @JvmField
        var created: Long? = null

        @JvmField
        var latest_attempt: SetupAttempt? = null

        @JvmField
        var livemode: Boolean? = null

        @JvmField
        var mandate: String? = null

        @JvmField
        var single_use_mandate: String? = null

        @JvmField
        var application: String? = null

        @JvmField
        var on_behalf_of: String? = null

        @JvmField
        var payment_method_options: PaymentMethodOptions? = null

        @JvmField
        var cancellation_reason: String? = null

        /**
         * Passes the fields positionally in the constructor's parameter order, plus
         * buildUnknownFields() for the bytes gathered through addUnknownFields. Many of the
         * parameters are String?, so if the constructor's parameters are reordered this call must
         * be changed to match, or values will land in the wrong fields without any compile error.
         */
        override fun build(): SetupIntentExpandedMethod = SetupIntentExpandedMethod(id, client_secret,
                customer, description, last_setup_error, metadata, next_action, payment_method,
                payment_method_types, status, usage, created, latest_attempt, livemode, mandate,
                single_use_mandate, application, on_behalf_of, payment_method_options,
                cancellation_reason, buildUnknownFields())
    }

    /**
     * The SetupAttempt object.
     */
    class SetupAttempt(
        id: String? = null,
        object_: String? = null,
        application: String? = null,
        created: Long? = null,
        customer: String? = null,
        livemode: Boolean? = null,
        on_behalf_of: String? = null,
        payment_method: String? = null,
        payment_method_details: PaymentMethodDetails? = null,
        setup_error: SetupError? = null,
        setup_intent: String? = null,
        status: String? = null,
        usage: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SetupAttempt, SetupAttempt.Builder>(ADAPTER, unknownFields) {
        /**
         * SetupAttempt has thirteen fields on tags 1 to 13, all nullable. Here payment_method is a
         * wrapper string, while payment_method_details and setup_error are nested messages
         * declared inside this class. None of SetupAttempt's own fields is marked redacted.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            schemaIndex = 0
        )
        val id: String? = id

        /**
         * Named object_ because object is a hard keyword in Kotlin. declaredName keeps object as
         * the field's schema name.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            declaredName = "object",
            schemaIndex = 1
        )
        val object_: String? = object_

        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            schemaIndex = 2
        )
        val application: String? = application

        /**
         * Int64 wrapper: 0 is sent as present, and only null is left out.
         */
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            schemaIndex = 3
        )
        val created: Long? = created

        @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            schemaIndex = 4
        )
        val customer: String? = customer

        /**
         * Bool wrapper, so false survives encoding as a real value distinct from absent.
         */
        @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
            schemaIndex = 5
        )
        val livemode: Boolean? = livemode

        @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "onBehalfOf",
            schemaIndex = 6
        )
        val on_behalf_of: String? = on_behalf_of

        /**
         * Only a string here, in contrast with the outer message's nested PaymentMethod on tag 8.
         */
        @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "paymentMethod",
            schemaIndex = 7
        )
        val payment_method: String? = payment_method

        /**
         * Nested message type named by its binary name, with $ between each level of nesting. It
         * is omitted when null through OMIT_IDENTITY.
         */
        @WireField(
            tag = 9,
            adapter = "com.stripe.proto.model.rest.SetupIntentExpandedMethod\$SetupAttempt\$PaymentMethodDetails#ADAPTER",
            jsonName = "paymentMethodDetails",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 8
        )
        val payment_method_details: PaymentMethodDetails? = payment_method_details

        /**
         * Nested SetupError message. It is encoded, decoded and redacted through
         * SetupError.ADAPTER, and toString prints it with SetupError's own toString.
         */
        @WireField(
            tag = 10,
            adapter = "com.stripe.proto.model.rest.SetupIntentExpandedMethod\$SetupAttempt\$SetupError#ADAPTER",
            jsonName = "setupError",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 9
        )
        val setup_error: SetupError? = setup_error

        @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "setupIntent",
            schemaIndex = 10
        )
        val setup_intent: String? = setup_intent

        @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            schemaIndex = 11
        )
        val status: String? = status

        @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            schemaIndex = 12
        )
        val usage: String? = usage

        /**
         * Same pattern as the outer newBuilder: all thirteen fields plus the unknown bytes move
         * into a fresh builder, so an untouched build() gives an equal message.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.id = id
            builder.object_ = object_
            builder.application = application
            builder.created = created
            builder.customer = customer
            builder.livemode = livemode
            builder.on_behalf_of = on_behalf_of
            builder.payment_method = payment_method
            builder.payment_method_details = payment_method_details
            builder.setup_error = setup_error
            builder.setup_intent = setup_intent
            builder.status = status
            builder.usage = usage
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Named-argument copy. It goes through the constructor, so the result is a separate
         * instance with its own hash cache.
         */
        fun copy(
            id: String? = this.id,
            object_: String? = this.object_,
            application: String? = this.application,
            created: Long? = this.created,
            customer: String? = this.customer,
            livemode: Boolean? = this.livemode,
            on_behalf_of: String? = this.on_behalf_of,
            payment_method: String? = this.payment_method,
            payment_method_details: PaymentMethodDetails? = this.payment_method_details,
            setup_error: SetupError? = this.setup_error,
            setup_intent: String? = this.setup_intent,
            status: String? = this.status,
            usage: String? = this.usage,
            unknownFields: ByteString = this.unknownFields
        ): SetupAttempt = SetupAttempt(id, object_, application, created, customer, livemode, on_behalf_of,
                payment_method, payment_method_details, setup_error, setup_intent, status, usage,
                unknownFields)

        /**
         * Field-by-field comparison after the identity, type and unknown-bytes checks. Nested
         * details and errors compare through their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SetupAttempt) return false
            if (unknownFields != other.unknownFields) return false
            return id == other.id &&
                    object_ == other.object_ &&
                    application == other.application &&
                    created == other.created &&
                    customer == other.customer &&
                    livemode == other.livemode &&
                    on_behalf_of == other.on_behalf_of &&
                    payment_method == other.payment_method &&
                    payment_method_details == other.payment_method_details &&
                    setup_error == other.setup_error &&
                    setup_intent == other.setup_intent &&
                    status == other.status &&
                    usage == other.usage
        }

        /**
         * Same multiply-by-37 fold and zero-means-uncomputed cache as the outer message, run over
         * thirteen fields in tag order.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()*37 + (id?.hashCode() ?: 0)
                result = result*37 + (object_?.hashCode() ?: 0)
                result = result*37 + (application?.hashCode() ?: 0)
                result = result*37 + (created?.hashCode() ?: 0)
                result = result*37 + (customer?.hashCode() ?: 0)
                result = result*37 + (livemode?.hashCode() ?: 0)
                result = result*37 + (on_behalf_of?.hashCode() ?: 0)
                result = result*37 + (payment_method?.hashCode() ?: 0)
                result = result*37 + (payment_method_details?.hashCode() ?: 0)
                result = result*37 + (setup_error?.hashCode() ?: 0)
                result = result*37 + (setup_intent?.hashCode() ?: 0)
                result = result*37 + (status?.hashCode() ?: 0)
                result = result*37 + (usage?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints every set field, since none is masked at this level. object_ prints under its
         * Kotlin name, not the schema name. Nested messages print through their own toString, so
         * CardPresent inside the details still masks its redacted field.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id != null) result += """id=${sanitize(id)}"""
            if (object_ != null) result += """object_=${sanitize(object_)}"""
            if (application != null) result += """application=${sanitize(application)}"""
            if (created != null) result += """created=$created"""
            if (customer != null) result += """customer=${sanitize(customer)}"""
            if (livemode != null) result += """livemode=$livemode"""
            if (on_behalf_of != null) result += """on_behalf_of=${sanitize(on_behalf_of)}"""
            if (payment_method != null) result += """payment_method=${sanitize(payment_method)}"""
            if (payment_method_details != null) result += """payment_method_details=$payment_method_details"""
            if (setup_error != null) result += """setup_error=$setup_error"""
            if (setup_intent != null) result += """setup_intent=${sanitize(setup_intent)}"""
            if (status != null) result += """status=${sanitize(status)}"""
            if (usage != null) result += """usage=${sanitize(usage)}"""
            return result.joinToString(prefix = "SetupAttempt{", separator = ", ", postfix = "}")
        }

        /**
         * Builder with public fields for each of the thirteen values; all start at null.
         */
        @Suppress("redundant")
        class Builder : Message.Builder<SetupAttempt, Builder>() {
            @JvmField
            var id: String? = null

            @JvmField
            var object_: String? = null

            @JvmField
            var application: String? = null

            @JvmField
            var created: Long? = null

            @JvmField
            var customer: String? = null

            @JvmField
            var livemode: Boolean? = null

            @JvmField
            var on_behalf_of: String? = null

            @JvmField
            var payment_method: String? = null

            @JvmField
            var payment_method_details: PaymentMethodDetails? = null

            @JvmField
            var setup_error: SetupError? = null

            @JvmField
            var setup_intent: String? = null

            @JvmField
            var status: String? = null

            @JvmField
            var usage: String? = null

            /**
             * Positional call in constructor order. Keep it in step with the constructor's
             * parameter list, since most arguments share the String? type.
             */
            override fun build(): SetupAttempt = SetupAttempt(id, object_, application, created, customer,
                    livemode, on_behalf_of, payment_method, payment_method_details, setup_error,
                    setup_intent, status, usage, buildUnknownFields())
        }

        /**
         * PaymentMethodDetails object.
         */
        class PaymentMethodDetails(
            type: String? = null,
            card_present: CardPresent? = null,
            interac_present: CardPresent? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<PaymentMethodDetails, PaymentMethodDetails.Builder>(ADAPTER, unknownFields) {
            /**
             * PaymentMethodDetails has three fields: a type string and two CardPresent messages on
             * tags 2 and 3. The two share one class and one adapter, so they are encoded, decoded
             * and redacted the same way and differ only by tag.
             */
            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                schemaIndex = 0
            )
            val type: String? = type

            /**
             * Message field on tag 2, left out of the output when null.
             */
            @WireField(
                tag = 2,
                adapter = "com.stripe.proto.model.rest.SetupIntentExpandedMethod\$SetupAttempt\$PaymentMethodDetails\$CardPresent#ADAPTER",
                jsonName = "cardPresent",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
            )
            val card_present: CardPresent? = card_present

            /**
             * Same CardPresent type as card_present but on tag 3, so decode routes it by tag
             * alone.
             */
            @WireField(
                tag = 3,
                adapter = "com.stripe.proto.model.rest.SetupIntentExpandedMethod\$SetupAttempt\$PaymentMethodDetails\$CardPresent#ADAPTER",
                jsonName = "interacPresent",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2
            )
            val interac_present: CardPresent? = interac_present

            /**
             * Copies type, both card messages and the unknown bytes into a new builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.type = type
                builder.card_present = card_present
                builder.interac_present = interac_present
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Named-argument copy that goes through the constructor.
             */
            fun copy(
                type: String? = this.type,
                card_present: CardPresent? = this.card_present,
                interac_present: CardPresent? = this.interac_present,
                unknownFields: ByteString = this.unknownFields
            ): PaymentMethodDetails = PaymentMethodDetails(type, card_present, interac_present,
                    unknownFields)

            /**
             * Compares the unknown bytes first, then the type and both card messages through their
             * own equals.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is PaymentMethodDetails) return false
                if (unknownFields != other.unknownFields) return false
                return type == other.type &&
                        card_present == other.card_present &&
                        interac_present == other.interac_present
            }

            /**
             * Three-field fold. For example, with an unknown-bytes hash of 1, a type hash of 2 and
             * both cards null: 1*37+2 = 39, then 39*37 = 1443, then 1443*37 = 53391.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()*37 + (type?.hashCode() ?: 0)
                    result = result*37 + (card_present?.hashCode() ?: 0)
                    result = result*37 + (interac_present?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * Lists the set fields only; nested cards print through CardPresent.toString, which
             * masks emv_auth_data.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (type != null) result += """type=${sanitize(type)}"""
                if (card_present != null) result += """card_present=$card_present"""
                if (interac_present != null) result += """interac_present=$interac_present"""
                return result.joinToString(prefix = "PaymentMethodDetails{", separator = ", ", postfix = "}")
            }

            /**
             * Builder for PaymentMethodDetails; all three fields start at null.
             */
            @Suppress("redundant")
            class Builder : Message.Builder<PaymentMethodDetails, Builder>() {
                @JvmField
                var type: String? = null

                @JvmField
                var card_present: CardPresent? = null

                @JvmField
                var interac_present: CardPresent? = null

                /**
                 * Builds from the current field values plus any unknown bytes added through
                 * addUnknownFields.
                 */
                override fun build(): PaymentMethodDetails = PaymentMethodDetails(type,
                        card_present, interac_present, buildUnknownFields())
            }

            /**
             * Message holding a nested PaymentMethod on tag 1 and a redacted wrapper string on tag
             * 2. The redacted string is masked in toString and cleared by redact, while the nested
             * message is redacted through PaymentMethod.ADAPTER.
             */
            class CardPresent(
                generated_card: PaymentMethod? = null,
                emv_auth_data: String? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {
                /**
                 * Nested PaymentMethod, left out of the output when null and decoded through
                 * PaymentMethod.ADAPTER.
                 */
                @WireField(
                    tag = 1,
                    adapter = "com.stripe.proto.model.rest.PaymentMethod#ADAPTER",
                    jsonName = "generatedCard",
                    label = WireField.Label.OMIT_IDENTITY,
                    schemaIndex = 0
                )
                val generated_card: PaymentMethod? = generated_card

                /**
                 * redacted = true: toString prints only a mask for this field, and ADAPTER.redact
                 * sets it to null rather than passing it through the string adapter.
                 */
                @WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                    jsonName = "emvAuthData",
                    redacted = true,
                    schemaIndex = 1
                )
                val emv_auth_data: String? = emv_auth_data

                /**
                 * Copies both fields and the unknown bytes into a new builder.
                 */
                override fun newBuilder(): Builder {
                    val builder = Builder()
                    builder.generated_card = generated_card
                    builder.emv_auth_data = emv_auth_data
                    builder.addUnknownFields(unknownFields)
                    return builder
                }

                /**
                 * Two-field copy; omitted arguments keep their current values.
                 */
                fun copy(
                    generated_card: PaymentMethod? = this.generated_card,
                    emv_auth_data: String? = this.emv_auth_data,
                    unknownFields: ByteString = this.unknownFields
                ): CardPresent = CardPresent(generated_card, emv_auth_data, unknownFields)

                /**
                 * Equal when the unknown bytes, the nested card message and the string all match.
                 */
                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is CardPresent) return false
                    if (unknownFields != other.unknownFields) return false
                    return generated_card == other.generated_card &&
                            emv_auth_data == other.emv_auth_data
                }

                /**
                 * Cached two-field hash: unknown-bytes hash times 37 plus the card's hash, then
                 * times 37 plus the string's hash, with null adding 0.
                 */
                override fun hashCode(): Int {
                    var result = hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()*37 + (generated_card?.hashCode() ?: 0)
                        result = result*37 + (emv_auth_data?.hashCode() ?: 0)
                        hashCode = result
                    }
                    return result
                }

                /**
                 * Prints the nested card in full through its own toString and never prints the emv
                 * value itself.
                 */
                override fun toString(): String {
                    val result = mutableListOf<String>()
                    if (generated_card != null) result += """generated_card=$generated_card"""
                    // Fixed mask printed whenever the value is non-null, regardless of its length
                    // or content.
                    if (emv_auth_data != null) result += "emv_auth_data=\u2588\u2588"
                    return result.joinToString(prefix = "CardPresent{", separator = ", ", postfix = "}")
                }

                /**
                 * Builder with both fields starting at null.
                 */
                @Suppress("redundant")
                class Builder : Message.Builder<CardPresent, Builder>() {
                    @JvmField
                    var generated_card: PaymentMethod? = null

                    @JvmField
                    var emv_auth_data: String? = null

                    /**
                     * Builds from the current field values plus any collected unknown bytes.
                     */
                    override fun build(): CardPresent = CardPresent(generated_card, emv_auth_data,
                            buildUnknownFields())
                }

                companion object {
                    /**
                     * LENGTH_DELIMITED because an embedded message is written as a length prefix
                     * followed by its bytes. The other arguments give the Kotlin class, the type
                     * URL, proto3 syntax, a null identity value and the schema source path.
                     */
                    @JvmField
                    val ADAPTER: ProtoAdapter<CardPresent> = object : ProtoAdapter<CardPresent>(
                      FieldEncoding.LENGTH_DELIMITED, 
                      CardPresent::class, 
                      "type.googleapis.com/com.stripe.proto.model.rest.SetupIntentExpandedMethod.SetupAttempt.PaymentMethodDetails.CardPresent", 
                      PROTO_3, 
                      null, 
                      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
                    ) {
                        // Must equal the exact number of bytes that encode writes, because an
                        // enclosing message writes this figure as the length prefix of tag 1 and a
                        // mismatch would garble everything after it. The count starts from the raw
                        // unknown bytes and adds each field's tag, length and payload size; a null
                        // field adds 0.
                        override fun encodedSize(`value`: CardPresent): Int {
                            var size = value.unknownFields.size
                            size += PaymentMethod
                                .ADAPTER
                                .encodedSizeWithTag(1, value.generated_card)
                            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.emv_auth_data)
                            return size
                        }

                        // Forward writer: fields in ascending tag order, with the unknown bytes
                        // appended last.
                        override fun encode(writer: ProtoWriter, `value`: CardPresent) {
                            PaymentMethod.ADAPTER.encodeWithTag(writer, 1, value.generated_card)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.emv_auth_data)
                            writer.writeBytes(value.unknownFields)
                        }

                        // The reverse writer fills its buffer from the end toward the start, so
                        // the calls run in the opposite order: unknown bytes first, then tags from
                        // highest to lowest. The bytes that result are laid out the same way as
                        // with the forward encode.
                        override fun encode(writer: ReverseProtoWriter, `value`: CardPresent) {
                            writer.writeBytes(value.unknownFields)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.emv_auth_data)
                            PaymentMethod.ADAPTER.encodeWithTag(writer, 1, value.generated_card)
                        }

                        // Starts both fields at null, then forEachTag visits each tag until this
                        // message's bytes run out. A tag seen twice keeps the later value. Any
                        // other tag is read by readUnknownField, and forEachTag returns those
                        // bytes as unknownFields.
                        override fun decode(reader: ProtoReader): CardPresent {
                            var generated_card: PaymentMethod? = null
                            var emv_auth_data: String? = null
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                  1 -> generated_card = PaymentMethod.ADAPTER.decode(reader)
                                  2 -> emv_auth_data = ProtoAdapter.STRING_VALUE.decode(reader)
                                  else -> reader.readUnknownField(tag)
                                }
                            }
                            return CardPresent(
                              generated_card = generated_card,
                              emv_auth_data = emv_auth_data,
                              unknownFields = unknownFields
                            )
                        }

                        // Builds a copy that can be logged: the nested card is redacted
                        // recursively, emv_auth_data becomes null, and the unknown bytes are
                        // dropped because their content cannot be inspected.
                        override fun redact(`value`: CardPresent): CardPresent = value.copy(
                           generated_card = value.generated_card?.let { PaymentMethod.ADAPTER.redact(it) },
                           emv_auth_data = null,
                           unknownFields = ByteString.EMPTY
                        )
                    }

                    /**
                     * Fixed serialization id for Java serialization of CardPresent; as a const val
                     * in the companion it becomes a static field of the class.
                     */
                    private const val serialVersionUID: Long = 0L
                }
            }

            /**
             * Shared adapter for PaymentMethodDetails, set up with the same kinds of arguments as
             * the CardPresent adapter.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<PaymentMethodDetails> = object :
                        ProtoAdapter<PaymentMethodDetails>(
                  FieldEncoding.LENGTH_DELIMITED, 
                  PaymentMethodDetails::class, 
                  "type.googleapis.com/com.stripe.proto.model.rest.SetupIntentExpandedMethod.SetupAttempt.PaymentMethodDetails", 
                  PROTO_3, 
                  null, 
                  "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
                ) {
                    // Sums the unknown bytes, the type string and both card messages. Each card's
                    // size comes from CardPresent.ADAPTER and includes its own tag and length
                    // prefix; a null card adds 0.
                    override fun encodedSize(`value`: PaymentMethodDetails): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.type)
                        size += CardPresent.ADAPTER.encodedSizeWithTag(2, value.card_present)
                        size += CardPresent.ADAPTER.encodedSizeWithTag(3, value.interac_present)
                        return size
                    }

                    // Writes tags 1, 2 and 3 in order, then the unknown bytes; a null card writes
                    // nothing.
                    override fun encode(writer: ProtoWriter, `value`: PaymentMethodDetails) {
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.type)
                        CardPresent.ADAPTER.encodeWithTag(writer, 2, value.card_present)
                        CardPresent.ADAPTER.encodeWithTag(writer, 3, value.interac_present)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirror of the forward encode for the back-to-front writer: unknown bytes
                    // first, then tags 3, 2 and 1.
                    override fun encode(writer: ReverseProtoWriter, `value`: PaymentMethodDetails) {
                        writer.writeBytes(value.unknownFields)
                        CardPresent.ADAPTER.encodeWithTag(writer, 3, value.interac_present)
                        CardPresent.ADAPTER.encodeWithTag(writer, 2, value.card_present)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.type)
                    }

                    // Routes tags 2 and 3 to separate variables even though both use
                    // CardPresent.ADAPTER; only the tag tells them apart.
                    override fun decode(reader: ProtoReader): PaymentMethodDetails {
                        var type: String? = null
                        var card_present: CardPresent? = null
                        var interac_present: CardPresent? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                              1 -> type = ProtoAdapter.STRING_VALUE.decode(reader)
                              2 -> card_present = CardPresent.ADAPTER.decode(reader)
                              3 -> interac_present = CardPresent.ADAPTER.decode(reader)
                              else -> reader.readUnknownField(tag)
                            }
                        }
                        return PaymentMethodDetails(
                          type = type,
                          card_present = card_present,
                          interac_present = interac_present,
                          unknownFields = unknownFields
                        )
                    }

                    // The type string goes through STRING_VALUE.redact rather than being cleared.
                    // Both cards go through CardPresent.ADAPTER.redact, which nulls their emv
                    // data, and the unknown bytes are dropped.
                    override fun redact(`value`: PaymentMethodDetails): PaymentMethodDetails = value.copy(
                       type = value.type?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       card_present = value.card_present?.let { CardPresent.ADAPTER.redact(it) },
                       interac_present = value.interac_present?.let { CardPresent.ADAPTER.redact(it) },
                       unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Serialization id for PaymentMethodDetails.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * SetupError object.
         */
        class SetupError(
            code: String? = null,
            decline_code: String? = null,
            doc_url: String? = null,
            message: String? = null,
            param_: String? = null,
            payment_method: PaymentMethod? = null,
            payment_method_type: String? = null,
            type: String? = null,
            network_decline_code: String? = null,
            advice_code: String? = null,
            network_advice_code: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<SetupError, SetupError.Builder>(ADAPTER, unknownFields) {
            /**
             * SetupError has eleven fields on tags 1 to 11: ten wrapper strings and one nested
             * PaymentMethod on tag 6. None is marked redacted, so toString prints every set value.
             */
            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                schemaIndex = 0
            )
            val code: String? = code

            @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                jsonName = "declineCode",
                schemaIndex = 1
            )
            val decline_code: String? = decline_code

            @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                jsonName = "docUrl",
                schemaIndex = 2
            )
            val doc_url: String? = doc_url

            @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                schemaIndex = 3
            )
            val message: String? = message

            /**
             * Kotlin name param_ with declaredName param, so the schema name stays param while the
             * property carries the trailing underscore.
             */
            @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                declaredName = "param",
                schemaIndex = 4
            )
            val param_: String? = param_

            /**
             * Nested PaymentMethod message. It is omitted when null, and redact passes it through
             * PaymentMethod.ADAPTER.
             */
            @WireField(
                tag = 6,
                adapter = "com.stripe.proto.model.rest.PaymentMethod#ADAPTER",
                jsonName = "paymentMethod",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 5
            )
            val payment_method: PaymentMethod? = payment_method

            @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                jsonName = "paymentMethodType",
                schemaIndex = 6
            )
            val payment_method_type: String? = payment_method_type

            @WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                schemaIndex = 7
            )
            val type: String? = type

            @WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                jsonName = "networkDeclineCode",
                schemaIndex = 8
            )
            val network_decline_code: String? = network_decline_code

            @WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                jsonName = "adviceCode",
                schemaIndex = 9
            )
            val advice_code: String? = advice_code

            @WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                jsonName = "networkAdviceCode",
                schemaIndex = 10
            )
            val network_advice_code: String? = network_advice_code

            /**
             * Copies all eleven fields and the unknown bytes into a fresh builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.code = code
                builder.decline_code = decline_code
                builder.doc_url = doc_url
                builder.message = message
                builder.param_ = param_
                builder.payment_method = payment_method
                builder.payment_method_type = payment_method_type
                builder.type = type
                builder.network_decline_code = network_decline_code
                builder.advice_code = advice_code
                builder.network_advice_code = network_advice_code
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Named-argument copy through the constructor; ADAPTER.redact uses it to rebuild every
             * field.
             */
            fun copy(
                code: String? = this.code,
                decline_code: String? = this.decline_code,
                doc_url: String? = this.doc_url,
                message: String? = this.message,
                param_: String? = this.param_,
                payment_method: PaymentMethod? = this.payment_method,
                payment_method_type: String? = this.payment_method_type,
                type: String? = this.type,
                network_decline_code: String? = this.network_decline_code,
                advice_code: String? = this.advice_code,
                network_advice_code: String? = this.network_advice_code,
                unknownFields: ByteString = this.unknownFields
            ): SetupError = SetupError(code, decline_code, doc_url, message, param_, payment_method,
                    payment_method_type, type, network_decline_code, advice_code,
                    network_advice_code, unknownFields)

            /**
             * Equal only if the unknown bytes and all eleven fields match; the nested
             * payment_method compares through its own equals.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is SetupError) return false
                if (unknownFields != other.unknownFields) return false
                return code == other.code &&
                        decline_code == other.decline_code &&
                        doc_url == other.doc_url &&
                        message == other.message &&
                        param_ == other.param_ &&
                        payment_method == other.payment_method &&
                        payment_method_type == other.payment_method_type &&
                        type == other.type &&
                        network_decline_code == other.network_decline_code &&
                        advice_code == other.advice_code &&
                        network_advice_code == other.network_advice_code
            }

            /**
             * Eleven-step fold with factor 37 on top of the unknown-bytes hash, cached in the
             * inherited hashCode field unless the result is 0.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()*37 + (code?.hashCode() ?: 0)
                    result = result*37 + (decline_code?.hashCode() ?: 0)
                    result = result*37 + (doc_url?.hashCode() ?: 0)
                    result = result*37 + (message?.hashCode() ?: 0)
                    result = result*37 + (param_?.hashCode() ?: 0)
                    result = result*37 + (payment_method?.hashCode() ?: 0)
                    result = result*37 + (payment_method_type?.hashCode() ?: 0)
                    result = result*37 + (type?.hashCode() ?: 0)
                    result = result*37 + (network_decline_code?.hashCode() ?: 0)
                    result = result*37 + (advice_code?.hashCode() ?: 0)
                    result = result*37 + (network_advice_code?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * Set fields in tag order, with strings sanitized and the nested payment method
             * printed through its own toString.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (code != null) result += """code=${sanitize(code)}"""
                if (decline_code != null) result += """decline_code=${sanitize(decline_code)}"""
                if (doc_url != null) result += """doc_url=${sanitize(doc_url)}"""
                if (message != null) result += """message=${sanitize(message)}"""
                if (param_ != null) result += """param_=${sanitize(param_)}"""
                if (payment_method != null) result += """payment_method=$payment_method"""
                if (payment_method_type != null) result += """payment_method_type=${sanitize(payment_method_type)}"""
                if (type != null) result += """type=${sanitize(type)}"""
                if (network_decline_code != null) result += """network_decline_code=${sanitize(network_decline_code)}"""
                if (advice_code != null) result += """advice_code=${sanitize(advice_code)}"""
                if (network_advice_code != null) result += """network_advice_code=${sanitize(network_advice_code)}"""
                return result.joinToString(prefix = "SetupError{", separator = ", ", postfix = "}")
            }

            /**
             * Builder for SetupError; all eleven fields start at null.
             */
            @Suppress("redundant")
            class Builder : Message.Builder<SetupError, Builder>() {
                @JvmField
                var code: String? = null

                @JvmField
                var decline_code: String? = null

                @JvmField
                var doc_url: String? = null

                @JvmField
                var message: String? = null

                @JvmField
                var param_: String? = null

                @JvmField
                var payment_method: PaymentMethod? = null

                @JvmField
                var payment_method_type: String? = null

                @JvmField
                var type: String? = null

                @JvmField
                var network_decline_code: String? = null

                @JvmField
                var advice_code: String? = null

                @JvmField
                var network_advice_code: String? = null

                /**
                 * Positional call in constructor order. Nine of the eleven arguments are String?,
                 * so reordering the constructor parameters would silently misplace values unless
                 * this call is changed too.
                 */
                override fun build(): SetupError = SetupError(code, decline_code, doc_url, message,
                        param_, payment_method, payment_method_type, type, network_decline_code,
                        advice_code, network_advice_code, buildUnknownFields())
            }

            /**
             * Shared adapter for SetupError, set up with the same kinds of arguments as the other
             * adapters in this file.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<SetupError> = object : ProtoAdapter<SetupError>(
                  FieldEncoding.LENGTH_DELIMITED, 
                  SetupError::class, 
                  "type.googleapis.com/com.stripe.proto.model.rest.SetupIntentExpandedMethod.SetupAttempt.SetupError", 
                  PROTO_3, 
                  null, 
                  "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
                ) {
                    // Every tag here is 11 or lower, so each key is one byte. For example, a
                    // message of "ab" alone adds 1 key byte, 1 length byte and 4 bytes for the
                    // wrapper (inner key, inner length and two characters), 6 in all.
                    override fun encodedSize(`value`: SetupError): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.code)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
                                value.decline_code)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.doc_url)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.message)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.param_)
                        size += PaymentMethod
                                .ADAPTER
                                .encodedSizeWithTag(6, value.payment_method)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7,
                                value.payment_method_type)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.type)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9,
                                value.network_decline_code)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.advice_code)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11,
                                value.network_advice_code)
                        return size
                    }

                    // Tags 1 to 11 in ascending order, then the unknown bytes. Must stay
                    // consistent with encodedSize.
                    override fun encode(writer: ProtoWriter, `value`: SetupError) {
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.decline_code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.doc_url)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.message)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.param_)
                        PaymentMethod.ADAPTER.encodeWithTag(writer, 6, value.payment_method)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
                                value.payment_method_type)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.type)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9,
                                value.network_decline_code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.advice_code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
                                value.network_advice_code)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Back-to-front order for the reverse writer: unknown bytes, then tags 11 down
                    // to 1, so the finished bytes match the forward encode.
                    override fun encode(writer: ReverseProtoWriter, `value`: SetupError) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.network_advice_code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.advice_code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9,
                                value.network_decline_code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.type)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
                                value.payment_method_type)
                        PaymentMethod.ADAPTER.encodeWithTag(writer, 6, value.payment_method)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.param_)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.message)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.doc_url)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.decline_code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.code)
                    }

                    // One variable per field, all null at the start. Each tag overwrites its
                    // variable, so the last occurrence wins, and tag numbers outside 1 to 11 are
                    // kept as unknown bytes.
                    override fun decode(reader: ProtoReader): SetupError {
                        var code: String? = null
                        var decline_code: String? = null
                        var doc_url: String? = null
                        var message: String? = null
                        var param_: String? = null
                        var payment_method: PaymentMethod? = null
                        var payment_method_type: String? = null
                        var type: String? = null
                        var network_decline_code: String? = null
                        var advice_code: String? = null
                        var network_advice_code: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                              1 -> code = ProtoAdapter.STRING_VALUE.decode(reader)
                              2 -> decline_code = ProtoAdapter.STRING_VALUE.decode(reader)
                              3 -> doc_url = ProtoAdapter.STRING_VALUE.decode(reader)
                              4 -> message = ProtoAdapter.STRING_VALUE.decode(reader)
                              5 -> param_ = ProtoAdapter.STRING_VALUE.decode(reader)
                              6 -> payment_method = PaymentMethod.ADAPTER.decode(reader)
                              7 -> payment_method_type = ProtoAdapter.STRING_VALUE.decode(reader)
                              8 -> type = ProtoAdapter.STRING_VALUE.decode(reader)
                              9 -> network_decline_code = ProtoAdapter.STRING_VALUE.decode(reader)
                              10 -> advice_code = ProtoAdapter.STRING_VALUE.decode(reader)
                              11 -> network_advice_code = ProtoAdapter.STRING_VALUE.decode(reader)
                              else -> reader.readUnknownField(tag)
                            }
                        }
                        return SetupError(
                          code = code,
                          decline_code = decline_code,
                          doc_url = doc_url,
                          message = message,
                          param_ = param_,
                          payment_method = payment_method,
                          payment_method_type = payment_method_type,
                          type = type,
                          network_decline_code = network_decline_code,
                          advice_code = advice_code,
                          network_advice_code = network_advice_code,
                          unknownFields = unknownFields
                        )
                    }

                    // Passes every non-null string through STRING_VALUE.redact, redacts the nested
                    // payment method through its own adapter and drops the unknown bytes; null
                    // fields stay null.
                    override fun redact(`value`: SetupError): SetupError = value.copy(
                       code = value.code?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       decline_code = value.decline_code?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       doc_url = value.doc_url?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       message = value.message?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       param_ = value.param_?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       payment_method = value.payment_method?.let { PaymentMethod.ADAPTER.redact(it) },
                       payment_method_type = value.payment_method_type?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       type = value.type?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       network_decline_code = value.network_decline_code?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       advice_code = value.advice_code?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       network_advice_code = value.network_advice_code?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                       unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Serialization id for SetupError.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Shared adapter for SetupAttempt. Its methods hand the nested fields to
         * PaymentMethodDetails.ADAPTER and SetupError.ADAPTER.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SetupAttempt> = object : ProtoAdapter<SetupAttempt>(
              FieldEncoding.LENGTH_DELIMITED, 
              SetupAttempt::class, 
              "type.googleapis.com/com.stripe.proto.model.rest.SetupIntentExpandedMethod.SetupAttempt", 
              PROTO_3, 
              null, 
              "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // Sums the unknown bytes and all thirteen fields. Tags 9 and 10 add the full
                // nested size, including their own prefixes, as reported by the nested adapters'
                // encodedSizeWithTag.
                override fun encodedSize(`value`: SetupAttempt): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.object_)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.application)
                    size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.created)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.customer)
                    size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(6, value.livemode)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.on_behalf_of)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.payment_method)
                    size += PaymentMethodDetails
                            .ADAPTER
                            .encodedSizeWithTag(9, value.payment_method_details)
                    size += SetupError
                            .ADAPTER
                            .encodedSizeWithTag(10, value.setup_error)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.setup_intent)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12, value.status)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(13, value.usage)
                    return size
                }

                // Ascending tag order, with the nested messages written inline at tags 9 and 10
                // and the unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: SetupAttempt) {
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.application)
                    ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.created)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.customer)
                    ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 6, value.livemode)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.on_behalf_of)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.payment_method)
                    PaymentMethodDetails
                            .ADAPTER
                            .encodeWithTag(writer, 9, value.payment_method_details)
                    SetupError.ADAPTER.encodeWithTag(writer, 10, value.setup_error)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.setup_intent)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.status)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.usage)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse-writer order: unknown bytes first, then tags 13 down to 1, so the output
                // bytes match the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: SetupAttempt) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.usage)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.status)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.setup_intent)
                    SetupError.ADAPTER.encodeWithTag(writer, 10, value.setup_error)
                    PaymentMethodDetails
                            .ADAPTER
                            .encodeWithTag(writer, 9, value.payment_method_details)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.payment_method)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.on_behalf_of)
                    ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 6, value.livemode)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.customer)
                    ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.created)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.application)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
                }

                // Fields start at null and are filled as their tags arrive in any order. A nested
                // message is decoded from its embedded bytes only, after which control returns
                // here for the next tag.
                override fun decode(reader: ProtoReader): SetupAttempt {
                    var id: String? = null
                    var object_: String? = null
                    var application: String? = null
                    var created: Long? = null
                    var customer: String? = null
                    var livemode: Boolean? = null
                    var on_behalf_of: String? = null
                    var payment_method: String? = null
                    var payment_method_details: PaymentMethodDetails? = null
                    var setup_error: SetupError? = null
                    var setup_intent: String? = null
                    var status: String? = null
                    var usage: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                          1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
                          2 -> object_ = ProtoAdapter.STRING_VALUE.decode(reader)
                          3 -> application = ProtoAdapter.STRING_VALUE.decode(reader)
                          4 -> created = ProtoAdapter.INT64_VALUE.decode(reader)
                          5 -> customer = ProtoAdapter.STRING_VALUE.decode(reader)
                          6 -> livemode = ProtoAdapter.BOOL_VALUE.decode(reader)
                          7 -> on_behalf_of = ProtoAdapter.STRING_VALUE.decode(reader)
                          8 -> payment_method = ProtoAdapter.STRING_VALUE.decode(reader)
                          9 -> payment_method_details =
                              PaymentMethodDetails.ADAPTER.decode(reader)
                          10 -> setup_error = SetupError.ADAPTER.decode(reader)
                          11 -> setup_intent = ProtoAdapter.STRING_VALUE.decode(reader)
                          12 -> status = ProtoAdapter.STRING_VALUE.decode(reader)
                          13 -> usage = ProtoAdapter.STRING_VALUE.decode(reader)
                          else -> reader.readUnknownField(tag)
                        }
                    }
                    return SetupAttempt(
                      id = id,
                      object_ = object_,
                      application = application,
                      created = created,
                      customer = customer,
                      livemode = livemode,
                      on_behalf_of = on_behalf_of,
                      payment_method = payment_method,
                      payment_method_details = payment_method_details,
                      setup_error = setup_error,
                      setup_intent = setup_intent,
                      status = status,
                      usage = usage,
                      unknownFields = unknownFields
                    )
                }

                // Runs each non-null scalar through its adapter's redact and each nested message
                // through its own adapter's redact, so card emv data inside payment_method_details
                // ends up null. The unknown bytes are dropped.
                override fun redact(`value`: SetupAttempt): SetupAttempt = value.copy(
                   id = value.id?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   object_ = value.object_?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   application = value.application?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   created = value.created?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                   customer = value.customer?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   livemode = value.livemode?.let { ProtoAdapter.BOOL_VALUE.redact(it) },
                   on_behalf_of = value.on_behalf_of?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   payment_method = value.payment_method?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   payment_method_details = value.payment_method_details?.let {
                       PaymentMethodDetails.ADAPTER.redact(it) },
                   setup_error = value.setup_error?.let { SetupError.ADAPTER.redact(it)
                      },
                   setup_intent = value.setup_intent?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   status = value.status?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   usage = value.usage?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                   unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Serialization id for SetupAttempt.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Shared adapter for the outer message, set up with the same kinds of arguments as the nested
     * ones. It adds a private map adapter for metadata.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SetupIntentExpandedMethod> = object :
                ProtoAdapter<SetupIntentExpandedMethod>(
          FieldEncoding.LENGTH_DELIMITED, 
          SetupIntentExpandedMethod::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.SetupIntentExpandedMethod", 
          PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // Created on first use and then reused by encodedSize, both encode methods and decode.
            // It treats each key/value pair as its own tag-6 entry record.
            private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Tags 16 to 20 take two-byte keys. For example, cancellation_reason "ab" on tag 20
            // adds 2 key bytes, 1 length byte and 4 wrapper bytes, 7 in all, where the same value
            // on tag 4 would add 6.
            override fun encodedSize(`value`: SetupIntentExpandedMethod): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.client_secret)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.customer)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.description)
                size += LastSetupError
                        .ADAPTER
                        .encodedSizeWithTag(5, value.last_setup_error)
                // An empty map adds 0; otherwise each entry adds its own tag, length and encoded
                // key and value.
                size += metadataAdapter.encodedSizeWithTag(6, value.metadata)
                size += SetupIntent.NextAction.ADAPTER.encodedSizeWithTag(7, value.next_action)
                size += PaymentMethod
                        .ADAPTER
                        .encodedSizeWithTag(8, value.payment_method)
                // Sums one tag, one length and the string bytes per element; an empty list adds 0.
                // For example, ["abcd"] adds 1 + 1 + 4 = 6.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.payment_method_types)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.status)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.usage)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(12, value.created)
                size +=
                        SetupAttempt.ADAPTER.encodedSizeWithTag(13, value.latest_attempt)
                size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(14, value.livemode)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(15, value.mandate)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(16, value.single_use_mandate)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(17, value.application)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(18, value.on_behalf_of)
                size += PaymentMethodOptions
                        .ADAPTER
                        .encodedSizeWithTag(19, value.payment_method_options)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(20, value.cancellation_reason)
                return size
            }

            // Tags 1 to 20 in ascending order, with metadata entries and list elements written as
            // their own records. The unknown bytes go last.
            override fun encode(writer: ProtoWriter, `value`: SetupIntentExpandedMethod) {
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.client_secret)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.customer)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.description)
                LastSetupError.ADAPTER.encodeWithTag(writer, 5, value.last_setup_error)
                metadataAdapter.encodeWithTag(writer, 6, value.metadata)
                SetupIntent.NextAction.ADAPTER.encodeWithTag(writer, 7, value.next_action)
                PaymentMethod.ADAPTER.encodeWithTag(writer, 8, value.payment_method)
                // Writes one tag-9 record per element, in list order, so decode rebuilds the list
                // in the same order.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9,
                        value.payment_method_types)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.status)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.usage)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 12, value.created)
                SetupAttempt.ADAPTER.encodeWithTag(writer, 13, value.latest_attempt)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 14, value.livemode)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 15, value.mandate)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 16, value.single_use_mandate)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 17, value.application)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 18, value.on_behalf_of)
                PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 19, value.payment_method_options)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 20, value.cancellation_reason)
                writer.writeBytes(value.unknownFields)
            }

            // Back-to-front order for the reverse writer: unknown bytes, then tags 20 down to 1.
            // Within the reverse call, the map and list adapters keep each collection's own order.
            override fun encode(writer: ReverseProtoWriter, `value`: SetupIntentExpandedMethod) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 20, value.cancellation_reason)
                PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 19, value.payment_method_options)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 18, value.on_behalf_of)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 17, value.application)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 16, value.single_use_mandate)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 15, value.mandate)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 14, value.livemode)
                SetupAttempt.ADAPTER.encodeWithTag(writer, 13, value.latest_attempt)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 12, value.created)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.usage)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.status)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9,
                        value.payment_method_types)
                PaymentMethod.ADAPTER.encodeWithTag(writer, 8, value.payment_method)
                SetupIntent.NextAction.ADAPTER.encodeWithTag(writer, 7, value.next_action)
                metadataAdapter.encodeWithTag(writer, 6, value.metadata)
                LastSetupError.ADAPTER.encodeWithTag(writer, 5, value.last_setup_error)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.description)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.customer)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.client_secret)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
            }

            // Single fields start at null and the two collections start empty and mutable, so
            // repeated records can accumulate. Scalar and message tags that appear twice keep the
            // later value.
            override fun decode(reader: ProtoReader): SetupIntentExpandedMethod {
                var id: String? = null
                var client_secret: String? = null
                var customer: String? = null
                var description: String? = null
                var last_setup_error: LastSetupError? = null
                val metadata = mutableMapOf<String, String>()
                var next_action: SetupIntent.NextAction? = null
                var payment_method: PaymentMethod? = null
                val payment_method_types = mutableListOf<String>()
                var status: String? = null
                var usage: String? = null
                var created: Long? = null
                var latest_attempt: SetupAttempt? = null
                var livemode: Boolean? = null
                var mandate: String? = null
                var single_use_mandate: String? = null
                var application: String? = null
                var on_behalf_of: String? = null
                var payment_method_options: PaymentMethodOptions? = null
                var cancellation_reason: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                      1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
                      2 -> client_secret = ProtoAdapter.STRING_VALUE.decode(reader)
                      3 -> customer = ProtoAdapter.STRING_VALUE.decode(reader)
                      4 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
                      5 -> last_setup_error = LastSetupError.ADAPTER.decode(reader)
                      // Each tag-6 record decodes into a map and is merged with putAll, so entries
                      // add up across records and a key seen twice keeps its later value.
                      6 -> metadata.putAll(metadataAdapter.decode(reader))
                      7 -> next_action = SetupIntent.NextAction.ADAPTER.decode(reader)
                      8 -> payment_method = PaymentMethod.ADAPTER.decode(reader)
                      // Each tag-9 record decodes into a list and is appended with addAll, keeping
                      // the elements in wire order.
                      9 -> payment_method_types.addAll(ProtoAdapter.STRING.asRepeated().decode(reader))
                      10 -> status = ProtoAdapter.STRING_VALUE.decode(reader)
                      11 -> usage = ProtoAdapter.STRING_VALUE.decode(reader)
                      12 -> created = ProtoAdapter.INT64_VALUE.decode(reader)
                      13 -> latest_attempt = SetupAttempt.ADAPTER.decode(reader)
                      14 -> livemode = ProtoAdapter.BOOL_VALUE.decode(reader)
                      15 -> mandate = ProtoAdapter.STRING_VALUE.decode(reader)
                      16 -> single_use_mandate = ProtoAdapter.STRING_VALUE.decode(reader)
                      17 -> application = ProtoAdapter.STRING_VALUE.decode(reader)
                      18 -> on_behalf_of = ProtoAdapter.STRING_VALUE.decode(reader)
                      19 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
                      20 -> cancellation_reason = ProtoAdapter.STRING_VALUE.decode(reader)
                      else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable map and list are handed to the constructor, which stores them
                // through immutableCopyOf, so the finished message is not tied to these local
                // collections.
                return SetupIntentExpandedMethod(
                  id = id,
                  client_secret = client_secret,
                  customer = customer,
                  description = description,
                  last_setup_error = last_setup_error,
                  metadata = metadata,
                  next_action = next_action,
                  payment_method = payment_method,
                  payment_method_types = payment_method_types,
                  status = status,
                  usage = usage,
                  created = created,
                  latest_attempt = latest_attempt,
                  livemode = livemode,
                  mandate = mandate,
                  single_use_mandate = single_use_mandate,
                  application = application,
                  on_behalf_of = on_behalf_of,
                  payment_method_options = payment_method_options,
                  cancellation_reason = cancellation_reason,
                  unknownFields = unknownFields
                )
            }

            // Builds a copy for logging. client_secret becomes null and metadata an empty map, as
            // both are marked redacted. Other scalars go through their adapter's redact, and
            // nested messages go through their own adapters. payment_method_types is not named
            // here, so copy keeps it as it is. The unknown bytes are dropped.
            override fun redact(`value`: SetupIntentExpandedMethod): SetupIntentExpandedMethod =
                    value.copy(
               id = value.id?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               client_secret = null,
               customer = value.customer?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               description = value.description?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               last_setup_error = value.last_setup_error?.let { LastSetupError.ADAPTER.redact(it)
                  },
               metadata = emptyMap(),
               next_action = value.next_action?.let { SetupIntent.NextAction.ADAPTER.redact(it) },
               payment_method = value.payment_method?.let { PaymentMethod.ADAPTER.redact(it) },
               status = value.status?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               usage = value.usage?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               created = value.created?.let { ProtoAdapter.INT64_VALUE.redact(it) },
               latest_attempt = value.latest_attempt?.let { SetupAttempt.ADAPTER.redact(it) },
               livemode = value.livemode?.let { ProtoAdapter.BOOL_VALUE.redact(it) },
               mandate = value.mandate?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               single_use_mandate = value.single_use_mandate?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               application = value.application?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               on_behalf_of = value.on_behalf_of?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               payment_method_options = value.payment_method_options?.let { PaymentMethodOptions.ADAPTER.redact(it) },
               cancellation_reason = value.cancellation_reason?.let { ProtoAdapter.STRING_VALUE.redact(it) },
               unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization id for SetupIntentExpandedMethod.
         */
        private const val serialVersionUID: Long = 0L
    }
}
