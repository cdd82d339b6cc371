package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * When the funds of a card-present payment are captured.
 */
@Serializable
enum class CardPresentCaptureMethod {
    MANUAL,
    MANUAL_PREFERRED,
}
