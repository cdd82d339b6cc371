package com.stripe.stripeterminal

import com.stripe.stripeterminal.external.models.Reader

/**
 * Gives the reader the SDK is connected to, or null.
 */
fun interface ReaderProvider {
    fun get(): Reader?
}
