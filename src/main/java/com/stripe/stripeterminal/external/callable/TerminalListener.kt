package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus

/**
 * Receives the Terminal's connection and payment status changes. Every callback does nothing by
 * default.
 */
public interface TerminalListener {
    /**
     * Called when the connection status changes.
     */
    public fun onConnectionStatusChange(status: ConnectionStatus) {}

    /**
     * Called when the payment status changes.
     */
    public fun onPaymentStatusChange(status: PaymentStatus) {}
}
