package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * The wallet a card was presented from, such as Apple Pay or Google Pay.
 */
@Serializable
data class Wallet internal constructor(
    val type: String? = null,
) : java.io.Serializable
