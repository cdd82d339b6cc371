package com.stripe.paymentcollection.installments

/**
 * The installment plan the customer chose; null when they chose to pay at once.
 */
data class InstallmentPlanSelectionResult(
    val selectedPlan: com.stripe.hardware.installments.InstallmentPlan?,
)
