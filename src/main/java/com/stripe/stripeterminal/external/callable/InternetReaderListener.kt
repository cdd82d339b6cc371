package com.stripe.stripeterminal.external.callable

/**
 * Receives the events of a connected internet reader.
 */
public interface InternetReaderListener : ReaderDisconnectListener
