/*
 * Models installment selection as not enabled, pending with plans to choose from, or completed
 * with a result.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.paymentcollection.installments.InstallmentPlanSelectionResult

internal sealed class InstallmentSelectionStatus {
    data object NotEnabled : InstallmentSelectionStatus()
    data class Pending(val availablePlans: List<InstallmentPlan>) : InstallmentSelectionStatus()
    /**
     * The protected constructor means only subclasses can be Completed, and each one supplies the
     * result.
     */
    abstract class Completed protected constructor() : InstallmentSelectionStatus() {
        abstract val result: InstallmentPlanSelectionResult
    }
}
