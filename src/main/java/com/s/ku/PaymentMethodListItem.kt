package com.s.ku

/**
 * A row of the payment method list: a section header or a payment method.
 */
internal sealed interface PaymentMethodListItem
