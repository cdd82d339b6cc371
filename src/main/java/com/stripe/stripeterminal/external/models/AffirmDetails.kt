package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx and java.io serialization. Every field defaults to null, so absent keys
 * decode as null.
 */
@Serializable
data class AffirmDetails(
	/**
	 * Merchant / store location where the Affirm capture request was initiated from.
	 */
	val location: String? = null,
	/**
	 * Identifies the device that captured the payment.
	 */
	val reader: String? = null,
	/**
	 * Identifier of the transaction.
	 */
	val transactionId: String? = null
) : java.io.Serializable
