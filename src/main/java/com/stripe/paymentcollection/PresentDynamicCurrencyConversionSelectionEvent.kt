package com.stripe.paymentcollection

import com.stripe.hardware.dcc.DynamicCurrencyConversionSelectionModel

/**
 * Contains model with data regarding Dynamic Currency Conversion for the collected card.
 * It is up to integrators to render it.
 */
data class PresentDynamicCurrencyConversionSelectionEvent(
    val model: DynamicCurrencyConversionSelectionModel
) : UserInteractionEvent()
