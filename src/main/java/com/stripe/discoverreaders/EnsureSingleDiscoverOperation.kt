package com.stripe.discoverreaders

/**
 * Keeps one reader discovery at a time: queueing a discovery cancels the one queued or running
 * before it, which then reports its cancellation.
 */
class EnsureSingleDiscoverOperation {
    private var current: CancelableDiscoverReadersOperation? = null

    fun onQueueDiscoverOperation(operation: CancelableDiscoverReadersOperation) {
        val previous = synchronized(this) { current.also { current = operation } }
        previous?.cancelBecauseMultipleDiscoveryOperations()
    }

    fun onCompleteDiscoverOperation(operation: CancelableDiscoverReadersOperation) {
        synchronized(this) {
            if (current === operation) current = null
        }
    }
}
