package com.stripe.hardware.installments

/**
 * @property value string representation
 */
enum class InstallmentPlanInterval(val value: String)
{
    /**
     * MONTH is the only interval; value holds its lowercase string form.
     */
    MONTH("month")
}
