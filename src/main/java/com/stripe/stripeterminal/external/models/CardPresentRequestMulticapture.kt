package com.stripe.stripeterminal.external.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Whether to ask for a card-present authorization that can be captured more than once.
 */
@Serializable
enum class CardPresentRequestMulticapture {
    IF_AVAILABLE,
    NEVER,
    ;

    companion object {
        /** Builds this enum's serializer, which the generated serializer caches. */
        @JvmStatic
        fun a(): KSerializer<CardPresentRequestMulticapture> = serializer()
    }
}
