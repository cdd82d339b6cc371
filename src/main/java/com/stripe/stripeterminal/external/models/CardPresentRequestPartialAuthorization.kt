package com.stripe.stripeterminal.external.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Whether to accept an authorization for less than the full amount.
 */
@Serializable
enum class CardPresentRequestPartialAuthorization {
    IF_AVAILABLE,
    NEVER,
    ;

    companion object {
        /** Builds this enum's serializer, which the generated serializer caches. */
        @JvmStatic
        fun a(): KSerializer<CardPresentRequestPartialAuthorization> = serializer()
    }
}
