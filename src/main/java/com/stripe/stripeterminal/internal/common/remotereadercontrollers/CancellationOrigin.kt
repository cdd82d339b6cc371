@file:JvmName("CancellationOriginTrackerKt")

package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Replaces [TerminalException] with a [TerminalErrorCode.CANCELED] exception if:
 *  * [CancellationOriginTracker.isSdkCancellationRequested] is `true` indicating that
 *    the cancellation was requested via
 *    [AsyncQueryJobHandle.requestSdkCancellation];
 *  * AND [TerminalException.errorCode] is [TerminalErrorCode.CANCELED_BY_READER].
 */
internal fun TerminalException.withSdkCancellationOrigin(
    cancellationOrigin: CancellationOriginTracker
): TerminalException {
    // A reader-side cancel after the SDK requested cancellation becomes CANCELED; other codes, or
    // no request, return this unchanged.
    if (cancellationOrigin.isSdkCancellationRequested() &&
        errorCode == TerminalErrorCode.CANCELED_BY_READER
    ) {
        // Cause and apiError carry over; the message is replaced.
        return TerminalException(
            TerminalErrorCode.CANCELED,
            "Transaction is cancelled by the user.",
            cause,
            apiError
        )
    }
    return this
}
