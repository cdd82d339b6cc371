package com.stripe.paymentcollection

/**
 * A selection of false still differs from NotRequested, because it records that the user was asked
 * and declined.
 */
sealed class DynamicCurrencyConversionSelectionStatus {
    /**
     * Not eligible for dynamic conversion; the preferred and tendered currencies are the
     * same and thus no conversion is possible.
     */
    data object NotRequested : DynamicCurrencyConversionSelectionStatus()

    /**
     * Dynamic currency conversion has not yet been requested and should be surfaced to the user.
     */
    data object Requested : DynamicCurrencyConversionSelectionStatus()

    /**
     * Dynamic currency conversion has already been requested.
     * @param selected `true` if the user chose DCC, `false` otherwise.
     */
    data class DynamicCurrencyConversionSelected(val selected: Boolean) :
        DynamicCurrencyConversionSelectionStatus()
}
