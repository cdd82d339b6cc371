package com.stripe.stripeterminal.external.callable

/**
 * Receives the events of the payment app this app hands payments to on a smart reader.
 */
public interface AppsOnDevicesListener : ReaderDisconnectListener
