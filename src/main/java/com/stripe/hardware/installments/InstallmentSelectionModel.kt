/*
 * Bundles the amount, the offered plans and whether the customer may cancel the installment
 * choice.
 */
package com.stripe.hardware.installments

import com.stripe.currency.Amount

data class InstallmentSelectionModel(
    private val amount: Amount,
    private val availablePlans: List<InstallmentPlan>,
    private val enableCustomerCancellation: Boolean
)
