package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader

/**
 * Receives the readers found while discovery runs.
 */
public interface DiscoveryListener {
    /**
     * Called with the full list of readers found so far.
     */
    public fun onUpdateDiscoveredReaders(readers: List<Reader>)
}
