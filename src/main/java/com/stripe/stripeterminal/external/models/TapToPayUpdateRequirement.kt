package com.stripe.stripeterminal.external.models

/**
 * An update the tap-to-pay reader needs, and whether it is required.
 */
data class TapToPayUpdateRequirement(
    val description: String,
    val isRequired: Boolean,
)
