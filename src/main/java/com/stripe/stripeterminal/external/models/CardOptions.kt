package com.stripe.stripeterminal.external.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Options for a card-not-present payment method.
 *
 * @property captureMethod when the funds are captured.
 */
@Serializable
data class CardOptions(
    val captureMethod: CardPresentCaptureMethod? = null,
) : java.io.Serializable {
    companion object {
        /** The serializer of [captureMethod]. */
        @JvmStatic
        fun a(): KSerializer<CardPresentCaptureMethod> = CardPresentCaptureMethod.serializer()
    }
}
