package com.stripe.hardware.emv

/**
 * Represents a single fleet prompt requirement with its configuration options.
 *
 * Each prompt has:
 * - The type of data to collect (driver ID, odometer, etc.)
 * - Whether the input is numeric only
 * - Whether the prompt is mandatory
 * - Whether manual entry is allowed
 * - Whether to print on receipt
 * - Whether to enter in clear (non-sensitive) text
 */
data class FleetPrompt(
    /**
     * The type of data being requested.
     */
    val type: FleetPromptType,

    /**
     * If set, only numeric input is allowed.
     */
    val isNumeric: Boolean,

    /**
     * If set, this prompt is mandatory.
     */
    val isMandatory: Boolean,

    /**
     * If set, manual entry is allowed.
     */
    val allowManualEntry: Boolean,

    /**
     * If set, this data item is reproduced on the receipt.
     */
    val printOnReceipt: Boolean,

    /**
     * If set, this data field shall be entered in clear mode.
     * If not set, it shall be entered as sensitive data.
     */
    val enterInClear: Boolean
)
