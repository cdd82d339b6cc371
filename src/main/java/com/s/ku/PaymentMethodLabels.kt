package com.s.ku

import android.content.Context
import com.s.ko.TextResource
import com.stripe.cots.R

/**
 * Text resources for payment method names, section headers and payment prompts.
 */
internal class PaymentMethodLabels {
    data class PaymentMethodLabel(val paymentMethodNameRes: Int) : TextResource(paymentMethodNameRes)

    data class PaymentMethodSectionLabel(val sectionLabelRes: Int) : TextResource(sectionLabelRes)

    /**
     * The format arguments hold the name's resource id. resolve replaces each one with the
     * resolved string.
     */
    data class PayWithMessage(val paymentMethodNameRes: Int) :
        TextResource(R.string.message_pay_with, paymentMethodNameRes) {
        // Each format argument is replaced by the resolved payment method name
        override fun resolve(context: Context): String =
            format(context, *formatArgs.map { context.getString(paymentMethodNameRes) }.toTypedArray())
    }

    /**
     * Same message as PayWithMessage, but the name is an already resolved string.
     */
    data class LuxePayWithMessage(
        val paymentMethodName: String,
    ) : TextResource(R.string.message_pay_with, paymentMethodName)

    data class LuxePaymentMethodLabel(
        val paymentMethodName: String,
    ) : TextResource(R.string.luxe_payment_method_name, paymentMethodName)

    data class CardAmount(
        val amount: String,
    ) : TextResource(R.string.card_amount, amount)

    /**
     * A message with no format arguments.
     */
    data object MessageScanToPay : TextResource(R.string.message_scan_to_pay)
}
