package com.stripe.stripeterminal.external.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Whether a saved payment method may be shown to the customer again.
 */
@Serializable
enum class AllowRedisplay {
    ALWAYS,
    LIMITED,
    UNSPECIFIED,
    ;

    companion object {
        /** Builds this enum's serializer, which the generated serializer caches. */
        @JvmStatic
        fun a(): KSerializer<AllowRedisplay> = serializer()
    }
}
