package com.stripe.transaction.lpmuiplatform

import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * Gives the UI spec of a payment method type.
 */
interface PaymentMethodSpecsRepository {
    /**
     * The spec of [paymentMethodType], or null when none is known.
     */
    suspend fun load(paymentMethodType: PaymentMethodType): PaymentMethodSpec?
}
