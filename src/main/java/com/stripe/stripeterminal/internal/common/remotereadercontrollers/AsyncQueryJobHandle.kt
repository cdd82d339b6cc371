/*
 * Wraps a coroutine Job, forwards every Job call to it, and adds methods that set or clear the
 * tracker's SDK cancellation flag.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import kotlinx.coroutines.Job

internal class AsyncQueryJobHandle(
    job: Job,
    private val cancellationOrigin: CancellationOriginTracker,
) : Job by job {
    fun clearSdkCancellationRequest() = cancellationOrigin.clearSdkCancellationRequest()

    fun requestSdkCancellation() = cancellationOrigin.requestSdkCancellation()
}
