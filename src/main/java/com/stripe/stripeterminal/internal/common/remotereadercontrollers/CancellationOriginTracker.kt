/*
 * Holds one atomic flag that records whether the SDK itself asked for cancellation;
 * withSdkCancellationOrigin reads it to turn CANCELED_BY_READER errors into CANCELED.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import java.util.concurrent.atomic.AtomicBoolean

internal class CancellationOriginTracker {
    private val sdkCancellationRequested = AtomicBoolean(false)
    fun clearSdkCancellationRequest() = sdkCancellationRequested.set(false)

    fun isSdkCancellationRequested(): Boolean =
        sdkCancellationRequested.get()

    fun requestSdkCancellation() = sdkCancellationRequested.set(true)
}
