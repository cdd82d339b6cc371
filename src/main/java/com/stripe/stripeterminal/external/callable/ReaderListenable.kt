package com.stripe.stripeterminal.external.callable

/**
 * Marks the listeners that a reader connection hands its events to.
 */
public interface ReaderListenable
