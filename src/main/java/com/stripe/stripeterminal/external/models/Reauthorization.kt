package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Implements both serialization schemes, so status must support both as well.
 */
@Serializable
data class Reauthorization internal constructor(
    /** The status of the reauthorization */
    val status: ReauthorizationStatus
) : java.io.Serializable
