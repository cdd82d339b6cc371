/*
 * Groups the Label types used by the payment method screens, each naming a string resource and its
 * format arguments.
 */
package com.s.ku

import android.content.Context
import com.sdk.label.Label
import com.stripe.cots.R

internal class PaymentMethodLabels {
    data class PaymentMethodLabel(val paymentMethodNameRes: Int) : Label(paymentMethodNameRes)

    data class PaymentMethodSectionLabel(val sectionLabelRes: Int) : Label(sectionLabelRes)

    /**
     * Passes a resource id as the format argument; resolve then replaces each argument with the
     * string it names, so the name shows instead of a number.
     */
    data class PayWithMessage(val paymentMethodNameRes: Int) :
        Label(R.string.message_pay_with, paymentMethodNameRes) {
        // Each format argument is replaced by the resolved payment method name
        override fun resolve(context: Context): String =
            format(context, *formatArgs.map { context.getString(paymentMethodNameRes) }.toTypedArray())
    }

    /**
     * Takes the name as ready text, not a resource id.
     */
    data class LuxePayWithMessage(
        val paymentMethodName: String,
    ) : Label(R.string.message_pay_with, paymentMethodName)

    data class LuxePaymentMethodLabel(
        val paymentMethodName: String,
    ) : Label(R.string.luxe_payment_method_name, paymentMethodName)

    data class CardAmount(
        val amount: String,
    ) : Label(R.string.card_amount, amount)

    data object MessageScanToPay : Label(R.string.message_scan_to_pay)
}
