package com.stripe.stripeterminal.external.models

/**
 * AADE data to collect about the merchant and business.
 */
class AadeData private constructor(builder: Builder) {
    /**
     * Values are copied from the builder when build() runs. The public constructors set mark,
     * markData and providerId only in Standard mode, and unboundPos only in Autonomous mode.
     */
    val mark: String? = builder.mark
    val markData: String? = builder.markData
    val providerId: Int? = builder.providerId
    val mode: Mode = builder.mode
    val unboundPos: UnboundPosReason? = builder.unboundPos

    class Builder {
        /**
         * These defaults are overwritten by whichever constructor runs. Fields that constructor
         * does not set stay null.
         */
        internal var mode: Mode = Mode.Standard
        internal var unboundPos: UnboundPosReason? = null
        internal var mark: String? = null
        internal var markData: String? = null
        internal var providerId: Int? = null

        /**
         * Collect AADE information from the buyer to ensure compliance for the
         * AADE process.
         *
         * @param mark Unique identifier given to the transaction.
         * @param markData Data accompanying the mark.
         * @param providerId Unique identifier given to the provider who is responsible for the transactions
         *   on behalf of the merchant.
         */
        constructor(
            mark: String,
            markData: String,
            providerId: Int,
        ) {
            this.mode = Mode.Standard
            this.mark = mark
            this.markData = markData
            this.providerId = providerId
        }

        constructor(unboundPosReason: UnboundPosReason) {
            this.mode = Mode.Standard
            this.unboundPos = unboundPosReason
            // The resulting mode is Autonomous, and mark, markData and providerId are left null
            // for the mark to be generated.
            this.mode = Mode.Autonomous
        }

        /**
         * Create the AadeData for this Builder
         */
        fun build(): AadeData = AadeData(this)
    }

    /**
     * Whether the Mark was directly provided (Standard), or should be auto generated (Autonomous).
     */
    enum class Mode {
        /**
         * Use the provided [AadeData.Builder.mark] and [AadeData.Builder.markData].
         */
        Standard,
        /**
         * Generate both [AadeData.Builder.mark] and [AadeData.Builder.markData].
         */
        Autonomous
    }

    /**
     * Reason the POS (Point of Sale) device is unable to generate AADE data.
     */
    enum class UnboundPosReason {
        /**
         * Loss of connection between the POS and the AADE platform.
         */
        InterconnectionLoss,

        /**
         * Replacement when the primary cash system is in use.
         */
        ReplacementCashSystem,

        /**
         * Lock antifraud mechanism is present.
         */
        Lock
    }
}
