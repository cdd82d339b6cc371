package com.stripe.stripeterminal.external.callable

/**
 * Receives the steps of an automatic reconnection.
 */
public interface ReaderReconnectionListener
