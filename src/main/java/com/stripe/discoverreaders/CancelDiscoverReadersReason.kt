package com.stripe.discoverreaders

/**
 * Why a running reader discovery is stopped.
 */
sealed class CancelDiscoverReadersReason {
    /** The application asked to cancel discovery. */
    data object MerchantRequestedCancellation : CancelDiscoverReadersReason()

    /** A newer discovery was queued and replaces this one. */
    data object NewDiscoverReadersQueued : CancelDiscoverReadersReason()
}
