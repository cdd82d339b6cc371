package com.stripe.discoverreaders

/**
 * A queued or running discovery that [EnsureSingleDiscoverOperation] can stop.
 */
interface CancelableDiscoverReadersOperation {
    /** Stops this discovery because a newer one was queued. */
    fun cancelBecauseMultipleDiscoveryOperations()
}
