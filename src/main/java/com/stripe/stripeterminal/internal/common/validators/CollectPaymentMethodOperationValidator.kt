package com.stripe.stripeterminal.internal.common.validators

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Checks the parameters of a payment method collection that depend on each other: the card's
 * currency and a surcharge notice both change the amount, so the intent must be updated with it.
 */
internal class CollectPaymentMethodOperationValidator {
    fun validateParams(updatePaymentIntent: Boolean, requestDynamicCurrencyConversion: Boolean, surchargeNotice: String?) {
        if (requestDynamicCurrencyConversion && !updatePaymentIntent) {
            throw TerminalException(
                TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                "updatePaymentIntent must be true when requesting dynamic currency conversion.",
            )
        }
        if (!surchargeNotice.isNullOrEmpty() && !updatePaymentIntent) {
            throw TerminalException(
                TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                "updatePaymentIntent must be true when showing a surcharge notice.",
            )
        }
    }
}
