/*
 * Result of a preflight key attempt: a generated key with its hardware flag, incompatible, or a
 * captured failure.
 */
package com.stripe.cots.common.compatibility

sealed interface PreFlightResult {
    data class GeneratedKey(
        val isInsideSecureHardware: Boolean,
    ) : PreFlightResult

    data object Incompatible : PreFlightResult

    data class KeyGenerationFailed(
        val throwable: Throwable,
    ) : PreFlightResult
}
