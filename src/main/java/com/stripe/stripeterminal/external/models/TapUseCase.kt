package com.stripe.stripeterminal.external.models

/**
 * What a tap-to-pay reader is connected for.
 */
sealed class TapUseCase {
    /**
     * Taking payments at the given location.
     *
     * @property locationId the location the reader registers at.
     */
    data class Pay(val locationId: String) : TapUseCase()
}
