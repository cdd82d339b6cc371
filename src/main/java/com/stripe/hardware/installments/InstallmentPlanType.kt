/*
 * Lists the installment plan kinds, each paired with its lowercase string form.
 */
package com.stripe.hardware.installments

/**
 * @property value string representation
 */
enum class InstallmentPlanType(val value: String)
{
    REVOLVING("revolving"),
    BONUS("bonus"),
    FIXED_COUNT("fixed_count")
}
