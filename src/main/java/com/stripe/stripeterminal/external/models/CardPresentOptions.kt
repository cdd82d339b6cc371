package com.stripe.stripeterminal.external.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Options for a card-present payment method.
 *
 * @property requestExtendedAuthorization whether to ask for an authorization that stays valid
 * longer.
 * @property requestIncrementalAuthorizationSupport whether the authorization may be increased
 * later.
 * @property requestPartialAuthorization whether an authorization for less than the amount is
 * accepted.
 * @property requestMulticapture whether the authorization may be captured more than once.
 * @property captureMethod when the funds are captured.
 */
@Serializable
data class CardPresentOptions(
    val requestExtendedAuthorization: Boolean = false,
    val requestIncrementalAuthorizationSupport: Boolean = false,
    val requestPartialAuthorization: CardPresentRequestPartialAuthorization? = null,
    val requestMulticapture: CardPresentRequestMulticapture? = null,
    val captureMethod: CardPresentCaptureMethod? = null,
    val dynamicCurrencyConversion: DynamicCurrencyConversion? = null,
    val installments: Installments? = null,
    val routing: CardPresentRouting? = null,
) : java.io.Serializable {
    companion object {
        /** The serializer of [requestPartialAuthorization]. */
        @JvmStatic
        fun a(): KSerializer<CardPresentRequestPartialAuthorization> =
            CardPresentRequestPartialAuthorization.serializer()

        /** The serializer of [requestMulticapture]. */
        @JvmStatic
        fun b(): KSerializer<CardPresentRequestMulticapture> = CardPresentRequestMulticapture.serializer()

        /** The serializer of [captureMethod]. */
        @JvmStatic
        fun c(): KSerializer<CardPresentCaptureMethod> = CardPresentCaptureMethod.serializer()
    }
}
