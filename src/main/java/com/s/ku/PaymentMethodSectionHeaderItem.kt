/*
 * A section title row in the payment method list, holding its label.
 */
package com.s.ku

internal data class PaymentMethodSectionHeaderItem(
    val text: PaymentMethodLabels.PaymentMethodSectionLabel
) : PaymentMethodListItem
