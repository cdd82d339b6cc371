/*
 * Holds one installment plan: its type, optional count and interval, and per-installment amount.
 */
package com.stripe.hardware.installments

import com.stripe.currency.Amount

/**
 * installmentAmount is private, so outside code cannot read it, yet it still counts in the
 * generated equals and hashCode.
 */
data class InstallmentPlan(
    val type: InstallmentPlanType,
    val count: Int?,
    val interval: InstallmentPlanInterval?,
    private val installmentAmount: Amount,
)
