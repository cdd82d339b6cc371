package com.stripe.stripeterminal.external.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The networks a card can be processed on.
 *
 * @property available the networks available.
 * @property preferred the network the customer prefers, if any.
 */
@Serializable
data class CardNetworks internal constructor(
    val available: List<String> = emptyList(),
    val preferred: String? = null,
) : java.io.Serializable {
    companion object {
        /** The serializer of [available]. */
        @JvmStatic
        fun a(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}
