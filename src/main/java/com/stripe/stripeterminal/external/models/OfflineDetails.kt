package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * What a PaymentIntent made while offline carries until it is forwarded.
 *
 * @property id the id the SDK gave the intent offline.
 */
@Serializable
data class OfflineDetails(
    val id: String,
) : java.io.Serializable
