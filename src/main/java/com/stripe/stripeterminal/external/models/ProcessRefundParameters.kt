package com.stripe.stripeterminal.external.models

/**
 * Parameters for creating a refund on a charge or PaymentIntent.
 *
 * @see ByPaymentIntentId
 * @see ByChargeId
 */
class ProcessRefundParameters private constructor(builder: Builder) {
    /**
     * Values are read once in build(); later builder setters do not affect this instance, though
     * the metadata map is shared by reference.
     */
    val amount: Long =                   builder.amount
    val currency: String =               builder.currency
    /**
     * Marks the backing field JVM transient, so Java serialization would skip metadata.
     */
    @Transient
    val metadata: Map<String, String>? = builder.metadata
    val reverseTransfer: Boolean =       builder.reverseTransfer
    val refundApplicationFee: Boolean =  builder.refundApplicationFee

    /**
     * Each ID is filled only when the builder is that subtype; otherwise it stays null.
     */
    val chargeId: String? = (builder as? ByChargeId)?.id
    val paymentIntentId: String? = (builder as? ByPaymentIntentId)?.id

    /**
     * ByChargeId always supplies null here, so only PaymentIntent refunds carry a secret.
     */
    val clientSecret: String? = builder.clientSecret

    /**
     * A builder for [ProcessRefundParameters].
     *
     * A [ProcessRefundParameters] instance is constructed with either a Charge ID or
     * PaymentIntent ID, and Terminal provides builders for each construction method:
     * [ByChargeId] and [ByPaymentIntentId].
     */
    sealed interface Builder {
        /**
         * The unique identifier of the parent Charge or PaymentIntent for this Refund.
         */
        val id: String
        /**
         * The client secret of a PaymentIntent, if constructing a Builder from a PaymentIntent ID.
         */
        val clientSecret: String?
        /**
         * The amount to refund, in the smallest unit of the currency.
         */
        val amount: Long
        /**
         * The currency you are interacting in.
         */
        val currency: String

        /**
         * Whether or not this refund is a reverse transfer.
         */
        val reverseTransfer: Boolean
        /**
         * Whether or not the application fee for the charge should be refunded.
         */
        val refundApplicationFee: Boolean
        /**
         * Key-value pairs associated with this refund.
         */
        val metadata: Map<String, String>?

        /**
         * Whether or not this refund is a reverse transfer.
         *
         * @param   value the value to be set
         * @return this builder, for method chaining.
         */
        fun setReverseTransfer(value: Boolean): Builder = apply { setReverseTransferValue(value) }

        /**
         * Whether or not the application fee for the charge should be refunded.
         *
         * @param   value the value to be set
         * @return this builder, for method chaining.
         */
        fun setRefundApplicationFee(value: Boolean): Builder = apply { setRefundApplicationFeeValue(value) }

        /**
         * Key-value pairs associated with this refund.
         *
         * @param   value the value to be set
         * @return this builder, for method chaining.
         */
        fun setMetadata(value: Map<String, String>): Builder = apply { setMetadataValue(value) }

        /**
         * Create an instance of [ProcessRefundParameters] from this [Builder].
         *
         * @return The created [ProcessRefundParameters] instance.
         */
        fun build(): ProcessRefundParameters = ProcessRefundParameters(this)

        /**
         * Interface members are public, so these are callable directly; the chaining setters above
         * delegate to them.
         */
        fun setReverseTransferValue(value: Boolean)

        fun setRefundApplicationFeeValue(value: Boolean)

        /**
         * Accepts null, unlike setMetadata, so metadata can be cleared through this call.
         */
        fun setMetadataValue(value: Map<String, String>?)
    }

    /**
     * A builder for [ProcessRefundParameters] that can only handle construction from
     * a Charge ID.
     *
     * @param   id The Charge ID to process this refund.
     * @param   amount The amount to refund, in the smallest unit of the currency.
     * @param   currency The currency that this refund is being created in.
     */
    class ByChargeId(
        override val id: String,
        override val amount: Long,
        override val currency: String
    ) : Builder {

        init {
            // Blank covers empty and whitespace-only IDs and throws IllegalArgumentException;
            // amount and currency are not checked.
            require(id.isNotBlank()) { "Charge ID cannot be blank." }
        }

        /**
         * Implementation of [Builder] always returns `null`.
         */
        override val clientSecret: String? = null

        /**
         * Stays false unless setReverseTransfer is called.
         */
        override var reverseTransfer: Boolean = false
            private set

        override var refundApplicationFee: Boolean = false
            private set

        /**
         * Null means no metadata was set.
         */
        override var metadata: Map<String, String>? = null
            private set

        override fun setReverseTransferValue(value: Boolean) {
            reverseTransfer = value
        }

        override fun setRefundApplicationFeeValue(value: Boolean) {
            refundApplicationFee = value
        }

        override fun setMetadataValue(value: Map<String, String>?) {
            metadata = value
        }
    }

    /**
     * A builder for [ProcessRefundParameters] that can only handle construction from
     * a PaymentIntent ID.
     *
     * @param   id The PaymentIntent ID to process this refund.
     * @param   clientSecret the PaymentIntent client secret.
     * @param   amount The amount to refund, in the smallest unit of the currency.
     * @param   currency The currency that this refund is being created in.
     */
    class ByPaymentIntentId(
        override val id: String,
        override val clientSecret: String,
        override val amount: Long,
        override val currency: String
    ) : Builder {

        /**
         * Same blank-ID check as ByChargeId; the client secret itself is not validated.
         */
        init {
            require(id.isNotBlank()) { "Payment Intent ID cannot be blank." }
        }

        override var reverseTransfer: Boolean = false
            private set

        override var refundApplicationFee: Boolean = false
            private set

        override var metadata: Map<String, String>? = null
            private set

        override fun setReverseTransferValue(value: Boolean) {
            reverseTransfer = value
        }

        override fun setRefundApplicationFeeValue(value: Boolean) {
            refundApplicationFee = value
        }

        override fun setMetadataValue(value: Map<String, String>?) {
            metadata = value
        }
    }
}
