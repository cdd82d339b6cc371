package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * The Terminal's payment state: NOT_READY without a reader, READY for a payment, WAITING_FOR_INPUT
 * while the reader waits for a card, PROCESSING while a payment is confirmed.
 */
@Serializable
enum class PaymentStatus {
    NOT_READY,
    READY,
    WAITING_FOR_INPUT,
    PROCESSING,
}
