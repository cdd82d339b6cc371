/*
 * Finds the spec for one payment method type among the specs that the loader supplies.
 */
package com.stripe.core.lpmuiplatform

import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.lpmuiplatform.PaymentMethodSpecsRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultPaymentMethodSpecsRepository @Inject constructor(
    private val paymentMethodSpecsLoader: PaymentMethodSpecsLoader,
) : PaymentMethodSpecsRepository {

    override suspend fun load(
        paymentMethodType: PaymentMethodType
    ): PaymentMethodSpec? {
        // Returns null when the loader has nothing or when no spec's type equals the type's
        // typeName; the first match wins.
        return paymentMethodSpecsLoader.load()
            ?.payment_method_specs
            ?.find { it.type == paymentMethodType.typeName }
    }
}
