package com.stripe.stripeterminal.internal.common.polling

/**
 * Polls the connected reader's information now and then while a reader is connected.
 */
interface ReaderInfoPoller {
    /** Stops polling and forgets when the last poll ran. */
    fun endPolling()

    /** Stops polling for now; [startPolling] goes on from where it left off. */
    fun pausePolling()

    /** Calls [onPoll] at the polling interval until paused or ended. */
    fun startPolling(onPoll: () -> Unit)
}
