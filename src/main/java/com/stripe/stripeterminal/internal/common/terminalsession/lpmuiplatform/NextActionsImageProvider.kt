package com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform

/**
 * Gives the images a PaymentIntent's next action shows the customer, from the payment method
 * specs.
 */
internal interface NextActionsImageProvider
