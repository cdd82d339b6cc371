package com.stripe.stripeterminal.internal.common.resourcerepository

/**
 * Hears when the activated reader's connection ends.
 */
interface ReaderActivationListener {
    fun onReaderDisconnected()
}
